/*
 * Wraps a single TubeId and converts it to and from the JCE tagged format under tag 0. writeTo
 * omits the field when null, readFrom reads it back optionally using the shared static prototype
 * cache_tId as the type to decode, and display prints it with its name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TUnbindGuidReq extends JceStruct implements Cloneable {

    public TubeId tId = null;

    public TUnbindGuidReq() {
    }

    public TUnbindGuidReq(TubeId tId) {
        this.tId = tId;
    }

    public TubeId getTId() {
        return tId;
    }

    public void setTId(TubeId value) {
        tId = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TUnbindGuidReq t = (TUnbindGuidReq) o;
        // Equality rests on tId alone.
        return (JceUtil.equals(tId, t.tId));
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With tId null nothing is written, so the encoded form is empty.
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    static TubeId cache_tId = new TubeId();

    @Override
    public void readFrom(JceInputStream _is) {
        // The read is optional, so an empty message decodes without error.
        tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public String className() {
        return "hcg.TUnbindGuidReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TUnbindGuidReq";
    }
}
