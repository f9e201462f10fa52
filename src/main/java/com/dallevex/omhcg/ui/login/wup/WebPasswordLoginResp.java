/*
 * Holds the reply to a password login as a JCE struct: a required response header under tag 0 and
 * optional login data under tag 1. writeTo and readFrom must keep these tag numbers and required
 * flags in step, both with each other and with the peer that produced the bytes.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebPasswordLoginResp extends JceStruct implements Cloneable {

    /**
     * Shared decode templates, created on the first readFrom and reused by all instances
     * afterwards.
     */
    static ResponseHeader cache_header = null;
    static WebLoginData cache_loginData = null;
    public ResponseHeader header = null;
    public WebLoginData loginData = null;

    public WebPasswordLoginResp() {
    }

    public WebPasswordLoginResp(final ResponseHeader header, final WebLoginData loginData) {
        this.header = header;
        this.loginData = loginData;
    }

    public boolean equals(final Object obj) {
        return this == obj || obj != null && this.getClass() == obj.getClass() && (JceUtil.equals(this.header, ((WebPasswordLoginResp) obj).header) && JceUtil.equals(this.loginData, ((WebPasswordLoginResp) obj).loginData));
    }

    public int hashCode() {
        // No key fields are defined, so hashing only reports the problem and yields 0
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            // Constant 0 hash, consistent with equals because equal objects share it.
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; header and loginData references are shared.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(final JceOutputStream os) {
        os.write(this.header, 0);
        // loginData is left out of the stream when null, which matches its optional read.
        if (null != this.loginData) os.write(this.loginData, 1);
    }

    public void readFrom(final JceInputStream is) {
        if (null == cache_header) cache_header = new ResponseHeader();
        // Tag 0 is required, so input without a header fails here.
        this.header = is.read(cache_header, 0, true);
        if (null == cache_loginData) cache_loginData = new WebLoginData();
        this.loginData = is.read(cache_loginData, 1, false);
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer ab = new JceDisplayer(sb, n);
        ab.display(this.header, "header");
        ab.display(this.loginData, "loginData");
    }

    public String className() {
        return "wup.WebPasswordLoginResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.WebPasswordLoginResp";
    }
}
