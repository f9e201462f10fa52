/*
 * Holds one lottery draw response as a JCE struct of ten public fields. writeTo encodes each field
 * under a fixed numeric tag and readFrom decodes it from that same tag, so the two methods must
 * keep matching tag numbers. The prizeGoods field is a nested list of LotteryPrizeGoods structs,
 * and readFrom uses the static cache_prizeGoods list to decode it. display prints the fields in
 * tag order for logging. The getters and setters give bean-style access to the same public fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LotteryDrawRsp extends JceStruct implements Cloneable {
    /**
     * Template list holding one default LotteryPrizeGoods, added by the static block below.
     * readFrom hands it to the stream as the sample for tag 5, and its element tells the decoder
     * which struct type to build. It is static, so every instance shares it.
     */
    static ArrayList<LotteryPrizeGoods> cache_prizeGoods = new ArrayList<LotteryPrizeGoods>();
    public int lotteryId = 0;
    /**
     * Defaults to true, unlike the other fields, which start at zero or null. readFrom passes the
     * current value as the fallback for tag 1, so a stream without tag 1 leaves a fresh instance
     * with win still true.
     */
    public boolean win = true;
    public int prizePoolId = 0;
    public int prizePoolResId = 0;
    /**
     * Starts as null. writeTo omits tag 5 entirely while it stays null.
     */
    public ArrayList<LotteryPrizeGoods> prizeGoods = null;
    public int freeTimes = 0;
    public long balance = 0L;
    public int countDown = 0;
    public int maxFreeTimes = 0;
    public int todayFreeTimes = 0;

    static {
        LotteryPrizeGoods goods = new LotteryPrizeGoods();
        cache_prizeGoods.add(goods);
    }

    public LotteryDrawRsp() {
    }

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list
     * show up in this response and in what writeTo encodes.
     */
    public LotteryDrawRsp(int lotteryId, boolean win, int prizePoolId, int prizePoolResId, ArrayList<LotteryPrizeGoods> prizeGoods, int freeTimes, long balance, int countDown, int maxFreeTimes, int todayFreeTimes) {
        this.lotteryId = lotteryId;
        this.win = win;
        this.prizePoolId = prizePoolId;
        this.prizePoolResId = prizePoolResId;
        this.prizeGoods = prizeGoods;
        this.freeTimes = freeTimes;
        this.balance = balance;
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

    public boolean getWin() {
        return this.win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public int getPrizePoolId() {
        return this.prizePoolId;
    }

    public void setPrizePoolId(int prizePoolId) {
        this.prizePoolId = prizePoolId;
    }

    public int getPrizePoolResId() {
        return this.prizePoolResId;
    }

    public void setPrizePoolResId(int prizePoolResId) {
        this.prizePoolResId = prizePoolResId;
    }

    public ArrayList<LotteryPrizeGoods> getPrizeGoods() {
        return this.prizeGoods;
    }

    public void setPrizeGoods(ArrayList<LotteryPrizeGoods> prizeGoods) {
        this.prizeGoods = prizeGoods;
    }

    public int getFreeTimes() {
        return this.freeTimes;
    }

    public void setFreeTimes(int freeTimes) {
        this.freeTimes = freeTimes;
    }

    public long getBalance() {
        return this.balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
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
            LotteryDrawRsp rsp = (LotteryDrawRsp)other;
            // Compares the fields in tag order and returns false at the first mismatch. The
            // prizeGoods lists go through the Object overload of JceUtil.equals, so the
            // element-by-element comparison depends on LotteryPrizeGoods.equals.
            return !JceUtil.equals(this.lotteryId, rsp.lotteryId)?false:(!JceUtil.equals(this.win, rsp.win)?false:(!JceUtil.equals(this.prizePoolId, rsp.prizePoolId)?false:(!JceUtil.equals(this.prizePoolResId, rsp.prizePoolResId)?false:(!JceUtil.equals((Object)this.prizeGoods, (Object)rsp.prizeGoods)?false:(!JceUtil.equals(this.freeTimes, rsp.freeTimes)?false:(!JceUtil.equals(this.balance, rsp.balance)?false:(!JceUtil.equals(this.countDown, rsp.countDown)?false:(!JceUtil.equals(this.maxFreeTimes, rsp.maxFreeTimes)?false:JceUtil.equals(this.todayFreeTimes, rsp.todayFreeTimes)))))))));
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
     * super.clone makes a field-by-field copy. The copy and the original therefore share one
     * prizeGoods list, and a change to that list through either object shows in both. The class
     * implements Cloneable, so the catch branch is not expected to run.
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
        // Tags run 0, 1, then 3 through 10, and tag 2 is written and read by neither method. Any
        // new field needs an unused tag in both writeTo and readFrom.
        stream.write(this.lotteryId, 0);
        stream.write(this.win, 1);
        stream.write(this.prizePoolId, 3);
        stream.write(this.prizePoolResId, 4);
        // A null list is skipped rather than written, so a reader sees tag 5 as absent.
        if(this.prizeGoods != null) {
            stream.write(this.prizeGoods, 5);
        }

        stream.write(this.freeTimes, 6);
        stream.write(this.balance, 7);
        stream.write(this.countDown, 8);
        stream.write(this.maxFreeTimes, 9);
        stream.write(this.todayFreeTimes, 10);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Every read passes the field's current value as the fallback and marks the tag as not
        // required, so missing tags leave fields unchanged. For example, decoding a stream that
        // holds only tag 0 = 7 into a new instance gives lotteryId 7, win true and every other
        // number 0.
        this.lotteryId = stream.read(this.lotteryId, 0, false);
        this.win = stream.read(this.win, 1, false);
        this.prizePoolId = stream.read(this.prizePoolId, 3, false);
        this.prizePoolResId = stream.read(this.prizePoolResId, 4, false);
        // The cached template list fixes the element type for the decoded list. The result is cast
        // to a raw ArrayList and assigned without further type checks.
        this.prizeGoods = (ArrayList)stream.read((Object)cache_prizeGoods, 5, false);
        this.freeTimes = stream.read(this.freeTimes, 6, false);
        this.balance = stream.read(this.balance, 7, false);
        this.countDown = stream.read(this.countDown, 8, false);
        this.maxFreeTimes = stream.read(this.maxFreeTimes, 9, false);
        this.todayFreeTimes = stream.read(this.todayFreeTimes, 10, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // The labels passed here are the field names, independent of the tag numbers, so the
        // printed output does not show the wire tags.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lotteryId, "lotteryId");
        displayer.display(this.win, "win");
        displayer.display(this.prizePoolId, "prizePoolId");
        displayer.display(this.prizePoolResId, "prizePoolResId");
        displayer.display(this.prizeGoods, "prizeGoods");
        displayer.display(this.freeTimes, "freeTimes");
        displayer.display(this.balance, "balance");
        displayer.display(this.countDown, "countDown");
        displayer.display(this.maxFreeTimes, "maxFreeTimes");
        displayer.display(this.todayFreeTimes, "todayFreeTimes");
    }

    /**
     * Returns a short name without the com.dallevex.omhcg prefix, while fullClassName returns the
     * package-qualified name.
     */
    public String className() {
        return "hcg.LotteryDrawRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LotteryDrawRsp";
    }
}
