/*
 * Holds one optional UserId and moves it to and from the JCE binary form. writeTo emits it under
 * tag 0 only when it is set. readFrom pulls tag 0 back, using the shared cache_tId prototype as
 * the type to build. display renders it as text. Any field added later needs its own tag number,
 * used the same way in writeTo, readFrom and display, so that both ends of the wire agree.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * JCE structure for updateFaceAuditQueryReq
 */
public final class UpdateFaceAuditQueryReq extends JceStruct implements Cloneable {
    /**
     * Static prototype handed to the stream in readFrom so it knows which struct type to build for
     * tag 0. No method here writes to it, and all instances share it.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public UpdateFaceAuditQueryReq() {
    }

    public UpdateFaceAuditQueryReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * @see JceStruct#equals
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        UpdateFaceAuditQueryReq o = (UpdateFaceAuditQueryReq) obj;
        return JceUtil.equals(tId, o.tId);

    }

    /**
     * @see JceStruct#hashCode()
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");

        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

    /**
     * @see JceStruct#clone()
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * @see JceStruct#writeTo(JceOutputStream)
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream entirely rather than encoded, so a reader sees tag
        // 0 as absent.
        if (null != tId) {
            _os.write(tId, 0);

        }
    }

    /**
     * @see JceStruct#readFrom(JceInputStream)
     */
    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
    }

    /**
     * @see JceStruct#display(StringBuilder, int)
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public String className() {
        return "hcg.UpdateFaceAuditQueryReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateFaceAuditQueryReq";
    }
}
