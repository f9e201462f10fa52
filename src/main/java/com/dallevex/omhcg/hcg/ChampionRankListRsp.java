/*
 * Returns a champion ranking as a list of GameRankData rows under tag 0. readFrom decodes the list
 * using the static one-element cache_rankList as a template. writeTo skips the tag when the list
 * is null, and display prints the list under its name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 冠军排名列表
 */
public final class ChampionRankListRsp extends JceStruct implements Cloneable {

    static ArrayList<GameRankData> cache_rankList;
    public ArrayList<GameRankData> rankList = null;

    public ChampionRankListRsp() {
    }

    public ChampionRankListRsp(ArrayList<GameRankData> rankList) {
        this.rankList = rankList;
    }

    public ArrayList<GameRankData> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<GameRankData> rankList) {
        this.rankList = rankList;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        ChampionRankListRsp other = (ChampionRankListRsp) obj;
        // After the null check, the two lists are compared through JceUtil.equals.
        return JceUtil.equals((Object) this.rankList, (Object) other.rankList);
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
            // The shallow copy shares the same list object, so adding rows through one copy shows
            // in the other.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.rankList) {
            _os.write(this.rankList, 0);
        }
    }

    static {
        // The single default GameRankData only tells the reader the element type of the list; it
        // is never part of a response.
        cache_rankList = new ArrayList<GameRankData>();
        GameRankData data = new GameRankData();
        cache_rankList.add(data);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.rankList = (ArrayList<GameRankData>) _is.read((Object) cache_rankList, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.rankList, "rankList");
    }

    public String className() {
        return "hcg.ChampionRankListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ChampionRankListRsp";
    }
}
