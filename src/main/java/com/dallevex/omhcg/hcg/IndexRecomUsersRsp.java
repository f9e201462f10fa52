/*
 * Carries a list of recommended users as a single JCE struct field at tag 0. writeTo emits the
 * list only when it is non-null, and readFrom decodes tag 0 as optional, using the static
 * cache_users list as the element-type template. equals compares the two lists through JceUtil,
 * display prints the list under the name "users", and className and fullClassName give the short
 * protocol name and the Java name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IndexRecomUsersRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and only read here; readFrom passes it so that tag 0 decodes into
     * UserRecomUser elements.
     */
    static ArrayList<UserRecomUser> cache_users = new ArrayList<>();

    // Template element that tells the decoder the list's element type
    static {
        cache_users.add(new UserRecomUser());
    }

    public ArrayList<UserRecomUser> users = null;

    public IndexRecomUsersRsp() {
    }

    public IndexRecomUsersRsp(ArrayList<UserRecomUser> users) {
        this.users = users;
    }

    public ArrayList<UserRecomUser> getUsers() {
        return this.users;
    }

    public void setUsers(ArrayList<UserRecomUser> users) {
        this.users = users;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.users, (Object) ((IndexRecomUsersRsp) o).users);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing for tag 0, so a reader sees that tag as absent.
        if (this.users != null) {
            jceOutputStream.write(this.users, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Read as optional, so input without tag 0 raises no error.
        this.users = (ArrayList) jceInputStream.read((Object) cache_users, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.users, "users");
    }

    public String className() {
        return "hcg.IndexRecomUsersRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IndexRecomUsersRsp";
    }
}
