/*
 * Holds one user's record and converts it to and from the JCE tagged binary form. The record has
 * an id, room number, name, image link, sex, country, heartbeat time, status with its start time,
 * level, age and a list of activity privileges. writeTo and readFrom pair each field with a fixed
 * tag from 0 to 11, and both must keep the same tag for the same field or a round trip puts values
 * in the wrong place. readFrom decodes the two object-typed fields through static prototype
 * instances that every PvpUser shares and that are built on first use. equals compares all twelve
 * fields, and display prints them in declaration order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 用户信息
 */

public final class PvpUser extends JceStruct implements Cloneable {

    /**
     * 用户ID
     */
    public UserId sUser = null;
    /**
     * 直播间号
     */
    public long lRoomId = 0;
    /**
     * 用户名称
     */
    public String sName = "";
    /**
     * 用户头像链接
     */
    public String sImageUrl = "";
    /**
     * 用户性别
     */
    public int iSex = 0;
    /**
     * 国家
     */
    public String sCountry = "";
    /**
     * 心跳时间
     */
    public long lHeartTime = 0;
    /**
     * 当前用户状态
     */
    public int iStatus = 0;
    /**
     * 用户状态的开始时间
     */
    public long lStatusStartTime = 0;
    /**
     * 等级
     */
    public int iLevel = 0;
    /**
     * 年龄
     */
    public int iAge = 0;
    /**
     * 用户活动特权列表
     */
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;

    /**
     * Passes each field's own initializer value back through its setter, so a new object holds 0
     * for the numbers, empty strings, and null for sUser and the privilege list.
     */
    public PvpUser() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setISex(this.iSex);
        setSCountry(this.sCountry);
        setLHeartTime(this.lHeartTime);
        setIStatus(this.iStatus);
        setLStatusStartTime(this.lStatusStartTime);
        setILevel(this.iLevel);
        setIAge(this.iAge);
        setVUserActivityPrivilegeList(this.vUserActivityPrivilegeList);
    }

    /**
     * The setters assign by reference, so the UserId and the list passed in are kept as the same
     * objects, not copied.
     */
    public PvpUser(UserId sUser, long lRoomId, String sName, String sImageUrl, int iSex, String sCountry, long lHeartTime, int iStatus, long lStatusStartTime, int iLevel, int iAge, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
        setLHeartTime(lHeartTime);
        setIStatus(iStatus);
        setLStatusStartTime(lStatusStartTime);
        setILevel(iLevel);
        setIAge(iAge);
        setVUserActivityPrivilegeList(vUserActivityPrivilegeList);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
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

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public long getLHeartTime() {
        return this.lHeartTime;
    }

    public void setLHeartTime(long lHeartTime) {
        this.lHeartTime = lHeartTime;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLStatusStartTime() {
        return this.lStatusStartTime;
    }

    public void setLStatusStartTime(long lStatusStartTime) {
        this.lStatusStartTime = lStatusStartTime;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getIAge() {
        return this.iAge;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return this.vUserActivityPrivilegeList;
    }

    public void setVUserActivityPrivilegeList(ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is compared.
        if (this == o) {
            return true;
        }
        // An exact class match is required, so null or an object of any other class is unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PvpUser t = (PvpUser) o;

        // Every field must match for a true result; && stops at the first mismatch, so the
        // privilege list is compared only when all earlier fields agree.
        return (JceUtil.equals(this.sUser, t.sUser)) &&
                JceUtil.equals(this.lRoomId, t.lRoomId) &&
                JceUtil.equals((Object) this.sName, (Object) t.sName) &&
                JceUtil.equals((Object) this.sImageUrl, (Object) t.sImageUrl) &&
                JceUtil.equals(this.iSex, t.iSex) &&
                JceUtil.equals((Object) this.sCountry, (Object) t.sCountry) &&
                JceUtil.equals(this.lHeartTime, t.lHeartTime) &&
                JceUtil.equals(this.iStatus, t.iStatus) &&
                JceUtil.equals(this.lStatusStartTime, t.lStatusStartTime) &&
                JceUtil.equals(this.iLevel, t.iLevel) &&
                JceUtil.equals(this.iAge, t.iAge) &&
                JceUtil.equals((Object) this.vUserActivityPrivilegeList, (Object) t.vUserActivityPrivilegeList);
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
        // Stays null unless super.clone() succeeds.
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, the exception is dropped and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sUser is skipped, which leaves tag 0 off the wire; the numeric fields have no
        // such check and are always written, even when 0.
        if (null != this.sUser) {
            _os.write(this.sUser, 0);
        }
        // The numeric fields go out as tags 1, 4 and 6 to 10, interleaved in ascending order with
        // the optional string and struct tags.
        _os.write(this.lRoomId, 1);
        if (null != this.sName) {
            _os.write(this.sName, 2);
        }
        if (null != this.sImageUrl) {
            _os.write(this.sImageUrl, 3);
        }
        _os.write(this.iSex, 4);
        if (null != this.sCountry) {
            _os.write(this.sCountry, 5);
        }
        _os.write(this.lHeartTime, 6);
        _os.write(this.iStatus, 7);
        _os.write(this.lStatusStartTime, 8);
        _os.write(this.iLevel, 9);
        _os.write(this.iAge, 10);
        // A null privilege list leaves tag 11 out, while an empty list is still written.
        if (null != this.vUserActivityPrivilegeList) {
            _os.write(this.vUserActivityPrivilegeList, 11);
        }
    }

    /**
     * Prototype handed to the stream so that tag 0 is decoded as a UserId; it belongs to the
     * class, not to any one instance.
     */
    static UserId cache_sUser;

    /**
     * Prototype for tag 11. It holds one sample element so the element type is visible at run
     * time, because the ArrayList's generic type is erased.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;

    @Override
    public void readFrom(JceInputStream _is) {
        // Built lazily on the first readFrom and reused by every later call on any PvpUser.
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        // Every read passes required = false, so a missing tag does not stop decoding.
        setSUser(_is.read(cache_sUser, 0, false));

        // For each numeric field, the current value is passed as the fallback used when its tag is
        // absent.
        setLRoomId(_is.read(this.lRoomId, 1, false));

        // readString takes no fallback argument, unlike the numeric reads.
        setSName(_is.readString(2, false));

        setSImageUrl(_is.readString(3, false));

        setISex(_is.read(this.iSex, 4, false));

        setSCountry(_is.readString(5, false));

        setLHeartTime(_is.read(this.lHeartTime, 6, false));

        setIStatus(_is.read(this.iStatus, 7, false));

        setLStatusStartTime(_is.read(this.lStatusStartTime, 8, false));

        setILevel(_is.read(this.iLevel, 9, false));

        setIAge(_is.read(this.iAge, 10, false));

        // The sample element is added only when the list is first created, so the prototype holds
        // exactly one entry.
        if (null == cache_vUserActivityPrivilegeList) {
            cache_vUserActivityPrivilegeList = new ArrayList<UserActivityPrivilege>();
            UserActivityPrivilege privilege = new UserActivityPrivilege();
            cache_vUserActivityPrivilegeList.add(privilege);
        }
        // The stream returns Object, so the result is cast back to the list type with no runtime
        // check of its elements.
        setVUserActivityPrivilegeList((ArrayList<UserActivityPrivilege>) _is.read((Object) cache_vUserActivityPrivilegeList, 11, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is printed under its own name at indent level _level, in declaration order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.sCountry, "sCountry");
        _ds.display(this.lHeartTime, "lHeartTime");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.lStatusStartTime, "lStatusStartTime");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.iAge, "iAge");
        _ds.display(this.vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
    }

    /**
     * Returns the package-relative name "Show.PvpUser"; fullClassName below gives the full Java
     * package path.
     */
    public String className() {
        return "Show.PvpUser";
    }

    public String fullClassName() {
        return "com.duowan.Show.PvpUser";
    }

}
