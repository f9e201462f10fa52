/*
 * Holds the lottery summary response as a JCE struct of eight fields, encoded under tags 0 to 5, 7
 * and 8. The prizes field is a list of LotteryPrizeVO structs, and each of those carries its own
 * list of LotteryPrizeGoods. Decoding this struct therefore nests two levels of lists, driven by
 * cache_prizes here and by LotteryPrizeVO's own template list. writeTo and readFrom must agree on
 * every tag. display prints the fields in that same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LotteryInfoRsp extends JceStruct implements Cloneable {
    /**
     * Template list with one default LotteryPrizeVO, filled by the static block. readFrom passes
     * it for tag 4 so the decoder knows which element type to build. All instances share it.
     */
    static ArrayList<LotteryPrizeVO> cache_prizes = new ArrayList<LotteryPrizeVO>();
    public int lotteryId = 0;
    /**
     * Starts as an empty string. If it is set to null, writeTo omits tag 1 instead of writing an
     * empty value.
     */
    public String name = "";
    public int freeTimes = 0;
    public int price = 0;
    public ArrayList<LotteryPrizeVO> prizes = null;
    public int countDown = 0;
    public int maxFreeTimes = 0;
    public int todayFreeTimes = 0;

    static {
        LotteryPrizeVO vo = new LotteryPrizeVO();
        cache_prizes.add(vo);
    }

    public LotteryInfoRsp() {
    }

    /**
     * Keeps the caller's prizes list reference rather than a copy.
     */
    public LotteryInfoRsp(int lotteryId, String name, int freeTimes, int price, ArrayList<LotteryPrizeVO> prizes, int countDown, int maxFreeTimes, int todayFreeTimes) {
        this.lotteryId = lotteryId;
        this.name = name;
        this.freeTimes = freeTimes;
        this.price = price;
        this.prizes = prizes;
        this.countDown = countDown;
        this.maxFreeTimes = maxFreeTimes;
        this.todayFreeTimes = todayFreeTimes;
    }

    public int getLotteryId() {
        return this.lotteryId;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFreeTimes() {
        return this.freeTimes;
    }

    public void setFreeTimes(int freeTimes) {
        this.freeTimes = freeTimes;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public ArrayList<LotteryPrizeVO> getPrizes() {
        return this.prizes;
    }

    public void setPrizes(ArrayList<LotteryPrizeVO> prizes) {
        this.prizes = prizes;
    }

    public int getCountDown() {
        return this.countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getMaxFreeTimes() {
        return this.maxFreeTimes;
    }

    public void setMaxFreeTimes(int maxFreeTimes) {
        this.maxFreeTimes = maxFreeTimes;
    }

    public int getTodayFreeTimes() {
        return this.todayFreeTimes;
    }

    public void setTodayFreeTimes(int todayFreeTimes) {
        this.todayFreeTimes = todayFreeTimes;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            LotteryInfoRsp rsp = (LotteryInfoRsp)other;
            // Checks the fields in tag order and stops at the first difference. The name and
            // prizes fields use the Object overload of JceUtil.equals, so the list check relies on
            // LotteryPrizeVO.equals for each element.
            return !JceUtil.equals(this.lotteryId, rsp.lotteryId)?false:(!JceUtil.equals((Object)this.name, (Object)rsp.name)?false:(!JceUtil.equals(this.freeTimes, rsp.freeTimes)?false:(!JceUtil.equals(this.price, rsp.price)?false:(!JceUtil.equals((Object)this.prizes, (Object)rsp.prizes)?false:(!JceUtil.equals(this.countDown, rsp.countDown)?false:(!JceUtil.equals(this.maxFreeTimes, rsp.maxFreeTimes)?false:JceUtil.equals(this.todayFreeTimes, rsp.todayFreeTimes)))))));
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow: the name string and the prizes list are shared with the original, so
     * changing the list through the copy also changes the original.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lotteryId, 0);
        // Null reference fields are skipped, so tags 1 and 4 may be missing from the encoded
        // bytes, while the numeric tags are always present.
        if(this.name != null) {
            stream.write(this.name, 1);
        }

        stream.write(this.freeTimes, 2);
        stream.write(this.price, 3);
        if(this.prizes != null) {
            stream.write(this.prizes, 4);
        }

        stream.write(this.countDown, 5);
        // Tag 6 is skipped here and in readFrom, so the two methods stay aligned on 7 and 8.
        stream.write(this.maxFreeTimes, 7);
        stream.write(this.todayFreeTimes, 8);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Numeric fields fall back to their current values when a tag is missing. For example,
        // decoding into a new instance a stream that lacks tag 3 leaves price at 0.
        this.lotteryId = stream.read(this.lotteryId, 0, false);
        // The name is read through readString with the tag marked not required, not through the
        // default-value overload used for the numbers.
        this.name = stream.readString(1, false);
        this.freeTimes = stream.read(this.freeTimes, 2, false);
        this.price = stream.read(this.price, 3, false);
        // The template's single LotteryPrizeVO tells the decoder which element type to build for
        // the list at tag 4.
        this.prizes = (ArrayList)stream.read((Object)cache_prizes, 4, false);
        this.countDown = stream.read(this.countDown, 5, false);
        this.maxFreeTimes = stream.read(this.maxFreeTimes, 7, false);
        this.todayFreeTimes = stream.read(this.todayFreeTimes, 8, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lotteryId, "lotteryId");
        displayer.display(this.name, "name");
        displayer.display(this.freeTimes, "freeTimes");
        displayer.display(this.price, "price");
        displayer.display(this.prizes, "prizes");
        displayer.display(this.countDown, "countDown");
        displayer.display(this.maxFreeTimes, "maxFreeTimes");
        displayer.display(this.todayFreeTimes, "todayFreeTimes");
    }

    public String className() {
        return "hcg.LotteryInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LotteryInfoRsp";
    }
}
