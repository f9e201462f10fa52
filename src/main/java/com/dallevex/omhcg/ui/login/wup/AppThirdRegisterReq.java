/*
 * Models a third-party registration request keyed by an open id and open type, with business app
 * ids, a cookie flag and request header, protocol and device info. It converts to and from the JCE
 * tagged binary format. writeTo emits tags 0 to 6 and readFrom reads the same tags, requiring
 * header, protocol info, openId and openType while treating device info, app ids and the flag as
 * optional. display prints every field as indented text.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppThirdRegisterReq extends JceStruct implements Cloneable {

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String openId = "";
    public int openType = 0;
    /**
     * Null means no app ids, and writeTo then omits tag 5.
     */
    public ArrayList<String> bizAppids = null;
    /**
     * Defaults to true. A fresh instance also keeps true when tag 6 is absent on decode, because
     * readFrom passes the current value in as the fallback.
     */
    public boolean needCookie = true;

    public AppThirdRegisterReq() {

    }

    public AppThirdRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String openId, int openType, ArrayList<String> bizAppids, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.openId = openId;
        this.openType = openType;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        AppThirdRegisterReq other = (AppThirdRegisterReq) obj;
        // Compares the same seven fields with JceUtil.equals after an exact class check.
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.protoInfo, other.protoInfo) && JceUtil.equals(this.deviceInfo, other.deviceInfo) && JceUtil.equals((Object) this.openId, (Object) other.openId) && JceUtil.equals(this.openType, other.openType) && JceUtil.equals(this.bizAppids, other.bizAppids) && JceUtil.equals(this.needCookie, other.needCookie)) {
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
     * Only deviceInfo and bizAppids are null-guarded; header, protoInfo, openId, openType and
     * needCookie are written on every call.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        if (null != this.deviceInfo) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.openId, 3);
        _os.write(this.openType, 4);
        if (null != this.bizAppids) {
            _os.write(this.bizAppids, 5);
        }
        _os.write(this.needCookie, 6);
    }

    static RequestHeader cache_header;

    static ProtoInfo cache_protoInfo;

    static DeviceInfo cache_deviceInfo;

    static int cache_openType;

    /**
     * Prototypes for decoding, shared by every instance and set up on first use.
     */
    static ArrayList<String> cache_bizAppids;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        this.header = _is.read(cache_header, 0, true);
        if (null == cache_protoInfo) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = _is.read(cache_protoInfo, 1, true);
        if (null == cache_deviceInfo) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = _is.read(cache_deviceInfo, 2, false);
        this.openId = _is.readString(3, true);
        this.openType = _is.read(this.openType, 4, true);
        // A one-element list holding an empty string marks tag 5 as a list of strings for the
        // stream.
        if (null == cache_bizAppids) {
            cache_bizAppids = new ArrayList<String>();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList<String>) _is.read((Object) cache_bizAppids, 5, false);
        this.needCookie = _is.read(this.needCookie, 6, false);
    }

    /**
     * Writes each field under its name, indented to the given level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.openId, "openId");
        _ds.display(this.openType, "openType");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
    }

    /**
     * Short name with the wup prefix; fullClassName gives the package-qualified form.
     */
    public String className() {
        return "wup.AppThirdRegisterReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppThirdRegisterReq";
    }

}
