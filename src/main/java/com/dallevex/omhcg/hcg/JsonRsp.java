/*
 * Holds one byte array at tag 0 of a JCE struct. writeTo emits the array only when it is non-null.
 * readFrom decodes it through the Object overload of read, using a static array to name the type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Answer of a call made by JSON: the gzipped response text.
 */
public final class JsonRsp extends JceStruct implements Cloneable {

    public byte[] responseBody = null;

    public JsonRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JsonRsp t = (JsonRsp) o;
        return JceUtil.equals(this.responseBody, t.responseBody);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.responseBody)});
    }

    /**
     * A shallow copy: the clone and the original point at the same byte array.
     */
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
        // A null body is left out entirely, so tag 0 is absent rather than encoded as an empty
        // array.
        if (null != this.responseBody) {
            _os.write(this.responseBody, 0);
        }
    }

    /**
     * A one-byte array passed to read only to mark tag 0 as a byte array; built once at class
     * load.
     */
    static byte[] cache_responseBody;

    static {
        cache_responseBody = new byte[]{0};
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The Object overload returns Object, so the result is cast back to byte[].
        this.responseBody = (byte[]) _is.read((Object) cache_responseBody, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.responseBody, "responseBody");
    }

    public String className() {
        return "hcg.JsonRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.JsonRsp";
    }
}
