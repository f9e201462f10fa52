/*
 * Encodes and decodes a reply made of a required response header at JCE tag 0 and optional session
 * data at tag 1. readFrom mirrors writeTo tag for tag. The static cache_header is the shared
 * template used to decode the nested header.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SmsChangePasswordResp extends JceStruct implements Cloneable{
    public ResponseHeader header;
    public String sessionData;


    /**
     * sessionData starts empty rather than null, so writeTo emits tag 1 for a fresh instance.
     */
    public SmsChangePasswordResp() {
        header = null;
        sessionData = "";
    }

    public SmsChangePasswordResp(ResponseHeader header, String sessionData) {
        this.header = header;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmsChangePasswordResp that = (SmsChangePasswordResp) o;

        if (!JceUtil.equals(header, that.header)) return false;
        if (!JceUtil.equals(sessionData, that.sessionData)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which keeps equal instances hashing equal; each call also
        // prints a stack trace from the exception thrown and caught here.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null only if super.clone throws CloneNotSupportedException, because the
            // catch discards it.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written without a guard because readFrom requires tag 0.
        _os.write(header, 0);
        if (null != sessionData) {
            _os.write(sessionData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        header = _is.read(cache_header, 0, true);
        // Optional, so a reply without tag 1 still decodes.
        sessionData = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(sessionData, "sessionData");
    }

    public String className() {
        return "wup.SmsChangePasswordResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.SmsChangePasswordResp";
    }

    static ResponseHeader cache_header;
}
