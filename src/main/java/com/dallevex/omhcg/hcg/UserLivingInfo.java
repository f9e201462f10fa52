/*
 * Pairs a UserMini user with an anchor flag as a JCE struct, nesting the user struct under tag 0
 * and the boolean under tag 1. writeTo skips a null user, and readFrom decodes tag 0 using the
 * static cache_user instance as the type prototype. equals, display and the accessors all work on
 * these two fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户直播信息
 */
public final class UserLivingInfo extends JceStruct implements Cloneable {
    /**
     * 用户信息
     */
    public UserMini user = null;

    /**
     * 是否为主播
     */
    public boolean anchor = true;

    public UserLivingInfo() {
    }

    /**
     * Keeps the given user reference as is; a null user is allowed and is skipped on write.
     */
    public UserLivingInfo(UserMini user, boolean anchor) {
        this.user = user;
        this.anchor = anchor;
    }

    public UserMini getUser() {
        return user;
    }

    public void setUser(UserMini user) {
        this.user = user;
    }

    public boolean getAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    /**
     * Compares the nested user and the flag through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        UserLivingInfo other = (UserLivingInfo) o;
        return (JceUtil.equals(this.user, other.user) && JceUtil.equals(this.anchor, other.anchor));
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
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * anchor is written on every call. With a null user the stream holds tag 1 only.
     */
    @Override
    public void writeTo(JceOutputStream jceos) {
        if (this.user != null) {
            jceos.write(this.user, 0);
        }

        jceos.write(this.anchor, 1);
    }

    /**
     * Static instance shared by all objects. readFrom passes it so the reader knows that tag 0
     * holds a UserMini.
     */
    static UserMini cache_user = new UserMini();

    /**
     * The boolean read gets the current anchor value as its default. On a freshly constructed
     * instance that default is true.
     */
    @Override
    public void readFrom(JceInputStream jceis) {
        this.user = jceis.read(cache_user, 0, false);
        this.anchor = jceis.read(this.anchor, 1, false);
    }

    /**
     * Prints the nested user and then the flag, under their field names.
     */
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.user, "user");
        jd.display(this.anchor, "anchor");
    }

    public String className() {
        return "hcg.UserLivingInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserLivingInfo";
    }
}
