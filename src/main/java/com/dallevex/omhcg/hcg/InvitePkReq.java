/*
 * Carries a caller identity (tId) plus the invitee's anchor and room IDs, encoded as a JCE struct
 * with tags 0 to 2. writeTo and readFrom use the same tag for each field, and the nested UserId is
 * decoded by passing the shared cache_tId instance to the stream.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class InvitePkReq extends JceStruct implements Cloneable {
    /**
     * Static UserId shared by every InvitePkReq and passed to the stream when reading tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId;

    public long inviteeAnchorId;

    public long inviteeRoomId;

    /**
     * tId starts null, so a default request writes only tags 1 and 2.
     */
    public InvitePkReq() {
        this.tId = null;

        this.inviteeAnchorId = 0L;

        this.inviteeRoomId = 0L;
    }

    public InvitePkReq(UserId userId, long inviteeAnchorId, long inviteeRoomId) {
        this.tId = null;

        this.inviteeAnchorId = 0L;

        this.inviteeRoomId = 0L;
        this.tId = userId;
        this.inviteeAnchorId = inviteeAnchorId;
        this.inviteeRoomId = inviteeRoomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getInviteeAnchorId() {
        return this.inviteeAnchorId;
    }

    public void setInviteeAnchorId(long inviteeAnchorId) {
        this.inviteeAnchorId = inviteeAnchorId;
    }

    public long getInviteeRoomId() {
        return this.inviteeRoomId;
    }

    public void setInviteeRoomId(long inviteeRoomId) {
        this.inviteeRoomId = inviteeRoomId;
    }

    /**
     * Compares tId, inviteeAnchorId and inviteeRoomId via JceUtil; the argument is cast unchecked,
     * so it must be an InvitePkReq.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        InvitePkReq invitePkReq = (InvitePkReq) obj;
        return JceUtil.equals(this.tId, invitePkReq.tId) && JceUtil.equals(this.inviteeAnchorId, invitePkReq.inviteeAnchorId) && JceUtil.equals(this.inviteeRoomId, invitePkReq.inviteeRoomId);
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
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
     * Returns null if the superclass clone throws CloneNotSupportedException.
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
     * The UserId is written as a nested struct only when non-null; both IDs are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.inviteeAnchorId, 1);
        jceOutputStream.write(this.inviteeRoomId, 2);
    }

    /**
     * Tag 0 is read as optional, and the two longs fall back to their current values when their
     * tags are missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.inviteeAnchorId = jceInputStream.read(this.inviteeAnchorId, 1, false);
        this.inviteeRoomId = jceInputStream.read(this.inviteeRoomId, 2, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.inviteeAnchorId, "inviteeAnchorId");
        jceDisplayer.display(this.inviteeRoomId, "inviteeRoomId");
    }

    public String className() {
        return "hcg.InvitePkReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.InvitePkReq";
    }
}
