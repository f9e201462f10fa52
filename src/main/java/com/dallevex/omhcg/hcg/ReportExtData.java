/*
 * Wraps a single long, bizId, as JCE tag 0. Writing, reading, display and comparison each touch
 * only that field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Extra data of a report: the reported item.
 */
public final class ReportExtData extends JceStruct implements Cloneable {

    public long bizId = 0L;

    public ReportExtData() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReportExtData t = (ReportExtData) o;
        return JceUtil.equals(this.bizId, t.bizId);
    }

    @Override
    public int hashCode() {
        // With one element h, Arrays.hashCode returns 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bizId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, even when it is 0, since a long cannot be null.
        _os.write(this.bizId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag is optional, and the current bizId is passed in, so it is kept when tag 0 is
        // absent.
        this.bizId = _is.read(this.bizId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bizId, "bizId");
    }

    /**
     * Fixed strings; a rename or package move must update them too.
     */
    public String className() {
        return "hcg.ReportExtData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ReportExtData";
    }
}
