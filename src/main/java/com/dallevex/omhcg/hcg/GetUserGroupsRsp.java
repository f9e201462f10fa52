/*
 * Holds a response made of a list of GroupComInfo entries and converts it to and from the JCE
 * tagged binary form. writeTo writes the list under tag 0 only when it is not null. readFrom reads
 * tag 0 back as optional, handing the decoder the static cache_list. That list holds one empty
 * GroupComInfo added in the static block, which tells the decoder the element type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserGroupsRsp extends JceStruct
        implements Cloneable {
    public ArrayList<GroupComInfo> list = null;

    public GetUserGroupsRsp() {
    }

    public GetUserGroupsRsp(ArrayList<GroupComInfo> list) {
        this.list = list;
    }

    public ArrayList<GroupComInfo> getList() {
        return this.list;
    }

    public void setList(ArrayList<GroupComInfo> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Callers must pass a GetUserGroupsRsp; any other non-null type makes this cast throw
        // ClassCastException.
        GetUserGroupsRsp other = (GetUserGroupsRsp) o;
        return (JceUtil.equals((Object) this.list, (Object) other.list));
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and returns 0, so every instance has the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone and the original share one list, and a refused clone
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is left out, so the reader sees no tag 0 at all.
        if (this.list != null) {
            _os.write(this.list, 0);
        }
    }

    /**
     * Shared by all instances; its single GroupComInfo element shows the decoder the element type
     * that erased generics cannot carry at run time.
     */
    static ArrayList<GroupComInfo> cache_list;

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read: input without tag 0 does not throw here.
        this.list = ((ArrayList<GroupComInfo>) _is.read((Object) cache_list, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.list, "list");
    }

    public String className() {
        return "hcg.GetUserGroupsRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserGroupsRsp";
    }

    static {
        cache_list = new ArrayList<>();


        GroupComInfo info = new GroupComInfo();
        cache_list.add(info);
    }
}
