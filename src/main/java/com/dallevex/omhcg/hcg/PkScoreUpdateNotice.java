/*
 * Holds a room id and a score under JCE tags 0 and 1. writeTo and readFrom walk the fields in tag
 * order with the same numbers. The display, equals and hashCode methods cover exactly these two
 * fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A room's PK score.
 */
public final class PkScoreUpdateNotice extends JceStruct implements Cloneable {

    public long roomId = 0L;
    public int score = 0;

    public PkScoreUpdateNotice() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PkScoreUpdateNotice t = (PkScoreUpdateNotice) o;
        // Both fields must match; JceUtil does the primitive comparisons.
        return JceUtil.equals(this.roomId, t.roomId)
                && JceUtil.equals(this.score, t.score);
    }

    @Override
    public int hashCode() {
        // For element hashes a and b, Arrays.hashCode gives 31*(31 + a) + b, so swapping the field
        // order changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.score)});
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
        // Primitives have no null case, so both tags are always written, including zeros.
        _os.write(this.roomId, 0);
        _os.write(this.score, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each current value is passed in as the value to keep when its optional tag is absent, so
        // missing tags leave roomId and score unchanged.
        this.roomId = _is.read(this.roomId, 0, false);
        this.score = _is.read(this.score, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.score, "score");
    }

    public String className() {
        return "hcg.PkScoreUpdateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PkScoreUpdateNotice";
    }
}
