/*
 * Carries a TubeId, an int result code and a TestMsg payload, and converts them to and from the
 * JCE tagged format under tags 0, 1 and 2. writeTo and readFrom use the same tag for each field,
 * so changing one without the other breaks decoding of existing data. The static prototypes are
 * shared across instances and only guide readFrom. display prints the fields in tag order with
 * their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TTestRsp extends JceStruct implements Cloneable {

    public TubeId tId = null;
    public int iResCode = 0;
    public TestMsg data = null;

    public TTestRsp() {
    }

    public TTestRsp(TubeId tId, int iResCode, TestMsg data) {
        this.tId = tId;
        this.iResCode = iResCode;
        this.data = data;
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

    public TestMsg getData() {
        return data;
    }

    public void setData(TestMsg value) {
        data = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TTestRsp t = (TTestRsp) o;
        // All three fields must match; iResCode goes through JceUtil's int comparison, the two
        // structs through its object comparison.
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(iResCode, t.iResCode)
                && JceUtil.equals(data, t.data));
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
        if (null != tId) {
            _os.write(tId, 0);
        }
        // The two structs are optional on output, but iResCode is always written, so a reply with
        // both structs null still encodes tag 1.
        _os.write(iResCode, 1);
        if (null != data) {
            _os.write(data, 2);
        }
    }

    static TubeId cache_tId = new TubeId();
    static TestMsg cache_data = new TestMsg();

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // Reads are optional; passing the current iResCode as the default means a reply without
        // tag 1 leaves the field unchanged, for example still 0 on a fresh instance.
        iResCode = _is.read(iResCode, 1, false);
        data = _is.read(cache_data, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iResCode, "iResCode");
        _ds.display(data, "data");
    }

    public String className() {
        return "hcg.TTestRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TTestRsp";
    }
}
