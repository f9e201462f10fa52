/*
 * Single-flag JCE struct holding userPackUpdated under tag 0. The no-argument constructor starts
 * the flag at true, and readFrom passes the current value as the fallback. As a result, a stream
 * without tag 0 decoded into a fresh instance leaves the flag true. UserTabUpdatedRsp nests this
 * type as one of its fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserTabUpdatedInfo extends JceStruct implements Cloneable {

    public boolean userPackUpdated;

    public UserTabUpdatedInfo() {
        // Defaults to true, not false, so an absent flag on the wire reads as true in a freshly
        // built instance.
        userPackUpdated = true;
    }

    public UserTabUpdatedInfo(boolean userPackUpdated) {
        this.userPackUpdated = userPackUpdated;
    }

    public boolean getUserPackUpdated() {
        return userPackUpdated;
    }

    public void setUserPackUpdated(boolean userPackUpdated) {
        this.userPackUpdated = userPackUpdated;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        UserTabUpdatedInfo info = (UserTabUpdatedInfo) other;
        return JceUtil.equals(userPackUpdated, info.userPackUpdated);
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

    public void writeTo(JceOutputStream out) {
        // The flag is always written, whatever its value, so tag 0 is present in every encoded
        // instance.
        out.write(userPackUpdated, 0);
    }

    public void readFrom(JceInputStream in) {
        userPackUpdated = in.read(userPackUpdated, 0, false);
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(userPackUpdated, "userPackUpdated");
    }

    public String className() {
        return "hcg.UserTabUpdatedInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserTabUpdatedInfo";
    }
}
