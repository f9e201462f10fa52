/*
 * Carries the response form of a live-room tag, where the label, icon and description come as
 * lists of Lang entries rather than single strings. The associate type and position are strings
 * here. Fields map to JCE tags 0 to 8, written and read in the same order. readFrom decodes each
 * of the three lists against its own static single-element template, built lazily and shared
 * across instances. writeTo skips any list or string that is null.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveRoomTagRsp extends JceStruct implements Cloneable {

    public int iTagid = 0;
    /**
     * The three Lang lists start as null, so a freshly built instance writes none of tags 1, 4 and
     * 8.
     */
    public ArrayList<Lang> sTabLang = null;
    public int iStyle = 0;
    public String sColor = "";
    public ArrayList<Lang> sIconLang = null;
    public int iType = 0;
    /**
     * Unlike LiveRoomTag, associate type and position are strings here, encoded at tags 6 and 7.
     */
    public String sAssociateType = "";
    public String sPos = "";
    public ArrayList<Lang> sDescLang = null;

    public LiveRoomTagRsp() {
        setITagid(this.iTagid);
        setSTabLang(this.sTabLang);
        setIStyle(this.iStyle);
        setSColor(this.sColor);
        setSIconLang(this.sIconLang);
        setIType(this.iType);
        setSAssociateType(this.sAssociateType);
        setSPos(this.sPos);
        setSDescLang(this.sDescLang);
    }

    /**
     * Stores the given list references directly, so later changes to a caller's list show through
     * this object.
     */
    public LiveRoomTagRsp(int iTagid, ArrayList<Lang> sTabLang, int iStyle, String sColor, ArrayList<Lang> sIconLang,
            int iType, String sAssociateType, String sPos, ArrayList<Lang> sDescLang) {
        setITagid(iTagid);
        setSTabLang(sTabLang);
        setIStyle(iStyle);
        setSColor(sColor);
        setSIconLang(sIconLang);
        setIType(iType);
        setSAssociateType(sAssociateType);
        setSPos(sPos);
        setSDescLang(sDescLang);
    }

    public int getITagid() {
        return iTagid;
    }

    public void setITagid(int iTagid) {
        this.iTagid = iTagid;
    }

    public ArrayList<Lang> getSTabLang() {
        return sTabLang;
    }

    public void setSTabLang(ArrayList<Lang> sTabLang) {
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

    public ArrayList<Lang> getSIconLang() {
        return sIconLang;
    }

    public void setSIconLang(ArrayList<Lang> sIconLang) {
        this.sIconLang = sIconLang;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSAssociateType() {
        return sAssociateType;
    }

    public void setSAssociateType(String sAssociateType) {
        this.sAssociateType = sAssociateType;
    }

    public String getSPos() {
        return sPos;
    }

    public void setSPos(String sPos) {
        this.sPos = sPos;
    }

    public ArrayList<Lang> getSDescLang() {
        return sDescLang;
    }

    public void setSDescLang(ArrayList<Lang> sDescLang) {
        this.sDescLang = sDescLang;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        LiveRoomTagRsp t = (LiveRoomTagRsp) o;
        // Compares all nine fields in tag order; the list and string fields go through JceUtil's
        // object overload, the ints through the primitive ones.
        return (JceUtil.equals(this.iTagid, t.iTagid) && JceUtil.equals((Object) this.sTabLang, (Object) t.sTabLang)
                && JceUtil.equals(this.iStyle, t.iStyle)
                && JceUtil.equals((Object) this.sColor, (Object) t.sColor)
                && JceUtil.equals((Object) this.sIconLang, (Object) t.sIconLang)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals((Object) this.sAssociateType, (Object) t.sAssociateType)
                && JceUtil.equals((Object) this.sPos, (Object) t.sPos)
                && JceUtil.equals((Object) this.sDescLang, (Object) t.sDescLang));
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal instances always share a hash
        // code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTagid), JceUtil.hashCode(this.sTabLang), JceUtil.hashCode(this.iStyle),
                JceUtil.hashCode(this.sColor), JceUtil.hashCode(this.sIconLang), JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sAssociateType), JceUtil.hashCode(this.sPos), JceUtil.hashCode(this.sDescLang)});
    }

    @Override
    public Object clone() {
        // Swallows CloneNotSupportedException and yields null in that case.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tags 0, 2 and 5 are always written; each of the six reference fields only when
        // non-null. A default instance thus yields tags 0, 2, 3, 5, 6 and 7, since its strings are
        // empty but non-null and its lists are null.
        _os.write(this.iTagid, 0);
        if (null != this.sTabLang) {
            _os.write(this.sTabLang, 1);
        }
        _os.write(this.iStyle, 2);
        if (null != this.sColor) {
            _os.write(this.sColor, 3);
        }
        if (null != this.sIconLang) {
            _os.write(this.sIconLang, 4);
        }
        _os.write(this.iType, 5);
        if (null != this.sAssociateType) {
            _os.write(this.sAssociateType, 6);
        }
        if (null != this.sPos) {
            _os.write(this.sPos, 7);
        }
        if (null != this.sDescLang) {
            _os.write(this.sDescLang, 8);
        }
    }

    /**
     * Each static list holds one empty Lang so the decoder knows which element type to build;
     * three separate templates are kept, one per list tag.
     */
    static ArrayList<Lang> cache_sTabLang;

    static ArrayList<Lang> cache_sIconLang;

    static ArrayList<Lang> cache_sDescLang;

    @Override
    public void readFrom(JceInputStream _is) {
        // Numbers default to their current values, so a missing optional number tag leaves the
        // field untouched.
        setITagid(_is.read(this.iTagid, 0, false));
        // Each template is created only while still null, so the first readFrom call builds it and
        // later calls on any instance reuse it.
        if (null == cache_sTabLang) {
            cache_sTabLang = new ArrayList<Lang>();
            Lang temp = new Lang();
            cache_sTabLang.add(temp);
        }
        setSTabLang((ArrayList<Lang>) _is.read((Object) cache_sTabLang, 1, false));
        setIStyle(_is.read(this.iStyle, 2, false));
        setSColor(_is.readString(3, false));
        if (null == cache_sIconLang) {
            cache_sIconLang = new ArrayList<Lang>();
            Lang temp = new Lang();
            cache_sIconLang.add(temp);
        }
        setSIconLang((ArrayList<Lang>) _is.read((Object) cache_sIconLang, 4, false));
        setIType(_is.read(this.iType, 5, false));
        setSAssociateType(_is.readString(6, false));
        setSPos(_is.readString(7, false));
        if (null == cache_sDescLang) {
            cache_sDescLang = new ArrayList<Lang>();
            Lang temp = new Lang();
            cache_sDescLang.add(temp);
        }
        setSDescLang((ArrayList<Lang>) _is.read((Object) cache_sDescLang, 8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints every field under its name at the given indent level, nested Lang lists included,
        // in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTagid, "iTagid");
        _ds.display(this.sTabLang, "sTabLang");
        _ds.display(this.iStyle, "iStyle");
        _ds.display(this.sColor, "sColor");
        _ds.display(this.sIconLang, "sIconLang");
        _ds.display(this.iType, "iType");
        _ds.display(this.sAssociateType, "sAssociateType");
        _ds.display(this.sPos, "sPos");
        _ds.display(this.sDescLang, "sDescLang");
    }

    public String className() {
        return "Show.LiveRoomTagRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.LiveRoomTagRsp";
    }
}
