/*
 * Holds one banner record as a Jce struct of 28 public fields and converts it to and from the Jce
 * wire format. writeTo puts each field under a fixed tag from 0 to 27 in declaration order.
 * readFrom reads the same tags back through the setters, so writeTo, readFrom and display must
 * keep the same tag-to-field map. Numeric fields are always written, while string fields are left
 * out of the stream when null. equals compares every field, clone copies through super.clone, and
 * display prints each field by name for debugging.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BannerRsp
    extends JceStruct
    implements Cloneable
{


    /**
     * Calls each setter with the field's own initial value, so a new instance keeps the defaults:
     * 0 for numbers and the empty string for strings. Field initializers run before this body,
     * which is why the values passed here are already set.
     */
    public BannerRsp() {
        setIId(this.iId);
        setIType(this.iType);
        setSTitle(this.sTitle);
        setSLink(this.sLink);
        setSDeeplink(this.sDeeplink);
        setSCountryCode(this.sCountryCode);
        setILcid(this.iLcid);
        setIPos(this.iPos);
        setIStatus(this.iStatus);
        setIWeight(this.iWeight);
        setSAppLogo(this.sAppLogo);
        setSPcLogo(this.sPcLogo);
        setSUrl(this.sUrl);
        setSArticle(this.sArticle);
        setLRoomId(this.lRoomId);
        setLAnchorId(this.lAnchorId);
        setSName(this.sName);
        setSAnchorName(this.sAnchorName);
        setIAndroid(this.iAndroid);
        setIIos(this.iIos);
        setIBooking(this.iBooking);
        setLUpdateTime(this.lUpdateTime);
        setIContentAreaId(this.iContentAreaId);
        setSEffectiveStartDate(this.sEffectiveStartDate);
        setSEffectiveEndDate(this.sEffectiveEndDate);
        setSEffectiveStartTime(this.sEffectiveStartTime);
        setSEffectiveEndTime(this.sEffectiveEndTime);
        setSExtra(this.sExtra);
    }

    /**
     * Stores every argument through its setter without checks; a null string is kept as given and
     * later makes writeTo leave out that field's tag.
     */
    public BannerRsp(int iId, int iType, String sTitle, String sLink, String sDeeplink, String sCountryCode, int iLcid, int iPos, int iStatus, int iWeight, String sAppLogo, String sPcLogo, String sUrl, String sArticle, long lRoomId, long lAnchorId, String sName, String sAnchorName, int iAndroid, int iIos, int iBooking, long lUpdateTime, int iContentAreaId, String sEffectiveStartDate, String sEffectiveEndDate, String sEffectiveStartTime, String sEffectiveEndTime, String sExtra) {
        setIId(iId);
        setIType(iType);
        setSTitle(sTitle);
        setSLink(sLink);
        setSDeeplink(sDeeplink);
        setSCountryCode(sCountryCode);
        setILcid(iLcid);
        setIPos(iPos);
        setIStatus(iStatus);
        setIWeight(iWeight);
        setSAppLogo(sAppLogo);
        setSPcLogo(sPcLogo);
        setSUrl(sUrl);
        setSArticle(sArticle);
        setLRoomId(lRoomId);
        setLAnchorId(lAnchorId);
        setSName(sName);
        setSAnchorName(sAnchorName);
        setIAndroid(iAndroid);
        setIIos(iIos);
        setIBooking(iBooking);
        setLUpdateTime(lUpdateTime);
        setIContentAreaId(iContentAreaId);
        setSEffectiveStartDate(sEffectiveStartDate);
        setSEffectiveEndDate(sEffectiveEndDate);
        setSEffectiveStartTime(sEffectiveStartTime);
        setSEffectiveEndTime(sEffectiveEndTime);
        setSExtra(sExtra);
    }


    /**
     * Tag 0 on the wire; iType is tag 1, and each following field takes the next tag in
     * declaration order, up to sExtra at tag 27.
     */
    public int iId = 0;


    public int getIId() {
        return iId;
    }


    /**
     * Setters assign without validation, and both constructors and readFrom route every value
     * through them, so a check added to a setter applies on all three paths.
     */
    public void setIId(int iId) {
        this.iId = iId;

    }


    public int iType = 0;


    public int getIType() {
        return iType;
    }


    public void setIType(int iType) {
        this.iType = iType;

    }


    /**
     * Strings start as the empty string rather than null, so a default instance writes every
     * string tag; only a null stored through a setter drops a tag.
     */
    public String sTitle = "";


    public String getSTitle() {
        return sTitle;
    }


    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;

    }


    public String sLink = "";


    public String getSLink() {
        return sLink;
    }


    public void setSLink(String sLink) {
        this.sLink = sLink;

    }


    public String sDeeplink = "";


    public String getSDeeplink() {
        return sDeeplink;
    }


    public void setSDeeplink(String sDeeplink) {
        this.sDeeplink = sDeeplink;

    }


    public String sCountryCode = "";


    public String getSCountryCode() {
        return sCountryCode;
    }


    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;

    }


    public int iLcid = 0;


    public int getILcid() {
        return iLcid;
    }


    public void setILcid(int iLcid) {
        this.iLcid = iLcid;

    }


    public int iPos = 0;


    public int getIPos() {
        return iPos;
    }


    public void setIPos(int iPos) {
        this.iPos = iPos;

    }


    public int iStatus = 0;


    public int getIStatus() {
        return iStatus;
    }


    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;

    }


    public int iWeight = 0;


    public int getIWeight() {
        return iWeight;
    }


    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;

    }


    public String sAppLogo = "";


    public String getSAppLogo() {
        return sAppLogo;
    }


    public void setSAppLogo(String sAppLogo) {
        this.sAppLogo = sAppLogo;

    }


    public String sPcLogo = "";


    public String getSPcLogo() {
        return sPcLogo;
    }


    public void setSPcLogo(String sPcLogo) {
        this.sPcLogo = sPcLogo;

    }


    public String sUrl = "";


    public String getSUrl() {
        return sUrl;
    }


    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;

    }


    public String sArticle = "";


    public String getSArticle() {
        return sArticle;
    }


    public void setSArticle(String sArticle) {
        this.sArticle = sArticle;

    }


    /**
     * Long.valueOf(0L) is unboxed on assignment, so the field starts at 0 like the int fields.
     */
    public long lRoomId = Long.valueOf(0L);


    public long getLRoomId() {
        return lRoomId;
    }


    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;

    }


    /**
     * Tag 15, written unconditionally as a long just after lRoomId at tag 14.
     */
    public long lAnchorId = Long.valueOf(0L);


    public long getLAnchorId() {
        return lAnchorId;
    }


    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;

    }


    public String sName = "";


    public String getSName() {
        return sName;
    }


    public void setSName(String sName) {
        this.sName = sName;

    }


    public String sAnchorName = "";


    public String getSAnchorName() {
        return sAnchorName;
    }


    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;

    }


    public int iAndroid = 0;


    public int getIAndroid() {
        return iAndroid;
    }


    public void setIAndroid(int iAndroid) {
        this.iAndroid = iAndroid;

    }


    public int iIos = 0;


    public int getIIos() {
        return iIos;
    }


    public void setIIos(int iIos) {
        this.iIos = iIos;

    }


    public int iBooking = 0;


    public int getIBooking() {
        return iBooking;
    }


    public void setIBooking(int iBooking) {
        this.iBooking = iBooking;

    }


    /**
     * Tag 21, a long written unconditionally; nothing here checks its range or unit.
     */
    public long lUpdateTime = Long.valueOf(0L);


    public long getLUpdateTime() {
        return lUpdateTime;
    }


    public void setLUpdateTime(long lUpdateTime) {
        this.lUpdateTime = lUpdateTime;

    }


    public int iContentAreaId = 0;


    public int getIContentAreaId() {
        return iContentAreaId;
    }


    public void setIContentAreaId(int iContentAreaId) {
        this.iContentAreaId = iContentAreaId;

    }


    /**
     * Tags 23 to 26 hold these four strings and are stored exactly as given, with no parsing or
     * format check on them.
     */
    public String sEffectiveStartDate = "";


    public String getSEffectiveStartDate() {
        return sEffectiveStartDate;
    }


    public void setSEffectiveStartDate(String sEffectiveStartDate) {
        this.sEffectiveStartDate = sEffectiveStartDate;

    }


    public String sEffectiveEndDate = "";


    public String getSEffectiveEndDate() {
        return sEffectiveEndDate;
    }


    public void setSEffectiveEndDate(String sEffectiveEndDate) {
        this.sEffectiveEndDate = sEffectiveEndDate;

    }


    public String sEffectiveStartTime = "";


    public String getSEffectiveStartTime() {
        return sEffectiveStartTime;
    }


    public void setSEffectiveStartTime(String sEffectiveStartTime) {
        this.sEffectiveStartTime = sEffectiveStartTime;

    }


    public String sEffectiveEndTime = "";


    public String getSEffectiveEndTime() {
        return sEffectiveEndTime;
    }


    public void setSEffectiveEndTime(String sEffectiveEndTime) {
        this.sEffectiveEndTime = sEffectiveEndTime;

    }


    /**
     * Tag 27, the highest tag in this struct; a new field would need a new tag in writeTo,
     * readFrom, equals and display alike.
     */
    public String sExtra = "";


    public String getSExtra() {
        return sExtra;
    }


    public void setSExtra(String sExtra) {
        this.sExtra = sExtra;

    }


    /**
     * Two instances are equal only if they have the same runtime class and all 28 fields match
     * under JceUtil.equals, checked in tag order and stopping at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass())
            return false;
        // The cast cannot fail because the getClass comparison above has already matched this
        // class.
        BannerRsp t = (BannerRsp) o;
        return (
                JceUtil.equals(iId, t.iId))
                && (JceUtil.equals(iType, t.iType))
                && (JceUtil.equals(sTitle, t.sTitle))
                && (JceUtil.equals(sLink, t.sLink))
                && (JceUtil.equals(sDeeplink, t.sDeeplink))
                && (JceUtil.equals(sCountryCode, t.sCountryCode))
                && (JceUtil.equals(iLcid, t.iLcid))
                && (JceUtil.equals(iPos, t.iPos))
                && (JceUtil.equals(iStatus, t.iStatus))
                && (JceUtil.equals(iWeight, t.iWeight))
                && (JceUtil.equals(sAppLogo, t.sAppLogo))
                && (JceUtil.equals(sPcLogo, t.sPcLogo))
                && (JceUtil.equals(sUrl, t.sUrl))
                && (JceUtil.equals(sArticle, t.sArticle))
                && (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(lAnchorId, t.lAnchorId))
                && (JceUtil.equals(sName, t.sName))
                && (JceUtil.equals(sAnchorName, t.sAnchorName))
                && (JceUtil.equals(iAndroid, t.iAndroid))
                && (JceUtil.equals(iIos, t.iIos))
                && (JceUtil.equals(iBooking, t.iBooking))
                && (JceUtil.equals(lUpdateTime, t.lUpdateTime))
                && (JceUtil.equals(iContentAreaId, t.iContentAreaId))
                && (JceUtil.equals(sEffectiveStartDate, t.sEffectiveStartDate))
                && (JceUtil.equals(sEffectiveEndDate, t.sEffectiveEndDate))
                && (JceUtil.equals(sEffectiveStartTime, t.sEffectiveStartTime))
                && (JceUtil.equals(sEffectiveEndTime, t.sEffectiveEndTime))
                && (JceUtil.equals(sExtra, t.sExtra));
    }

    /**
     * Returns 0 for every instance, after printing the stack trace of an exception thrown and
     * caught right here on each call. Equal objects therefore always share a hash code, as the
     * equals contract requires.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy comes from super.clone; if that throws CloneNotSupportedException the exception is
     * swallowed and null is returned. Every field is a primitive or an immutable String, so a
     * field-by-field copy shares no changeable state with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    /**
     * Writes fields in ascending tag order. Primitives are written even when 0; each string is
     * written only when non-null, so a null string produces no tag at all.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iId, 0);
        _os.write(iType, 1);
        // Tags 2 to 5, 10 to 13, 16, 17 and 23 to 27 are the strings, each behind its own null
        // check, so any of them may be missing from the output.
        if (null != sTitle) {
            _os.write(sTitle, 2);
        }
        if (null != sLink) {
            _os.write(sLink, 3);
        }
        if (null != sDeeplink) {
            _os.write(sDeeplink, 4);
        }
        if (null != sCountryCode) {
            _os.write(sCountryCode, 5);
        }
        _os.write(iLcid, 6);
        _os.write(iPos, 7);
        _os.write(iStatus, 8);
        _os.write(iWeight, 9);
        if (null != sAppLogo) {
            _os.write(sAppLogo, 10);
        }
        if (null != sPcLogo) {
            _os.write(sPcLogo, 11);
        }
        if (null != sUrl) {
            _os.write(sUrl, 12);
        }
        if (null != sArticle) {
            _os.write(sArticle, 13);
        }
        _os.write(lRoomId, 14);
        _os.write(lAnchorId, 15);
        if (null != sName) {
            _os.write(sName, 16);
        }
        if (null != sAnchorName) {
            _os.write(sAnchorName, 17);
        }
        // Tags 18 to 22 are numeric and written unconditionally, so a stream from this writer
        // always contains them.
        _os.write(iAndroid, 18);
        _os.write(iIos, 19);
        _os.write(iBooking, 20);
        _os.write(lUpdateTime, 21);
        _os.write(iContentAreaId, 22);
        if (null != sEffectiveStartDate) {
            _os.write(sEffectiveStartDate, 23);
        }
        if (null != sEffectiveEndDate) {
            _os.write(sEffectiveEndDate, 24);
        }
        if (null != sEffectiveStartTime) {
            _os.write(sEffectiveStartTime, 25);
        }
        if (null != sEffectiveEndTime) {
            _os.write(sEffectiveEndTime, 26);
        }
        if (null != sExtra) {
            _os.write(sExtra, 27);
        }

    }


    /**
     * Reads tags 0 to 27 in the order writeTo wrote them, passing false so no tag is required. For
     * numeric fields the current value is passed as the fallback for an absent tag, so a missing
     * tag leaves that field as it was; string reads take no fallback argument, so their result for
     * an absent tag is whatever readString returns.
     */
    public void readFrom(JceInputStream _is) {
        this.setIId(_is.read(this.iId, 0, false));
        this.setIType(_is.read(this.iType, 1, false));
        this.setSTitle(_is.readString(2, false));
        this.setSLink(_is.readString(3, false));
        this.setSDeeplink(_is.readString(4, false));
        this.setSCountryCode(_is.readString(5, false));
        this.setILcid(_is.read(this.iLcid, 6, false));
        this.setIPos(_is.read(this.iPos, 7, false));
        this.setIStatus(_is.read(this.iStatus, 8, false));
        this.setIWeight(_is.read(this.iWeight, 9, false));
        this.setSAppLogo(_is.readString(10, false));
        this.setSPcLogo(_is.readString(11, false));
        this.setSUrl(_is.readString(12, false));
        this.setSArticle(_is.readString(13, false));
        // Longs use the same fallback form as ints, here for tags 14 and 15 and again for tag 21
        // below.
        this.setLRoomId(_is.read(this.lRoomId, 14, false));
        this.setLAnchorId(_is.read(this.lAnchorId, 15, false));
        this.setSName(_is.readString(16, false));
        this.setSAnchorName(_is.readString(17, false));
        this.setIAndroid(_is.read(this.iAndroid, 18, false));
        this.setIIos(_is.read(this.iIos, 19, false));
        this.setIBooking(_is.read(this.iBooking, 20, false));
        this.setLUpdateTime(_is.read(this.lUpdateTime, 21, false));
        this.setIContentAreaId(_is.read(this.iContentAreaId, 22, false));
        this.setSEffectiveStartDate(_is.readString(23, false));
        this.setSEffectiveEndDate(_is.readString(24, false));
        this.setSEffectiveStartTime(_is.readString(25, false));
        this.setSEffectiveEndTime(_is.readString(26, false));
        this.setSExtra(_is.readString(27, false));

    }


    /**
     * Appends each field's name and value to _os through a JceDisplayer at indent level _level, in
     * tag order; every field is passed to the displayer, null strings included.
     */
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sLink, "sLink");
        _ds.display(this.sDeeplink, "sDeeplink");
        _ds.display(this.sCountryCode, "sCountryCode");
        _ds.display(this.iLcid, "iLcid");
        _ds.display(this.iPos, "iPos");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iWeight, "iWeight");
        _ds.display(this.sAppLogo, "sAppLogo");
        _ds.display(this.sPcLogo, "sPcLogo");
        _ds.display(this.sUrl, "sUrl");
        _ds.display(this.sArticle, "sArticle");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sAnchorName, "sAnchorName");
        _ds.display(this.iAndroid, "iAndroid");
        _ds.display(this.iIos, "iIos");
        _ds.display(this.iBooking, "iBooking");
        _ds.display(this.lUpdateTime, "lUpdateTime");
        _ds.display(this.iContentAreaId, "iContentAreaId");
        _ds.display(this.sEffectiveStartDate, "sEffectiveStartDate");
        _ds.display(this.sEffectiveEndDate, "sEffectiveEndDate");
        _ds.display(this.sEffectiveStartTime, "sEffectiveStartTime");
        _ds.display(this.sEffectiveEndTime, "sEffectiveEndTime");
        _ds.display(this.sExtra, "sExtra");

    }


    /**
     * Both names are string literals, so renaming or moving the class does not update them; this
     * one carries only the short package prefix.
     */
    public String className() {
        return "Show.BannerRsp";
    }


    public String fullClassName() {
        return "com.duowan.Show.BannerRsp";
    }
}
