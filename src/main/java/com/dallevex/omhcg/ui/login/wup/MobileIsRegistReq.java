/*
 * Asks whether a mobile number is already registered, packed as a Jce struct. It holds a request
 * header (tag 0), optional protocol and device info (tags 1 and 2) and the number itself (tag 3).
 * The header and number are always written and are read as required, while the two info structs
 * are written only when non-null and are read as optional. Decoding uses three static template
 * instances, created on first use and shared by all instances, and the constructors and readFrom
 * assign fields directly instead of through setters.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 手机号是否注册
 */
public final class MobileIsRegistReq extends JceStruct implements Cloneable {

    static RequestHeader cache_header;
    /**
     * 请求头 必填！
     */
    public RequestHeader header = null;

    static ProtoInfo cache_protoInfo;
    /**
     * 协议信息 可选
     */
    public ProtoInfo protoInfo = null;

    static DeviceInfo cache_deviceInfo;
    /**
     * 设备信息 可选
     */
    public DeviceInfo deviceInfo = null;

    /**
     * 手机号
     */
    public String mobile = "";


    /**
     * Leaves the three structs null and mobile as the empty string; neither this nor the other
     * constructor validates its values.
     */
    public MobileIsRegistReq() {
    }

    public MobileIsRegistReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        MobileIsRegistReq that = (MobileIsRegistReq) o;

        return JceUtil.equals(this.header, that.header)
                && JceUtil.equals(this.protoInfo, that.protoInfo)
                && JceUtil.equals(this.deviceInfo, that.deviceInfo)
                && JceUtil.equals(this.mobile, that.mobile);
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
        _os.write(header, 0);

        if(null != this.protoInfo)
            _os.write(protoInfo, 1);

        if(null != this.deviceInfo)
            _os.write(deviceInfo, 2);

        // mobile is written without a null check and read back as required under tag 3, so it is
        // the one string this request always carries.
        _os.write(mobile, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if(null == cache_header) {
            cache_header = new RequestHeader();
        }
        this.header = _is.read(cache_header, 0, true);

        if(null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        // Tags 1 and 2 may be absent; whatever the stream yields in that case is assigned
        // directly, replacing any earlier protoInfo or deviceInfo.
        this.protoInfo = _is.read(cache_protoInfo, 1, false);

        if(null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = _is.read(cache_deviceInfo, 2, false);

        this.mobile = _is.readString(3, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.mobile, "mobile");
    }

    public String className() {
        return "wup.MobileIsRegistReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.MobileIsRegistReq";
    }

}
