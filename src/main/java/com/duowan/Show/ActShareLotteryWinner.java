/*
 * Describes one lottery winner, with a user id, a nickname and an ActShareLotteryPrize, and
 * serializes them under JCE tags 0, 1 and 2; it is the element type of the winner list in
 * ActShareLotterySummaryRsp. writeTo always writes the id but skips a null nickname or prize.
 * readFrom reads the prize against a static ActShareLotteryPrize shared by every winner.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ActShareLotteryWinner extends JceStruct implements Cloneable {

    // 中奖用户ID
    public long lUid;

    // 中奖用户Nick
    public String sNickName;

    // 奖励
    public ActShareLotteryPrize tActShareLotteryPrize;

    /**
     * The nickname starts as an empty string and the prize as null, so a default winner writes
     * tags 0 and 1 but no tag 2.
     */
    public ActShareLotteryWinner() {
        this.lUid = 0;
        setLUid(this.lUid);
        this.sNickName = "";
        setSNickName(this.sNickName);
        this.tActShareLotteryPrize = null;
        setTActShareLotteryPrize(this.tActShareLotteryPrize);
    }

    public ActShareLotteryWinner(long lUid, String sNickName, ActShareLotteryPrize tActShareLotteryPrize) {
        setLUid(lUid);
        setSNickName(sNickName);
        setTActShareLotteryPrize(tActShareLotteryPrize);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public ActShareLotteryPrize getTActShareLotteryPrize() {
        return this.tActShareLotteryPrize;
    }

    public void setTActShareLotteryPrize(ActShareLotteryPrize tActShareLotteryPrize) {
        this.tActShareLotteryPrize = tActShareLotteryPrize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || this.getClass() != obj.getClass()) {
            return false;
        }
        ActShareLotteryWinner tLotteryWinner = (ActShareLotteryWinner) obj;
        // Equality covers all three fields: the id by value, the nickname as an Object and the
        // prize through JceUtil.equals.
        return JceUtil.equals(this.lUid, tLotteryWinner.lUid) && JceUtil.equals((Object) this.sNickName, (Object) tLotteryWinner.sNickName) && JceUtil.equals(this.tActShareLotteryPrize, tLotteryWinner.tActShareLotteryPrize);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy, so the clone and the original share the same prize object.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // Only null is skipped; an empty nickname is still written under tag 1.
        if (null != this.sNickName) {
            _os.write(this.sNickName, 1);
        }
        // A null prize is left out, so readers see no tag 2 for this winner.
        if (null != this.tActShareLotteryPrize) {
            _os.write(this.tActShareLotteryPrize, 2);
        }
    }

    /**
     * Built on the first readFrom of any winner and reused by all later reads as the struct type
     * for tag 2.
     */
    static ActShareLotteryPrize cache_tActShareLotteryPrize;

    @Override
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        setLUid(this.lUid);
        // Unlike the numeric reads, no current value is passed, so the nickname comes only from
        // what readString returns for tag 1.
        this.sNickName = _is.readString(1, false);
        setSNickName(this.sNickName);
        if (null == cache_tActShareLotteryPrize) {
            cache_tActShareLotteryPrize = new ActShareLotteryPrize();
        }
        this.tActShareLotteryPrize = _is.read(cache_tActShareLotteryPrize, 2, false);
        setTActShareLotteryPrize(this.tActShareLotteryPrize);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.tActShareLotteryPrize, "tActShareLotteryPrize");
    }

    public String className() {
        return "Show.ActShareLotteryWinner";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActShareLotteryWinner";
    }
}
