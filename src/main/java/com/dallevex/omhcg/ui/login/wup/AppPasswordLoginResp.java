/*
 * Models the reply to a password login: a response header under tag 0 and optional login data
 * under tag 1. writeTo and readFrom convert it to and from the JCE tagged binary format, and
 * display renders both fields as indented text. readFrom requires the header but accepts a stream
 * without the login data.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppPasswordLoginResp extends JceStruct implements Cloneable {

    public ResponseHeader header = null;
    /**
     * May be null; writeTo then leaves tag 1 out of the stream.
     */
    public AppLoginData loginData = null;

    public AppPasswordLoginResp() {

    }

    public AppPasswordLoginResp(ResponseHeader header, AppLoginData loginData) {
        this.header = header;
        this.loginData = loginData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        AppPasswordLoginResp other = (AppPasswordLoginResp) obj;
        // Equal only for the same runtime class with matching header and login data under
        // JceUtil.equals.
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.loginData, other.loginData)) {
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
        if (null != this.loginData) {
            _os.write(this.loginData, 1);
        }
    }

    /**
     * Type samples for tags 0 and 1, created on first decode and shared by every instance for each
     * later readFrom.
     */
    static ResponseHeader cache_header;

    static AppLoginData cache_loginData;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        this.header = _is.read(cache_header, 0, true);
        if (null == cache_loginData) {
            cache_loginData = new AppLoginData();
        }
        // Read as optional, so the reply still decodes when tag 1 is absent.
        this.loginData = _is.read(cache_loginData, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
    }

    public String className() {
        return "wup.AppPasswordLoginResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppPasswordLoginResp";
    }

}
