/*
 * Holds the reply to a credential login as a JCE struct: a ResponseHeader at tag 0 and
 * AppLoginData at tag 1. writeTo always emits the header and emits the login data only when it is
 * set. readFrom creates the two static prototypes on first use, reads the header as required and
 * the login data as optional, in the same tag order.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppCredentialLoginResp extends JceStruct implements Cloneable {
    static ResponseHeader cache_header;
    static AppLoginData cache_loginData;

    public ResponseHeader header = null;
    public AppLoginData loginData = null;

    public AppCredentialLoginResp() {
    }

    public AppCredentialLoginResp(ResponseHeader header, AppLoginData loginData) {
        this.header = header;
        this.loginData = loginData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            AppCredentialLoginResp other = (AppCredentialLoginResp) obj;
            // Equal only when both header and loginData match; a header mismatch returns false
            // before loginData is compared.
            return !JceUtil.equals(this.header, other.header) ? false : JceUtil.equals(this.loginData, other.loginData);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Always returns 0 after printing a stack trace, so all instances share one hash code.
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The header is written unconditionally because readFrom requires tag 0.
        _os.write(this.header, 0);
        if (null != this.loginData) {
            _os.write(this.loginData, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Prototypes are created once on the first decode and then shared by every instance.
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }

        this.header = _is.read(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }

        // Tag 1 is optional, so a reply may decode without login data.
        this.loginData = _is.read(cache_loginData, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The casts pick the JceStruct overload of display for both nested structs.
        _ds.display((JceStruct) this.header, "header");
        _ds.display((JceStruct) this.loginData, "loginData");
    }

    public String className() {
        return "wup.AppCredentialLoginResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppCredentialLoginResp";
    }
}
