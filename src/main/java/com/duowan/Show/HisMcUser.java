/*
 * Describes one user record, with ids, name, image, sex, country, level and a list of
 * UserActivityPrivilege entries, and encodes and decodes it in the JCE tagged format under tags 0
 * to 7. writeTo and readFrom must use matching tags and types for each field. The static
 * cache_vPrivilegeList is shared by every instance and only tells the decoder what element type
 * the list at tag 7 holds.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HisMcUser extends JceStruct implements Cloneable {
    /**
     * Template list holding one default UserActivityPrivilege; it describes the element type for
     * tag 7 during readFrom, and decoded lists are stored separately in vPrivilegeList.
     */
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList;
    /**
     * 主播ID
     */
    public long lUid = 0L;
    /**
     * 直播间ID
     */
    public long lRoomId = 0L;
    /**
     * 名称
     */
    public String sName = "";
    /**
     * 主播头像
     */
    public String sImageUrl = "";
    /**
     * 性别
     */
    public int iSex = 0;
    /**
     * 国家代码
     */
    public String sCountry = "";
    /**
     * 主播等级
     */
    public int iLevel = 0;
    /**
     * 权限列表
     */
    public ArrayList<UserActivityPrivilege> vPrivilegeList = null;

    /**
     * A default instance has both longs and both ints at 0, every String empty and vPrivilegeList
     * null.
     */
    public HisMcUser() {
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setISex(this.iSex);
        setSCountry(this.sCountry);
        setILevel(this.iLevel);
        setVPrivilegeList(this.vPrivilegeList);
    }

    /**
     * Stores the privilege list reference itself, so later changes made by the caller to that list
     * show up in this object.
     */
    public HisMcUser(long lUid, long lRoomId, String sName, String sImageUrl, int iSex, String sCountry, int iLevel, ArrayList<UserActivityPrivilege> vPrivilegeList) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
        setILevel(iLevel);
        setVPrivilegeList(vPrivilegeList);
    }

    public String className() {
        return "Show.HisMcUser";
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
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

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
        return this.vPrivilegeList;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
        this.vPrivilegeList = vPrivilegeList;
    }

    public String fullClassName() {
        return "HisMcUser";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        HisMcUser t = (HisMcUser) o;
        // Compares all eight fields; the privilege list is passed to JceUtil.equals as one object,
        // so the two lists are compared as whole values.
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals((Object) this.sName, (Object) t.sName) && JceUtil.equals((Object) this.sImageUrl, (Object) t.sImageUrl) && JceUtil.equals(this.iSex, t.iSex) && JceUtil.equals((Object) this.sCountry, (Object) t.sCountry) && JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals((Object) this.vPrivilegeList, (Object) t.vPrivilegeList));
    }

    /**
     * 重写hashCode,使equals相同则hashCode相同
     */
    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, so records that
        // are equal always get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.iSex), JceUtil.hashCode(this.sCountry), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.vPrivilegeList)});
    }

    @Override
    public Object clone() {
        try {
            // Makes a shallow copy through Object.clone, so the copy and the original share one
            // vPrivilegeList object.
            return (HisMcUser) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * 定义数据的序列化规则
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // The long and int fields are primitives and are written at every call; only the object
        // fields are checked for null.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lRoomId, 1);
        if (null != this.sName) {
            jceOutputStream.write(this.sName, 2);
        }
        if (null != this.sImageUrl) {
            jceOutputStream.write(this.sImageUrl, 3);
        }
        jceOutputStream.write(this.iSex, 4);
        if (null != this.sCountry) {
            jceOutputStream.write(this.sCountry, 5);
        }
        jceOutputStream.write(this.iLevel, 6);
        // A null list is left out, so tag 7 is then missing from the output; a non-null but empty
        // list is still written.
        if (null != this.vPrivilegeList) {
            jceOutputStream.write(this.vPrivilegeList, 7);
        }

    }

    /**
     * 定义数据的反序列化规则，每一个元素的反序列化tag值必须和序列化tag值一致。
     * 否则数据就会解析出错
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional; for the numeric fields the current value is passed in as
        // the fallback used when the tag is missing.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setSName(jceInputStream.readString(2, false));
        setSImageUrl(jceInputStream.readString(3, false));
        setISex(jceInputStream.read(this.iSex, 4, false));
        setSCountry(jceInputStream.readString(5, false));
        setILevel(jceInputStream.read(this.iLevel, 6, false));
        // The template needs one element so that the stream knows to decode each entry as a
        // UserActivityPrivilege; it is built once and kept for all later calls.
        if (null == cache_vPrivilegeList) {
            cache_vPrivilegeList = new ArrayList<>();
            UserActivityPrivilege privilege = new UserActivityPrivilege();
            cache_vPrivilegeList.add(privilege);
        }
        // The stream returns its result as an untyped Object, so it is cast back to ArrayList
        // before the setter stores it.
        setVPrivilegeList((ArrayList) jceInputStream.read((Object) cache_vPrivilegeList, 7, false));
    }

    /**
     * 打印信息
     */
    @Override
    public void display(StringBuilder sb, int level) {
        // Writes the eight fields with their names into sb in tag order, and the privilege list
        // goes to the displayer as one value.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.iSex, "iSex");
        jceDisplayer.display(this.sCountry, "sCountry");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.vPrivilegeList, "vPrivilegeList");
    }
}
