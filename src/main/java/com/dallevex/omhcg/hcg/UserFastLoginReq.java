/*
 * Wraps a single UserId and converts it to and from JCE binary form under tag 0. writeTo skips the
 * tag when the id is null. readFrom decodes it with the static UserId prototype. equals compares
 * that one field through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 快速登陆
 */
public final class UserFastLoginReq extends JceStruct implements Cloneable {

    /**
     * Prototype passed to the decoder in readFrom so it knows to build a UserId; it is created
     * once and shared by every call.
     */
    static UserId cache_tId = new UserId();

    /**
     * 用户ID
     */
    public UserId tId = null;

    public UserFastLoginReq() {

    }

    public UserFastLoginReq(UserId tId) {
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

        UserFastLoginReq t = (UserFastLoginReq) o;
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

    /**
     * With a null tId nothing is written, so the encoded struct has no fields.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    /**
     * The required flag is false; the prototype is passed in place of the current field.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public String className() {
        return "hcg.UserFastLoginReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserFastLoginReq";
    }
}
