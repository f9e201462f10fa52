/*
 * Carries one user identity as a TAF Jce struct. writeTo encodes tId under tag 0, readFrom decodes
 * that same tag back using a shared prototype, and display renders it as text. Callers set tId
 * through the constructor or the setter before encoding, and a null tId is left out of the stream.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PrepareTeamMatchReq extends JceStruct implements Cloneable {

    public PrepareTeamMatchReq() {

    }

    /**
     * Stores the given reference itself, so later changes to that UserId show through this
     * request.
     */
    public PrepareTeamMatchReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * 用户信息
     */
    public UserId tId = null;

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        PrepareTeamMatchReq t = (PrepareTeamMatchReq) o;
        return (JceUtil.equals(this.tId, t.tId));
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
        // Because a null tId is skipped, a decoder finds no tag 0, and readFrom reads that tag as
        // not required.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }

    /**
     * Static prototype shared by all instances; readFrom passes it so the stream knows to decode
     * tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {

        // The tag number here must stay equal to the one in writeTo, or encoded requests will not
        // decode into tId.
        this.tId = _is.read(cache_tId, 0, false);
    }

    public String className() {
        return "hcg.PrepareTeamMatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PrepareTeamMatchReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");
    }
}
