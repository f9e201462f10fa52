/*
 * Describes one player as a flat JCE struct of sixteen fields tagged 0 to 15 in declaration order:
 * the user ids, profile strings, an AI flag with its type, rank values, a sub-team id and grade
 * display strings. writeTo and readFrom must use the same tag for each field, and equals and
 * display walk the fields in that same order. Numeric and boolean fields are always written.
 * String fields default to "" and are written only when non-null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PlayerInfo extends JceStruct implements Cloneable {

    /**
     * 基础信息
     */
    public long uid = 0;
    public String nickName = "";
    public String avatarUrl = "";
    public int sex = 0;
    public String wsConnStr = "";

    /**
     * 是否是ai
     */
    public boolean ai = false;

    /**
     * 段位分
     */
    public int rankScore = 0;

    /**
     * 段位
     */
    public int rankLevel = 0;

    /**
     * 段位星级
     */
    public int rankStar = 0;

    /**
     * 子组id
     */
    public String subTeamId = "";

    /**
     * 当月排行榜积分
     */
    public int monthRankScore = 0;

    /**
     * ai类型
     */
    public int aiType = 0;

    /**
     * 等级对应的名称
     */
    public String gradeName = "";

    /**
     * 等级对应的图标
     */
    public String gradeIcon = "";

    /**
     * 用户头像框
     */
    public String faceFrame = "";

    /**
     * udb id
     */
    public long udbId = 0;

    public PlayerInfo() {
    }

    /**
     * Arguments follow tag order, from uid at tag 0 through udbId at tag 15. Strings are stored as
     * given, and a null string is left out when the struct is written.
     */
    public PlayerInfo(long uid, String nickName, String avatarUrl, int sex, String wsConnStr, boolean ai, int rankScore, int rankLevel, int rankStar, String subTeamId, int monthRankScore, int aiType, String gradeName, String gradeIcon, String faceFrame, long udbId) {
        this.uid = uid;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.sex = sex;
        this.wsConnStr = wsConnStr;
        this.ai = ai;
        this.rankScore = rankScore;
        this.rankLevel = rankLevel;
        this.rankStar = rankStar;
        this.subTeamId = subTeamId;
        this.monthRankScore = monthRankScore;
        this.aiType = aiType;
        this.gradeName = gradeName;
        this.gradeIcon = gradeIcon;
        this.faceFrame = faceFrame;
        this.udbId = udbId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getWsConnStr() {
        return this.wsConnStr;
    }

    public void setWsConnStr(String wsConnStr) {
        this.wsConnStr = wsConnStr;
    }

    public boolean getAi() {
        return this.ai;
    }

    public void setAi(boolean ai) {
        this.ai = ai;
    }

    public int getRankScore() {
        return this.rankScore;
    }

    public void setRankScore(int rankScore) {
        this.rankScore = rankScore;
    }

    public int getRankLevel() {
        return this.rankLevel;
    }

    public void setRankLevel(int rankLevel) {
        this.rankLevel = rankLevel;
    }

    public int getRankStar() {
        return this.rankStar;
    }

    public void setRankStar(int rankStar) {
        this.rankStar = rankStar;
    }

    public String getSubTeamId() {
        return this.subTeamId;
    }

    public void setSubTeamId(String subTeamId) {
        this.subTeamId = subTeamId;
    }

    public int getMonthRankScore() {
        return this.monthRankScore;
    }

    public void setMonthRankScore(int monthRankScore) {
        this.monthRankScore = monthRankScore;
    }

    public int getAiType() {
        return this.aiType;
    }

    public void setAiType(int aiType) {
        this.aiType = aiType;
    }

    public String getGradeName() {
        return this.gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGradeIcon() {
        return this.gradeIcon;
    }

    public void setGradeIcon(String gradeIcon) {
        this.gradeIcon = gradeIcon;
    }

    public String getFaceFrame() {
        return this.faceFrame;
    }

    public void setFaceFrame(String faceFrame) {
        this.faceFrame = faceFrame;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    /**
     * Every one of the sixteen fields must match, with strings compared as objects through
     * JceUtil.equals, so a player differing only in faceFrame is not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        PlayerInfo other = (PlayerInfo) obj;
        return
                JceUtil.equals(this.uid, other.uid)
                        && JceUtil.equals((Object) this.nickName, (Object) other.nickName)
                        && JceUtil.equals((Object) this.avatarUrl, (Object) other.avatarUrl)
                        && JceUtil.equals(this.sex, other.sex)
                        && JceUtil.equals((Object) this.wsConnStr, (Object) other.wsConnStr)
                        && JceUtil.equals(this.ai, other.ai)
                        && JceUtil.equals(this.rankScore, other.rankScore)
                        && JceUtil.equals(this.rankLevel, other.rankLevel)
                        && JceUtil.equals(this.rankStar, other.rankStar)
                        && JceUtil.equals((Object) this.subTeamId, (Object) other.subTeamId)
                        && JceUtil.equals(this.monthRankScore, other.monthRankScore)
                        && JceUtil.equals(this.aiType, other.aiType)
                        && JceUtil.equals((Object) this.gradeName, (Object) other.gradeName)
                        && JceUtil.equals((Object) this.gradeIcon, (Object) other.gradeIcon)
                        && JceUtil.equals((Object) this.faceFrame, (Object) other.faceFrame)
                        && JceUtil.equals(this.udbId, other.udbId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Every field is a primitive or an immutable String, so the shallow copy from Object.clone can
     * be changed through its setters without affecting this instance.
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
     * Primitives go out unconditionally, so a zero rankScore is still written at tag 6. A string
     * is skipped when null: for uid 42 and a null nickName, tag 0 carries 42, tag 1 is omitted,
     * and avatarUrl follows at tag 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        if (null != this.nickName) {
            _os.write(this.nickName, 1);
        }
        if (null != this.avatarUrl) {
            _os.write(this.avatarUrl, 2);
        }
        _os.write(this.sex, 3);
        if (null != this.wsConnStr) {
            _os.write(this.wsConnStr, 4);
        }
        _os.write(this.ai, 5);
        _os.write(this.rankScore, 6);
        _os.write(this.rankLevel, 7);
        _os.write(this.rankStar, 8);
        if (null != this.subTeamId) {
            _os.write(this.subTeamId, 9);
        }
        _os.write(this.monthRankScore, 10);
        _os.write(this.aiType, 11);
        if (null != this.gradeName) {
            _os.write(this.gradeName, 12);
        }
        if (null != this.gradeIcon) {
            _os.write(this.gradeIcon, 13);
        }
        if (null != this.faceFrame) {
            _os.write(this.faceFrame, 14);
        }
        _os.write(this.udbId, 15);
    }

    /**
     * Every tag is read as optional. Numeric and boolean reads receive the field's current value
     * as their fallback, while readString gets none, so each string field is overwritten with
     * whatever readString returns for its tag.
     */
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.nickName = _is.readString(1, false);
        this.avatarUrl = _is.readString(2, false);
        this.sex = _is.read(this.sex, 3, false);
        this.wsConnStr = _is.readString(4, false);
        this.ai = _is.read(this.ai, 5, false);
        this.rankScore = _is.read(this.rankScore, 6, false);
        this.rankLevel = _is.read(this.rankLevel, 7, false);
        this.rankStar = _is.read(this.rankStar, 8, false);
        this.subTeamId = _is.readString(9, false);
        this.monthRankScore = _is.read(this.monthRankScore, 10, false);
        this.aiType = _is.read(this.aiType, 11, false);
        this.gradeName = _is.readString(12, false);
        this.gradeIcon = _is.readString(13, false);
        this.faceFrame = _is.readString(14, false);
        this.udbId = _is.read(this.udbId, 15, false);
    }

    /**
     * Fields are appended under their own names, in tag order, at the indent given by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avatarUrl, "avatarUrl");
        _ds.display(this.sex, "sex");
        _ds.display(this.wsConnStr, "wsConnStr");
        _ds.display(this.ai, "ai");
        _ds.display(this.rankScore, "rankScore");
        _ds.display(this.rankLevel, "rankLevel");
        _ds.display(this.rankStar, "rankStar");
        _ds.display(this.subTeamId, "subTeamId");
        _ds.display(this.monthRankScore, "monthRankScore");
        _ds.display(this.aiType, "aiType");
        _ds.display(this.gradeName, "gradeName");
        _ds.display(this.gradeIcon, "gradeIcon");
        _ds.display(this.faceFrame, "faceFrame");
        _ds.display(this.udbId, "udbId");
    }

    /**
     * Returns the module-qualified struct name, while fullClassName gives the Java package path.
     */
    public String className() {
        return "hcg.PlayerInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PlayerInfo";
    }
}
