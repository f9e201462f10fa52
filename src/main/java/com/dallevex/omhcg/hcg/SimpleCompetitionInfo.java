/*
 * Summarizes one competition for listing, with thirteen fields serialized in JCE form under tags 0
 * through 12, in the order they are declared in the constructor. writeTo always writes the ten
 * primitive fields. It writes game, ename and ticketAwardList only when they are non-null.
 * readFrom reads the same tags back, using cache_game and a one-element cache_ticketAwardList
 * built in the static block as type templates for the nested struct and the list. equals compares
 * all thirteen fields and display prints them, so adding a field means touching the constructor,
 * writeTo, readFrom, equals and display with one consistent new tag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SimpleCompetitionInfo extends JceStruct
  implements Cloneable
{

    /**
     * The defaults differ between reference fields. ename starts as "", but game and
     * ticketAwardList start as null, so a fresh object writes tag 6 and omits tags 3 and 7.
     */
    public SimpleCompetitionInfo()
    {
        signUp = 0;
        start = 0;
        recommend = 0;
        game = null;
        competitionId = 0L;
        competitionType = 0;
        ename = "";
        ticketAwardList = null;
        rank = 0L;
        total = 0L;
        leftTime = 0L;
        startTime = 0L;
        endTime = 0L;
    }

    /**
     * Each field is set to its default and then to the matching argument. The list and game
     * arguments are stored by reference, not copied, so later changes the caller makes to the list
     * show up here and in what writeTo sends.
     */
    public SimpleCompetitionInfo(int signUp, int start, int recommend, Game game, long competitionId, int competitionType, 
            String ename, ArrayList<TicketAward> ticketAwardList, long rank, long total, long leftTime, long startTime, 
            long endTime)
    {
        this.signUp = 0;
        this.start = 0;
        this.recommend = 0;
        this.game = null;
        this.competitionId = 0L;
        this.competitionType = 0;
        this.ename = "";
        this.ticketAwardList = null;
        this.rank = 0L;
        this.total = 0L;
        this.leftTime = 0L;
        this.startTime = 0L;
        this.endTime = 0L;
        this.signUp = signUp;
        this.start = start;
        this.recommend = recommend;
        this.game = game;
        this.competitionId = competitionId;
        this.competitionType = competitionType;
        this.ename = ename;
        this.ticketAwardList = ticketAwardList;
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

    public Game getGame()
    {
        return game;
    }

    public void setGame(Game game)
    {
        this.game = game;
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

    public String getEname()
    {
        return ename;
    }

    public void setEname(String ename)
    {
        this.ename = ename;
    }

    public ArrayList<TicketAward> getTicketAwardList()
    {
        return ticketAwardList;
    }

    /**
     * The given list is stored by reference; passing null makes writeTo omit tag 7.
     */
    public void setTicketAwardList(ArrayList<TicketAward> arraylist)
    {
        ticketAwardList = arraylist;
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
     * The && chain walks the fields in tag order and returns false at the first mismatch. ename
     * and ticketAwardList are cast to Object so JceUtil compares them as objects, and for the
     * ArrayList that means comparing its elements.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            SimpleCompetitionInfo simplecompetitioninfo = (SimpleCompetitionInfo)obj;
            return JceUtil.equals(signUp, simplecompetitioninfo.signUp) && JceUtil.equals(start, simplecompetitioninfo.start) && JceUtil.equals(recommend, simplecompetitioninfo.recommend) && JceUtil.equals(game, simplecompetitioninfo.game) && JceUtil.equals(competitionId, simplecompetitioninfo.competitionId) && JceUtil.equals(competitionType, simplecompetitioninfo.competitionType) && JceUtil.equals((Object)ename, (Object)simplecompetitioninfo.ename) && JceUtil.equals((Object)ticketAwardList, (Object)simplecompetitioninfo.ticketAwardList) && JceUtil.equals(rank, simplecompetitioninfo.rank) && JceUtil.equals(total, simplecompetitioninfo.total) && JceUtil.equals(leftTime, simplecompetitioninfo.leftTime) && JceUtil.equals(startTime, simplecompetitioninfo.startTime) && JceUtil.equals(endTime, simplecompetitioninfo.endTime);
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
     * Tags must stay in step with readFrom. For example, a default-constructed object yields tags
     * 0, 1, 2, 4, 5, 6 and 8 to 12, because game and ticketAwardList are null.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(signUp, 0);
        jceoutputstream.write(start, 1);
        jceoutputstream.write(recommend, 2);
        if (game != null)
        {
            jceoutputstream.write(game, 3);
        }
        jceoutputstream.write(competitionId, 4);
        jceoutputstream.write(competitionType, 5);
        if (ename != null)
        {
            jceoutputstream.write(ename, 6);
        }
        if (ticketAwardList != null)
        {
            jceoutputstream.write(ticketAwardList, 7);
        }
        jceoutputstream.write(rank, 8);
        jceoutputstream.write(total, 9);
        jceoutputstream.write(leftTime, 10);
        jceoutputstream.write(startTime, 11);
        jceoutputstream.write(endTime, 12);
    }

    static Game cache_game;
    static int cache_competitionType = 0;
    static ArrayList<TicketAward> cache_ticketAwardList;

    /**
     * The list gets one TicketAward element so that readFrom can tell the stream what element type
     * tag 7 holds. An empty list would carry no element to use as that template.
     */
    static 
    {
        cache_game = new Game();
        cache_ticketAwardList = new ArrayList<TicketAward>();
        TicketAward ticketaward = new TicketAward();
        cache_ticketAwardList.add(ticketaward);
    }

    /**
     * Every read passes false for "required". The primitive reads fall back to the field's current
     * value when a tag is absent. The result of reading tag 7 is cast back to ArrayList, relying
     * on the stream producing a list shaped like cache_ticketAwardList.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        signUp = jceinputstream.read(signUp, 0, false);
        start = jceinputstream.read(start, 1, false);
        recommend = jceinputstream.read(recommend, 2, false);
        game = jceinputstream.read(cache_game, 3, false);
        competitionId = jceinputstream.read(competitionId, 4, false);
        competitionType = jceinputstream.read(competitionType, 5, false);
        ename = jceinputstream.readString(6, false);
        ticketAwardList = (ArrayList)jceinputstream.read((Object)cache_ticketAwardList, 7, false);
        rank = jceinputstream.read(rank, 8, false);
        total = jceinputstream.read(total, 9, false);
        leftTime = jceinputstream.read(leftTime, 10, false);
        startTime = jceinputstream.read(startTime, 11, false);
        endTime = jceinputstream.read(endTime, 12, false);
    }

    static int cache_signUp;
    static int cache_start;
    public int signUp;
    public int start;
    public int recommend;
    public Game game;
    public long competitionId;
    public int competitionType;
    public String ename;
    public ArrayList<TicketAward> ticketAwardList;
    public long rank;
    public long total;
    public long leftTime;
    public long startTime;
    public long endTime;

    /**
     * All thirteen fields are appended in tag order at indent level i, and the nested game and
     * list are rendered by JceDisplayer itself.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(signUp, "signUp");
        jcedisplayer.display(start, "start");
        jcedisplayer.display(recommend, "recommend");
        jcedisplayer.display(game, "game");
        jcedisplayer.display(competitionId, "competitionId");
        jcedisplayer.display(competitionType, "competitionType");
        jcedisplayer.display(ename, "ename");
        jcedisplayer.display(ticketAwardList, "ticketAwardList");
        jcedisplayer.display(rank, "rank");
        jcedisplayer.display(total, "total");
        jcedisplayer.display(leftTime, "leftTime");
        jcedisplayer.display(startTime, "startTime");
        jcedisplayer.display(endTime, "endTime");
    }

    public String className()
    {
        return "hcg.SimpleCompetitionInfo";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.SimpleCompetitionInfo";
    }


}
