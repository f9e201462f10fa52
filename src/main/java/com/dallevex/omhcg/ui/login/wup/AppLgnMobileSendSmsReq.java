/*
 * Holds the fields of one request message and converts them to and from tagged JCE binary form:
 * header, protocol and device structs, a mobile string, an authCode string, a sessionData byte
 * array and an int codeDigit. writeTo emits each field under a fixed tag from 0 to 6. readFrom
 * reads the same tags back in the same rising order, so the two methods must always change
 * together. Callers fill an instance through the constructors or setters and then serialize it;
 * decoding runs the other way, through readFrom on a fresh instance.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppLgnMobileSendSmsReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and created lazily on the first readFrom call. Each object only
     * shows the stream which type to decode at its tag, and writeTo never writes it.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static byte[] cache_sessionData;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String authCode = "";
    public byte[] sessionData = null;
    public int codeDigit = 0;

    /**
     * Passes each field's own initializer through its setter, so a new instance starts with null
     * structs and array, empty strings and codeDigit 0.
     */
    public AppLgnMobileSendSmsReq() {
        this.setHeader(this.header);
        this.setProtoInfo(this.protoInfo);
        this.setDeviceInfo(this.deviceInfo);
        this.setMobile(this.mobile);
        this.setAuthCode(this.authCode);
        this.setSessionData(this.sessionData);
        this.setCodeDigit(this.codeDigit);
    }

    public AppLgnMobileSendSmsReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String authCode, byte[] sessionData, int codeDigit) {
        this.setHeader(header);
        this.setProtoInfo(protoInfo);
        this.setDeviceInfo(deviceInfo);
        this.setMobile(mobile);
        this.setAuthCode(authCode);
        this.setSessionData(sessionData);
        this.setCodeDigit(codeDigit);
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

    public String getAuthCode() {
        return this.authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public byte[] getSessionData() {
        return this.sessionData;
    }

    public void setSessionData(byte[] sessionData) {
        this.sessionData = sessionData;
    }

    public int getCodeDigit() {
        return this.codeDigit;
    }

    public void setCodeDigit(int codeDigit) {
        this.codeDigit = codeDigit;
    }

    /**
     * Compares all seven fields through JceUtil.equals, the byte array and the int included; an
     * object of any other class is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AppLgnMobileSendSmsReq t = (AppLgnMobileSendSmsReq) o;
            return JceUtil.equals(this.header, t.header) && JceUtil.equals(this.protoInfo, t.protoInfo) && JceUtil.equals(this.deviceInfo, t.deviceInfo) && JceUtil.equals(this.mobile, t.mobile) && JceUtil.equals(this.authCode, t.authCode) && JceUtil.equals(this.sessionData, t.sessionData) && JceUtil.equals(this.codeDigit, t.codeDigit);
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
            // Object.clone copies references only, so the clone shares the header, protoInfo,
            // deviceInfo and sessionData objects with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 and the int at tag 6 are written every time. authCode and sessionData are
        // left out when null, so their tags are simply absent and readFrom treats them as missing
        // optional fields.
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        _os.write(this.deviceInfo, 2);
        _os.write(this.mobile, 3);
        if (this.authCode != null) {
            _os.write(this.authCode, 4);
        }

        if (this.sessionData != null) {
            _os.write(this.sessionData, 5);
        }

        _os.write(this.codeDigit, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The true flag makes tags 0 to 3 required, so input lacking any of them cannot be
        // decoded; tags 4 to 6 are read as optional.
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }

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
        this.setAuthCode(_is.readString(4, false));
        if (cache_sessionData == null) {
            // This one-byte array serves only as the type template for the byte-array read at tag
            // 5.
            cache_sessionData = new byte[1];
            cache_sessionData[0] = 0;
        }

        this.setSessionData(_is.read(cache_sessionData, 5, false));
        // The current codeDigit is passed as the default, so when tag 6 is absent the field keeps
        // its value, which is 0 on a fresh instance.
        this.setCodeDigit(_is.read(this.codeDigit, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to the builder at nesting level _level, for debug
        // output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.authCode, "authCode");
        _ds.display(this.sessionData, "sessionData");
        _ds.display(this.codeDigit, "codeDigit");
    }

    public String className() {
        return "wup.AppLgnMobileSendSmsReq";
    }

    public String fullClassName() {
        return "AppLgnMobileSendSmsReq";
    }
}
