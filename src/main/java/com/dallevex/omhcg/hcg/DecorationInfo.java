/*
 * Protocol struct pairing an int view type (tag 0) with an opaque byte array (tag 1). The array is
 * written only when it is not null and is read back through the one-byte cache_vData prototype.
 * equals, hashCode and display cover both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A decoration of a message: its view type (EDecorationViewType) and data.
 */
public final class DecorationInfo extends JceStruct implements Cloneable {

    public int iViewType = 0;
    /**
     * Raw bytes whose layout is not interpreted here; null until set or read.
     */
    public byte[] vData = null;

    public DecorationInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DecorationInfo t = (DecorationInfo) o;
        return JceUtil.equals(this.iViewType, t.iViewType)
                && JceUtil.equals(this.vData, t.vData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iViewType), JceUtil.hashCode(this.vData)});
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
        _os.write(this.iViewType, 0);
        if (null != this.vData) {
            _os.write(this.vData, 1);
        }
    }

    /**
     * Prototype array created once and shared by all readFrom calls on this class, telling the
     * stream which type to read at tag 1.
     */
    static byte[] cache_vData;

    static {
        cache_vData = new byte[]{0};
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iViewType = _is.read(this.iViewType, 0, false);
        // The (Object) cast selects the stream's Object read overload for the prototype, and the
        // result is cast back to byte[].
        this.vData = (byte[]) _is.read((Object) cache_vData, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iViewType, "iViewType");
        _ds.display(this.vData, "vData");
    }

    public String className() {
        return "hcg.DecorationInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.DecorationInfo";
    }
}
