/*
 * Describes the calling user and device: a numeric uid, an origin code and seventeen strings
 * covering guid, token, cookie, language, region and several phone and device identifiers. writeTo
 * and readFrom map the nineteen fields to JCE tags 0 to 18 in declaration order. The Android
 * Parcelable support is built on them: writeToParcel encodes the struct into a JCE byte array, and
 * CREATOR decodes that array with readFrom. Any change to a tag or field therefore changes the
 * wire format and the parcel format at once. equals and hashCode both cover all nineteen fields.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserId extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds a UserId from a parcel by undoing writeToParcel: it reads one byte array and
     * decodes it as a JCE stream into a fresh default instance.
     */
    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        public UserId createFromParcel(Parcel in) {
            // createByteArray reads the array that writeToParcel stored with writeByteArray; the
            // two calls must stay paired, or any later values in the parcel are read from the
            // wrong position.
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            com.duowan.Show.UserId d = new com.duowan.Show.UserId();
            // readFrom fills the fields in place, overwriting the defaults that the constructor
            // set.
            d.readFrom(is);
            return d;
        }

        // Required by Parcelable for typed array creation; the entries start out null.
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };
    /**
     * Each field below is written under the tag equal to its position in this list, from 0 for
     * lUid to 18 for sDID.
     */
    public long lUid = 0L;     // 用户id
    public String sGuid = "";           // 用户guid
    public String sToken = "";          // 用于校验登录相关信息
    public String sUA = "";             // 手机型号
    public String sCookie = "";
    public String sLang = "";
    public String sUDBVer = "";
    public int iRegOrigin = 0;          // 客户端来源
    public String sCountry = "";        // 用户所在地域
    public String sRegion = "";
    public String sOpSeq = "";
    public String sImei = "";
    public String sImsi1 = "";
    public String sImsi2 = "";
    public String sMacAddr = "";
    public String sAndroidId = "";
    public String sUDID = "";
    public String sUDBDeviceId = "";
    public String sDID = "";

    /**
     * Sends each field's initializer value back through its setter, so a new instance has lUid and
     * iRegOrigin at 0 and every string empty, not null.
     */
    public UserId() {
        setLUid(this.lUid);
        setSGuid(this.sGuid);
        setSToken(this.sToken);
        setSUA(this.sUA);
        setSCookie(this.sCookie);
        setSLang(this.sLang);
        setSUDBVer(this.sUDBVer);
        setIRegOrigin(this.iRegOrigin);
        setSCountry(this.sCountry);
        setSRegion(this.sRegion);
        setSOpSeq(this.sOpSeq);
        setSImei(this.sImei);
        setSImsi1(this.sImsi1);
        setSImsi2(this.sImsi2);
        setSMacAddr(this.sMacAddr);
        setSAndroidId(this.sAndroidId);
        setSUDID(this.sUDID);
        setSUDBDeviceId(this.sUDBDeviceId);
        setSDID(this.sDID);
    }

    /**
     * Arguments follow tag order 0 to 18. Null strings are accepted as they are and are later left
     * out by writeTo.
     */
    public UserId(long lUid, String sGuid, String sToken, String sUA, String sCookie, String sLang, String sUDBVer, int iRegOrigin, String sCountry, String sRegion, String sOpSeq, String sImei, String sImsi1, String sImsi2, String sMacAddr, String sAndroidId, String sUDID, String sUDBDeviceId, String sDID) {
        this.setLUid(lUid);
        this.setSGuid(sGuid);
        this.setSToken(sToken);
        this.setSUA(sUA);
        this.setSCookie(sCookie);
        this.setSLang(sLang);
        this.setSUDBVer(sUDBVer);
        this.setIRegOrigin(iRegOrigin);
        this.setSCountry(sCountry);
        this.setSRegion(sRegion);
        this.setSOpSeq(sOpSeq);
        this.setSImei(sImei);
        this.setSImsi1(sImsi1);
        this.setSImsi2(sImsi2);
        this.setSMacAddr(sMacAddr);
        this.setSAndroidId(sAndroidId);
        this.setSUDID(sUDID);
        this.setSUDBDeviceId(sUDBDeviceId);
        this.setSDID(sDID);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSUA() {
        return sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String getSCookie() {
        return sCookie;
    }

    public void setSCookie(String sCookie) {
        this.sCookie = sCookie;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSUDBVer() {
        return sUDBVer;
    }

    public void setSUDBVer(String sUDBVer) {
        this.sUDBVer = sUDBVer;
    }

    public int getIRegOrigin() {
        return iRegOrigin;
    }

    public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public String getSRegion() {
        return sRegion;
    }

    public void setSRegion(String sRegion) {
        this.sRegion = sRegion;
    }

    public String getSOpSeq() {
        return sOpSeq;
    }

    public void setSOpSeq(String sOpSeq) {
        this.sOpSeq = sOpSeq;
    }

    public String getSImei() {
        return sImei;
    }

    public void setSImei(String sImei) {
        this.sImei = sImei;
    }

    public String getSImsi1() {
        return sImsi1;
    }

    public void setSImsi1(String sImsi1) {
        this.sImsi1 = sImsi1;
    }

    public String getSImsi2() {
        return sImsi2;
    }

    public void setSImsi2(String sImsi2) {
        this.sImsi2 = sImsi2;
    }

    public String getSMacAddr() {
        return sMacAddr;
    }

    public void setSMacAddr(String sMacAddr) {
        this.sMacAddr = sMacAddr;
    }

    public String getSAndroidId() {
        return sAndroidId;
    }

    public void setSAndroidId(String sAndroidId) {
        this.sAndroidId = sAndroidId;
    }

    public String getSUDID() {
        return sUDID;
    }

    public void setSUDID(String sUDID) {
        this.sUDID = sUDID;
    }

    public String getSUDBDeviceId() {
        return sUDBDeviceId;
    }

    public void setSUDBDeviceId(String sUDBDeviceId) {
        this.sUDBDeviceId = sUDBDeviceId;
    }

    public String getSDID() {
        return sDID;
    }

    public void setSDID(String sDID) {
        this.sDID = sDID;
    }

    /**
     * Matches only another object of exactly this class whose nineteen fields all compare equal
     * through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserId userId = (UserId) o;

        return JceUtil.equals(lUid, userId.lUid) &&
                JceUtil.equals(sGuid, userId.sGuid) &&
                JceUtil.equals(sToken, userId.sToken) &&
                JceUtil.equals(sUA, userId.sUA) &&
                JceUtil.equals(sCookie, userId.sCookie) &&
                JceUtil.equals(sLang, userId.sLang) &&
                JceUtil.equals(sUDBVer, userId.sUDBVer) &&
                JceUtil.equals(iRegOrigin, userId.iRegOrigin) &&
                JceUtil.equals(sCountry, userId.sCountry) &&
                JceUtil.equals(sRegion, userId.sRegion) &&
                JceUtil.equals(sOpSeq, userId.sOpSeq) &&
                JceUtil.equals(sImei, userId.sImei) &&
                JceUtil.equals(sImsi1, userId.sImsi1) &&
                JceUtil.equals(sImsi2, userId.sImsi2) &&
                JceUtil.equals(sMacAddr, userId.sMacAddr) &&
                JceUtil.equals(sAndroidId, userId.sAndroidId) &&
                JceUtil.equals(sUDID, userId.sUDID) &&
                JceUtil.equals(sUDBDeviceId, userId.sUDBDeviceId) &&
                JceUtil.equals(sDID, userId.sDID);

    }

    /**
     * Folds the per-field hashes with Arrays.hashCode, which starts at 1 and for each entry takes
     * 31 times the running value plus the entry, so field order matters: with two entries a and b
     * the result is 961 + 31a + b. The same nineteen fields feed equals, so equal objects get
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(sGuid),
                JceUtil.hashCode(sToken),
                JceUtil.hashCode(sUA),
                JceUtil.hashCode(sCookie),
                JceUtil.hashCode(sLang),
                JceUtil.hashCode(sUDBVer),
                JceUtil.hashCode(iRegOrigin),
                JceUtil.hashCode(sCountry),
                JceUtil.hashCode(sRegion),
                JceUtil.hashCode(sOpSeq),
                JceUtil.hashCode(sImei),
                JceUtil.hashCode(sImsi1),
                JceUtil.hashCode(sImsi2),
                JceUtil.hashCode(sMacAddr),
                JceUtil.hashCode(sAndroidId),
                JceUtil.hashCode(sUDID),
                JceUtil.hashCode(sUDBDeviceId),
                JceUtil.hashCode(sDID),
        });
    }

    /**
     * The copy comes from super.clone. All fields are primitives or Strings, and Strings cannot
     * change, so original and copy can each be modified without affecting the other.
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
     * lUid at tag 0 and iRegOrigin at tag 7 are always written; each string is written only when
     * it is not null. A default instance writes all nineteen tags, because its strings start empty
     * and not null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        if (null != sGuid) {
            _os.write(sGuid, 1);
        }
        if (null != sToken) {
            _os.write(sToken, 2);
        }
        if (null != sUA) {
            _os.write(sUA, 3);
        }
        if (null != sCookie) {
            _os.write(sCookie, 4);
        }
        if (null != sLang) {
            _os.write(sLang, 5);
        }
        if (null != sUDBVer) {
            _os.write(sUDBVer, 6);
        }
        _os.write(iRegOrigin, 7);
        if (null != sCountry) {
            _os.write(sCountry, 8);
        }
        if (null != sRegion) {
            _os.write(sRegion, 9);
        }
        if (null != sOpSeq) {
            _os.write(sOpSeq, 10);
        }
        if (null != sImei) {
            _os.write(sImei, 11);
        }
        if (null != sImsi1) {
            _os.write(sImsi1, 12);
        }
        if (null != sImsi2) {
            _os.write(sImsi2, 13);
        }
        if (null != sMacAddr) {
            _os.write(sMacAddr, 14);
        }
        if (null != sAndroidId) {
            _os.write(sAndroidId, 15);
        }
        if (null != sUDID) {
            _os.write(sUDID, 16);
        }
        if (null != sUDBDeviceId) {
            _os.write(sUDBDeviceId, 17);
        }
        if (null != sDID) {
            _os.write(sDID, 18);
        }
    }

    /**
     * Reads all tags as optional, in ascending order, and stores each through its setter; the two
     * numeric fields pass their current value as the fallback for a missing tag.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setSGuid(_is.readString(1, false));
        this.setSToken(_is.readString(2, false));
        this.setSUA(_is.readString(3, false));
        this.setSCookie(_is.readString(4, false));
        this.setSLang(_is.readString(5, false));
        this.setSUDBVer(_is.readString(6, false));
        this.setIRegOrigin(_is.read(this.iRegOrigin, 7, false));
        this.setSCountry(_is.readString(8, false));
        this.setSRegion(_is.readString(9, false));
        this.setSOpSeq(_is.readString(10, false));
        this.setSImei(_is.readString(11, false));
        this.setSImsi1(_is.readString(12, false));
        this.setSImsi2(_is.readString(13, false));
        this.setSMacAddr(_is.readString(14, false));
        this.setSAndroidId(_is.readString(15, false));
        this.setSUDID(_is.readString(16, false));
        this.setSUDBDeviceId(_is.readString(17, false));
        this.setSDID(_is.readString(18, false));
    }

    /**
     * Appends every field with its name, at nesting depth _level, to the caller's builder, in tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sGuid, "sGuid");
        _ds.display(sToken, "sToken");
        _ds.display(sUA, "sUA");
        _ds.display(sCookie, "sCookie");
        _ds.display(sLang, "sLang");
        _ds.display(sUDBVer, "sUDBVer");
        _ds.display(iRegOrigin, "iRegOrigin");
        _ds.display(sCountry, "sCountry");
        _ds.display(sRegion, "sRegion");
        _ds.display(sOpSeq, "sOpSeq");
        _ds.display(sImei, "sImei");
        _ds.display(sImsi1, "sImsi1");
        _ds.display(sImsi2, "sImsi2");
        _ds.display(sMacAddr, "sMacAddr");
        _ds.display(sAndroidId, "sAndroidId");
        _ds.display(sUDID, "sUDID");
        _ds.display(sUDBDeviceId, "sUDBDeviceId");
        _ds.display(sDID, "sDID");
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors; that holds
     * here because only a byte array is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo into one byte array and writes it as a single parcel
     * entry; flags is not used. CREATOR reads the entry back the same way.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] data = os.toByteArray();
        out.writeByteArray(data);
    }

    /**
     * Returns the name with only the last package segment; fullClassName gives the full package
     * path.
     */
    public String className() {
        return "Show.UserId";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserId";
    }
}
