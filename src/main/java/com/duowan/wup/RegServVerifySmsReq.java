/*
 * Holds the fields of an SMS verification request and converts them to and from the JCE tagged
 * stream format, using tags 0 to 7 in field order for both writing and reading. Header, mobile and
 * bizType are written unconditionally and read with the required flag set. The other five fields
 * are written only when non-null and read with the flag cleared. The static cache_ objects are
 * shared by every instance and are passed to the read calls as prototypes for the nested structs
 * and the list.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RegServVerifySmsReq extends JceStruct implements Cloneable {
    /**
     * Created lazily on the first readFrom and then reused by every later read on any instance;
     * nothing reassigns it after that first read.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static ArrayList<String> cache_bizAppids;

    /**
     * 请求包头
     */
    public RequestHeader header = null;

    /**
     * 协议信息，非必选
     */
    public ProtoInfo protoInfo = null;

    /**
     * 设备信息，非必选
     */
    public DeviceInfo deviceInfo = null;

    /**
     * 验证的手机号码，必选
     */
    public String mobile = "";

    /**
     * 短信验证码，非必选
     */
    public String smsCode = "";

    /**
     * 业务类型，必选
     */
    public int bizType = 0;

    /**
     * 非必选
     */
    public String sessionData = "";

    /**
     * 业务appid
     */
    public ArrayList<String> bizAppids = null;

    public RegServVerifySmsReq() {
    }

    /**
     * Stores every argument as given, including nulls; a null protoInfo, deviceInfo, smsCode,
     * sessionData or bizAppids is simply left out by writeTo.
     */
    public RegServVerifySmsReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String smsCode, int bizType,
            String sessionData, ArrayList<String> bizAppids) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.bizType = bizType;
        this.sessionData = sessionData;
        this.bizAppids = bizAppids;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        RegServVerifySmsReq t = (RegServVerifySmsReq) obj;
        // bizType is compared by value. Every other field goes through JceUtil.equals, so two null
        // fields count as equal only if that call treats them so.
        return (JceUtil.equals(header, t.header) && JceUtil.equals(protoInfo, t.protoInfo) && JceUtil.equals(deviceInfo, t.deviceInfo)
                && JceUtil.equals((Object) mobile, (Object) t.mobile) && JceUtil.equals((Object) smsCode, (Object) t.smsCode) && JceUtil.equals(bizType, t.bizType)
                && JceUtil.equals((Object) sessionData, (Object) t.sessionData) && JceUtil.equals((Object) bizAppids, (Object) t.bizAppids));
    }

    /**
     * Every call builds and catches an exception, prints its stack trace and returns 0, so all
     * instances share the same hash code.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns what super.clone produces, typed as Object, or null if that call throws
     * CloneNotSupportedException; callers must cast the result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The header is passed to the stream even when null, matching the required read of tag 0
        // in readFrom.
        _os.write(header, 0);
        if (null != protoInfo) {
            _os.write(protoInfo, 1);
        }
        if (null != deviceInfo) {
            _os.write(deviceInfo, 2);
        }
        _os.write(mobile, 3);
        if (null != smsCode) {
            _os.write(smsCode, 4);
        }
        // bizType is a primitive and is always written; with the default value it goes out as 0.
        _os.write(bizType, 5);
        if (null != sessionData) {
            _os.write(sessionData, 6);
        }
        if (null != bizAppids) {
            _os.write(bizAppids, 7);
        }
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
        // Tag 1 is read with the flag false, matching writeTo, which omits tag 1 when protoInfo is
        // null.
        protoInfo = _is.read(cache_protoInfo, 1, false);

        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        deviceInfo = _is.read(cache_deviceInfo, 2, false);

        mobile = _is.readString(3, true);

        smsCode = _is.readString(4, false);

        // Passing the current bizType as the value argument selects the int overload of read; the
        // returned value replaces it.
        bizType = _is.read(bizType, 5, true);

        sessionData = _is.readString(6, false);

        // The list gets one empty string so that the read at tag 7 has a sample element of type
        // String; the null check keeps it from growing on later calls.
        if (null == cache_bizAppids) {
            cache_bizAppids = new ArrayList<String>();
            cache_bizAppids.add("");
        }
        // The raw ArrayList cast produces an unchecked list that is assigned to the
        // ArrayList<String> field.
        bizAppids = (ArrayList) _is.read((Object) cache_bizAppids, 7, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(protoInfo, "protoInfo");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(mobile, "mobile");
        _ds.display(smsCode, "smsCode");
        _ds.display(bizType, "bizType");
        _ds.display(sessionData, "sessionData");
        _ds.display(bizAppids, "bizAppids");
    }

}
