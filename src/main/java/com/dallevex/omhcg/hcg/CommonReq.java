/*
 * Request that carries only a user identity and converts it to and from JCE tag 0. equals compares
 * that one field, and display prints it under the name tId.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommonReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype that makes the stream reader decode tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = (UserId) null;

    public CommonReq() {
    }

    public CommonReq(UserId userId) {
        this.tId = userId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Throws ClassCastException for a non-null argument of another type, because the cast is
        // unchecked.
        return JceUtil.equals((Object) this.tId, (Object) ((CommonReq) obj).tId);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // When tId is null nothing is written, so the encoded output is empty.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional, so this read does not require the tag to be present in the input.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display((JceStruct) this.tId, "tId");
    }

    public String className() {
        return "hcg.CommonReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CommonReq";
    }
}
