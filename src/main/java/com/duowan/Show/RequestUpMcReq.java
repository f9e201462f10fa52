/*
 * Carries the data for an up-mc request: a type, the user, the room id, a name, an image URL, sex,
 * country, device, version and index, mapped to JCE tags 0 through 9 in that order. writeTo writes
 * every primitive field and each reference field only when it is non-null. readFrom reads all ten
 * tags as optional in the same order, decoding the user against a static UserId template shared by
 * all instances. hashCode folds in the same ten fields that equals compares.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * The class is not final, but equals checks getClass(), so an instance of a subclass never equals
 * a RequestUpMcReq.
 */
public class RequestUpMcReq extends JceStruct implements Cloneable {

    public int iType = 0;
    public UserId sUser = null;
    public long lRoomId = 0;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";
    public int iDevice = 0;
    public String sVersion = "";
    public int iIndex = 0;

    /**
     * Each field is routed through its setter with its declared default, so a new request has a
     * null user, zeros for the numbers and empty strings.
     */
    public RequestUpMcReq() {
        setIType(iType);
        setSUser(sUser);
        setLRoomId(lRoomId);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
        setIDevice(iDevice);
        setSVersion(sVersion);
        setIIndex(iIndex);
    }

    /**
     * Arguments go to the setters without checks, so null reference fields are accepted here and
     * later simply left out by writeTo.
     */
    public RequestUpMcReq(int iType, UserId sUser, long lRoomId, String sName, String sImageUrl, int iSex, String sCountry, int iDevice, String sVersion, int iIndex) {
        setIType(iType);
        setSUser(sUser);
        setLRoomId(lRoomId);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
        setIDevice(iDevice);
        setSVersion(sVersion);
        setIIndex(iIndex);
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public int getIDevice() {
        return iDevice;
    }

    public void setIDevice(int iDevice) {
        this.iDevice = iDevice;
    }

    public String getSVersion() {
        return sVersion;
    }

    public void setSVersion(String sVersion) {
        this.sVersion = sVersion;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestUpMcReq that = (RequestUpMcReq) o;

        // Strings are cast to Object so the object-equality overload of JceUtil.equals is chosen.
        // All ten fields must match for two requests to be equal.
        return JceUtil.equals(iType, that.iType)
                && JceUtil.equals(sUser, that.sUser)
                && JceUtil.equals(lRoomId, that.lRoomId)
                && JceUtil.equals((Object) sName, (Object) that.sName)
                && JceUtil.equals((Object) sImageUrl, (Object) that.sImageUrl)
                && JceUtil.equals(iSex, that.iSex)
                && JceUtil.equals((Object) sCountry, (Object) that.sCountry)
                && JceUtil.equals(iDevice, that.iDevice)
                && JceUtil.equals((Object) sVersion, (Object) that.sVersion)
                && JceUtil.equals(iIndex, that.iIndex);

    }

    /**
     * Starts from 31 plus the type's hash and, for each later field, multiplies by 31 and adds
     * that field's hash, so the order of fields changes the result; with just two fields hashing
     * to a and b the chain would give 31*(31+a)+b. Integer overflow wraps around.
     */
    public int hashCode() {
        int result = 31 + JceUtil.hashCode(iType);
        result = 31 * result + JceUtil.hashCode(sUser);
        result = 31 * result + JceUtil.hashCode(lRoomId);
        result = 31 * result + JceUtil.hashCode(sName);
        result = 31 * result + JceUtil.hashCode(sImageUrl);
        result = 31 * result + JceUtil.hashCode(iSex);
        result = 31 * result + JceUtil.hashCode(sCountry);
        result = 31 * result + JceUtil.hashCode(iDevice);
        result = 31 * result + JceUtil.hashCode(sVersion);
        result = 31 * result + JceUtil.hashCode(iIndex);
        return result;
    }

    /**
     * A CloneNotSupportedException is swallowed and null returned, so a caller gets either the
     * copy from super.clone() or null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tag numbers here must match those used in readFrom; ints and the long are always written,
     * while a null user or string is omitted.
     */
    public void writeTo(JceOutputStream os) {
        os.write(iType, 0);
        if (null != sUser) {
            os.write(sUser, 1);
        }
        os.write(lRoomId, 2);
        if (null != sName) {
            os.write(sName, 3);
        }
        if (null != sImageUrl) {
            os.write(sImageUrl, 4);
        }
        os.write(iSex, 5);
        if (null != sCountry) {
            os.write(sCountry, 6);
        }
        os.write(iDevice, 7);
        if (null != sVersion) {
            os.write(sVersion, 8);
        }
        os.write(iIndex, 9);
    }


    /**
     * Shared by every instance and built lazily on the first readFrom; it serves as the template
     * for decoding the user at tag 1.
     */
    static UserId cache_sUser;

    public void readFrom(JceInputStream is) {
        // The current iType is passed as the fallback for a missing tag 0, and the other primitive
        // reads below follow the same pattern.
        setIType(is.read(iType, 0, false));
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        // The decoded user replaces sUser.
        setSUser(is.read(cache_sUser, 1, false));
        setLRoomId(is.read(lRoomId, 2, false));
        // String tags are read with readString, which takes no fallback, so each string field
        // receives whatever readString returns for its tag.
        setSName(is.readString(3, false));
        setSImageUrl(is.readString(4, false));
        setISex(is.read(iSex, 5, false));
        setSCountry(is.readString(6, false));
        setIDevice(is.read(iDevice, 7, false));
        setSVersion(is.readString(8, false));
        setIIndex(is.read(iIndex, 9, false));

    }

    /**
     * Fields are printed with their names in tag order, at the indentation given by level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iType, "iType");
        _os.display(sUser, "sUser");
        _os.display(lRoomId, "lRoomId");
        _os.display(sName, "sName");
        _os.display(sImageUrl, "sImageUrl");
        _os.display(iSex, "iSex");
        _os.display(sCountry, "sCountry");
        _os.display(iDevice, "iDevice");
        _os.display(sVersion, "sVersion");
        _os.display(iIndex, "iIndex");
    }

    public String className() {
        return "Show.RequestUpMcReq";
    }
    public String fullClassName() {
        return "com.duowan.Show.RequestUpMcReq";
    }
}
