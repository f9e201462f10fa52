/*
 * Response struct pairing a header with an optional AppLoginData and a session data string,
 * encoded in JCE tagged form under tags 0 to 2. writeTo always emits the header and skips
 * loginData and sessionData when they are null. readFrom requires only the header. The nested
 * AppLoginData is decoded through a static template created on the first readFrom and shared by
 * every instance, and hashCode returns 0 for any instance.
 */
package com.dallevex.omhcg.ui.login.wup;

public final class AppMobileRegisterResp extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable {
    static com.dallevex.omhcg.ui.login.wup.AppLoginData cache_loginData;

    static com.dallevex.omhcg.ui.login.wup.ResponseHeader cache_header;
    public com.dallevex.omhcg.ui.login.wup.AppLoginData loginData;

    public com.dallevex.omhcg.ui.login.wup.ResponseHeader header;
    public String sessionData;

    public AppMobileRegisterResp() {
        this.header = null;
        this.loginData = null;
        this.sessionData = "";
    }

    /**
     * Defaults are set first and then replaced by the arguments, so a null sessionData argument
     * keeps tag 2 out of writeTo.
     */
    public AppMobileRegisterResp(com.dallevex.omhcg.ui.login.wup.ResponseHeader header, com.dallevex.omhcg.ui.login.wup.AppLoginData loginData, String sessionData) {
        this.header = null;
        this.loginData = null;
        this.sessionData = "";
        this.header = header;
        this.loginData = loginData;
        this.sessionData = sessionData;
    }

    public boolean equals(java.lang.Object o) {
        if (((java.lang.Object) this) == o) {
            return true;
        }
        if (((java.lang.Object) null) == o || o.getClass() != getClass()) {
            return false;
        }
        com.dallevex.omhcg.ui.login.wup.AppMobileRegisterResp t = (com.dallevex.omhcg.ui.login.wup.AppMobileRegisterResp) o;
        return com.duowan.taf.jce.JceUtil.equals(this.header, t.header) && com.duowan.taf.jce.JceUtil.equals(this.loginData, t.loginData) && com.duowan.taf.jce.JceUtil.equals((java.lang.Object) this.sessionData, (java.lang.Object) t.sessionData);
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
        if (this.sessionData != null) {
            _os.write(this.sessionData, 2);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new com.dallevex.omhcg.ui.login.wup.ResponseHeader();
        }
        this.header = _is.read(cache_header, 0, true);

        // The template AppLoginData is created once and only tells the reader which struct type
        // tag 1 holds.
        if (cache_loginData == null) {
            cache_loginData = new com.dallevex.omhcg.ui.login.wup.AppLoginData();
        }
        this.loginData = _is.read(cache_loginData, 1, false);
        // sessionData is optional at tag 2 and is read after loginData, matching the write order.
        this.sessionData = _is.readString(2, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
        _ds.display(this.sessionData, "sessionData");
    }

    public String className() {
        return "wup.AppMobileRegisterResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppMobileRegisterResp";
    }
}
