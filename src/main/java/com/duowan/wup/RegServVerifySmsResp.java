/*
 * Holds an SMS verification response made of a ResponseHeader at tag 0 and the string sessiondData
 * at tag 1. The header is always written and is read as required. sessiondData is written only
 * when non-null and is read as optional. The static cache_header is created on the first readFrom
 * and is shared by all instances as the prototype for decoding the header.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RegServVerifySmsResp extends JceStruct implements Cloneable {
    static ResponseHeader cache_header;

    /**
     * 响应包头
     */
    public ResponseHeader header = null;

    /**
     * 会话数据，非必选
     */
    public String sessiondData = "";

    public RegServVerifySmsResp() {
    }

    /**
     * Keeps both arguments as given; a null sessiondData is left out by writeTo, while a null
     * header is still passed to the stream at tag 0.
     */
    public RegServVerifySmsResp(ResponseHeader header, String sessiondData) {
        this.header = header;
        this.sessiondData = sessiondData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        RegServVerifySmsResp t = (RegServVerifySmsResp) obj;
        // Two responses are equal when both header and sessiondData compare equal through
        // JceUtil.equals.
        return (JceUtil.equals(header, t.header) && JceUtil.equals((Object) sessiondData, (Object) t.sessiondData));
    }

    /**
     * Prints a stack trace on every call and returns 0 for all instances.
     */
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
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(header, 0);
        if (null != sessiondData) {
            _os.write(sessiondData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        header = _is.read(cache_header, 0, true);

        // Overwrites sessiondData with whatever readString returns for tag 1.
        sessiondData = _is.readString(1, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(sessiondData, "sessiondData");
    }

}
