/*
 * Carries a request header, optional protocol and device structs, a numeric uid and a needCookie
 * flag, encoded under JCE tags 0 to 4. Header (tag 0) and uid (tag 3) are required on decode, and
 * the other three tags are optional. writeTo skips only the null structs. The static cache fields
 * are shared decode templates for the nested structs.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ThirdBindMobileReq extends JceStruct implements Cloneable{
    public RequestHeader header;
    public ProtoInfo protoInfo;
    public DeviceInfo deviceInfo;
    public long uid;
    public boolean needCookie;


    public ThirdBindMobileReq() {
        header = null;
        protoInfo = null;
        deviceInfo = null;
        uid = 0L;
        // needCookie defaults to true, and readFrom keeps that value when tag 4 is missing,
        // because it passes the current field as the fallback.
        needCookie = true;
    }

    public ThirdBindMobileReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.needCookie = needCookie;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ThirdBindMobileReq that = (ThirdBindMobileReq) o;

        if (!JceUtil.equals(header, that.header)) return false;
        if (!JceUtil.equals(protoInfo, that.protoInfo)) return false;
        if (!JceUtil.equals(deviceInfo, that.deviceInfo)) return false;
        // The long and boolean overloads of JceUtil.equals compare uid and needCookie by value.
        if (!JceUtil.equals(uid, that.uid)) return false;
        if (!JceUtil.equals(needCookie, that.needCookie)) return false;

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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(header, 0);
        if (null != protoInfo) {
            _os.write(protoInfo, 1);
        }
        if (null != deviceInfo) {
            _os.write(deviceInfo, 2);
        }
        // Primitives are always written, so a uid of 0 and a needCookie of false still appear in
        // the output.
        _os.write(uid, 3);
        _os.write(needCookie, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        header = _is.read(cache_header, 0, true);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        protoInfo = _is.read(cache_protoInfo, 1, false);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        deviceInfo = _is.read(cache_deviceInfo, 2, false);
        // Passing the current value is the JCE form for reading primitives; uid is required, so a
        // stream without tag 3 fails to decode instead of keeping the old value.
        uid = _is.read(uid, 3, true);
        needCookie = _is.read(needCookie, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(protoInfo, "protoInfo");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(uid, "uid");
        _ds.display(needCookie, "needCookie");
    }

    public String className() {
        return "wup.ThirdBindMobileReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.ThirdBindMobileReq";
    }

    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
}
