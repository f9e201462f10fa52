/*
 * Carries a request header, optional protocol and device structs, a mobile number, password, SMS
 * code and session data, serialized under JCE tags 0 to 6. Tags 0 (header) and 3 (mobile) are
 * written without a null check and read as required. The rest are written only when non-null and
 * read as optional. writeTo and readFrom must agree on every tag number, and the static cache
 * fields hold shared templates for decoding the three nested structs.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SmsChangePasswordReq extends JceStruct implements Cloneable{
    public RequestHeader header;
    public ProtoInfo protoInfo;
    public DeviceInfo deviceInfo;
    public String mobile;
    public String password;
    public String smsCode;
    public String sessionData;


    /**
     * String fields start empty rather than null, so writeTo still emits tags 3 to 6, while the
     * null protoInfo and deviceInfo are skipped.
     */
    public SmsChangePasswordReq() {
        header = null;
        protoInfo = null;
        deviceInfo = null;
        mobile = "";
        password = "";
        smsCode = "";
        sessionData = "";
    }

    public SmsChangePasswordReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String password, String smsCode, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all seven fields through JceUtil.equals in declaration order, stopping at the
        // first difference.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmsChangePasswordReq that = (SmsChangePasswordReq) o;

        if (!JceUtil.equals(header, that.header)) return false;
        if (!JceUtil.equals(protoInfo, that.protoInfo)) return false;
        if (!JceUtil.equals(deviceInfo, that.deviceInfo)) return false;
        if (!JceUtil.equals(mobile, that.mobile)) return false;
        if (!JceUtil.equals(password, that.password)) return false;
        if (!JceUtil.equals(smsCode, that.smsCode)) return false;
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
        // Header and mobile carry no null guard because readFrom treats tags 0 and 3 as required.
        _os.write(header, 0);
        if (null != protoInfo) {
            _os.write(protoInfo, 1);
        }
        if (null != deviceInfo) {
            _os.write(deviceInfo, 2);
        }
        _os.write(mobile, 3);
        if (null != password) {
            _os.write(password, 4);
        }
        if (null != smsCode) {
            _os.write(smsCode, 5);
        }
        if (null != sessionData) {
            _os.write(sessionData, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        // Required, so decoding fails in the stream if tag 0 is absent; the cached template is
        // created once and shared across all instances.
        header = _is.read(cache_header, 0, true);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        protoInfo = _is.read(cache_protoInfo, 1, false);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        deviceInfo = _is.read(cache_deviceInfo, 2, false);
        // Mobile is the only required string; password, smsCode and sessionData may be absent from
        // the encoded data.
        mobile = _is.readString(3, true);
        password = _is.readString(4, false);
        smsCode = _is.readString(5, false);
        sessionData = _is.readString(6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(protoInfo, "protoInfo");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(mobile, "mobile");
        _ds.display(password, "password");
        _ds.display(smsCode, "smsCode");
        _ds.display(sessionData, "sessionData");
    }

    public String className() {
        return "wup.SmsChangePasswordReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.SmsChangePasswordReq";
    }

    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
}
