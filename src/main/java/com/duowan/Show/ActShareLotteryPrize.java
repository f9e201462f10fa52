/*
 * Holds one prize as two integers, an id and a count, and moves it to and from the JCE tagged
 * binary format. writeTo puts the id under tag 0 and the count under tag 1, and readFrom reads
 * those same tags back, so any change to one method's tags must be mirrored in the other. display
 * renders both fields by name for logging, and equals treats two prizes as equal when both values
 * match.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ActShareLotteryPrize extends JceStruct implements Cloneable {

    // PrizeID
    public int iPrizeId;

    // 奖品个数
    public int iPrizeCount;

    /**
     * Both fields start at 0; readFrom passes the current value as its fallback, so a fresh
     * instance reading a stream without a tag ends with 0 for it.
     */
    public ActShareLotteryPrize() {
        this.iPrizeId = 0;
        setIPrizeId(this.iPrizeId);
        this.iPrizeCount = 0;
        setIPrizeCount(this.iPrizeCount);
    }

    public ActShareLotteryPrize(int iPrizeId, int iPrizeCount) {
        setIPrizeId(iPrizeId);
        setIPrizeCount(iPrizeCount);
    }

    public int getIPrizeId() {
        return this.iPrizeId;
    }

    public void setIPrizeId(int iPrizeId) {
        this.iPrizeId = iPrizeId;
    }

    public int getIPrizeCount() {
        return this.iPrizeCount;
    }

    public void setIPrizeCount(int iPrizeCount) {
        this.iPrizeCount = iPrizeCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || this.getClass() != obj.getClass()) {
            return false;
        }
        ActShareLotteryPrize tLotteryPrize = (ActShareLotteryPrize) obj;
        return JceUtil.equals(this.iPrizeId, tLotteryPrize.iPrizeId) && JceUtil.equals(this.iPrizeCount, tLotteryPrize.iPrizeCount);
    }

    /**
     * Every instance hashes to 0; the exception is thrown and caught only so that each call prints
     * a stack trace.
     */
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
     * Makes a shallow copy through Object.clone; the null result is reached only if that call
     * throws, which it does not while the class implements Cloneable.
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
        _os.write(this.iPrizeId, 0);
        _os.write(this.iPrizeCount, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is the fallback when tag 0 is absent, and false marks the tag as
        // optional; tag 1 below follows the same rule.
        this.iPrizeId = _is.read(this.iPrizeId, 0, false);
        setIPrizeId(this.iPrizeId);
        this.iPrizeCount = _is.read(this.iPrizeCount, 1, false);
        setIPrizeCount(this.iPrizeCount);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPrizeId, "iPrizeId");
        _ds.display(this.iPrizeCount, "iPrizeCount");
    }

    public String className() {
        return "Show.ActShareLotteryPrize";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActShareLotteryPrize";
    }
}
