/*
 * Holds the reply to a mobile registration as a JCE struct: a response header under tag 0,
 * optional login data under tag 1 and optional session data under tag 2. writeTo and readFrom use
 * the same tag numbers, so both must change together and stay aligned with the peer. The static
 * caches serve as decode templates shared by all instances.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebMobileRegisterResp extends JceStruct implements Cloneable {

    static ResponseHeader cache_header = null;
    static WebLoginData cache_loginData = null;
    public ResponseHeader header = null;
    public WebLoginData loginData = null;
    /**
     * Defaults to an empty string, so writeTo emits tag 2 unless a caller sets it to null.
     */
    public String sessionData = "";

    public WebMobileRegisterResp() {
    }

    public WebMobileRegisterResp(final ResponseHeader header, final WebLoginData loginData, final String sessionData) {
        this.header = header;
        this.loginData = loginData;
        this.sessionData = sessionData;
    }

    public boolean equals(final Object obj) {
        return this == obj || obj != null && this.getClass() == obj.getClass() && JceUtil.equals(this.header, ((WebMobileRegisterResp) obj).header) && JceUtil.equals(this.loginData, ((WebMobileRegisterResp) obj).loginData) && JceUtil.equals(this.sessionData, ((WebMobileRegisterResp) obj).sessionData);
    }

    public int hashCode() {
        // No key fields are defined, so hashing only reports the problem and yields 0
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            // A constant hash of 0 keeps equal objects hashing alike, at the cost of crowding
            // hash-based collections.
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: header and loginData are shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(final JceOutputStream os) {
        // Only the header goes out unconditionally; it is the one required tag on read.
        os.write(this.header, 0);
        if (null != this.loginData) os.write(this.loginData, 1);
        if (null != this.sessionData) os.write(this.sessionData, 2);
    }

    public void readFrom(final JceInputStream is) {
        if (null == cache_header) cache_header = new ResponseHeader();
        // Required read: decoding fails if tag 0 is absent.
        this.header = is.read(cache_header, 0, true);
        if (null == cache_loginData) cache_loginData = new WebLoginData();
        // Optional tags 1 and 2 may be absent from the input, matching the null-guarded writes.
        this.loginData = is.read(cache_loginData, 1, false);
        this.sessionData = is.readString(2, false);
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer ds = new JceDisplayer(sb, n);
        ds.display(this.header, "header");
        ds.display(this.loginData, "loginData");
        ds.display(this.sessionData, "sessionData");
    }

    public String className() {
        return "wup.WebMobileRegisterResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.WebMobileRegisterResp";
    }
}
