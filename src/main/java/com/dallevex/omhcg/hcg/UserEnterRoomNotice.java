/*
 * Holds one user's id, nickname, rank, background colour and image, activity level, privilege
 * list, avatar and VIP level, and converts them to and from JCE tagged binary form. writeTo and
 * readFrom use the same tags 0 to 8 in the same order, so a peer must agree on that mapping.
 * Strings are read with readString, and the privilege list is decoded with the static prototype
 * filled when the class loads. equals and display cover the same nine fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserEnterRoomNotice extends JceStruct implements Cloneable {

    /**
     * Prototype for tag 6, holding one default UserActivityPrivilege so the decoder knows the
     * list's element type; it is shared by all readFrom calls.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;

    // 用户ID
    public long lUserId = 0;

    // 用户昵称
    public String sNick = "";

    // 用户等级
    public int iRank = 0;

    // 进入动画背景色
    public int iBgColor = 0;

    // 进入动画背景图
    public String sBgUrl = "";

    // 活动等级
    public int iLevel = 0;

    // 活动特权列表
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;

    // 用户头像
    public String avatarUrl = "";

    // 用户VIP等级
    public int iVipLev = 0;

    /**
     * Leaves every field at its declared default: strings empty, numbers zero and the privilege
     * list null.
     */
    public UserEnterRoomNotice() {

    }

    /**
     * Stores each argument as given; the list is kept by reference, and null strings are accepted
     * and later left out of the stream by writeTo.
     */
    public UserEnterRoomNotice(long lUserId, String sNick, int iRank, int iBgColor, String sBgUrl, int iLevel,
            ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, String avatarUrl, int iVipLev) {
        this.lUserId = lUserId;
        this.sNick = sNick;
        this.iRank = iRank;
        this.iBgColor = iBgColor;
        this.sBgUrl = sBgUrl;
        this.iLevel = iLevel;
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
        this.avatarUrl = avatarUrl;
        this.iVipLev = iVipLev;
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

    public int getIVipLev() {
        return iVipLev;
    }

    public void setIVipLev(int iVipLev) {
        this.iVipLev = iVipLev;
    }

    /**
     * Compares all nine fields with JceUtil.equals. Strings and the list go through the Object
     * overload, so their own equals methods decide the result.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserEnterRoomNotice t = (UserEnterRoomNotice) o;
        return (JceUtil.equals(lUserId, t.lUserId)) && (JceUtil.equals((Object) sNick, (Object) t.sNick))
                && (JceUtil.equals(iRank, t.iRank)) && (JceUtil.equals(iBgColor, t.iBgColor))
                && (JceUtil.equals((Object) sBgUrl, (Object) t.sBgUrl)) && (JceUtil.equals(iLevel, t.iLevel))
                && (JceUtil.equals((Object) vUserActivityPrivilegeList, (Object) t.vUserActivityPrivilegeList))
                && (JceUtil.equals((Object) avatarUrl, (Object) t.avatarUrl))
                && (JceUtil.equals(iVipLev, t.iVipLev));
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
     * Object.clone makes a shallow copy, so the clone shares the privilege list with this
     * instance.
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // The numeric fields at tags 0, 2, 3, 5 and 8 are written every time, whatever their
        // value.
        _os.write(lUserId, 0);
        // Strings are written with write(String, int) and only when non-null; a null string simply
        // omits its tag, so the receiver falls back to its default.
        if (null != sNick) {
            _os.write(sNick, 1);
        }
        _os.write(iRank, 2);
        _os.write(iBgColor, 3);
        if (null != sBgUrl) {
            _os.write(sBgUrl, 4);
        }
        _os.write(iLevel, 5);
        // The privilege list follows the same null rule as the strings: a null list omits tag 6.
        if (null != vUserActivityPrivilegeList) {
            _os.write(vUserActivityPrivilegeList, 6);
        }
        if (null != avatarUrl) {
            _os.write(avatarUrl, 7);
        }
        _os.write(iVipLev, 8);
    }

    /**
     * Every read passes false as the required flag. Numeric reads pass the current field value,
     * which comes back when the tag is missing.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lUserId = _is.read(lUserId, 0, false);
        // readString takes no fallback argument, unlike the numeric reads, so the declared default
        // of an empty string is not passed to the decoder.
        this.sNick = _is.readString(1, false);
        this.iRank = _is.read(iRank, 2, false);
        this.iBgColor = _is.read(iBgColor, 3, false);
        this.sBgUrl = _is.readString(4, false);
        this.iLevel = _is.read(iLevel, 5, false);
        // The static prototype, not the current field, is passed here so the decoder learns the
        // element type.
        this.vUserActivityPrivilegeList = (ArrayList<UserActivityPrivilege>) _is
                .read((Object) cache_vUserActivityPrivilegeList, 6, false);
        this.avatarUrl = _is.readString(7, false);
        this.iVipLev = _is.read(iVipLev, 8, false);
    }

    /**
     * Appends the fields by name in tag order at the given indent level through a JceDisplayer.
     */
    @Override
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
        _ds.display(iVipLev, "iVipLev");
    }

    public String className() {
        return "hcg.UserEnterRoomNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserEnterRoomNotice";
    }

    static {
        // Runs once when the class loads, before any readFrom can use the prototype.
        cache_vUserActivityPrivilegeList = new ArrayList<>();
        UserActivityPrivilege privilege = new UserActivityPrivilege();
        cache_vUserActivityPrivilegeList.add(privilege);

    }
}
