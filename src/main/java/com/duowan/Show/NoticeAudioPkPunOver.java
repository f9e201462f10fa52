/*
 * Carries five primitive fields (user, room and PK ids, a timeout and a reason code) and converts
 * them to and from the tagged JCE binary form. writeTo always writes all five under tags 0 to 4.
 * readFrom reads the same tags as optional ones and passes the current value as the fallback for
 * any that is missing. equals and hashCode are built over the same five fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NoticeAudioPkPunOver extends JceStruct implements Cloneable {

    public long lUId = 0L;
    public long lRoomId = 0L;
    public long lPkId = 0L;
    /**
     * Defaults to 5, the only non-zero initial value here. A default-built instance writes 5, and
     * readFrom keeps it on a fresh instance when tag 3 is absent.
     */
    public int iTimeOut = 5;
    public int iReason = 0;


    /**
     * Reassigns each field its own initial value, giving zero ids, timeout 5 and reason 0.
     */
    public NoticeAudioPkPunOver() {
        this.setLUId(this.lUId);
        this.setLRoomId(this.lRoomId);
        this.setLPkId(this.lPkId);
        this.setITimeOut(this.iTimeOut);
        this.setIReason(this.iReason);
    }

    /**
     * Stores the five arguments in tag order through the setters, with no range checks.
     */
    public NoticeAudioPkPunOver(long lUId, long lRoomId, long lPkId, int iTimeOut, int iReason) {
        this.setLUId(lUId);
        this.setLRoomId(lRoomId);
        this.setLPkId(lPkId);
        this.setITimeOut(iTimeOut);
        this.setIReason(iReason);
    }

    public long getLUId() {
        return this.lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    /**
     * @return long 获取房间id
     */
    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * @return long 获取pk id
     */
    public long getLPkId() {
        return this.lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    /**
     * @return int 获取超时时间
     */
    public int getITimeOut() {
        return this.iTimeOut;
    }

    public void setITimeOut(int iTimeOut) {
        this.iTimeOut = iTimeOut;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        NoticeAudioPkPunOver other = (NoticeAudioPkPunOver) o;
        // Equal only when all five fields match under JceUtil.equals.
        return (JceUtil.equals(lUId, other.lUId)
                && JceUtil.equals(lRoomId, other.lRoomId)
                && JceUtil.equals(lPkId, other.lPkId)
                && JceUtil.equals(iTimeOut, other.iTimeOut)
                && JceUtil.equals(iReason, other.iReason));
    }

    @Override
    public int hashCode() {
        // Combines the per-field JceUtil hashes with Arrays.hashCode over the same fields equals
        // compares, so equal notices hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lUId)
                , JceUtil.hashCode(lRoomId)
                , JceUtil.hashCode(lPkId)
                , JceUtil.hashCode(iTimeOut)
                , JceUtil.hashCode(iReason)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A failed copy yields null, because the empty catch leaves o unset.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All fields are primitives, so every tag from 0 to 4 is always present in the output.
        _os.write(lUId, 0);
        _os.write(lRoomId, 1);
        _os.write(lPkId, 2);
        _os.write(iTimeOut, 3);
        _os.write(iReason, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read falls back to the current field value, so on a fresh instance a missing tag
        // leaves zero, or 5 for the timeout.
        this.setLUId(_is.read(this.lUId, 0, false));

        this.setLRoomId(_is.read(this.lRoomId, 1, false));

        this.setLPkId(_is.read(this.lPkId, 2, false));

        this.setITimeOut(_is.read(this.iTimeOut, 3, false));

        this.setIReason(_is.read(this.iReason, 4, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the five fields by name to the builder at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUId, "lUId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lPkId, "lPkId");
        _ds.display(iTimeOut, "iTimeOut");
        _ds.display(iReason, "iReason");
    }

    public String className() {
        return "Show.NoticeAudioPkPunOver";
    }

    public String fullClassName() {
        return "com.duowan.Show.NoticeAudioPkPunOver";
    }
}
