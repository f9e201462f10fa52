/*
 * Summarizes one match for listing: twelve fields encoded in JCE form under tags 0 through 11,
 * with a nested ShowAward at tag 6 and the game name as a string at tag 3. writeTo always writes
 * the primitive fields and skips gameName or showAward when null. readFrom reads the same tags,
 * using the static cache_showAward as the template for decoding tag 6. equals, display and the
 * full constructor all cover the same twelve fields, so they must change together whenever a field
 * or tag is added.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SimpleMathchInfo extends JceStruct
  implements Cloneable
{

    /**
     * gameName starts as "" while showAward starts as null, so a default-constructed object writes
     * tag 3 but not tag 6.
     */
    public SimpleMathchInfo()
    {
        signUp = 0;
        start = 0;
        recommend = 0;
        gameName = "";
        matchId = 0L;
        matchType = 0;
        showAward = null;
        rank = 0L;
        total = 0L;
        leftTime = 0L;
        startTime = 0L;
        endTime = 0L;
    }

    /**
     * The ShowAward argument is stored by reference, so changes the caller later makes to it are
     * reflected in this object's encoding and equality.
     */
    public SimpleMathchInfo(int signUp, int start, int recommend, String gameName, long matchId, int matchType, ShowAward showaward, 
            long rank, long total, long leftTime, long startTime, long endTime)
    {
        this.signUp = 0;
        this.start = 0;
        this.recommend = 0;
        this.gameName = "";
        this.matchId = 0L;
        this.matchType = 0;
        this.showAward = null;
        this.rank = 0L;
        this.total = 0L;
        this.leftTime = 0L;
        this.startTime = 0L;
        this.endTime = 0L;
        this.signUp = signUp;
        this.start = start;
        this.recommend = recommend;
        this.gameName = gameName;
        this.matchId = matchId;
        this.matchType = matchType;
        this.showAward = showaward;
        this.rank = rank;
        this.total = total;
        this.leftTime = leftTime;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getSignUp()
    {
        return signUp;
    }

    public void setSignUp(int signUp)
    {
        this.signUp = signUp;
    }

    public int getStart()
    {
        return start;
    }

    public void setStart(int start)
    {
        this.start = start;
    }

    public int getRecommend()
    {
        return recommend;
    }

    public void setRecommend(int recommend)
    {
        this.recommend = recommend;
    }

    public String getGameName()
    {
        return gameName;
    }

    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }

    public long getMatchId()
    {
        return matchId;
    }

    public void setMatchId(long matchId)
    {
        this.matchId = matchId;
    }

    public int getMatchType()
    {
        return matchType;
    }

    public void setMatchType(int matchType)
    {
        this.matchType = matchType;
    }

    public ShowAward getShowAward()
    {
        return showAward;
    }

    public void setShowAward(ShowAward showaward)
    {
        showAward = showaward;
    }

    public long getRank()
    {
        return rank;
    }

    public void setRank(long rank)
    {
        this.rank = rank;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public long getLeftTime()
    {
        return leftTime;
    }

    public void setLeftTime(long leftTime)
    {
        this.leftTime = leftTime;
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

    /**
     * The fields are compared in tag order, stopping at the first difference. showAward is
     * compared through JceUtil, so its own equals decides whether two nested awards match.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            SimpleMathchInfo simplemathchinfo = (SimpleMathchInfo)obj;
            return JceUtil.equals(signUp, simplemathchinfo.signUp) && JceUtil.equals(start, simplemathchinfo.start) && JceUtil.equals(recommend, simplemathchinfo.recommend) && JceUtil.equals((Object)gameName, (Object)simplemathchinfo.gameName) && JceUtil.equals(matchId, simplemathchinfo.matchId) && JceUtil.equals(matchType, simplemathchinfo.matchType) && JceUtil.equals(showAward, simplemathchinfo.showAward) && JceUtil.equals(rank, simplemathchinfo.rank) && JceUtil.equals(total, simplemathchinfo.total) && JceUtil.equals(leftTime, simplemathchinfo.leftTime) && JceUtil.equals(startTime, simplemathchinfo.startTime) && JceUtil.equals(endTime, simplemathchinfo.endTime);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
        }
        return obj;
    }

    /**
     * writeTo must stay aligned with readFrom. For example, a default object writes tags 0 to 5
     * and 7 to 11, leaving out tag 6 because showAward is null.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(signUp, 0);
        jceoutputstream.write(start, 1);
        jceoutputstream.write(recommend, 2);
        if (gameName != null)
        {
            jceoutputstream.write(gameName, 3);
        }
        jceoutputstream.write(matchId, 4);
        jceoutputstream.write(matchType, 5);
        if (showAward != null)
        {
            jceoutputstream.write(showAward, 6);
        }
        jceoutputstream.write(rank, 7);
        jceoutputstream.write(total, 8);
        jceoutputstream.write(leftTime, 9);
        jceoutputstream.write(startTime, 10);
        jceoutputstream.write(endTime, 11);
    }

    /**
     * cache_showAward exists so that readFrom can tell the stream which struct type lies at tag 6.
     */
    static ShowAward cache_showAward;

    static 
    {
        cache_showAward = new ShowAward();
    }

    /**
     * Each read passes false for "required". The ints and longs fall back to their current values
     * when a tag is missing, while gameName and showAward are taken from whatever the stream
     * returns for an absent tag.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        signUp = jceinputstream.read(signUp, 0, false);
        start = jceinputstream.read(start, 1, false);
        recommend = jceinputstream.read(recommend, 2, false);
        gameName = jceinputstream.readString(3, false);
        matchId = jceinputstream.read(matchId, 4, false);
        matchType = jceinputstream.read(matchType, 5, false);
        showAward = jceinputstream.read(cache_showAward, 6, false);
        rank = jceinputstream.read(rank, 7, false);
        total = jceinputstream.read(total, 8, false);
        leftTime = jceinputstream.read(leftTime, 9, false);
        startTime = jceinputstream.read(startTime, 10, false);
        endTime = jceinputstream.read(endTime, 11, false);
    }

    static int cache_signUp;
    static int cache_start;
    public int signUp;
    public int start;
    public int recommend;
    public String gameName;
    public long matchId;
    public int matchType;
    public ShowAward showAward;
    public long rank;
    public long total;
    public long leftTime;
    public long startTime;
    public long endTime;

    /**
     * The twelve fields are printed in tag order at indent level i, and the nested showAward is
     * rendered by JceDisplayer.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(signUp, "signUp");
        jcedisplayer.display(start, "start");
        jcedisplayer.display(recommend, "recommend");
        jcedisplayer.display(gameName, "gameName");
        jcedisplayer.display(matchId, "matchId");
        jcedisplayer.display(matchType, "matchType");
        jcedisplayer.display(showAward, "showAward");
        jcedisplayer.display(rank, "rank");
        jcedisplayer.display(total, "total");
        jcedisplayer.display(leftTime, "leftTime");
        jcedisplayer.display(startTime, "startTime");
        jcedisplayer.display(endTime, "endTime");
    }

    public String className()
    {
        return "hcg.SimpleMathchInfo";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.SimpleMathchInfo";
    }


}
