/*
 * Holds one message of eight numeric values (user, room and PK ids, a score, an award amount and
 * type, a rate and a timeout) and converts it to and from the JCE tagged binary format. writeTo
 * and readFrom walk the fields in the same order with tags 0 to 7, so a value written under a tag
 * is restored into the same field. display prints the same fields for logging, and equals and
 * hashCode both cover all eight, so equal objects hash alike.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Not final, but equals compares getClass(), so an instance of a subclass never equals a plain
 * NoticeAutioPkAward even when every field matches.
 */
public class NoticeAutioPkAward extends JceStruct implements Cloneable {

    public long lUId = 0L;
    public long lRoomId = 0L;
    public long lPkId = 0L;

    public long lScore = 0L;

    /**
     * Declared int and written with the int overload under tag 4, so award values are bounded by
     * the int range, unlike the long lScore at tag 3.
     */
    public int lAward = 0;

    public int iAwardType = 0;

    public int iRate = 0;

    public int iTimeOut = 0;

    /**
     * Runs every setter on the field initialisers, so a new instance holds zero in all eight
     * fields; the setters are plain assignments with no range checks.
     */
    public NoticeAutioPkAward() {
        setLUId(this.lUId);
        setLRoomId(this.lRoomId);
        setLPkId(this.lPkId);
        setLScore(this.lScore);
        setLAward(this.lAward);
        setIAwardType(this.iAwardType);
        setIRate(this.iRate);
        setITimeOut(this.iTimeOut);
    }

    public NoticeAutioPkAward(long lUId, long lRoomId, long lPkId, long lScore, int lAward, int iAwardType, int iRate,
            int iTimeOut) {
        setLUId(lUId);
        setLRoomId(lRoomId);
        setLPkId(lPkId);
        setLScore(lScore);
        setLAward(lAward);
        setIAwardType(iAwardType);
        setIRate(iRate);
        setITimeOut(iTimeOut);
    }

    public long getLUId() {
        return this.lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPkId() {
        return this.lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    public long getLScore() {
        return this.lScore;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public int getLAward() {
        return this.lAward;
    }

    public void setLAward(int lAward) {
        this.lAward = lAward;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIRate() {
        return this.iRate;
    }

    public void setIRate(int iRate) {
        this.iRate = iRate;
    }

    public int getITimeOut() {
        return this.iTimeOut;
    }

    public void setITimeOut(int iTimeOut) {
        this.iTimeOut = iTimeOut;
    }

    public String className() {
        return "Show.NoticeAutioPkAward";
    }

    public String fullClassName() {
        return "com.duowan.Show.NoticeAutioPkAward";
    }

    /**
     * Tag numbers are the wire contract: readFrom uses the same numbers, and a peer decoding with
     * different tags would put values in the wrong fields. All eight fields are primitives, so
     * every tag is always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUId, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lPkId, 2);
        _os.write(this.lScore, 3);
        _os.write(this.lAward, 4);
        _os.write(this.iAwardType, 5);
        _os.write(this.iRate, 6);
        _os.write(this.iTimeOut, 7);
    }

    /**
     * Each read passes the current field value as the default and false as required, so a missing
     * tag leaves that field unchanged, for example still zero after the no-arg constructor.
     */
    public void readFrom(JceInputStream _is) {
        setLUId(_is.read(this.lUId, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLPkId(_is.read(this.lPkId, 2, false));
        setLScore(_is.read(this.lScore, 3, false));
        setLAward(_is.read(this.lAward, 4, false));
        setIAwardType(_is.read(this.iAwardType, 5, false));
        setIRate(_is.read(this.iRate, 6, false));
        setITimeOut(_is.read(this.iTimeOut, 7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUId, "lUId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPkId, "lPkId");
        _ds.display(this.lScore, "lScore");
        _ds.display(this.lAward, "lAward");
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.iRate, "iRate");
        _ds.display(this.iTimeOut, "iTimeOut");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || getClass() != _o.getClass()) {
            return false;
        }
        NoticeAutioPkAward t = (NoticeAutioPkAward) _o;
        // The ternary yields false as soon as any one of the eight pairs differs and true only
        // when all of them match.
        return (!JceUtil.equals(this.lUId, t.lUId)) || (!JceUtil.equals(this.lRoomId, t.lRoomId))
                || (!JceUtil.equals(this.lPkId, t.lPkId)) || (!JceUtil.equals(this.lScore, t.lScore))
                || (!JceUtil.equals(this.lAward, t.lAward)) || (!JceUtil.equals(this.iAwardType, t.iAwardType))
                || (!JceUtil.equals(this.iRate, t.iRate)) || (!JceUtil.equals(this.iTimeOut, t.iTimeOut)) ? false : true;
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode, which starts from 1 and applies 31 *
     * result + element for each slot in order. Equal objects under equals therefore give equal
     * hashes, and each field's position affects the result.
     */
    public int hashCode() {
        int[] hc = new int[8];
        hc[0] = JceUtil.hashCode(this.lUId);
        hc[1] = JceUtil.hashCode(this.lRoomId);
        hc[2] = JceUtil.hashCode(this.lPkId);
        hc[3] = JceUtil.hashCode(this.lScore);
        hc[4] = JceUtil.hashCode(this.lAward);
        hc[5] = JceUtil.hashCode(this.iAwardType);
        hc[6] = JceUtil.hashCode(this.iRate);
        hc[7] = JceUtil.hashCode(this.iTimeOut);
        return Arrays.hashCode(hc);
    }

    /**
     * Returns the field-by-field copy from Object.clone; all fields are primitives, so the copy
     * shares no state with the original. Null is returned only if the clone call throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
}
