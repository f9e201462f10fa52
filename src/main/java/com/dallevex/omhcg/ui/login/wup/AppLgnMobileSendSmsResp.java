/*
 * Holds a response message and converts it to and from tagged JCE binary form: a response header,
 * an optional sessionData byte array and an optional list of LoginStrategyDetail entries. writeTo
 * always emits tag 0, and emits tags 1 and 2 only when they are non-null. readFrom requires tag 0,
 * treats tags 1 and 2 as optional, and reads them in the same rising order, so any change to a tag
 * has to be made in both methods.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppLgnMobileSendSmsResp extends JceStruct implements Cloneable {
    /**
     * Lazily built templates shared by every instance. Each tells the stream which type to decode
     * at its tag, and none is ever written out.
     */
    static ResponseHeader cache_header;
    static byte[] cache_sessionData;
    static ArrayList<LoginStrategyDetail> cache_strategys;
    public ResponseHeader header = null;
    public byte[] sessionData = null;
    public ArrayList<LoginStrategyDetail> strategys = null;

    public AppLgnMobileSendSmsResp() {
        this.setHeader(this.header);
        this.setSessionData(this.sessionData);
        this.setStrategys(this.strategys);
    }

    public AppLgnMobileSendSmsResp(ResponseHeader header, byte[] sessionData, ArrayList<LoginStrategyDetail> strategys) {
        this.setHeader(header);
        this.setSessionData(sessionData);
        this.setStrategys(strategys);
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public byte[] getSessionData() {
        return this.sessionData;
    }

    public void setSessionData(byte[] sessionData) {
        this.sessionData = sessionData;
    }

    public ArrayList<LoginStrategyDetail> getStrategys() {
        return this.strategys;
    }

    public void setStrategys(ArrayList<LoginStrategyDetail> strategys) {
        this.strategys = strategys;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AppLgnMobileSendSmsResp t = (AppLgnMobileSendSmsResp) o;
            // Compares the header, the byte array and the list through JceUtil.equals.
            return JceUtil.equals(this.header, t.header) && JceUtil.equals(this.sessionData, t.sessionData) && JceUtil.equals(this.strategys, t.strategys);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance, after printing the stack trace of an exception raised and
        // caught right here.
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
            // Shallow copy: the clone shares the header object, the byte array and the list with
            // the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        // A null sessionData or strategys leaves its tag out of the encoded bytes entirely.
        // readFrom accepts this because both tags are optional.
        if (this.sessionData != null) {
            _os.write(this.sessionData, 1);
        }

        if (this.strategys != null) {
            _os.write(this.strategys, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }

        this.setHeader(_is.read(cache_header, 0, true));
        if (cache_sessionData == null) {
            cache_sessionData = new byte[1];
            cache_sessionData[0] = 0;
        }

        this.setSessionData(_is.read(cache_sessionData, 1, false));
        if (cache_strategys == null) {
            // The template list holds one LoginStrategyDetail, so the stream has a sample element
            // of the expected type when it reads the list at tag 2.
            cache_strategys = new ArrayList();
            LoginStrategyDetail detail = new LoginStrategyDetail();
            cache_strategys.add(detail);
        }

        this.setStrategys((ArrayList) _is.read((Object) cache_strategys, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the three fields with their names to the builder at nesting level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.sessionData, "sessionData");
        _ds.display(this.strategys, "strategys");
    }

    public String className() {
        return "wup.AppLgnMobileSendSmsResp";
    }

    public String fullClassName() {
        return "AppLgnMobileSendSmsResp";
    }
}
