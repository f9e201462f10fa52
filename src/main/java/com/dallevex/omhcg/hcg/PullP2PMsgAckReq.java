/*
 * A request holding a user identifier, a long timestamp and an int count. It is written to and
 * read from the Jce tagged form under tags 0, 1 and 2, and display dumps the same fields by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PullP2PMsgAckReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    public long ts = 0L;
    public int size = 0;

    public PullP2PMsgAckReq() {
    }

    /**
     * Stores the identifier reference as given; a null tId is then skipped by writeTo.
     */
    public PullP2PMsgAckReq(UserId tId, long ts, int size) {
        this.tId = tId;
        this.ts = ts;
        this.size = size;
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false; otherwise tId, ts and size must all match through
        // JceUtil.equals.
        if (o == null) {
            return false;
        }
        PullP2PMsgAckReq t = (PullP2PMsgAckReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(ts, t.ts))
                && (JceUtil.equals(size, t.size));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0; the exception is built and caught only to print its stack
        // trace.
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
            // A shallow copy, so the clone and the source share one tId object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is written only when non-null, while ts and size are always written under tags 1 and
        // 2, even when they are 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(ts, 1);
        _os.write(size, 2);
    }

    static UserId tIdCache;

    static {
        // A single sample shared by all instances; it tells the stream which struct type to decode
        // for tag 0.
        tIdCache = new UserId();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All tags are optional. If tag 1 or 2 is missing, ts and size keep their current values,
        // because those values are passed in as the defaults.
        this.tId = _is.read(tIdCache, 0, false);
        this.ts = _is.read(this.ts, 1, false);
        this.size = _is.read(this.size, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the three fields, labelled, at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(ts, "ts");
        _ds.display(size, "size");
    }

    public String className() {
        return "hcg.PullP2PMsgAckReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PullP2PMsgAckReq";
    }
}
