/*
 * Holds a request that names the caller (UserId, tag 0), a group id (tag 1) and a target user id
 * (tag 2). Its layout is identical to BlackMemberCancelReq, so only the struct's class name tells
 * the two apart. writeTo emits tId only when it is set and always writes the two longs. readFrom
 * reads the three tags back in ascending order as optional, with cache_tId as the type sample for
 * the nested UserId.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 拉黑群组成员
 */
public final class BlackMemberReq extends JceStruct implements Cloneable {
    /**
     * Static UserId sample that readFrom hands to the stream so that tag 0 can be decoded as a
     * UserId.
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

    public BlackMemberReq() {
    }

    /**
     * The UserId object is kept rather than copied, while the two ids are plain longs.
     */
    public BlackMemberReq(UserId tId, long groupId, long uid) {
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

        BlackMemberReq t = (BlackMemberReq) o;
        // Equal only when tId, groupId and uid all match under JceUtil.equals.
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
        // With tId set to null only tags 1 and 2 are written, and uid is written even when it is
        // 0.
        if (null != tId) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(groupId, 1);
        jceOutputStream.write(uid, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Same tag numbers and order as writeTo, with the current long values used as defaults for
        // absent tags.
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
        // Fixed literals that a rename of the class or package leaves unchanged.
        return "hcg.BlackMemberReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BlackMemberReq";
    }

}
