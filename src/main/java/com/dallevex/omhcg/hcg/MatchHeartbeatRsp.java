/*
 * Carries an optional MatchResultNotice as a JCE struct under tag 0. writeTo emits that tag only
 * when notice is non-null. readFrom reads it back as optional, using the shared cache_notice as a
 * type prototype. display prints it through JceDisplayer, and equals compares only the notice
 * field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MatchHeartbeatRsp extends JceStruct implements Cloneable {

    /**
     * Shared by all instances; readFrom passes it so the stream knows which struct type to decode
     * for tag 0.
     */
    static MatchResultNotice cache_notice = new MatchResultNotice();

    public MatchResultNotice notice = null;

    public MatchHeartbeatRsp() {

    }

    public MatchHeartbeatRsp(MatchResultNotice notice) {
        this.notice = notice;
    }

    public MatchResultNotice getNotice() {
        return this.notice;
    }

    public void setNotice(MatchResultNotice notice) {
        this.notice = notice;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        // Callers must pass a MatchHeartbeatRsp or null, since any other type fails this cast.
        MatchHeartbeatRsp other = (MatchHeartbeatRsp) o;
        return (
            (JceUtil.equals(this.notice, other.notice))
        );
    }

    /**
     * Prints a stack trace and returns 0 for every instance, so hashed collections place all
     * instances in one bucket.
     */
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

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.notice) {
            _os.write((JceStruct) this.notice, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.notice = _is.read(cache_notice, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.notice, "notice");
    }

    public String className() {
        return "hcg.MatchHeartbeatRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MatchHeartbeatRsp";
    }
}
