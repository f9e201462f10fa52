/*
 * Defines the tagged serializable record for one room-versus-room PK: a pk room id, the invitor
 * and invitee LivePkSubRoomInfo sides, and four int fields for countdown, status, ready countdown
 * and auto-PK. writeTo and readFrom share one tag layout from 0 to 6. The two nested sides are
 * written only when non-null. The four ints and the id are always written. readFrom relies on
 * static LivePkSubRoomInfo templates to tell the reader which type to decode for tags 1 and 2.
 * equals compares all seven fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LivePkRoomInfo extends JceStruct implements Cloneable {
    public long pkRoomId = 0L;
    public LivePkSubRoomInfo invitorRoom = null;
    public LivePkSubRoomInfo inviteeRoom = null;
    /**
     * Together with status, readyCountDown and autoPk, this plain int is written on every call
     * under tags 3 to 6; no range is enforced here.
     */
    public int countdown = 0;
    public int status = 0;
    public int readyCountDown = 0;
    public int autoPk = 0;

    public LivePkRoomInfo() {
    }

    /**
     * Stores the two room references as given rather than copying them, so later changes to those
     * objects show through this record.
     */
    public LivePkRoomInfo(long pkRoomId, LivePkSubRoomInfo invitorRoom, LivePkSubRoomInfo inviteeRoom, int countdown, int status, int readyCountDown, int autoPk) {
        this.pkRoomId = pkRoomId;
        this.invitorRoom = invitorRoom;
        this.inviteeRoom = inviteeRoom;
        this.countdown = countdown;
        this.status = status;
        this.readyCountDown = readyCountDown;
        this.autoPk = autoPk;
    }

    public long getPkRoomId() {
        return this.pkRoomId;
    }

    public void setPkRoomId(long pkRoomId) {
        this.pkRoomId = pkRoomId;
    }

    public LivePkSubRoomInfo getInvitorRoom() {
        return this.invitorRoom;
    }

    public void setInvitorRoom(LivePkSubRoomInfo invitorRoom) {
        this.invitorRoom = invitorRoom;
    }

    public LivePkSubRoomInfo getInviteeRoom() {
        return this.inviteeRoom;
    }

    public void setInviteeRoom(LivePkSubRoomInfo inviteeRoom) {
        this.inviteeRoom = inviteeRoom;
    }

    public int getCountdown() {
        return this.countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReadyCountDown() {
        return this.readyCountDown;
    }

    public void setReadyCountDown(int readyCountDown) {
        this.readyCountDown = readyCountDown;
    }

    public int getAutoPk() {
        return this.autoPk;
    }

    public void setAutoPk(int autoPk) {
        this.autoPk = autoPk;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The cast assumes obj is a LivePkRoomInfo; no instanceof check comes first.
        LivePkRoomInfo livePkRoomInfo = (LivePkRoomInfo) obj;
        // All seven fields must match. The two rooms are compared by LivePkSubRoomInfo.equals, and
        // the rest by value.
        return JceUtil.equals(this.pkRoomId, livePkRoomInfo.pkRoomId) && JceUtil.equals(this.invitorRoom, livePkRoomInfo.invitorRoom) && JceUtil.equals(this.inviteeRoom, livePkRoomInfo.inviteeRoom) && JceUtil.equals(this.countdown, livePkRoomInfo.countdown) && JceUtil.equals(this.status, livePkRoomInfo.status) && JceUtil.equals(this.readyCountDown, livePkRoomInfo.readyCountDown) && JceUtil.equals(this.autoPk, livePkRoomInfo.autoPk);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so hashed collections place all instances
        // in one bucket.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // This is a field-by-field shallow copy: both rooms stay shared with the original,
            // while the int fields are copied by value.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags must stay in ascending order and match readFrom. Renumbering any of them breaks the
        // exchange with peers that use the old numbers.
        jceOutputStream.write(this.pkRoomId, 0);
        // A null room is left out of the stream entirely, so the peer sees tag 1 or 2 as absent
        // rather than empty.
        if (this.invitorRoom != null) {
            jceOutputStream.write(this.invitorRoom, 1);
        }
        if (this.inviteeRoom != null) {
            jceOutputStream.write(this.inviteeRoom, 2);
        }
        // Primitive fields have no null case and are written every time, even at 0.
        jceOutputStream.write(this.countdown, 3);
        jceOutputStream.write(this.status, 4);
        jceOutputStream.write(this.readyCountDown, 5);
        jceOutputStream.write(this.autoPk, 6);
    }

    /**
     * Shared type templates for decoding tags 1 and 2; their own field values are not copied into
     * this record by the code shown.
     */
    static LivePkSubRoomInfo cache_invitorRoom = new LivePkSubRoomInfo();
    static LivePkSubRoomInfo cache_inviteeRoom = new LivePkSubRoomInfo();
    static int cache_status;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the current field as its fallback. For example, a stream
        // holding only tags 0 and 4 leaves countdown, readyCountDown and autoPk as they were: 0 on
        // a fresh instance.
        this.pkRoomId = jceInputStream.read(this.pkRoomId, 0, false);
        this.invitorRoom = jceInputStream.read(cache_invitorRoom, 1, false);
        this.inviteeRoom = jceInputStream.read(cache_inviteeRoom, 2, false);
        this.countdown = jceInputStream.read(this.countdown, 3, false);
        this.status = jceInputStream.read(this.status, 4, false);
        this.readyCountDown = jceInputStream.read(this.readyCountDown, 5, false);
        this.autoPk = jceInputStream.read(this.autoPk, 6, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // JceDisplayer appends each labelled field to sb at indent level i, recursing into the two
        // nested rooms.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.pkRoomId, "pkRoomId");
        jceDisplayer.display(this.invitorRoom, "invitorRoom");
        jceDisplayer.display(this.inviteeRoom, "inviteeRoom");
        jceDisplayer.display(this.countdown, "countdown");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.readyCountDown, "readyCountDown");
        jceDisplayer.display(this.autoPk, "autoPk");
    }

    public String className() {
        // Short name with the "hcg" prefix; fullClassName below gives the package-qualified Java
        // name.
        return "hcg.LivePkRoomInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LivePkRoomInfo";
    }
}
