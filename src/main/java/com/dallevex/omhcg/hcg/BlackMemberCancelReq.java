/*
 * Holds a request that names the caller (UserId, tag 0), a group id (tag 1) and a target user id
 * (tag 2). It has the same fields and tags as BlackMemberReq and differs only in its class name.
 * writeTo skips tId when it is null and always writes both longs. readFrom reads the three tags
 * back in ascending order as optional, with cache_tId as the type sample for the nested UserId.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BlackMemberCancelReq extends JceStruct implements Cloneable {
    /**
     * Static UserId sample shared by every instance, which readFrom passes so that tag 0 decodes
     * as a UserId.
     */
    static UserId cache_tId = new UserId();

    /**
     * 用户tid
     */
    public UserId tId = null;
    /**
     * 群组Id
     */
    public long groupId = 0;
    /**
     * 目标用户ID
     */
    public long uid = 0;

    public BlackMemberCancelReq() {
    }

    /**
     * Stores the UserId by reference and copies the two long ids.
     */
    public BlackMemberCancelReq(UserId tId, long groupId, long uid) {
        this.tId = tId;
        this.groupId = groupId;
        this.uid = uid;
    }

    /**
     * 用户tid
     */
    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * 群组Id
     */
    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * 目标用户ID
     */
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        BlackMemberCancelReq t = (BlackMemberCancelReq) o;
        // All three fields must match under JceUtil.equals. A new field has to be added here, in
        // writeTo, in readFrom and in display.
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(groupId, t.groupId)) && (JceUtil.equals(uid, t.uid));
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
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only tId is optional on the way out. For example, with tId set to null the stream holds
        // just tags 1 and 2.
        if (null != tId) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(groupId, 1);
        jceOutputStream.write(uid, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in the same order as writeTo. groupId and uid pass their current values as
        // defaults, so an absent tag leaves them as they were.
        tId = jceInputStream.read(cache_tId, 0, false);
        groupId = jceInputStream.read(groupId, 1, false);
        uid = jceInputStream.read(uid, 2, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        // Prints the three fields with their names at indent level n.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(groupId, "groupId");
        jceDisplayer.display(uid, "uid");
    }

    public String className() {
        // Fixed literals that do not change if the class or package is renamed.
        return "hcg.BlackMemberCancelReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BlackMemberCancelReq";
    }

}
