/*
 * Holds one user's score figures: total score, level and star, and the daily, weekly and monthly
 * board scores, keyed by uid. All seven fields are primitives, so writeTo always emits every tag
 * from 0 to 6 in order, and readFrom reads the same tags back. equals compares each field through
 * JceUtil, and display lists them by name. Changing a tag number in one method but not in the
 * other, or not in the peer, moves values into the wrong fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户积分
 */
public final class UserScore extends JceStruct implements Cloneable {

    /**
     * 用户ID
     */
    public long uid = 0;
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
     * 日榜积分
     */
    public long dailyScore = 0;
    /**
     * 周榜积分
     */
    public long weekScore = 0;
    /**
     * 月榜积分
     */
    public long monthScore = 0;

    public UserScore() {

    }

    /**
     * Parameters come in tag order, matching the order used by writeTo and readFrom.
     */
    public UserScore(long uid, long score, int level, int levelStar,
                     long dailyScore, long weekScore, long monthScore) {
        this.uid = uid;
        this.score = score;
        this.level = level;
        this.levelStar = levelStar;
        this.dailyScore = dailyScore;
        this.weekScore = weekScore;
        this.monthScore = monthScore;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public long getDailyScore() {
        return dailyScore;
    }

    public void setDailyScore(long dailyScore) {
        this.dailyScore = dailyScore;
    }

    public long getWeekScore() {
        return weekScore;
    }

    public void setWeekScore(long weekScore) {
        this.weekScore = weekScore;
    }

    public long getMonthScore() {
        return monthScore;
    }

    public void setMonthScore(long monthScore) {
        this.monthScore = monthScore;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserScore t = (UserScore) o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals(score, t.score)
                && JceUtil.equals(level, t.level) && JceUtil.equals(levelStar,
                t.levelStar)
                && JceUtil.equals(dailyScore, t.dailyScore) && JceUtil.equals(weekScore,
                t.weekScore) && JceUtil.equals(monthScore, t.monthScore));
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
     * No field can be absent from the output. For example, uid 5 and score 1200 with the rest left
     * at 0 still produce all seven tags, zeros included.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        _os.write(score, 1);
        _os.write(level, 2);
        _os.write(levelStar, 3);
        _os.write(dailyScore, 4);
        _os.write(weekScore, 5);
        _os.write(monthScore, 6);
    }

    /**
     * Each read passes the field's current value as the fallback, with required false. A stream
     * that stops after tag 3 therefore leaves dailyScore, weekScore and monthScore unchanged.
     */
    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        score = _is.read(score, 1, false);
        // level and levelStar are ints while the score fields are longs; the read overload is
        // chosen by the type of the fallback argument.
        level = _is.read(level, 2, false);
        levelStar = _is.read(levelStar, 3, false);
        dailyScore = _is.read(dailyScore, 4, false);
        weekScore = _is.read(weekScore, 5, false);
        monthScore = _is.read(monthScore, 6, false);
    }

    /**
     * Field order matches tag order, so the text lists fields as they sit on the wire.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(score, "score");
        _ds.display(level, "level");
        _ds.display(levelStar, "levelStar");
        _ds.display(dailyScore, "dailyScore");
        _ds.display(weekScore, "weekScore");
        _ds.display(monthScore, "monthScore");
    }

    /**
     * @brief 获取类名
     * @return 类名
     */
    public String className() {
        return "hcg.UserScore";
    }

    /**
     * @brief 获取类全名
     * @return 类全名
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserScore";
    }
}
