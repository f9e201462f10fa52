/*
 * Request wrapping one UserId struct at JCE tag 0. setUser stores the caller's object by
 * reference, and writeTo nests it only when set. readFrom decodes it against a static blank
 * UserId, and equals and hashCode compare the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks how many free bullets the user has.
 */
public final class GetUserFreeBulletAmountReq extends JceStruct implements Cloneable {

    /**
     * Null until setUser or readFrom; a request sent while null carries no tag 0.
     */
    public UserId user = null;

    public GetUserFreeBulletAmountReq() {
    }

    public void setUser(UserId user) {
        // No copy is made, so later changes to the passed UserId show up in this request.
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserFreeBulletAmountReq t = (GetUserFreeBulletAmountReq) o;
        return JceUtil.equals(this.user, t.user);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user)});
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
        if (null != this.user) {
            _os.write(this.user, 0);
        }
    }

    /**
     * Shared blank UserId given to the stream in readFrom so it knows which struct type to decode.
     */
    static UserId cache_user;

    static {
        cache_user = new UserId();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.user = _is.read(cache_user, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
    }

    public String className() {
        return "hcg.GetUserFreeBulletAmountReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserFreeBulletAmountReq";
    }
}
