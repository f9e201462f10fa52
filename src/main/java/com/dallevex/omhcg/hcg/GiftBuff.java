/*
 * Describes one gift buff as a flat JCE struct of ten primitive fields: two id pairs for consumer
 * and presenter, the buff type, the start and end times, the gift id, the room id and a double
 * weight. writeTo encodes each field under tags 0 to 9 in declaration order, and readFrom decodes
 * the same tags. display prints the fields through JceDisplayer in that order. No field can be
 * null, so every call writes every tag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 礼物Buff
 */
public final class GiftBuff extends JceStruct implements Cloneable {

    /**
     * consumerUid and consumerUdbId go on tags 0 and 1, and presenterUid and presenterUdbId on
     * tags 2 and 3. Each is read and written as a separate long.
     */
    public long consumerUid = 0L;
    public long consumerUdbId = 0L;
    public long presenterUid = 0L;
    public long presenterUdbId = 0L;
    public int buffType = 0;
    /**
     * buff生效时间
     */
    public long startTime = 0L;
    /**
     * buff过期时间
     */
    public long endTime = 0L;
    public int giftId = 0;
    public long roomId = 0L;
    /**
     * 加权权重
     */
    public double buffWeight = 0.0;

    /**
     * Leaves every field at zero. On a fresh instance, that is also the value readFrom keeps for
     * any tag missing from the input.
     */
    public GiftBuff() {
    }

    /**
     * Assigns the ten values in the same order as their tags, 0 through 9.
     */
    public GiftBuff(long consumerUid, long consumerUdbId, long presenterUid, long presenterUdbId, int buffType, long startTime, long endTime, int giftId, long roomId, double buffWeight) {
        this.consumerUid = consumerUid;
        this.consumerUdbId = consumerUdbId;
        this.presenterUid = presenterUid;
        this.presenterUdbId = presenterUdbId;
        this.buffType = buffType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.giftId = giftId;
        this.roomId = roomId;
        this.buffWeight = buffWeight;
    }

    public long getConsumerUid() {
        return consumerUid;
    }

    public void setConsumerUid(long consumerUid) {
        this.consumerUid = consumerUid;
    }

    public long getConsumerUdbId() {
        return consumerUdbId;
    }

    public void setConsumerUdbId(long consumerUdbId) {
        this.consumerUdbId = consumerUdbId;
    }

    public long getPresenterUid() {
        return presenterUid;
    }

    public void setPresenterUid(long presenterUid) {
        this.presenterUid = presenterUid;
    }

    public long getPresenterUdbId() {
        return presenterUdbId;
    }

    public void setPresenterUdbId(long presenterUdbId) {
        this.presenterUdbId = presenterUdbId;
    }

    public int getBuffType() {
        return buffType;
    }

    public void setBuffType(int buffType) {
        this.buffType = buffType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public double getBuffWeight() {
        return buffWeight;
    }

    public void setBuffWeight(double buffWeight) {
        this.buffWeight = buffWeight;
    }

    /**
     * Compares all ten fields through JceUtil.equals overloads. Two buffs match only when every
     * id, both times, the type, the gift, the room and the weight are equal.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GiftBuff t = (GiftBuff) o;
        return (JceUtil.equals(consumerUid, t.consumerUid) && JceUtil.equals(consumerUdbId, t.consumerUdbId) && JceUtil.equals(presenterUid, t.presenterUid) && JceUtil.equals(presenterUdbId, t.presenterUdbId) && JceUtil.equals(buffType, t.buffType) && JceUtil.equals(startTime, t.startTime) && JceUtil.equals(endTime, t.endTime) && JceUtil.equals(giftId, t.giftId) && JceUtil.equals(roomId, t.roomId) && JceUtil.equals(buffWeight, t.buffWeight));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Every field declared here is primitive, so the copy made by Object.clone holds its own value
     * for each of them.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Because all fields are primitives, each of tags 0 to 9 is written on every call. These
     * numbers must stay aligned with readFrom and with any peer that decodes this struct.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(consumerUid, 0);
        _os.write(consumerUdbId, 1);
        _os.write(presenterUid, 2);
        _os.write(presenterUdbId, 3);
        _os.write(buffType, 4);
        _os.write(startTime, 5);
        _os.write(endTime, 6);
        _os.write(giftId, 7);
        _os.write(roomId, 8);
        _os.write(buffWeight, 9);
    }

    /**
     * Reads tags 0 to 9 in ascending order, all as optional. A tag missing from the input leaves
     * that field as it was. For example, a fresh instance reading data without tag 9 keeps
     * buffWeight at 0.0.
     */
    public void readFrom(JceInputStream _is) {
        consumerUid = _is.read(consumerUid, 0, false);
        consumerUdbId = _is.read(consumerUdbId, 1, false);
        presenterUid = _is.read(presenterUid, 2, false);
        presenterUdbId = _is.read(presenterUdbId, 3, false);
        buffType = _is.read(buffType, 4, false);
        startTime = _is.read(startTime, 5, false);
        endTime = _is.read(endTime, 6, false);
        giftId = _is.read(giftId, 7, false);
        roomId = _is.read(roomId, 8, false);
        buffWeight = _is.read(buffWeight, 9, false);
    }

    /**
     * Prints each field with its name at the given indentation level, in the same order as the
     * tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(consumerUid, "consumerUid");
        _ds.display(consumerUdbId, "consumerUdbId");
        _ds.display(presenterUid, "presenterUid");
        _ds.display(presenterUdbId, "presenterUdbId");
        _ds.display(buffType, "buffType");
        _ds.display(startTime, "startTime");
        _ds.display(endTime, "endTime");
        _ds.display(giftId, "giftId");
        _ds.display(roomId, "roomId");
        _ds.display(buffWeight, "buffWeight");
    }

    public String className() {
        return "hcg.GiftBuff";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GiftBuff";
    }
}
