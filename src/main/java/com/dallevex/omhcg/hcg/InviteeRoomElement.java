/*
 * Describes one room as a JCE struct: room and anchor IDs, anchor name, avatar URL, room name, and
 * two flags, invited and online. writeTo writes tags 0 through 6 in field order, and readFrom
 * reads the same tags in the same order, so the two methods must stay aligned. The three strings
 * are written only when non-null, while the numbers and flags are always written. Both flags
 * default to true rather than false. That default affects freshly built instances and, through
 * readFrom's fallback values, decoded ones too.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class InviteeRoomElement extends JceStruct implements Cloneable {
    public long roomId;

    public String anchorName;

    public String anchorAvatarUrl;

    public long anchorId;

    public String roomName;

    /**
     * Defaults to true in both constructors, as does online below.
     */
    public boolean invited;

    public boolean online;

    /**
     * Numbers start at 0, strings at empty, and both flags at true.
     */
    public InviteeRoomElement() {
        this.roomId = 0L;

        this.anchorName = "";

        this.anchorAvatarUrl = "";

        this.anchorId = 0L;

        this.roomName = "";

        this.invited = true;

        this.online = true;
    }

    /**
     * Defaults are assigned before the arguments overwrite them; null strings are kept and later
     * skipped by writeTo.
     */
    public InviteeRoomElement(long roomId, String anchorName, String anchorAvatarUrl, long anchorId, String roomName, boolean invited, boolean online) {
        this.roomId = 0L;

        this.anchorName = "";

        this.anchorAvatarUrl = "";

        this.anchorId = 0L;

        this.roomName = "";

        this.invited = true;

        this.online = true;
        this.roomId = roomId;
        this.anchorName = anchorName;
        this.anchorAvatarUrl = anchorAvatarUrl;
        this.anchorId = anchorId;
        this.roomName = roomName;
        this.invited = invited;
        this.online = online;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean getInvited() {
        return this.invited;
    }

    public void setInvited(boolean invited) {
        this.invited = invited;
    }

    public boolean getOnline() {
        return this.online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * All seven fields must match through JceUtil; the argument is cast without a check and must
     * be an InviteeRoomElement.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        InviteeRoomElement inviteeRoomElement = (InviteeRoomElement) obj;
        return JceUtil.equals(this.roomId, inviteeRoomElement.roomId) && JceUtil.equals((Object) this.anchorName, (Object) inviteeRoomElement.anchorName) && JceUtil.equals((Object) this.anchorAvatarUrl, (Object) inviteeRoomElement.anchorAvatarUrl) && JceUtil.equals(this.anchorId, inviteeRoomElement.anchorId) && JceUtil.equals((Object) this.roomName, (Object) inviteeRoomElement.roomName) && JceUtil.equals(this.invited, inviteeRoomElement.invited) && JceUtil.equals(this.online, inviteeRoomElement.online);
    }

    /**
     * Prints a stack trace and returns 0 on every call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null when the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Example: an element with roomName null writes tags 0, 1, 2, 3, 5 and 6.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.roomId, 0);
        String anchorName = this.anchorName;
        if (anchorName != null) {
            jceOutputStream.write(anchorName, 1);
        }
        String anchorAvatarUrl = this.anchorAvatarUrl;
        if (anchorAvatarUrl != null) {
            jceOutputStream.write(anchorAvatarUrl, 2);
        }
        jceOutputStream.write(this.anchorId, 3);
        String roomName = this.roomName;
        if (roomName != null) {
            jceOutputStream.write(roomName, 4);
        }
        jceOutputStream.write(this.invited, 5);
        jceOutputStream.write(this.online, 6);
    }

    /**
     * Each non-string read passes the current value as the fallback for a missing tag. Example:
     * decoding into a new InviteeRoomElement from data lacking tags 5 and 6 leaves invited and
     * online at true.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.roomId = jceInputStream.read(this.roomId, 0, false);
        this.anchorName = jceInputStream.readString(1, false);
        this.anchorAvatarUrl = jceInputStream.readString(2, false);
        this.anchorId = jceInputStream.read(this.anchorId, 3, false);
        this.roomName = jceInputStream.readString(4, false);
        this.invited = jceInputStream.read(this.invited, 5, false);
        this.online = jceInputStream.read(this.online, 6, false);
    }

    /**
     * Appends the seven fields with their names to sb at indent level i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.roomId, "roomId");
        jceDisplayer.display(this.anchorName, "anchorName");
        jceDisplayer.display(this.anchorAvatarUrl, "anchorAvatarUrl");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.roomName, "roomName");
        jceDisplayer.display(this.invited, "invited");
        jceDisplayer.display(this.online, "online");
    }

    public String className() {
        return "hcg.InviteeRoomElement";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.InviteeRoomElement";
    }
}
