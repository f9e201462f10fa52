/*
 * Holds one user's entry for a room list as a JCE struct and converts it to and from the tagged
 * binary JCE encoding. writeTo emits the fields in ascending tag order from 0 to 14, and readFrom
 * reads back the same tags, so each field's tag number is the wire contract with whatever peer
 * encodes or decodes it. A static list holding one template element tells the decoder which
 * element type to build for tag 11. equals, display and the accessors all work over the same
 * fifteen fields in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RoomListUserInfo extends JceStruct implements Cloneable {
    /**
     * This is a decoding template shared by every instance. Its single element, added in the
     * static block, is the entry readFrom relies on to mark tag 11 as a list of
     * UserActivityPrivilege.
     */
    static ArrayList<UserActivityPrivilege> cacheUserActivityPrivilegeList = new ArrayList<>();
    public long lUserId = 0;
    public long lUidLocal = 0;
    public String sNickName = "";
    public String sAvatarUrl = "";
    public int iSex = 0;
    public String sCountryCode = "";
    public String sCityCode = "";
    public long lDistance = 0;
    public int iMoney = 0;
    public int iRank = 0;
    public int iLevel = 0;
    /**
     * Unlike the string fields, which start empty, this starts as null. While it is null, writeTo
     * leaves tag 11 out entirely.
     */
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;
    public int iAge = 0;
    public int iVipLev = 0;
    public boolean bSelf = false;

    public RoomListUserInfo() {
    }

    static {
        // Gives the template list its one entry, and the decoder takes the element type for tag 11
        // from it.
        cacheUserActivityPrivilegeList.add(new UserActivityPrivilege());
    }

    /**
     * Stores every argument as given, including null strings or a null list. The list is kept by
     * reference, so later changes the caller makes to it show through this object.
     */
    public RoomListUserInfo(long lUserId, long lUidLocal, String sNickName, String sAvatarUrl, int iSex, String sCountryCode, String sCityCode, long lDistance, int iMoney, int iRank, int iLevel, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, int iAge, int iVipLev, boolean bSelf) {
        this.lUserId = lUserId;
        this.lUidLocal = lUidLocal;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.iSex = iSex;
        this.sCountryCode = sCountryCode;
        this.sCityCode = sCityCode;
        this.lDistance = lDistance;
        this.iMoney = iMoney;
        this.iRank = iRank;
        this.iLevel = iLevel;
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
        this.iAge = iAge;
        this.iVipLev = iVipLev;
        this.bSelf = bSelf;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUidLocal() {
        return this.lUidLocal;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public String getSCityCode() {
        return this.sCityCode;
    }

    public void setSCityCode(String sCityCode) {
        this.sCityCode = sCityCode;
    }

    public long getLDistance() {
        return this.lDistance;
    }

    public void setLDistance(long lDistance) {
        this.lDistance = lDistance;
    }

    public int getIMoney() {
        return this.iMoney;
    }

    public void setIMoney(int iMoney) {
        this.iMoney = iMoney;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return this.vUserActivityPrivilegeList;
    }

    public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public int getIAge() {
        return this.iAge;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    public int getIVipLev() {
        return this.iVipLev;
    }

    public void setIVipLev(int iVipLev) {
        this.iVipLev = iVipLev;
    }

    public boolean getBSelf() {
        return this.bSelf;
    }

    public void setBSelf(boolean bSelf) {
        this.bSelf = bSelf;
    }

    /**
     * Compares all fifteen fields pairwise through JceUtil.equals in tag order and stops at the
     * first mismatch. A null argument returns false before any field is read.
     */
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        } else {
            RoomListUserInfo t = (RoomListUserInfo) obj;
            return JceUtil.equals(this.lUserId, t.lUserId) && JceUtil.equals(this.lUidLocal, t.lUidLocal) && JceUtil.equals((Object) this.sNickName, (Object) t.sNickName) && JceUtil.equals((Object) this.sAvatarUrl, (Object) t.sAvatarUrl) && JceUtil.equals(this.iSex, t.iSex) && JceUtil.equals((Object) this.sCountryCode, (Object) t.sCountryCode) && JceUtil.equals((Object) this.sCityCode, (Object) t.sCityCode) && JceUtil.equals(this.lDistance, t.lDistance) && JceUtil.equals(this.iMoney, t.iMoney) && JceUtil.equals(this.iRank, t.iRank) && JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals((Object) this.vUserActivityPrivilegeList, (Object) t.vUserActivityPrivilegeList) && JceUtil.equals(this.iAge, t.iAge) && JceUtil.equals(this.iVipLev, t.iVipLev) && JceUtil.equals(this.bSelf, t.bSelf);
        }
    }

    /**
     * Every call prints a stack trace and returns 0, so every instance has the same hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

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
     * Writes each field under its fixed tag in ascending order. Primitives are always written. The
     * four strings and the list are skipped when null, so a reader sees those tags as absent
     * rather than as empty values.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUserId, 0);
        _os.write(this.lUidLocal, 1);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }

        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 3);
        }

        _os.write(this.iSex, 4);
        if (null != this.sCountryCode) {
            _os.write(this.sCountryCode, 5);
        }

        if (null != this.sCityCode) {
            _os.write(this.sCityCode, 6);
        }

        _os.write(this.lDistance, 7);
        _os.write(this.iMoney, 8);
        _os.write(this.iRank, 9);
        _os.write(this.iLevel, 10);
        if (null != this.vUserActivityPrivilegeList) {
            _os.write(this.vUserActivityPrivilegeList, 11);
        }

        _os.write(this.iAge, 12);
        _os.write(this.iVipLev, 13);
        _os.write(this.bSelf, 14);
    }

    /**
     * Reads tags 0 to 14 as optional. For each primitive, the current field value is passed as the
     * default, so a tag missing from the stream leaves that field unchanged. For example, a fresh
     * object reading a stream without tag 12 keeps iAge at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.lUserId = _is.read(this.lUserId, 0, false);
        this.lUidLocal = _is.read(this.lUidLocal, 1, false);
        this.sNickName = _is.readString(2, false);
        this.sAvatarUrl = _is.readString(3, false);
        this.iSex = _is.read(this.iSex, 4, false);
        this.sCountryCode = _is.readString(5, false);
        this.sCityCode = _is.readString(6, false);
        this.lDistance = _is.read(this.lDistance, 7, false);
        this.iMoney = _is.read(this.iMoney, 8, false);
        this.iRank = _is.read(this.iRank, 9, false);
        this.iLevel = _is.read(this.iLevel, 10, false);
        // Passes the static template instead of the field so the stream knows to build a list of
        // UserActivityPrivilege. The raw cast back to ArrayList relies on the decoder returning
        // that list type.
        this.vUserActivityPrivilegeList = (ArrayList) _is.read((Object) cacheUserActivityPrivilegeList, 11, false);
        this.iAge = _is.read(this.iAge, 12, false);
        this.iVipLev = _is.read(this.iVipLev, 13, false);
        this.bSelf = _is.read(this.bSelf, 14, false);
    }

    /**
     * Appends each field under its own name to the given builder at the given nesting level, in
     * the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUserId, "lUserId");
        _ds.display(this.lUidLocal, "lUidLocal");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.sCountryCode, "sCountryCode");
        _ds.display(this.sCityCode, "sCityCode");
        _ds.display(this.lDistance, "lDistance");
        _ds.display(this.iMoney, "iMoney");
        _ds.display(this.iRank, "iRank");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
        _ds.display(this.iAge, "iAge");
        _ds.display(this.iVipLev, "iVipLev");
        _ds.display(this.bSelf, "bSelf");
    }

    /**
     * Returns the short name, prefixed with the package's last segment. fullClassName returns the
     * complete Java name instead.
     */
    public String className() {
        return "hcg.RoomListUserInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomListUserInfo";
    }
}
