/*
 * Carries one opaque byte array as JCE tag 0, so a payload can travel without this class reading
 * its layout. writeTo and readFrom must use the same tag number. The equals, hashCode and display
 * methods all cover that one field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Data answered through the pass-through channel.
 */
public final class PassThroughSendDataRsp extends JceStruct implements Cloneable {

    /**
     * Stays null until it is set or read in; while it is null, writeTo leaves tag 0 out of the
     * output.
     */
    public byte[] data = null;

    public PassThroughSendDataRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PassThroughSendDataRsp t = (PassThroughSendDataRsp) o;
        return JceUtil.equals(this.data, t.data);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element h gives 31 + h, so arrays with equal content give equal
        // hashes, in line with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.data)});
    }

    @Override
    public Object clone() {
        try {
            // This method does not copy the array, so a clone and its original share the same
            // bytes.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.data) {
            _os.write(this.data, 0);
        }
    }

    /**
     * A byte[] prototype that tells the reader which type to decode at tag 0; all instances share
     * it, so it must not be changed.
     */
    static byte[] cache_data;

    static {
        cache_data = new byte[]{0};
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag is not required, so a stream without tag 0 does not fail here.
        this.data = (byte[]) _is.read((Object) cache_data, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.data, "data");
    }

    public String className() {
        return "hcg.PassThroughSendDataRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PassThroughSendDataRsp";
    }
}
