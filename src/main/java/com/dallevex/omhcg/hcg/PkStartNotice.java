/*
 * Announces a pk start with a room id and a countdown under tags 0 and 1. Both are primitives, so
 * writeTo always emits both, and no template fields are needed for decoding. readFrom reads them
 * as optional in tag order, and equals compares the two values through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PkStartNotice extends JceStruct implements Cloneable {

    public PkStartNotice() {
    }

    public PkStartNotice(long pkRoomId, int countdown) {
        this.pkRoomId = pkRoomId;
        this.countdown = countdown;
    }

    public long pkRoomId = 0L;

    public long getPkRoomId() {
        return pkRoomId;
    }

    public void setPkRoomId(long pkRoomId) {
        this.pkRoomId = pkRoomId;
    }

    /**
     * Any int is accepted; this code sets no unit or range for it.
     */
    public int countdown = 0;

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PkStartNotice other = (PkStartNotice) o;
        return JceUtil.equals(pkRoomId, other.pkRoomId)
                && JceUtil.equals(countdown, other.countdown);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Both fields are primitives, so the shallow copy from Object.clone is fully independent of
     * the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(pkRoomId, 0);
        _os.write(countdown, 1);
    }

    /**
     * The current values are passed as fallbacks, so decoding into a default object leaves a
     * missing tag at 0.
     */
    public void readFrom(JceInputStream _is) {
        pkRoomId = _is.read(pkRoomId, 0, false);
        countdown = _is.read(countdown, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(pkRoomId, "pkRoomId");
        _ds.display(countdown, "countdown");
    }

    public String className() {
        return "hcg.PkStartNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PkStartNotice";
    }
}
