/*
 * Holds one user record as a JCE struct of twenty fields and moves it to and from the JCE binary
 * form. writeTo puts each field under a fixed numeric tag from 0 to 19, and readFrom reads the
 * same tags back in the same ascending order, so the two methods and any peer must agree on every
 * tag number. The list field is decoded against the static cache_vPrivilegeList template, which
 * the static initializer fills once at class load. display renders the same fields as labelled
 * text into a StringBuilder, and equals compares them one by one.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class McUser extends JceStruct implements Cloneable {

    /**
     * Decoding template for vPrivilegeList, shared by every instance and used only as the type
     * template handed to the reader in readFrom.
     */
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList;
    public long lUid;
    public String sName;
    public String sImageUrl;
    public int iIndex;
    /**
     * Declared long despite its prefix; writeTo and readFrom handle it as a long at tag 4.
     */
    public  long sStreamKey;
    public int iSex;
    public int iType;
    public String sCountry;
    public int iLevel;
    public String sJson;
    /**
     * Starts null in both constructors and is left out of the output while null, unlike the string
     * fields, which start as empty strings and so are written by default.
     */
    public ArrayList<UserActivityPrivilege> vPrivilegeList;
    public int isLocked;
    public int isForbidden;
    public long lRoomId;
    public int iScore;
    public int iAge;
    public int iGameStatus;
    public int iVipLev;
    public String sFaceFrame;
    public int iCrossRoomForbidden;

    /**
     * Gives every string the empty string and the list null, so a freshly built record writes
     * every tag except 10.
     */
    public McUser() {
        this.lUid = 0L;
        this.sName = "";
        this.sImageUrl = "";
        this.iIndex = 0;
        this.sStreamKey = 0l;
        this.iSex = 0;
        this.iType = 0;
        this.sCountry = "";
        this.iLevel = 0;
        this.sJson = "";
        this.vPrivilegeList = null;
        this.isLocked = 0;
        this.isForbidden = 0;
        this.lRoomId = 0L;
        this.iScore = 0;
        this.iAge = 0;
        this.iGameStatus = 0;
        this.iVipLev = 0;
        this.sFaceFrame = "";
        this.iCrossRoomForbidden = 0;
    }

    /**
     * Every field is first reset to the no-argument defaults and then overwritten by its argument,
     * so the arguments win; a null string or list passed here stays null and writeTo then omits
     * that tag. The list is stored by reference, so later changes the caller makes to it show up
     * in this record.
     */
    public McUser(long lUid, String sName, String sImageUrl, int iIndex, long sStreamKey, int iSex, int iType, String sCountry, int iLevel, String sJson, ArrayList<UserActivityPrivilege> vPrivilegeList, int isLocked, int isForbidden, long lRoomId, int iScore, int iAge, int iGameStatus, int iVipLev, String sFaceFrame, int iCrossRoomForbidden) {
        this.lUid = 0L;
        this.sName = "";
        this.sImageUrl = "";
        this.iIndex = 0;
        this.sStreamKey = 0l;
        this.iSex = 0;
        this.iType = 0;
        this.sCountry = "";
        this.iLevel = 0;
        this.sJson = "";
        this.vPrivilegeList = null;
        this.isLocked = 0;
        this.isForbidden = 0;
        this.lRoomId = 0L;
        this.iScore = 0;
        this.iAge = 0;
        this.iGameStatus = 0;
        this.iVipLev = 0;
        this.sFaceFrame = "";
        this.iCrossRoomForbidden = 0;
        this.lUid = lUid;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iIndex = iIndex;
        this.sStreamKey = sStreamKey;
        this.iSex = iSex;
        this.iType = iType;
        this.sCountry = sCountry;
        this.iLevel = iLevel;
        this.sJson = sJson;
        this.vPrivilegeList = vPrivilegeList;
        this.isLocked = isLocked;
        this.isForbidden = isForbidden;
        this.lRoomId = lRoomId;
        this.iScore = iScore;
        this.iAge = iAge;
        this.iGameStatus = iGameStatus;
        this.iVipLev = iVipLev;
        this.sFaceFrame = sFaceFrame;
        this.iCrossRoomForbidden = iCrossRoomForbidden;
    }

    /**
     * Short struct name with the hcg prefix, while fullClassName gives the Java package path; both
     * are fixed literals not derived from the class, so they stay as written if the class is
     * renamed or moved.
     */
    public String className() {
        return "hcg.McUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.McUser";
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

    public int getIGameStatus() {
        return this.iGameStatus;
    }

    public void setIGameStatus(int iGameStatus) {
        this.iGameStatus = iGameStatus;
    }

    public int getIVipLev() {
        return this.iVipLev;
    }

    public void setIVipLev(int iVipLev) {
        this.iVipLev = iVipLev;
    }

    public String getSFaceFrame() {
        return this.sFaceFrame;
    }

    public void setSFaceFrame(String sFaceFrame) {
        this.sFaceFrame = sFaceFrame;
    }

    public int getICrossRoomForbidden() {
        return this.iCrossRoomForbidden;
    }

    public void setICrossRoomForbidden(int iCrossRoomForbidden) {
        this.iCrossRoomForbidden = iCrossRoomForbidden;
    }

    /**
     * Null gives false; otherwise the argument is cast to McUser and the twenty fields are
     * compared in declaration order through JceUtil.equals, the && chain stopping at the first
     * field that differs.
     */
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            McUser t = (McUser)o;
            return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals((Object)this.sName, (Object)t.sName) && JceUtil.equals((Object)this.sImageUrl, (Object)t.sImageUrl) && JceUtil.equals(this.iIndex, t.iIndex) && JceUtil.equals(this.sStreamKey, t.sStreamKey) && JceUtil.equals(this.iSex, t.iSex) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals((Object)this.sCountry, (Object)t.sCountry) && JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals((Object)this.sJson, (Object)t.sJson) && JceUtil.equals((Object)this.vPrivilegeList, (Object)t.vPrivilegeList) && JceUtil.equals(this.isLocked, t.isLocked) && JceUtil.equals(this.isForbidden, t.isForbidden) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.iScore, t.iScore) && JceUtil.equals(this.iAge, t.iAge) && JceUtil.equals(this.iGameStatus, t.iGameStatus) && JceUtil.equals(this.iVipLev, t.iVipLev) && JceUtil.equals((Object)this.sFaceFrame, (Object)t.sFaceFrame) && JceUtil.equals(this.iCrossRoomForbidden, t.iCrossRoomForbidden);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns whatever super.clone returns, or null when it throws CloneNotSupportedException,
     * because the catch block is empty.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Writes fields in ascending tag order 0 to 19; number fields are always written, while each
     * string and the list are written only when non-null, so a null field leaves its tag absent.
     * For example, a default record with sName set to null carries tags 0, 2 through 9 and 11
     * through 19.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if(this.sName != null) {
            _os.write(this.sName, 1);
        }

        if(this.sImageUrl != null) {
            _os.write(this.sImageUrl, 2);
        }

        _os.write(this.iIndex, 3);
        _os.write(this.sStreamKey, 4);
        _os.write(this.iSex, 5);
        _os.write(this.iType, 6);
        if(this.sCountry != null) {
            _os.write(this.sCountry, 7);
        }

        _os.write(this.iLevel, 8);
        if(this.sJson != null) {
            _os.write(this.sJson, 9);
        }

        if(this.vPrivilegeList != null) {
            _os.write(this.vPrivilegeList, 10);
        }

        _os.write(this.isLocked, 11);
        _os.write(this.isForbidden, 12);
        _os.write(this.lRoomId, 13);
        _os.write(this.iScore, 14);
        _os.write(this.iAge, 15);
        _os.write(this.iGameStatus, 16);
        _os.write(this.iVipLev, 17);
        if(this.sFaceFrame != null) {
            _os.write(this.sFaceFrame, 18);
        }

        _os.write(this.iCrossRoomForbidden, 19);
    }

    /**
     * Reads the tags in the same ascending order writeTo uses, each marked optional with false.
     * Number fields pass their current value as the default, so when a tag is missing from the
     * input the field keeps what it held before the call.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sName = _is.readString(1, false);
        this.sImageUrl = _is.readString(2, false);
        this.iIndex = _is.read(this.iIndex, 3, false);
        this.sStreamKey = _is.read(this.sStreamKey, 4, false);
        this.iSex = _is.read(this.iSex, 5, false);
        this.iType = _is.read(this.iType, 6, false);
        this.sCountry = _is.readString(7, false);
        this.iLevel = _is.read(this.iLevel, 8, false);
        this.sJson = _is.readString(9, false);
        // Decoded against cache_vPrivilegeList rather than the current field value, which starts
        // as null; the raw ArrayList cast drops the generic element type.
        this.vPrivilegeList = (ArrayList)_is.read((Object)cache_vPrivilegeList, 10, false);
        this.isLocked = _is.read(this.isLocked, 11, false);
        this.isForbidden = _is.read(this.isForbidden, 12, false);
        this.lRoomId = _is.read(this.lRoomId, 13, false);
        this.iScore = _is.read(this.iScore, 14, false);
        this.iAge = _is.read(this.iAge, 15, false);
        this.iGameStatus = _is.read(this.iGameStatus, 16, false);
        this.iVipLev = _is.read(this.iVipLev, 17, false);
        this.sFaceFrame = _is.readString(18, false);
        this.iCrossRoomForbidden = _is.read(this.iCrossRoomForbidden, 19, false);
    }

    /**
     * Appends each field with its name through a JceDisplayer at indent depth _level, in tag
     * order; the list is handed over whole for the displayer to render.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sName, "sName");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iIndex, "iIndex");
        _ds.display(this.sStreamKey, "sStreamKey");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.iType, "iType");
        _ds.display(this.sCountry, "sCountry");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.sJson, "sJson");
        _ds.display(this.vPrivilegeList, "vPrivilegeList");
        _ds.display(this.isLocked, "isLocked");
        _ds.display(this.isForbidden, "isForbidden");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iScore, "iScore");
        _ds.display(this.iAge, "iAge");
        _ds.display(this.iGameStatus, "iGameStatus");
        _ds.display(this.iVipLev, "iVipLev");
        _ds.display(this.sFaceFrame, "sFaceFrame");
        _ds.display(this.iCrossRoomForbidden, "iCrossRoomForbidden");
    }

    static {
        // Runs once at class load, before any readFrom. The template list gets exactly one default
        // UserActivityPrivilege because the reader takes the element type of a list from its first
        // entry, and for an empty template it returns an empty list without decoding the tag.
        cache_vPrivilegeList = new ArrayList<>();
        UserActivityPrivilege privilege = new UserActivityPrivilege();
        cache_vPrivilegeList.add(privilege);
    }
}
