/*
 * Carries trace identifiers (a trace, its parent and a span) as a Jce struct whose three strings
 * are encoded under tags 0 to 2. traceID and parentID are always written and are read as required.
 * spanID is skipped on write when null and is read as optional. All three default to the empty
 * string, so a freshly built instance can be encoded without setting anything, and display prints
 * the fields in tag order.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 日志跟踪相关信息
 */
public final class LogTrace extends JceStruct implements Cloneable {

    /**
     * 链路跟踪ID
     */
    public String traceID = "";
    /**
     * 父节点ID
     */
    public String parentID = "";
    /**
     * 子节点ID,可为空
     */
    public String spanID = "";

    public String getTraceID() {
        return this.traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public String getParentID() {
        return this.parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getSpanID() {
        return this.spanID;
    }

    public void setSpanID(String spanID) {
        this.spanID = spanID;
    }

    /**
     * Each setter receives the field's current empty-string default, so this constructor leaves
     * the defaults in place.
     */
    public LogTrace() {
        this.setTraceID(this.traceID);
        this.setParentID(this.parentID);
        this.setSpanID(this.spanID);
    }

    public LogTrace(String traceID, String parentID, String spanID) {
        this.setTraceID(traceID);
        this.setParentID(parentID);
        this.setSpanID(spanID);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        LogTrace that = (LogTrace) o;

        return JceUtil.equals(this.traceID, that.traceID)
                && JceUtil.equals(this.parentID, that.parentID)
                && JceUtil.equals(this.spanID, that.spanID);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(traceID, 0);

        _os.write(parentID, 1);

        // Only spanID is guarded, matching readFrom's optional read of tag 2; setting it to null
        // drops it from the encoding entirely.
        if(null != this.spanID)
            _os.write(spanID, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setTraceID(_is.readString(0, true));

        this.setParentID(_is.readString(1, true));

        // The result is assigned directly, so whatever the stream returns for an absent tag 2
        // replaces the earlier value instead of keeping the empty default.
        this.setSpanID(_is.readString(2, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.traceID, "traceID");
        _ds.display(this.parentID, "parentID");
        _ds.display(this.spanID, "spanID");
    }

    public String className() {
        return "wup.LogTrace";
    }

    public String fullClassName() {
        return "com.duowan.wup.LogTrace";
    }

}
