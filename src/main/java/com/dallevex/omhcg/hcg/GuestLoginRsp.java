/*
 * Returns a guest login result as a Jce struct: the user record at tag 0, then two ints,
 * bannedType and bannedLeftTime, at tags 1 and 2. writeTo leaves out a null userInfo but always
 * writes both ints. readFrom reads the same tags back and builds userInfo from the static cache
 * instance, which serves as a type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GuestLoginRsp extends JceStruct
        implements Cloneable {
    static UserInfo cache_userInfo;
    static int cache_bannedType;

    static {
        cache_userInfo = new UserInfo();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userinfo) {
        userInfo = userinfo;
    }

    public int getBannedType() {
        return bannedType;
    }

    public void setBannedType(int i) {
        bannedType = i;
    }

    public int getBannedLeftTime() {
        return bannedLeftTime;
    }

    public void setBannedLeftTime(int i) {
        bannedLeftTime = i;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GuestLoginRsp guestloginrsp = (GuestLoginRsp) obj;
        // The user record is compared through JceUtil and the two ints by value; all three must
        // match.
        return JceUtil.equals(userInfo, guestloginrsp.userInfo) && JceUtil.equals(bannedType, guestloginrsp.bannedType) && JceUtil.equals(bannedLeftTime, guestloginrsp.bannedLeftTime);
    }

    /**
     * Prints a stack trace and returns 0 for every response, so equal responses share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (userInfo != null) {
            jceoutputstream.write(userInfo, 0);
        }
        // Both ints are written even when 0. A response built with the no-argument constructor
        // writes tags 1 and 2 and leaves out tag 0.
        jceoutputstream.write(bannedType, 1);
        jceoutputstream.write(bannedLeftTime, 2);
    }

    public void readFrom(JceInputStream jceinputstream) {
        userInfo = jceinputstream.read(cache_userInfo, 0, false);
        // The current field value is the fallback, so a stream without tag 1 or 2 leaves those
        // ints unchanged.
        bannedType = jceinputstream.read(bannedType, 1, false);
        bannedLeftTime = jceinputstream.read(bannedLeftTime, 2, false);
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(userInfo, "userInfo");
        jcedisplayer.display(bannedType, "bannedType");
        jcedisplayer.display(bannedLeftTime, "bannedLeftTime");
    }

    public String className() {
        return "hcg.GuestLoginRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GuestLoginRsp";
    }

    public GuestLoginRsp() {
        userInfo = null;
        bannedType = 0;
        bannedLeftTime = 0;
    }

    /**
     * i goes to bannedType and j to bannedLeftTime, after each field has been reset to its
     * default.
     */
    public GuestLoginRsp(UserInfo userinfo, int i, int j) {
        userInfo = null;
        bannedType = 0;
        bannedLeftTime = 0;
        userInfo = userinfo;
        bannedType = i;
        bannedLeftTime = j;
    }

    public UserInfo userInfo;
    public int bannedType;
    public int bannedLeftTime;
}
