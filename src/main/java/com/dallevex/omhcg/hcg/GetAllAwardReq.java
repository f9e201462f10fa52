/*
 * Holds a request for all award information for one user, and converts it to and from the JCE
 * tagged binary format with the user struct at tag 0. writeTo and readFrom use that same tag, and
 * the static cache_tId is a shared decoding template only.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取告知所有奖励信息
 */
public final class GetAllAwardReq extends JceStruct implements Cloneable {

    /**
     * Type template for decoding tag 0.
     */
    static UserId cache_tId = new UserId();

    /**
     * 角色信息
     */
    public UserId tId = null;

    public GetAllAwardReq() {
    }

    public GetAllAwardReq(UserId tId) {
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
        GetAllAwardReq t = (GetAllAwardReq) o;
        return (JceUtil.equals(tId, t.tId));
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
        // A null tId writes nothing, so the encoded request has no fields.
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so an empty message does not stop decoding.
        tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the single field under the label tId.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }
    public String className() {
        return "hcg.GetAllAwardReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetAllAwardReq";
    }
}
