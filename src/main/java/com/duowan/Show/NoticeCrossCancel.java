/*
 * Represents a cross-room cancel notice naming a cross-room id, two room and user pairs and an
 * integer reason, serialised with JCE tags 0 to 5 in declaration order. writeTo and readFrom must
 * keep the same tag for each field. display renders the six fields, and equals compares all six.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * The class is final, so the getClass check in equals only ever matches this exact class.
 */
public final class NoticeCrossCancel extends JceStruct implements Cloneable {

    public long lCrossRoomId = 0L;
    public long lRoomId = 0L;
    public long lUid = 0L;

    /**
     * lRoomId2 and lUid2 form a second room and user pair alongside lRoomId and lUid. They are
     * written under tags 3 and 4, directly after the first pair at tags 1 and 2.
     */
    public long lRoomId2 = 0L;
    public long lUid2 = 0L;

    public int iReason = 0;

    /**
     * Zero-initialises all six fields through their setters.
     */
    public NoticeCrossCancel() {
        setLCrossRoomId(this.lCrossRoomId);
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setLRoomId2(this.lRoomId2);
        setLUid2(this.lUid2);
        setIReason(this.iReason);
    }

    public NoticeCrossCancel(long lCrossRoomId, long lRoomId, long lUid, long lRoomId2, long lUid2, int iReason) {
        setLCrossRoomId(lCrossRoomId);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setLRoomId2(lRoomId2);
        setLUid2(lUid2);
        setIReason(iReason);
    }

    public long getLCrossRoomId() {
        return this.lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId2() {
        return this.lRoomId2;
    }

    public void setLRoomId2(long lRoomId2) {
        this.lRoomId2 = lRoomId2;
    }

    public long getLUid2() {
        return this.lUid2;
    }

    public void setLUid2(long lUid2) {
        this.lUid2 = lUid2;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public String className() {
        return "Show.NoticeCrossCancel";
    }

    public String fullClassName() {
        return "com.duowan.Show.NoticeCrossCancel";
    }

    /**
     * Every field is a primitive, so all six tags are always present in the output. Renumbering a
     * tag breaks decoding by any peer that uses the old numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lCrossRoomId, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lUid, 2);
        _os.write(this.lRoomId2, 3);
        _os.write(this.lUid2, 4);
        _os.write(this.iReason, 5);
    }

    /**
     * Missing tags are tolerated: required is false and the current value is the default, so an
     * absent iReason stays at whatever the object held before the call.
     */
    public void readFrom(JceInputStream _is) {
        setLCrossRoomId(_is.read(this.lCrossRoomId, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLUid(_is.read(this.lUid, 2, false));
        setLRoomId2(_is.read(this.lRoomId2, 3, false));
        setLUid2(_is.read(this.lUid2, 4, false));
        setIReason(_is.read(this.iReason, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lCrossRoomId, "lCrossRoomId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lRoomId2, "lRoomId2");
        _ds.display(this.lUid2, "lUid2");
        _ds.display(this.iReason, "iReason");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || getClass() != _o.getClass()) {
            return false;
        }
        NoticeCrossCancel t = (NoticeCrossCancel) _o;
        // Yields true only when all six fields match, since any mismatch short-circuits the
        // ternary to false.
        return (!JceUtil.equals(this.lCrossRoomId, t.lCrossRoomId)) || (!JceUtil.equals(this.lRoomId, t.lRoomId))
                || (!JceUtil.equals(this.lUid, t.lUid)) || (!JceUtil.equals(this.lRoomId2, t.lRoomId2))
                || (!JceUtil.equals(this.lUid2, t.lUid2)) || (!JceUtil.equals(this.iReason, t.iReason))
                ? false : true;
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
     * Returns the field copy from Object.clone, which is independent because all fields are
     * primitives. o stays null only if that call throws.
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
