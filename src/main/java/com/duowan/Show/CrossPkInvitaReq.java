/*
 * Carries a cross-room PK invitation: a PK id, the challenging room and its host, the challenged
 * room and its host, a duration, a comment and a punish flag. These are serialised as Jce tags 0
 * through 7 in that order. readFrom reads the same tags back, passing each numeric and boolean
 * field's current value to the typed stream overloads, and assigns every field through its setter.
 * equals and display cover the same eight fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 邀请跨房间PK请求
 */
public final class CrossPkInvitaReq extends JceStruct implements Cloneable {

    //跨房间PK ID
    public long lCrossRoomId = 0L;

    //挑战方房间号
    public long lRoomId = 0L;

    //挑战方房间主播
    public long lUid = 0L;

    //被挑战方房间号
    public long lRoomId2 = 0L;

    //被挑战方房间主播
    public long lUid2 = 0L;

    //PK时长
    public int iDurTime = 0;

    //挑战信息
    public String sComment = "";

    //是否要惩罚
    public boolean isPunish = true;

    /**
     * Passes each declared default through its setter, including isPunish set to true; sComment
     * starts as an empty string rather than null, so writeTo emits tag 6 for a fresh instance.
     */
    public CrossPkInvitaReq() {
        setLCrossRoomId(this.lCrossRoomId);
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setLRoomId2(this.lRoomId2);
        setLUid2(this.lUid2);
        setIDurTime(this.iDurTime);
        setSComment(this.sComment);
        setIsPunish(this.isPunish);
    }

    /**
     * Assigns all eight fields in tag order; a null sComment is accepted here and only causes tag
     * 6 to be skipped when writing.
     */
    public CrossPkInvitaReq(long lCrossRoomId, long lRoomId, long lUid, long lRoomId2, long lUid2, int iDurTime, String sComment, boolean isPunish) {
        setLCrossRoomId(lCrossRoomId);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setLRoomId2(lRoomId2);
        setLUid2(lUid2);
        setIDurTime(iDurTime);
        setSComment(sComment);
        setIsPunish(isPunish);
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

    public int getIDurTime() {
        return this.iDurTime;
    }

    public void setIDurTime(int iDurTime) {
        this.iDurTime = iDurTime;
    }

    public String getSComment() {
        return this.sComment;
    }

    public void setSComment(String sComment) {
        this.sComment = sComment;
    }

    public boolean getIsPunish() {
        return this.isPunish;
    }

    public void setIsPunish(boolean isPunish) {
        this.isPunish = isPunish;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        CrossPkInvitaReq t = (CrossPkInvitaReq) o;
        // Compares all eight fields, the comment by value and the rest as primitives; any single
        // difference makes the result false.
        return JceUtil.equals(this.lCrossRoomId, t.lCrossRoomId) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lRoomId2, t.lRoomId2) && JceUtil.equals(this.lUid2, t.lUid2) && JceUtil.equals(this.iDurTime, t.iDurTime) && JceUtil.equals((Object) this.sComment, (Object) t.sComment) && JceUtil.equals(this.isPunish, t.isPunish);

    }

    /**
     * Always returns 0, after printing the stack trace of an exception it throws and catches
     * itself.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the superclass clone result, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Writes the fields in ascending tag order from 0 to 7; these tag numbers are what readFrom
     * relies on, so changing or reusing one breaks decoding of data written with the old numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lCrossRoomId, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lUid, 2);
        _os.write(this.lRoomId2, 3);
        _os.write(this.lUid2, 4);
        _os.write(this.iDurTime, 5);
        // A null comment is omitted, so tag 6 is absent from the output.
        if (null != this.sComment) {
            _os.write(this.sComment, 6);
        }
        // The flag is written unconditionally, like every primitive field here.
        _os.write(this.isPunish, 7);
    }

    /**
     * Reads tags 0 to 7, each marked as not required; the current field values are passed as the
     * typed arguments that select the long, int and boolean overloads.
     */
    public void readFrom(JceInputStream _is) {
        setLCrossRoomId(_is.read(this.lCrossRoomId, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLUid(_is.read(this.lUid, 2, false));
        setLRoomId2(_is.read(this.lRoomId2, 3, false));
        setLUid2(_is.read(this.lUid2, 4, false));
        setIDurTime(_is.read(this.iDurTime, 5, false));
        // The comment is read with readString, which takes no current value, and the result is
        // stored through the setter.
        setSComment(_is.readString(6, false));
        setIsPunish(_is.read(this.isPunish, 7, false));
    }

    /**
     * Writes each field with its name into the builder, using the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lCrossRoomId, "lCrossRoomId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lRoomId2, "lRoomId2");
        _ds.display(this.lUid2, "lUid2");
        _ds.display(this.iDurTime, "iDurTime");
        _ds.display(this.sComment, "sComment");
        _ds.display(this.isPunish, "isPunish");
    }

    /**
     * Returns the short name with the Show module prefix; fullClassName returns the Java
     * package-qualified name instead.
     */
    public String className() {
        return "Show.CrossPkInvitaReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.CrossPkInvitaReq";
    }
}
