/*
 * Login response carrying the user's UserInfo plus two ints, a ban type and the remaining ban
 * time, encoded as a JCE struct on tags 0 to 2. writeTo drops userInfo when it is null but always
 * writes both ints, so a response with no user still carries the ban fields. readFrom reads the
 * same tags, decoding tag 0 against the static cache_userInfo prototype.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户登录返回
 */
public final class UserLoginRsp extends JceStruct implements Cloneable {

    /**
     * 用户信息
     */
    public UserInfo userInfo = null;

    /**
     * 封禁类型
     */
    public int bannedType = 0;

    /**
     * 封禁剩余时间
     */
    public int bannedLeftTime = 0;

    public UserLoginRsp() {
    }

    /**
     * Assigns all three values as given; userInfo may be null.
     */
    public UserLoginRsp(UserInfo userInfo, int bannedType, int bannedLeftTime) {
        this.userInfo = userInfo;
        this.bannedType = bannedType;
        this.bannedLeftTime = bannedLeftTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getBannedType() {
        return bannedType;
    }

    public void setBannedType(int bannedType) {
        this.bannedType = bannedType;
    }

    public int getBannedLeftTime() {
        return bannedLeftTime;
    }

    public void setBannedLeftTime(int bannedLeftTime) {
        this.bannedLeftTime = bannedLeftTime;
    }

    /**
     * Compares the user info and both ban ints through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        UserLoginRsp other = (UserLoginRsp) o;
        return (JceUtil.equals(this.userInfo, other.userInfo) && JceUtil.equals(this.bannedType, other.bannedType)
                && JceUtil.equals(this.bannedLeftTime, other.bannedLeftTime));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * For example, a null userInfo with bannedType 0 and bannedLeftTime 0 still writes tags 1 and
     * 2, each holding zero.
     */
    @Override
    public void writeTo(JceOutputStream jceos) {
        if (this.userInfo != null) {
            jceos.write(this.userInfo, 0);
        }
        jceos.write(this.bannedType, 1);
        jceos.write(this.bannedLeftTime, 2);
    }

    /**
     * Static prototype shared by every instance. It tells the reader to decode tag 0 as a
     * UserInfo.
     */
    static UserInfo cache_userInfo = new UserInfo();
    static int cache_bannedType = 0;

    /**
     * Both ban ints are read as optional, with their current values as defaults. The tag numbers
     * mirror writeTo.
     */
    @Override
    public void readFrom(JceInputStream jceis) {
        this.userInfo = jceis.read(cache_userInfo, 0, false);
        this.bannedType = jceis.read(this.bannedType, 1, false);
        this.bannedLeftTime = jceis.read(this.bannedLeftTime, 2, false);
    }

    /**
     * Prints the user info and then the two ban fields, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.userInfo, "userInfo");
        jd.display(this.bannedType, "bannedType");
        jd.display(this.bannedLeftTime, "bannedLeftTime");
    }

    /**
     * Package-relative name; fullClassName returns the complete one.
     */
    public String className() {
        return "hcg.UserLoginRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserLoginRsp";
    }
}
