/*
 * Carries the ids of the inviting user and the invited user for joining a match team as a JCE
 * struct, at tags 0 and 1. Both fields are primitive longs, so writeTo always writes both fields
 * and no static template is needed. readFrom reads both fields as optional tags.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 邀请玩家进入匹配队伍
 */
public final class InviteJoinMatchTeamReq extends JceStruct implements Cloneable {
    /**
     * 邀请加入匹配队伍的人id
     */
    public long invitorUid = 0L;
    /**
     * 被邀请加入匹配队伍的人id
     */
    public long userId = 0L;

    public InviteJoinMatchTeamReq() {
    }

    public InviteJoinMatchTeamReq(long invitorUid, long userId) {
        this.invitorUid = invitorUid;
        this.userId = userId;
    }

    public long getInvitorUid() {
        return invitorUid;
    }

    public void setInvitorUid(long invitorUid) {
        this.invitorUid = invitorUid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // other must be an InviteJoinMatchTeamReq, or this cast throws ClassCastException. Both
        // ids must be equal for a true result.
        InviteJoinMatchTeamReq that = (InviteJoinMatchTeamReq) other;
        return (JceUtil.equals(this.invitorUid, that.invitorUid)) && (JceUtil.equals(this.userId, that.userId));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and returns 0, so all instances hash alike.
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
            // Returns null when CloneNotSupportedException is raised.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Both ids are written even when they are 0, because longs cannot be null.
        out.write(this.invitorUid, 0);
        out.write(this.userId, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current values serve as defaults. Example: if tag 1 is absent and userId is 0,
        // userId stays 0 after the read.
        this.invitorUid = in.read(this.invitorUid, 0, false);
        this.userId = in.read(this.userId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.invitorUid, "invitorUid");
        displayer.display(this.userId, "userId");
    }

    public String className() {
        return "hcg.InviteJoinMatchTeamReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.InviteJoinMatchTeamReq";
    }
}
