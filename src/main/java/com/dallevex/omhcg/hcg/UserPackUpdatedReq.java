/*
 * Request struct about updates to a user's pack, made of a nested UserId struct under tag 0 and a
 * long timestamp under tag 1. Decoding uses a static empty UserId as a type prototype so the
 * stream knows which struct to build for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserPackUpdatedReq extends JceStruct implements Cloneable {

    static UserId cacheTId;

    public UserPackUpdatedReq() {
    }

    /**
     * Keeps the given UserId by reference, so later changes to that object show through this
     * request.
     */
    public UserPackUpdatedReq(UserId tId, long ts) {
        this.tId = tId;
        this.ts = ts;
    }

    /**
     * 用户身份
     */
    public UserId tId = null;

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * 时间戳
     */
    public long ts = 0L;

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserPackUpdatedReq t = (UserPackUpdatedReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(ts, t.ts));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out, while ts is written regardless, so new
        // UserPackUpdatedReq(null, 5) encodes only tag 1.
        if (tId != null) {
            _os.write(tId, 0);
        }

        _os.write(ts, 1);
    }

    static {
        cacheTId = new UserId();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cacheTId is one static object shared by every instance and serves as the type prototype
        // for the nested struct read.
        this.tId = _is.read(cacheTId, 0, false);
        this.ts = _is.read(this.ts, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.ts, "ts");
    }

    public String className() {
        return "hcg.UserPackUpdatedReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPackUpdatedReq";
    }
}
