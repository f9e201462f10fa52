/*
 * Holds a notice that a user was removed from a room: a room id, a user id and a nickname,
 * serialized under JCE tags 0, 1 and 2. writeTo always writes the two longs and writes the
 * nickname only when it is non-null. readFrom reads the same tags as optional, so tag numbers must
 * match between the two methods. display lists the fields in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorKickUserNotice extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lUid = 0;
    public String sNick = "";

    public AnchorKickUserNotice() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSNick(this.sNick);
    }

    /**
     * Stores the arguments as given; a null nick is accepted and is later left out of the stream
     * by writeTo.
     */
    public AnchorKickUserNotice(long lRoomId, long lUid, String sNick) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSNick(sNick);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnchorKickUserNotice other = (AnchorKickUserNotice) obj;
        if (JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sNick, other.sNick)) {
            return true;
        }
        return false;
    }

    /**
     * Yields 0 for every notice after printing a stack trace, so it does not distinguish instances
     * by their field values.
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        // Primitives have no null state, so both ids are always written, including when they are
        // 0.
        os.write(this.lRoomId, 0);
        os.write(this.lUid, 1);
        if (this.sNick != null) {
            os.write(this.sNick, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        // The current field value is passed to give the read its type and its fallback for an
        // absent tag; on a freshly built notice that fallback is 0.
        setLRoomId(is.read(this.lRoomId, 0, false));
        setLUid(is.read(this.lUid, 1, false));
        setSNick(is.readString(2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lRoomId, "lRoomId");
        _os.display(this.lUid, "lUid");
        _os.display(this.sNick, "sNick");
    }

    public String className() {
        return "Show.AnchorKickUserNotice";
    }

    public String fullClassName() {
        return "com.duowan.Show.AnchorKickUserNotice";
    }
}
