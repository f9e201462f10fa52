/*
 * Two-string struct holding one name/value pair and converting it to and from the tagged binary
 * format. writeTo emits the name at tag 0 and the value at tag 1, readFrom asks for them in that
 * ascending order, and display prints both; equality and hashing use both strings.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A named value that a metric is grouped by.
 */
public final class Dimension extends JceStruct implements Cloneable {

    public String sName = "";
    public String sValue = "";

    public Dimension() {
    }

    public Dimension(String sName, String sValue) {
        this.sName = sName;
        this.sValue = sValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Dimension t = (Dimension) o;
        return JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.sValue, t.sValue);
    }

    @Override
    public int hashCode() {
        // Hashes the two member hashes together in order, over the same members equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sValue)});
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
        // A null member is left out of the output, and on reading it comes back as null again,
        // since readString gives null for an absent tag.
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        if (null != this.sValue) {
            _os.write(this.sValue, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order because the stream only moves forward and stops at the
        // first higher tag.
        this.sName = _is.readString(0, false);
        this.sValue = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sName, "sName");
        _ds.display(this.sValue, "sValue");
    }

    public String className() {
        return "jce.Dimension";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.Dimension";
    }
}
