/*
 * Carries one ranking entry made of a user id, a nickname, a sex code, a score, a rank and two
 * image strings, and encodes it with JCE under tags 0 to 6. writeTo emits the fields in
 * declaration order, and readFrom reads them back under matching tags. Null strings are left out
 * of the output. equals compares all seven fields, and display prints them as named text for
 * diagnostics.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 游戏排行榜用户信息
 */
public final class LiveRoomGamePlatformRankData extends JceStruct implements Cloneable {
    /**
     * score and rank are long while sex is int, and the stream keeps each field's integer width as
     * declared.
     */
    public long uid = 0L;
    public String nickName = "";
    public int sex = 0;
    /**
     * score and rank are separate stored values. Nothing in this class computes rank from score,
     * so each one must be set on its own.
     */
    public long score = 0L;
    public long rank = 0L;
    public String faceFrame = "";
    public String avatarUrl = "";

    public LiveRoomGamePlatformRankData() {
    }

    public LiveRoomGamePlatformRankData(long uid, String nickName, int sex, long score, long rank, String faceFrame, String avatarUrl) {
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
    public boolean equals(final Object o) {
        // A null argument returns false. Any other object is cast to this type and must match on
        // all seven fields under JceUtil.equals.
        if (o == null) {
            return false;
        }
        LiveRoomGamePlatformRankData t = (LiveRoomGamePlatformRankData) o;
        return (
                JceUtil.equals(this.uid, t.uid)
                        && JceUtil.equals((Object) this.nickName, (Object) t.nickName)
                        && JceUtil.equals(this.sex, t.sex)
                        && JceUtil.equals(this.score, t.score)
                        && JceUtil.equals(this.rank, t.rank)
                        && JceUtil.equals((Object) this.faceFrame, (Object) t.faceFrame)
                        && JceUtil.equals((Object) this.avatarUrl, (Object) t.avatarUrl)
        );
    }

    /**
     * Every call prints the stack trace of a self-thrown, caught exception and then returns 0, so
     * all instances hash alike.
     */
    @Override
    public int hashCode() {
        //simple JavaBean factory cannot use as key
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // result is null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags go 0 to 6 in field order. nickName (1), faceFrame (5) and avatarUrl (6) are written
        // only when non-null, and uid, sex, score and rank are always written.
        _os.write(this.uid, 0);
        if (null != this.nickName) {
            _os.write(this.nickName, 1);
        }
        _os.write(this.sex, 2);
        _os.write(this.score, 3);
        _os.write(this.rank, 4);
        if (null != this.faceFrame) {
            _os.write(this.faceFrame, 5);
        }
        if (null != this.avatarUrl) {
            _os.write(this.avatarUrl, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read is optional, so a missing tag causes no error. String tags go through
        // readString, while the numeric reads pass the current value as the type sample.
        this.uid = _is.read(this.uid, 0, false);
        this.nickName = _is.readString(1, false);
        this.sex = _is.read(this.sex, 2, false);
        this.score = _is.read(this.score, 3, false);
        this.rank = _is.read(this.rank, 4, false);
        this.faceFrame = _is.readString(5, false);
        this.avatarUrl = _is.readString(6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is appended with its label at indentation level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.sex, "sex");
        _ds.display(this.score, "score");
        _ds.display(this.rank, "rank");
        _ds.display(this.faceFrame, "faceFrame");
        _ds.display(this.avatarUrl, "avatarUrl");
    }

    /**
     * These return fixed strings, a short dotted name and the full package-qualified name of this
     * class.
     */
    public String className() {
        return "hcg.LiveRoomGamePlatformRankData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomGamePlatformRankData";
    }
}
