/*
 * Holds an application id with optional device and protocol descriptors, and converts them to and
 * from the tagged JCE binary form. writeTo emits tags 0 to 2 for whichever fields are non-null.
 * readFrom reads the same tags back, all as optional, so the two methods must keep the same tag
 * numbers. The two static cache fields are shared by all instances and serve as the decode
 * templates for the nested structs.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ServRequestVo extends JceStruct implements Cloneable{

    public String appId;
    public DeviceInfo deviceInfo;
    public ProtoInfo protoInfo;


    /**
     * Starts with an empty appId and null nested structs, so writeTo emits only tag 0 for a fresh
     * instance.
     */
    public ServRequestVo() {
        appId = "";
        deviceInfo = null;
        protoInfo = null;
    }

    public ServRequestVo(String appId, DeviceInfo deviceInfo, ProtoInfo protoInfo) {
        this.appId = appId;
        this.deviceInfo = deviceInfo;
        this.protoInfo = protoInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServRequestVo that = (ServRequestVo) o;

        if (!JceUtil.equals(appId, that.appId)) return false;
        if (!JceUtil.equals(deviceInfo, that.deviceInfo)) return false;
        if (!JceUtil.equals(protoInfo, that.protoInfo)) return false;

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
        // Returns null only if super.clone throws CloneNotSupportedException, because the catch
        // discards it.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != appId) {
            _os.write(appId, 0);
        }
        if (null != deviceInfo) {
            _os.write(deviceInfo, 1);
        }
        if (null != protoInfo) {
            _os.write(protoInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        appId = _is.readString(0, false);
        // Created lazily on the first decode and reused afterwards, so later readFrom calls on any
        // instance share the same template object.
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        deviceInfo = _is.read(cache_deviceInfo, 1, false);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        protoInfo = _is.read(cache_protoInfo, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(appId, "appId");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(protoInfo, "protoInfo");
    }

    public String className() {
        return "wup.ServRequestVo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.ServRequestVo";
    }

    static DeviceInfo cache_deviceInfo;
    static ProtoInfo cache_protoInfo;
}
