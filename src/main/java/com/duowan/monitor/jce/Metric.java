/*
 * Struct for one reported value of a metric, with its unit code, timestamp, success flag, return
 * code, optional dimension list and optional sum/count pair, written at tags 0 to 7 in member
 * order. writeTo always writes the five primitive members and skips the name, list and StatsSet
 * when null. readFrom reads the tags back in ascending order and uses static sample objects so the
 * stream knows which element and struct types to build.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.ArrayList;

/**
 * One value of a metric with its unit (EUnit), time, result, dimensions and stats.
 */
public final class Metric extends JceStruct implements Cloneable {

    public String sMetricName = "";
    public double fValue = 0d;
    /**
     * Holds an EUnit code such as EUnit._MILLISECONDS, not the EUnit object.
     */
    public int eUnit = 0;
    public long iTS = 0L;
    public int iSuccess = 0;
    public int iRetCode = 0;
    /**
     * Null until set; a null list is not written at all and reads back as null.
     */
    public ArrayList<Dimension> vDimension = null;
    public StatsSet tStatsSet = null;

    public Metric() {
    }

    public void setVDimension(ArrayList<Dimension> vDimension) {
        this.vDimension = vDimension;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Metric t = (Metric) o;
        return JceUtil.equals(this.sMetricName, t.sMetricName)
                && JceUtil.equals(this.fValue, t.fValue)
                && JceUtil.equals(this.eUnit, t.eUnit)
                && JceUtil.equals(this.iTS, t.iTS)
                && JceUtil.equals(this.iSuccess, t.iSuccess)
                && JceUtil.equals(this.iRetCode, t.iRetCode)
                && JceUtil.equals(this.vDimension, t.vDimension)
                && JceUtil.equals(this.tStatsSet, t.tStatsSet);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMetricName), JceUtil.hashCode(this.fValue), JceUtil.hashCode(this.eUnit), JceUtil.hashCode(this.iTS), JceUtil.hashCode(this.iSuccess), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.vDimension), JceUtil.hashCode(this.tStatsSet)});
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
        if (null != this.sMetricName) {
            _os.write(this.sMetricName, 0);
        }
        _os.write(this.fValue, 1);
        _os.write(this.eUnit, 2);
        _os.write(this.iTS, 3);
        _os.write(this.iSuccess, 4);
        _os.write(this.iRetCode, 5);
        if (null != this.vDimension) {
            _os.write(this.vDimension, 6);
        }
        if (null != this.tStatsSet) {
            _os.write(this.tStatsSet, 7);
        }
    }

    /**
     * Type samples for readFrom, shared by all instances: the stream reads each list element as
     * the class of the first sample element and builds a fresh StatsSet, never filling the
     * samples.
     */
    static ArrayList<Dimension> cache_vDimension;
    static StatsSet cache_tStatsSet;

    static {
        cache_vDimension = new ArrayList<Dimension>();
        // The list must keep an element: with an empty sample, a non-empty incoming list throws
        // JceDecodeException.
        cache_vDimension.add(new Dimension());
        cache_tStatsSet = new StatsSet();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        this.sMetricName = _is.readString(0, false);
        this.fValue = _is.read(this.fValue, 1, false);
        // Absent numeric tags keep the current member values, while an absent name, list or
        // StatsSet becomes null.
        this.eUnit = _is.read(this.eUnit, 2, false);
        this.iTS = _is.read(this.iTS, 3, false);
        this.iSuccess = _is.read(this.iSuccess, 4, false);
        this.iRetCode = _is.read(this.iRetCode, 5, false);
        // The cast only fixes the static type; the result is a new collection of the sample's
        // class holding new Dimension objects.
        this.vDimension = (ArrayList<Dimension>) _is.read((Object) cache_vDimension, 6, false);
        this.tStatsSet = _is.read(cache_tStatsSet, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMetricName, "sMetricName");
        _ds.display(this.fValue, "fValue");
        _ds.display(this.eUnit, "eUnit");
        _ds.display(this.iTS, "iTS");
        _ds.display(this.iSuccess, "iSuccess");
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.vDimension, "vDimension");
        _ds.display(this.tStatsSet, "tStatsSet");
    }

    public String className() {
        return "jce.Metric";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.Metric";
    }
}
