/*
 * Holds one award notice for an anchor as a JCE struct: uid, room id, a year/month/day date, rank
 * type, position, and award type and value. writeTo puts each field under a fixed tag from 0 to 8,
 * and readFrom reads the same tags back, so those tag numbers are the wire contract with whatever
 * peer exchanges this struct. The fields are public and also reachable through plain getters and
 * setters that do no checking. display renders them as text.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NrAnchorAwardNotice extends JceStruct implements Cloneable
{
    /**
     * All nine fields start at zero. A freshly built notice keeps zero for any tag the decoded
     * input leaves out, because readFrom passes the current value as the fallback.
     */
    public long lAnchorUid = 0L;
    public long lRoomId = 0L;
    /**
     * The date is held as three separate ints that the setters accept unchecked, so any range rule
     * has to be kept by callers.
     */
    public int iYear = 0;
    public int iMonth = 0;
    public int iDay = 0;
    public int iRankType = 0;
    public int iPos = 0;
    public int iAwardType = 0;
    public int iAwardValue = 0;

    /**
     * Passing each field's own initial value through its setter leaves the notice exactly as the
     * initializers made it, all zero.
     */
    public NrAnchorAwardNotice()
    {
        setLAnchorUid(this.lAnchorUid);
        setLRoomId(this.lRoomId);
        setIYear(this.iYear);
        setIMonth(this.iMonth);
        setIDay(this.iDay);
        setIRankType(this.iRankType);
        setIPos(this.iPos);
        setIAwardType(this.iAwardType);
        setIAwardValue(this.iAwardValue);
    }

    /**
     * Every field is set from the arguments in declaration order, and each value is stored as
     * given.
     */
    public NrAnchorAwardNotice(long lAnchorUid, long lRoomId, int iYear, int iMonth, int iDay, int iRankType, int iPos, int iAwardType, int iAwardValue)
    {
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setIYear(iYear);
        setIMonth(iMonth);
        setIDay(iDay);
        setIRankType(iRankType);
        setIPos(iPos);
        setIAwardType(iAwardType);
        setIAwardValue(iAwardValue);
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIYear() {
        return this.iYear;
    }

    public void setIYear(int iYear) {
        this.iYear = iYear;
    }

    public int getIMonth() {
        return this.iMonth;
    }

    public void setIMonth(int iMonth) {
        this.iMonth = iMonth;
    }

    public int getIDay() {
        return this.iDay;
    }

    public void setIDay(int iDay) {
        this.iDay = iDay;
    }

    public int getIRankType() {
        return this.iRankType;
    }

    public void setIRankType(int iRankType) {
        this.iRankType = iRankType;
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIAwardValue() {
        return this.iAwardValue;
    }

    public void setIAwardValue(int iAwardValue) {
        this.iAwardValue = iAwardValue;
    }

    /**
     * Two notices are equal only when they are the same class and all nine fields match. The &&
     * chain stops at the first field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        if (o == null || getClass() != o.getClass())
            return false;
        NrAnchorAwardNotice other = (NrAnchorAwardNotice)o;

        return (JceUtil.equals(this.lAnchorUid, other.lAnchorUid)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.iYear, other.iYear)) && (JceUtil.equals(this.iMonth, other.iMonth)) && (JceUtil.equals(this.iDay, other.iDay)) && (JceUtil.equals(this.iRankType, other.iRankType)) && (JceUtil.equals(this.iPos, other.iPos)) && (JceUtil.equals(this.iAwardType, other.iAwardType)) && (JceUtil.equals(this.iAwardValue, other.iAwardValue));
    }

    public int hashCode()
    {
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
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    /**
     * Each field goes out under its own tag, 0 for lAnchorUid through 8 for iAwardValue. readFrom
     * uses the same numbers, so changing or reusing a tag breaks decoding of data written by the
     * other side.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUid, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.iYear, 2);
        _os.write(this.iMonth, 3);
        _os.write(this.iDay, 4);
        _os.write(this.iRankType, 5);
        _os.write(this.iPos, 6);
        _os.write(this.iAwardType, 7);
        _os.write(this.iAwardValue, 8);
    }

    /**
     * Each read passes the field's current value as the default and false as the required flag. A
     * missing tag therefore leaves that field unchanged instead of failing, which on a fresh
     * instance means zero.
     */
    public void readFrom(JceInputStream _is) {
        setLAnchorUid(_is.read(this.lAnchorUid, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setIYear(_is.read(this.iYear, 2, false));
        setIMonth(_is.read(this.iMonth, 3, false));
        setIDay(_is.read(this.iDay, 4, false));
        setIRankType(_is.read(this.iRankType, 5, false));
        setIPos(_is.read(this.iPos, 6, false));
        setIAwardType(_is.read(this.iAwardType, 7, false));
        setIAwardValue(_is.read(this.iAwardValue, 8, false));
    }

    /**
     * Appends each field and its name to the builder through a JceDisplayer at the given indent
     * level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iYear, "iYear");
        _ds.display(this.iMonth, "iMonth");
        _ds.display(this.iDay, "iDay");
        _ds.display(this.iRankType, "iRankType");
        _ds.display(this.iPos, "iPos");
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.iAwardValue, "iAwardValue");
    }
    /**
     * Returns the module-qualified short name, while fullClassName below returns the Java package
     * path.
     */
    public String className() {
        return "Show.NrAnchorAwardNotice";
    }

    public String fullClassName() {
        return "com.duowan.Show.NrAnchorAwardNotice";
    }
}
