/*
 * Holds a reply made of a required response header (JCE tag 0) and optional login data (tag 1),
 * with writeTo and readFrom using the same tags. The two static cache fields are templates shared
 * by every instance for decoding the nested structs. The AppLoginData template is created on the
 * first decode.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ThirdBindMobileResp extends JceStruct implements Cloneable{
    public ResponseHeader header;
    public AppLoginData loginData;


    /**
     * Both fields start null, and writeTo skips loginData until it is set.
     */
    public ThirdBindMobileResp() {
        header = null;
        loginData = null;
    }

    public ThirdBindMobileResp(ResponseHeader header, AppLoginData loginData) {
        this.header = header;
        this.loginData = loginData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ThirdBindMobileResp that = (ThirdBindMobileResp) o;

        if (!JceUtil.equals(header, that.header)) return false;
        if (!JceUtil.equals(loginData, that.loginData)) return false;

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
        _os.write(header, 0);
        if (null != loginData) {
            _os.write(loginData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        header = _is.read(cache_header, 0, true);
        if (null == cache_loginData) {
            cache_loginData = new AppLoginData();
        }
        // Tag 1 is optional, so a reply carrying only a header still decodes.
        loginData = _is.read(cache_loginData, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(loginData, "loginData");
    }

    public String className() {
        return "wup.ThirdBindMobileResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.ThirdBindMobileResp";
    }

    static ResponseHeader cache_header;
    static AppLoginData cache_loginData;
}
