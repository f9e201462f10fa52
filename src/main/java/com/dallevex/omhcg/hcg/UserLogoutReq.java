/*
 * Logout request that wraps a single UserId as a JCE struct under tag 0. writeTo writes nothing
 * when tId is null, which leaves an empty struct body, and readFrom decodes tag 0 against the
 * static cache_tId prototype.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户登出请求
 */
public final class UserLogoutReq extends JceStruct implements Cloneable {

    /**
     * 用户身份信息
     */
    public UserId tId = null;

    public UserLogoutReq() {
    }

    /**
     * Stores the given identity reference; null is allowed.
     */
    public UserLogoutReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Equality depends only on tId, compared through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        UserLogoutReq other = (UserLogoutReq) o;
        return (JceUtil.equals(this.tId, other.tId));
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Only tag 0 exists, and it is written only when tId is set.
     */
    @Override
    public void writeTo(JceOutputStream jceos) {
        if (this.tId != null) {
            jceos.write(this.tId, 0);
        }
    }

    /**
     * Static prototype shared by all instances; it tells the reader that tag 0 is a UserId.
     */
    static UserId cache_tId = new UserId();

    /**
     * Replaces tId with whatever the reader returns for tag 0, which is optional.
     */
    @Override
    public void readFrom(JceInputStream jceis) {
        this.tId = jceis.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.tId, "tId");
    }

    public String className() {
        return "hcg.UserLogoutReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserLogoutReq";
    }
}
