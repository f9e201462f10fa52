/*
 * Holds a user identifier and two long ids as a JCE struct that can be encoded, decoded, compared,
 * cloned and printed. writeTo puts sUser at tag 0, lRoomId at tag 1 and lChannelId at tag 2, and
 * readFrom reads those same tags back, so the two methods must be changed together. A null sUser
 * is left out of the encoding, while both longs are always written.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PvpHeartReq extends JceStruct
        implements Cloneable {

    /**
     * Template shared by every instance of this class; it is built on the first readFrom call and
     * handed to the stream as the struct to read at tag 0.
     */
    static UserId cache_sUser;
    public UserId sUser = null;
    public long lRoomId = 0L;
    public long lChannelId = 0L;

    /**
     * Passes each field's own initial value through its setter, so a new instance starts with a
     * null user and both ids at 0.
     */
    public PvpHeartReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setLChannelId(this.lChannelId);
    }

    public PvpHeartReq(UserId sUser, long lRoomId, long lChannelId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLChannelId(lChannelId);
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

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PvpHeartReq other = (PvpHeartReq) obj;
        // Two instances match only when all three fields match under JceUtil.equals; the class
        // check above keeps other types out.
        return (JceUtil.equals(this.sUser, other.sUser)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lChannelId, other.lChannelId));
    }

    public int hashCode() {
        // Every call prints a stack trace to standard error and returns 0.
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
            // If the superclass throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // With a null user nothing is written for tag 0, so a reader finds that tag absent.
        if (this.sUser != null)
            out.write(this.sUser, 0);
        out.write(this.lRoomId, 1);
        out.write(this.lChannelId, 2);
    }

    public void readFrom(JceInputStream in) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser(in.read(cache_sUser, 0, false));
        // The false argument marks the tag optional, and the current value is passed as the
        // default; a stream without tag 1 leaves lRoomId unchanged.
        setLRoomId(in.read(this.lRoomId, 1, false));
        setLChannelId(in.read(this.lChannelId, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sUser, "sUser");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lChannelId, "lChannelId");
    }

    public String className() {
        return "Show.PvpHeartReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.PvpHeartReq";
    }
}
