/*
 * Returns a list of rank entries plus a week number, with rankList at tag 0 (skipped when null)
 * and week at tag 1 (written every time). readFrom reads both tags as optional, using a static
 * one-entry list as the element template, and display prints both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetChampionRankListByUserIdRsp extends JceStruct implements Cloneable {
    public ArrayList<GameRankData> rankList = null;
    /**
     * 当前是第几周
     */
    public int week = 0;

    public GetChampionRankListByUserIdRsp() {
    }

    public GetChampionRankListByUserIdRsp(ArrayList<GameRankData> rankList, int week) {
        this.rankList = rankList;
        this.week = week;
    }

    public ArrayList<GameRankData> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<GameRankData> rankList) {
        this.rankList = rankList;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }


    public boolean equals(java.lang.Object o) {
        if (o == null) {
            return false;
        }
        GetChampionRankListByUserIdRsp t = (GetChampionRankListByUserIdRsp) o;
        // Equality needs both the whole rank list and the week number to match.
        return (JceUtil.equals(this.rankList, t.rankList)
                && JceUtil.equals(this.week, t.week));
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
     * Fields are written in tag order, the list first and then the week.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.rankList) {
            _os.write((java.util.Collection) this.rankList, 0);
        }
        _os.write(this.week, 1);
    }

    /**
     * This template is shared by every instance; the blank entry added below serves only as the
     * element template for reading tag 0.
     */
    static ArrayList<GameRankData> cache_rankList = new ArrayList<GameRankData>();

    static {
        GameRankData rankData = new GameRankData();
        cache_rankList.add(rankData);
    }

    public void readFrom(JceInputStream _is) {
        this.rankList = (ArrayList<GameRankData>) _is.read((Object) cache_rankList, 0, false);
        // week falls back to its current value when tag 1 is missing.
        this.week = _is.read(this.week, 1, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((java.util.Collection) this.rankList, "rankList");
        _ds.display(this.week, "week");
    }

    public String className() {
        return "hcg.GetChampionRankListByUserIdRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetChampionRankListByUserIdRsp";
    }

}
