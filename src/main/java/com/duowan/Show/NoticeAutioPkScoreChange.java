/*
 * Carries a PK score update (a user, room and PK id plus lRedScore and lBlueScore) and encodes it
 * to or decodes it from the JCE tagged format with tags 0 to 4 in field order. readFrom mirrors
 * writeTo, and display lists the same five fields. equals and hashCode both cover all five, so two
 * updates with the same values compare and hash alike.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NoticeAutioPkScoreChange extends JceStruct implements Cloneable {

    public long lUId = 0L;
    public long lRoomId = 0L;
    public long lPkId = 0L;

    public long lRedScore = 0L;

    public long lBlueScore = 0L;

    /**
     * Leaves all five fields at zero by passing their initial values through the setters.
     */
    public NoticeAutioPkScoreChange() {
        setLUId(this.lUId);
        setLRoomId(this.lRoomId);
        setLPkId(this.lPkId);
        setLRedScore(this.lRedScore);
        setLBlueScore(this.lBlueScore);
    }

    public NoticeAutioPkScoreChange(long lUId, long lRoomId, long lPkId, long lRedScore, long lBlueScore) {
        setLUId(lUId);
        setLRoomId(lRoomId);
        setLPkId(lPkId);
        setLRedScore(lRedScore);
        setLBlueScore(lBlueScore);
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

    public long getLRedScore() {
        return this.lRedScore;
    }

    public void setLRedScore(long lRedScore) {
        this.lRedScore = lRedScore;
    }

    public long getLBlueScore() {
        return this.lBlueScore;
    }

    public void setLBlueScore(long lBlueScore) {
        this.lBlueScore = lBlueScore;
    }

    public String className() {
        return "Show.NoticeAutioPkScoreChange";
    }

    public String fullClassName() {
        return "com.duowan.Show.NoticeAutioPkScoreChange";
    }

    /**
     * Writes all five longs unconditionally. The tag order here and in readFrom must stay in step:
     * lRedScore is always tag 3 and lBlueScore tag 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUId, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lPkId, 2);
        _os.write(this.lRedScore, 3);
        _os.write(this.lBlueScore, 4);
    }

    /**
     * A field whose tag is absent keeps its current value, because that value is passed as the
     * default and required is false.
     */
    public void readFrom(JceInputStream _is) {
        setLUId(_is.read(this.lUId, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLPkId(_is.read(this.lPkId, 2, false));
        setLRedScore(_is.read(this.lRedScore, 3, false));
        setLBlueScore(_is.read(this.lBlueScore, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUId, "lUId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPkId, "lPkId");
        _ds.display(this.lRedScore, "lRedScore");
        _ds.display(this.lBlueScore, "lBlueScore");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || getClass() != _o.getClass()) {
            return false;
        }
        NoticeAutioPkScoreChange t = (NoticeAutioPkScoreChange) _o;
        // Any single differing id or score makes the ternary yield false.
        return (!JceUtil.equals(this.lUId, t.lUId)) || (!JceUtil.equals(this.lRoomId, t.lRoomId))
                || (!JceUtil.equals(this.lPkId, t.lPkId)) || (!JceUtil.equals(this.lRedScore, t.lRedScore))
                || (!JceUtil.equals(this.lBlueScore, t.lBlueScore)) ? false : true;
    }

    /**
     * Combines five slots with Arrays.hashCode, which weights each slot by a different power of
     * 31. Swapping two different red and blue values therefore usually changes the hash.
     */
    public int hashCode() {
        int[] hc = new int[5];
        hc[0] = JceUtil.hashCode(this.lUId);
        hc[1] = JceUtil.hashCode(this.lRoomId);
        hc[2] = JceUtil.hashCode(this.lPkId);
        hc[3] = JceUtil.hashCode(this.lRedScore);
        hc[4] = JceUtil.hashCode(this.lBlueScore);
        return Arrays.hashCode(hc);
    }

    /**
     * Makes a shallow copy via Object.clone; with only primitive fields the copy is independent.
     * Null is returned only when the clone call throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
}
