/*
 * Request of two long values encoded under Jce tags 0 and 1. Both fields are primitives, so
 * writeTo emits both tags on every call, and readFrom passes each field's current value as the
 * fallback when a tag is absent.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMCUserInfoReq extends JceStruct implements Cloneable {
    public long lUid = 0L;
    public long lRoomId = 0L;

    public GetMCUserInfoReq() {
    }

    public GetMCUserInfoReq(long lUid, long lRoomId) {
        this.lUid = lUid;
        this.lRoomId = lRoomId;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GetMCUserInfoReq other = (GetMCUserInfoReq) o;
            // The long values are compared by value, so two requests with equal numbers are equal.
            return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lRoomId, other.lRoomId);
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
     * With only primitive fields, the shallow copy from Object.clone shares nothing with the
     * original.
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
    }

    /**
     * Tags are read in the same order they are written; reading into a fresh instance leaves a
     * missing field at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "hcg.GetMCUserInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetMCUserInfoReq";
    }
}
