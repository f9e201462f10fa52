/*
 * Player profile for games: uid, nickname, avatar URL, a numeric sex value and a skin string,
 * encoded as a JCE struct under tags 0 to 4. writeTo always writes uid and sex and writes the
 * three strings only when they are non-null. readFrom decodes the same tags in the same order, and
 * equals and display cover all five fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserGamePlayerInfo extends JceStruct implements Cloneable {

    public long uid = 0;

    public String nickName = "";

    public String avatarUrl = "";

    public int sex = 0;

    public String skin = "";

    public UserGamePlayerInfo() {
    }

    /**
     * Assigns the arguments as given; a null string is kept and later skipped on encoding.
     */
    public UserGamePlayerInfo(long uid, String nickName, String avatarUrl, int sex, String skin) {
        this.uid = uid;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.sex = sex;
        this.skin = skin;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // Compares uid and sex as numbers and the three strings as objects through JceUtil.equals;
        // a null o returns false.
        UserGamePlayerInfo t = (UserGamePlayerInfo) o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals((Object) nickName, (Object) t.nickName) && JceUtil.equals((Object) avatarUrl, (Object) t.avatarUrl) && JceUtil.equals(sex, t.sex) && JceUtil.equals((Object) skin, (Object) t.skin));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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
     * Example: uid 42, nickName set, avatarUrl null, sex 1 and skin null writes tags 0, 1 and 3
     * only.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        if (null != nickName) {
            _os.write(nickName, 1);
        }
        if (null != avatarUrl) {
            _os.write(avatarUrl, 2);
        }
        _os.write(sex, 3);
        if (null != skin) {
            _os.write(skin, 4);
        }
    }

    /**
     * All reads are optional and follow writeTo's tag order, so changing a tag number here means
     * changing it in writeTo too.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        nickName = _is.readString(1, false);
        avatarUrl = _is.readString(2, false);
        sex = _is.read(sex, 3, false);
        skin = _is.readString(4, false);
    }

    /**
     * Outputs each field labelled with its name at indent level _level, in the same order as the
     * tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(nickName, "nickName");
        _ds.display(avatarUrl, "avatarUrl");
        _ds.display(sex, "sex");
        _ds.display(skin, "skin");
    }

    public String className() {
        return "hcg.UserGamePlayerInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserGamePlayerInfo";
    }
}
