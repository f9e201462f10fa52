/*
 * Holds a request's header, protocol and device info, mobile number and session string, and
 * converts them to and from the JCE tagged format. writeTo places the fields under tags 0 to 4,
 * and readFrom reads those tags in the same order. Both methods must change together.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegisterSmsSendReq extends JceStruct implements Cloneable {

    /**
     * Static template objects for nested reads. Each is created on the first readFrom and then
     * shared by every instance of this class.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String sessiondData = "";

    public RegisterSmsSendReq() {}

    /**
     * Stores each argument by reference. A null String or nested struct here controls which
     * optional tags writeTo omits.
     */
    public RegisterSmsSendReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String sessiondData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.sessiondData = sessiondData;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        RegisterSmsSendReq o = (RegisterSmsSendReq) obj;
        // Compares all five fields through JceUtil.equals. An object of any other class is
        // unequal.
        return JceUtil.equals(this.header, o.header) && JceUtil.equals(this.protoInfo, o.protoInfo) && JceUtil.equals(this.deviceInfo, o.deviceInfo) && JceUtil.equals(this.mobile, o.mobile) && JceUtil.equals(this.sessiondData, o.sessiondData);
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
            // Object.clone yields a shallow copy that shares its nested structs with this
            // instance.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Header and mobile are written without a null check. protoInfo, deviceInfo and
        // sessiondData are dropped when null, so with the default field values tags 1 and 2 are
        // absent.
        _os.write(this.header, 0);
        if (null != this.protoInfo) {
            _os.write(this.protoInfo, 1);
        }
        if (null != this.deviceInfo) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.mobile, 3);
        if (null != this.sessiondData) {
            _os.write(this.sessiondData, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        // Tags 0 and 3 are required. Tags 1, 2 and 4 are read with false and may be absent.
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
        this.sessiondData = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.sessiondData, "sessiondData");
    }

    public String className() {
        // Short name with the last package segment. fullClassName below must match the package
        // line.
        return "wup.RegisterSmsSendReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.RegisterSmsSendReq";
    }
}
