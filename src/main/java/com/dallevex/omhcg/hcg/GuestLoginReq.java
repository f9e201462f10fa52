/*
 * Wraps a GuestForm and a UserId into one Jce login request under tags 0 and 1. writeTo skips
 * whichever part is null. readFrom rebuilds both from the static cache instances, which serve the
 * reader as type templates. The nested structs are written through their own serialization, so the
 * request's bytes also depend on those types' tags.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GuestLoginReq extends JceStruct implements Cloneable {
    /**
     * Filled once in the static block and shared by every instance; only readFrom uses them.
     */
    static GuestForm cache_userForm;
    static UserId cache_tId;

    static {
        cache_userForm = new GuestForm();
        cache_tId = new UserId();
    }

    public GuestForm getUserForm() {
        return userForm;
    }

    public void setUserForm(GuestForm guestform) {
        userForm = guestform;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId userid) {
        tId = userid;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GuestLoginReq guestloginreq = (GuestLoginReq) obj;
        // Both parts are compared through JceUtil, so two requests are equal only when form and id
        // both match.
        return JceUtil.equals(userForm, guestloginreq.userForm) && JceUtil.equals(tId, guestloginreq.tId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (userForm != null) {
            jceoutputstream.write(userForm, 0);
        }
        // With a null tId only tag 0 is written; with both parts null the request writes nothing.
        if (tId != null) {
            jceoutputstream.write(tId, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        userForm = jceinputstream.read(cache_userForm, 0, false);
        tId = jceinputstream.read(cache_tId, 1, false);
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(userForm, "userForm");
        jcedisplayer.display(tId, "tId");
    }

    public String className() {
        return "hcg.GuestLoginReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GuestLoginReq";
    }

    /**
     * Both parts start null, so a bare request writes nothing until they are set.
     */
    public GuestLoginReq() {
        userForm = null;
        tId = null;
    }

    public GuestLoginReq(GuestForm guestform, UserId userid) {
        userForm = null;
        tId = null;
        userForm = guestform;
        tId = userid;
    }

    public GuestForm userForm;
    public UserId tId;
}
