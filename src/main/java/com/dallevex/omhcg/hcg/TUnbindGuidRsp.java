/*
 * Carries a TubeId and an int result code and converts them to and from the JCE tagged format, tId
 * under tag 0 and iResCode under tag 1. writeTo and readFrom must keep the same tag per field. The
 * static prototype cache_tId is shared by all instances and only tells readFrom which struct type
 * to build. display prints both fields with their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TUnbindGuidRsp extends JceStruct implements Cloneable {

    public TubeId tId = null;
    public int iResCode = 0;

    public TUnbindGuidRsp() {
    }

    public TUnbindGuidRsp(TubeId tId, int iResCode) {
        this.tId = tId;
        this.iResCode = iResCode;
    }

    public TubeId getTId() {
        return tId;
    }

    public void setTId(TubeId value) {
        tId = value;
    }

    public int getIResCode() {
        return iResCode;
    }

    public void setIResCode(int value) {
        iResCode = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TUnbindGuidRsp t = (TUnbindGuidRsp) o;
        // Both the TubeId and the result code must match for two replies to be equal.
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(iResCode, t.iResCode));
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
        // tId is written only when set, but iResCode is always written, so the smallest encoding
        // still holds tag 1.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iResCode, 1);
    }

    static TubeId cache_tId = new TubeId();

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are optional; iResCode's current value is the default, so a message without
        // tag 1 leaves it as it was, 0 on a new instance.
        tId = _is.read(cache_tId, 0, false);
        iResCode = _is.read(iResCode, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iResCode, "iResCode");
    }

    public String className() {
        return "hcg.TUnbindGuidRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TUnbindGuidRsp";
    }
}
