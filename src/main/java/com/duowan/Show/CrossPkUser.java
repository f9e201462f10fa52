/*
 * Describes one participant in a cross-room PK: a room id, a uid, display fields, stream-related
 * fields, a JSON string, a list of activity privileges and a level. These are serialised as Jce
 * tags 0 to 11 in declaration order. writeTo skips each null string and a null privilege list,
 * while the primitive fields are always written. readFrom reads the same twelve tags as not
 * required and decodes the list through a static one-element prototype list. All assignment,
 * including in both constructors and in readFrom, goes through the setters, and equals compares
 * all twelve fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 跨房间PK 用户信息
 */
public final class CrossPkUser extends JceStruct implements Cloneable {

    //房间号
    public long lRoomId = 0L;

    //用户UID
    public long lUid = 0L;

    //昵称
    public String sName = "";

    //头像
    public String sImageUrl = "";

    //性别
    public int iSex = 0;

    //国家
    public String sCountry = "";

    /**
     * Written under tag 6 only when it is not null.
     */
    public String sToken = "";

    /**
     * Held as a long and written as a number under tag 7, unlike the string fields around it.
     */
    public long sStreamKey = 0L;

    public String sBaseUrl = "";

    /**
     * Carried as a plain string under tag 9; nothing in this class parses it.
     */
    public String sJson = "";

    //活动特权列表
    public ArrayList<UserActivityPrivilege> vPrivilegeList = null;

    //等级
    public int iLevel = 0;

    /**
     * The defaults leave every string empty and vPrivilegeList null, so a fresh instance writes
     * tags 0 to 9 and 11 but not tag 10.
     */
    public CrossPkUser() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setISex(this.iSex);
        setSCountry(this.sCountry);
        setSToken(this.sToken);
        setSStreamKey(this.sStreamKey);
        setSBaseUrl(this.sBaseUrl);
        setSJson(this.sJson);
        setVPrivilegeList(this.vPrivilegeList);
        setILevel(this.iLevel);
    }

    /**
     * Stores the given list reference directly through the setter, so later changes to that list
     * are visible through this object.
     */
    public CrossPkUser(long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry, String sToken, long sStreamKey, String sBaseUrl, String sJson, ArrayList<UserActivityPrivilege> vPrivilegeList, int iLevel) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
        setSToken(sToken);
        setSStreamKey(sStreamKey);
        setSBaseUrl(sBaseUrl);
        setSJson(sJson);
        setVPrivilegeList(vPrivilegeList);
        setILevel(iLevel);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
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

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public String getSBaseUrl() {
        return this.sBaseUrl;
    }

    public void setSBaseUrl(String sBaseUrl) {
        this.sBaseUrl = sBaseUrl;
    }

    public String getSJson() {
        return this.sJson;
    }

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
        return this.vPrivilegeList;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
        this.vPrivilegeList = vPrivilegeList;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        CrossPkUser t = (CrossPkUser) o;
        // Compares all twelve fields, with the privilege list compared as a whole object through
        // JceUtil.equals.
        return JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals((Object) this.sName, (Object) t.sName) && JceUtil.equals((Object) this.sImageUrl, (Object) t.sImageUrl) && JceUtil.equals(this.iSex, t.iSex) && JceUtil.equals((Object) this.sCountry, (Object) t.sCountry) && JceUtil.equals((Object) this.sToken, (Object) t.sToken) && JceUtil.equals(this.sStreamKey, t.sStreamKey) && JceUtil.equals((Object) this.sBaseUrl, (Object) t.sBaseUrl) && JceUtil.equals((Object) this.sJson, (Object) t.sJson) && JceUtil.equals((Object) this.vPrivilegeList, (Object) t.vPrivilegeList) && JceUtil.equals(this.iLevel, t.iLevel);

    }

    /**
     * Always returns 0, after printing the stack trace of an exception it throws and catches
     * itself.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the superclass clone result, or null if that call throws CloneNotSupportedException.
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
     * The tags must stay in step with readFrom. Each string and the list are guarded against null,
     * while iSex, sStreamKey and iLevel are written unconditionally.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lUid, 1);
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
        if (null != this.sToken) {
            _os.write(this.sToken, 6);
        }
        _os.write(this.sStreamKey, 7);
        if (null != this.sBaseUrl) {
            _os.write(this.sBaseUrl, 8);
        }
        if (null != this.sJson) {
            _os.write(this.sJson, 9);
        }
        // A null list is left out entirely; an empty list is still written under tag 10.
        if (null != this.vPrivilegeList) {
            _os.write(this.vPrivilegeList, 10);
        }
        _os.write(this.iLevel, 11);
    }

    /**
     * A static prototype shared by all instances; it only tells the stream which element type to
     * decode for tag 10.
     */
    static ArrayList<UserActivityPrivilege> cachePrivilegeList;

    /**
     * Reads the twelve tags in order, each marked as not required; numeric fields pass their
     * current values to select the long or int overloads.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setSName(_is.readString(2, false));
        setSImageUrl(_is.readString(3, false));
        setISex(_is.read(this.iSex, 4, false));
        setSCountry(_is.readString(5, false));
        setSToken(_is.readString(6, false));
        setSStreamKey(_is.read(this.sStreamKey, 7, false));
        setSBaseUrl(_is.readString(8, false));
        setSJson(_is.readString(9, false));
        // Created on the first decode with one default UserActivityPrivilege, because the stream
        // needs a sample element to know which struct type fills the list.
        if (cachePrivilegeList == null) {
            cachePrivilegeList = new ArrayList<UserActivityPrivilege>();
            UserActivityPrivilege privilege = new UserActivityPrivilege();
            cachePrivilegeList.add(privilege);
        }
        // The decoded object is cast back to the generic list type without a runtime element check
        // and stored through the setter.
        setVPrivilegeList((ArrayList<UserActivityPrivilege>) _is.read((Object) cachePrivilegeList, 10, false));
        setILevel(_is.read(this.iLevel, 11, false));
    }

    /**
     * Writes all twelve fields in tag order with their names, using the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sName, "sName");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.sCountry, "sCountry");
        _ds.display(this.sToken, "sToken");
        _ds.display(this.sStreamKey, "sStreamKey");
        _ds.display(this.sBaseUrl, "sBaseUrl");
        _ds.display(this.sJson, "sJson");
        _ds.display(this.vPrivilegeList, "vPrivilegeList");
        _ds.display(this.iLevel, "iLevel");
    }

    /**
     * Returns the short name with the Show prefix; fullClassName returns the package-qualified
     * Java name.
     */
    public String className() {
        return "Show.CrossPkUser";
    }

    public String fullClassName() {
        return "com.duowan.Show.CrossPkUser";
    }
}
