/*
 * Request header as a JCE struct: an int uri, three strings and an int bypass under tags 0 to 4.
 * Unlike DeviceInfo and ProtoInfo, it sets fields directly instead of through setters. writeTo
 * writes all five tags with no null check, and readFrom reads tags 0 to 3 as required, leaving
 * only bypass optional.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestHeader extends JceStruct implements Cloneable {
    public RequestHeader() {
        this.uri = 0;
        this.version = "";
        this.context = "";
        this.appId = "";
        this.bypass = 0;
    }

    /**
     * Fields are reset to their defaults and then overwritten with the arguments, so the defaults
     * matter only for the no-argument constructor.
     */
    public RequestHeader(int uri, String version, String context, String appId, int bypass) {
        this.uri = 0;
        this.version = "";
        this.context = "";
        this.appId = "";
        this.bypass = 0;
        this.uri = uri;
        this.version = version;
        this.context = context;
        this.appId = appId;
        this.bypass = bypass;
    }

    /**
     * Equal only to another RequestHeader whose five fields all match by JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RequestHeader requestHeader = (RequestHeader) obj;
        return JceUtil.equals(this.uri, requestHeader.uri) && JceUtil.equals(this.version, requestHeader.version) && JceUtil.equals(this.context, requestHeader.context) && JceUtil.equals(this.appId, requestHeader.appId) && JceUtil.equals(this.bypass, requestHeader.bypass);
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy through Object.clone, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return obj;
    }

    /**
     * All five tags are written unconditionally, so version, context and appId must be non-null
     * before this call; the no-argument constructor makes them empty strings.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uri, 0);
        jceOutputStream.write(this.version, 1);
        jceOutputStream.write(this.context, 2);
        jceOutputStream.write(this.appId, 3);
        jceOutputStream.write(this.bypass, 4);
    }

    /**
     * Tags 0 to 3 are read with true, marking them required. bypass at tag 4 passes its current
     * value as the fallback, so on a fresh instance it stays 0 when the tag is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.uri = jceInputStream.read(this.uri, 0, true);
        this.version = jceInputStream.readString(1, true);
        this.context = jceInputStream.readString(2, true);
        this.appId = jceInputStream.readString(3, true);
        this.bypass = jceInputStream.read(this.bypass, 4, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.uri, "uri");
        jceDisplayer.display(this.version, "version");
        jceDisplayer.display(this.context, "context");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.bypass, "bypass");
    }

    public String className() {
        return "wup.RequestHeader";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.RequestHeader";
    }

    public int uri;
    public String version;
    public String context;
    public String appId;
    public int bypass;
}
