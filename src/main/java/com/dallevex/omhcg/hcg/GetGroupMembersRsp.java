/*
 * Carries a list of GroupMemberInfo structs under JCE tag 0. readFrom decodes the entries by
 * giving the stream a static one-element template list, and writeTo sends the list only if it is
 * not null. getList returns the live list, so a caller's edits change what writeTo later sends.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.ArrayList;

/**
 * A group's members.
 */
public final class GetGroupMembersRsp extends JceStruct implements Cloneable {

    /**
     * Null until readFrom or direct assignment fills it.
     */
    public ArrayList<GroupMemberInfo> list = null;

    public GetGroupMembersRsp() {
    }

    public ArrayList<GroupMemberInfo> getList() {
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGroupMembersRsp t = (GetGroupMembersRsp) o;
        return JceUtil.equals(this.list, t.list);
    }

    @Override
    public int hashCode() {
        // One element in Arrays.hashCode gives 31 + h, h being JceUtil's hash of the list.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.list)});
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
    public void writeTo(JceOutputStream _os) {
        if (null != this.list) {
            _os.write(this.list, 0);
        }
    }

    /**
     * Shared across all instances; readFrom only passes it to the stream as a type template.
     */
    static ArrayList<GroupMemberInfo> cache_list;

    static {
        cache_list = new ArrayList<GroupMemberInfo>();
        // One blank GroupMemberInfo is enough for the stream to learn the element type of every
        // entry it builds.
        cache_list.add(new GroupMemberInfo());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        this.list = (ArrayList<GroupMemberInfo>) _is.read((Object) cache_list, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.list, "list");
    }

    public String className() {
        return "hcg.GetGroupMembersRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGroupMembersRsp";
    }
}
