/*
 * Holds a request carrying a mobile number and an SMS code, along with header, protocol and device
 * info and a session string. It converts these to and from the JCE tagged format. writeTo and
 * readFrom use tags 0 to 5 in the same order, so a change to a tag in one must be matched in the
 * other.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegisterVerifySmsReq extends JceStruct implements Cloneable {

    /**
     * Static template objects for the nested reads. Each is created on the first readFrom and
     * reused by all instances of this class.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String smsCode = "";
    public String sessionData = "";

    public RegisterVerifySmsReq() {}

    /**
     * Stores each argument by reference. A null String or nested struct decides which optional
     * tags writeTo drops.
     */
    public RegisterVerifySmsReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String smsCode, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        RegisterVerifySmsReq o = (RegisterVerifySmsReq) obj;
        // Compares all six fields through JceUtil.equals. An object of any other class is unequal.
        return JceUtil.equals(this.header, o.header) && JceUtil.equals(this.protoInfo, o.protoInfo) && JceUtil.equals(this.deviceInfo, o.deviceInfo) && JceUtil.equals(this.mobile, o.mobile) && JceUtil.equals(this.smsCode, o.smsCode) && JceUtil.equals(this.sessionData, o.sessionData);
    }

    @Override
    public int hashCode() {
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
            // Object.clone gives a shallow copy, so the clone shares its nested structs with this
            // instance.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Header and mobile are always written, while protoInfo, deviceInfo, smsCode and
        // sessionData are skipped when null. For example, a null smsCode leaves out tag 4, but
        // sessionData still goes under tag 5.
        _os.write(this.header, 0);
        if (null != this.protoInfo) {
            _os.write(this.protoInfo, 1);
        }
        if (null != this.deviceInfo) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.mobile, 3);
        if (null != this.smsCode) {
            _os.write(this.smsCode, 4);
        }
        if (null != this.sessionData) {
            _os.write(this.sessionData, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        // Tags 0 and 3 are required. Tags 1, 2, 4 and 5 are read with false and may be missing.
        this.header = _is.read(cache_header, 0, true);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = _is.read(cache_protoInfo, 1, false);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = _is.read(cache_deviceInfo, 2, false);
        this.mobile = _is.readString(3, true);
        this.smsCode = _is.readString(4, false);
        this.sessionData = _is.readString(5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each labelled field at the given indentation level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.smsCode, "smsCode");
        _ds.display(this.sessionData, "sessionData");
    }

    public String className() {
        // Short name with the last package segment. fullClassName below must follow the package
        // line.
        return "wup.RegisterVerifySmsReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.RegisterVerifySmsReq";
    }
}
