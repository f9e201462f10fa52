/*
 * A JCE response struct that pairs an int status (tag 0) with a list of BatchUserActivityPrivilege
 * entries (tag 1). writeTo always writes the status and writes the list only when it is set.
 * readFrom reads both tags back. As its template for the nested structs it uses a static
 * one-element list holding an empty BatchUserActivityPrivilege, built at class load. Each nested
 * entry carries its own tag layout, so changing that class changes this response's encoding.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchQueryUserActivityPrivilegeRsp extends JceStruct implements Cloneable {
    /**
     * Its single default entry tells the stream that tag 1 holds BatchUserActivityPrivilege
     * structs. It is shared by all instances.
     */
    static ArrayList<BatchUserActivityPrivilege> cache_vBatchUserActivityPrivilegeList;
    /**
     * A primitive field, so it is never skipped on write. It is 0 unless set.
     */
    public int iStatus = 0;

    public ArrayList<BatchUserActivityPrivilege> vBatchUserActivityPrivilegeList = null;

    public BatchQueryUserActivityPrivilegeRsp() {
    }

    public BatchQueryUserActivityPrivilegeRsp(int iStatus, ArrayList<BatchUserActivityPrivilege> vBatchUserActivityPrivilegeList) {
        this.iStatus = iStatus;
        this.vBatchUserActivityPrivilegeList = vBatchUserActivityPrivilegeList;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public ArrayList<BatchUserActivityPrivilege> getVBatchUserActivityPrivilegeList() {
        return this.vBatchUserActivityPrivilegeList;
    }

    public void setVBatchUserActivityPrivilegeList(ArrayList<BatchUserActivityPrivilege> vBatchUserActivityPrivilegeList) {
        this.vBatchUserActivityPrivilegeList = vBatchUserActivityPrivilegeList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        BatchQueryUserActivityPrivilegeRsp t = (BatchQueryUserActivityPrivilegeRsp) o;
        // Both the status and the whole list must match for the result to be true.
        return JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals((Object) this.vBatchUserActivityPrivilegeList, (Object) t.vBatchUserActivityPrivilegeList);
    }

    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow: the clone shares the same list, and so the same nested entries.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        // Written unconditionally. An instance from the no-argument constructor still encodes tag
        // 0 with value 0.
        os.write(this.iStatus, 0);
        if (this.vBatchUserActivityPrivilegeList != null) {
            os.write(this.vBatchUserActivityPrivilegeList, 1);
        }

    }

    static {
        cache_vBatchUserActivityPrivilegeList = new ArrayList();
        // Creating this sample entry initialises BatchUserActivityPrivilege, which runs that
        // class's own static block as well.
        cache_vBatchUserActivityPrivilegeList.add(new BatchUserActivityPrivilege());
    }

    public void readFrom(JceInputStream is) {
        // The current iStatus is the fallback when tag 0 is missing from the input.
        this.iStatus = is.read(this.iStatus, 0, false);
        this.vBatchUserActivityPrivilegeList = (ArrayList) is.read((Object) cache_vBatchUserActivityPrivilegeList, 1, false);
    }

    public void display (StringBuilder sb, int anI) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, anI);
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.vBatchUserActivityPrivilegeList, "vBatchUserActivityPrivilegeList");
    }

    public String className() {
        return "hcg.BatchQueryUserActivityPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BatchQueryUserActivityPrivilegeRsp";
    }
}
