/*
 * Wraps one Bottle struct under JCE tag 0: writeTo nests it only when present, readFrom decodes it
 * against a static blank Bottle, and equals, hashCode and display defer to the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A bottle.
 */
public final class GetBottleRsp extends JceStruct implements Cloneable {

    /**
     * Null by default; writeTo then writes nothing, so a peer reading this struct sees tag 0
     * absent.
     */
    public Bottle bottle = null;

    public GetBottleRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBottleRsp t = (GetBottleRsp) o;
        return JceUtil.equals(this.bottle, t.bottle);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bottle)});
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
        if (null != this.bottle) {
            _os.write(this.bottle, 0);
        }
    }

    /**
     * A shared blank Bottle passed to the stream call in readFrom so it knows which struct to
     * decode.
     */
    static Bottle cache_bottle;

    static {
        cache_bottle = new Bottle();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Required is false, so a message without tag 0 is accepted rather than rejected.
        this.bottle = _is.read(cache_bottle, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bottle, "bottle");
    }

    public String className() {
        return "hcg.GetBottleRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetBottleRsp";
    }
}
