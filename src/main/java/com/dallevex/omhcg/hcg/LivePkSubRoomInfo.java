/*
 * Defines the tagged serializable record for one side of a room PK: room id, ready flag, int score
 * and anchor id. All four fields are primitives, so writeTo always emits tags 0 to 3 in order.
 * readFrom reads each tag as optional and falls back to the field's current value. LivePkRoomInfo
 * holds two of these records, one for the invitor side and one for the invitee side.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LivePkSubRoomInfo extends JceStruct implements Cloneable {
    public long roomId = 0L;
    /**
     * Starts as true, not false. A fresh instance read from a stream that lacks tag 1 therefore
     * ends up ready.
     */
    public boolean ready = true;
    /**
     * An int, unlike LivePkSubFamilyInfo.familyScore, which is a long.
     */
    public int score = 0;
    public long anchorId = 0L;

    public LivePkSubRoomInfo() {
    }

    public LivePkSubRoomInfo(long roomId, boolean ready, int score, long anchorId) {
        this.roomId = roomId;
        this.ready = ready;
        this.score = score;
        this.anchorId = anchorId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public boolean getReady() {
        return this.ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Unchecked cast; all four fields must be equal by value.
        LivePkSubRoomInfo livePkSubRoomInfo = (LivePkSubRoomInfo) obj;
        return JceUtil.equals(this.roomId, livePkSubRoomInfo.roomId) && JceUtil.equals(this.ready, livePkSubRoomInfo.ready) && JceUtil.equals(this.score, livePkSubRoomInfo.score) && JceUtil.equals(this.anchorId, livePkSubRoomInfo.anchorId);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances collide in hashed
        // collections.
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
            // All four fields are primitives, so the shallow copy from super.clone leaves nothing
            // shared with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With no nullable fields, every writeTo emits all four tags, 0 to 3, in the order
        // readFrom expects.
        jceOutputStream.write(this.roomId, 0);
        jceOutputStream.write(this.ready, 1);
        jceOutputStream.write(this.score, 2);
        jceOutputStream.write(this.anchorId, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current values act as fallbacks. For example, a stream with only tags 0 and 2 keeps
        // ready true and anchorId 0 on a fresh instance.
        this.roomId = jceInputStream.read(this.roomId, 0, false);
        this.ready = jceInputStream.read(this.ready, 1, false);
        this.score = jceInputStream.read(this.score, 2, false);
        this.anchorId = jceInputStream.read(this.anchorId, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Prints the four fields in tag order at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.roomId, "roomId");
        jceDisplayer.display(this.ready, "ready");
        jceDisplayer.display(this.score, "score");
        jceDisplayer.display(this.anchorId, "anchorId");
    }

    public String className() {
        return "hcg.LivePkSubRoomInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LivePkSubRoomInfo";
    }
}
