/*
 * Models the reply to a third-party login: a response header, optional login data, a refresh token
 * and the open id. These are exchanged in the JCE tagged binary format through writeTo and
 * readFrom and shown as indented text by display. The header under tag 0 is the only required
 * field on decode; tags 1 to 3 may be missing and are skipped on write when null.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppThirdLoginResp extends JceStruct implements Cloneable {

    public ResponseHeader header = null;
    public AppLoginData loginData = null;
    public String refreshToken = "";
    public String openId = "";

    public AppThirdLoginResp() {

    }

    public AppThirdLoginResp(ResponseHeader header, AppLoginData loginData, String refreshToken, String openId) {
        this.header = header;
        this.loginData = loginData;
        this.refreshToken = refreshToken;
        this.openId = openId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        AppThirdLoginResp other = (AppThirdLoginResp) obj;
        // Needs the same runtime class and equal header, login data, refresh token and open id
        // under JceUtil.equals.
        if (JceUtil.equals(this.header, other.header) && JceUtil.equals(this.loginData, other.loginData) && JceUtil.equals((Object) this.refreshToken, (Object) other.refreshToken) && JceUtil.equals((Object) this.openId, (Object) other.openId)) {
            return true;
        } else
            return false;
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
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tags 1 to 3 are each written only when non-null, so a reply carrying just the header encodes
     * as tag 0 alone.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        if (null != this.loginData) {
            _os.write(this.loginData, 1);
        }
        if (null != this.refreshToken) {
            _os.write(this.refreshToken, 2);
        }
        if (null != this.openId) {
            _os.write(this.openId, 3);
        }
    }

    /**
     * Type samples for the two struct tags, created on the first readFrom and reused by all
     * instances.
     */
    static ResponseHeader cache_header;

    static AppLoginData cache_loginData;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        this.header = _is.read(cache_header, 0, true);
        if (null == cache_loginData) {
            cache_loginData = new AppLoginData();
        }
        this.loginData = _is.read(cache_loginData, 1, false);
        // Both strings are read as optional, matching the null-guarded writes of tags 2 and 3.
        this.refreshToken = _is.readString(2, false);
        this.openId = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.loginData, "loginData");
        _ds.display(this.refreshToken, "refreshToken");
        _ds.display(this.openId, "openId");
    }

    public String className() {
        return "wup.AppThirdLoginResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.ui.login.wup.AppThirdLoginResp";
    }

}
