/*
 * Request message with one field, the user identity tId, sent as JCE tag 0. writeTo writes it only
 * when it is set, and readFrom decodes it through the shared UserId template. display prints that
 * single field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGroupConfigReq extends JceStruct implements Cloneable {
    /**
     * Template object passed to the stream so tag 0 is decoded as a UserId; it is shared across
     * all instances and carries no request data.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public GetGroupConfigReq() {
    }

    public GetGroupConfigReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetGroupConfigReq) obj).tId);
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
        try {
            return (GetGroupConfigReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // When tId is null nothing is written, so the message body is empty.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Optional read: an encoding with no tag 0, such as one written while tId was null,
        // decodes without an error.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display((JceStruct) this.tId, "tId");
    }

    public String className() {
        return "hcg.GetGroupConfigReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGroupConfigReq";
    }
}
