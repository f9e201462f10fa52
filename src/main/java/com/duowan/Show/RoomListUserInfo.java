/*
 * Describes one user as listed in a room: two ids, nickname, avatar link, sex, country and city
 * codes, distance, money, rank, level, a list of UserActivityPrivilege entries, age and VIP level.
 * Both constructors and readFrom assign every field through its setter. writeTo and readFrom map
 * the fields to Jce tags 0 to 13 in the same order. The strings and the privilege list can be
 * null: writeTo leaves such fields out, and readFrom reads strings with no fallback, so users of
 * an instance must allow for null there.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoomListUserInfo extends JceStruct implements Cloneable {

    public long lUserId = 0L;

    public long lUidLocal = 0L;

    public String sNickName = "";

    public String sAvatarUrl = "";

    public int iSex = 0;

    public String sCountryCode = "";

    public String sCityCode = "";

    public long lDistance = 0L;

    public int iMoney = 0;

    public int iRank = 0;

    public int iLevel = 0;

    /**
     * Starts as null rather than an empty list, and writeTo omits tag 11 while it stays null.
     */
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;

    public int iAge = 0;

    public int iVipLev = 0;

    /**
     * Runs each setter with the field's own initial value, so the result matches the field
     * defaults: zeros, empty strings and a null privilege list.
     */
    public RoomListUserInfo() {
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setISex(iSex);
        setSCountryCode(sCountryCode);
        setSCityCode(sCityCode);
        setLDistance(lDistance);
        setIMoney(iMoney);
        setIRank(iRank);
        setILevel(iLevel);
        setVUserActivityPrivilegeList(vUserActivityPrivilegeList);
        setIAge(iAge);
        setIVipLev(iVipLev);
    }

    /**
     * Stores the arguments as given. The list is kept by reference, so later changes to the
     * caller's list show through this object and through its encoding.
     */
    public RoomListUserInfo(long lUserId, long lUidLocal, String sNickName, String sAvatarUrl, int iSex,
                            String sCountryCode, String sCityCode, long lDistance, int iMoney, int iRank, int iLevel,
                            ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, int iAge, int iVipLev) {
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setISex(iSex);
        setSCountryCode(sCountryCode);
        setSCityCode(sCityCode);
        setLDistance(lDistance);
        setIMoney(iMoney);
        setIRank(iRank);
        setILevel(iLevel);
        setVUserActivityPrivilegeList(vUserActivityPrivilegeList);
        setIAge(iAge);
        setIVipLev(iVipLev);
    }

    public long getLUserId() {
        return lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUidLocal() {
        return lUidLocal;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public String getSCityCode() {
        return sCityCode;
    }

    public void setSCityCode(String sCityCode) {
        this.sCityCode = sCityCode;
    }

    public long getLDistance() {
        return lDistance;
    }

    public void setLDistance(long lDistance) {
        this.lDistance = lDistance;
    }

    public int getIMoney() {
        return iMoney;
    }

    public void setIMoney(int iMoney) {
        this.iMoney = iMoney;
    }

    public int getIRank() {
        return iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getILevel() {
        return iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return vUserActivityPrivilegeList;
    }

    public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public int getIAge() {
        return iAge;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    public int getIVipLev() {
        return iVipLev;
    }

    public void setIVipLev(int iVipLev) {
        this.iVipLev = iVipLev;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a
     * RoomListUserInfo. Strings and the list are cast to Object so that JceUtil's Object overload
     * compares them.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomListUserInfo that = (RoomListUserInfo) o;

        return (JceUtil.equals(lUserId, that.lUserId))
                && (JceUtil.equals(lUidLocal, that.lUidLocal))
                && (JceUtil.equals((Object) sNickName, (Object) that.sNickName))
                && (JceUtil.equals((Object) sAvatarUrl, (Object) that.sAvatarUrl))
                && (JceUtil.equals(iSex, that.iSex))
                && (JceUtil.equals((Object) sCountryCode, (Object) that.sCountryCode))
                && (JceUtil.equals((Object) sCityCode, (Object) that.sCityCode))
                && (JceUtil.equals(lDistance, that.lDistance))
                && (JceUtil.equals(iMoney, that.iMoney))
                && (JceUtil.equals(iRank, that.iRank))
                && (JceUtil.equals(iLevel, that.iLevel))
                && (JceUtil.equals((Object) vUserActivityPrivilegeList, (Object) that.vUserActivityPrivilegeList))
                && (JceUtil.equals(iAge, that.iAge))
                && (JceUtil.equals(iVipLev, that.iVipLev));
    }

    /**
     * Hashes the same fourteen fields that equals compares, each through JceUtil, then folds them
     * with Arrays.hashCode. Because the fold depends on position, swapping the values of two
     * fields usually changes the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUserId), JceUtil.hashCode(lUidLocal), JceUtil.hashCode(sNickName),
                JceUtil.hashCode(sAvatarUrl), JceUtil.hashCode(iSex), JceUtil.hashCode(sCountryCode), JceUtil.hashCode(sCityCode),
                JceUtil.hashCode(lDistance), JceUtil.hashCode(iMoney), JceUtil.hashCode(iRank), JceUtil.hashCode(iLevel),
                JceUtil.hashCode(vUserActivityPrivilegeList), JceUtil.hashCode(iAge), JceUtil.hashCode(iVipLev)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {
        }
        return o;
    }

    /**
     * Primitive fields are always written. A null string or a null list is skipped, so its tag is
     * simply absent from the output, and readFrom must treat every tag as optional.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUserId, 0);
        _os.write(lUidLocal, 1);
        if (null != sNickName) {
            _os.write(sNickName, 2);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 3);
        }
        _os.write(iSex, 4);
        if (null != sCountryCode) {
            _os.write(sCountryCode, 5);
        }
        if (null != sCityCode) {
            _os.write(sCityCode, 6);
        }
        _os.write(lDistance, 7);
        _os.write(iMoney, 8);
        _os.write(iRank, 9);
        _os.write(iLevel, 10);
        if (null != vUserActivityPrivilegeList) {
            _os.write(vUserActivityPrivilegeList, 11);
        }
        _os.write(iAge, 12);
        _os.write(iVipLev, 13);
    }

    /**
     * Shared by every instance and built once, on the first readFrom. Its single default element
     * serves only as a template telling the stream which element type to decode tag 11 into.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        // Primitives fall back to their current value when their tag is missing. The readString
        // calls pass no fallback, so each string is replaced by whatever readString returns.
        this.setLUserId(_is.read(lUserId, 0, false));
        this.setLUidLocal(_is.read(lUidLocal, 1, false));
        this.setSNickName(_is.readString(2, false));
        this.setSAvatarUrl(_is.readString(3, false));
        this.setISex(_is.read(iSex, 4, false));
        this.setSCountryCode(_is.readString(5, false));
        this.setSCityCode(_is.readString(6, false));
        this.setLDistance(_is.read(lDistance, 7, false));
        this.setIMoney(_is.read(iMoney, 8, false));
        this.setIRank(_is.read(iRank, 9, false));
        this.setILevel(_is.read(iLevel, 10, false));
        // Created only on the first call; every later call reuses the same template.
        if (null == cache_vUserActivityPrivilegeList) {
            cache_vUserActivityPrivilegeList = new ArrayList<>();
            UserActivityPrivilege _elem = new UserActivityPrivilege();
            cache_vUserActivityPrivilegeList.add(_elem);
        }
        // The stream returns a plain Object, hence the unchecked cast that the annotation on this
        // method silences.
        this.setVUserActivityPrivilegeList((ArrayList<UserActivityPrivilege>) (_is.read(
                (Object) cache_vUserActivityPrivilegeList, 11, false)));
        this.setIAge(_is.read(iAge, 12, false));
        this.setIVipLev(_is.read(iVipLev, 13, false));
    }

    /**
     * Emits all fourteen fields by name, in the same order as their tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUserId, "lUserId");
        _ds.display(lUidLocal, "lUidLocal");
        _ds.display(sNickName, "sNickName");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iSex, "iSex");
        _ds.display(sCountryCode, "sCountryCode");
        _ds.display(sCityCode, "sCityCode");
        _ds.display(lDistance, "lDistance");
        _ds.display(iMoney, "iMoney");
        _ds.display(iRank, "iRank");
        _ds.display(iLevel, "iLevel");
        _ds.display(vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
        _ds.display(iAge, "iAge");
        _ds.display(iVipLev, "iVipLev");
    }

    public String className() {
        return "Show.RoomListUserInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomListUserInfo";
    }
}
