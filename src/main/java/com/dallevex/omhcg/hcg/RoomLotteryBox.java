/*
 * Describes one lottery box in a room as three ids, four long time values and two image strings,
 * and encodes it as a JCE struct under tags 0 to 8. The constructors, writeTo, readFrom, equals
 * and display all walk the fields in the same tag order. Two fields start at non-zero defaults,
 * countDownTime at 30 and lotteryTime at 10, and readFrom keeps those defaults when their tags are
 * missing from the input.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomLotteryBox extends JceStruct implements Cloneable {
    public long boxId;
    public long giftId;
    public long roomId;
    public long finishTime;
    public long countDownTime;
    public long lotteryTime;
    public long currentTime;
    public String watingImg;
    public String lotteryImg;

    /**
     * Every field starts at zero or empty except countDownTime and lotteryTime, whose defaults are
     * 30 and 10.
     */
    public RoomLotteryBox() {
        this.boxId = 0;
        this.giftId = 0;
        this.roomId = 0;
        this.finishTime = 0;
        this.countDownTime = 30;
        this.lotteryTime = 10;
        this.currentTime = 0;
        this.watingImg = "";
        this.lotteryImg = "";
    }

    /**
     * Writes the defaults first and then replaces every one with its argument, so the 30 and 10
     * defaults never survive here. For example, passing 0 for countDownTime gives 0, not 30.
     */
    public RoomLotteryBox(long boxId, long giftId, long roomId, long finishTime, long countDownTime, long lotteryTime, long currentTime, String watingImg, String lotteryImg) {
        this.boxId = 0;
        this.giftId = 0;
        this.roomId = 0;
        this.finishTime = 0;
        this.countDownTime = 30;
        this.lotteryTime = 10;
        this.currentTime = 0;
        this.watingImg = "";
        this.lotteryImg = "";
        this.boxId = boxId;
        this.giftId = giftId;
        this.roomId = roomId;
        this.finishTime = finishTime;
        this.countDownTime = countDownTime;
        this.lotteryTime = lotteryTime;
        this.currentTime = currentTime;
        this.watingImg = watingImg;
        this.lotteryImg = lotteryImg;
    }

    public long getBoxId() {
        return this.boxId;
    }

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    public long getGiftId() {
        return this.giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getFinishTime() {
        return this.finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getCountDownTime() {
        return this.countDownTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public long getLotteryTime() {
        return this.lotteryTime;
    }

    public void setLotteryTime(long lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getWatingImg() {
        return this.watingImg;
    }

    public void setWatingImg(String watingImg) {
        this.watingImg = watingImg;
    }

    public String getLotteryImg() {
        return this.lotteryImg;
    }

    public void setLotteryImg(String lotteryImg) {
        this.lotteryImg = lotteryImg;
    }

    /**
     * Compares the nine fields in tag order through JceUtil.equals and stops at the first
     * mismatch. A null argument returns false.
     */
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        } else {
            RoomLotteryBox t = (RoomLotteryBox) obj;
            return JceUtil.equals(this.boxId, t.boxId) && JceUtil.equals(this.giftId, t.giftId) && JceUtil.equals(this.roomId, t.roomId) && JceUtil.equals(this.finishTime, t.finishTime) && JceUtil.equals(this.countDownTime, t.countDownTime) && JceUtil.equals(this.lotteryTime, t.lotteryTime) && JceUtil.equals(this.currentTime, t.currentTime) && JceUtil.equals((Object) this.watingImg, (Object) t.watingImg) && JceUtil.equals((Object) this.lotteryImg, (Object) t.lotteryImg);
        }
    }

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
            ;
        }

        return o;
    }

    /**
     * All seven longs are always written, even when they are zero. The two image strings are
     * skipped when null, which leaves tags 7 and 8 absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.boxId, 0);
        _os.write(this.giftId, 1);
        _os.write(this.roomId, 2);
        _os.write(this.finishTime, 3);
        _os.write(this.countDownTime, 4);
        _os.write(this.lotteryTime, 5);
        _os.write(this.currentTime, 6);
        if (null != this.watingImg) {
            _os.write(this.watingImg, 7);
        }

        if (null != this.lotteryImg) {
            _os.write(this.lotteryImg, 8);
        }

    }

    /**
     * Each long read passes the field's current value as the default for its optional tag. For
     * example, calling readFrom on a new RoomLotteryBox() with a stream that holds only tags 0 to
     * 3 leaves countDownTime at 30, lotteryTime at 10 and currentTime at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.boxId = _is.read(this.boxId, 0, false);
        this.giftId = _is.read(this.giftId, 1, false);
        this.roomId = _is.read(this.roomId, 2, false);
        this.finishTime = _is.read(this.finishTime, 3, false);
        this.countDownTime = _is.read(this.countDownTime, 4, false);
        this.lotteryTime = _is.read(this.lotteryTime, 5, false);
        this.currentTime = _is.read(this.currentTime, 6, false);
        this.watingImg = _is.readString(7, false);
        this.lotteryImg = _is.readString(8, false);
    }

    /**
     * Appends the fields with their names to the builder at the given nesting level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.boxId, "boxId");
        _ds.display(this.giftId, "giftId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.finishTime, "finishTime");
        _ds.display(this.countDownTime, "countDownTime");
        _ds.display(this.lotteryTime, "lotteryTime");
        _ds.display(this.currentTime, "currentTime");
        _ds.display(this.watingImg, "watingImg");
        _ds.display(this.lotteryImg, "lotteryImg");
    }

    /**
     * Returns the short name, prefixed with the package's last segment. fullClassName returns the
     * package-qualified name.
     */
    public String className() {
        return "hcg.RoomLotteryBox";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomLotteryBox";
    }
}
