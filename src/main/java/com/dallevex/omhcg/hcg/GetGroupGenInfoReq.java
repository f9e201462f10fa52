/*
 * Request message naming a user (tId) and one numeric group id, carried in the JCE tagged
 * encoding. writeTo sends tId under tag 0 only when it is set, and always sends groupId under tag
 * 1. readFrom reads the same two tags back, so both methods must keep those numbers in step.
 * display prints both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGroupGenInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared UserId template passed to the stream so tag 0 decodes into the right struct type; it
     * carries no request data.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Primitive long with default 0, so it always has a value to encode; 0 is sent like any other
     * id.
     */
    public long groupId = 0;

    public GetGroupGenInfoReq() {
    }

    public GetGroupGenInfoReq(UserId tId, long groupId) {
        this.tId = tId;
        this.groupId = groupId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetGroupGenInfoReq getGroupGenInfoReq = (GetGroupGenInfoReq) obj;
        return JceUtil.equals(this.tId, getGroupGenInfoReq.tId) && JceUtil.equals(this.groupId, getGroupGenInfoReq.groupId);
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
            return (GetGroupGenInfoReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId writes no tag 0, while groupId below is written without any check.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        // Written on every call because a long cannot be null; a request built with the
        // no-argument constructor therefore sends groupId 0.
        jceOutputStream.write(this.groupId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The field's current value doubles as the default, so if tag 1 is absent groupId keeps
        // its value, 0 on a fresh instance.
        this.groupId = jceInputStream.read(this.groupId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.groupId, "groupId");
    }

    public String className() {
        return "hcg.GetGroupGenInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGroupGenInfoReq";
    }
}
