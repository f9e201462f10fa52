/*
 * Pairs a nested UserMini struct with an int as a JCE struct and moves both to and from the tagged
 * binary stream. writeTo writes userMini at tag 0 only when it is not null, and always writes
 * relaType at tag 1. readFrom decodes tag 0 into a UserMini, using a static instance only to name
 * the type, and reads tag 1 with the current value as its default. display renders both fields
 * with labels.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 在线状态
 */
public final class OnlineStatus extends JceStruct implements Cloneable {

    /**
     * Null by default; while it is null, writeTo leaves tag 0 out of the stream.
     */
    public UserMini userMini = null;
    public int relaType = 0;

    public OnlineStatus() {
    }

    /**
     * Stores the given UserMini reference as passed, without copying it.
     */
    public OnlineStatus(UserMini userMini, int relaType) {
        this.userMini = userMini;
        this.relaType = relaType;
    }

    public UserMini getUserMini() {
        return userMini;
    }

    public void setUserMini(UserMini userMini) {
        this.userMini = userMini;
    }

    public int getRelaType() {
        return relaType;
    }

    public void setRelaType(int relaType) {
        this.relaType = relaType;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        OnlineStatus t = (OnlineStatus) o;
        // Compares the nested struct and the int through JceUtil.equals; the nested comparison
        // depends on UserMini's own equals.
        return (JceUtil.equals(userMini, t.userMini))
                && (JceUtil.equals(relaType, t.relaType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Only userMini is null-checked; relaType is a primitive and always goes out under tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (userMini != null) {
            _os.write(userMini, 0);
        }

        _os.write(relaType, 1);
    }

    /**
     * Shared static instance handed to the stream to tell it which struct type to decode at tag 0;
     * the decoded result is what gets assigned to userMini.
     */
    static UserMini cache_userMini = new UserMini();
    static int cache_relaType = 0;

    public void readFrom(JceInputStream _is) {
        this.userMini = _is.read(cache_userMini, 0, false);
        // Reads with relaType's current value as the default, so a stream without tag 1 keeps it.
        this.relaType = _is.read(relaType, 1, false);
    }

    /**
     * Nested structs are rendered by JceDisplayer at the level passed in, followed by relaType.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userMini, "userMini");

        _ds.display(relaType, "relaType");
    }

    public String className() {
        return "hcg.OnlineStatus";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OnlineStatus";
    }

}
