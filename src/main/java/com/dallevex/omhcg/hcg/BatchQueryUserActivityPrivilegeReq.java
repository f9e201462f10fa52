/*
 * Holds two id lists, vUdbUserIdList of Long under tag 0 and vTypeIdList of Integer under tag 1,
 * and encodes them as a JCE struct. Each list is written only when it is not null. readFrom reads
 * the same tags using two static one-element lists, built once at class load, as element-type
 * samples. Nothing in the code ties the two lists' lengths together.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchQueryUserActivityPrivilegeReq extends JceStruct implements Cloneable {
    /**
     * The Long sample is for tag 0 and the Integer sample for tag 1. Mixing them up would decode
     * elements with the wrong type.
     */
    static ArrayList<Long> cache_vUdbUserIdList;
    static ArrayList<Integer> cache_vTypeIdList;
    public ArrayList<Long> vUdbUserIdList = null;

    public ArrayList<Integer> vTypeIdList = null;

    public BatchQueryUserActivityPrivilegeReq() {
    }

    public BatchQueryUserActivityPrivilegeReq(ArrayList<Long> vUdbUserIdList, ArrayList<Integer> vTypeIdList) {
        this.vUdbUserIdList = vUdbUserIdList;
        this.vTypeIdList = vTypeIdList;
    }

    public ArrayList<Long> getVUdbUserIdList() {
        return this.vUdbUserIdList;
    }

    public void setVUdbUserIdList(ArrayList<Long> vUdbUserIdList) {
        this.vUdbUserIdList = vUdbUserIdList;
    }

    public ArrayList<Integer> getVTypeIdList() {
        return this.vTypeIdList;
    }

    public void setVTypeIdList(ArrayList<Integer> vTypeIdList) {
        this.vTypeIdList = vTypeIdList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        BatchQueryUserActivityPrivilegeReq t = (BatchQueryUserActivityPrivilegeReq) o;
        // Compares field by field with JceUtil.equals; both lists must match for the result to be
        // true.
        return JceUtil.equals((Object) this.vUdbUserIdList, (Object) t.vUdbUserIdList)
                && JceUtil.equals((Object) this.vTypeIdList, (Object) t.vTypeIdList);
    }

    public int hashCode() {
        try {
            // Prints a stack trace and returns 0 on each call, so every instance has the same
            // hash.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Field references are copied, so both lists are shared between the clone and the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        // Either list may be null on its own. For example, with only vTypeIdList set to [3], just
        // tag 1 is written.
        if (this.vUdbUserIdList != null) {
            os.write(this.vUdbUserIdList, 0);
        }

        if (this.vTypeIdList != null) {
            os.write(this.vTypeIdList, 1);
        }
    }

    static {
        cache_vUdbUserIdList = new ArrayList();
        cache_vUdbUserIdList.add(Long.valueOf(0));
        cache_vTypeIdList = new ArrayList();
        cache_vTypeIdList.add(Integer.valueOf(0));
    }

    public void readFrom(JceInputStream is) {
        // The raw ArrayList cast is needed because read returns Object. The element type comes
        // from the sample list passed in, not from the cast.
        this.vUdbUserIdList = (ArrayList) is.read((Object) cache_vUdbUserIdList, 0, false);
        this.vTypeIdList = (ArrayList) is.read((Object) cache_vTypeIdList, 1, false);
    }

    public void display (StringBuilder sb, int anI) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, anI);
        jceDisplayer.display(this.vUdbUserIdList, "vUdbUserIdList");
        jceDisplayer.display(this.vTypeIdList, "vTypeIdList");
    }

    public String className() {
        return "hcg.BatchQueryUserActivityPrivilegeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BatchQueryUserActivityPrivilegeReq";
    }
}
