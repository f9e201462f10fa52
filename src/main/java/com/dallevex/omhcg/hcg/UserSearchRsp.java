/*
 * Carries the result of a user search as a list of UserSearchUser entries, serialised as one JCE
 * list under tag 0. writeTo omits the list when it is null. readFrom replaces users with the list
 * the stream decodes, using cacheUsers as the template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserSearchRsp extends JceStruct implements Cloneable {

    /**
     * Holds exactly one blank UserSearchUser, added by the static block, so the stream can tell
     * the element type of the list at tag 0.
     */
    static ArrayList<UserSearchUser> cacheUsers = new ArrayList<>();
    static {
        UserSearchUser userSearchUser = new UserSearchUser();
        cacheUsers.add(userSearchUser);
    }
    /**
     * 用户数据
     */
    public ArrayList<UserSearchUser> users = null;

    public UserSearchRsp() {

    }

    public UserSearchRsp(ArrayList<UserSearchUser> users) {
        this.users = users;
    }

    public ArrayList<UserSearchUser> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<UserSearchUser> users) {
        this.users = users;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserSearchRsp t = (UserSearchRsp) o;
        return (JceUtil.equals((Object) users, (Object) t.users));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * An empty list is still written under tag 0; only null leaves the tag out.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != users) {
            _os.write(users, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The stream's untyped result is cast to the typed list; elements are decoded as
        // UserSearchUser because of the template's single element.
        users = (ArrayList<UserSearchUser>) _is.read((Object) cacheUsers, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(users, "users");
    }

    /**
     * @brief 获取类名
     * @return 类名
     */
    public String className() {
        return "hcg.UserSearchRsp";
    }

    /**
     * @brief 获取类全名
     * @return 类全名
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserSearchRsp";
    }
}
