/*
 * Wraps a single list of LiveFollowUser entries at tag 0 for encoding and decoding with Jce
 * streams. writeTo emits the list only when it is non-null, and readFrom reads the tag as
 * optional, using the shared cache_list template to learn the element type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetFollowUsersRsp extends JceStruct implements Cloneable {

    static ArrayList<LiveFollowUser> cache_list;
    static {
        cache_list = new ArrayList<LiveFollowUser>();
        LiveFollowUser user = new LiveFollowUser();
        cache_list.add(user);
    }
    public ArrayList<LiveFollowUser> list = null;

    public GetFollowUsersRsp() {
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this object
     * and in what writeTo emits.
     */
    public GetFollowUsersRsp(ArrayList<LiveFollowUser> list) {
        this.list = list;
    }

    public ArrayList<LiveFollowUser> getList() {
        return list;
    }

    public void setList(ArrayList<LiveFollowUser> _list) {
        list = _list;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;

        GetFollowUsersRsp o = (GetFollowUsersRsp) other;
        return JceUtil.equals(list, o.list);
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
            // Shallow copy: the clone and the original point at the same list.
            o = (GetFollowUsersRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != list) {
            _os.write(list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Assigns whatever the stream returns for tag 0, replacing the previous list reference
        // rather than filling it.
        list = _is.read(cache_list, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(list, "list");
    }

    public String className() {
        return "hcg.GetFollowUsersRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetFollowUsersRsp";
    }
}
