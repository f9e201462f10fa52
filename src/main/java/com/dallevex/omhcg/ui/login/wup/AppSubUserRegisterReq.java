/*
 * Models a request to register a sub-user for a given uid, carrying a request header, protocol
 * info and device info, and converts it to and from the JCE tagged binary format. writeTo and
 * readFrom use tags 0 to 3 in the same order. Header and uid are the required tags, while protocol
 * and device info may be absent and are skipped on write when null. display renders all four
 * fields as indented text.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppSubUserRegisterReq extends JceStruct implements Cloneable {

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    /**
     * A 64-bit value written and read under tag 3; readFrom requires it.
     */
    public long uid = 0L;

    public AppSubUserRegisterReq() {

    }

    public AppSubUserRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        AppSubUserRegisterReq other = (AppSubUserRegisterReq) obj;
        // Matches by exact runtime class plus all four fields compared with JceUtil.equals.
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.protoInfo, other.protoInfo) && JceUtil.equals(this.deviceInfo, other.deviceInfo) && JceUtil.equals(this.uid, other.uid)) {
            return true;
        } else
            return false;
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
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The null checks on tags 1 and 2 mirror readFrom, which reads those two tags as optional.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        if (null != this.protoInfo) {
            _os.write(this.protoInfo, 1);
        }
        if (null != this.deviceInfo) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.uid, 3);
    }

    /**
     * Type samples for the struct tags, created once on first decode and shared across instances
     * of this class.
     */
    static RequestHeader cache_header;

    static ProtoInfo cache_protoInfo;

    static DeviceInfo cache_deviceInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        this.header = _is.read(cache_header, 0, true);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = _is.read(cache_protoInfo, 1, false);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = _is.read(cache_deviceInfo, 2, false);
        // Tag 3 is required, so the current uid value here only supplies the type for the read.
        this.uid = _is.read(this.uid, 3, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.uid, "uid");
    }

    public String className() {
        return "wup.AppSubUserRegisterReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppSubUserRegisterReq";
    }

}
