/*
 * Carries a request naming a user (a UserId at tag 0) and a moment id (a long at tag 1), encoded
 * by writeTo and decoded by readFrom as a JCE struct. tId may be null: writeTo then omits tag 0,
 * so readers must treat that tag as optional, which readFrom does by passing false as the required
 * flag. When decoding, readFrom hands the shared static cache_tId to the stream for tag 0,
 * creating it on first use.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportMomentReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lMomId = 0L;

    public ReportMomentReq() {
        this.setTId(this.tId);
        this.setLMomId(this.lMomId);
    }

    public ReportMomentReq(UserId tId, long lMomId) {
        this.setTId(tId);
        this.setLMomId(lMomId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLMomId() {
        return this.lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ReportMomentReq that = (ReportMomentReq)o;
            // Returns false at the first differing field, checking tId before lMomId.
            return !JceUtil.equals(this.tId, that.tId) ? false : JceUtil.equals(this.lMomId, that.lMomId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone and the original refer to the same UserId object.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lMomId, 1);
    }

    /**
     * Created on the first readFrom call and then reused by every instance of this class; it is
     * what the stream receives for tag 0, not the instance's own tId.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.setTId(_is.read(cache_tId, 0, false));
        // The current lMomId is passed as the default, so a message without tag 1 leaves it
        // unchanged.
        this.setLMomId(_is.read(this.lMomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lMomId, "lMomId");
    }

    public String className() {
        return "Show.ReportMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.ReportMomentReq";
    }
}
