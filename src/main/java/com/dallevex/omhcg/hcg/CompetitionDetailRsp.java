/*
 * A response carrying a competition's details under tags 0 to 4: a CompetitionInfo, a list of
 * RankData rankings, an opponent image string, a system time value and an award base score.
 * readFrom hands static prototypes for the nested struct and the list to the stream so it knows
 * which types to build. writeTo omits the three reference fields when they are null. display and
 * equals cover the same five fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CompetitionDetailRsp extends JceStruct implements Cloneable
{
    static CompetitionInfo cache_competitionInfo = new CompetitionInfo();
    /**
     * Holds a single RankData, added by the static block, which serves as the element-type sample
     * for the list read in readFrom.
     */
    static ArrayList<RankData> cache_rankList = new ArrayList<>();
    /// <summary>
    /// 赛事Info
    /// </summary>
    public CompetitionInfo competitionInfo = null;

    /// <summary>
    /// 排行榜
    /// </summary>
    public ArrayList<RankData> rankList = null;

    /// <summary>
    /// 对手形象
    /// </summary>
    public String opponentImage = "";

    /// <summary>
    /// 系统时间
    /// </summary>
    public long sysTime = 0L;

    //积分基准
    public long awardBaseScore = 0L;

    /**
     * Runs once when the class loads, so cache_rankList already holds its sample element before
     * any readFrom uses it.
     */
    static
    {
        RankData tempRankData = new RankData();
        cache_rankList.add(tempRankData);
    }

    public CompetitionDetailRsp()
    {
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it appear in this
     * response and in what writeTo sends.
     */
    public CompetitionDetailRsp(CompetitionInfo competitionInfo, ArrayList<RankData> rankList, String opponentImage, long sysTime, long awardBaseScore)
    {
        this.competitionInfo = competitionInfo;
        this.rankList = rankList;
        this.opponentImage = opponentImage;
        this.sysTime = sysTime;
        this.awardBaseScore = awardBaseScore;
    }


    public CompetitionInfo getCompetitionInfo()
    {
        return competitionInfo;
    }

    public void setCompetitionInfo(CompetitionInfo competitionInfo)
    {
        this.competitionInfo = competitionInfo;
    }

    public ArrayList<RankData> getRankList()
    {
        return rankList;
    }

    public void setRankList(ArrayList<RankData> rankList)
    {
        this.rankList = rankList;
    }

    public String getOpponentImage()
    {
        return opponentImage;
    }

    public void setOpponentImage(String opponentImage)
    {
        this.opponentImage = opponentImage;
    }

    public long getSysTime()
    {
        return sysTime;
    }

    public void setSysTime(long sysTime)
    {
        this.sysTime = sysTime;
    }

    public long getAwardBaseScore()
    {
        return awardBaseScore;
    }

    public void setAwardBaseScore(long awardBaseScore)
    {
        this.awardBaseScore = awardBaseScore;
    }

    @Override
    public boolean equals(Object o)
    {
        if (null == o) return false;
        CompetitionDetailRsp other = (CompetitionDetailRsp)o;
        return (
              JceUtil.equals(competitionInfo, other.competitionInfo)
            &&JceUtil.equals((Object) rankList, (Object) other.rankList)
            &&JceUtil.equals((Object) opponentImage, (Object) other.opponentImage)
            &&JceUtil.equals(sysTime, other.sysTime)
            &&JceUtil.equals(awardBaseScore, other.awardBaseScore)
        );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {

        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != competitionInfo)
        {
            _os.write(competitionInfo, 0);
        }
        // A null rankList leaves tag 1 out entirely. An empty list is different: it passes the
        // null check and is still written.
        if (null != rankList)
        {
            _os.write(rankList, 1);
        }
        if (null != opponentImage)
        {
            _os.write(opponentImage, 2);
        }
        _os.write(sysTime, 3);
        _os.write(awardBaseScore, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        this.competitionInfo = _is.read(cache_competitionInfo, 0, false);
        // This is an unchecked cast of the stream's Object result, which is shaped by the RankData
        // sample in cache_rankList.
        this.rankList = (ArrayList<RankData>) _is.read((Object) cache_rankList, 1, false);
        this.opponentImage = _is.readString(2, false);
        // sysTime and awardBaseScore keep their current values when tags 3 and 4 are absent.
        this.sysTime = _is.read(sysTime, 3, false);
        this.awardBaseScore = _is.read(awardBaseScore, 4, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(competitionInfo, "competitionInfo");
        _ds.display(rankList, "rankList");
        _ds.display(opponentImage, "opponentImage");
        _ds.display(sysTime, "sysTime");
        _ds.display(awardBaseScore, "awardBaseScore");
    }

    public String className()
    {
        return "hcg.CompetitionDetailRsp";
    }

    /**
     * Returns the package-qualified counterpart of className.
     */
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.CompetitionDetailRsp";
    }
}
