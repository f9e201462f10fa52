/*
 * Holds a login response: a required header plus optional AppLoginData, YYAppLoginData and session
 * bytes, converted to and from tagged Jce form. writeTo always writes the header at tag 0 and
 * writes tags 1 to 3 only when those fields are non-null. readFrom reads the same tags in order,
 * throwing through the stream if tag 0 is missing. It decodes nested structs with lazily created
 * static templates that all instances share.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AppLgnSmscodeLoginResp extends JceStruct implements Cloneable {
    /**
     * Static templates that tell readFrom what to decode at each tag; they are built on the first
     * read and never hold a decoded result.
     */
    static ResponseHeader cache_header;
    static AppLoginData cache_loginData;
    static byte[] cache_sessionData;
    static YYAppLoginData cache_yyLoginData;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;
    public byte[] sessionData = null;
    public YYAppLoginData yyLoginData = null;

    public AppLgnSmscodeLoginResp() {
    }

    /**
     * Parameters come in tag order (header, loginData, yyLoginData, sessionData), which differs
     * from the order of the field declarations above.
     */
    public AppLgnSmscodeLoginResp(ResponseHeader header, AppLoginData loginData, YYAppLoginData yyLoginData, byte[] sessionData) {
        this.header = header;
        this.loginData = loginData;
        this.yyLoginData = yyLoginData;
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
        AppLgnSmscodeLoginResp appLgnSmscodeLoginResp = (AppLgnSmscodeLoginResp) obj;
        // Nested structs are compared through their own equals via JceUtil, and the byte arrays by
        // content.
        return JceUtil.equals(this.header, appLgnSmscodeLoginResp.header) && JceUtil.equals(this.loginData, appLgnSmscodeLoginResp.loginData) && JceUtil.equals(this.yyLoginData, appLgnSmscodeLoginResp.yyLoginData) && JceUtil.equals((Object) this.sessionData, (Object) appLgnSmscodeLoginResp.sessionData);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Every instance hashes to 0 and each call prints a stack trace.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the nested login data objects and the session array are shared with
            // the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The header has no null check because tag 0 is mandatory on read; the other three fields
        // can stay null and are then left off the wire.
        jceOutputStream.write((JceStruct) this.header, 0);
        if (this.loginData != null) {
            jceOutputStream.write((JceStruct) this.loginData, 1);
        }
        if (this.yyLoginData != null) {
            jceOutputStream.write((JceStruct) this.yyLoginData, 2);
        }
        if (this.sessionData != null) {
            jceOutputStream.write(this.sessionData, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        // The header is required, so a stream without tag 0 fails here before any optional field
        // is read.
        this.header = jceInputStream.read(cache_header, 0, true);
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }
        // The login data at tag 1 and the second login struct at tag 2 are independent and
        // optional, so either, both or neither may be present after decoding.
        this.loginData = jceInputStream.read(cache_loginData, 1, false);
        if (cache_yyLoginData == null) {
            cache_yyLoginData = new YYAppLoginData();
        }
        this.yyLoginData = jceInputStream.read(cache_yyLoginData, 2, false);
        if (cache_sessionData == null) {
            // The single zero byte serves only as a type marker for tag 3.
            cache_sessionData = new byte[1];
            cache_sessionData[0] = 0;
        }
        this.sessionData = jceInputStream.read(cache_sessionData, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Nested structs are rendered through their own display at a deeper indent than i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.header, "header");
        jceDisplayer.display((JceStruct) this.loginData, "loginData");
        jceDisplayer.display((JceStruct) this.yyLoginData, "yyLoginData");
        jceDisplayer.display(this.sessionData, "sessionData");
    }

    public String className() {
        return "wup.AppLgnSmscodeLoginResp";
    }

    public String fullClassName() {
        return "com.duowan.wup.AppLgnSmscodeLoginResp";
    }
}
