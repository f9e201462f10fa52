/*
 * Holds a follow-status reply: a Long-to-Long map at tag 0 and a UserInfo struct at tag 1, both
 * written and read through Jce streams. Both fields are objects, so writeTo skips whichever is
 * null and readFrom reads both tags as optional. The static cache_relas and cache_user templates
 * are shared by every instance and tell the reader which key, value and struct types to build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetFollowStatusRsp extends JceStruct implements Cloneable {

    /**
     * Template map for tag 0; the static block below gives it one entry so the reader has a sample
     * key and value to take the Long types from.
     */
    static Map<Long, Long> cache_relas = new HashMap<Long, Long>();
    static        UserInfo cache_user  = new UserInfo();
    public Map<Long, Long> relas       = null;
    public UserInfo        user        = null;

    static {
        // Generic types are erased at run time, so an empty template would carry no element type;
        // the single 0 to 0 entry supplies it.
        cache_relas.put(Long.valueOf(0), Long.valueOf(0));
    }

    public GetFollowStatusRsp() {
    }

    public GetFollowStatusRsp(Map<Long, Long> relas, UserInfo user) {
        this.relas = relas;
        this.user = user;
    }

    public Map<Long, Long> getRelas() {
        return relas;
    }

    public void setRelas(Map<Long, Long> _relas) {
        relas = _relas;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo _user) {
        user = _user;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;

        GetFollowStatusRsp o = (GetFollowStatusRsp) other;
        return JceUtil.equals(relas, o.relas) && JceUtil.equals(user, o.user);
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
            // Object.clone makes a shallow copy, so the clone shares the same relas map and user
            // object as the original.
            o = (GetFollowStatusRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // An empty map is still written; only a null map leaves tag 0 out.
        if (null != relas) {
            _os.write(relas, 0);
        }
        if (null != user) {
            _os.write(user, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        relas = _is.read(cache_relas, 0, false);
        user = _is.read(cache_user, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(relas, "relas");
        _ds.display(user, "user");
    }

    public String className() {
        return "hcg.GetFollowStatusRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetFollowStatusRsp";
    }
}
