/*
 * Jce struct holding a long lUid at tag 0, settable through the second constructor or directly;
 * writeTo, readFrom, display, equals and hashCode all use only that field.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for a user's minor status.
 */
public final class LiveMinorUserStatusReq extends JceStruct implements Cloneable {

    public long lUid = 0L;

    /**
     * Leaves lUid at 0 until it is set or read.
     */
    public LiveMinorUserStatusReq() {
    }

    public LiveMinorUserStatusReq(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveMinorUserStatusReq t = (LiveMinorUserStatusReq) o;
        return JceUtil.equals(this.lUid, t.lUid);
    }

    @Override
    public int hashCode() {
        // For lUid hashing to h, Arrays.hashCode yields 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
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
        // lUid is always encoded at tag 0, the tag readFrom expects.
        _os.write(this.lUid, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Current lUid is the fallback if tag 0 is absent, so reading into an object built with a
        // uid keeps that uid.
        this.lUid = _is.read(this.lUid, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
    }

    public String className() {
        return "Show.LiveMinorUserStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.LiveMinorUserStatusReq";
    }
}
