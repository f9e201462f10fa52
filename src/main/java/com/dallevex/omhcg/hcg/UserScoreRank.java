/*
 * Describes one entry on a score ranking: the ranked user's UserMini, rank position, score, level
 * and star, board type and a country code. writeTo serialises the fields under JCE tags 0 to 6,
 * and readFrom decodes the same tags. The nested user and the country code are left out of the
 * output when they are null. Primitive fields fall back to their current values when a tag is
 * missing on input. display prints every field by name, and equals compares all seven.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserScoreRank extends JceStruct implements Cloneable {

    /**
     * Template for the nested struct at tag 0; readFrom hands it to the stream to name the type to
     * decode.
     */
    static UserMini cacheUser = new UserMini();
    static int cacheRankType = 0;
    /**
     * 用户数据
     */
    public UserMini user = null;
    /**
     * 排名
     */
    public int rank = 0;
    /**
     * 积分
     */
    public long score = 0;
    /**
     * 等级
     */
    public int level = 0;
    /**
     * 星级
     */
    public int levelStar = 0;
    /**
     * 排行榜类型
     */
    public int rankType = 0;
    /**
     * 国家代码
     */
    public String countryCode = "";

    public UserScoreRank() {

    }

    /**
     * Assigns the arguments as given; a null user or countryCode is accepted and only makes
     * writeTo leave out tag 0 or tag 6.
     */
    public UserScoreRank(UserMini user, int rank, long score, int level,
                         int levelStar, int rankType, String countryCode) {
        this.user = user;
        this.rank = rank;
        this.score = score;
        this.level = level;
        this.levelStar = levelStar;
        this.rankType = rankType;
        this.countryCode = countryCode;
    }

    public UserMini getUser() {
        return user;
    }

    public void setUser(UserMini user) {
        this.user = user;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserScoreRank t = (UserScoreRank) o;
        return (JceUtil.equals(user, t.user) && JceUtil.equals(rank, t.rank)
                && JceUtil.equals(score, t.score) && JceUtil.equals(level, t.level)
                && JceUtil.equals(levelStar, t.levelStar)
                && JceUtil.equals(rankType, t.rankType) && JceUtil.equals((Object) countryCode,
                (Object) t.countryCode));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * For example, user null, rank 3, score 900 and countryCode "" emit tags 1 to 6, with an empty
     * string under tag 6; only null removes tag 6.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != user) {
            _os.write(user, 0);
        }
        _os.write(rank, 1);
        _os.write(score, 2);
        _os.write(level, 3);
        _os.write(levelStar, 4);
        _os.write(rankType, 5);
        if (null != countryCode) {
            _os.write(countryCode, 6);
        }
    }

    /**
     * user and countryCode take whatever the stream yields for tags 0 and 6. rank, score, level,
     * levelStar and rankType keep their current value when their tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        user = _is.read(cacheUser, 0, false);
        rank = _is.read(rank, 1, false);
        score = _is.read(score, 2, false);
        level = _is.read(level, 3, false);
        levelStar = _is.read(levelStar, 4, false);
        rankType = _is.read(rankType, 5, false);
        countryCode = _is.readString(6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(rank, "rank");
        _ds.display(score, "score");
        _ds.display(level, "level");
        _ds.display(levelStar, "levelStar");
        _ds.display(rankType, "rankType");
        _ds.display(countryCode, "countryCode");
    }

    /**
     * @brief 获取类名
     * @return 类名
     */
    public String className() {
        return "hcg.UserScoreRank";
    }

    /**
     * @brief 获取类全名
     * @return 类全名
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserScoreRank";
    }
}
