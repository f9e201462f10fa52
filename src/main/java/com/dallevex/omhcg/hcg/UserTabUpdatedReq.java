/*
 * Request struct pairing a user id with a long ts value. writeTo emits tId under tag 0 only when
 * it is non-null and always emits ts under tag 1. readFrom reads the same tags, so the two methods
 * must stay in step. Decoding a stream without tag 1 leaves ts at its current value, which is 0
 * for a fresh instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserTabUpdatedReq extends JceStruct implements Cloneable {

    public UserId tId;
    public long ts;

    public UserTabUpdatedReq() {
        tId = null;
        ts = 0L;
    }

    public UserTabUpdatedReq(UserId tId, long ts) {
        this.tId = tId;
        this.ts = ts;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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
        UserTabUpdatedReq req = (UserTabUpdatedReq) other;
        return JceUtil.equals(tId, req.tId)
                && JceUtil.equals(ts, req.ts);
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
        if (tId != null) {
            out.write(tId, 0);
        }
        // ts is written even when it is 0, so tag 1 is always present.
        out.write(ts, 1);
    }

    /**
     * Static sample shared across instances; it only tells the stream which struct type to decode
     * for tag 0.
     */
    static UserId cache_tId = new UserId();

    public void readFrom(JceInputStream in) {
        // A missing tag 0 gives a null tId, since the read is not marked required.
        tId = in.read(cache_tId, 0, false);
        ts = in.read(ts, 1, false);
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(tId, "tId");
        ds.display(ts, "ts");
    }

    public String className() {
        return "hcg.UserTabUpdatedReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserTabUpdatedReq";
    }
}
