/*
 * Carries one notice that a user has entered a room: the user's id, nickname, rank, background
 * colour and image, level, a list of activity privileges and an avatar URL. The fields are public
 * and can also be reached through plain getters and setters. writeTo encodes the fields to a JCE
 * stream under tags 0 to 7, and readFrom decodes them from the same tags. The two methods must
 * stay in step with each other and with any peer that reads or writes the message. display renders
 * the same fields as text.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserEnterRoomNotice extends JceStruct implements Cloneable {
    /**
     * Shared sample list that only readFrom uses, to tell the JCE reader what tag 6 holds; the
     * static block fills it once, and it is not itself a message field.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList; // 缓存，非JCE字段
    public long lUserId = 0L;     // 进入者ID
    public String sNick = "";           // 进入者昵称
    public int iRank = 0;               // 累积消费等级排名
    public int iBgColor = 0;            // 背景颜色
    public String sBgUrl = "";          // 公告栏背景图片
    public int iLevel = 0;              // 等级
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList; // 活动权限列表
    public String avatarUrl = "";

    static {
        // The single default entry matters: the reader takes the element type from the sample's
        // contents, so the sample needs at least one entry.
        cache_vUserActivityPrivilegeList = new ArrayList<UserActivityPrivilege>();
        UserActivityPrivilege tmp0 = new UserActivityPrivilege();
        cache_vUserActivityPrivilegeList.add(tmp0);
    }

    public UserEnterRoomNotice() {
    }

    /**
     * Stores each argument as given; the list is kept by reference, so later changes to the
     * caller's list show up in this notice.
     */
    public UserEnterRoomNotice(long lUserId, String sNick, int iRank, int iBgColor, String sBgUrl, int iLevel, ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, String avatarUrl) {
        this.lUserId = lUserId;
        this.sNick = sNick;
        this.iRank = iRank;
        this.iBgColor = iBgColor;
        this.sBgUrl = sBgUrl;
        this.iLevel = iLevel;
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
        this.avatarUrl = avatarUrl;
    }

    public long getLUserId() {
        return lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getIRank() {
        return iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getIBgColor() {
        return iBgColor;
    }

    public void setIBgColor(int iBgColor) {
        this.iBgColor = iBgColor;
    }

    public String getSBgUrl() {
        return sBgUrl;
    }

    public void setSBgUrl(String sBgUrl) {
        this.sBgUrl = sBgUrl;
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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Compares all eight fields through JceUtil, in the same order as writeTo, and returns false
     * as soon as o is null or one field differs.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        UserEnterRoomNotice t = (UserEnterRoomNotice) o;
        return ((JceUtil.equals(lUserId, t.lUserId)) &&
                (JceUtil.equals(sNick, t.sNick)) &&
                (JceUtil.equals(iRank, t.iRank)) &&
                (JceUtil.equals(iBgColor, t.iBgColor)) &&
                (JceUtil.equals(sBgUrl, t.sBgUrl)) &&
                (JceUtil.equals(iLevel, t.iLevel)) &&
                (JceUtil.equals(vUserActivityPrivilegeList, t.vUserActivityPrivilegeList)) &&
                (JceUtil.equals(avatarUrl, t.avatarUrl)));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy comes from super.clone and no field is copied further here, so this method does not
     * duplicate the privilege list.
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
     * Primitive fields are always written; a null string or list is skipped, so its tag is absent
     * from the output. For example, a default-constructed notice writes tags 0, 1, 2, 3, 4, 5 and
     * 7 but not 6, because the list starts out null while the strings start out empty.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUserId, 0);
        if (null != sNick) {
            _os.write(sNick, 1);
        }
        _os.write(iRank, 2);
        _os.write(iBgColor, 3);
        if (null != sBgUrl) {
            _os.write(sBgUrl, 4);
        }
        _os.write(iLevel, 5);
        if (null != vUserActivityPrivilegeList) {
            _os.write(vUserActivityPrivilegeList, 6);
        }
        if (null != avatarUrl) {
            _os.write(avatarUrl, 7);
        }
    }

    /**
     * Reads every tag as optional; each numeric field passes its current value in as the fallback
     * used when the tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.lUserId = _is.read(lUserId, 0, false);
        this.sNick = _is.readString(1, false);
        this.iRank = _is.read(iRank, 2, false);
        this.iBgColor = _is.read(iBgColor, 3, false);
        this.sBgUrl = _is.readString(4, false);
        this.iLevel = _is.read(iLevel, 5, false);
        // The cast is unchecked; the list's element type comes from the shared sample.
        this.vUserActivityPrivilegeList = (ArrayList<UserActivityPrivilege>) _is.read((Object) cache_vUserActivityPrivilegeList, 6, false);
        this.avatarUrl = _is.readString(7, false);
    }

    /**
     * Appends each field with its name, at nesting depth _level, to the caller's builder, in tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUserId, "lUserId");
        _ds.display(sNick, "sNick");
        _ds.display(iRank, "iRank");
        _ds.display(iBgColor, "iBgColor");
        _ds.display(sBgUrl, "sBgUrl");
        _ds.display(iLevel, "iLevel");
        _ds.display(vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
        _ds.display(avatarUrl, "avatarUrl");
    }

    public String className() {
        return "Show.UserEnterRoomNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserEnterRoomNotice";
    }
}
