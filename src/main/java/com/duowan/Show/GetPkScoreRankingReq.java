/*
 * Bundles lCrossRoomId, a UserId, lRoomId, lUid, iPageSize and iPageNum as a JCE struct. writeTo
 * emits the six fields under tags 0 through 5 in declaration order, and readFrom reads the same
 * tags back through the setters, so a change to one method's tags must be mirrored in the other.
 * All six fields take part in equals and display. The UserId template used while reading is a
 * static field created on the first readFrom and then shared by all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPkScoreRankingReq extends JceStruct implements
        Cloneable {

    public long lCrossRoomId = 0;

    public UserId sUser = null;

    public long lRoomId = 0;

    public long lUid = 0;

    public int iPageSize = 0;

    public int iPageNum = 0;

    /**
     * Each setter call reassigns a field its own initializer value, leaving sUser null and every
     * number 0.
     */
    public GetPkScoreRankingReq() {
        setLCrossRoomId(lCrossRoomId);
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIPageSize(iPageSize);
        setIPageNum(iPageNum);
    }

    public GetPkScoreRankingReq(long lCrossRoomId, UserId sUser,
                                long lRoomId, long lUid, int iPageSize, int iPageNum) {
        setLCrossRoomId(lCrossRoomId);
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIPageSize(iPageSize);
        setIPageNum(iPageNum);
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPkScoreRankingReq p = (GetPkScoreRankingReq) o;
        // Fields are checked in declaration order, and && stops at the first mismatch, so later
        // fields are not compared once one differs.
        return (JceUtil.equals(this.lCrossRoomId, p.lCrossRoomId)
                && JceUtil.equals(this.sUser, p.sUser)
                && JceUtil.equals(this.lRoomId, p.lRoomId)
                && JceUtil.equals(this.lUid, p.lUid)
                && JceUtil.equals(this.iPageSize, p.iPageSize) && JceUtil.equals(
                this.iPageNum, p.iPageNum));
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
        _os.write(lCrossRoomId, 0);
        // Only the UserId can be null. Skipping it leaves tag 1 out, while tags 0 and 2 to 5 are
        // always written, zeros included.
        if (null != sUser) {
            _os.write(sUser, 1);
        }

        _os.write(lRoomId, 2);

        _os.write(lUid, 3);

        _os.write(iPageSize, 4);

        _os.write(iPageNum, 5);

    }

    static UserId cache_sUser;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as the fallback, so an absent tag
        // keeps what the object already held.
        this.setLCrossRoomId(_is.read(
                this.lCrossRoomId, 0, false));
        // The UserId instance is only a template telling the reader which struct to decode at tag
        // 1. It is created once and reused by later reads on any instance.
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        this.setSUser(_is.read(cache_sUser, 1,
                false));

        this.setLRoomId(_is.read(this.lRoomId, 2, false));

        this.setLUid(_is.read(this.lUid, 3, false));

        this.setIPageSize(_is.read(this.iPageSize, 4, false));

        this.setIPageNum(_is.read(this.iPageNum, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lCrossRoomId, "lCrossRoomId");
        _ds.display(sUser, "sUser");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lUid, "lUid");
        _ds.display(iPageSize, "iPageSize");
        _ds.display(iPageNum, "iPageNum");
    }

    public String className() {
        return "Show.GetPkScoreRankingReq";
    }
}
