/*
 * Models the reply to a sub-user registration: a response header, the new sub-user id and a
 * session data string. These are exchanged in the JCE tagged binary format through writeTo and
 * readFrom and rendered as text by display. Only the header under tag 0 is required when decoding;
 * tags 1 and 2 may be missing.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppSubUserRegisterResp extends JceStruct implements Cloneable {

    public ResponseHeader header = null;
    /**
     * Written on every call to writeTo but read back as optional, with the current value passed in
     * as the fallback for a missing tag 1.
     */
    public long subUid = 0L;
    public String sessionData = "";

    public AppSubUserRegisterResp() {

    }

    public AppSubUserRegisterResp(ResponseHeader header, long subUid, String sessionData) {
        this.header = header;
        this.subUid = subUid;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        AppSubUserRegisterResp other = (AppSubUserRegisterResp) obj;
        // Equality needs the same runtime class and equal header, subUid and sessionData under
        // JceUtil.equals.
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.subUid, other.subUid) && JceUtil.equals((Object) this.sessionData, (Object) other.sessionData)) {
            return true;
        } else
            return false;
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        _os.write(this.subUid, 1);
        // A null sessionData is simply omitted, and the reader treats tag 2 as optional.
        if (null != this.sessionData) {
            _os.write(this.sessionData, 2);
        }
    }

    /**
     * Header sample built on first decode and shared by all instances for reading tag 0.
     */
    static ResponseHeader cache_header;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        this.header = _is.read(cache_header, 0, true);
        this.subUid = _is.read(this.subUid, 1, false);
        this.sessionData = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.subUid, "subUid");
        _ds.display(this.sessionData, "sessionData");
    }

    public String className() {
        return "wup.AppSubUserRegisterResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppSubUserRegisterResp";
    }

}
