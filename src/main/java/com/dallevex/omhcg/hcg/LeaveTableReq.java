/*
 * Represents a request that carries only a user id, encoded as a JCE struct at tag 0. writeTo and
 * readFrom must agree on that tag, and equals compares the user through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LeaveTableReq extends JceStruct implements Cloneable {

    /**
     * Static template so readFrom knows to decode tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();

    /**
     * 用户UID
     */
    public UserId tId = null;

    public LeaveTableReq() {
    }

    public LeaveTableReq(UserId tId) {
        this.tId = tId;
    }


    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LeaveTableReq t = (LeaveTableReq) o;
        return (JceUtil.equals(tId, t.tId));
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null user nothing is written, so the encoded struct is empty.
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag is optional, so reading a struct that lacks tag 0 does not fail.
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public String className() {
        return "hcg.LeaveTableReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LeaveTableReq";
    }
}
