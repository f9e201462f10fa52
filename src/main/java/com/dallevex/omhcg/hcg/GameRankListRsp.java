/*
 * Carries one page of leaderboard results plus the caller's own entry, and echoes the competition
 * id and ranking type, in tagged JCE fields 0 to 3. The list and the caller's entry are written
 * only when non-null; the two ints are always written. Decoding relies on static template objects:
 * a one-element list whose sample GameRankData gives the reader the element type, and a sample
 * GameRankData for tag 1. Class loading runs the static initializer, which fills the template
 * list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameRankListRsp extends JceStruct implements Cloneable {
    // 排行榜数据
    public ArrayList<GameRankData> rankList = null;
    // 我的排名和数据
    public GameRankData myRankData = null;
    // 竞技id
    public int gameCompetitionId = 0;
    // 排行类型 详见 GameRankType
    public int type = 0;

    public GameRankListRsp() {
    }

    /**
     * Keeps the given list itself, not a copy, so the caller's later changes to it show here.
     */
    public GameRankListRsp(ArrayList<GameRankData> rankList, GameRankData myRankData, int gameCompetitionId, int type) {
        this.rankList = rankList;
        this.myRankData = myRankData;
        this.gameCompetitionId = gameCompetitionId;
        this.type = type;
    }

    public ArrayList<GameRankData> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<GameRankData> rankList) {
        this.rankList = rankList;
    }

    public GameRankData getMyRankData() {
        return myRankData;
    }

    public void setMyRankData(GameRankData myRankData) {
        this.myRankData = myRankData;
    }

    public int getGameCompetitionId() {
        return gameCompetitionId;
    }

    public void setGameCompetitionId(int gameCompetitionId) {
        this.gameCompetitionId = gameCompetitionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GameRankListRsp other = (GameRankListRsp) obj;
        return (JceUtil.equals((Object) rankList, (Object) other.rankList) && JceUtil.equals(myRankData, other.myRankData) && JceUtil.equals(gameCompetitionId, other.gameCompetitionId) && JceUtil.equals(type, other.type));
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
            o = super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != rankList) {
            _os.write(rankList, 0);
        }
        if (null != myRankData) {
            _os.write(myRankData, 1);
        }
        _os.write(gameCompetitionId, 2);
        _os.write(type, 3);
    }

    /**
     * Decoding template for tag 0; it holds one sample element, added in the static block below.
     */
    static ArrayList<GameRankData> cache_rankList = new ArrayList<>();
    /**
     * Template for tag 1, shared by all instances of this class.
     */
    static GameRankData cache_myRankData = new GameRankData();
    static int cache_type = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as a list of GameRankData, using cache_rankList as the template; the cast
        // from Object is unchecked.
        this.rankList = (ArrayList<GameRankData>) _is.read((Object) cache_rankList, 0, false);
        this.myRankData = _is.read(cache_myRankData, 1, false);
        this.gameCompetitionId = _is.read(this.gameCompetitionId, 2, false);
        this.type = _is.read(this.type, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.rankList, "rankList");
        jd.display(this.myRankData, "myRankData");
        jd.display(this.gameCompetitionId, "gameCompetitionId");
        jd.display(this.type, "type");
    }

    static {
        // Gives the template list its one sample element, from which the reader takes the element
        // type.
        cache_rankList.add(new GameRankData());
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameRankListRsp";
    }

    public String className() {
        return "hcg.GameRankListRsp";
    }
}
