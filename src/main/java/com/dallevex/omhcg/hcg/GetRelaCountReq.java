/*
 * Request struct that pairs a UserId at tag 0 with a long uid at tag 1 in JCE encoding. writeTo
 * omits tag 0 when tId is null and always writes uid. readFrom reads both tags in that order,
 * decoding tId against a static UserId template. display prints both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRelaCountReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    /**
     * Written under tag 1 as a long; readFrom reads it back through the long read by passing
     * this.uid as the fallback.
     */
    public long uid = 0;

    public GetRelaCountReq() {
    }

    public GetRelaCountReq(UserId tId, long uid) {
        this.tId = tId;
        this.uid = uid;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        GetRelaCountReq another = (GetRelaCountReq) obj;
        return JceUtil.equals(tId, another.tId)
                && JceUtil.equals(uid, another.uid);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * With tId null and uid 42, only tag 1 = 42 is written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(uid, 1);
    }

    static UserId cache_tId;

    static {
        cache_tId = new UserId();
    }

    /**
     * The uid read is optional, so a missing tag 1 keeps the current uid, which is 0 on a fresh
     * object.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.uid = _is.read(this.uid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.uid, "uid");
    }

    public java.lang.String className() {
        return "hcg.GetRelaCountReq";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRelaCountReq";
    }
}
