/*
 * Carries a TubeId and a TestMsg payload and converts them to and from the JCE tagged format, tId
 * under tag 0 and data under tag 1. writeTo and readFrom must agree on these tags. The static
 * prototypes cache_tId and cache_data are shared by all instances and serve only as the types
 * readFrom decodes into. display writes both fields with their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TTestReq extends JceStruct implements Cloneable {

    public TubeId tId = null;
    public TestMsg data = null;

    public TTestReq() {
    }

    public TTestReq(TubeId tId, TestMsg data) {
        this.tId = tId;
        this.data = data;
    }

    public TubeId getTId() {
        return tId;
    }

    public void setTId(TubeId value) {
        tId = value;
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

        TTestReq t = (TTestReq) o;
        // Equal only when both tId and data match under JceUtil.equals.
        return (JceUtil.equals(tId, t.tId)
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
        // Either field is skipped when null, so a request with neither set writes nothing to the
        // stream.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != data) {
            _os.write(data, 1);
        }
    }

    static TubeId cache_tId = new TubeId();
    static TestMsg cache_data = new TestMsg();

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are optional (false), so input lacking tag 0 or 1 decodes without error; the
        // prototypes tell the stream which struct type to build for each tag.
        tId = _is.read(cache_tId, 0, false);
        data = _is.read(cache_data, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(data, "data");
    }

    public String className() {
        return "hcg.TTestReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TTestReq";
    }
}
