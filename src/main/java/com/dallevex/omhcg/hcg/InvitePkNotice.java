/*
 * Holds the six fields of one notice (room and anchor IDs, anchor name, avatar URL, room name and
 * sId) and converts them to and from the JCE tagged binary format. writeTo emits each field under
 * a fixed tag from 0 to 5, and readFrom reads the same tags back in the same order. A tag must
 * therefore change in both methods together, or decoded values land in the wrong field. Null
 * strings are left out of the output, while the two long fields are always written. display
 * renders the same fields as text, and className and fullClassName give the short and
 * package-qualified names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class InvitePkNotice extends JceStruct implements Cloneable {
    public long roomId;

    public String anchorName;

    public String anchorAvatarUrl;

    public long anchorId;

    public String roomName;

    public String sId;

    /**
     * Starts every field at zero or the empty string, so a fresh instance serializes all six tags.
     */
    public InvitePkNotice() {
        this.roomId = 0L;

        this.anchorName = "";

        this.anchorAvatarUrl = "";

        this.anchorId = 0L;

        this.roomName = "";

        this.sId = "";
    }

    /**
     * Fields are first set to their defaults and then overwritten by the arguments; a null string
     * argument is kept as null, which makes writeTo skip that tag.
     */
    public InvitePkNotice(long roomId, String anchorName, String anchorAvatarUrl, long anchorId, String roomName, String sId) {
        this.roomId = 0L;

        this.anchorName = "";

        this.anchorAvatarUrl = "";

        this.anchorId = 0L;

        this.roomName = "";

        this.sId = "";
        this.roomId = roomId;
        this.anchorName = anchorName;
        this.anchorAvatarUrl = anchorAvatarUrl;
        this.anchorId = anchorId;
        this.roomName = roomName;
        this.sId = sId;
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

    public String getSId() {
        return this.sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    /**
     * Compares all six fields through JceUtil; the argument is cast without a type check, so it
     * must be an InvitePkNotice or a ClassCastException is raised.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        InvitePkNotice invitePkNotice = (InvitePkNotice) obj;
        return JceUtil.equals(this.roomId, invitePkNotice.roomId) && JceUtil.equals((Object) this.anchorName, (Object) invitePkNotice.anchorName) && JceUtil.equals((Object) this.anchorAvatarUrl, (Object) invitePkNotice.anchorAvatarUrl) && JceUtil.equals(this.anchorId, invitePkNotice.anchorId) && JceUtil.equals((Object) this.roomName, (Object) invitePkNotice.roomName) && JceUtil.equals((Object) this.sId, (Object) invitePkNotice.sId);
    }

    /**
     * Always prints a stack trace and returns 0, so every instance has the same hash code.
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
     * Copies through the superclass clone; if that throws CloneNotSupportedException, the
     * exception is dropped and null is returned.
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
     * Example: with anchorName set to null, the stream receives tags 0, 2, 3, 4 and 5 in that
     * order, and tag 1 is absent.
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
        String sId = this.sId;
        if (sId != null) {
            jceOutputStream.write(sId, 5);
        }
    }

    /**
     * All reads are optional; for the two longs the current field value is passed as the fallback
     * for a missing tag, whereas the strings are read with no fallback argument.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.roomId = jceInputStream.read(this.roomId, 0, false);
        this.anchorName = jceInputStream.readString(1, false);
        this.anchorAvatarUrl = jceInputStream.readString(2, false);
        this.anchorId = jceInputStream.read(this.anchorId, 3, false);
        this.roomName = jceInputStream.readString(4, false);
        this.sId = jceInputStream.readString(5, false);
    }

    /**
     * Appends each field, labelled with its name, to sb at indent level i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.roomId, "roomId");
        jceDisplayer.display(this.anchorName, "anchorName");
        jceDisplayer.display(this.anchorAvatarUrl, "anchorAvatarUrl");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.roomName, "roomName");
        jceDisplayer.display(this.sId, "sId");
    }

    public String className() {
        return "hcg.InvitePkNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.InvitePkNotice";
    }
}
