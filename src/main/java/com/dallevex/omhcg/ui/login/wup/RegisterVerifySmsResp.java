/*
 * Holds a response header and a session string, and encodes and decodes them in the JCE tagged
 * format. Both writeTo and readFrom use tag 0 for the header and tag 1 for the string.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegisterVerifySmsResp extends JceStruct implements Cloneable {

    /**
     * Static template for the header read. It is created lazily on the first readFrom and shared
     * by all instances.
     */
    static ResponseHeader cache_header;
    public ResponseHeader header = null;
    public String sessiondData = "";

    public RegisterVerifySmsResp() {}

    /**
     * Keeps both arguments as given. A null sessiondData causes writeTo to omit tag 1.
     */
    public RegisterVerifySmsResp(ResponseHeader header, String sessiondData) {
        this.header = header;
        this.sessiondData = sessiondData;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        RegisterVerifySmsResp o = (RegisterVerifySmsResp) obj;
        // True only when header and sessiondData both match through JceUtil.equals.
        return JceUtil.equals(this.header, o.header) && JceUtil.equals(this.sessiondData, o.sessiondData);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same ResponseHeader object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        // A null sessiondData is dropped from the stream. Because readFrom reads tag 1 as
        // optional, such a stream still decodes.
        if (null != this.sessiondData) {
            _os.write(this.sessiondData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        // Tag 0 is required and tag 1 is optional.
        this.header = _is.read(cache_header, 0, true);
        this.sessiondData = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.sessiondData, "sessiondData");
    }

    public String className() {
        // Short name with the last package segment, paired with fullClassName below.
        return "wup.RegisterVerifySmsResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.RegisterVerifySmsResp";
    }
}
