/*
 * Pairs a UserId struct with a numeric uid as a JCE struct on tags 0 and 1. writeTo writes tId
 * only when it is non-null and writes uid every time, and readFrom reads both tags back, using the
 * static cache_tId as the type template for tag 0. A default object has a null tId, so it encodes
 * just the uid.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserCommonGamesReq extends JceStruct implements Cloneable {

    public UserId tId;
    public long uid;

    public GetUserCommonGamesReq() {
        tId = null;

        uid = 0;

    }

    public GetUserCommonGamesReq(UserId tId, long uid) {
        this.tId = tId;

        this.uid = uid;

    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId0) {
        this.tId = tId0;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid0) {
        this.uid = uid0;
    }

    /**
     * Both fields must match through JceUtil, tId as a struct object and uid as a long; a null
     * argument returns false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GetUserCommonGamesReq t = (GetUserCommonGamesReq) o;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(uid, t.uid));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(uid, 1);
    }

    /**
     * Shared template passed to read so the decoder builds a UserId for tag 0; in this class it
     * serves only as that argument.
     */
    static UserId cache_tId = new UserId();

    /**
     * Neither tag is required; a missing uid leaves the current value, which is zero on a fresh
     * object.
     */
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        uid = _is.read(uid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(uid, "uid");
    }

    public String className() {
        return "hcg.GetUserCommonGamesReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserCommonGamesReq";
    }
}
