/*
 * Bundles a user id, a rank type, a rank and a score into a JCE struct, at tags 0 to 3, with only
 * primitive fields. Because none of them can be null, writeTo writes all four tags on every call.
 * readFrom reads them back in the same order and keeps each field's current value for a missing
 * tag. equals compares the four values through JceUtil, and display prints them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 排行榜清理数据
 */
public final class RankClearData extends JceStruct implements Cloneable {

    /**
     * 用户ID
     */
    public long uid = 0L;

    /**
     * 排行榜类型
     */
    public int rankType = 0;

    /**
     * 排名
     */
    public long rank = 0L;

    /**
     * 分数
     */
    public long score = 0L;

    public RankClearData() {
    }

    /**
     * Sets all four fields directly, with no range checks on rank or score.
     */
    public RankClearData(long uid, int rankType, long rank, long score) {
        this.uid = uid;
        this.rankType = rankType;
        this.rank = rank;
        this.score = score;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RankClearData t = (RankClearData) o;
        return (JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.rankType, t.rankType)
                && JceUtil.equals(this.rank, t.rank)
                && JceUtil.equals(this.score, t.score));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // These tag numbers must match readFrom and every peer. rankType is an int at tag 1, while
        // the other three fields are longs.
        _os.write(uid, 0);
        _os.write(rankType, 1);
        _os.write(rank, 2);
        _os.write(score, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // For a message holding only tags 0 and 3, uid and score are decoded while rankType and
        // rank keep 0 from a fresh object.
        uid = _is.read(uid, 0, false);
        rankType = _is.read(rankType, 1, false);
        rank = _is.read(rank, 2, false);
        score = _is.read(score, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(rankType, "rankType");
        _ds.display(rank, "rank");
        _ds.display(score, "score");
    }

    public String className() {
        return "hcg.RankClearData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RankClearData";
    }
}
