/*
 * Holds a request for the block list of one group: the caller's UserId at tag 0 and the group id
 * at tag 1. writeTo emits tId only when it is set and then emits groupId. readFrom reads both back
 * as optional, using cache_tId as the type sample for the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 批量获取拉黑列表
 */
public final class BlackListReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();

    /**
     * 用户tid
     */
    public UserId tId = null;
    /**
     * 群组ID
     */
    public long groupId = 0;

    public BlackListReq() {
    }

    /**
     * Keeps the caller's UserId object rather than a copy of it.
     */
    public BlackListReq(UserId tId, long groupId) {
        this.tId = tId;
        this.groupId = groupId;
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
     * 群组ID
     */
    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        BlackListReq t = (BlackListReq) o;
        // Equal when tId matches under JceUtil.equals and the two group ids are equal.
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(groupId, t.groupId));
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
        if (null != tId) {
            jceOutputStream.write(tId, 0);
        }
        // groupId is written even when it is 0, so it cannot be used to leave tag 1 out.
        jceOutputStream.write(groupId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Same tag order as writeTo. If tag 1 is missing, groupId keeps its current value because
        // that value is passed as the default.
        tId = jceInputStream.read(cache_tId, 0, false);
        groupId = jceInputStream.read(groupId, 1, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        // Shows both fields with their names at indent level n.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(groupId, "groupId");
    }

    public String className() {
        // Fixed literals that a rename of the class or package does not update.
        return "hcg.BlackListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BlackListReq";
    }

}
