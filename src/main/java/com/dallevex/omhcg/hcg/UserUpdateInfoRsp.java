/*
 * Wraps one UserInfo as tag 0 of a response struct. writeTo includes it only when it is not null,
 * and readFrom fills it from the stream against a shared UserInfo prototype. equals and hashCode
 * defer to the nested struct's own equals and hashCode.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The profile as stored after an update.
 */
public final class UserUpdateInfoRsp extends JceStruct implements Cloneable {

    public UserInfo userInfo = null;

    public UserUpdateInfoRsp() {
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserUpdateInfoRsp t = (UserUpdateInfoRsp) o;
        // Two responses are equal exactly when their nested UserInfo values are equal under
        // UserInfo.equals.
        return JceUtil.equals(this.userInfo, t.userInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userInfo)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null userInfo leaves the stream with no tags at all.
        if (null != this.userInfo) {
            _os.write(this.userInfo, 0);
        }
    }

    /**
     * One prototype, built once when the class loads, that readFrom passes to the stream for tag 0
     * on behalf of every response.
     */
    static UserInfo cache_userInfo;

    static {
        cache_userInfo = new UserInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The value returned replaces userInfo outright.
        this.userInfo = _is.read(cache_userInfo, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userInfo, "userInfo");
    }

    public String className() {
        return "hcg.UserUpdateInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserUpdateInfoRsp";
    }
}
