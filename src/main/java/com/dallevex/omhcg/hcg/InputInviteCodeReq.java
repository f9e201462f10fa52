/*
 * Carries a user's id and the invite code the user typed as a JCE struct, with tId at tag 0 and
 * inviteCode at tag 1. writeTo skips either field when it is null. readFrom reads both fields as
 * optional tags and decodes tId through the shared cache_tId template. equals compares both
 * fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 输入邀请码请求
 */
public final class InputInviteCodeReq extends JceStruct implements Cloneable {
    /**
     * Template that readFrom uses to decode tag 0. It is shared by all instances.
     */
    static UserId cache_tId = new UserId();
    /**
     * 用户Id
     */
    public UserId tId = null;
    /**
     * 用户输入的邀请码
     */
    public String inviteCode = "";

    public InputInviteCodeReq() {
    }

    public InputInviteCodeReq(UserId tId, String inviteCode) {
        this.tId = tId;
        this.inviteCode = inviteCode;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // other must be an InputInviteCodeReq, or this cast throws ClassCastException.
        InputInviteCodeReq that = (InputInviteCodeReq) other;
        return (JceUtil.equals(this.tId, that.tId)) && (JceUtil.equals(this.inviteCode, that.inviteCode));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on each call and returns 0.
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
        // A null tId or inviteCode is omitted from the stream rather than written.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        if (this.inviteCode != null) {
            out.write(this.inviteCode, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Both tags are read as optional, so a stream lacking either one gives no required-field
        // error.
        this.tId = in.read(cache_tId, 0, false);
        this.inviteCode = in.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.inviteCode, "inviteCode");
    }

    public String className() {
        return "hcg.InputInviteCodeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.InputInviteCodeReq";
    }
}
