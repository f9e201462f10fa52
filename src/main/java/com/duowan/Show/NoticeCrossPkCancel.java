/*
 * Carries a cancel notice made of a cross-room id and an integer reason, encoded with JCE tags 0
 * and 1 in that order. readFrom mirrors writeTo, display prints both fields, and equals holds only
 * when both match.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeCrossPkCancel extends JceStruct implements Cloneable {

    public long lCrossRoomId = 0L;

    public int iReason = 0;

    /**
     * Both fields start at zero via the setters.
     */
    public NoticeCrossPkCancel() {
        setLCrossRoomId(this.lCrossRoomId);
        setIReason(this.iReason);
    }

    public NoticeCrossPkCancel(long lCrossRoomId, int iReason) {
        setLCrossRoomId(lCrossRoomId);
        setIReason(iReason);
    }

    public long getLCrossRoomId() {
        return this.lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public String className() {
        return "Show.NoticeCrossPkCancel";
    }

    public String fullClassName() {
        return "com.duowan.Show.NoticeCrossPkCancel";
    }

    /**
     * Both fields are primitives and are always written: tag 0 is the id and tag 1 the reason, and
     * readFrom must use the same tags.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lCrossRoomId, 0);
        _os.write(this.iReason, 1);
    }

    /**
     * An absent tag keeps the field's current value, because that value is passed as the default
     * with required set to false.
     */
    public void readFrom(JceInputStream _is) {
        setLCrossRoomId(_is.read(this.lCrossRoomId, 0, false));
        setIReason(_is.read(this.iReason, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lCrossRoomId, "lCrossRoomId");
        _ds.display(this.iReason, "iReason");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || getClass() != _o.getClass()) {
            return false;
        }
        NoticeCrossPkCancel t = (NoticeCrossPkCancel) _o;
        // Returns true only when both the cross-room id and the reason are equal.
        return (!JceUtil.equals(this.lCrossRoomId, t.lCrossRoomId)) || (!JceUtil.equals(this.iReason, t.iReason)) ? false : true;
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
     * Makes a shallow Object.clone copy; with two primitive fields it shares nothing with the
     * original, and null comes back only if the call throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
