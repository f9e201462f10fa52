/*
 * Holds a return code, a user id, the cross-room and PK ids, and reward coin, rate and type
 * values. All seven fields are primitives, so writeTo emits every tag from 0 to 6 each time, and
 * readFrom reads the same tags back through the setters. equals and hashCode cover all seven
 * fields, and there is no static cache because no field is a struct.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RecvPkRewardRsp extends JceStruct implements Cloneable{
    public int iRet = 0;
    public long lUid = 0;
    /**
     * 跨房id
     */
    public long lCrossRoomId = 0;
    /**
     * pkid
     */
    public long lPkId = 0;
    public long lRewardCoins = 0;
    public int iRewardRate = 0;
    /**
     * This is the only field here whose default is 1 rather than 0. The no-arg constructor keeps
     * that 1, and readFrom passes the current value, 1 on a fresh object, along with tag 6.
     */
    public int iRewardType = 1;

    /**
     * Re-applies the declared defaults through the setters, so a fresh response has iRewardType 1
     * and every other field 0.
     */
    public RecvPkRewardRsp() {
        setIRet( iRet );
        setLUid( lUid );
        setLCrossRoomId( lCrossRoomId );
        setLPkId( lPkId );
        setLRewardCoins( lRewardCoins );
        setIRewardRate( iRewardRate );
        setIRewardType( iRewardType );
    }

    /**
     * Stores all seven arguments as given; no range is checked, so a negative rate or coin count
     * is kept and serialised unchanged.
     */
    public RecvPkRewardRsp(int iRet, long lUid, long lCrossRoomId, long lPkId, long lRewardCoins, int iRewardRate, int iRewardType) {
        setIRet( iRet );
        setLUid( lUid );
        setLCrossRoomId( lCrossRoomId );
        setLPkId( lPkId );
        setLRewardCoins( lRewardCoins );
        setIRewardRate( iRewardRate );
        setIRewardType( iRewardType );
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public long getLPkId() {
        return lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    public long getLRewardCoins() {
        return lRewardCoins;
    }

    public void setLRewardCoins(long lRewardCoins) {
        this.lRewardCoins = lRewardCoins;
    }

    public int getIRewardRate() {
        return iRewardRate;
    }

    public void setIRewardRate(int iRewardRate) {
        this.iRewardRate = iRewardRate;
    }

    public int getIRewardType() {
        return iRewardType;
    }

    public void setIRewardType(int iRewardType) {
        this.iRewardType = iRewardType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass keeps subclass instances from ever equalling a RecvPkRewardRsp, since
        // this class is not final.
        if (o == null || getClass() != o.getClass()) return false;
        RecvPkRewardRsp other = (RecvPkRewardRsp) o;
        return (
            JceUtil.equals(iRet, other.iRet) &&
            JceUtil.equals(lUid, other.lUid) &&
            JceUtil.equals(lCrossRoomId, other.lCrossRoomId) &&
            JceUtil.equals(lPkId, other.lPkId) &&
            JceUtil.equals(lRewardCoins, other.lRewardCoins) &&
            JceUtil.equals(iRewardRate, other.iRewardRate) &&
            JceUtil.equals(iRewardType, other.iRewardType)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven per-field hashes as 31 * result + h, starting from 1. It
        // uses the same fields that equals compares, so equal responses share a hash.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(iRet),
            JceUtil.hashCode(lUid),
            JceUtil.hashCode(lCrossRoomId),
            JceUtil.hashCode(lPkId),
            JceUtil.hashCode(lRewardCoins),
            JceUtil.hashCode(iRewardRate),
            JceUtil.hashCode(iRewardType)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a field-by-field copy; with only primitive fields, the clone
            // shares no state with this object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is primitive, so each tag from 0 to 6 is written every time, zero values
        // included.
        _os.write(iRet, 0);
        _os.write(lUid, 1);
        _os.write(lCrossRoomId, 2);
        _os.write(lPkId, 3);
        _os.write(lRewardCoins, 4);
        _os.write(iRewardRate, 5);
        _os.write(iRewardType, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 6 in the order writeTo writes them, passing each field's current value
        // with its tag; renumbering only one side would read values into the wrong fields.
        setIRet( _is.read(this.iRet , 0 , false) );
        setLUid( _is.read(this.lUid , 1 , false) );
        setLCrossRoomId( _is.read(this.lCrossRoomId , 2 , false) );
        setLPkId( _is.read(this.lPkId , 3 , false) );
        setLRewardCoins( _is.read(this.lRewardCoins , 4 , false) );
        setIRewardRate( _is.read(this.iRewardRate , 5 , false) );
        setIRewardType( _is.read(this.iRewardType , 6 , false) );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(lUid, "lUid");
        _ds.display(lCrossRoomId, "lCrossRoomId");
        _ds.display(lPkId, "lPkId");
        _ds.display(lRewardCoins, "lRewardCoins");
        _ds.display(iRewardRate, "iRewardRate");
        _ds.display(iRewardType, "iRewardType");
    }

    /**
     * Unqualified name; fullClassName returns it with the com.duowan prefix.
     */
    public String className() {
        return "Show.RecvPkRewardRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.RecvPkRewardRsp";
    }
}
