/*
 * Encodes a join request as a JCE struct: a caller UserId at tag 0 and a group ID at tag 1. The
 * nested UserId is decoded against the shared cache_tId template, and writeTo skips tag 0 when tId
 * is null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class JoinGroupReq extends JceStruct implements Cloneable {
    /**
     * Static UserId passed to the stream as the template when reading tag 0; shared by all
     * instances.
     */
    static UserId cache_tId = new UserId();
    public UserId tId;

    public long groupId;

    /**
     * A default request has no tId, so only the group ID is serialized.
     */
    public JoinGroupReq() {
        this.tId = null;

        this.groupId = 0L;
    }

    public JoinGroupReq(UserId userId, long groupId) {
        this.tId = null;

        this.groupId = 0L;
        this.tId = userId;
        this.groupId = groupId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Equal when tId and groupId match via JceUtil; because of the unchecked cast, the argument
     * must be a JoinGroupReq.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JoinGroupReq joinGroupReq = (JoinGroupReq) obj;
        return JceUtil.equals(this.tId, joinGroupReq.tId) && JceUtil.equals(this.groupId, joinGroupReq.groupId);
    }

    /**
     * Returns 0 for all instances and prints a stack trace each time.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.groupId, 1);
    }

    /**
     * A missing tag 1 keeps groupId at its current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.groupId = jceInputStream.read(this.groupId, 1, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.groupId, "groupId");
    }

    public String className() {
        return "hcg.JoinGroupReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.JoinGroupReq";
    }
}
