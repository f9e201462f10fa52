/*
 * Response struct returning a nested UserTabUpdatedInfo and a long ts. writeTo puts updatedInfo
 * under tag 0, skipping it when null, and ts under tag 1. readFrom mirrors those tags, and display
 * prints the nested struct through JceDisplayer. A decoded response without tag 0 has a null
 * updatedInfo, so callers must check it before reading the flag inside.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserTabUpdatedRsp extends JceStruct implements Cloneable {

    public UserTabUpdatedInfo updatedInfo;
    public long ts;

    public UserTabUpdatedRsp() {
        updatedInfo = null;
        ts = 0L;
    }

    public UserTabUpdatedRsp(UserTabUpdatedInfo updatedInfo, long ts) {
        this.updatedInfo = updatedInfo;
        this.ts = ts;
    }

    public UserTabUpdatedInfo getUpdatedInfo() {
        return updatedInfo;
    }

    public void setUpdatedInfo(UserTabUpdatedInfo updatedInfo) {
        this.updatedInfo = updatedInfo;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        UserTabUpdatedRsp rsp = (UserTabUpdatedRsp) other;
        return JceUtil.equals(updatedInfo, rsp.updatedInfo)
                && JceUtil.equals(ts, rsp.ts);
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
        if (updatedInfo != null) {
            out.write(updatedInfo, 0);
        }
        out.write(ts, 1);
    }

    /**
     * Shared static sample that names the struct type read under tag 0.
     */
    static UserTabUpdatedInfo cache_updatedInfo = new UserTabUpdatedInfo();

    public void readFrom(JceInputStream in) {
        // Tag numbers inside the nested struct are counted on their own, so its tag 0 does not
        // clash with this struct's tags 0 and 1.
        updatedInfo = in.read(cache_updatedInfo, 0, false);
        ts = in.read(ts, 1, false);
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(updatedInfo, "updatedInfo");
        ds.display(ts, "ts");
    }

    public String className() {
        return "hcg.UserTabUpdatedRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserTabUpdatedRsp";
    }
}
