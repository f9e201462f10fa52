/*
 * Jce struct carrying one int, iCountdown, under tag 0; writeTo, readFrom and display all use that
 * one field, and equals and hashCode compare it alone.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Tells that the box task is reset, with its countdown.
 */
public final class BoxTaskResetBroadcast extends JceStruct implements Cloneable {

    public int iCountdown = 0;

    public BoxTaskResetBroadcast() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BoxTaskResetBroadcast t = (BoxTaskResetBroadcast) o;
        return JceUtil.equals(this.iCountdown, t.iCountdown);
    }

    @Override
    public int hashCode() {
        // With one field the hash is 31 plus JceUtil's hash of iCountdown.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCountdown)});
    }

    @Override
    public Object clone() {
        // Shallow copy via super.clone; null is returned instead of propagating
        // CloneNotSupportedException.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, with no null check needed for a primitive.
        _os.write(this.iCountdown, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // iCountdown's current value is the fallback read returns when tag 0 is absent, so an
        // empty stream leaves it unchanged.
        this.iCountdown = _is.read(this.iCountdown, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCountdown, "iCountdown");
    }

    public String className() {
        return "Nimo.BoxTaskResetBroadcast";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BoxTaskResetBroadcast";
    }
}
