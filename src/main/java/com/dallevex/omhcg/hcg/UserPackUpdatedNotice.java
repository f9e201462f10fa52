/*
 * Carries a single long ts, written and read under tag 0, that marks when the user's pack changed;
 * equals, hashCode and display look only at ts.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Tells that the user's pack changed, with the time of the change.
 */
public final class UserPackUpdatedNotice extends JceStruct implements Cloneable {

    public long ts = 0L;

    public UserPackUpdatedNotice() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserPackUpdatedNotice t = (UserPackUpdatedNotice) o;
        return JceUtil.equals(this.ts, t.ts);
    }

    @Override
    public int hashCode() {
        // With one field, Arrays.hashCode gives 31 * 1 + h, where h is the JceUtil hash of ts.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ts)});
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
        // ts is a primitive, so it is always written, 0 included.
        _os.write(this.ts, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is absent, the read returns the current ts, so the field keeps its earlier
        // value.
        this.ts = _is.read(this.ts, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ts, "ts");
    }

    public String className() {
        return "hcg.UserPackUpdatedNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPackUpdatedNotice";
    }
}
