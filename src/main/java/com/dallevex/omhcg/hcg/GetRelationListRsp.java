/*
 * Wraps a single list of UserRelationItem that a JCE stream carries at tag 0. writeTo skips the
 * tag when the list is null. readFrom decodes it using the static cache_list, a one-element sample
 * list built once in the static block so the stream knows the element type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRelationListRsp extends JceStruct implements Cloneable {

    static ArrayList<UserRelationItem> cache_list;
    public ArrayList<UserRelationItem> list = null;

    public GetRelationListRsp() {
    }

    public GetRelationListRsp(ArrayList<UserRelationItem> list) {
        this.list = list;
    }

    public ArrayList<UserRelationItem> getList() {
        return this.list;
    }

    public void setList(ArrayList<UserRelationItem> list) {
        this.list = list;
    }

    /**
     * Null gives false; other non-null types fail the cast. The two lists are compared through
     * JceUtil.equals as plain objects.
     */
    public boolean equals(Object o) {
        if (o == null) return false;
        GetRelationListRsp that = (GetRelationListRsp) o;
        return JceUtil.equals((Object) this.list, (Object) that.list);
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow: the clone refers to the same ArrayList as the original, so adding to
     * one list shows in the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.list) {
            _os.write(this.list, 0);
        }
    }

    static {
        // The single default-constructed item serves only as a type sample for decoding; writeTo
        // writes this.list, never cache_list.
        cache_list = new ArrayList<UserRelationItem>();
        UserRelationItem result = new UserRelationItem();
        cache_list.add(result);
    }

    public void readFrom(JceInputStream _is) {
        this.list = (ArrayList<UserRelationItem>) _is.read((Object) cache_list, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.list, "list");
    }

    public String className() {
        return "hcg.GetRelationListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRelationListRsp";
    }
}
