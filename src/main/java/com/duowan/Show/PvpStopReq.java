/*
 * Holds a channel id, a user identifier and a room id as a JCE struct that can be encoded,
 * decoded, compared, cloned and printed. Its layout matches PvpInvitaCancelReq: lChannelId at tag
 * 0, sUser at tag 1 and lRoomId at tag 2. writeTo and readFrom walk those tags in ascending order,
 * and only a non-null sUser is written.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PvpStopReq extends JceStruct
        implements Cloneable {

    /**
     * Template shared by every instance, created on the first readFrom call and passed to the
     * stream when tag 1 is read.
     */
    static UserId cache_sUser;

    public long lChannelId = 0L;
    public UserId sUser = null;
    public long lRoomId = 0L;

    /**
     * Pushes the initial values through the setters, so a fresh instance has channel id 0, a null
     * user and room id 0.
     */
    public PvpStopReq() {
        setLChannelId(this.lChannelId);
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
    }

    public PvpStopReq(long lChannelId, UserId sUser, long lRoomId) {
        setLChannelId(lChannelId);
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PvpStopReq other = (PvpStopReq) obj;

        // All three fields must match under JceUtil.equals for two requests to be equal.
        return (JceUtil.equals(this.lChannelId, other.lChannelId)) && (JceUtil.equals(this.sUser, other.sUser)) && (JceUtil.equals(this.lRoomId, other.lRoomId));
    }

    public int hashCode() {
        // Each call prints a stack trace and returns 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object copy = null;
        try {
            // Returns null when the superclass throws CloneNotSupportedException.
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.lChannelId, 0);
        // With a null user, tag 1 is absent and only tags 0 and 2 reach the stream.
        if (this.sUser != null)
            out.write(this.sUser, 1);
        out.write(this.lRoomId, 2);
    }

    public void readFrom(JceInputStream in) {
        // Reads are optional with the current value as the default, so a stream missing tag 0 or 2
        // leaves that id unchanged.
        setLChannelId(in.read(this.lChannelId, 0, false));
        // The template has to exist before the tag 1 read, so it is created between the two long
        // reads.
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser(in.read(cache_sUser, 1, false));
        setLRoomId(in.read(this.lRoomId, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lChannelId, "lChannelId");
        displayer.display(this.sUser, "sUser");
        displayer.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Show.PvpStopReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.PvpStopReq";
    }
}
