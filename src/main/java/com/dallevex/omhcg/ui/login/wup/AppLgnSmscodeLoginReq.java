/*
 * Holds a request and converts it to and from tagged JCE binary form. It carries a mobile string
 * and an smscode string, header, protocol and device structs, a list of bizAppids strings, a
 * needCookie flag, a bizInfo string map, a sessionData byte array and an authId string. writeTo
 * and readFrom use tags 0 to 9 in the same rising order, and readFrom requires tags 0 to 4 while
 * treating the rest as optional. Any change to a tag number has to be made in both methods.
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

public final class AppLgnSmscodeLoginReq extends JceStruct implements Cloneable {
    /**
     * Static templates shared by every instance and created on the first readFrom call. Each one
     * only tells the stream which type to decode at its tag.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static ArrayList<String> cache_bizAppids;
    static Map<String, String> cache_bizInfo;
    static byte[] cache_sessionData;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String smscode = "";
    public ArrayList<String> bizAppids = null;
    /**
     * Defaults to true. readFrom keeps the current value when tag 6 is missing, so decoding a
     * message without that tag into a fresh instance leaves needCookie true.
     */
    public boolean needCookie = true;
    public Map<String, String> bizInfo = null;
    public byte[] sessionData = null;
    public String authId = "";

    /**
     * Routes each field initializer through its setter, leaving null structs, collections and
     * array, empty strings and needCookie true.
     */
    public AppLgnSmscodeLoginReq() {
        this.setHeader(this.header);
        this.setProtoInfo(this.protoInfo);
        this.setDeviceInfo(this.deviceInfo);
        this.setMobile(this.mobile);
        this.setSmscode(this.smscode);
        this.setBizAppids(this.bizAppids);
        this.setNeedCookie(this.needCookie);
        this.setBizInfo(this.bizInfo);
        this.setSessionData(this.sessionData);
        this.setAuthId(this.authId);
    }

    public AppLgnSmscodeLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String smscode, ArrayList<String> bizAppids, boolean needCookie, Map<String, String> bizInfo, byte[] sessionData, String authId) {
        this.setHeader(header);
        this.setProtoInfo(protoInfo);
        this.setDeviceInfo(deviceInfo);
        this.setMobile(mobile);
        this.setSmscode(smscode);
        this.setBizAppids(bizAppids);
        this.setNeedCookie(needCookie);
        this.setBizInfo(bizInfo);
        this.setSessionData(sessionData);
        this.setAuthId(authId);
    }

    public RequestHeader getHeader() {
        return this.header;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public ProtoInfo getProtoInfo() {
        return this.protoInfo;
    }

    public void setProtoInfo(ProtoInfo protoInfo) {
        this.protoInfo = protoInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmscode() {
        return this.smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public ArrayList<String> getBizAppids() {
        return this.bizAppids;
    }

    public void setBizAppids(ArrayList<String> bizAppids) {
        this.bizAppids = bizAppids;
    }

    public boolean getNeedCookie() {
        return this.needCookie;
    }

    public void setNeedCookie(boolean needCookie) {
        this.needCookie = needCookie;
    }

    public Map<String, String> getBizInfo() {
        return this.bizInfo;
    }

    public void setBizInfo(Map<String, String> bizInfo) {
        this.bizInfo = bizInfo;
    }

    public byte[] getSessionData() {
        return this.sessionData;
    }

    public void setSessionData(byte[] sessionData) {
        this.sessionData = sessionData;
    }

    public String getAuthId() {
        return this.authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AppLgnSmscodeLoginReq t = (AppLgnSmscodeLoginReq) o;
            // Compares all ten fields through JceUtil.equals, the collections and the byte array
            // included.
            return JceUtil.equals(this.header, t.header) && JceUtil.equals(this.protoInfo, t.protoInfo) && JceUtil.equals(this.deviceInfo, t.deviceInfo) && JceUtil.equals(this.mobile, t.mobile) && JceUtil.equals(this.smscode, t.smscode) && JceUtil.equals(this.bizAppids, t.bizAppids) && JceUtil.equals(this.needCookie, t.needCookie) && JceUtil.equals(this.bizInfo, t.bizInfo) && JceUtil.equals(this.sessionData, t.sessionData) && JceUtil.equals(this.authId, t.authId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance, after printing the stack trace of an exception it throws
        // and catches itself.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Object.clone copies references only, so the clone shares the structs, the list, the
            // map and the byte array with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 and the boolean at tag 6 are always written. The list, map, byte array and
        // authId at tags 5, 7, 8 and 9 are left out when null, which readFrom tolerates because it
        // reads those tags as optional.
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        _os.write(this.deviceInfo, 2);
        _os.write(this.mobile, 3);
        _os.write(this.smscode, 4);
        if (this.bizAppids != null) {
            _os.write(this.bizAppids, 5);
        }

        _os.write(this.needCookie, 6);
        if (this.bizInfo != null) {
            _os.write(this.bizInfo, 7);
        }

        if (this.sessionData != null) {
            _os.write(this.sessionData, 8);
        }

        if (this.authId != null) {
            _os.write(this.authId, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }

        // Passing true makes tags 0 through 4 mandatory, so input that lacks any of them cannot be
        // decoded.
        this.setHeader(_is.read(cache_header, 0, true));
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }

        this.setProtoInfo(_is.read(cache_protoInfo, 1, true));
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }

        this.setDeviceInfo(_is.read(cache_deviceInfo, 2, true));
        this.setMobile(_is.readString(3, true));
        this.setSmscode(_is.readString(4, true));
        if (cache_bizAppids == null) {
            // The template list holds one empty string, so the stream has a sample element of the
            // expected type for the list at tag 5.
            cache_bizAppids = new ArrayList();
            cache_bizAppids.add("");
        }

        this.setBizAppids((ArrayList) _is.read((Object) cache_bizAppids, 5, false));
        this.setNeedCookie(_is.read(this.needCookie, 6, false));
        if (cache_bizInfo == null) {
            // Likewise, one empty-string key mapped to an empty-string value gives the map read at
            // tag 7 a sample key and value.
            cache_bizInfo = new HashMap();
            cache_bizInfo.put("", "");
        }

        this.setBizInfo((Map) _is.read((Object) cache_bizInfo, 7, false));
        if (cache_sessionData == null) {
            // This one-byte array is used only as the template for the byte-array read at tag 8.
            cache_sessionData = new byte[1];
            cache_sessionData[0] = 0;
        }

        this.setSessionData(_is.read(cache_sessionData, 8, false));
        this.setAuthId(_is.readString(9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends all ten fields with their names to the builder at nesting level _level, for
        // debug output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.smscode, "smscode");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
        _ds.display(this.bizInfo, "bizInfo");
        _ds.display(this.sessionData, "sessionData");
        _ds.display(this.authId, "authId");
    }

    public String className() {
        return "wup.AppLgnSmscodeLoginReq";
    }

    public String fullClassName() {
        return "AppLgnSmscodeLoginReq";
    }
}
