/*
 * Carries a position-change notice for a room as a JCE struct: a type, a position and a change
 * amount, with the four fields under tags 0 to 3 in declaration order. writeTo and readFrom use
 * matching tags. The setters store values with no checks.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NrAnchorPosChangeNotice extends JceStruct implements Cloneable
{
    /**
     * All fields default to zero, and readFrom keeps that value for any tag missing from the input
     * when decoding into a new instance.
     */
    public long lRoomId = 0L;
    public int iType = 0;
    public int iPos = 0;
    public int iChange = 0;

    /**
     * Sending each field's initial value through its setter leaves the notice all zero.
     */
    public NrAnchorPosChangeNotice() {
        setLRoomId(this.lRoomId);
        setIType(this.iType);
        setIPos(this.iPos);
        setIChange(this.iChange);
    }
    /**
     * Sets the four fields from the arguments as given, in tag order.
     */
    public NrAnchorPosChangeNotice(long lRoomId, int iType, int iPos, int iChange) {
        setLRoomId(lRoomId);
        setIType(iType);
        setIPos(iPos);
        setIChange(iChange);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public int getIChange() {
        return this.iChange;
    }

    public void setIChange(int iChange) {
        this.iChange = iChange;
    }

    /**
     * Equal only for the same class with lRoomId, iType, iPos and iChange all matching.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass())
            return false;
        NrAnchorPosChangeNotice other = (NrAnchorPosChangeNotice)o;

        return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.iPos, other.iPos)) && (JceUtil.equals(this.iChange, other.iChange));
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
     * Tags 0 to 3 follow field order and must stay in step with readFrom, or encoded data will not
     * round-trip.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.iType, 1);
        _os.write(this.iPos, 2);
        _os.write(this.iChange, 3);
    }

    /**
     * Every read is optional. A missing tag returns the value passed in, so that field keeps its
     * current contents.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setIType(_is.read(this.iType, 1, false));
        setIPos(_is.read(this.iPos, 2, false));
        setIChange(_is.read(this.iChange, 3, false));
    }

    /**
     * Appends each named field to the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iType, "iType");
        _ds.display(this.iPos, "iPos");
        _ds.display(this.iChange, "iChange");
    }
    public String className() {
        return "Show.NrAnchorPosChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.Show.NrAnchorPosChangeNotice";
    }
}
