/*
 * Two int values, a count and a period code, written to and read from the Jce tagged form under
 * tags 0 and 1. Both are primitives, so writeTo always emits both tags, even when a value is 0,
 * and readFrom falls back to the current values for missing tags.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PurchaseLimit extends JceStruct implements Cloneable {

    /**
     * 限购次数
     */
    public int times = 0;
    /**
     * 限购周期
     */
    public int limitPeriod = 0;

    public PurchaseLimit() {
    }

    /**
     * Takes the count and the period code as given; no range check is made.
     */
    public PurchaseLimit(int times, int limitPeriod) {
        this.times = times;
        this.limitPeriod = limitPeriod;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getLimitPeriod() {
        return limitPeriod;
    }

    public void setLimitPeriod(int limitPeriod) {
        this.limitPeriod = limitPeriod;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false; otherwise both ints must match through JceUtil.equals.
        if (o == null) {
            return false;
        }
        PurchaseLimit t = (PurchaseLimit) o;
        return (JceUtil.equals(times, t.times))
                && (JceUtil.equals(limitPeriod, t.limitPeriod));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0; the caught exception only serves to print a stack trace.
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
            // Only primitives are held, so the shallow copy from Object.clone is fully independent
            // of the source.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(times, 0);
        _os.write(limitPeriod, 1);
    }

    static int limitPeriodCache;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the default, so a stream without tag 1
        // leaves limitPeriod unchanged.
        this.times = _is.read(this.times, 0, false);
        this.limitPeriod = _is.read(this.limitPeriod, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends times and limitPeriod, labelled, at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(times, "times");
        _ds.display(limitPeriod, "limitPeriod");
    }

    public String className() {
        return "hcg.PurchaseLimit";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PurchaseLimit";
    }
}
