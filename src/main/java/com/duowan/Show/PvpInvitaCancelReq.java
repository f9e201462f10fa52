/*
 * Holds a channel id, a user identifier and a room id as a JCE struct with the same encode,
 * decode, compare, clone and print methods as its sibling structs. The tag layout is lChannelId at
 * 0, sUser at 1 and lRoomId at 2, so the channel id comes first, unlike PvpHeartReq. writeTo and
 * readFrom walk these tags in the same ascending order, and a null sUser is skipped on output.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PvpInvitaCancelReq extends JceStruct
        implements Cloneable {

    /**
     * Static template shared by all instances, created lazily on the first readFrom and passed to
     * the stream for tag 1.
     */
    static UserId cache_sUser;
    public long lChannelId = 0L;
    public UserId sUser = null;
    public long lRoomId = 0L;

    /**
     * Routes the field initializers through the setters, giving channel id 0, a null user and room
     * id 0.
     */
    public PvpInvitaCancelReq() {
        setLChannelId(this.lChannelId);
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
    }

    public PvpInvitaCancelReq(long lChannelId, UserId sUser, long lRoomId) {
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
        PvpInvitaCancelReq other = (PvpInvitaCancelReq) obj;
        // Equality needs all three fields to match under JceUtil.equals, checked in tag order.
        return (JceUtil.equals(this.lChannelId, other.lChannelId)) && (JceUtil.equals(this.sUser, other.sUser)) && (JceUtil.equals(this.lRoomId, other.lRoomId));
    }

    public int hashCode() {
        // Each call prints a stack trace and then returns 0.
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
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.lChannelId, 0);
        // Only a non-null user is written, so tag 1 can be missing from the output while tags 0
        // and 2 are always present.
        if (this.sUser != null)
            out.write(this.sUser, 1);
        out.write(this.lRoomId, 2);
    }

    public void readFrom(JceInputStream in) {
        // Each read passes the current value as the default with the tag marked optional, so an
        // absent tag keeps what the field held.
        setLChannelId(in.read(this.lChannelId, 0, false));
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
        return "Show.PvpInvitaCancelReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.PvpInvitaCancelReq";
    }
}
