/*
 * Request wrapping one UserId under JCE tag 0. setUserId stores it, writeTo nests it only when
 * non-null, readFrom rebuilds it using a static blank UserId as template, and equals and hashCode
 * defer to that struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for a user's noble info.
 */
public final class GetUserNobleInfoReq extends JceStruct implements Cloneable {

    /**
     * Null by default, in which case the encoded request contains no field at all.
     */
    public UserId userId = null;

    public GetUserNobleInfoReq() {
    }

    public void setUserId(UserId userId) {
        // Stores the reference as given; the caller and this request share one UserId.
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserNobleInfoReq t = (GetUserNobleInfoReq) o;
        return JceUtil.equals(this.userId, t.userId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId)});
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
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
    }

    /**
     * Static and shared by all instances; its only use here is as readFrom's type template.
     */
    static UserId cache_userId;

    static {
        cache_userId = new UserId();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Required is false, so input lacking tag 0 is accepted.
        this.userId = _is.read(cache_userId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
    }

    public String className() {
        return "hcg.GetUserNobleInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserNobleInfoReq";
    }
}
