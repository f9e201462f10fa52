/*
 * A request carrying a user identifier and a long timestamp, written to and read from the Jce
 * tagged form under tags 0 and 1. readFrom decodes the identifier through a static sample shared
 * by all instances.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 拉取P2P消息请求
 */
public final class PullP2PMsgReq extends JceStruct implements Cloneable {

    /**
     * 用户ID
     */
    public UserId tId = null;
    /**
     * 时间戳
     */
    public long ts = 0L;

    public PullP2PMsgReq() {
    }

    /**
     * Stores the identifier reference as given; if it is null, writeTo omits tag 0.
     */
    public PullP2PMsgReq(UserId tId, long ts) {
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

    @Override
    public boolean equals(Object o) {
        // A null argument gives false; otherwise tId and ts must both match through
        // JceUtil.equals.
        if (o == null) {
            return false;
        }
        PullP2PMsgReq t = (PullP2PMsgReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(ts, t.ts));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, after the stack trace of the caught exception is printed.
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
            // A shallow copy; the clone shares its tId object with the source.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tId can be absent from the output; ts is a primitive and is always written, 0
        // included.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(ts, 1);
    }

    static UserId tIdCache;

    static {
        tIdCache = new UserId();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are optional. When tag 1 is missing, ts keeps its current value, since that
        // value is passed in as the default.
        this.tId = _is.read(tIdCache, 0, false);
        this.ts = _is.read(this.ts, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends tId and ts, labelled by name, at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(ts, "ts");
    }

    public String className() {
        return "hcg.PullP2PMsgReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PullP2PMsgReq";
    }
}
