/*
 * Holds a response message and converts it to and from tagged JCE binary form: a response header,
 * an AppLoginData struct and a sessionData byte array. Tag 0 is always written and is required on
 * read. Tags 1 and 2 are written only when non-null and are read as optional, in the same order,
 * so both methods must keep the same tag numbers.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppLgnSmscodeLoginResp extends JceStruct implements Cloneable {
    /**
     * Lazily created templates shared by all instances. Each tells the stream which type to decode
     * at its tag and is never serialized itself.
     */
    static ResponseHeader cache_header;
    static AppLoginData cache_loginData;
    static byte[] cache_sessionData;
    public ResponseHeader header = null;
    public AppLoginData loginData = null;
    public byte[] sessionData = null;

    public AppLgnSmscodeLoginResp() {
        this.setHeader(this.header);
        this.setLoginData(this.loginData);
        this.setSessionData(this.sessionData);
    }

    public AppLgnSmscodeLoginResp(ResponseHeader header, AppLoginData loginData, byte[] sessionData) {
        this.setHeader(header);
        this.setLoginData(loginData);
        this.setSessionData(sessionData);
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public AppLoginData getLoginData() {
        return this.loginData;
    }

    public void setLoginData(AppLoginData loginData) {
        this.loginData = loginData;
    }

    public byte[] getSessionData() {
        return this.sessionData;
    }

    public void setSessionData(byte[] sessionData) {
        this.sessionData = sessionData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AppLgnSmscodeLoginResp t = (AppLgnSmscodeLoginResp) o;
            // Equality covers all three fields through JceUtil.equals, the byte array included.
            return JceUtil.equals(this.header, t.header) && JceUtil.equals(this.loginData, t.loginData) && JceUtil.equals(this.sessionData, t.sessionData);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, after the method prints the stack trace of an exception it
        // throws and catches itself.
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
            // The copy is shallow, so header, loginData and sessionData stay shared with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        // A null loginData or sessionData leaves its tag out of the output. readFrom tolerates
        // this because it reads tags 1 and 2 as optional.
        if (this.loginData != null) {
            _os.write(this.loginData, 1);
        }

        if (this.sessionData != null) {
            _os.write(this.sessionData, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }

        this.setHeader(_is.read(cache_header, 0, true));
        // The AppLoginData template is created before the read because the stream is handed this
        // object as the type to decode at tag 1.
        if (cache_loginData == null) {
            cache_loginData = new AppLoginData();
        }

        this.setLoginData(_is.read(cache_loginData, 1, false));
        if (cache_sessionData == null) {
            // This one-byte array serves only as the type template for the byte-array read at tag
            // 2.
            cache_sessionData = new byte[1];
            cache_sessionData[0] = 0;
        }

        this.setSessionData(_is.read(cache_sessionData, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the three fields with their names to the builder at nesting level _level, for
        // debug output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
        _ds.display(this.sessionData, "sessionData");
    }

    public String className() {
        return "wup.AppLgnSmscodeLoginResp";
    }

    public String fullClassName() {
        return "AppLgnSmscodeLoginResp";
    }
}
