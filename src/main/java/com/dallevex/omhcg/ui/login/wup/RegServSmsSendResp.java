/*
 * Holds a response header and a session string, and converts them to and from the JCE tagged
 * format. writeTo and readFrom both put the header at tag 0 and the string at tag 1.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegServSmsSendResp extends JceStruct implements Cloneable {

    /**
     * Static template for reading the header. It is created on the first readFrom and shared by
     * every instance.
     */
    static ResponseHeader cache_header;
    public ResponseHeader header = null;
    public String sessiondData = "";

    public RegServSmsSendResp() {}

    /**
     * Keeps both arguments as given. A null sessiondData makes writeTo omit tag 1.
     */
    public RegServSmsSendResp(ResponseHeader header, String sessiondData) {
        this.header = header;
        this.sessiondData = sessiondData;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        RegServSmsSendResp o = (RegServSmsSendResp) obj;
        // Equal only when both header and sessiondData match through JceUtil.equals.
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
            // Shallow copy: the clone refers to the same ResponseHeader object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        // A null sessiondData is left out of the stream. readFrom treats tag 1 as optional, so
        // such a stream still decodes.
        if (null != this.sessiondData) {
            _os.write(this.sessiondData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        // Tag 0 is read as required and tag 1 as optional.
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
        return "wup.RegServSmsSendResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.RegServSmsSendResp";
    }
}
