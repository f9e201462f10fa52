/*
 * Carries twelve numeric settings as a JCE struct with serialization, value comparison and text
 * display. writeTo emits each field under tags 0 to 11 in declaration order, and readFrom reads
 * them back in that same ascending order. Any tag added or moved must change in both methods
 * together. Every field has a non-zero default except giftId, and readFrom keeps that default when
 * the stream lacks a tag. No method here computes one field from another; they are stored and
 * moved as given.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CoreGiftConfig extends JceStruct implements Cloneable {

    /**
     * Tags follow declaration order: giftId 0, payDiamondAmount 1 and so on up to
     * coinCeilingAmount 11.
     */
    public int giftId = 0;

    /**
     * payDiamondAmount and diamondAmount default to 4200 and 120, and diamond2CoinAmount defaults
     * to 5, each a standalone constant with no check tying them together.
     */
    public int payDiamondAmount = 4200;

    public int diamondAmount = 120;

    public int diamond2CoinAmount = 5;

    /**
     * countDownTime, lotteryTime and maxNoticeCount are the only long fields, and the other nine
     * are int. The first two share the defaults of the CoreGift fields with the same names, 120
     * and 10.
     */
    public long countDownTime = 120L;

    public long lotteryTime = 10L;

    public long maxNoticeCount = 600L;

    /**
     * diamondNum defaults to 16 and diamondCeilingAmount to 30, and neither is bounded by the
     * other in this class.
     */
    public int diamondNum = 16;

    public int diamondCeilingAmount = 30;

    public int givingPercent = 6;

    /**
     * By default coinFloorAmount, 100, lies below coinCeilingAmount, 10000. The constructor and
     * setters store any pair, so keeping the floor at or below the ceiling is up to the caller.
     */
    public int coinFloorAmount = 100;

    public int coinCeilingAmount = 10000;

    public CoreGiftConfig() {
    }

    /**
     * Takes all twelve values in tag order; the long and int parameter types mirror the field
     * types exactly.
     */
    public CoreGiftConfig(int giftId, int payDiamondAmount, int diamondAmount, int diamond2CoinAmount, long countDownTime, long lotteryTime, long maxNoticeCount, int diamondNum, int diamondCeilingAmount, int givingPercent, int coinFloorAmount, int coinCeilingAmount) {
        this.giftId = giftId;
        this.payDiamondAmount = payDiamondAmount;
        this.diamondAmount = diamondAmount;
        this.diamond2CoinAmount = diamond2CoinAmount;
        this.countDownTime = countDownTime;
        this.lotteryTime = lotteryTime;
        this.maxNoticeCount = maxNoticeCount;
        this.diamondNum = diamondNum;
        this.diamondCeilingAmount = diamondCeilingAmount;
        this.givingPercent = givingPercent;
        this.coinFloorAmount = coinFloorAmount;
        this.coinCeilingAmount = coinCeilingAmount;
    }

    public String className() {
        return "hcg.CoreGiftConfig";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CoreGiftConfig";
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getPayDiamondAmount() {
        return payDiamondAmount;
    }

    public void setPayDiamondAmount(int payDiamondAmount) {
        this.payDiamondAmount = payDiamondAmount;
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public int getDiamond2CoinAmount() {
        return diamond2CoinAmount;
    }

    public void setDiamond2CoinAmount(int diamond2CoinAmount) {
        this.diamond2CoinAmount = diamond2CoinAmount;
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

    public long getMaxNoticeCount() {
        return maxNoticeCount;
    }

    public void setMaxNoticeCount(long maxNoticeCount) {
        this.maxNoticeCount = maxNoticeCount;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public int getDiamondCeilingAmount() {
        return diamondCeilingAmount;
    }

    public void setDiamondCeilingAmount(int diamondCeilingAmount) {
        this.diamondCeilingAmount = diamondCeilingAmount;
    }

    public int getGivingPercent() {
        return givingPercent;
    }

    public void setGivingPercent(int givingPercent) {
        this.givingPercent = givingPercent;
    }

    public int getCoinFloorAmount() {
        return coinFloorAmount;
    }

    public void setCoinFloorAmount(int coinFloorAmount) {
        this.coinFloorAmount = coinFloorAmount;
    }

    public int getCoinCeilingAmount() {
        return coinCeilingAmount;
    }

    public void setCoinCeilingAmount(int coinCeilingAmount) {
        this.coinCeilingAmount = coinCeilingAmount;
    }

    /**
     * Compares all twelve fields by value and stops at the first difference; a null argument gives
     * false before the cast.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        CoreGiftConfig t = (CoreGiftConfig) o;
        return (JceUtil.equals(giftId, t.giftId))
                && (JceUtil.equals(payDiamondAmount, t.payDiamondAmount))
                && (JceUtil.equals(diamondAmount, t.diamondAmount))
                && (JceUtil.equals(diamond2CoinAmount, t.diamond2CoinAmount))
                && (JceUtil.equals(countDownTime, t.countDownTime))
                && (JceUtil.equals(lotteryTime, t.lotteryTime))
                && (JceUtil.equals(maxNoticeCount, t.maxNoticeCount))
                && (JceUtil.equals(diamondNum, t.diamondNum))
                && (JceUtil.equals(diamondCeilingAmount, t.diamondCeilingAmount))
                && (JceUtil.equals(givingPercent, t.givingPercent))
                && (JceUtil.equals(coinFloorAmount, t.coinFloorAmount))
                && (JceUtil.equals(coinCeilingAmount, t.coinCeilingAmount));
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
     * Writes all twelve tags in ascending order, with no field skipped, because none can be null.
     * The three long fields use the long overload and the rest use the int overload, so changing a
     * field's type changes which overload encodes it.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(giftId, 0);
        _os.write(payDiamondAmount, 1);
        _os.write(diamondAmount, 2);
        _os.write(diamond2CoinAmount, 3);
        _os.write(countDownTime, 4);
        _os.write(lotteryTime, 5);
        _os.write(maxNoticeCount, 6);
        _os.write(diamondNum, 7);
        _os.write(diamondCeilingAmount, 8);
        _os.write(givingPercent, 9);
        _os.write(coinFloorAmount, 10);
        _os.write(coinCeilingAmount, 11);
    }

    /**
     * Reads in the ascending tag order writeTo uses, each read falling back to the current value.
     * For example, a stream lacking tag 9 leaves givingPercent at 6 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        this.giftId = _is.read(this.giftId, 0, false);
        this.payDiamondAmount = _is.read(this.payDiamondAmount, 1, false);
        this.diamondAmount = _is.read(this.diamondAmount, 2, false);
        this.diamond2CoinAmount = _is.read(this.diamond2CoinAmount, 3, false);
        this.countDownTime = _is.read(this.countDownTime, 4, false);
        this.lotteryTime = _is.read(this.lotteryTime, 5, false);
        this.maxNoticeCount = _is.read(this.maxNoticeCount, 6, false);
        this.diamondNum = _is.read(this.diamondNum, 7, false);
        this.diamondCeilingAmount = _is.read(this.diamondCeilingAmount, 8, false);
        this.givingPercent = _is.read(this.givingPercent, 9, false);
        this.coinFloorAmount = _is.read(this.coinFloorAmount, 10, false);
        this.coinCeilingAmount = _is.read(this.coinCeilingAmount, 11, false);
    }

    /**
     * Appends the fields with their names at depth _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(giftId, "giftId");
        _ds.display(payDiamondAmount, "payDiamondAmount");
        _ds.display(diamondAmount, "diamondAmount");
        _ds.display(diamond2CoinAmount, "diamond2CoinAmount");
        _ds.display(countDownTime, "countDownTime");
        _ds.display(lotteryTime, "lotteryTime");
        _ds.display(maxNoticeCount, "maxNoticeCount");
        _ds.display(diamondNum, "diamondNum");
        _ds.display(diamondCeilingAmount, "diamondCeilingAmount");
        _ds.display(givingPercent, "givingPercent");
        _ds.display(coinFloorAmount, "coinFloorAmount");
        _ds.display(coinCeilingAmount, "coinCeilingAmount");
    }

}
