/*
 * Wraps a list of UserMini entries at tag 0 in a JCE struct. writeTo emits the list only when it
 * is non-null. readFrom decodes it back using a static one-element list as the type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RandomGetUserRsp extends JceStruct implements Cloneable {

    /**
     * Holds one UserMini so the stream has an element from which to tell the list's element type;
     * after type erasure, an empty list would carry no such hint.
     */
    static ArrayList<UserMini> usersCache = new ArrayList<>();

    static {
        UserMini mini = new UserMini();
        usersCache.add(mini);
    }

    /**
     * 获取的用户列表
     */
    public ArrayList<UserMini> users = null;

    public RandomGetUserRsp() {
    }

    public RandomGetUserRsp(ArrayList<UserMini> users) {
        this.users = users;
    }

    public ArrayList<UserMini> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<UserMini> users) {
        this.users = users;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RandomGetUserRsp t = (RandomGetUserRsp) o;
        return (JceUtil.equals((Object) this.users, (Object) t.users));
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // With users null, this method writes nothing at all, leaving the struct body empty.
        if (null != users) {
            _os.write(users, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The unchecked cast relies on the stream building a list shaped like usersCache, that is,
        // a list of UserMini.
        users = (ArrayList<UserMini>) _is.read((Object) usersCache, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(users, "users");
    }

    public String className() {
        return "hcg.RandomGetUserRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RandomGetUserRsp";
    }
}
