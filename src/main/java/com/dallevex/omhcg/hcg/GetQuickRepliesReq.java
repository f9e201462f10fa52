/*
 * Wraps a single nested UserId stored at JCE tag 0. writeTo leaves the tag out when tId is null.
 * readFrom decodes the tag with the static cacheTId as a type prototype and does not fail when the
 * tag is missing.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetQuickRepliesReq extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and passed to the stream only to choose the struct type decoded at
     * tag 0.
     */
    static UserId cacheTId = new UserId();
    public UserId tId = null;

    public GetQuickRepliesReq() {
    }

    public GetQuickRepliesReq(final UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns false for null; otherwise it casts the argument and compares the single tId field
     * through JceUtil.equals.
     */
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final GetQuickRepliesReq t = (GetQuickRepliesReq) o;
        return (
        JceUtil.equals(tId, t.tId));
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * With tId null nothing is written at all, so the encoded struct is empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cacheTId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public String className() {
        return "hcg.GetQuickRepliesReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetQuickRepliesReq";
    }
}
