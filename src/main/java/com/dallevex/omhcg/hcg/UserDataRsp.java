/*
 * Bundles a user profile response as one JCE struct: a nested UserInfo, counts and balances, a
 * follow flag, consumption and acceptance totals, a list of UserActivityPrivilege and a
 * UserFamily. writeTo and readFrom use tags 0 to 10 in field order. The nested structs and the
 * list are written only when non-null, and they are read through static sample objects built once
 * in the static blocks, so every instance and every read uses the same samples. Copies from clone
 * share the nested objects and the list with the original.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserDataRsp extends JceStruct implements Cloneable {

    /**
     * Built in a static block below and passed to the read of tag 0 as the struct type to decode.
     */
    static UserInfo cache_userInfo;
    /**
     * Built with a single sample UserActivityPrivilege in a static block, so the read of tag 9 has
     * an element instance to decode list items against.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;
    static UserFamily cache_userFamily;
    /**
     * Tag 0; null until set or read, and writeTo leaves it out while it is null.
     */
    public UserInfo userInfo = null;

    /**
     * 当前用户的粉丝数
     */
    public long lFansCount = 0;

    /**
     * 用户当前钻石数
     */
    public int iDdiamond = 0;

    /**
     * 用户当前星钻数
     */
    public int iGem = 0;

    /**
     * 是否关注此用户
     */
    public int isFollow = 0;

    /**
     * 消费的（总）财富值
     */
    public long consumeValue = 0;

    /**
     * 累计收礼财富值
     */
    public long acceptValue = 0;

    /**
     * 消费的（总）星钻数
     */
    public double dGem = 0;

    /**
     * 累计收到的星钻数
     */
    public double dAcceptValue = 0;

    /**
     * Tag 9; while null it is omitted by writeTo, whereas an empty non-null list is still written.
     */
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;

    public UserFamily userFamily = null;

    public UserDataRsp() {
    }

    /**
     * Stores each argument as given; the list and nested structs are kept by reference, so later
     * changes the caller makes to them show up here.
     */
    public UserDataRsp(UserInfo userInfo, long lFansCount, int iDdiamond, int iGem, int isFollow,
                       long consumeValue, long acceptValue, double dGem, double dAcceptValue,
                       ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList, UserFamily userFamily) {
        this.userInfo = userInfo;
        this.lFansCount = lFansCount;
        this.iDdiamond = iDdiamond;
        this.iGem = iGem;
        this.isFollow = isFollow;
        this.consumeValue = consumeValue;
        this.acceptValue = acceptValue;
        this.dGem = dGem;
        this.dAcceptValue = dAcceptValue;
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
        this.userFamily = userFamily;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public long getLFansCount() {
        return lFansCount;
    }

    public void setLFansCount(long lFansCount) {
        this.lFansCount = lFansCount;
    }

    public int getIDdiamond() {
        return iDdiamond;
    }

    public void setIDdiamond(int iDdiamond) {
        this.iDdiamond = iDdiamond;
    }

    public int getIGem() {
        return iGem;
    }

    public void setIGem(int iGem) {
        this.iGem = iGem;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public long getConsumeValue() {
        return consumeValue;
    }

    public void setConsumeValue(long consumeValue) {
        this.consumeValue = consumeValue;
    }

    public long getAcceptValue() {
        return acceptValue;
    }

    public void setAcceptValue(long acceptValue) {
        this.acceptValue = acceptValue;
    }

    public double getDGem() {
        return dGem;
    }

    public void setDGem(double dGem) {
        this.dGem = dGem;
    }

    public double getDAcceptValue() {
        return dAcceptValue;
    }

    public void setDAcceptValue(double dAcceptValue) {
        this.dAcceptValue = dAcceptValue;
    }

    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return vUserActivityPrivilegeList;
    }

    public void setVUserActivityPrivilegeList(
            ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public UserFamily getUserFamily() {
        return userFamily;
    }

    public void setUserFamily(UserFamily userFamily) {
        this.userFamily = userFamily;
    }

    /**
     * Compares all eleven fields through JceUtil.equals, including the nested structs and the list
     * passed as Object; a null argument yields false before the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserDataRsp t = (UserDataRsp) o;
        return (JceUtil.equals(userInfo, t.userInfo) && JceUtil.equals(lFansCount, t.lFansCount)
                && JceUtil.equals(iDdiamond, t.iDdiamond) && JceUtil.equals(iGem, t.iGem) && JceUtil
                .equals(isFollow, t.isFollow)
                && JceUtil.equals(consumeValue, t.consumeValue)
                && JceUtil.equals(acceptValue, t.acceptValue)
                && JceUtil.equals(dGem, t.dGem)
                && JceUtil.equals(dAcceptValue, t.dAcceptValue)
                && JceUtil.equals((Object) vUserActivityPrivilegeList, (Object) t.vUserActivityPrivilegeList) && JceUtil
                .equals(userFamily, t.userFamily));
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
     * Object.clone copies only the fields, so the clone and the original share the same UserInfo,
     * list and UserFamily, and editing the list through one changes both.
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
     * Writes tags 0 to 10 in order; the numbers and both doubles always go out, while a null
     * userInfo, list or userFamily leaves tag 0, 9 or 10 absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != userInfo) {
            _os.write(userInfo, 0);
        }
        _os.write(lFansCount, 1);
        _os.write(iDdiamond, 2);
        _os.write(iGem, 3);
        _os.write(isFollow, 4);
        _os.write(consumeValue, 5);
        _os.write(acceptValue, 6);
        _os.write(dGem, 7);
        _os.write(dAcceptValue, 8);
        if (null != vUserActivityPrivilegeList) {
            _os.write(vUserActivityPrivilegeList, 9);
        }
        if (null != userFamily) {
            _os.write(userFamily, 10);
        }
    }

    static {
        // Runs once at class load, so the sample for tag 0 is set before any readFrom call can
        // run.
        cache_userInfo = new UserInfo();
    }

    static {
        cache_vUserActivityPrivilegeList = new ArrayList<UserActivityPrivilege>();
        UserActivityPrivilege _tmp_cache_vUserActivityPrivilegeList_0 = new UserActivityPrivilege();
        cache_vUserActivityPrivilegeList.add(_tmp_cache_vUserActivityPrivilegeList_0);
    }

    static {
        cache_userFamily = new UserFamily();
    }

    /**
     * Reads every tag as optional; numeric fields keep their current value when a tag is missing,
     * e.g. without tag 2 iDdiamond stays as it was.
     */
    public void readFrom(JceInputStream _is) {
        this.userInfo = _is.read(cache_userInfo, 0, false);
        this.lFansCount = _is.read(this.lFansCount, 1, false);
        this.iDdiamond = _is.read(this.iDdiamond, 2, false);
        this.iGem = _is.read(this.iGem, 3, false);
        this.isFollow = _is.read(this.isFollow, 4, false);
        this.consumeValue = _is.read(this.consumeValue, 5, false);
        this.acceptValue = _is.read(this.acceptValue, 6, false);
        this.dGem = _is.read(this.dGem, 7, false);
        this.dAcceptValue = _is.read(this.dAcceptValue, 8, false);
        // The unchecked cast relies on the stream returning a list of the sample's type for tag 9.
        this.vUserActivityPrivilegeList = (ArrayList<UserActivityPrivilege>) _is.read(
                (Object) cache_vUserActivityPrivilegeList, 9, false);
        this.userFamily = _is.read(cache_userFamily, 10, false);
    }

    /**
     * Appends every field with its name through JceDisplayer at the given level, nested structs
     * and the list included, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userInfo, "userInfo");
        _ds.display(lFansCount, "lFansCount");
        _ds.display(iDdiamond, "iDdiamond");
        _ds.display(iGem, "iGem");
        _ds.display(isFollow, "isFollow");
        _ds.display(consumeValue, "consumeValue");
        _ds.display(acceptValue, "acceptValue");
        _ds.display(dGem, "dGem");
        _ds.display(dAcceptValue, "dAcceptValue");
        _ds.display(vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
        _ds.display(userFamily, "userFamily");
    }

    public String className() {
        return "hcg.UserDataRsp";
    }

    /**
     * Fixed package-qualified name; className returns the same name without the com.dallevex.omhcg
     * prefix.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserDataRsp";
    }
}
