/*
 * Carries a request naming a user (tId, tag 0) and a knockout mode (modeId, tag 1) as a JCE
 * struct; writeTo and readFrom use the same two tags, and display prints both for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KnockoutReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    public int modeId = 0;

    public KnockoutReq() {
    }

    public KnockoutReq(UserId tId, int modeId) {
        this.tId = tId;
        this.modeId = modeId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    /**
     * Matches on both tId and modeId; the argument is cast unchecked and must be a KnockoutReq.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KnockoutReq t = (KnockoutReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(modeId, t.modeId));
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
        // tId is written only when non-null, so a request without a user carries just tag 1.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(modeId, 1);
    }
    /**
     * Shared by every instance and passed to the stream as the UserId template for tag 0.
     */
    static UserId cacheTId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cacheTId, 0, false);
        // modeId keeps its current value if tag 1 is absent, e.g. 0 on a fresh request.
        this.modeId = _is.read(this.modeId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.modeId, "modeId");
    }

    public String className() {
        return "hcg.KnockoutReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KnockoutReq";
    }
}
