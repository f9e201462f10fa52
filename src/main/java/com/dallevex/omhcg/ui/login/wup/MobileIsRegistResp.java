/*
 * Answers whether a mobile number is registered, with a response header under tag 0 and a boolean
 * flag under tag 1, both always written. On decoding the header is required and the flag is
 * optional. The flag starts as true, so that is what an instance reports until it is set or
 * decoded.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MobileIsRegistResp extends JceStruct implements Cloneable {

    /**
     * Shared type template for decoding tag 0, created on the first readFrom and reused by all
     * instances.
     */
    static ResponseHeader cache_header;
    /**
     * 响应头
     */
    public ResponseHeader header = null;

    /**
     * 手机号是否已注册
     */
    public boolean isRegist = true;

    public MobileIsRegistResp() {
    }

    public MobileIsRegistResp(ResponseHeader header, boolean isRegist) {
        this.header = header;
        this.isRegist = isRegist;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        MobileIsRegistResp that = (MobileIsRegistResp) o;

        // Equality compares header through JceUtil.equals and isRegist by value.
        return JceUtil.equals(this.header, that.header)
                && JceUtil.equals(this.isRegist, that.isRegist);
    }


    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(header, 0);
        _os.write(isRegist, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if(null == cache_header) {
            cache_header = new ResponseHeader();
        }
        this.header = _is.read(cache_header, 0, true);

        // The current isRegist is passed as the fallback for an absent tag 1, so a freshly
        // constructed response that receives no flag reports true, not false.
        this.isRegist = _is.read(isRegist, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.isRegist, "isRegist");
    }

    public String className() {
        return "wup.MobileIsRegistResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.MobileIsRegistResp";
    }

}
