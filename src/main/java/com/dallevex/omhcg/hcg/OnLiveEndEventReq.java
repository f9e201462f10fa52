/*
 * Carries eight numeric fields as a JCE struct and moves them to and from the tagged binary
 * stream. writeTo puts each field under tags 0 to 7 in declaration order, readFrom reads the same
 * tags back as optional fields, and display renders them as labeled text. The constructors and
 * setters only assign values and check nothing, including how the fields relate to each other. Any
 * tag change must be made in writeTo and readFrom together, or stored or received data will land
 * in the wrong fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Fields are public, so callers can bypass the getters and setters; neither adds any checks.
 */
public final class OnLiveEndEventReq extends JceStruct implements Cloneable {

    /**
     * Tag 0. The fields are declared in tag order 0 to 7, and writeTo, readFrom and display follow
     * that same order.
     */
    public long lRoomId = 0;
    public int iEndTime = 0;
    public long lLiveId = 0;
    public int iStartTime = 0;
    public long lUid = 0;
    public int iMaxAttendee = 0;
    public int iLiveType = 0;
    public int iSubType = 0;

    public OnLiveEndEventReq() {
    }

    /**
     * Arguments map to fields by position, in tag order. Swapping two int or two long arguments
     * still compiles but stores each value under the other's tag.
     */
    public OnLiveEndEventReq(long lRoomId, int iEndTime, long lLiveId, int iStartTime, long lUid, int iMaxAttendee, int iLiveType, int iSubType) {
        this.lRoomId = lRoomId;
        this.iEndTime = iEndTime;
        this.lLiveId = lLiveId;
        this.iStartTime = iStartTime;
        this.lUid = lUid;
        this.iMaxAttendee = iMaxAttendee;
        this.iLiveType = iLiveType;
        this.iSubType = iSubType;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIEndTime() {
        return iEndTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getIStartTime() {
        return iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIMaxAttendee() {
        return iMaxAttendee;
    }

    public void setIMaxAttendee(int iMaxAttendee) {
        this.iMaxAttendee = iMaxAttendee;
    }

    public int getILiveType() {
        return iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getISubType() {
        return iSubType;
    }

    public void setISubType(int iSubType) {
        this.iSubType = iSubType;
    }

    /**
     * Compares all eight fields through JceUtil.equals, so two instances built from the same eight
     * arguments are equal.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        OnLiveEndEventReq t = (OnLiveEndEventReq) o;
        return (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(iEndTime, t.iEndTime))
                && (JceUtil.equals(lLiveId, t.lLiveId))
                && (JceUtil.equals(iStartTime, t.iStartTime))
                && (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals(iMaxAttendee, t.iMaxAttendee))
                && (JceUtil.equals(iLiveType, t.iLiveType))
                && (JceUtil.equals(iSubType, t.iSubType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Every field is a primitive, so all eight tags are written on every call, even for zero
     * values. For example, a default-constructed instance still emits tags 0 through 7.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(iEndTime, 1);
        _os.write(lLiveId, 2);
        _os.write(iStartTime, 3);
        _os.write(lUid, 4);
        _os.write(iMaxAttendee, 5);
        _os.write(iLiveType, 6);
        _os.write(iSubType, 7);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the default and false as required. A
        // stream that lacks a tag therefore leaves that field unchanged instead of failing.
        this.lRoomId = _is.read(lRoomId, 0, false);
        this.iEndTime = _is.read(iEndTime, 1, false);
        this.lLiveId = _is.read(lLiveId, 2, false);
        this.iStartTime = _is.read(iStartTime, 3, false);
        this.lUid = _is.read(lUid, 4, false);
        this.iMaxAttendee = _is.read(iMaxAttendee, 5, false);
        this.iLiveType = _is.read(iLiveType, 6, false);
        this.iSubType = _is.read(iSubType, 7, false);
    }

    /**
     * Appends one labeled entry per field to the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iEndTime, "iEndTime");
        _ds.display(lLiveId, "lLiveId");
        _ds.display(iStartTime, "iStartTime");
        _ds.display(lUid, "lUid");
        _ds.display(iMaxAttendee, "iMaxAttendee");
        _ds.display(iLiveType, "iLiveType");
        _ds.display(iSubType, "iSubType");
    }

    /**
     * This name and the one in fullClassName are fixed strings, not taken from the class at
     * runtime. Moving or renaming the class leaves them unchanged unless they are edited too.
     */
    public String className() {
        return "hcg.OnLiveEndEventReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OnLiveEndEventReq";
    }

}
