/*
 * Wraps a single UserId as a request struct under tag 0. writeTo leaves the tag out when tId is
 * null. readFrom decodes tag 0 using the static cache_tId as the prototype for the type to build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecommendListReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance; readFrom passes it only to tell the stream which struct
     * type to decode.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public RecommendListReq() {
    }

    public RecommendListReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Equality depends on tId alone, compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        RecommendListReq req = (RecommendListReq) o;
        return JceUtil.equals(this.tId, req.tId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy shares the same UserId object as the source, so changing one changes the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream stream) {
        // Required is false, so a stream without tag 0 is accepted rather than rejected.
        this.tId = stream.read(cache_tId, 0, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RecommendListReq";
    }

    public String className() {
        return "hcg.RecommendListReq";
    }

    static {
        // Created once at class load, so cache_tId exists before the first readFrom call.
        cache_tId = new UserId();
    }
}
