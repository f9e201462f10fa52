/*
 * Holds a user id at JCE tag 0 and an int type at tag 1. Writing and reading follow the same tag
 * order. The display, equals and hashCode methods cover both fields in that order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Tells a user that a game result is settled.
 */
public final class SettlementNotice extends JceStruct implements Cloneable {

    public long uid = 0L;
    public int type = 0;

    public SettlementNotice() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SettlementNotice t = (SettlementNotice) o;
        // Equal only when both uid and type match.
        return JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.type, t.type);
    }

    @Override
    public int hashCode() {
        // With element hashes a and b the result is 31*(31 + a) + b, so the order of the fields
        // matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.type)});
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
        // Both values are primitives, so both tags are always written, zeros included.
        _os.write(this.uid, 0);
        _os.write(this.type, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value, which stays when its optional tag is absent.
        this.uid = _is.read(this.uid, 0, false);
        this.type = _is.read(this.type, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.type, "type");
    }

    public String className() {
        // Fixed names; a rename or package move must change them too.
        return "hcg.SettlementNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SettlementNotice";
    }
}
