/*
 * Wraps a single Long-to-Long map, mResult, as a JCE struct under tag 0. writeTo leaves the map
 * out when it is null. readFrom decodes it using a static one-entry map, built at class load, as
 * the type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class BatchIsFollowRsp extends JceStruct implements Cloneable {
    /**
     * The single 0-to-0 entry tells the stream to decode both keys and values as Long. It is
     * shared by all instances.
     */
    static Map<Long, Long> cache_mResult;
    public Map<Long, Long> mResult = null;

    public BatchIsFollowRsp() {
    }

    public BatchIsFollowRsp(Map<Long, Long> mResult) {
        this.mResult = mResult;
    }

    public Map<Long, Long> getMResult() {
        return this.mResult;
    }

    public void setMResult(Map<Long, Long> mResult) {
        this.mResult = mResult;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        BatchIsFollowRsp t = (BatchIsFollowRsp) o;
        return JceUtil.equals(this.mResult, t.mResult);
    }

    /**
     * Returns 0 for every instance after printing a stack trace, regardless of what mResult holds.
     */
    public int hashCode() {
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
            // Shallow copy: the clone and the original hold the same map object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        // With mResult null nothing is written at all, so the encoded struct carries no fields.
        if (this.mResult != null) {
            os.write(this.mResult, 0);
        }
    }

    static {
        cache_mResult = new HashMap();
        cache_mResult.put(Long.valueOf(0), Long.valueOf(0));
    }

    public void readFrom(JceInputStream is) {
        this.mResult = (Map) is.read((Object) cache_mResult, 0, false);
    }

    public void display (StringBuilder sb, int anI) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, anI);
        jceDisplayer.display(this.mResult, "mResult");
    }

    public String className() {
        return "hcg.BatchIsFollowRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BatchIsFollowRsp";
    }
}
