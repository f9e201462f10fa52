/*
 * Wraps a response header and an optional AppLoginData in a JCE struct. writeTo always emits the
 * header at tag 0 and emits the login data at tag 1 only when it is set. readFrom decodes both
 * through static template objects created on first use and treats only the header as required.
 * equals compares both fields, and hashCode returns 0 for any instance.
 */
package com.dallevex.omhcg.ui.login.wup;

public final class AppLoginDataResp extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable {
    static com.dallevex.omhcg.ui.login.wup.AppLoginData cache_loginData;

    static com.dallevex.omhcg.ui.login.wup.ResponseHeader cache_header;
    public com.dallevex.omhcg.ui.login.wup.AppLoginData loginData;

    public com.dallevex.omhcg.ui.login.wup.ResponseHeader header;

    public AppLoginDataResp() {
        this.header = null;
        this.loginData = null;
    }

    /**
     * Fields are cleared and then replaced with the arguments, so passing null for loginData
     * leaves tag 1 out of a later writeTo.
     */
    public AppLoginDataResp(com.dallevex.omhcg.ui.login.wup.ResponseHeader header, com.dallevex.omhcg.ui.login.wup.AppLoginData loginData) {
        this.header = null;
        this.loginData = null;
        this.header = header;
        this.loginData = loginData;
    }

    public boolean equals(java.lang.Object o) {
        if (((java.lang.Object) this) == o) {
            return true;
        }
        if (((java.lang.Object) null) == o || o.getClass() != getClass()) {
            return false;
        }
        com.dallevex.omhcg.ui.login.wup.AppLoginDataResp t = (com.dallevex.omhcg.ui.login.wup.AppLoginDataResp) o;
        return com.duowan.taf.jce.JceUtil.equals(this.header, t.header) && com.duowan.taf.jce.JceUtil.equals(this.loginData, t.loginData);
    }

    public int hashCode() {
        try {
            throw new java.lang.Exception("Need define key first!");
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public java.lang.Object clone() {
        try {
            return super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // The header is written without a null check because readFrom requires tag 0, so it must
        // be set before serializing.
        _os.write(this.header, 0);
        if (this.loginData != null) {
            _os.write(this.loginData, 1);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Templates are static and shared by every instance, created on the first decode; the
        // reader uses their type to decode the nested structs.
        if (cache_header == null) {
            cache_header = new com.dallevex.omhcg.ui.login.wup.ResponseHeader();
        }
        this.header = _is.read(cache_header, 0, true);

        if (cache_loginData == null) {
            cache_loginData = new com.dallevex.omhcg.ui.login.wup.AppLoginData();
        }
        // loginData is optional, so a stream without tag 1 is still accepted.
        this.loginData = _is.read(cache_loginData, 1, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
    }

    public String className() {
        return "wup.AppLoginDataResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppLoginDataResp";
    }
}
