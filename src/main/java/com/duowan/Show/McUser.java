/*
 * Models one user record as a Jce struct with sixteen fields, each bound to a fixed numeric tag
 * from 0 to 15. writeTo encodes the fields into a JceOutputStream under those tags, and readFrom
 * decodes them back through the setters, so the tag numbers in the two methods must stay paired
 * for a record to round-trip. equals and hashCode cover the same sixteen fields in the same order,
 * display prints each field under its name, and clone gives a shallow copy. Decoding the privilege
 * list relies on a static prototype list that every instance shares and that readFrom builds on
 * its first call.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extends JceStruct so the Jce streams can write and read it as a nested struct; fields are public
 * and may be set directly as well as through the setters.
 */
public class McUser extends JceStruct implements Cloneable {

    public long lUid = 0L;

    public String sName = "";

    public String sImageUrl = "";

    public int iIndex = 0;

    /**
     * Holds a long and is written and read as a long under tag 4.
     */
    public long sStreamKey = 0L;

    public int iSex = 0;

    public int iType = 0;

    public String sCountry = "";

    public int iLevel = 0;

    public String sJson = "";

    /**
     * Starts as null, unlike the string fields, so a fresh instance writes no tag 10 until a list
     * is set.
     */
    public ArrayList<UserActivityPrivilege> vPrivilegeList = null;

    public int isLocked = 0;

    public int isForbidden = 0;

    public long lRoomId = 0L;

    public int iScore = 0;

    public int iAge = 0;

    /**
     * Feeds each field's declared initial value back through its setter, so a new instance keeps
     * those defaults: zeros, empty strings and a null privilege list.
     */
    public McUser() {
        setLUid(this.lUid);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setIIndex(this.iIndex);
        setSStreamKey(this.sStreamKey);
        setISex(this.iSex);
        setIType(this.iType);
        setSCountry(this.sCountry);
        setILevel(this.iLevel);
        setSJson(this.sJson);
        setVPrivilegeList(this.vPrivilegeList);
        setIsLocked(this.isLocked);
        setIsForbidden(this.isForbidden);
        setLRoomId(this.lRoomId);
        setIScore(this.iScore);
        setIAge(this.iAge);
    }

    /**
     * Assigns every argument through its setter with no checks; null strings or a null list are
     * stored as given and are later skipped by writeTo.
     */
    public McUser(long lUid, String sName, String sImageUrl, int iIndex, long sStreamKey, int iSex, int iType,
                  String sCountry, int iLevel, String sJson, ArrayList<UserActivityPrivilege> vPrivilegeList,
                  int isLocked, int isForbidden, long lRoomId, int iScore, int iAge) {
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setIIndex(iIndex);
        setSStreamKey(sStreamKey);
        setISex(iSex);
        setIType(iType);
        setSCountry(sCountry);
        setILevel(iLevel);
        setSJson(sJson);
        setVPrivilegeList(vPrivilegeList);
        setIsLocked(isLocked);
        setIsForbidden(isForbidden);
        setLRoomId(lRoomId);
        setIScore(iScore);
        setIAge(iAge);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public String getSJson() {
        return this.sJson;
    }

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
        return this.vPrivilegeList;
    }

    /**
     * Stores the reference it is given, so later changes made through the caller's list show up in
     * this record.
     */
    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
        this.vPrivilegeList = vPrivilegeList;
    }

    public int getIsLocked() {
        return this.isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public int getIsForbidden() {
        return this.isForbidden;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIScore() {
        return this.iScore;
    }

    public void setIScore(int iScore) {
        this.iScore = iScore;
    }

    public int getIAge() {
        return this.iAge;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
     * McUser.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        McUser user = (McUser) o;
        // Compares all sixteen fields through JceUtil.equals; the reference fields are cast to
        // Object to pick the object overload, and the first mismatch ends the chain.
        return
                JceUtil.equals(this.lUid, user.lUid)
                        && JceUtil.equals((Object) this.sName, (Object) user.sName)
                        && JceUtil.equals((Object) this.sImageUrl, (Object) user.sImageUrl)
                        && JceUtil.equals(this.iIndex, user.iIndex)
                        && JceUtil.equals(this.sStreamKey, user.sStreamKey)
                        && JceUtil.equals(this.iSex, user.iSex)
                        && JceUtil.equals(this.iType, user.iType)
                        && JceUtil.equals((Object) this.sCountry, (Object) user.sCountry)
                        && JceUtil.equals(this.iLevel, user.iLevel)
                        && JceUtil.equals((Object) this.sJson, (Object) user.sJson)
                        && JceUtil.equals((Object) this.vPrivilegeList, (Object) user.vPrivilegeList)
                        && JceUtil.equals(this.isLocked, user.isLocked)
                        && JceUtil.equals(this.isForbidden, user.isForbidden)
                        && JceUtil.equals(this.lRoomId, user.lRoomId)
                        && JceUtil.equals(this.iScore, user.iScore)
                        && JceUtil.equals(this.iAge, user.iAge);
    }

    /**
     * Hashes the same sixteen fields that equals compares, in the same order, so equal records
     * produce equal hashes; Arrays.hashCode folds the sixteen values as 31 * result + element,
     * starting from 1.
     */
    @Override
    public int hashCode() {
        return
                Arrays.hashCode(
                        new int[]{
                                JceUtil.hashCode(this.lUid),
                                JceUtil.hashCode(this.sName),
                                JceUtil.hashCode(this.sImageUrl),
                                JceUtil.hashCode(this.iIndex),
                                JceUtil.hashCode(this.sStreamKey),
                                JceUtil.hashCode(this.iSex),
                                JceUtil.hashCode(this.iType),
                                JceUtil.hashCode(this.sCountry),
                                JceUtil.hashCode(this.iLevel),
                                JceUtil.hashCode(this.sJson),
                                JceUtil.hashCode(this.vPrivilegeList),
                                JceUtil.hashCode(this.isLocked),
                                JceUtil.hashCode(this.isForbidden),
                                JceUtil.hashCode(this.lRoomId),
                                JceUtil.hashCode(this.iScore),
                                JceUtil.hashCode(this.iAge)
                        });
    }

    /**
     * Returns the shallow copy from super.clone, so the copy and the original share one
     * vPrivilegeList object; if CloneNotSupportedException is thrown it is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Writes the fields in tag order 0 to 15; primitives are always written, while sName,
     * sImageUrl, sCountry, sJson and vPrivilegeList are written only when non-null, leaving their
     * tags absent otherwise.
     */
    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.lUid, 0);
        if (this.sName != null) jos.write(this.sName, 1);
        if (this.sImageUrl != null) jos.write(this.sImageUrl, 2);
        jos.write(this.iIndex, 3);
        jos.write(this.sStreamKey, 4);
        jos.write(this.iSex, 5);
        jos.write(this.iType, 6);
        if (this.sCountry != null) jos.write(this.sCountry, 7);
        jos.write(this.iLevel, 8);
        if (this.sJson != null) jos.write(this.sJson, 9);
        if (this.vPrivilegeList != null) jos.write(this.vPrivilegeList, 10);
        jos.write(this.isLocked, 11);
        jos.write(this.isForbidden, 12);
        jos.write(this.lRoomId, 13);
        jos.write(this.iScore, 14);
        jos.write(this.iAge, 15);
    }

    /**
     * Static and shared by all McUser instances; it stays null until the first readFrom call fills
     * it with one element.
     */
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList;

    /**
     * Reads every tag as optional (the false argument) and stores each value through its setter;
     * for primitives the current field value is passed, which selects the matching typed read
     * overload.
     */
    @Override
    public void readFrom(JceInputStream jis) {
        setLUid(jis.read(this.lUid, 0, false));
        setSName(jis.readString(1, false));
        setSImageUrl(jis.readString(2, false));
        setIIndex(jis.read(this.iIndex, 3, false));
        setSStreamKey(jis.read(this.sStreamKey, 4, false));
        setISex(jis.read(this.iSex, 5, false));
        setIType(jis.read(this.iType, 6, false));
        setSCountry(jis.readString(7, false));
        setILevel(jis.read(this.iLevel, 8, false));
        setSJson(jis.readString(9, false));
        // Prototype list telling the reader which element type to decode
        if (cache_vPrivilegeList == null) {
            cache_vPrivilegeList = new ArrayList<>();
            UserActivityPrivilege privilege = new UserActivityPrivilege();
            cache_vPrivilegeList.add(privilege);
        }
        // The decoded value comes back as Object and is cast to a raw ArrayList before it replaces
        // vPrivilegeList.
        setVPrivilegeList((ArrayList) jis.read((Object) cache_vPrivilegeList, 10, false));
        setIsLocked(jis.read(this.isLocked, 11, false));
        setIsForbidden(jis.read(this.isForbidden, 12, false));
        setLRoomId(jis.read(this.lRoomId, 13, false));
        setIScore(jis.read(this.iScore, 14, false));
        setIAge(jis.read(this.iAge, 15, false));
    }

    /**
     * Hands sb and l to a JceDisplayer and adds each field under its own name, in the same order
     * as the tags.
     */
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.lUid, "lUid");
        jd.display(this.sName, "sName");
        jd.display(this.sImageUrl, "sImageUrl");
        jd.display(this.iIndex, "iIndex");
        jd.display(this.sStreamKey, "sStreamKey");
        jd.display(this.iSex, "iSex");
        jd.display(this.iType, "iType");
        jd.display(this.sCountry, "sCountry");
        jd.display(this.iLevel, "iLevel");
        jd.display(this.sJson, "sJson");
        jd.display(this.vPrivilegeList, "vPrivilegeList");
        jd.display(this.isLocked, "isLocked");
        jd.display(this.isForbidden, "isForbidden");
        jd.display(this.lRoomId, "lRoomId");
        jd.display(this.iScore, "iScore");
        jd.display(this.iAge, "iAge");
    }

    /**
     * Returns the short struct name, without the com.duowan package prefix.
     */
    public String className() {
        return "Show.McUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.McUser";
    }
}
