/*
 * Wraps an int code under tag 0 and an optional MatchResultNotice under tag 1 as a JCE struct.
 * writeTo always writes code and writes notice only when it is non-null. readFrom reads both as
 * optional: it keeps the current code when tag 0 is missing and uses the shared cache_notice
 * prototype for the struct. Unlike MatchHeartbeatRsp it carries the code and puts notice at tag 1,
 * so the two layouts do not decode each other.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MatchTeamHeartbeatRsp extends JceStruct implements Cloneable {

    static MatchResultNotice cache_notice = new MatchResultNotice();

    public int code = 0;
    public MatchResultNotice notice = null;

    public MatchTeamHeartbeatRsp() {
    }

    public MatchTeamHeartbeatRsp(int code, MatchResultNotice notice) {
        this.code = code;
        this.notice = notice;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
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

        // The cast requires o to be a MatchTeamHeartbeatRsp or null.
        MatchTeamHeartbeatRsp other = (MatchTeamHeartbeatRsp) o;
        return (
            (JceUtil.equals(this.code, other.code))
            && (JceUtil.equals(this.notice, other.notice))
        );
    }

    /**
     * Every instance hashes to 0; the exception that is thrown and caught here only prints a stack
     * trace.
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
        _os.write(this.code, 0);
        if (null != this.notice) {
            _os.write((JceStruct) this.notice, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.code = _is.read(this.code, 0, false);
        // Tag 1 must match the tag used in writeTo.
        this.notice = _is.read(cache_notice, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display((JceStruct) this.notice, "notice");
    }

    public String className() {
        return "hcg.MatchTeamHeartbeatRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MatchTeamHeartbeatRsp";
    }
}
