/*
 * Struct for one multi-value metric report: a name, a timestamp, a dimension list, a list of named
 * numbers and a second dimension list, at tags 0 to 4. writeTo always writes the timestamp and
 * leaves out any null name or list. readFrom reads the tags in ascending order and relies on
 * static one-element sample lists to tell the stream to build Dimension and Field elements.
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
 * A metric with several named numbers (fields) and its dimensions.
 */
public final class MetricDetail extends JceStruct implements Cloneable {

    public String sMetricName = "";
    public long iTS = 0L;
    public ArrayList<Dimension> vDimension = null;
    /**
     * List of Field entries, each a name and a double; null means none and is not written.
     */
    public ArrayList<Field> vFiled = null;
    /**
     * Kept apart from vDimension: it is written and read at its own tag 4, and equality compares
     * the two lists separately.
     */
    public ArrayList<Dimension> vExtraDimension = null;

    public MetricDetail() {
    }

    /**
     * Stores the three lists by reference, not copies, so later changes by the caller show up
     * here.
     */
    public MetricDetail(String sMetricName, long iTS, ArrayList<Dimension> vDimension, ArrayList<Field> vFiled, ArrayList<Dimension> vExtraDimension) {
        this.sMetricName = sMetricName;
        this.iTS = iTS;
        this.vDimension = vDimension;
        this.vFiled = vFiled;
        this.vExtraDimension = vExtraDimension;
    }

    /**
     * Returns the stored list itself; changes to it change this detail.
     */
    public ArrayList<Dimension> getVDimension() {
        return vDimension;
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
        MetricDetail t = (MetricDetail) o;
        return JceUtil.equals(this.sMetricName, t.sMetricName)
                && JceUtil.equals(this.iTS, t.iTS)
                && JceUtil.equals(this.vDimension, t.vDimension)
                && JceUtil.equals(this.vFiled, t.vFiled)
                && JceUtil.equals(this.vExtraDimension, t.vExtraDimension);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMetricName), JceUtil.hashCode(this.iTS), JceUtil.hashCode(this.vDimension), JceUtil.hashCode(this.vFiled), JceUtil.hashCode(this.vExtraDimension)});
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
        _os.write(this.iTS, 1);
        if (null != this.vDimension) {
            _os.write(this.vDimension, 2);
        }
        if (null != this.vFiled) {
            _os.write(this.vFiled, 3);
        }
        if (null != this.vExtraDimension) {
            _os.write(this.vExtraDimension, 4);
        }
    }

    /**
     * Shared samples for readFrom; reads never fill them, but each must keep its one element for
     * non-empty lists to decode.
     */
    static ArrayList<Dimension> cache_vDimension;
    static ArrayList<Field> cache_vFiled;
    static ArrayList<Dimension> cache_vExtraDimension;

    static {
        cache_vDimension = new ArrayList<Dimension>();
        cache_vDimension.add(new Dimension());
        cache_vFiled = new ArrayList<Field>();
        cache_vFiled.add(new Field());
        cache_vExtraDimension = new ArrayList<Dimension>();
        cache_vExtraDimension.add(new Dimension());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        this.sMetricName = _is.readString(0, false);
        // An absent timestamp keeps the current iTS; an absent name or list becomes null.
        this.iTS = _is.read(this.iTS, 1, false);
        this.vDimension = (ArrayList<Dimension>) _is.read((Object) cache_vDimension, 2, false);
        this.vFiled = (ArrayList<Field>) _is.read((Object) cache_vFiled, 3, false);
        // Each list comes back as a new collection built from the sample's class, even when it is
        // empty.
        this.vExtraDimension = (ArrayList<Dimension>) _is.read((Object) cache_vExtraDimension, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMetricName, "sMetricName");
        _ds.display(this.iTS, "iTS");
        _ds.display(this.vDimension, "vDimension");
        _ds.display(this.vFiled, "vFiled");
        _ds.display(this.vExtraDimension, "vExtraDimension");
    }

    public String className() {
        return "jce.MetricDetail";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.MetricDetail";
    }
}
