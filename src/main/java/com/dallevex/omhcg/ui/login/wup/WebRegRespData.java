/*
 * Carries registration result data as a JCE struct: an optional cookie under tag 0 and an optional
 * nickname under tag 1. Both fields are null-guarded on write and optional on read, so neither tag
 * has to be present in the stream.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class WebRegRespData extends JceStruct implements Cloneable {

    static Cookie cache_cookie = null;
    public Cookie cookie = null;
    /**
     * Starts as an empty string, so a default instance still writes tag 1.
     */
    public String nickName = "";

    public WebRegRespData() {
    }

    public WebRegRespData(final Cookie cookie, final String nickName) {
        this.cookie = cookie;
        this.nickName = nickName;
    }

    public boolean equals(final Object obj) {
        return this == obj || obj != null && this.getClass() == obj.getClass() && JceUtil.equals(this.cookie, ((WebRegRespData) obj).cookie) && JceUtil.equals(this.nickName, ((WebRegRespData) obj).nickName);
    }

    public int hashCode() {
        // No key fields are defined, so hashing only reports the problem and yields 0
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            // Constant 0 hash keeps equal instances agreeing while they all share one hash bucket.
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; the cookie object is shared.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(final JceOutputStream os) {
        if (null != this.cookie) os.write(this.cookie, 0);
        if (null != this.nickName) os.write(this.nickName, 1);
    }

    public void readFrom(final JceInputStream is) {
        if (null == cache_cookie) cache_cookie = new Cookie();
        // The shared cache_cookie instance is the type template for tag 0 and is created lazily on
        // first use.
        this.cookie = is.read(cache_cookie, 0, false);
        this.nickName = is.readString(1, false);
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer ds = new JceDisplayer(sb, n);
        ds.display(this.cookie, "cookie");
        ds.display(this.nickName, "nickName");
    }

    public String className() {
        return "wup.WebRegRespData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.WebRegRespData";
    }
}
