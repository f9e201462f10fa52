/*
 * Wraps a list of GroupComInfo as a JCE struct with one field at tag 0. writeTo skips the tag when
 * the list is null. readFrom decodes the tag as optional against a static one-element list whose
 * GroupComInfo element gives the element type. display prints the list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRecomPublicGroupsRsp extends JceStruct implements Cloneable {
    public java.util.ArrayList<GroupComInfo> list = null;

    public GetRecomPublicGroupsRsp() {
    }

    public GetRecomPublicGroupsRsp(java.util.ArrayList<GroupComInfo> list) {
        this.list = list;
    }

    public java.util.ArrayList<GroupComInfo> getList() {
        return list;
    }

    public void setList(java.util.ArrayList<GroupComInfo> list) {
        this.list = list;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        GetRecomPublicGroupsRsp another = (GetRecomPublicGroupsRsp) obj;
        return JceUtil.equals((Object) list, (Object) another.list);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * An empty but non-null list is still written under tag 0; only null leaves the tag out.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != list) {
            _os.write(list, 0);
        }
    }

    /**
     * Built once in the static block and shared by all instances; the reader uses its element to
     * know what kind of entry to decode.
     */
    static java.util.ArrayList<GroupComInfo> cache_list;

    static {

        cache_list = new java.util.ArrayList<GroupComInfo>();
        GroupComInfo tmp = new GroupComInfo();
        cache_list.add(tmp);
    }

    public void readFrom(JceInputStream _is) {
        this.list = (java.util.ArrayList<GroupComInfo>) _is.read((Object) cache_list, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(list, "list");
    }

    public java.lang.String className() {
        return "hcg.GetRecomPublicGroupsRsp";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRecomPublicGroupsRsp";
    }
}
