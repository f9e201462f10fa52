/*
 * Holds a request's header, protocol and device info, mobile number, integer bizType and session
 * string, and converts them to and from the JCE tagged binary format. writeTo emits each field
 * under a fixed tag from 0 to 5, and readFrom reads the same tags back in the same order. A tag
 * changed in one method must be changed in the other as well.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegServSmsSendReq extends JceStruct implements Cloneable {

    static int cache_bizType;
    /**
     * Static template objects for the nested reads. Each is created on the first readFrom and then
     * shared by every instance of this class.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public int bizType = 0;
    public String sessiondData = "";

    public RegServSmsSendReq() {}

    /**
     * Stores each argument by reference. A null String or nested struct here decides which
     * optional tags writeTo leaves out.
     */
    public RegServSmsSendReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, int bizType, String sessiondData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.bizType = bizType;
        this.sessiondData = sessiondData;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        RegServSmsSendReq o = (RegServSmsSendReq) obj;
        // Compares all six fields through JceUtil.equals. The getClass check above makes an object
        // of any other class unequal.
        return JceUtil.equals(this.header, o.header) && JceUtil.equals(this.protoInfo, o.protoInfo) && JceUtil.equals(this.deviceInfo, o.deviceInfo) && JceUtil.equals(this.mobile, o.mobile) && JceUtil.equals(this.bizType, o.bizType) && JceUtil.equals(this.sessiondData, o.sessiondData);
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
            // Object.clone gives a shallow copy, so the clone shares its header, protoInfo and
            // deviceInfo objects with this instance.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Header and mobile are written with no null check. protoInfo, deviceInfo and sessiondData
        // are left out when null, so with the default field values tags 1 and 2 are absent.
        _os.write(this.header, 0);
        if (null != this.protoInfo) {
            _os.write(this.protoInfo, 1);
        }
        if (null != this.deviceInfo) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.mobile, 3);
        _os.write(this.bizType, 4);
        if (null != this.sessiondData) {
            _os.write(this.sessiondData, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        // The true flag marks tags 0, 3 and 4 as required. Tags 1, 2 and 5 are read with false, so
        // a stream lacking them still decodes.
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
        // Passing the current bizType selects the int overload of read.
        this.bizType = _is.read(this.bizType, 4, true);
        this.sessiondData = _is.readString(5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.bizType, "bizType");
        _ds.display(this.sessiondData, "sessiondData");
    }

    public String className() {
        // Short name with the last package segment. fullClassName below must stay in step with the
        // package line.
        return "wup.RegServSmsSendReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.RegServSmsSendReq";
    }
}
