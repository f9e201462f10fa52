/*
 * Carries a room-status request made of a user identity and a room id, encoded as JCE tags 0 and
 * 1. readFrom decodes the user through a static UserId template that is created on the first read
 * and shared by all instances. equals compares both fields, while hashCode returns 0 for every
 * instance after printing a stack trace.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomStatusReq extends JceStruct implements Cloneable {
    /**
     * Created once by readFrom and then reused by every later read, across all instances, as the
     * template for tag 0.
     */
    static UserId cache_sUser;
    public UserId sUser = null;
    public long lRoomId = 0L;

    public GetRoomStatusReq() {
        // Leaves the user null, so writeTo omits tag 0 until setSUser supplies one.
        this.sUser = null;
        this.lRoomId = 0;
    }

    public GetRoomStatusReq(UserId sUser, long lRoomId) {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GetRoomStatusReq t = (GetRoomStatusReq) o;
        return JceUtil.equals(this.sUser, t.sUser) && JceUtil.equals(this.lRoomId, t.lRoomId);
    }

    /**
     * Every call throws and catches the same exception, prints its trace and returns 0. Equal
     * objects therefore always share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is skipped, which leaves tag 0 absent while tag 1 is still written.
        if (this.sUser != null) {
            jceOutputStream.write(this.sUser, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        this.sUser = jceInputStream.read(cache_sUser, 0, false);
        // The current lRoomId is returned when tag 1 is missing, so a fresh request decodes as
        // room 0.
        this.lRoomId = jceInputStream.read(this.lRoomId, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The cast selects the struct overload of display, which renders the nested user's fields
        // at a deeper level.
        jceDisplayer.display((JceStruct) this.sUser, "sUser");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId userId) {
        this.sUser = userId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String className() {
        return "Show.GetRoomStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetRoomStatusReq";
    }
}
