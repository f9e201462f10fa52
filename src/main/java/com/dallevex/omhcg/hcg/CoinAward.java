/*
 * Pairs a leaderboard rank with a coin amount as two long fields in a JCE struct on tags 0 and 1.
 * writeTo, readFrom and display all handle the two fields in that order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 功能 金币排行榜奖励
 */
public final class CoinAward extends JceStruct implements Cloneable {

    /**
     * 排行榜名次
     */
    public long rank = 0L;

    /**
     * 奖励金币数量
     */
    public long amount = 0L;

    public CoinAward() {
    }

    /**
     * Takes both values as given, with no check that rank or amount is positive.
     */
    public CoinAward(long rank, long amount) {
        this.rank = rank;
        this.amount = amount;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        CoinAward t = (CoinAward) o;
        // Two awards are equal when both rank and amount match; JceUtil.equals compares the longs
        // by value.
        return (JceUtil.equals(rank, t.rank) && JceUtil.equals(amount, t.amount));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Both longs are always written, so a default award still writes 0 under tags 0 and 1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(rank, 0);
        _os.write(amount, 1);
    }

    /**
     * Passing the current field value gives the stream the long type for each tag; the tag numbers
     * must match writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.rank = _is.read(this.rank, 0, false);
        this.amount = _is.read(this.amount, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(rank, "rank");
        _ds.display(amount, "amount");
    }

    public String className() {
        return "hcg.CoinAward";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CoinAward";
    }
}
