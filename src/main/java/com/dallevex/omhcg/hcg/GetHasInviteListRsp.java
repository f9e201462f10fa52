/*
 * Wraps one list of HasInviteUserInfo records for transport as a JCE struct under tag 0. writeTo
 * skips the field when it is null. readFrom decodes the tag against a static one-element template
 * list so the stream knows the element type, and display prints the list with its label. The list
 * is the struct's only state, so equals, clone and serialization all revolve around it.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetHasInviteListRsp extends JceStruct implements Cloneable {
    /**
     * Static template filled once in the static block and passed in by every readFrom; its element
     * fixes the type the reader builds.
     */
    static ArrayList<HasInviteUserInfo> cache_hasInviteUsers = new ArrayList<HasInviteUserInfo>();

    static {
        HasInviteUserInfo tmp = new HasInviteUserInfo();
        cache_hasInviteUsers.add(tmp);
    }

    /**
     * Stays null until it is set, and a null list is omitted on write.
     */
    public ArrayList<HasInviteUserInfo> hasInviteUsers = null;

    public GetHasInviteListRsp() {
    }

    public GetHasInviteListRsp(ArrayList<HasInviteUserInfo> hasInviteUsers) {
        this.hasInviteUsers = hasInviteUsers;
    }

    public ArrayList<HasInviteUserInfo> getHasInviteUsers() {
        return hasInviteUsers;
    }

    public void setHasInviteUsers(ArrayList<HasInviteUserInfo> hasInviteUsers) {
        this.hasInviteUsers = hasInviteUsers;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetHasInviteListRsp t = (GetHasInviteListRsp) o;
        // Equality rests only on hasInviteUsers, compared through JceUtil.
        return (JceUtil.equals((Object) (this.hasInviteUsers), (Object) (t.hasInviteUsers)));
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
            // The copy is shallow: the clone and the original share one list, so adding to one
            // shows in the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != hasInviteUsers) {
            // This tag number must match the one readFrom uses.
            _os.write(hasInviteUsers, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read (false); the cast is unchecked, and the element type is taken from
        // cache_hasInviteUsers.
        hasInviteUsers = (ArrayList<HasInviteUserInfo>) _is
                .read((Object) cache_hasInviteUsers, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The label string is what appears next to the list in the debug output.
        _ds.display(hasInviteUsers, "hasInviteUsers");
    }

    public String className() {
        return "hcg.GetHasInviteListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetHasInviteListRsp";
    }
}
