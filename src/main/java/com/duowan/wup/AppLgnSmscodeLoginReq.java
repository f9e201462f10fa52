/*
 * Holds a login request made of a header, protocol and device info, a mobile number, an SMS code,
 * optional app ids, a cookie flag, an extra string map, session bytes and an auth id, and encodes
 * it as tagged Jce data. writeTo writes tags 0 to 9 in order, always writing the first five and
 * the cookie flag and skipping the other nulls. readFrom mirrors that order, requiring tags 0 to 4
 * and reading 5 to 9 as optional. The static cache_ fields are lazily built type templates that
 * every instance shares while decoding.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AppLgnSmscodeLoginReq extends JceStruct implements Cloneable {
    static ArrayList<String> cache_bizAppids;
    static Map<String, String> cache_bizInfo;
    static DeviceInfo cache_deviceInfo;
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static byte[] cache_sessionData;
    /**
     * String fields start as empty strings rather than null, so a default instance can write its
     * required tags 3 and 4 without extra setup.
     */
    public String authId = "";
    public ArrayList<String> bizAppids = null;
    public Map<String, String> bizInfo = null;
    public DeviceInfo deviceInfo = null;
    public RequestHeader header = null;
    public String mobile = "";
    /**
     * Defaults to true; readFrom passes this current value to the stream, so it is the value kept
     * when tag 6 is missing.
     */
    public boolean needCookie = true;
    public ProtoInfo protoInfo = null;
    public byte[] sessionData = null;
    public String smscode = "";

    public AppLgnSmscodeLoginReq() {
    }

    public AppLgnSmscodeLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String smscode, ArrayList<String> bizAppids, boolean needCookie, Map<String, String> bizInfo, byte[] sessionData, String authId) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.smscode = smscode;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
        this.bizInfo = bizInfo;
        this.sessionData = sessionData;
        this.authId = authId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppLgnSmscodeLoginReq appLgnSmscodeLoginReq = (AppLgnSmscodeLoginReq) obj;
        // Compares all ten fields in tag order through JceUtil, which also handles null fields and
        // the byte array contents.
        return JceUtil.equals(this.header, appLgnSmscodeLoginReq.header) && JceUtil.equals(this.protoInfo, appLgnSmscodeLoginReq.protoInfo) && JceUtil.equals(this.deviceInfo, appLgnSmscodeLoginReq.deviceInfo) && JceUtil.equals((Object) this.mobile, (Object) appLgnSmscodeLoginReq.mobile) && JceUtil.equals((Object) this.smscode, (Object) appLgnSmscodeLoginReq.smscode) && JceUtil.equals((Object) this.bizAppids, (Object) appLgnSmscodeLoginReq.bizAppids) && JceUtil.equals(this.needCookie, appLgnSmscodeLoginReq.needCookie) && JceUtil.equals(this.bizInfo, appLgnSmscodeLoginReq.bizInfo) && JceUtil.equals((Object) this.sessionData, (Object) appLgnSmscodeLoginReq.sessionData) && JceUtil.equals((Object) this.authId, (Object) appLgnSmscodeLoginReq.authId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all instances hash alike, which
            // remains consistent with equals.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so lists, maps, arrays and nested structs stay shared with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 4 are written without null checks because readFrom requires them, so header,
        // protoInfo, deviceInfo, mobile and smscode must be set before calling writeTo.
        jceOutputStream.write((JceStruct) this.header, 0);
        jceOutputStream.write((JceStruct) this.protoInfo, 1);
        jceOutputStream.write((JceStruct) this.deviceInfo, 2);
        jceOutputStream.write(this.mobile, 3);
        jceOutputStream.write(this.smscode, 4);
        if (this.bizAppids != null) {
            jceOutputStream.write(this.bizAppids, 5);
        }
        // The boolean is always written, even though readFrom treats tag 6 as optional.
        jceOutputStream.write(this.needCookie, 6);
        // The Map cast picks the map overload of write for tag 7.
        if (this.bizInfo != null) {
            jceOutputStream.write((Map) this.bizInfo, 7);
        }
        if (this.sessionData != null) {
            jceOutputStream.write(this.sessionData, 8);
        }
        if (this.authId != null) {
            jceOutputStream.write(this.authId, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each template is created once, on the first decode, and reused by later calls on any
        // instance.
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = jceInputStream.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = jceInputStream.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = jceInputStream.read(cache_deviceInfo, 2, true);
        this.mobile = jceInputStream.readString(3, true);
        this.smscode = jceInputStream.readString(4, true);
        if (cache_bizAppids == null) {
            cache_bizAppids = new ArrayList<>();
            // A single empty string marks tag 5 as a list of strings.
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList) jceInputStream.read((Object) cache_bizAppids, 5, false);
        this.needCookie = jceInputStream.read(this.needCookie, 6, false);
        if (cache_bizInfo == null) {
            cache_bizInfo = new HashMap<>();
            // One empty key and empty value show the stream that tag 7 maps strings to strings.
            cache_bizInfo.put("", "");
        }
        this.bizInfo = (Map) jceInputStream.read((Object) cache_bizInfo, 7, false);
        if (cache_sessionData == null) {
            cache_sessionData = new byte[1];
            cache_sessionData[0] = 0;
        }
        // Tag 8 is optional, so sessionData may be absent after a decode even though the one-byte
        // template exists.
        this.sessionData = jceInputStream.read(cache_sessionData, 8, false);
        // authId is optional on the wire; when it is absent, its empty-string default may not
        // survive the decode, so check it for null before use.
        this.authId = jceInputStream.readString(9, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Lists all ten fields with their labels in tag order at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.header, "header");
        jceDisplayer.display((JceStruct) this.protoInfo, "protoInfo");
        jceDisplayer.display((JceStruct) this.deviceInfo, "deviceInfo");
        jceDisplayer.display(this.mobile, "mobile");
        jceDisplayer.display(this.smscode, "smscode");
        jceDisplayer.display(this.bizAppids, "bizAppids");
        jceDisplayer.display(this.needCookie, "needCookie");
        jceDisplayer.display((Map) this.bizInfo, "bizInfo");
        jceDisplayer.display(this.sessionData, "sessionData");
        jceDisplayer.display(this.authId, "authId");
    }

    /**
     * Returns the short Jce struct name; fullClassName below adds the Java package.
     */
    public String className() {
        return "wup.AppLgnSmscodeLoginReq";
    }

    public String fullClassName() {
        return "com.duowan.wup.AppLgnSmscodeLoginReq";
    }
}
