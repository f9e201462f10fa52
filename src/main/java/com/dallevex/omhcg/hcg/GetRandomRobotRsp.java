/*
 * Wraps a list of UserMini entries as a JCE struct with a single field at tag 0. writeTo and
 * readFrom both use that one tag. A static one-element list serves as the type template that
 * readFrom hands to the input stream when it decodes the list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRandomRobotRsp extends JceStruct implements Cloneable {
    public java.util.ArrayList<UserMini> users = null;

    public GetRandomRobotRsp() {
    }

    public GetRandomRobotRsp(java.util.ArrayList<UserMini> users) {
        this.users = users;
    }

    public java.util.ArrayList<UserMini> getUsers() {
        return users;
    }

    public void setUsers(java.util.ArrayList<UserMini> users) {
        this.users = users;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        GetRandomRobotRsp another = (GetRandomRobotRsp) obj;
        return JceUtil.equals((Object) users, (Object) another.users);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null list is not written, so the output then has no tag 0 and a reader falls back to its
     * default.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != users) {
            _os.write(users, 0);
        }
    }

    /**
     * Shared by all instances and built once in the static block; its one UserMini element tells
     * the stream which element type to decode.
     */
    static java.util.ArrayList<UserMini> cache_users;

    static {

        cache_users = new java.util.ArrayList<UserMini>();
        UserMini tmp = new UserMini();
        cache_users.add(tmp);
    }

    /**
     * The false flag marks tag 0 as optional; the static template is passed instead of the current
     * field, and the decoded list replaces users.
     */
    public void readFrom(JceInputStream _is) {
        this.users = (java.util.ArrayList<UserMini>) _is.read((Object) cache_users, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(users, "users");
    }

    public java.lang.String className() {
        return "hcg.GetRandomRobotRsp";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRandomRobotRsp";
    }
}
