/*
 * Holds seven long values as a JCE struct that can be serialized, read back, compared and printed.
 * writeTo emits each field under a fixed tag from 0 to 6, and readFrom reads the fields back in
 * the same ascending order. The tag numbers therefore form the encoded layout and must stay
 * matched between those two methods. The fields are public and also have plain getters and
 * setters.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CoreGift extends JceStruct implements Cloneable {

    /**
     * Tags in declaration order run from giftGivenId 0 to currentTime 6, and each initial value
     * below is what readFrom keeps when that tag is absent.
     */
    public long giftGivenId = 0L;

    public long itemType = 0L;

    public long roomId = 0L;

    public long finishTime = 0L;

    /**
     * Only countDownTime and lotteryTime start non-zero, at 120 and 10, so a fresh instance
     * reading a stream without tags 4 and 5 keeps 120 and 10.
     */
    public long countDownTime = 120L;

    public long lotteryTime = 10L;

    public long currentTime = 0L;

    public CoreGift() {
    }

    /**
     * Assigns all seven fields, while the no-argument constructor keeps the defaults above.
     */
    public CoreGift(long giftGivenId, long itemType, long roomId, long finishTime, long countDownTime, long lotteryTime, long currentTime) {
        this.giftGivenId = giftGivenId;
        this.itemType = itemType;
        this.roomId = roomId;
        this.finishTime = finishTime;
        this.countDownTime = countDownTime;
        this.lotteryTime = lotteryTime;
        this.currentTime = currentTime;
    }

    public String className() {
        return "hcg.CoreGift";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CoreGift";
    }

    public long getGiftGivenId() {
        return giftGivenId;
    }

    public void setGiftGivenId(long giftGivenId) {
        this.giftGivenId = giftGivenId;
    }

    public long getItemType() {
        return itemType;
    }

    public void setItemType(long itemType) {
        this.itemType = itemType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public long getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(long lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Compares all seven fields by value and stops at the first difference; a null argument
     * returns false before the cast.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        CoreGift t = (CoreGift) o;
        return (JceUtil.equals(giftGivenId, t.giftGivenId))
                && (JceUtil.equals(itemType, t.itemType))
                && (JceUtil.equals(roomId, t.roomId))
                && (JceUtil.equals(finishTime, t.finishTime))
                && (JceUtil.equals(countDownTime, t.countDownTime))
                && (JceUtil.equals(lotteryTime, t.lotteryTime))
                && (JceUtil.equals(currentTime, t.currentTime));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Longs cannot be null, so every call emits all seven tags, including fields whose value is 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(giftGivenId, 0);
        _os.write(itemType, 1);
        _os.write(roomId, 2);
        _os.write(finishTime, 3);
        _os.write(countDownTime, 4);
        _os.write(lotteryTime, 5);
        _os.write(currentTime, 6);
    }

    /**
     * Each read passes the field's current value with required set to false, so a missing tag
     * leaves the field as it was instead of failing.
     */
    public void readFrom(JceInputStream _is) {
        this.giftGivenId = _is.read(this.giftGivenId, 0, false);
        this.itemType = _is.read(this.itemType, 1, false);
        this.roomId = _is.read(this.roomId, 2, false);
        this.finishTime = _is.read(this.finishTime, 3, false);
        this.countDownTime = _is.read(this.countDownTime, 4, false);
        this.lotteryTime = _is.read(this.lotteryTime, 5, false);
        this.currentTime = _is.read(this.currentTime, 6, false);
    }

    /**
     * Appends each field with its name at nesting depth _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(giftGivenId, "giftGivenId");
        _ds.display(itemType, "itemType");
        _ds.display(roomId, "roomId");
        _ds.display(finishTime, "finishTime");
        _ds.display(countDownTime, "countDownTime");
        _ds.display(lotteryTime, "lotteryTime");
        _ds.display(currentTime, "currentTime");
    }

}
