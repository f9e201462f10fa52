/*
 * Holds a user profile as a Jce struct: two long ids, a nickname, an avatar url, a country code
 * and two long times, mapped to tags 0 to 6 in declaration order. writeTo emits them in tag order
 * and readFrom reads the same tags back. equals and display walk the same seven fields, so a new
 * field must be added in all four places with a fresh tag. No nested structs appear, so no static
 * cache templates are needed.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupUserInfo extends JceStruct implements Cloneable {
    public long getUid() {
        return uid;
    }

    public void setUid(long l) {
        uid = l;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long l) {
        udbId = l;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String s) {
        nickName = s;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String s) {
        avatarUrl = s;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long l) {
        lastUpdateTime = l;
    }

    public String getLastCountryCode() {
        return lastCountryCode;
    }

    public void setLastCountryCode(String s) {
        lastCountryCode = s;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long l) {
        registerTime = l;
    }

    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        GroupUserInfo groupuserinfo = (GroupUserInfo) obj;
        // Strings go through the Object overload of JceUtil.equals and longs through the numeric
        // one; all seven fields must match.
        return JceUtil.equals(uid, groupuserinfo.uid) && JceUtil.equals(udbId, groupuserinfo.udbId) && JceUtil.equals((Object) nickName, (Object) groupuserinfo.nickName) && JceUtil.equals((Object) avatarUrl, (Object) groupuserinfo.avatarUrl) && JceUtil.equals(lastUpdateTime, groupuserinfo.lastUpdateTime) && JceUtil.equals((Object) lastCountryCode, (Object) groupuserinfo.lastCountryCode) && JceUtil.equals(registerTime, groupuserinfo.registerTime);
    }

    /**
     * Returns 0 for every instance after printing a stack trace, so equal users share a hash.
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
        jceoutputstream.write(uid, 0);
        jceoutputstream.write(udbId, 1);
        // Null strings are left out of the stream, while the four longs at tags 0, 1, 4 and 6 are
        // always written. For a user whose only null field is avatarUrl, tags 0, 1, 2, 4, 5 and 6
        // are written and tag 3 is absent.
        if (nickName != null) {
            jceoutputstream.write(nickName, 2);
        }
        if (avatarUrl != null) {
            jceoutputstream.write(avatarUrl, 3);
        }
        jceoutputstream.write(lastUpdateTime, 4);
        if (lastCountryCode != null) {
            jceoutputstream.write(lastCountryCode, 5);
        }
        jceoutputstream.write(registerTime, 6);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Each long passes its current value as the default, so a missing tag keeps what the
        // object already held.
        uid = jceinputstream.read(uid, 0, false);
        udbId = jceinputstream.read(udbId, 1, false);
        // Strings are read with readString and require false, so an absent tag raises no error.
        nickName = jceinputstream.readString(2, false);
        avatarUrl = jceinputstream.readString(3, false);
        lastUpdateTime = jceinputstream.read(lastUpdateTime, 4, false);
        lastCountryCode = jceinputstream.readString(5, false);
        registerTime = jceinputstream.read(registerTime, 6, false);
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(uid, "uid");
        jcedisplayer.display(udbId, "udbId");
        jcedisplayer.display(nickName, "nickName");
        jcedisplayer.display(avatarUrl, "avatarUrl");
        jcedisplayer.display(lastUpdateTime, "lastUpdateTime");
        jcedisplayer.display(lastCountryCode, "lastCountryCode");
        jcedisplayer.display(registerTime, "registerTime");
    }

    public String className() {
        return "hcg.GroupUserInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GroupUserInfo";
    }

    /**
     * Strings start empty rather than null, so a fresh instance writes all seven tags.
     */
    public GroupUserInfo() {
        uid = 0L;
        udbId = 0L;
        nickName = "";
        avatarUrl = "";
        lastUpdateTime = 0L;
        lastCountryCode = "";
        registerTime = 0L;
    }

    /**
     * Defaults are set first and then overwritten. Passing null for a string makes writeTo skip
     * its tag.
     */
    public GroupUserInfo(long l, long l1, String s, String s1, long l2, String s2, long l3) {
        uid = 0L;
        udbId = 0L;
        nickName = "";
        avatarUrl = "";
        lastUpdateTime = 0L;
        lastCountryCode = "";
        registerTime = 0L;
        uid = l;
        udbId = l1;
        nickName = s;
        avatarUrl = s1;
        lastUpdateTime = l2;
        lastCountryCode = s2;
        registerTime = l3;
    }

    public long uid;
    public long udbId;
    public String nickName;
    public String avatarUrl;
    public long lastUpdateTime;
    public String lastCountryCode;
    public long registerTime;
}
