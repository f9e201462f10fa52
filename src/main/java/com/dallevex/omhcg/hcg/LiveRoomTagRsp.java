/*
 * Carries one live-room tag for the JCE wire format: an id, a style, a type, colour, position and
 * associate-type strings, and three Lang lists for tab, icon and description text. writeTo puts
 * the nine fields under tags 0 to 8 and readFrom reads the same tags in the same order, so a new
 * field needs a matching tag in both. The three static lists act as decoding samples for the list
 * tags, and display prints every field for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveRoomTagRsp extends JceStruct implements Cloneable {
    public int iTagid = 0;

    /**
     * First of three Lang lists; each starts null and is then left out of the encoded output.
     */
    public ArrayList<Lang> sTabLang = null;

    public int iStyle = 0;

    public String sColor = "";

    public ArrayList<Lang> sIconLang = null;

    public int iType = 0;

    public String sAssociateType = "";

    public String sPos = "";

    public ArrayList<Lang> sDescLang = null;


    public LiveRoomTagRsp() {
    }


    public LiveRoomTagRsp(int iTagid, ArrayList<Lang> sTabLang, int iStyle, String sColor, ArrayList<Lang> sIconLang, int iType, String sAssociateType, String sPos, ArrayList<Lang> sDescLang) {
        this.iTagid = iTagid;
        this.sTabLang = sTabLang;
        this.iStyle = iStyle;
        this.sColor = sColor;
        this.sIconLang = sIconLang;
        this.iType = iType;
        this.sAssociateType = sAssociateType;
        this.sPos = sPos;
        this.sDescLang = sDescLang;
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


    /**
     * Compares all nine fields with JceUtil.equals in tag order, stopping at the first mismatch; a
     * null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        LiveRoomTagRsp t = (LiveRoomTagRsp) o;
        return (JceUtil.equals(this.iTagid, t.iTagid))
                && (JceUtil.equals((Object) this.sTabLang, (Object) t.sTabLang))
                && (JceUtil.equals(this.iStyle, t.iStyle))
                && (JceUtil.equals((Object) this.sColor, (Object) t.sColor))
                && (JceUtil.equals((Object) this.sIconLang, (Object) t.sIconLang))
                && (JceUtil.equals(this.iType, t.iType))
                && (JceUtil.equals((Object) this.sAssociateType, (Object) t.sAssociateType))
                && (JceUtil.equals((Object) this.sPos, (Object) t.sPos))
                && (JceUtil.equals((Object) this.sDescLang, (Object) t.sDescLang));
    }

    /**
     * Every instance hashes to 0; the exception is thrown and caught here only so its stack trace
     * is printed.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares all three Lang lists with the
     * original; null is returned if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    /**
     * The ints at tags 0, 2 and 5 are always written; strings and lists only when non-null.
     * Example: a default instance writes tags 0, 2, 3, 5, 6 and 7, since its three lists are null
     * while its strings start empty rather than null.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.iTagid, 0);
        if (null != this.sTabLang) {
            os.write(this.sTabLang, 1);
        }
        os.write(this.iStyle, 2);
        if (null != this.sColor) {
            os.write(this.sColor, 3);
        }
        if (null != this.sIconLang) {
            os.write(this.sIconLang, 4);
        }
        os.write(this.iType, 5);
        if (null != this.sAssociateType) {
            os.write(this.sAssociateType, 6);
        }
        if (null != this.sPos) {
            os.write(this.sPos, 7);
        }
        if (null != this.sDescLang) {
            os.write(this.sDescLang, 8);
        }
    }

    /**
     * Sample list holding one default Lang, passed to is.read so tag 1 decodes as a list of Lang;
     * the icon and description samples below do the same for tags 4 and 8.
     */
    static ArrayList<Lang> cache_sTabLang;

    static {
        cache_sTabLang = new ArrayList<Lang>();
        Lang tabLang = new Lang();
        cache_sTabLang.add(tabLang);
    }

    static ArrayList<Lang> cache_sIconLang;

    static {
        cache_sIconLang = new ArrayList<Lang>();
        Lang iconLang = new Lang();
        cache_sIconLang.add(iconLang);
    }

    static ArrayList<Lang> cache_sDescLang;

    static {
        cache_sDescLang = new ArrayList<Lang>();
        Lang descLang = new Lang();
        cache_sDescLang.add(descLang);
    }


    /**
     * All nine tags are optional; each int field passes its current value as the fallback, so a
     * missing tag keeps it, and each list read is steered by its matching cache sample.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.iTagid = is.read(this.iTagid, 0, false);

        this.sTabLang = (ArrayList<Lang>) is.read((Object) cache_sTabLang, 1, false);

        this.iStyle = is.read(this.iStyle, 2, false);

        this.sColor = is.readString(3, false);

        this.sIconLang = (ArrayList<Lang>) is.read((Object) cache_sIconLang, 4, false);

        this.iType = is.read(this.iType, 5, false);

        this.sAssociateType = is.readString(6, false);

        this.sPos = is.readString(7, false);

        this.sDescLang = (ArrayList<Lang>) is.read((Object) cache_sDescLang, 8, false);
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iTagid, "iTagid");
        displayer.display(this.sTabLang, "sTabLang");
        displayer.display(this.iStyle, "iStyle");
        displayer.display(this.sColor, "sColor");
        displayer.display(this.sIconLang, "sIconLang");
        displayer.display(this.iType, "iType");
        displayer.display(this.sAssociateType, "sAssociateType");
        displayer.display(this.sPos, "sPos");
        displayer.display(this.sDescLang, "sDescLang");
    }


    public String className() {
        return "hcg.LiveRoomTagRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomTagRsp";
    }
}
