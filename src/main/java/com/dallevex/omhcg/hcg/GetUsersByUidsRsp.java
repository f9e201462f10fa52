/*
 * Carries a list of UserMini structs as the single JCE field, under tag 0. writeTo skips the field
 * when the list is null. readFrom decodes it with the shared cache_user list as its sample, so
 * each decoded element is built as a UserMini.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUsersByUidsRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and used only as a decoding sample, never as the instance's data.
     */
    static ArrayList<UserMini> cache_user = new ArrayList();
    public ArrayList<UserMini> user = null;

    static {
        // The single sample element is what lets the stream know which struct type to create for
        // each list entry.
        cache_user.add(new UserMini());
    }

    public GetUsersByUidsRsp() {
    }

    public GetUsersByUidsRsp(ArrayList<UserMini> user) {
        this.user = user;
    }

    public ArrayList<UserMini> getUser() {
        return this.user;
    }

    public void setUser(ArrayList<UserMini> user) {
        this.user = user;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetUsersByUidsRsp that = (GetUsersByUidsRsp) o;
        if (JceUtil.equals((Object) this.user, (Object) that.user)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream os) {
        if (this.user != null) {
            // Writes tag 0 only for a non-null list; an empty but non-null list is still written.
            os.write(this.user, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // The optional flag lets a message without tag 0 be read without error.
        this.user = (ArrayList) is.read((Object) cache_user, 0, false);
    }

    public void display(StringBuilder sb, int _level) {
        // Renders the list under the label user, indented by _level.
        new JceDisplayer(sb, _level).display(this.user, "user");
    }

    public String className() {
        return "hcg.GetUsersByUidsRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUsersByUidsRsp";
    }
}
