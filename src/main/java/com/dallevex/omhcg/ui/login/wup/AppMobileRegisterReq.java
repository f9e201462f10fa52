/*
 * Request struct that carries a header, protocol and device information, a mobile number,
 * password, SMS code, a list of app id strings, a needCookie flag and session data, in JCE tagged
 * form under tags 0 to 8. writeTo always emits header, protoInfo, mobile and needCookie, and skips
 * the other reference fields when null. readFrom requires tags 0, 1 and 3 and treats the rest as
 * optional. The nested structs and the string list decode through static templates built on first
 * use and shared by every instance.
 */
package com.dallevex.omhcg.ui.login.wup;

public final class AppMobileRegisterReq extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable {
    /**
     * Template list holding one empty string, so tag 6 decodes as a list of strings; it is built
     * on the first readFrom.
     */
    static java.util.ArrayList<java.lang.String> cache_bizAppids;
    static com.dallevex.omhcg.ui.login.wup.DeviceInfo cache_deviceInfo;
    static com.dallevex.omhcg.ui.login.wup.RequestHeader cache_header;
    static com.dallevex.omhcg.ui.login.wup.ProtoInfo cache_protoInfo;
    public com.dallevex.omhcg.ui.login.wup.DeviceInfo deviceInfo;
    public java.util.ArrayList<java.lang.String> bizAppids;
    public boolean needCookie;

    public com.dallevex.omhcg.ui.login.wup.ProtoInfo protoInfo;

    public com.dallevex.omhcg.ui.login.wup.RequestHeader header;
    public String mobile;
    public String password;
    public String sessionData;
    public String smsCode;

    /**
     * Strings default to empty, reference fields to null and needCookie to true, so the flag is
     * sent as true unless changed.
     */
    public AppMobileRegisterReq() {
        this.header = null;
        this.protoInfo = null;
        this.deviceInfo = null;
        this.mobile = "";
        this.password = "";
        this.smsCode = "";
        this.bizAppids = null;
        this.needCookie = true;
        this.sessionData = "";
    }

    /**
     * Fields receive the defaults and are then overwritten with the arguments in order, including
     * needCookie, so an explicit false replaces the true default.
     */
    public AppMobileRegisterReq(com.dallevex.omhcg.ui.login.wup.RequestHeader header, com.dallevex.omhcg.ui.login.wup.ProtoInfo protoInfo, com.dallevex.omhcg.ui.login.wup.DeviceInfo deviceInfo, String mobile, String password, String smsCode, java.util.ArrayList<java.lang.String> bizAppids, boolean needCookie, String sessionData) {
        this.header = null;
        this.protoInfo = null;
        this.deviceInfo = null;
        this.mobile = "";
        this.password = "";
        this.smsCode = "";
        this.bizAppids = null;
        this.needCookie = true;
        this.sessionData = "";
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
        this.sessionData = sessionData;
    }

    public boolean equals(java.lang.Object o) {
        if (((java.lang.Object) this) == o) {
            return true;
        }
        if (((java.lang.Object) null) == o || o.getClass() != getClass()) {
            return false;
        }
        com.dallevex.omhcg.ui.login.wup.AppMobileRegisterReq t = (com.dallevex.omhcg.ui.login.wup.AppMobileRegisterReq) o;
        return com.duowan.taf.jce.JceUtil.equals(this.header, t.header) && com.duowan.taf.jce.JceUtil.equals(this.protoInfo, t.protoInfo) && com.duowan.taf.jce.JceUtil.equals(this.deviceInfo, t.deviceInfo) && com.duowan.taf.jce.JceUtil.equals((java.lang.Object) this.mobile, (java.lang.Object) t.mobile) && com.duowan.taf.jce.JceUtil.equals((java.lang.Object) this.password, (java.lang.Object) t.password) && com.duowan.taf.jce.JceUtil.equals((java.lang.Object) this.smsCode, (java.lang.Object) t.smsCode) && com.duowan.taf.jce.JceUtil.equals(this.bizAppids, t.bizAppids) && com.duowan.taf.jce.JceUtil.equals(this.needCookie, t.needCookie) && com.duowan.taf.jce.JceUtil.equals((java.lang.Object) this.sessionData, (java.lang.Object) t.sessionData);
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
        // header, protoInfo and mobile are written with no null check because readFrom requires
        // tags 0, 1 and 3. They must be set before serializing.
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.mobile, 3);
        if (this.password != null) {
            _os.write(this.password, 4);
        }
        if (this.smsCode != null) {
            _os.write(this.smsCode, 5);
        }
        if (this.bizAppids != null) {
            _os.write(this.bizAppids, 6);
        }
        // needCookie is a primitive, so tag 7 is always present in the output.
        _os.write(this.needCookie, 7);
        if (this.sessionData != null) {
            _os.write(this.sessionData, 8);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new com.dallevex.omhcg.ui.login.wup.RequestHeader();
        }
        this.header = _is.read(cache_header, 0, true);

        if (cache_protoInfo == null) {
            cache_protoInfo = new com.dallevex.omhcg.ui.login.wup.ProtoInfo();
        }
        // protoInfo is required at tag 1, so a stream without it is rejected.
        this.protoInfo = _is.read(cache_protoInfo, 1, true);

        if (cache_deviceInfo == null) {
            cache_deviceInfo = new com.dallevex.omhcg.ui.login.wup.DeviceInfo();
        }
        this.deviceInfo = _is.read(cache_deviceInfo, 2, false);
        this.mobile = _is.readString(3, true);
        this.password = _is.readString(4, false);
        this.smsCode = _is.readString(5, false);

        if (cache_bizAppids == null) {
            cache_bizAppids = new java.util.ArrayList<>();
            cache_bizAppids.add("");
        }

        // The raw cast turns the Object returned by the reader into the string list described by
        // the template.
        this.bizAppids = (java.util.ArrayList) _is.read((java.lang.Object) cache_bizAppids, 6, false);
        // The current flag is passed as the fallback, so an instance made by the no-argument
        // constructor keeps true when tag 7 is missing.
        this.needCookie = _is.read(this.needCookie, 7, false);
        this.sessionData = _is.readString(8, false);
    }

    /**
     * Appends all nine fields with their names, including password and smsCode, to _os at level
     * _level.
     */
    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.password, "password");
        _ds.display(this.smsCode, "smsCode");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
        _ds.display(this.sessionData, "sessionData");
    }

    public String className() {
        return "wup.AppMobileRegisterReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppMobileRegisterReq";
    }
}
