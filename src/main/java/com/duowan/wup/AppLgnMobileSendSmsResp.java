/*
 * Carries a response header, an opaque session byte array and a list of LoginStrategyDetail
 * entries, and converts them to and from the tagged Jce binary form. writeTo always emits the
 * header at tag 0 and adds tags 1 and 2 only for non-null fields. readFrom reads the same tags
 * back, requiring tag 0 and treating the others as optional. The static cache_ fields are
 * templates that readFrom builds on first use and passes to the stream so it knows what type each
 * tag holds; every instance shares them.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppLgnMobileSendSmsResp extends JceStruct implements Cloneable {
    /**
     * Type templates for readFrom, created lazily and shared across all instances; the stream uses
     * them only to learn each field's shape, so their contents are never returned as field values.
     */
    static ResponseHeader cache_header;
    static byte[] cache_sessionData;
    static ArrayList<LoginStrategyDetail> cache_strategys;
    public ResponseHeader header = null;
    public byte[] sessionData = null;
    public ArrayList<LoginStrategyDetail> strategys = null;

    public AppLgnMobileSendSmsResp() {
    }

    public AppLgnMobileSendSmsResp(ResponseHeader header, byte[] sessionData, ArrayList<LoginStrategyDetail> strategys) {
        this.header = header;
        this.sessionData = sessionData;
        this.strategys = strategys;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppLgnMobileSendSmsResp appLgnMobileSendSmsResp = (AppLgnMobileSendSmsResp) obj;
        return JceUtil.equals(this.header, appLgnMobileSendSmsResp.header) && JceUtil.equals((Object) this.sessionData, (Object) appLgnMobileSendSmsResp.sessionData) && JceUtil.equals((Object) this.strategys, (Object) appLgnMobileSendSmsResp.strategys);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The exception is thrown and caught at once, so every call prints a stack trace and
        // returns 0; all instances therefore share one hash code, which still agrees with equals.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone gives a shallow copy, so the clone shares the header, byte array and
            // list with the original; the catch branch cannot run because the class implements
            // Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written with no null check because readFrom treats it as required; tags 1 and 2
        // are simply left out when null, and a later readFrom leaves them absent.
        jceOutputStream.write((JceStruct) this.header, 0);
        if (this.sessionData != null) {
            jceOutputStream.write(this.sessionData, 1);
        }
        if (this.strategys != null) {
            jceOutputStream.write(this.strategys, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = jceInputStream.read(cache_header, 0, true);
        if (cache_sessionData == null) {
            // The one-byte array only tells the stream that tag 1 holds bytes; the zero it
            // contains is not what readFrom stores.
            cache_sessionData = new byte[1];
            cache_sessionData[0] = 0;
        }
        this.sessionData = jceInputStream.read(cache_sessionData, 1, false);
        if (cache_strategys == null) {
            cache_strategys = new ArrayList<>();
            // One placeholder element gives the stream the element type for decoding the list at
            // tag 2.
            cache_strategys.add(new LoginStrategyDetail());
        }
        this.strategys = (ArrayList) jceInputStream.read((Object) cache_strategys, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // The displayer appends each field with its label to sb, indented by level i, in the same
        // order as the tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.header, "header");
        jceDisplayer.display(this.sessionData, "sessionData");
        jceDisplayer.display(this.strategys, "strategys");
    }

    public String className() {
        return "wup.AppLgnMobileSendSmsResp";
    }

    public String fullClassName() {
        return "com.duowan.wup.AppLgnMobileSendSmsResp";
    }
}
