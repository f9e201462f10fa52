/*
 * Returns two win counters as a Jce struct, with rankWinCount at tag 0 and eliminateWinCount at
 * tag 1. Both are ints, so writeTo emits them every time, and readFrom reads them as optional with
 * the current value as the fallback. No static templates are declared, because neither field is a
 * struct or a list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取冠军回合数
 */
public final class GetChampionCountRsp extends JceStruct implements Cloneable {
    /**
     * 积分赛胜利的次数
     */
    public int rankWinCount = 0;

    /**
     * 淘汰赛胜利的次数
     */
    public int eliminateWinCount = 0;

    public GetChampionCountRsp() {
    }

    public GetChampionCountRsp(int rankWinCount, int eliminateWinCount) {
        this.rankWinCount = rankWinCount;
        this.eliminateWinCount = eliminateWinCount;
    }

    public int getRankWinCount() {
        return rankWinCount;
    }

    public void setRankWinCount(int rankWinCount) {
        this.rankWinCount = rankWinCount;
    }

    public int getEliminateWinCount() {
        return eliminateWinCount;
    }

    public void setEliminateWinCount(int eliminateWinCount) {
        this.eliminateWinCount = eliminateWinCount;
    }


    public boolean equals(java.lang.Object o) {
        if (o == null) {
            return false;
        }
        GetChampionCountRsp t = (GetChampionCountRsp) o;
        // Two responses are equal when both counts match.
        return (JceUtil.equals(this.rankWinCount, t.rankWinCount)
                && JceUtil.equals(this.eliminateWinCount, t.eliminateWinCount));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Both counts are written even when they are 0, so the peer receives tags 0 and 1 from every
     * instance.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.rankWinCount, 0);
        _os.write(this.eliminateWinCount, 1);
    }

    /**
     * A missing tag leaves the field at its previous value. For example, on a fresh instance an
     * encoding with only tag 0 set to 3 yields rankWinCount 3 and eliminateWinCount 0.
     */
    public void readFrom(JceInputStream _is) {
        this.rankWinCount = _is.read(this.rankWinCount, 0, false);
        this.eliminateWinCount = _is.read(this.eliminateWinCount, 1, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.rankWinCount, "rankWinCount");
        _ds.display(this.eliminateWinCount, "eliminateWinCount");
    }

    public String className() {
        return "hcg.GetChampionCountRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetChampionCountRsp";
    }

}
