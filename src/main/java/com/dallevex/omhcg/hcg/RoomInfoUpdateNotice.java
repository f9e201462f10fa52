/*
 * Carries a room income update notice as a JCE struct of three primitives: a room id under tag 0,
 * a boolean flag under tag 1 and a long amount under tag 2. writeTo writes all three with no null
 * checks, since none can be null. readFrom reads them back under the same tags, using each current
 * value as the fallback. equals compares all three fields, and display prints them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * @ClassName: RoomInfoUpdateNotice
 * @Description: 房间收益信息更新通知 RoomInfoUpdateNotice
 */
@SuppressWarnings("serial")
public final class RoomInfoUpdateNotice extends JceStruct implements Cloneable {

    /**
     * The flag bAccumulateIncome travels as its own tag next to lAccumulateIncome. The code sets
     * and sends each one independently, with nothing tying one to the other.
     */
    public long lRoomId = 0L;
    public boolean bAccumulateIncome = false;
    public long lAccumulateIncome = 0L;

    /**
     * Leaves the initializers in place: room 0, flag false and amount 0.
     */
    public RoomInfoUpdateNotice() {
    }

    public RoomInfoUpdateNotice(long lRoomId, boolean bAccumulateIncome, long lAccumulateIncome) {
        this.lRoomId = lRoomId;
        this.bAccumulateIncome = bAccumulateIncome;
        this.lAccumulateIncome = lAccumulateIncome;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // Reached only for non-null input; all three fields must match under JceUtil.equals for
        // the result to be true.
        RoomInfoUpdateNotice t = (RoomInfoUpdateNotice) o;
        return JceUtil.equals(lRoomId, t.lRoomId)
                && JceUtil.equals(bAccumulateIncome, t.bAccumulateIncome)
                && JceUtil.equals(lAccumulateIncome, t.lAccumulateIncome);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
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

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean getBAccumulateIncome() {
        return this.bAccumulateIncome;
    }

    public void setBAccumulateIncome(boolean bAccumulateIncome) {
        this.bAccumulateIncome = bAccumulateIncome;
    }

    public long getLAccumulateIncome() {
        return this.lAccumulateIncome;
    }

    public void setLAccumulateIncome(long lAccumulateIncome) {
        this.lAccumulateIncome = lAccumulateIncome;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every tag is always emitted, so even a default notice encodes tags 0, 1 and 2.
        _os.write(this.lRoomId, 0);
        _os.write(this.bAccumulateIncome, 1);
        _os.write(this.lAccumulateIncome, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The reads are optional. A missing tag keeps the value the field held before the call,
        // because that value is passed in as the fallback.
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.bAccumulateIncome = _is.read(this.bAccumulateIncome, 1, false);
        this.lAccumulateIncome = _is.read(this.lAccumulateIncome, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the three fields by name in tag order at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.bAccumulateIncome, "bAccumulateIncome");
        _ds.display(this.lAccumulateIncome, "lAccumulateIncome");
    }

    public String className() {
        return "hcg.RoomInfoUpdateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomInfoUpdateNotice";
    }

}
