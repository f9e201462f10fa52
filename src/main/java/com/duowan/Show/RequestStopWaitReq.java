/*
 * Carries a user and a room id for a stop-wait request, encoded as a JCE structure with tags 0 and
 * 1. writeTo emits the user under tag 0 only when it is set, and the room id under tag 1. readFrom
 * reads the same two tags, so the tag numbers in both methods must stay in step. The user is
 * decoded against a static UserId template that every instance shares and that is built on the
 * first read. equals compares both fields, and display renders them by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestStopWaitReq extends JceStruct implements Cloneable {
    public UserId sUser = null;
    public long lRoomId = 0;

    /**
     * Passes each field's declared default through its setter, so a new request starts with a null
     * user and room id 0.
     */
    public RequestStopWaitReq() {
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public RequestStopWaitReq(UserId sUser, long lRoomId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RequestStopWaitReq that = (RequestStopWaitReq) o;

        return JceUtil.equals(sUser, that.sUser) && JceUtil.equals(lRoomId, that.lRoomId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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

    @Override
    public void writeTo(JceOutputStream os) {
        // A null user is left out of the stream entirely, so a reader finds tag 0 absent instead
        // of an empty user.
        if (null != sUser) {
            os.write(sUser, 0);
        }
        os.write(lRoomId, 1);
    }

    /**
     * Shared by all instances; it is created lazily and handed to the stream as the template for
     * decoding tag 0.
     */
    static UserId cache_sUser;

    @Override
    public void readFrom(JceInputStream is) {
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        // Both tags are read as optional, and the current lRoomId is passed as the value to fall
        // back on when tag 1 is missing.
        setSUser(is.read(cache_sUser, 0, false));
        setLRoomId(is.read(lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sUser, "sUser");
        _os.display(lRoomId, "lRoomId");
    }

    public String className() {
        return "Show.RequestStopWaitReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RequestStopWaitReq";
    }
}
