/*
 * Reply with one int count at JCE tag 0. writeTo always emits it, readFrom keeps the current value
 * when the tag is missing, and equals and hashCode use only the count.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A relation count.
 */
public final class GetRelationCountRsp extends JceStruct implements Cloneable {

    /**
     * Nothing bounds it; zero is both the initial value and a normal value on the wire.
     */
    public int count = 0;

    public GetRelationCountRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRelationCountRsp t = (GetRelationCountRsp) o;
        return JceUtil.equals(this.count, t.count);
    }

    @Override
    public int hashCode() {
        // For a count whose JceUtil hash is h, this returns 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.count)});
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
        // Primitive fields have no null check, so tag 0 is present in every encoding.
        _os.write(this.count, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The fallback is this.count, not zero, so a reused instance keeps its old count on a
        // missing tag.
        this.count = _is.read(this.count, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.count, "count");
    }

    public String className() {
        return "hcg.GetRelationCountRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRelationCountRsp";
    }
}
