/*
 * Pairs a UserMini with a UserRelaMini as one JCE struct. writeTo emits user under tag 0 and rela
 * under tag 1, leaving out whichever is null, and readFrom reads the same tags back, so the two
 * methods must keep matching tag numbers. display prints both fields with labels, and the two name
 * methods return the short and package-qualified type names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserSearchUser extends JceStruct implements Cloneable {

    public UserMini user;
    public UserRelaMini rela;

    public UserSearchUser() {
        user = null;
        rela = null;
    }

    public UserSearchUser(UserMini user, UserRelaMini rela) {
        this.user = user;
        this.rela = rela;
    }

    public UserMini getUser() {
        return user;
    }

    public void setUser(UserMini user) {
        this.user = user;
    }

    public UserRelaMini getRela() {
        return rela;
    }

    public void setRela(UserRelaMini rela) {
        this.rela = rela;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        UserSearchUser user = (UserSearchUser) other;
        return JceUtil.equals(this.user, user.user)
                && JceUtil.equals(rela, user.rela);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    /**
     * A null field is left out of the output rather than written, so a reader sees that tag as
     * absent.
     */
    public void writeTo(JceOutputStream out) {
        if (user != null) {
            out.write(user, 0);
        }
        if (rela != null) {
            out.write(rela, 1);
        }
    }

    /**
     * Static samples shared by every instance; readFrom passes them to the stream only to tell it
     * which struct type to decode for tags 0 and 1.
     */
    static UserMini cache_user = new UserMini();
    static UserRelaMini cache_rela = new UserRelaMini();

    public void readFrom(JceInputStream in) {
        // Both tags are read as optional, so when a tag is missing the matching field ends up null
        // instead of the read failing.
        user = in.read(cache_user, 0, false);
        rela = in.read(cache_rela, 1, false);
    }

    /**
     * Appends both fields with their labels through JceDisplayer at indent level l.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(user, "user");
        ds.display(rela, "rela");
    }

    public String className() {
        return "hcg.UserSearchUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserSearchUser";
    }
}
