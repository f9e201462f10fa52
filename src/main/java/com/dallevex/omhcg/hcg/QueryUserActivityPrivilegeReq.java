/*
 * Asks for a user's activity privileges: a long user id and a list of integer type ids, encoded
 * with the Jce tagged format under tags 0 and 1. writeTo always writes the long and writes the
 * list only when it is non-null. readFrom decodes the list using a static one-element Integer list
 * as its type template, filled in a static initializer. display renders both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class QueryUserActivityPrivilegeReq extends JceStruct implements Cloneable {

    /**
     * A primitive long, so it is always written at tag 0, even when 0.
     */
    public long lUdbUserId = 0;

    public ArrayList<Integer> vTypeIdList = null;

    public QueryUserActivityPrivilegeReq() {
    }

    public QueryUserActivityPrivilegeReq(long lUdbUserId, ArrayList<Integer> vTypeIdList) {
        this.lUdbUserId = lUdbUserId;
        this.vTypeIdList = vTypeIdList;
    }

    public long getLUdbUserId() {
        return lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public ArrayList<Integer> getVTypeIdList() {
        return vTypeIdList;
    }

    public void setVTypeIdList(ArrayList<Integer> vTypeIdList) {
        this.vTypeIdList = vTypeIdList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        QueryUserActivityPrivilegeReq t = (QueryUserActivityPrivilegeReq) o;
        return (JceUtil.equals(lUdbUserId, t.lUdbUserId))
                && (JceUtil.equals((Object) vTypeIdList, (Object) t.vTypeIdList));
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(lUdbUserId, 0);
        // Only a null list is skipped; an empty list is still sent under tag 1.
        if (vTypeIdList != null) {
            out.write(vTypeIdList, 1);
        }
    }

    /**
     * Template list shared by every instance and filled once when the class loads.
     */
    static ArrayList<Integer> cache_vTypeIdList = new ArrayList<>();

    static {
        // The value 0 matters only for its type: it is autoboxed to Integer so the reader decodes
        // tag 1 as a list of Integer.
        int typeId = 0;
        cache_vTypeIdList.add(typeId);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current lUdbUserId is passed as the fallback for a missing tag 0.
        lUdbUserId = in.read(lUdbUserId, 0, false);

        // The reader returns Object, so the result is cast back to ArrayList<Integer>.
        vTypeIdList = (ArrayList<Integer>) in.read((Object) cache_vTypeIdList, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(lUdbUserId, "lUdbUserId");
        displayer.display(vTypeIdList, "vTypeIdList");
    }

    public String className() {
        return "hcg.QueryUserActivityPrivilegeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryUserActivityPrivilegeReq";
    }

}
