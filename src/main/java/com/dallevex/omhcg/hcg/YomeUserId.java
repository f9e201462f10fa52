/*
 * Holds one user and device identity record (one long, one int and seventeen strings) that the Jce
 * framework serializes by numeric tag. writeTo emits the fields under tags 0 to 18 in declaration
 * order, readFrom reads them back under the same tags, and display prints them labelled by field
 * name. All three methods must keep the same tag-to-field mapping, or a written record will read
 * back into the wrong fields. Both constructors start every string at "" rather than null, and
 * that choice decides which tags a fresh instance writes.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Extends JceStruct so that Jce streams can call writeTo and readFrom on it. The public fields and
 * the getter/setter pairs expose the same state, so a change through either is seen by
 * serialization.
 */
public final class YomeUserId extends JceStruct implements Cloneable {

    /**
     * Tag 0; a primitive, so writeTo always emits it, even when it is 0.
     */
    public long lUid;
    public String sGuid;
    public String sToken;
    public String sUA;
    public String sCookie;
    public String sLang;
    public String sUDBVer;
    /**
     * Tag 7; like lUid it is primitive and is always written.
     */
    public int iRegOrigin;
    public String sCountry;
    public String sRegion;
    public String sOpSeq;
    public String sImei;
    public String sImsi1;
    public String sImsi2;
    public String sMacAddr;
    public String sAndroidId;
    public String sUDID;
    public String sUDBDeviceId;
    public String sDID;

    /**
     * Empty strings instead of null mean that writeTo emits all nineteen tags for a freshly built
     * record.
     */
    public YomeUserId() {
        this.lUid = 0L;
        this.sGuid = "";
        this.sToken = "";
        this.sUA = "";
        this.sCookie = "";
        this.sLang = "";
        this.sUDBVer = "";
        this.iRegOrigin = 0;
        this.sCountry = "";
        this.sRegion = "";
        this.sOpSeq = "";
        this.sImei = "";
        this.sImsi1 = "";
        this.sImsi2 = "";
        this.sMacAddr = "";
        this.sAndroidId = "";
        this.sUDID = "";
        this.sUDBDeviceId = "";
        this.sDID = "";
    }

    /**
     * Parameters follow tag order 0 to 18. The defaults are assigned first and then overwritten,
     * so any null argument stays null, and writeTo will then omit that field's tag.
     */
    public YomeUserId(long lUid, String sGuid, String sToken, String sUA, String sCookie, String sLang, String sUDBVer, int iRegOrigin, String sCountry, String sRegion, String sOpSeq, String sImei, String sImsi1, String sImsi2, String sMacAddr, String sAndroidId, String sUDID, String sUDBDeviceId, String sDID) {
        this.lUid = 0L;
        this.sGuid = "";
        this.sToken = "";
        this.sUA = "";
        this.sCookie = "";
        this.sLang = "";
        this.sUDBVer = "";
        this.iRegOrigin = 0;
        this.sCountry = "";
        this.sRegion = "";
        this.sOpSeq = "";
        this.sImei = "";
        this.sImsi1 = "";
        this.sImsi2 = "";
        this.sMacAddr = "";
        this.sAndroidId = "";
        this.sUDID = "";
        this.sUDBDeviceId = "";
        this.sDID = "";
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.sUA = sUA;
        this.sCookie = sCookie;
        this.sLang = sLang;
        this.sUDBVer = sUDBVer;
        this.iRegOrigin = iRegOrigin;
        this.sCountry = sCountry;
        this.sRegion = sRegion;
        this.sOpSeq = sOpSeq;
        this.sImei = sImei;
        this.sImsi1 = sImsi1;
        this.sImsi2 = sImsi2;
        this.sMacAddr = sMacAddr;
        this.sAndroidId = sAndroidId;
        this.sUDID = sUDID;
        this.sUDBDeviceId = sUDBDeviceId;
        this.sDID = sDID;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(final long lUid) {
        this.lUid = lUid;
    }

    public String getSGuid() {
        return sGuid;
    }

    /**
     * Accepts null; a null string is skipped by writeTo rather than written.
     */
    public void setSGuid(final String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return sToken;
    }

    public void setSToken(final String sToken) {
        this.sToken = sToken;
    }

    public String getSUA() {
        return sUA;
    }

    public void setSUA(final String sUA) {
        this.sUA = sUA;
    }

    public String getSCookie() {
        return sCookie;
    }

    public void setSCookie(final String sCookie) {
        this.sCookie = sCookie;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(final String sLang) {
        this.sLang = sLang;
    }

    public String getSUDBVer() {
        return sUDBVer;
    }

    public void setSUDBVer(final String sUDBVer) {
        this.sUDBVer = sUDBVer;
    }

    public int getIRegOrigin() {
        return iRegOrigin;
    }

    public void setIRegOrigin(final int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(final String sCountry) {
        this.sCountry = sCountry;
    }

    public String getSRegion() {
        return sRegion;
    }

    public void setSRegion(final String sRegion) {
        this.sRegion = sRegion;
    }

    public String getSOpSeq() {
        return sOpSeq;
    }

    public void setSOpSeq(final String sOpSeq) {
        this.sOpSeq = sOpSeq;
    }

    public String getSImei() {
        return sImei;
    }

    public void setSImei(final String sImei) {
        this.sImei = sImei;
    }

    public String getSImsi1() {
        return sImsi1;
    }

    public void setSImsi1(final String sImsi1) {
        this.sImsi1 = sImsi1;
    }

    public String getSImsi2() {
        return sImsi2;
    }

    public void setSImsi2(final String sImsi2) {
        this.sImsi2 = sImsi2;
    }

    public String getSMacAddr() {
        return sMacAddr;
    }

    public void setSMacAddr(final String sMacAddr) {
        this.sMacAddr = sMacAddr;
    }

    public String getSAndroidId() {
        return sAndroidId;
    }

    public void setSAndroidId(final String sAndroidId) {
        this.sAndroidId = sAndroidId;
    }

    public String getSUDID() {
        return sUDID;
    }

    public void setSUDID(final String sUDID) {
        this.sUDID = sUDID;
    }

    public String getSUDBDeviceId() {
        return sUDBDeviceId;
    }

    public void setSUDBDeviceId(final String sUDBDeviceId) {
        this.sUDBDeviceId = sUDBDeviceId;
    }

    public String getSDID() {
        return sDID;
    }

    public void setSDID(final String sDID) {
        this.sDID = sDID;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        final YomeUserId other = (YomeUserId) obj;
        // Uses JceUtil.equals for all nineteen fields, so two records are equal only when every
        // field, including each identifier string, matches.
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sGuid, other.sGuid) && JceUtil.equals(this.sToken, other.sToken) && JceUtil.equals(this.sUA, other.sUA) && JceUtil.equals(this.sCookie, other.sCookie) && JceUtil.equals(this.sLang, other.sLang) && JceUtil.equals(this.sUDBVer, other.sUDBVer) && JceUtil.equals(this.iRegOrigin, other.iRegOrigin) && JceUtil.equals(this.sCountry, other.sCountry) && JceUtil.equals(this.sRegion, other.sRegion) && JceUtil.equals(this.sOpSeq, other.sOpSeq) && JceUtil.equals(this.sImei, other.sImei) && JceUtil.equals(this.sImsi1, other.sImsi1) && JceUtil.equals(this.sImsi2, other.sImsi2) && JceUtil.equals(this.sMacAddr, other.sMacAddr) && JceUtil.equals(this.sAndroidId, other.sAndroidId) && JceUtil.equals(this.sUDID, other.sUDID) && JceUtil.equals(this.sUDBDeviceId, other.sUDBDeviceId) && JceUtil.equals(this.sDID, other.sDID);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies each field value, so the copy refers to the same String
            // instances, which are immutable; later setter calls on either object do not affect
            // the other.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Strings are written only when non-null, so a null field leaves its tag out of the
        // stream. Primitives have no such check and are always present.
        _os.write(this.lUid, 0);
        if (this.sGuid != null) {
            _os.write(this.sGuid, 1);
        }
        if (this.sToken != null) {
            _os.write(this.sToken, 2);
        }
        if (this.sUA != null) {
            _os.write(this.sUA, 3);
        }
        if (this.sCookie != null) {
            _os.write(this.sCookie, 4);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 5);
        }
        if (this.sUDBVer != null) {
            _os.write(this.sUDBVer, 6);
        }
        // Written between tags 6 and 8 to keep ascending tag order, matching the declaration order
        // that readFrom follows.
        _os.write(this.iRegOrigin, 7);
        if (this.sCountry != null) {
            _os.write(this.sCountry, 8);
        }
        if (this.sRegion != null) {
            _os.write(this.sRegion, 9);
        }
        if (this.sOpSeq != null) {
            _os.write(this.sOpSeq, 10);
        }
        if (this.sImei != null) {
            _os.write(this.sImei, 11);
        }
        if (this.sImsi1 != null) {
            _os.write(this.sImsi1, 12);
        }
        if (this.sImsi2 != null) {
            _os.write(this.sImsi2, 13);
        }
        if (this.sMacAddr != null) {
            _os.write(this.sMacAddr, 14);
        }
        if (this.sAndroidId != null) {
            _os.write(this.sAndroidId, 15);
        }
        if (this.sUDID != null) {
            _os.write(this.sUDID, 16);
        }
        if (this.sUDBDeviceId != null) {
            _os.write(this.sUDBDeviceId, 17);
        }
        if (this.sDID != null) {
            _os.write(this.sDID, 18);
        }
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // Every read passes false for "required", so an absent tag does not fail the read. For the
        // two primitives the current value is passed as the fallback, so a missing tag 0 leaves
        // lUid unchanged (0 on a fresh record). Each string field is always reassigned to whatever
        // readString returns, so its earlier value is never kept.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        this.sToken = _is.readString(2, false);
        this.sUA = _is.readString(3, false);
        this.sCookie = _is.readString(4, false);
        this.sLang = _is.readString(5, false);
        this.sUDBVer = _is.readString(6, false);
        this.iRegOrigin = _is.read(this.iRegOrigin, 7, false);
        this.sCountry = _is.readString(8, false);
        this.sRegion = _is.readString(9, false);
        this.sOpSeq = _is.readString(10, false);
        this.sImei = _is.readString(11, false);
        this.sImsi1 = _is.readString(12, false);
        this.sImsi2 = _is.readString(13, false);
        this.sMacAddr = _is.readString(14, false);
        this.sAndroidId = _is.readString(15, false);
        this.sUDID = _is.readString(16, false);
        this.sUDBDeviceId = _is.readString(17, false);
        this.sDID = _is.readString(18, false);
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        // The JceDisplayer appends to the caller's builder at the given nesting level. Its labels
        // repeat the field names, so renaming a field without updating the label makes the printed
        // output misleading.
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sToken, "sToken");
        _ds.display(this.sUA, "sUA");
        _ds.display(this.sCookie, "sCookie");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sUDBVer, "sUDBVer");
        _ds.display(this.iRegOrigin, "iRegOrigin");
        _ds.display(this.sCountry, "sCountry");
        _ds.display(this.sRegion, "sRegion");
        _ds.display(this.sOpSeq, "sOpSeq");
        _ds.display(this.sImei, "sImei");
        _ds.display(this.sImsi1, "sImsi1");
        _ds.display(this.sImsi2, "sImsi2");
        _ds.display(this.sMacAddr, "sMacAddr");
        _ds.display(this.sAndroidId, "sAndroidId");
        _ds.display(this.sUDID, "sUDID");
        _ds.display(this.sUDBDeviceId, "sUDBDeviceId");
        _ds.display(this.sDID, "sDID");
    }

    /**
     * Returns a short name made of the last package segment plus the class name.
     */
    public String className() {
        return "hcg.YomeUserId";
    }

    /**
     * Must match the package declaration and class name; if the class is moved, this string is not
     * updated automatically.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeUserId";
    }

}
