/*
 * Struct of one name and one double, written as name at tag 0 and value at tag 1; writeTo,
 * readFrom and display all follow that tag order, and equals and hashCode cover both members.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A named number of a metric.
 */
public final class Field extends JceStruct implements Cloneable {

    public String sName = "";
    public double fValue = 0d;

    public Field() {
    }

    /**
     * Stores the name as given, null included.
     */
    public Field(String sName, double fValue) {
        this.sName = sName;
        this.fValue = fValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Field t = (Field) o;
        return JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.fValue, t.fValue);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.fValue)});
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
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        // The double is primitive, so it is always written, 0.0 included; only a null name is left
        // out.
        _os.write(this.fValue, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sName = _is.readString(0, false);
        // Passing the current fValue as default means an absent tag keeps whatever value this
        // object held, while an absent name becomes null.
        this.fValue = _is.read(this.fValue, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sName, "sName");
        _ds.display(this.fValue, "fValue");
    }

    public String className() {
        return "jce.Field";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.Field";
    }
}
