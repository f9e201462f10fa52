/*
 * Holds a registration request with a header, protocol and device info, a mobile number, a
 * password, an SMS code, optional app ids, a cookie flag and a session string, and converts it to
 * and from tagged Jce form. writeTo emits tags 0 to 8, always writing the header, protoInfo, the
 * mobile number and the cookie flag, and skipping other fields when null. readFrom reads the same
 * tags in order and requires tags 0, 1 and 3. Lazily created static templates, shared by all
 * instances, tell the stream which struct or list type to decode.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppMobileRegisterReq extends JceStruct implements Cloneable {
    /**
     * Type templates for readFrom; each is built on the first decode and reused by all later ones.
     */
    static ArrayList<String> cache_bizAppids;
    static DeviceInfo cache_deviceInfo;
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    public ArrayList<String> bizAppids = null;
    public DeviceInfo deviceInfo = null;
    public RequestHeader header = null;
    /**
     * String fields default to empty strings, so a new instance can write the required mobile tag
     * without setup.
     */
    public String mobile = "";
    public String password = "";
    public boolean needCookie = true;
    public ProtoInfo protoInfo = null;
    /**
     * Unlike the byte-array session fields in the login messages, sessionData here is a String and
     * is sent through the string tag at 8.
     */
    public String sessionData = "";
    public String smsCode = "";

    public AppMobileRegisterReq() {
    }

    public AppMobileRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String password, String smsCode, ArrayList<String> bizAppids, boolean needCookie, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
        this.sessionData = sessionData;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppMobileRegisterReq appMobileRegisterReq = (AppMobileRegisterReq) obj;
        // Compares the nine fields in tag order through JceUtil, which also handles null values.
        return JceUtil.equals(this.header, appMobileRegisterReq.header) && JceUtil.equals(this.protoInfo, appMobileRegisterReq.protoInfo) && JceUtil.equals(this.deviceInfo, appMobileRegisterReq.deviceInfo) && JceUtil.equals((Object) this.mobile, (Object) appMobileRegisterReq.mobile) && JceUtil.equals((Object) this.password, (Object) appMobileRegisterReq.password) && JceUtil.equals((Object) this.smsCode, (Object) appMobileRegisterReq.smsCode) && JceUtil.equals((Object) this.bizAppids, (Object) appMobileRegisterReq.bizAppids) && JceUtil.equals(this.needCookie, appMobileRegisterReq.needCookie) && JceUtil.equals((Object) this.sessionData, (Object) appMobileRegisterReq.sessionData);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Every instance gets hash 0 and a printed stack trace on each call.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so nested structs and the bizAppids list are shared.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // header and protoInfo are written without null checks because readFrom requires tags 0
        // and 1, so both must be set before writing.
        jceOutputStream.write((JceStruct) this.header, 0);
        jceOutputStream.write((JceStruct) this.protoInfo, 1);
        // deviceInfo is optional here, unlike the SMS-code login request, which requires it at the
        // same tag.
        if (this.deviceInfo != null) {
            jceOutputStream.write((JceStruct) this.deviceInfo, 2);
        }
        // The mobile number is written unconditionally because tag 3 is required on read.
        jceOutputStream.write(this.mobile, 3);
        if (this.password != null) {
            jceOutputStream.write(this.password, 4);
        }
        if (this.smsCode != null) {
            jceOutputStream.write(this.smsCode, 5);
        }
        if (this.bizAppids != null) {
            jceOutputStream.write(this.bizAppids, 6);
        }
        // The cookie flag is always written, though readFrom treats tag 7 as optional and keeps
        // the current value when it is absent.
        jceOutputStream.write(this.needCookie, 7);
        if (this.sessionData != null) {
            jceOutputStream.write(this.sessionData, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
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
        // Tag 2 is optional, so deviceInfo can be null after decoding even though the template
        // exists.
        this.deviceInfo = jceInputStream.read(cache_deviceInfo, 2, false);
        this.mobile = jceInputStream.readString(3, true);
        this.password = jceInputStream.readString(4, false);
        this.smsCode = jceInputStream.readString(5, false);
        if (cache_bizAppids == null) {
            cache_bizAppids = new ArrayList<>();
            // One empty string gives the stream the element type for the list at tag 6.
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList) jceInputStream.read((Object) cache_bizAppids, 6, false);
        this.needCookie = jceInputStream.read(this.needCookie, 7, false);
        // Optional string tags 4, 5 and 8 can come back null when they are missing.
        this.sessionData = jceInputStream.readString(8, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends all nine fields with labels in tag order at indent level i; there are no
        // className or fullClassName methods here, unlike the other structs.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.header, "header");
        jceDisplayer.display((JceStruct) this.protoInfo, "protoInfo");
        jceDisplayer.display((JceStruct) this.deviceInfo, "deviceInfo");
        jceDisplayer.display(this.mobile, "mobile");
        jceDisplayer.display(this.password, "password");
        jceDisplayer.display(this.smsCode, "smsCode");
        jceDisplayer.display(this.bizAppids, "bizAppids");
        jceDisplayer.display(this.needCookie, "needCookie");
        jceDisplayer.display(this.sessionData, "sessionData");
    }
}
