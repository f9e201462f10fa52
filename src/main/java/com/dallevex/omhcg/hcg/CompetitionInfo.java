/*
 * Describes one competition in full as nineteen fields under JCE tags 0 to 18. These cover the
 * names, type, ticket and award ids, country codes, game, recommendation flag, member limit, a
 * TicketAward list, sign-up state and count, and several time values. writeTo emits them in tag
 * order and skips any null string or null list. readFrom reads each tag back optionally into the
 * same member, using cache_ticketAwardList as the sample for the list's element type. display and
 * equals cover all nineteen fields, and CompetitionDetailRsp carries this struct as its tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CompetitionInfo extends JceStruct implements Cloneable
{
    static int cache_competitionType;
    /**
     * A sample list, given one TicketAward by the static block below, that is handed to the stream
     * when tag 11 is read.
     */
    static ArrayList<TicketAward> cache_ticketAwardList = new ArrayList<>();

    /// <summary>
    /// 赛事ID
    /// </summary>
    public long competitionId = 0L;

    /// <summary>
    /// 英文名
    /// </summary>
    public String ename = "";

    /// <summary>
    /// 中文名
    /// </summary>
    public String cname = "";

    /// <summary>
    /// 赛事类型
    /// </summary>
    public int competitionType = 0;

    /// <summary>
    /// 门票ID
    /// </summary>
    public int ticketId = 0;

    /// <summary>
    /// 奖品ID
    /// </summary>
    public int awardId = 0;

    /// <summary>
    /// 国家码
    /// </summary>
    public String countryCodes = "";

    /**
     * Written and read under tag 7, between countryCodes at tag 6 and gameName at tag 8.
     */
    public int gameId = 0;

    /// <summary>
    /// 游戏名字
    /// </summary>
    public String gameName = "";

    /// <summary>
    /// 是否推荐赛事
    /// </summary>
    public int recommend = 0;

    /// <summary>
    /// 人数上限
    /// </summary>
    public int memberLimit = 0;

    /// <summary>
    /// 门票、奖品相关
    /// </summary>
    public ArrayList<TicketAward> ticketAwardList = null;

    /// <summary>
    /// 报名状态
    /// </summary>
    public int signUp = 0;

    /// <summary>
    /// 报名人数
    /// </summary>
    public long total = 0L;

    /// <summary>
    /// 开始时间
    /// </summary>
    public long startTime = 0L;

    /// <summary>
    /// 结束时间
    /// </summary>
    public long endTime = 0L;

    /// <summary>
    /// 展示开始时间
    /// </summary>
    public long showStartTime = 0L;

    /// <summary>
    /// 展示结束时间
    /// </summary>
    public long showEndTime = 0L;

    /// <summary>
    /// 上次更新时间
    /// </summary>
    public long lastUpdateTime = 0L;


    /**
     * Adds the one sample element when the class loads, so cache_ticketAwardList is not empty when
     * readFrom runs.
     */
    static
    {
        TicketAward tempTicketAward = new TicketAward();
        cache_ticketAwardList.add(tempTicketAward);
    }
    static int cache_signUp = 0;
    public CompetitionInfo()
    {
    }

    /**
     * Takes all nineteen values in declaration order, which is also tag order. ticketAwardList is
     * kept by reference, not copied.
     */
    public CompetitionInfo(long competitionId, String ename, String cname, int competitionType, int ticketId, int awardId, String countryCodes, int gameId, String gameName, int recommend, int memberLimit, ArrayList<TicketAward> ticketAwardList, int signUp, long total, long startTime, long endTime, long showStartTime, long showEndTime, long lastUpdateTime)
    {
        this.competitionId = competitionId;
        this.ename = ename;
        this.cname = cname;
        this.competitionType = competitionType;
        this.ticketId = ticketId;
        this.awardId = awardId;
        this.countryCodes = countryCodes;
        this.gameId = gameId;
        this.gameName = gameName;
        this.recommend = recommend;
        this.memberLimit = memberLimit;
        this.ticketAwardList = ticketAwardList;
        this.signUp = signUp;
        this.total = total;
        this.startTime = startTime;
        this.endTime = endTime;
        this.showStartTime = showStartTime;
        this.showEndTime = showEndTime;
        this.lastUpdateTime = lastUpdateTime;
    }


    public long getCompetitionId()
    {
        return competitionId;
    }

    public void setCompetitionId(long competitionId)
    {
        this.competitionId = competitionId;
    }

    public String getEname()
    {
        return ename;
    }

    public void setEname(String ename)
    {
        this.ename = ename;
    }

    public String getCname()
    {
        return cname;
    }

    public void setCname(String cname)
    {
        this.cname = cname;
    }

    public int getCompetitionType()
    {
        return competitionType;
    }

    public void setCompetitionType(int competitionType)
    {
        this.competitionType = competitionType;
    }

    public int getTicketId()
    {
        return ticketId;
    }

    public void setTicketId(int ticketId)
    {
        this.ticketId = ticketId;
    }

    public int getAwardId()
    {
        return awardId;
    }

    public void setAwardId(int awardId)
    {
        this.awardId = awardId;
    }

    public String getCountryCodes()
    {
        return countryCodes;
    }

    public void setCountryCodes(String countryCodes)
    {
        this.countryCodes = countryCodes;
    }

    public int getGameId()
    {
        return gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public String getGameName()
    {
        return gameName;
    }

    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }

    public int getRecommend()
    {
        return recommend;
    }

    public void setRecommend(int recommend)
    {
        this.recommend = recommend;
    }

    public int getMemberLimit()
    {
        return memberLimit;
    }

    public void setMemberLimit(int memberLimit)
    {
        this.memberLimit = memberLimit;
    }

    public ArrayList<TicketAward> getTicketAwardList()
    {
        return ticketAwardList;
    }

    public void setTicketAwardList(ArrayList<TicketAward> ticketAwardList)
    {
        this.ticketAwardList = ticketAwardList;
    }

    public int getSignUp()
    {
        return signUp;
    }

    public void setSignUp(int signUp)
    {
        this.signUp = signUp;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public long getShowStartTime()
    {
        return showStartTime;
    }

    public void setShowStartTime(long showStartTime)
    {
        this.showStartTime = showStartTime;
    }

    public long getShowEndTime()
    {
        return showEndTime;
    }

    public void setShowEndTime(long showEndTime)
    {
        this.showEndTime = showEndTime;
    }

    public long getLastUpdateTime()
    {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime)
    {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public boolean equals(Object o)
    {
        if (null == o) return false;
        CompetitionInfo other = (CompetitionInfo)o;
        // The four strings and the list are cast to Object to select JceUtil's reference overload;
        // the other fourteen fields use the numeric overloads.
        return (
              JceUtil.equals(competitionId, other.competitionId)
            &&JceUtil.equals((Object) ename, (Object) other.ename)
            &&JceUtil.equals((Object) cname, (Object) other.cname)
            &&JceUtil.equals(competitionType, other.competitionType)
            &&JceUtil.equals(ticketId, other.ticketId)
            &&JceUtil.equals(awardId, other.awardId)
            &&JceUtil.equals((Object) countryCodes, (Object) other.countryCodes)
            &&JceUtil.equals(gameId, other.gameId)
            &&JceUtil.equals((Object) gameName, (Object) other.gameName)
            &&JceUtil.equals(recommend, other.recommend)
            &&JceUtil.equals(memberLimit, other.memberLimit)
            &&JceUtil.equals((Object) ticketAwardList, (Object) other.ticketAwardList)
            &&JceUtil.equals(signUp, other.signUp)
            &&JceUtil.equals(total, other.total)
            &&JceUtil.equals(startTime, other.startTime)
            &&JceUtil.equals(endTime, other.endTime)
            &&JceUtil.equals(showStartTime, other.showStartTime)
            &&JceUtil.equals(showEndTime, other.showEndTime)
            &&JceUtil.equals(lastUpdateTime, other.lastUpdateTime)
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

    /**
     * Tag numbers follow declaration order, from competitionId at 0 to lastUpdateTime at 18.
     * readFrom must use the same numbers, and a new field would need an unused tag, such as 19, in
     * both methods.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(competitionId, 0);
        // Each of the four strings and the list is checked for null, and a null member leaves its
        // tag out. For example, a null gameName means tag 8 never appears in the output.
        if (null != ename)
        {
            _os.write(ename, 1);
        }
        if (null != cname)
        {
            _os.write(cname, 2);
        }
        _os.write(competitionType, 3);
        _os.write(ticketId, 4);
        _os.write(awardId, 5);
        if (null != countryCodes)
        {
            _os.write(countryCodes, 6);
        }
        _os.write(gameId, 7);
        if (null != gameName)
        {
            _os.write(gameName, 8);
        }
        _os.write(recommend, 9);
        _os.write(memberLimit, 10);
        if (null != ticketAwardList)
        {
            _os.write(ticketAwardList, 11);
        }
        // The seven remaining fields are all primitives and are written unconditionally, even when
        // zero.
        _os.write(signUp, 12);
        _os.write(total, 13);
        _os.write(startTime, 14);
        _os.write(endTime, 15);
        _os.write(showStartTime, 16);
        _os.write(showEndTime, 17);
        _os.write(lastUpdateTime, 18);
    }


    /**
     * Reads the tags in ascending order, as writeTo wrote them. Each numeric read passes the
     * member's current value, which is kept when its tag is absent. So reading a stream that
     * carries only tags 0 to 5 into a fresh instance leaves gameId, total and every time field at
     * 0.
     */
    public void readFrom(JceInputStream _is)
    {
        this.competitionId = _is.read(competitionId, 0, false);
        // The string tags 1, 2, 6 and 8 are read without the current value, so what a missing tag
        // yields comes from the stream alone.
        this.ename = _is.readString(1, false);
        this.cname = _is.readString(2, false);
        this.competitionType = _is.read(competitionType, 3, false);
        this.ticketId = _is.read(ticketId, 4, false);
        this.awardId = _is.read(awardId, 5, false);
        this.countryCodes = _is.readString(6, false);
        this.gameId = _is.read(gameId, 7, false);
        this.gameName = _is.readString(8, false);
        this.recommend = _is.read(recommend, 9, false);
        this.memberLimit = _is.read(memberLimit, 10, false);
        // This is an unchecked cast of the stream's Object result, which is built using the
        // TicketAward sample in cache_ticketAwardList.
        this.ticketAwardList = (ArrayList<TicketAward>) _is.read((Object) cache_ticketAwardList, 11, false);
        this.signUp = _is.read(signUp, 12, false);
        this.total = _is.read(total, 13, false);
        this.startTime = _is.read(startTime, 14, false);
        this.endTime = _is.read(endTime, 15, false);
        this.showStartTime = _is.read(showStartTime, 16, false);
        this.showEndTime = _is.read(showEndTime, 17, false);
        this.lastUpdateTime = _is.read(lastUpdateTime, 18, false);
    }

    /**
     * Renders all nineteen fields with their names into _os at depth _level, in the same order as
     * the wire tags.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(competitionId, "competitionId");
        _ds.display(ename, "ename");
        _ds.display(cname, "cname");
        _ds.display(competitionType, "competitionType");
        _ds.display(ticketId, "ticketId");
        _ds.display(awardId, "awardId");
        _ds.display(countryCodes, "countryCodes");
        _ds.display(gameId, "gameId");
        _ds.display(gameName, "gameName");
        _ds.display(recommend, "recommend");
        _ds.display(memberLimit, "memberLimit");
        _ds.display(ticketAwardList, "ticketAwardList");
        _ds.display(signUp, "signUp");
        _ds.display(total, "total");
        _ds.display(startTime, "startTime");
        _ds.display(endTime, "endTime");
        _ds.display(showStartTime, "showStartTime");
        _ds.display(showEndTime, "showEndTime");
        _ds.display(lastUpdateTime, "lastUpdateTime");
    }

    /**
     * Returns the short name. fullClassName adds the com.dallevex.omhcg prefix.
     */
    public String className()
    {
        return "hcg.CompetitionInfo";
    }

    /**
     * Returns the package-qualified name, the counterpart of the short name that className
     * returns.
     */
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.CompetitionInfo";
    }
}
