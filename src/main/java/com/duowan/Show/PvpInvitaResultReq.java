/*
 * Holds a channel id, a user identifier, a room id and a boolean flag as a JCE struct that can be
 * encoded, decoded, compared, cloned and printed. The tags are lChannelId 0, sUser 1, lRoomId 2
 * and isOk 3, and writeTo and readFrom use them in that ascending order. A null sUser is skipped
 * on output. The flag starts as true, so it is the one field whose default is not zero or null.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PvpInvitaResultReq extends JceStruct
        implements Cloneable {

    /**
     * Static template shared by all instances, made on the first readFrom and given to the stream
     * for tag 1.
     */
    static UserId cache_sUser;
    public long lChannelId = 0L;
    public UserId sUser = null;
    public long lRoomId = 0L;
    /**
     * Starts true; because readFrom keeps the current value when tag 3 is absent, a fresh instance
     * decoded from a stream without tag 3 reports true.
     */
    public boolean isOk = true;

    /**
     * Feeds the initializers through the setters: channel id 0, null user, room id 0 and isOk
     * true.
     */
    public PvpInvitaResultReq() {
        setLChannelId(this.lChannelId);
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setIsOk(this.isOk);
    }

    public PvpInvitaResultReq(long lChannelId, UserId sUser, long lRoomId, boolean isOk) {
        setLChannelId(lChannelId);
        setSUser(sUser);
        setLRoomId(lRoomId);
        setIsOk(isOk);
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

    public boolean getIsOk() {
        return this.isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PvpInvitaResultReq other = (PvpInvitaResultReq) obj;

        // Equality requires all four fields, including the flag, to match.
        return (JceUtil.equals(this.lChannelId, other.lChannelId)) && (JceUtil.equals(this.sUser, other.sUser)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.isOk, other.isOk));
    }

    public int hashCode() {
        // Every call prints a stack trace and returns 0.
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
            // Gives back null if the superclass throws CloneNotSupportedException.
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.lChannelId, 0);
        // Tag 1 is written only for a non-null user; tags 0, 2 and 3 are always written.
        if (this.sUser != null)
            out.write(this.sUser, 1);
        out.write(this.lRoomId, 2);
        out.write(this.isOk, 3);
    }

    public void readFrom(JceInputStream in) {
        setLChannelId(in.read(this.lChannelId, 0, false));
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser(in.read(cache_sUser, 1, false));
        setLRoomId(in.read(this.lRoomId, 2, false));
        // The flag is read as an optional tag with its current value as the default.
        setIsOk(in.read(this.isOk, 3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lChannelId, "lChannelId");
        displayer.display(this.sUser, "sUser");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.isOk, "isOk");
    }

    public String className() {
        return "Show.PvpInvitaResultReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.PvpInvitaResultReq";
    }
}
