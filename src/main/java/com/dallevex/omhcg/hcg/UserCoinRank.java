/*
 * Carries one ranking row for a user, with position, amount, level, identity and display strings,
 * as a JCE struct. writeTo and readFrom map the eleven fields to tags 0 through 10 in declaration
 * order, and equals and display walk the same list. Four String fields are optional on the wire:
 * writeTo skips each one when it is null, and readFrom reads them without a default.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户财富排行信息
 */
public final class UserCoinRank extends JceStruct implements Cloneable {

    public int rank = 0;

    public long amount = 0;

    public int level = 0;

    public int levelStar = 0;

    public int rankType = 0;

    /**
     * Wire tag 5; countryCode, nickName, avatarUrl and skin start as "" and are the only fields
     * writeTo can leave out, which it does when they are null.
     */
    public String countryCode = "";

    public long uid = 0;

    public String nickName = "";

    public String avatarUrl = "";

    public int sex = 0;

    public String skin = "";

    public UserCoinRank() {
    }

    /**
     * Stores each argument unchecked; null strings passed here are kept and then omitted by
     * writeTo.
     */
    public UserCoinRank(int rank, long amount, int level, int levelStar, int rankType, String countryCode, long uid,
                        String nickName, String avatarUrl, int sex, String skin) {
        this.rank = rank;
        this.amount = amount;
        this.level = level;
        this.levelStar = levelStar;
        this.rankType = rankType;
        this.countryCode = countryCode;
        this.uid = uid;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.sex = sex;
        this.skin = skin;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelStar() {
        return levelStar;
    }

    public void setLevelStar(int levelStar) {
        this.levelStar = levelStar;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    /**
     * Compares all eleven members field by field through JceUtil.equals, with the four strings
     * passed as Object; a null argument returns false before the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserCoinRank t = (UserCoinRank) o;
        return (JceUtil.equals(rank, t.rank) && JceUtil.equals(amount, t.amount) && JceUtil
                .equals(level, t.level) && JceUtil.equals(levelStar, t.levelStar) && JceUtil.equals(
                rankType, t.rankType) && JceUtil.equals((Object) countryCode, (Object) t.countryCode) && JceUtil.equals(
                uid, t.uid) && JceUtil.equals((Object) nickName, (Object) t.nickName) && JceUtil.equals((Object) avatarUrl,
                (Object) t.avatarUrl) && JceUtil.equals(sex, t.sex) && JceUtil
                .equals((Object) skin, (Object) t.skin));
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
     * Object.clone copies the numbers and shares the four String references, which cannot change
     * since String is immutable; the catch is not reached because the class implements Cloneable.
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
     * Writes tags 0 to 10 in order; numbers go out even when zero, while a null countryCode,
     * nickName, avatarUrl or skin leaves its tag out, e.g. null nickName and skin yield tags 0 to
     * 6, 8 and 9.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(rank, 0);
        _os.write(amount, 1);
        _os.write(level, 2);
        _os.write(levelStar, 3);
        _os.write(rankType, 4);
        if (null != countryCode) {
            _os.write(countryCode, 5);
        }
        _os.write(uid, 6);
        if (null != nickName) {
            _os.write(nickName, 7);
        }
        if (null != avatarUrl) {
            _os.write(avatarUrl, 8);
        }
        _os.write(sex, 9);
        if (null != skin) {
            _os.write(skin, 10);
        }
    }

    static int cache_rankType;

    /**
     * Each read is optional; numeric reads take the current field as default, so a missing tag
     * keeps it, e.g. a stream lacking tag 1 leaves amount as it was.
     */
    public void readFrom(JceInputStream _is) {
        this.rank = _is.read(this.rank, 0, false);
        this.amount = _is.read(this.amount, 1, false);
        this.level = _is.read(this.level, 2, false);
        this.levelStar = _is.read(this.levelStar, 3, false);
        this.rankType = _is.read(this.rankType, 4, false);
        // String reads get no default, so a missing tag sets the field to readString's result
        // rather than keeping the "" initializer.
        this.countryCode = _is.readString(5, false);
        this.uid = _is.read(this.uid, 6, false);
        this.nickName = _is.readString(7, false);
        this.avatarUrl = _is.readString(8, false);
        this.sex = _is.read(this.sex, 9, false);
        this.skin = _is.readString(10, false);
    }

    /**
     * Appends every field with its name through JceDisplayer at the given indent level, in
     * wire-tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(rank, "rank");
        _ds.display(amount, "amount");
        _ds.display(level, "level");
        _ds.display(levelStar, "levelStar");
        _ds.display(rankType, "rankType");
        _ds.display(countryCode, "countryCode");
        _ds.display(uid, "uid");
        _ds.display(nickName, "nickName");
        _ds.display(avatarUrl, "avatarUrl");
        _ds.display(sex, "sex");
        _ds.display(skin, "skin");
    }

    /**
     * Both names are fixed strings, so moving or renaming the class means editing this and
     * fullClassName by hand.
     */
    public String className() {
        return "hcg.UserCoinRank";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserCoinRank";
    }
}
