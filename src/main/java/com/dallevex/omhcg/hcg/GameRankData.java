/*
 * Holds one leaderboard entry (user id, name, sex, score, rank and two image strings) and converts
 * it to and from the tagged JCE binary form. writeTo puts each field under a fixed tag from 0 to
 * 6, and readFrom reads the same tags back in the same order, so the two methods must stay in step
 * with each other and with any peer that decodes the bytes. Null string fields are left out when
 * writing, and every tag is read as optional. GameRankListRsp uses this type both for list items
 * and for the caller's own entry.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 游戏排行榜数据
 */
public final class GameRankData extends JceStruct implements Cloneable {
    // uid
    public long uid = 0L;
    // 昵称
    public String nickName = "";
    // 性别
    public int sex = 0;
    // 分数
    public long score = 0L;
    // 排名
    public long rank = 0L;
    // 用户头像挂件
    public String faceFrame = "";
    // 用户头像
    public String avatarUrl = "";

    public GameRankData() {
    }

    /**
     * Stores the arguments as given, with no checks; a null string here leaves its tag out of the
     * next writeTo.
     */
    public GameRankData(long uid, String nickName, int sex, long score, long rank, String faceFrame, String avatarUrl) {
        this.uid = uid;
        this.nickName = nickName;
        this.sex = sex;
        this.score = score;
        this.rank = rank;
        this.faceFrame = faceFrame;
        this.avatarUrl = avatarUrl;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public String getFaceFrame() {
        return faceFrame;
    }

    public void setFaceFrame(String faceFrame) {
        this.faceFrame = faceFrame;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // All seven fields must match; the strings are compared through JceUtil as objects.
        GameRankData other = (GameRankData) obj;
        return (JceUtil.equals(uid, other.uid) && JceUtil.equals((Object) nickName, (Object) other.nickName) && JceUtil.equals(sex, other.sex) && JceUtil.equals(score, other.score) && JceUtil.equals(rank, other.rank) && JceUtil.equals((Object) faceFrame, (Object) other.faceFrame) && JceUtil.equals((Object) avatarUrl, (Object) other.avatarUrl));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the method returns null instead
            // of throwing.
            o = super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 6 follow field order; primitives are always written, while each string is
        // written only when non-null.
        _os.write(uid, 0);
        if (null != nickName) {
            _os.write(nickName, 1);
        }
        _os.write(sex, 2);
        _os.write(score, 3);
        _os.write(rank, 4);
        if (null != faceFrame) {
            _os.write(faceFrame, 5);
        }
        if (null != avatarUrl) {
            _os.write(avatarUrl, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes its current value, so an absent optional tag keeps that
        // value, for example 0 on a fresh instance.
        this.uid = _is.read(this.uid, 0, false);
        // readString is not given the current value, so an absent string tag cannot fall back to
        // it the way primitives do.
        this.nickName = _is.readString(1, false);
        this.sex = _is.read(this.sex, 2, false);
        this.score = _is.read(this.score, 3, false);
        this.rank = _is.read(this.rank, 4, false);
        this.faceFrame = _is.readString(5, false);
        this.avatarUrl = _is.readString(6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its label to _os at indent _level, in tag order.
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.uid, "uid");
        jd.display(this.nickName, "nickName");
        jd.display(this.sex, "sex");
        jd.display(this.score, "score");
        jd.display(this.rank, "rank");
        jd.display(this.faceFrame, "faceFrame");
        jd.display(this.avatarUrl, "avatarUrl");
    }

    public String fullClassName() {
        // Fixed string, so it does not follow a rename or package move of the class.
        return "com.dallevex.omhcg.hcg.GameRankData";
    }

    public String className() {
        return "hcg.GameRankData";
    }
}
