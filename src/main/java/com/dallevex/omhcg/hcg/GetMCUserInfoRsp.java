/*
 * Response of five numbers, four longs and one int, encoded under Jce tags 0 to 4. All fields are
 * primitives, so writeTo emits all five tags on every call, and a default instance encodes five
 * zeros. readFrom reads the same tags in the same order, and display prints each value under its
 * field name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMCUserInfoRsp extends JceStruct implements Cloneable {
    public long lUid = 0L;
    public long lRoomId = 0L;
    public int iStatus = 0;
    public long lAnchorUid = 0L;
    public long lAnchorRoomId = 0L;

    public GetMCUserInfoRsp() {
    }

    public GetMCUserInfoRsp(long lUid, long lRoomId, int iStatus, long lAnchorUid, long lAnchorRoomId) {
        this.lUid = lUid;
        this.lRoomId = lRoomId;
        this.iStatus = iStatus;
        this.lAnchorUid = lAnchorUid;
        this.lAnchorRoomId = lAnchorRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLAnchorRoomId() {
        return this.lAnchorRoomId;
    }

    public void setLAnchorRoomId(long lAnchorRoomId) {
        this.lAnchorRoomId = lAnchorRoomId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GetMCUserInfoRsp other = (GetMCUserInfoRsp) o;
            return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.lAnchorUid, other.lAnchorUid) && JceUtil.equals(this.lAnchorRoomId, other.lAnchorRoomId);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Every field is a primitive, so the shallow copy is fully independent of the original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lRoomId, 1);
        // iStatus goes out as an int at tag 2, and readFrom reads tag 2 back through an int, so
        // the two types must change together.
        _os.write(this.iStatus, 2);
        _os.write(this.lAnchorUid, 3);
        _os.write(this.lAnchorRoomId, 4);
    }

    /**
     * Each read is optional and falls back to the field's current value: a message without tags 3
     * and 4 read into a fresh instance leaves lAnchorUid and lAnchorRoomId at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.iStatus = _is.read(this.iStatus, 2, false);
        this.lAnchorUid = _is.read(this.lAnchorUid, 3, false);
        this.lAnchorRoomId = _is.read(this.lAnchorRoomId, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.lAnchorRoomId, "lAnchorRoomId");
    }

    public String className() {
        return "hcg.GetMCUserInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetMCUserInfoRsp";
    }
}
