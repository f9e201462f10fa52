/*
 * Wraps a yes-or-no reply tied to a UserId and a string id, and encodes it as JCE tags 0 to 2.
 * writeTo skips a null tId or sId. readFrom fills tId from the cache_tId template and keeps the
 * current agree when tag 2 is absent.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AgreePkOrNotReq extends JceStruct implements Cloneable {

    /**
     * Type template for tag 0 only; readFrom returns a newly decoded UserId, not this object.
     */
    static UserId cache_tId = new UserId();

    public UserId tId = null;

    public String sId = "";

    /**
     * Defaults to true, not false, so a new object that reads a stream without tag 2 reports agree
     * as true.
     */
    public boolean agree = true;

    public AgreePkOrNotReq() {
    }

    public AgreePkOrNotReq(UserId tId, String sId, boolean agree) {
        this.tId = tId;
        this.sId = sId;
        this.agree = agree;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSId() {
        return this.sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public boolean getAgree() {
        return this.agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            AgreePkOrNotReq req = (AgreePkOrNotReq) o;
            return JceUtil.equals(this.tId, req.tId) && JceUtil.equals((Object) this.sId, (Object) req.sId) && JceUtil.equals(this.agree, req.agree);
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException clne) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        if (this.sId != null) {
            stream.write(this.sId, 1);
        }
        // The boolean is written unconditionally, so tag 2 is present even when it holds the
        // default true.
        stream.write(this.agree, 2);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.tId = stream.read(cache_tId, 0, false);
        // No fallback value is passed for the string, unlike the agree read on the next line,
        // which keeps its current value when tag 2 is missing.
        this.sId = stream.readString(1, false);
        this.agree = stream.read(this.agree, 2, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.sId, "sId");
        displayer.display(this.agree, "agree");
    }

    public String className() {
        return "hcg.AgreePkOrNotReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.AgreePkOrNotReq";
    }
}
