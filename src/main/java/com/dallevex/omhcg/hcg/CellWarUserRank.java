/*
 * Describes one leaderboard row: a rank, a level, a finish time and a nested UserMini. writeTo
 * always emits the three ints and emits the UserMini under tag 3 only when it is set. readFrom
 * reads tags 0 to 3, using the static cache_userInfo as the template for the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 细胞战排行数据
 */
public final class CellWarUserRank extends JceStruct implements Cloneable {

    /**
     * Shared template passed to readFrom for tag 3; it does not hold any row's data.
     */
    static UserMini cache_userInfo;
    public int rank = 0;
    public int level = 0;
    public int finishTime = 0;
    public UserMini userInfo = null;

    public CellWarUserRank() {
    }

    public CellWarUserRank(int rank, int level, int finishTime, UserMini userInfo) {
        this.rank = rank;
        this.level = level;
        this.finishTime = finishTime;
        this.userInfo = userInfo;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(int finishTime) {
        this.finishTime = finishTime;
    }

    public UserMini getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserMini userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        // Equal only when rank, level, finishTime and userInfo all match through JceUtil.equals; a
        // null argument is unequal.
        CellWarUserRank other = (CellWarUserRank) obj;
        return (JceUtil.equals(this.rank, other.rank)) && (JceUtil.equals(this.level, other.level)) && (JceUtil.equals(this.finishTime, other.finishTime)) && (JceUtil.equals(this.userInfo, other.userInfo));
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
            // The shallow copy shares the same UserMini object with the original, so changes to it
            // show in both.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.rank, 0);
        _os.write(this.level, 1);
        _os.write(this.finishTime, 2);
        // A null userInfo is left out, so tag 3 may be absent from the stream.
        if (null != this.userInfo) {
            _os.write(this.userInfo, 3);
        }
    }

    static {
        cache_userInfo = new UserMini();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Int reads fall back to the current value when a tag is missing, so a fresh object keeps
        // 0 for rank, level and finishTime.
        this.rank = _is.read(this.rank, 0, false);
        this.level = _is.read(this.level, 1, false);
        this.finishTime = _is.read(this.finishTime, 2, false);
        this.userInfo = _is.read(cache_userInfo, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.rank, "rank");
        _ds.display(this.level, "level");
        _ds.display(this.finishTime, "finishTime");
        _ds.display(this.userInfo, "userInfo");
    }

    public String className() {
        return "hcg.CellWarUserRank";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CellWarUserRank";
    }
}
