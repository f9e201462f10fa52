/*
 * Holds a UserInfo and two ints, and converts them to and from JCE tagged binary form under tags 0
 * to 2. The UserInfo is written only when non-null and decoded with the static UserInfo prototype.
 * Both ints are always written. On reading, each int keeps its current value when its tag is
 * missing. equals and display cover the same three fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 快速登陆信息
 */
public final class UserFastLoginRsp extends JceStruct implements Cloneable {

    /**
     * Prototype passed to the decoder for tag 0 so it builds a UserInfo; it is shared by every
     * readFrom call.
     */
    static UserInfo cache_userInfo = new UserInfo();

    static int cache_bannedType = 0;

    /**
     * 用户信息
     */
    public UserInfo userInfo = null;

    /**
     * 封禁类型
     */
    public int bannedType = 0;

    /**
     * 剩余封禁时间
     */
    public int bannedLeftTime = 0;

    public UserFastLoginRsp() {

    }

    /**
     * Stores the arguments as given; the UserInfo is kept by reference.
     */
    public UserFastLoginRsp(UserInfo userInfo, int bannedType, int bannedLeftTime) {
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
     * Compares the nested UserInfo through JceUtil.equals and the two ints by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserFastLoginRsp t = (UserFastLoginRsp) o;
        return (JceUtil.equals(userInfo, t.userInfo)) && (JceUtil.equals(bannedType, t.bannedType)) && (JceUtil
                .equals(bannedLeftTime, t.bannedLeftTime));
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
     * A null userInfo leaves tag 0 out, while tags 1 and 2 are always written, even when zero.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != userInfo) {
            _os.write(userInfo, 0);
        }
        _os.write(bannedType, 1);
        _os.write(bannedLeftTime, 2);
    }

    /**
     * The int reads pass the current field values, so a stream without tags 1 or 2 leaves those
     * fields unchanged; tag 0 is decoded against the static prototype.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.userInfo = _is.read(cache_userInfo, 0, false);
        this.bannedType = _is.read(bannedType, 1, false);
        this.bannedLeftTime = _is.read(bannedLeftTime, 2, false);
    }

    /**
     * Appends userInfo, bannedType and bannedLeftTime by name at the given indent level through a
     * JceDisplayer.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userInfo, "userInfo");
        _ds.display(bannedType, "bannedType");
        _ds.display(bannedLeftTime, "bannedLeftTime");
    }

    public String className() {
        return "hcg.UserFastLoginRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserFastLoginRsp";
    }
}
