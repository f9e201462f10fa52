/*
 * Holds one competition's fields as a JCE struct and converts them between the object and the
 * tagged JCE wire form. writeTo emits each field under a fixed tag from 0 to 11, and readFrom
 * reads the same tags back. Each tag number must therefore match between the two methods and any
 * peer that decodes the data. Every read is optional, so a tag missing from the stream does not
 * stop the decode. display renders the same twelve fields as labelled text, and equals compares
 * all twelve one by one through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/// <summary>
/// 赛事
/// </summary>
public final class CompetitionData extends JceStruct implements Cloneable
{
	/// <summary>
	/// 赛事id
	/// </summary>
    public long competitionId = 0L;

	/// <summary>
	/// 赛事类型
	/// </summary>
    public int competitionType = 0;

	/// <summary>
	/// 国家代码
	/// </summary>
    public String countryCodes = "";

	/// <summary>
	/// 结束时间
	/// </summary>
    public long endTime = 0L;

	/// <summary>
	/// 游戏Id
	/// </summary>
    public int gameId = 0;

	/// <summary>
	/// 赛事名字
	/// </summary>
    public String name = "";

	/// <summary>
	/// 发布时间
	/// </summary>
    public int publishTime = 0;

	/// <summary>
	/// 是否推荐
	/// </summary>
    public int recommend = 0;

	/// <summary>
	/// 开始时间
	/// </summary>
    public long startTime = 0L;

	/// <summary>
	/// 门票ID
	/// </summary>
    public int ticketId = 0;

	/// <summary>
	/// 奖品ID
	/// </summary>
    public int awardId = 0;

	/// <summary>
	/// 人数上限
	/// </summary>
    public int memberLimit = 0;


    /**
     * The no-argument constructor keeps the field defaults of zeros and empty strings, which is
     * the state readFrom starts from when it fills a fresh instance.
     */
    public CompetitionData()
    {
    }

    /**
     * Sets all twelve fields in declaration order, which is also tag order. The strings are stored
     * as given, and a null string passed here is left out by writeTo rather than written.
     */
    public CompetitionData(long competitionId, int competitionType, String countryCodes, long endTime, int gameId, String name, int publishTime, int recommend, long startTime, int ticketId, int awardId, int memberLimit)
    {
        this.competitionId = competitionId;
        this.competitionType = competitionType;
        this.countryCodes = countryCodes;
        this.endTime = endTime;
        this.gameId = gameId;
        this.name = name;
        this.publishTime = publishTime;
        this.recommend = recommend;
        this.startTime = startTime;
        this.ticketId = ticketId;
        this.awardId = awardId;
        this.memberLimit = memberLimit;
    }


    public long getCompetitionId()
    {
        return competitionId;
    }

    public void setCompetitionId(long competitionId)
    {
        this.competitionId = competitionId;
    }

    public int getCompetitionType()
    {
        return competitionType;
    }

    public void setCompetitionType(int competitionType)
    {
        this.competitionType = competitionType;
    }

    public String getCountryCodes()
    {
        return countryCodes;
    }

    public void setCountryCodes(String countryCodes)
    {
        this.countryCodes = countryCodes;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public int getGameId()
    {
        return gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getPublishTime()
    {
        return publishTime;
    }

    public void setPublishTime(int publishTime)
    {
        this.publishTime = publishTime;
    }

    public int getRecommend()
    {
        return recommend;
    }

    public void setRecommend(int recommend)
    {
        this.recommend = recommend;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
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

    public int getMemberLimit()
    {
        return memberLimit;
    }

    public void setMemberLimit(int memberLimit)
    {
        this.memberLimit = memberLimit;
    }

    @Override
    public boolean equals(Object o)
    {
        if (null == o) return false;
        CompetitionData other = (CompetitionData)o;
        // The strings are cast to Object to select the reference overload of JceUtil.equals, while
        // the numeric fields use the primitive overloads.
        return (
			  JceUtil.equals(competitionId, other.competitionId)
			&&JceUtil.equals(competitionType, other.competitionType)
			&&JceUtil.equals((Object) countryCodes, (Object) other.countryCodes)
			&&JceUtil.equals(endTime, other.endTime)
			&&JceUtil.equals(gameId, other.gameId)
			&&JceUtil.equals((Object) name, (Object) other.name)
			&&JceUtil.equals(publishTime, other.publishTime)
			&&JceUtil.equals(recommend, other.recommend)
			&&JceUtil.equals(startTime, other.startTime)
			&&JceUtil.equals(ticketId, other.ticketId)
			&&JceUtil.equals(awardId, other.awardId)
			&&JceUtil.equals(memberLimit, other.memberLimit)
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
     * These tag numbers are the wire contract: each must equal the number readFrom uses for the
     * same field, or that field decodes into the wrong member or not at all.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(competitionId, 0);
        _os.write(competitionType, 1);
        // A null countryCodes is skipped, so a reader sees tag 2 as absent.
        if (null != countryCodes)
        {
            _os.write(countryCodes, 2);
        }
        _os.write(endTime, 3);
        _os.write(gameId, 4);
        // The same rule applies to name: when it is null, tag 5 is not written.
        if (null != name)
        {
            _os.write(name, 5);
        }
        _os.write(publishTime, 6);
        _os.write(recommend, 7);
        _os.write(startTime, 8);
        _os.write(ticketId, 9);
        _os.write(awardId, 10);
        _os.write(memberLimit, 11);
    }


    /**
     * Each numeric read passes the field's current value as the default for an absent optional
     * tag. For example, a stream holding only tags 0 and 8 leaves competitionType, endTime and the
     * other numbers as they were before the call.
     */
    public void readFrom(JceInputStream _is)
    {
        this.competitionId = _is.read(competitionId, 0, false);
        this.competitionType = _is.read(competitionType, 1, false);
        // readString is given no current value, so after a missing tag 2 or 5 the string member
        // holds whatever the stream returns, not its previous content.
        this.countryCodes = _is.readString(2, false);
        this.endTime = _is.read(endTime, 3, false);
        this.gameId = _is.read(gameId, 4, false);
        this.name = _is.readString(5, false);
        this.publishTime = _is.read(publishTime, 6, false);
        this.recommend = _is.read(recommend, 7, false);
        this.startTime = _is.read(startTime, 8, false);
        this.ticketId = _is.read(ticketId, 9, false);
        this.awardId = _is.read(awardId, 10, false);
        this.memberLimit = _is.read(memberLimit, 11, false);
    }

    /**
     * Appends each field with its name to _os through JceDisplayer at nesting depth _level, in the
     * same order as the wire tags.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(competitionId, "competitionId");
        _ds.display(competitionType, "competitionType");
        _ds.display(countryCodes, "countryCodes");
        _ds.display(endTime, "endTime");
        _ds.display(gameId, "gameId");
        _ds.display(name, "name");
        _ds.display(publishTime, "publishTime");
        _ds.display(recommend, "recommend");
        _ds.display(startTime, "startTime");
        _ds.display(ticketId, "ticketId");
        _ds.display(awardId, "awardId");
        _ds.display(memberLimit, "memberLimit");
    }

    /**
     * Returns the short name without the com.dallevex.omhcg prefix. fullClassName gives the
     * package-qualified form.
     */
    public String className()
    {
        return "hcg.CompetitionData";
    }

    /**
     * Returns the package-qualified name, which matches this class's package declaration.
     */
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.CompetitionData";
    }
}
