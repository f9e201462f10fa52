/*
 * Holds the eleven fields of a toast notice (iMsgType, iClientType, iDuration, sTitle, sContent,
 * the sLBtn and sRBtn labels, link types and links) and moves them to and from a JCE stream.
 * writeTo puts each field under a fixed numeric tag from 0 to 10. readFrom reads those same tags
 * back in the same order and stores each value through its setter, so the two methods must keep
 * the same tag for each field. equals compares all eleven fields, and display renders them as
 * named text for inspection.
 */
package com.duowan.Show;

public final class MsgToastNotice extends com.duowan.taf.jce.JceStruct implements Cloneable {

    public int iMsgType;

    public int iClientType;

    public int iDuration;

    public String sTitle;

    public String sContent;

    public String sLBtnLabel;

    public String sRBtnLabel;

    public int iLBtnLinkType;

    public int iRBtnLinkType;

    public String sLBtnLink;

    public String sRBtnLink;

    /**
     * Every int starts at 0 and every String at the empty string rather than null, so a fresh
     * notice writes all eleven tags. writeTo's null checks skip only Strings that are null.
     */
    public MsgToastNotice() {
        this.iMsgType = 0;
        this.iClientType = 0;
        this.iDuration = 0;
        this.sTitle = "";
        this.sContent = "";
        this.sLBtnLabel = "";
        this.sRBtnLabel = "";
        this.iLBtnLinkType = 0;
        this.iRBtnLinkType = 0;
        this.sLBtnLink = "";
        this.sRBtnLink = "";
    }

    /**
     * Arguments come in the same order as tags 0 to 10 in writeTo. Strings are stored as given, so
     * a null argument is later left out of the output by writeTo rather than written.
     */
    public MsgToastNotice(int iMsgType, int iClientType, int iDuration, String sTitle, String sContent, String sLBtnLabel, String sRBtnLabel, int iLBtnLinkType, int iRBtnLinkType, String sLBtnLink, String sRBtnLink) {
        this.iMsgType = 0;
        this.iClientType = 0;
        this.iDuration = 0;
        this.sTitle = "";
        this.sContent = "";
        this.sLBtnLabel = "";
        this.sRBtnLabel = "";
        this.iLBtnLinkType = 0;
        this.iRBtnLinkType = 0;
        this.sLBtnLink = "";
        this.sRBtnLink = "";
        this.iMsgType = iMsgType;
        this.iClientType = iClientType;
        this.iDuration = iDuration;
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.sLBtnLabel = sLBtnLabel;
        this.sRBtnLabel = sRBtnLabel;
        this.iLBtnLinkType = iLBtnLinkType;
        this.iRBtnLinkType = iRBtnLinkType;
        this.sLBtnLink = sLBtnLink;
        this.sRBtnLink = sRBtnLink;
    }

    public int getIMsgType() {
        return iMsgType;
    }

    public void setIMsgType(int iMsgType) {
        this.iMsgType = iMsgType;
    }

    public int getIClientType() {
        return iClientType;
    }

    public void setIClientType(int iClientType) {
        this.iClientType = iClientType;
    }

    public int getIDuration() {
        return iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSContent() {
        return sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public String getSLBtnLabel() {
        return sLBtnLabel;
    }

    public void setSLBtnLabel(String sLBtnLabel) {
        this.sLBtnLabel = sLBtnLabel;
    }

    public String getSRBtnLabel() {
        return sRBtnLabel;
    }

    public void setSRBtnLabel(String sRBtnLabel) {
        this.sRBtnLabel = sRBtnLabel;
    }

    public int getILBtnLinkType() {
        return iLBtnLinkType;
    }

    public void setILBtnLinkType(int iLBtnLinkType) {
        this.iLBtnLinkType = iLBtnLinkType;
    }

    public int getIRBtnLinkType() {
        return iRBtnLinkType;
    }

    public void setIRBtnLinkType(int iRBtnLinkType) {
        this.iRBtnLinkType = iRBtnLinkType;
    }

    public String getSLBtnLink() {
        return sLBtnLink;
    }

    public void setSLBtnLink(String sLBtnLink) {
        this.sLBtnLink = sLBtnLink;
    }

    public String getSRBtnLink() {
        return sRBtnLink;
    }

    public void setSRBtnLink(String sRBtnLink) {
        this.sRBtnLink = sRBtnLink;
    }

    /**
     * Equal only for another MsgToastNotice whose eleven fields all match. The getClass test turns
     * a null or a different type into false before the cast. The (Object) casts send the Strings
     * to the Object overload of JceUtil.equals, while the ints use the primitive overload.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        MsgToastNotice t = (MsgToastNotice) o;
        return (com.duowan.taf.jce.JceUtil.equals(iMsgType, t.iMsgType) && com.duowan.taf.jce.JceUtil.equals(iClientType, t.iClientType) && com.duowan.taf.jce.JceUtil.equals(iDuration, t.iDuration) && com.duowan.taf.jce.JceUtil.equals((Object) sTitle, (Object) t.sTitle) && com.duowan.taf.jce.JceUtil.equals((Object) sContent, (Object) t.sContent) && com.duowan.taf.jce.JceUtil.equals((Object) sLBtnLabel, (Object) t.sLBtnLabel) && com.duowan.taf.jce.JceUtil.equals((Object) sRBtnLabel, (Object) t.sRBtnLabel) && com.duowan.taf.jce.JceUtil.equals(iLBtnLinkType, t.iLBtnLinkType) && com.duowan.taf.jce.JceUtil.equals(iRBtnLinkType, t.iRBtnLinkType) && com.duowan.taf.jce.JceUtil.equals((Object) sLBtnLink, (Object) t.sLBtnLink) && com.duowan.taf.jce.JceUtil.equals((Object) sRBtnLink, (Object) t.sRBtnLink));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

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
     * The ints at tags 0, 1, 2, 7 and 8 are written every time. Each String at tags 3 to 6, 9 and
     * 10 is written only when it is not null. For example, a notice whose sLBtnLink is null
     * produces tags 0 to 8 and 10, with no tag 9.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(iMsgType, 0);
        _os.write(iClientType, 1);
        _os.write(iDuration, 2);
        if (null != sTitle) {
            _os.write(sTitle, 3);
        }
        if (null != sContent) {
            _os.write(sContent, 4);
        }
        if (null != sLBtnLabel) {
            _os.write(sLBtnLabel, 5);
        }
        if (null != sRBtnLabel) {
            _os.write(sRBtnLabel, 6);
        }
        _os.write(iLBtnLinkType, 7);
        _os.write(iRBtnLinkType, 8);
        if (null != sLBtnLink) {
            _os.write(sLBtnLink, 9);
        }
        if (null != sRBtnLink) {
            _os.write(sRBtnLink, 10);
        }
    }

    /**
     * Reads tags 0 to 10 in the same ascending order writeTo emits them and routes every value
     * through its setter. The int reads pass the field's current value as their first argument,
     * and every read passes false as its last. A tag changed here has to be changed in writeTo as
     * well.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setIMsgType(_is.read(iMsgType, 0, false));
        this.setIClientType(_is.read(iClientType, 1, false));
        this.setIDuration(_is.read(iDuration, 2, false));
        this.setSTitle(_is.readString(3, false));
        this.setSContent(_is.readString(4, false));
        this.setSLBtnLabel(_is.readString(5, false));
        this.setSRBtnLabel(_is.readString(6, false));
        this.setILBtnLinkType(_is.read(iLBtnLinkType, 7, false));
        this.setIRBtnLinkType(_is.read(iRBtnLinkType, 8, false));
        this.setSLBtnLink(_is.readString(9, false));
        this.setSRBtnLink(_is.readString(10, false));
    }

    /**
     * Appends each field under its own name, in declaration order, through a JceDisplayer built on
     * the given builder and _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(iMsgType, "iMsgType");
        _ds.display(iClientType, "iClientType");
        _ds.display(iDuration, "iDuration");
        _ds.display(sTitle, "sTitle");
        _ds.display(sContent, "sContent");
        _ds.display(sLBtnLabel, "sLBtnLabel");
        _ds.display(sRBtnLabel, "sRBtnLabel");
        _ds.display(iLBtnLinkType, "iLBtnLinkType");
        _ds.display(iRBtnLinkType, "iRBtnLinkType");
        _ds.display(sLBtnLink, "sLBtnLink");
        _ds.display(sRBtnLink, "sRBtnLink");
    }

    /**
     * Returns the name without the com.duowan prefix; fullClassName below returns it with the full
     * package.
     */
    public String className() {
        return "Show.MsgToastNotice";
    }

    public String fullClassName() {
        return "com.duowan.Show.MsgToastNotice";
    }
}
