/*
 * Describes one user in a cross-room PK match: room and user ids, profile fields, a token, stream
 * data, a JSON string, a privilege list and a level. writeTo encodes the twelve fields under tags
 * 0 to 11 in declaration order, and readFrom decodes them from the same tags, so adding a field
 * means giving it a new tag in both. The static privilege list is shared by every instance and
 * only serves as a type template when decoding the list. equals compares every field, and display
 * prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 跨房pk比赛用户的信息
 */
public final class CrossPkUser extends JceStruct implements Cloneable {
    /**
     * 用户的房间号
     */
    public long lRoomId = 0L;
    /**
     * 用户的Id
     */
    public long lUid = 0L;
    /**
     * 用户昵称
     */
    public String sName = "";
    /**
     * 用户头像
     */
    public String sImageUrl = "";
    /**
     * 用户性别
     */
    public int iSex = 0;
    /**
     * 用户所在国家
     */
    public String sCountry = "";
    /**
     * 用户token
     */
    public String sToken = "";
    /**
     * 用户流key
     */
    public long sStreamKey = 0L;
    /**
     * 用户推流baseUrl
     */
    public String sBaseUrl = "";
    /**
     * 用户JSON信息
     */
    public String sJson = "";
    /**
     * 用户权限列表
     */
    public ArrayList<UserActivityPrivilege> vPrivilegeList = null;
    /**
     * 用户level等级
     */
    public int iLevel = 0;

    /**
     * Numbers start at zero, strings as empty, and the privilege list as null.
     */
    public CrossPkUser() {}

    /**
     * Arguments come in the same order as the tags 0 to 11; the list is kept by reference.
     */
    public CrossPkUser(long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry, String sToken, long sStreamKey, String sBaseUrl, String sJson, ArrayList<UserActivityPrivilege> vPrivilegeList, int iLevel) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iSex = iSex;
        this.sCountry = sCountry;
        this.sToken = sToken;
        this.sStreamKey = sStreamKey;
        this.sBaseUrl = sBaseUrl;
        this.sJson = sJson;
        this.vPrivilegeList = vPrivilegeList;
        this.iLevel = iLevel;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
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

    public String getSToken() {
        return sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public long getSStreamKey() {
        return sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public String getSBaseUrl() {
        return sBaseUrl;
    }

    public void setSBaseUrl(String sBaseUrl) {
        this.sBaseUrl = sBaseUrl;
    }

    public String getSJson() {
        return sJson;
    }

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
        return vPrivilegeList;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
        this.vPrivilegeList = vPrivilegeList;
    }

    public int getILevel() {
        return iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    /**
     * All twelve fields must match under JceUtil.equals; strings and the list are compared as
     * plain Objects, and a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CrossPkUser other = (CrossPkUser) o;
        return (JceUtil.equals(lRoomId, other.lRoomId) && JceUtil.equals(lUid, other.lUid) && JceUtil.equals((Object) sName, (Object) other.sName) && JceUtil.equals((Object) sImageUrl, (Object) other.sImageUrl) && JceUtil.equals(iSex, other.iSex) && JceUtil.equals((Object) sCountry, (Object) other.sCountry) && JceUtil.equals((Object) sToken, (Object) other.sToken) && JceUtil.equals(sStreamKey, other.sStreamKey) && JceUtil.equals((Object) sBaseUrl, (Object) other.sBaseUrl) && JceUtil.equals((Object) sJson, (Object) other.sJson) && JceUtil.equals((Object) vPrivilegeList, (Object) other.vPrivilegeList) && JceUtil.equals(iLevel, other.iLevel));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: strings cannot change, but the vPrivilegeList is shared between the original
     * and the clone.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * One sample element is added because erased generics cannot tell the reader that the list
     * holds UserActivityPrivilege.
     */
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList = new ArrayList<UserActivityPrivilege>();
    static {
        UserActivityPrivilege init0 = new UserActivityPrivilege();
        cache_vPrivilegeList.add(init0);
    }
    /**
     * The seven reference fields are skipped when null, while the five numeric fields are always
     * written; with the defaults, only tag 10 is left out, and the empty strings are still
     * written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(lUid, 1);
        if (sName != null) {
            _os.write(this.sName, 2);
        }
        if (sImageUrl != null) {
            _os.write(this.sImageUrl, 3);
        }
        _os.write(iSex, 4);
        if (sCountry != null) {
            _os.write(this.sCountry, 5);
        }
        if (sToken != null) {
            _os.write(this.sToken, 6);
        }
        _os.write(sStreamKey, 7);
        if (sBaseUrl != null) {
            _os.write(this.sBaseUrl, 8);
        }
        if (sJson != null) {
            _os.write(this.sJson, 9);
        }
        if (vPrivilegeList != null) {
            _os.write(this.vPrivilegeList, 10);
        }
        _os.write(iLevel, 11);
    }

    /**
     * Every tag is optional; numeric reads pass the current value as their default, so a missing
     * tag keeps the old value, while strings come from readString with no default passed.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.sName = _is.readString(2, false);
        this.sImageUrl = _is.readString(3, false);
        this.iSex = _is.read(this.iSex, 4, false);
        this.sCountry = _is.readString(5, false);
        this.sToken = _is.readString(6, false);
        this.sStreamKey = _is.read(this.sStreamKey, 7, false);
        this.sBaseUrl = _is.readString(8, false);
        this.sJson = _is.readString(9, false);
        this.vPrivilegeList = (ArrayList) _is.read((Object) CrossPkUser.cache_vPrivilegeList, 10, false);
        this.iLevel = _is.read(this.iLevel, 11, false);
    }

    /**
     * Field order here follows the tag order of writeTo, so the output lines up with the wire
     * layout.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lRoomId, "lRoomId");
        ds.display(lUid, "lUid");
        ds.display(sName, "sName");
        ds.display(sImageUrl, "sImageUrl");
        ds.display(iSex, "iSex");
        ds.display(sCountry, "sCountry");
        ds.display(sToken, "sToken");
        ds.display(sStreamKey, "sStreamKey");
        ds.display(sBaseUrl, "sBaseUrl");
        ds.display(sJson, "sJson");
        ds.display(vPrivilegeList, "vPrivilegeList");
        ds.display(iLevel, "iLevel");
    }

    /**
     * Short name with the hcg prefix; fullClassName adds the full package.
     */
    public String className() {
        return "hcg.CrossPkUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CrossPkUser";
    }
}
