/*
 * Holds the reply to a guest login as a Jce struct: a response header under tag 0 and optional
 * login data under tag 1. writeTo and readFrom must agree on these tags and on which field is
 * required, because a peer decodes by tag rather than by position. readFrom decodes through static
 * template instances that are created once and then shared by every GuestLoginResp. display prints
 * both fields for debugging.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
* 游客登录应答结构体
*/
public final class GuestLoginResp extends JceStruct implements Cloneable {

    /**
     * Template passed to the stream so it knows which struct type to decode under tag 0; it is
     * created lazily on the first readFrom and reused by all later calls on any instance.
     */
    static ResponseHeader cache_header;
    public ResponseHeader header = null;

    static AppLoginData cache_loginData;
    public AppLoginData loginData = null;



    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public AppLoginData getLoginData() {
        return this.loginData;
    }

    public void setLoginData(AppLoginData loginData) {
        this.loginData = loginData;
    }

    /**
     * Each setter gets the field's own initial value, so both fields stay null; a fresh instance
     * has to be filled by the setters or by readFrom before it carries data.
     */
    public GuestLoginResp() {
        this.setHeader(this.header);
        this.setLoginData(this.loginData);
    }

    public GuestLoginResp(ResponseHeader header, AppLoginData loginData) {
        this.setHeader(header);
        this.setLoginData(loginData);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        GuestLoginResp that = (GuestLoginResp) o;

        // Equality compares only header and loginData, each through JceUtil.equals.
        return JceUtil.equals(this.header, that.header)
                && JceUtil.equals(this.loginData, that.loginData);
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
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {

        // The header is written without a null check, unlike loginData, and it is the one field
        // readFrom treats as required.
        _os.write(header, 0);

        if(null != this.loginData)
            _os.write(loginData, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        // Tag 0 is read as required, while tag 1 below is optional, so a reply without login data
        // still decodes.
        this.setHeader(_is.read(cache_header, 0, true));

        if (null == cache_loginData) {
            cache_loginData = new AppLoginData();
        }
        this.setLoginData(_is.read(cache_loginData, 1, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
    }

    public String className() {
        return "wup.GuestLoginResp";
    }

    public String fullClassName() {
        return "GuestLoginResp";
    }

}
