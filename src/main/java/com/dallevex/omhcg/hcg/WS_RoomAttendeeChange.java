/*
 * Holds a room-audience update made of a room id, an attendee count, a fans count and one boolean
 * per count. All five fields are primitives, so writeTo always emits every tag from 0 to 4.
 * readFrom reads the same tags back in the same order, and each field falls back to its current
 * value when its tag is absent. equals compares every field, display prints each one with its
 * name, and hashCode gives 0 for all instances.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 观看人数变化
 */
public final class WS_RoomAttendeeChange extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public int iAttendee = 0;
    /**
     * Starts as true rather than false, so a fresh object read from a stream that lacks tag 2
     * keeps this flag true.
     */
    public boolean bIfAttendeeChange = true;
    public int iFans = 0;
    /**
     * Has the same default of true as bIfAttendeeChange, so a stream with no tag 4 leaves it true.
     */
    public boolean bIfFansChange = true;

    public WS_RoomAttendeeChange() {
    }

    public WS_RoomAttendeeChange(long lRoomId, int iAttendee, boolean bIfAttendeeChange, int iFans, boolean bIfFansChange) {
        this.lRoomId = lRoomId;
        this.iAttendee = iAttendee;
        this.bIfAttendeeChange = bIfAttendeeChange;
        this.iFans = iFans;
        this.bIfFansChange = bIfFansChange;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIAttendee() {
        return iAttendee;
    }

    public void setIAttendee(int iAttendee) {
        this.iAttendee = iAttendee;
    }

    public boolean getBIfAttendeeChange() {
        return bIfAttendeeChange;
    }

    public void setBIfAttendeeChange(boolean bIfAttendeeChange) {
        this.bIfAttendeeChange = bIfAttendeeChange;
    }

    public int getIFans() {
        return iFans;
    }

    public void setIFans(int iFans) {
        this.iFans = iFans;
    }

    public boolean getBIfFansChange() {
        return bIfFansChange;
    }

    public void setBIfFansChange(boolean bIfFansChange) {
        this.bIfFansChange = bIfFansChange;
    }

    /**
     * Two updates are equal only when all five fields match, including both flags.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        WS_RoomAttendeeChange change = (WS_RoomAttendeeChange) o;
        return (JceUtil.equals(lRoomId, change.lRoomId)) &&
                (JceUtil.equals(iAttendee, change.iAttendee)) &&
                (JceUtil.equals(bIfAttendeeChange, change.bIfAttendeeChange)) &&
                (JceUtil.equals(iFans, change.iFans)) &&
                (JceUtil.equals(bIfFansChange, change.bIfFansChange));
    }

    /**
     * Append this JceStruct object to a StringBuilder object.
     *
     * @param sb The StringBuilder object which the current object combined to.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(lRoomId, "lRoomId");
        jd.display(iAttendee, "iAttendee");
        jd.display(bIfAttendeeChange, "bIfAttendeeChange");
        jd.display(iFans, "iFans");
        jd.display(bIfFansChange, "bIfFansChange");
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Example: room 1001 with 37 attendees and 5 fans, with both flags true, writes tags 0 to 4 as
     * 1001, 37, true, 5 and true. readFrom on a new object restores those same values.
     */
    public void writeTo(JceOutputStream os) {
        os.write(lRoomId, 0);
        os.write(iAttendee, 1);
        os.write(bIfAttendeeChange, 2);
        os.write(iFans, 3);
        os.write(bIfFansChange, 4);
    }

    /**
     * Each read passes the field itself as its default, so a missing tag keeps the constructor's
     * or the previous value instead of zeroing it.
     */
    public void readFrom(JceInputStream is) {
        lRoomId = is.read(lRoomId, 0, false);
        iAttendee = is.read(iAttendee, 1, false);
        bIfAttendeeChange = is.read(bIfAttendeeChange, 2, false);
        iFans = is.read(iFans, 3, false);
        bIfFansChange = is.read(bIfFansChange, 4, false);
    }

    public String className() {
        return "hcg.WS_RoomAttendeeChange";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.WS_RoomAttendeeChange";
    }
}
