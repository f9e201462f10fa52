/*
 * Holds a countdown notice for a room as a JCE struct: a type and a countdown value, encoded under
 * tags 0 to 2. The setters store values unchecked, and writeTo and readFrom share the same tag
 * numbers.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NrCountDownNotice extends JceStruct implements Cloneable
{
    /**
     * Fields start at zero, which readFrom keeps for any tag absent from the input when decoding
     * into a new instance.
     */
    public long lRoomId = 0L;
    public int iType = 0;
    public int iCountDown = 0;

    /**
     * Running the initial values back through the setters leaves all three fields at zero.
     */
    public NrCountDownNotice() {
        setLRoomId(this.lRoomId);
        setIType(this.iType);
        setICountDown(this.iCountDown);
    }
    public NrCountDownNotice(long lRoomId, int iType, int iCountDown) {
        setLRoomId(lRoomId);
        setIType(iType);
        setICountDown(iCountDown);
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

    public int getICountDown() {
        return this.iCountDown;
    }

    public void setICountDown(int iCountDown) {
        this.iCountDown = iCountDown;
    }

    /**
     * Equal only for the same class with lRoomId, iType and iCountDown all matching.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass())
            return false;
        NrCountDownNotice other = (NrCountDownNotice)o;

        return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.iCountDown, other.iCountDown));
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
     * Tag 0 is the room id, 1 the type and 2 the countdown, and readFrom must use the same
     * numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.iType, 1);
        _os.write(this.iCountDown, 2);
    }

    /**
     * Each read is optional and falls back to the field's current value when its tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setIType(_is.read(this.iType, 1, false));
        setICountDown(_is.read(this.iCountDown, 2, false));
    }

    /**
     * Appends the three named fields to the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iType, "iType");
        _ds.display(this.iCountDown, "iCountDown");
    }
    public String className() {
        return "Show.NrCountDownNotice";
    }

    public String fullClassName() {
        return "com.duowan.Show.NrCountDownNotice";
    }
}
