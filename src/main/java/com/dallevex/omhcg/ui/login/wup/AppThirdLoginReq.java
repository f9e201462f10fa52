/*
 * Models a third-party login request identified by an open id and open type. It also carries an
 * access token, a map of extra string parameters, business app ids, a cookie flag and the usual
 * header, protocol and device info. writeTo writes tags 0 to 8 and readFrom reads the same tags
 * back, so numbering and types in the two methods must match. Header, protocol info, openId and
 * openType are required on decode. The remaining tags are optional and, except for the flag, are
 * left out of the output when null. Static type samples used while decoding are shared by every
 * instance.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AppThirdLoginReq extends JceStruct implements Cloneable {

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String openId = "";
    /**
     * Plain int under tag 4, required by readFrom.
     */
    public int openType = 0;
    public ArrayList<String> bizAppids = null;
    public boolean needCookie = true;
    public String accessToken = "";
    /**
     * String-to-string pairs sent under tag 8; left out of the stream when null.
     */
    public Map<String, String> thirdParams = null;

    public AppThirdLoginReq() {

    }

    public AppThirdLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String openId, int openType, ArrayList<String> bizAppids, boolean needCookie, String accessToken, Map<String, String> thirdParams) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.openId = openId;
        this.openType = openType;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
        this.accessToken = accessToken;
        this.thirdParams = thirdParams;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        AppThirdLoginReq other = (AppThirdLoginReq) obj;
        // All nine fields must match under JceUtil.equals, after an exact runtime class check.
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.protoInfo, other.protoInfo) && JceUtil.equals(this.deviceInfo, other.deviceInfo) && JceUtil.equals((Object) this.openId, (Object) other.openId) && JceUtil.equals(this.openType, other.openType) && JceUtil.equals(this.bizAppids, other.bizAppids) && JceUtil.equals(this.needCookie, other.needCookie) && JceUtil.equals((Object) this.accessToken, (Object) other.accessToken) && JceUtil.equals(this.thirdParams, other.thirdParams)) {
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
     * Tags are written in ascending order from 0 to 8. deviceInfo, bizAppids, accessToken and
     * thirdParams are the fields guarded by null checks, matching their optional reads.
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
        if (null != this.accessToken) {
            _os.write(this.accessToken, 7);
        }
        if (null != this.thirdParams) {
            _os.write(this.thirdParams, 8);
        }
    }

    static RequestHeader cache_header;

    static ProtoInfo cache_protoInfo;

    static DeviceInfo cache_deviceInfo;

    static int cache_openType;

    static ArrayList<String> cache_bizAppids;

    /**
     * Type sample for the map under tag 8, filled on first decode and then reused.
     */
    static Map<String, String> cache_thirdParams;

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
        if (null == cache_bizAppids) {
            cache_bizAppids = new ArrayList<String>();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList<String>) _is.read((Object) cache_bizAppids, 5, false);
        // The current needCookie value goes in as the fallback, so a fresh instance stays true
        // when tag 6 is missing.
        this.needCookie = _is.read(this.needCookie, 6, false);
        this.accessToken = _is.readString(7, false);
        // One empty key mapped to an empty value tells the stream that tag 8 is a map from string
        // to string.
        if (null == cache_thirdParams) {
            cache_thirdParams = new HashMap<String, String>();
            cache_thirdParams.put("", "");
        }
        this.thirdParams = (Map<String, String>) _is.read((Object) cache_thirdParams, 8, false);
    }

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
        _ds.display(this.accessToken, "accessToken");
        _ds.display(this.thirdParams, "thirdParams");
    }

    public String className() {
        return "wup.AppThirdLoginReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppThirdLoginReq";
    }

}
