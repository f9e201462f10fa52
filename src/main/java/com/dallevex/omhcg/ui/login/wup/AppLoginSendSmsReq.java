/*
 * Request struct carrying a header, a credential byte array, optional protocol and device
 * information, and a uid, serialized in the JCE tagged format. writeTo and readFrom use tags 0 to
 * 4 in the same order. header, credential and uid are required on read and written without null
 * checks, while protoInfo and deviceInfo are skipped when null. Static templates, created on the
 * first readFrom and shared across instances, tell the reader which types to decode for the struct
 * and byte-array tags.
 */
package com.dallevex.omhcg.ui.login.wup;

public final class AppLoginSendSmsReq extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable {
    static byte[] cache_credential;
    static com.dallevex.omhcg.ui.login.wup.DeviceInfo cache_deviceInfo;
    static com.dallevex.omhcg.ui.login.wup.RequestHeader cache_header;
    static com.dallevex.omhcg.ui.login.wup.ProtoInfo cache_protoInfo;
    public byte[] credential;

    public com.dallevex.omhcg.ui.login.wup.DeviceInfo deviceInfo;
    public long uid;
    public com.dallevex.omhcg.ui.login.wup.ProtoInfo protoInfo;

    public com.dallevex.omhcg.ui.login.wup.RequestHeader header;

    /**
     * The defaults leave every reference field null and uid at 0, so header and credential must be
     * assigned before writeTo.
     */
    public AppLoginSendSmsReq() {
        this.header = null;
        this.credential = null;
        this.protoInfo = null;
        this.deviceInfo = null;
        this.uid = 0L;
    }

    public AppLoginSendSmsReq(com.dallevex.omhcg.ui.login.wup.RequestHeader header, byte[] credential, com.dallevex.omhcg.ui.login.wup.ProtoInfo protoInfo, com.dallevex.omhcg.ui.login.wup.DeviceInfo deviceInfo, long uid) {
        this.header = null;
        this.credential = null;
        this.protoInfo = null;
        this.deviceInfo = null;
        this.uid = 0L;
        this.header = header;
        // The array reference is stored as given.
        this.credential = credential;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
    }

    public boolean equals(java.lang.Object o) {
        if (((java.lang.Object) this) == o) {
            return true;
        }
        if (((java.lang.Object) null) == o || o.getClass() != getClass()) {
            return false;
        }
        com.dallevex.omhcg.ui.login.wup.AppLoginSendSmsReq t = (com.dallevex.omhcg.ui.login.wup.AppLoginSendSmsReq) o;
        return com.duowan.taf.jce.JceUtil.equals(this.header, t.header) && com.duowan.taf.jce.JceUtil.equals(this.credential, t.credential) && com.duowan.taf.jce.JceUtil.equals(this.protoInfo, t.protoInfo) && com.duowan.taf.jce.JceUtil.equals(this.deviceInfo, t.deviceInfo) && com.duowan.taf.jce.JceUtil.equals(this.uid, t.uid);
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
        _os.write(this.header, 0);
        // credential is written unconditionally because tag 1 is required when decoding.
        _os.write(this.credential, 1);
        if (this.protoInfo != null) {
            _os.write(this.protoInfo, 2);
        }
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 3);
        }
        // uid is a primitive and is always written, so tag 4 is always present.
        _os.write(this.uid, 4);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new com.dallevex.omhcg.ui.login.wup.RequestHeader();
        }
        this.header = _is.read(cache_header, 0, true);

        // The one-element array serves only as the type template for tag 1 and is built once, on
        // the first decode.
        if (cache_credential == null) {
            cache_credential = new byte[1];
            cache_credential[0] = 0;
        }

        this.credential = _is.read(cache_credential, 1, true);

        if (cache_protoInfo == null) {
            cache_protoInfo = new com.dallevex.omhcg.ui.login.wup.ProtoInfo();
        }
        // protoInfo and deviceInfo are optional tags 2 and 3, so they may be absent from the
        // stream.
        this.protoInfo = _is.read(cache_protoInfo, 2, false);

        if (cache_deviceInfo == null) {
            cache_deviceInfo = new com.dallevex.omhcg.ui.login.wup.DeviceInfo();
        }
        this.deviceInfo = _is.read(cache_deviceInfo, 3, false);
        // uid is read last as required tag 4, mirroring the write order.
        this.uid = _is.read(this.uid, 4, true);
    }

    /**
     * Prints all five fields with their names in tag order.
     */
    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.credential, "credential");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.uid, "uid");
    }

    public String className() {
        return "wup.AppLoginSendSmsReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppLoginSendSmsReq";
    }
}
