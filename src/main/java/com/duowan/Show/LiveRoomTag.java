/*
 * Describes one tag shown on a live room: an id, a label string, a style, a colour, an icon value,
 * a type, an associate type and a position, encoded in JCE under tags 0 to 7. writeTo and readFrom
 * visit the fields in tag order, and display prints them in that same order. equals and hashCode
 * cover all eight fields, so they agree with each other. Every field is a flat number or string,
 * so readFrom needs no decoding template.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 房间标签
 */
public class LiveRoomTag extends JceStruct implements Cloneable {

    /**
     * Numbers default to 0 and strings to empty, and these are exactly what a fresh instance
     * encodes.
     */
    public int iTagid = 0;
    public String sTabLang = "";
    public int iStyle = 0;
    public String sColor = "";
    public String sIconValue = "";
    public int iType = 0;
    public int iAssociateType = 0;
    public int iPos = 0;

    /**
     * Routes the initial values through the setters, leaving every field at its default.
     */
    public LiveRoomTag() {
        setITagid(this.iTagid);
        setSTabLang(this.sTabLang);
        setIStyle(this.iStyle);
        setSColor(this.sColor);
        setSIconValue(this.sIconValue);
        setIType(this.iType);
        setIAssociateType(this.iAssociateType);
        setIPos(this.iPos);
    }

    /**
     * Stores each argument as given; a null string is kept and later makes writeTo skip that tag.
     */
    public LiveRoomTag(int iTagid, String sTabLang, int iStyle, String sColor, String sIconValue, int iType,
            int iAssociateType, int iPos) {
        setITagid(iTagid);
        setSTabLang(sTabLang);
        setIStyle(iStyle);
        setSColor(sColor);
        setSIconValue(sIconValue);
        setIType(iType);
        setIAssociateType(iAssociateType);
        setIPos(iPos);
    }

    public int getITagid() {
        return iTagid;
    }

    public void setITagid(int iTagid) {
        this.iTagid = iTagid;
    }

    public String getSTabLang() {
        return sTabLang;
    }

    public void setSTabLang(String sTabLang) {
        this.sTabLang = sTabLang;
    }

    public int getIStyle() {
        return iStyle;
    }

    public void setIStyle(int iStyle) {
        this.iStyle = iStyle;
    }

    public String getSColor() {
        return sColor;
    }

    public void setSColor(String sColor) {
        this.sColor = sColor;
    }

    public String getSIconValue() {
        return sIconValue;
    }

    public void setSIconValue(String sIconValue) {
        this.sIconValue = sIconValue;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIAssociateType() {
        return iAssociateType;
    }

    public void setIAssociateType(int iAssociateType) {
        this.iAssociateType = iAssociateType;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        LiveRoomTag t = (LiveRoomTag) o;
        // String fields are cast to Object so the object overload of JceUtil.equals is used,
        // comparing with null handled, not by reference.
        return (JceUtil.equals(this.iTagid, t.iTagid) && JceUtil.equals((Object) this.sTabLang, (Object) t.sTabLang)
                && JceUtil.equals(this.iStyle, t.iStyle)
                && JceUtil.equals((Object) this.sColor, (Object) t.sColor)
                && JceUtil.equals((Object) this.sIconValue, (Object) t.sIconValue)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.iAssociateType, t.iAssociateType) && JceUtil.equals(this.iPos, t.iPos));
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in tag order with Arrays.hashCode over the same eight
        // fields that equals checks.
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.iTagid), JceUtil.hashCode(this.sTabLang), JceUtil.hashCode(this.iStyle),
                        JceUtil.hashCode(this.sColor), JceUtil.hashCode(this.sIconValue), JceUtil.hashCode(this.iType),
                        JceUtil.hashCode(this.iAssociateType), JceUtil.hashCode(this.iPos)});
    }

    @Override
    public Object clone() {
        // Returns null rather than propagating a CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0, 2, 5, 6 and 7 are numbers and always written; tags 1, 3 and 4 are strings
        // written only when non-null. For example, an instance with sColor null produces tags 0 to
        // 7 without 3.
        _os.write(this.iTagid, 0);
        if (null != this.sTabLang) {
            _os.write(this.sTabLang, 1);
        }
        _os.write(this.iStyle, 2);
        if (null != this.sColor) {
            _os.write(this.sColor, 3);
        }
        if (null != this.sIconValue) {
            _os.write(this.sIconValue, 4);
        }
        _os.write(this.iType, 5);
        _os.write(this.iAssociateType, 6);
        _os.write(this.iPos, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads default to the current field values, so missing optional tags keep
        // existing numbers; the tag order must mirror writeTo.
        setITagid(_is.read(this.iTagid, 0, false));
        setSTabLang(_is.readString(1, false));
        setIStyle(_is.read(this.iStyle, 2, false));
        setSColor(_is.readString(3, false));
        setSIconValue(_is.readString(4, false));
        setIType(_is.read(this.iType, 5, false));
        setIAssociateType(_is.read(this.iAssociateType, 6, false));
        setIPos(_is.read(this.iPos, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Emits each field with its name at the given indent level, matching the tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTagid, "iTagid");
        _ds.display(this.sTabLang, "sTabLang");
        _ds.display(this.iStyle, "iStyle");
        _ds.display(this.sColor, "sColor");
        _ds.display(this.sIconValue, "sIconValue");
        _ds.display(this.iType, "iType");
        _ds.display(this.iAssociateType, "iAssociateType");
        _ds.display(this.iPos, "iPos");
    }

    public String className() {
        return "Show.LiveRoomTag";
    }

    public String fullClassName() {
        return "com.duowan.Show.LiveRoomTag";
    }
}
