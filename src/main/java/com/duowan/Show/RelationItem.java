/*
 * Stores a long user id and seven int fields: the relation type, four time values, iLcid and the
 * on-air state. writeTo sends them under tags 0 to 7 with no null checks, since all are
 * primitives, and readFrom reads the same tags back through the setters. equals requires all eight
 * fields to match.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 单个关系项
 */
public final class RelationItem extends JceStruct implements Cloneable{
    /**
     * user id
     */
    public long lUid = 0;
    /**
     * 关系类型
     */
    public int iRelation = 0;
    /**
     * 关注时间
     */
    public int iSubscribeToTime = 0;
    /**
     * 被关注时间
     */
    public int iSubscribeFromTime = 0;
    /**
     * 拉黑时间
     */
    public int iBlackTime = 0;
    /**
     * 最近变化时间
     */
    public int iModifyTime = 0;
    /**
     * Sent under tag 6, between the modify time and the on-air state.
     */
    public int iLcid = 0;
    /**
     * 开播状态
     */
    public int iOnair = 0;

    /**
     * Reassigns each field its declared 0 through the setters, so a fresh item is all zeros.
     */
    public RelationItem() {
        setLUid( lUid );
        setIRelation( iRelation );
        setISubscribeToTime( iSubscribeToTime );
        setISubscribeFromTime( iSubscribeFromTime );
        setIBlackTime( iBlackTime );
        setIModifyTime( iModifyTime );
        setILcid( iLcid );
        setIOnair( iOnair );
    }

    /**
     * Takes the eight values in tag order, lUid first; the times are plain ints and are stored as
     * given, without any check.
     */
    public RelationItem(long lUid, int iRelation, int iSubscribeToTime, int iSubscribeFromTime, int iBlackTime, int iModifyTime, int iLcid, int iOnair) {
        setLUid( lUid );
        setIRelation( iRelation );
        setISubscribeToTime( iSubscribeToTime );
        setISubscribeFromTime( iSubscribeFromTime );
        setIBlackTime( iBlackTime );
        setIModifyTime( iModifyTime );
        setILcid( iLcid );
        setIOnair( iOnair );
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIRelation() {
        return iRelation;
    }

    public void setIRelation(int iRelation) {
        this.iRelation = iRelation;
    }

    public int getISubscribeToTime() {
        return iSubscribeToTime;
    }

    public void setISubscribeToTime(int iSubscribeToTime) {
        this.iSubscribeToTime = iSubscribeToTime;
    }

    public int getISubscribeFromTime() {
        return iSubscribeFromTime;
    }

    public void setISubscribeFromTime(int iSubscribeFromTime) {
        this.iSubscribeFromTime = iSubscribeFromTime;
    }

    public int getIBlackTime() {
        return iBlackTime;
    }

    public void setIBlackTime(int iBlackTime) {
        this.iBlackTime = iBlackTime;
    }

    public int getIModifyTime() {
        return iModifyTime;
    }

    public void setIModifyTime(int iModifyTime) {
        this.iModifyTime = iModifyTime;
    }

    public int getILcid() {
        return iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public int getIOnair() {
        return iOnair;
    }

    public void setIOnair(int iOnair) {
        this.iOnair = iOnair;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the class is final, the getClass comparison lets only exact RelationItem
        // instances compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        RelationItem other = (RelationItem) o;
        // All eight fields must match, so two items for the same lUid with different times are
        // unequal.
        return (
            JceUtil.equals(lUid, other.lUid) &&
            JceUtil.equals(iRelation, other.iRelation) &&
            JceUtil.equals(iSubscribeToTime, other.iSubscribeToTime) &&
            JceUtil.equals(iSubscribeFromTime, other.iSubscribeFromTime) &&
            JceUtil.equals(iBlackTime, other.iBlackTime) &&
            JceUtil.equals(iModifyTime, other.iModifyTime) &&
            JceUtil.equals(iLcid, other.iLcid) &&
            JceUtil.equals(iOnair, other.iOnair)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies all eight primitive fields, so the clone is fully independent of
            // this item.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field goes out under the tag equal to its declaration position, 0 for lUid through
        // 7 for iOnair, with zeros written too.
        _os.write(lUid, 0);
        _os.write(iRelation, 1);
        _os.write(iSubscribeToTime, 2);
        _os.write(iSubscribeFromTime, 3);
        _os.write(iBlackTime, 4);
        _os.write(iModifyTime, 5);
        _os.write(iLcid, 6);
        _os.write(iOnair, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 7 in the same order, passing each field's current value with its tag;
        // these tag numbers must stay aligned with writeTo.
        setLUid( _is.read(this.lUid , 0 , false) );
        setIRelation( _is.read(this.iRelation , 1 , false) );
        setISubscribeToTime( _is.read(this.iSubscribeToTime , 2 , false) );
        setISubscribeFromTime( _is.read(this.iSubscribeFromTime , 3 , false) );
        setIBlackTime( _is.read(this.iBlackTime , 4 , false) );
        setIModifyTime( _is.read(this.iModifyTime , 5 , false) );
        setILcid( _is.read(this.iLcid , 6 , false) );
        setIOnair( _is.read(this.iOnair , 7 , false) );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the eight fields by name, in tag order, at the given nesting level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(iRelation, "iRelation");
        _ds.display(iSubscribeToTime, "iSubscribeToTime");
        _ds.display(iSubscribeFromTime, "iSubscribeFromTime");
        _ds.display(iBlackTime, "iBlackTime");
        _ds.display(iModifyTime, "iModifyTime");
        _ds.display(iLcid, "iLcid");
        _ds.display(iOnair, "iOnair");
    }

    /**
     * Name without the com.duowan package; fullClassName adds it.
     */
    public String className() {
        return "Show.RelationItem";
    }

    public String fullClassName() {
        return "com.duowan.Show.RelationItem";
    }
}
