/*
 * Holds a list of PkFanScore entries together with lCrossRoomId, iPageSize, iPageNum and iCount,
 * mapped to JCE tags 0 to 4. writeTo and readFrom walk the fields in the same tag order, and
 * readFrom stores each value through its setter. Decoding the list needs a sample element, kept in
 * a static one-element list that is built on the first readFrom and shared by all instances.
 * equals checks all five fields, and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPkScoreRankingRsp extends JceStruct implements
        Cloneable {

    public long lCrossRoomId = 0;

    public int iPageSize = 0;

    public int iPageNum = 0;

    public int iCount = 0;

    public ArrayList<PkFanScore> vFanScores = null;

    /**
     * Each field is set from its own initializer, so vFanScores starts null and the numbers start
     * at 0.
     */
    public GetPkScoreRankingRsp() {
        setLCrossRoomId(lCrossRoomId);
        setIPageSize(iPageSize);
        setIPageNum(iPageNum);
        setICount(iCount);
        setVFanScores(vFanScores);
    }

    public GetPkScoreRankingRsp(long lCrossRoomId, int iPageSize,
                                int iPageNum, int iCount, ArrayList<PkFanScore> vFanScores) {
        setLCrossRoomId(lCrossRoomId);
        setIPageSize(iPageSize);
        setIPageNum(iPageNum);
        setICount(iCount);
        setVFanScores(vFanScores);
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPageNum() {
        return iPageNum;
    }

    public void setIPageNum(int iPageNum) {
        this.iPageNum = iPageNum;
    }

    public int getICount() {
        return iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public ArrayList<PkFanScore> getVFanScores() {
        return vFanScores;
    }

    public void setVFanScores(ArrayList<PkFanScore> vFanScores) {
        this.vFanScores = vFanScores;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPkScoreRankingRsp p = (GetPkScoreRankingRsp) o;
        // The list is cast to Object so the generic object comparison is chosen for it, while the
        // four numeric fields use the primitive overloads.
        return (JceUtil.equals(this.lCrossRoomId, p.lCrossRoomId)
                && JceUtil.equals(this.iPageSize, p.iPageSize)
                && JceUtil.equals(this.iPageNum, p.iPageNum)
                && JceUtil.equals(this.iCount, p.iCount) && JceUtil.equals(
                (Object) this.vFanScores, (Object) p.vFanScores));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The four numeric fields are written unconditionally, so tags 0 to 3 appear even when
        // their values are 0.
        _os.write(lCrossRoomId, 0);

        _os.write(iPageSize, 1);

        _os.write(iPageNum, 2);

        _os.write(iCount, 3);

        // When the list is null, tag 4 is omitted, which a reader cannot tell apart from a list
        // that was never sent.
        if (null != vFanScores) {
            _os.write(vFanScores, 4);
        }

    }

    static ArrayList<PkFanScore> cache_vFanScores;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setLCrossRoomId(_is.read(
                this.lCrossRoomId, 0, false));

        this.setIPageSize(_is.read(this.iPageSize, 1, false));

        this.setIPageNum(_is.read(this.iPageNum, 2, false));

        this.setICount(_is.read(this.iCount, 3, false));

        // The single PkFanScore in the template list gives the reader the element type to decode
        // for each entry at tag 4.
        if (null == cache_vFanScores) {
            cache_vFanScores = new ArrayList<PkFanScore>();
            PkFanScore score = new PkFanScore();
            cache_vFanScores.add(score);

        }
        // Tag 4 is read as optional, the same as every other tag here.
        this.setVFanScores((ArrayList<PkFanScore>) _is
                .read((Object) cache_vFanScores, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lCrossRoomId, "lCrossRoomId");
        _ds.display(iPageSize, "iPageSize");
        _ds.display(iPageNum, "iPageNum");
        _ds.display(iCount, "iCount");
        _ds.display(vFanScores, "vFanScores");
    }

    public String className() {
        return "Show.GetPkScoreRankingRsp";
    }
}
