/*
 * Struct of a running sum and a sample count, both primitives, written at tags 0 and 1 and read
 * back in that order; equals and hashCode use both.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Sum and sample count of a metric.
 */
public final class StatsSet extends JceStruct implements Cloneable {

    public double fSum = 0d;
    /**
     * A long, so counts beyond int range still fit.
     */
    public long lSampleCnt = 0L;

    public StatsSet() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StatsSet t = (StatsSet) o;
        return JceUtil.equals(this.fSum, t.fSum)
                && JceUtil.equals(this.lSampleCnt, t.lSampleCnt);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.fSum), JceUtil.hashCode(this.lSampleCnt)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both members are always written, so zero values still appear in the output.
        _os.write(this.fSum, 0);
        _os.write(this.lSampleCnt, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current values are passed as defaults, so absent tags leave them unchanged. The
        // count may arrive as any integral type up to long, or as the zero type, and is widened,
        // e.g. a byte 5 becomes 5L.
        this.fSum = _is.read(this.fSum, 0, false);
        this.lSampleCnt = _is.read(this.lSampleCnt, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.fSum, "fSum");
        _ds.display(this.lSampleCnt, "lSampleCnt");
    }

    public String className() {
        return "jce.StatsSet";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.StatsSet";
    }
}
