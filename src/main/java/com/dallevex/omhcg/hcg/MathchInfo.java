/*
 * Holds one match listing as a Jce struct of sixteen fields: ids, the name strings ename, cname
 * and gameName, int counters, a list of TicketAward entries, signUp, total and five more long
 * fields. writeTo encodes them under tags 0 to 15 in declaration order, and readFrom decodes the
 * same tags. readFrom takes the award list's element type from cache_ticketAwardList. The
 * constructor, equals, display and both codec methods all list the fields in this same order. A
 * new field therefore needs a new tag and an entry in each of them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MathchInfo extends JceStruct implements Cloneable {
    /**
     * A template list shared by all instances for reading tag 8. The static block below fills it
     * with its single sample element.
     */
    static ArrayList<TicketAward> cache_ticketAwardList = new ArrayList<TicketAward>();
    static int cache_signUp;

    /**
     * Written under tag 0 as a long. readFrom keeps the prior value if the tag is absent.
     */
    public long matchId = 0;

    public String ename = "";

    public String cname = "";

    public int matchType = 0;

    /**
     * Carried under tag 4 here, while MatchV3Req carries its gameId under tag 1. The tag numbers
     * are set per struct.
     */
    public int gameId = 0;

    public String gameName = "";

    public int recommend = 0;

    public int memberLimit = 0;

    /**
     * A null list makes writeTo leave out tag 8. An empty list is still written.
     */
    public ArrayList<TicketAward> ticketAwardList = null;

    /**
     * Travels as a plain int under tag 9, not as a boolean.
     */
    public int signUp = 0;

    public long total = 0;

    public long startTime = 0;

    public long endTime = 0;

    public long showStartTime = 0;

    public long showEndTime = 0;

    public long lastUpdateTime = 0;

    // Sample element that tells readFrom the list's element type
    static {
        // Exactly one element is added, because the reader needs an instance to take the element
        // type from.
        TicketAward award = new TicketAward();
        cache_ticketAwardList.add(award);
        cache_signUp = 0;
    }

    /**
     * Leaves every field at its declared default: zeros, empty strings and a null award list. As a
     * result, writeTo on a fresh instance omits only tag 8.
     */
    public MathchInfo() {
    }

    /**
     * Takes all sixteen fields in tag order, by position. Six longs in a row follow the list
     * (total through lastUpdateTime), so swapped arguments there still compile.
     */
    public MathchInfo(long matchId, String ename, String cname, int matchType, int gameId, String gameName, int recommend, int memberLimit, ArrayList<TicketAward> ticketAwardList, int signUp, long total, long startTime, long endTime, long showStartTime, long showEndTime, long lastUpdateTime) {
        this.matchId = matchId;
        this.ename = ename;
        this.cname = cname;
        this.matchType = matchType;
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

    public long getMatchId() {
        return this.matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public String getEname() {
        return this.ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCname() {
        return this.cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getMatchType() {
        return this.matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getRecommend() {
        return this.recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getMemberLimit() {
        return this.memberLimit;
    }

    public void setMemberLimit(int memberLimit) {
        this.memberLimit = memberLimit;
    }

    public ArrayList<TicketAward> getTicketAwardList() {
        return this.ticketAwardList;
    }

    public void setTicketAwardList(ArrayList<TicketAward> ticketAwardList) {
        this.ticketAwardList = ticketAwardList;
    }

    public int getSignUp() {
        return this.signUp;
    }

    public void setSignUp(int signUp) {
        this.signUp = signUp;
    }

    public long getTotal() {
        return this.total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getShowStartTime() {
        return this.showStartTime;
    }

    public void setShowStartTime(long showStartTime) {
        this.showStartTime = showStartTime;
    }

    public long getShowEndTime() {
        return this.showEndTime;
    }

    public void setShowEndTime(long showEndTime) {
        this.showEndTime = showEndTime;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        MathchInfo t = (MathchInfo) o;
        // Compares all sixteen fields with JceUtil.equals. For example, two entries with the same
        // matchId but a different lastUpdateTime are unequal.
        return (JceUtil.equals(this.matchId, t.matchId)) && (JceUtil.equals(this.ename, t.ename)) && (JceUtil.equals(this.cname, t.cname)) && (JceUtil.equals(this.matchType, t.matchType)) && (JceUtil.equals(this.gameId, t.gameId)) && (JceUtil.equals(this.gameName, t.gameName)) && (JceUtil.equals(this.recommend, t.recommend)) && (JceUtil.equals(this.memberLimit, t.memberLimit)) && (JceUtil.equals(this.ticketAwardList, t.ticketAwardList)) && (JceUtil.equals(this.signUp, t.signUp)) && (JceUtil.equals(this.total, t.total)) && (JceUtil.equals(this.startTime, t.startTime)) && (JceUtil.equals(this.endTime, t.endTime)) && (JceUtil.equals(this.showStartTime, t.showStartTime)) && (JceUtil.equals(this.showEndTime, t.showEndTime)) && (JceUtil.equals(this.lastUpdateTime, t.lastUpdateTime));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The twelve primitive fields are always written, even when they are 0. The four reference
     * fields (ename, cname, gameName and ticketAwardList) are written only when they are not null.
     * For example, with gameName null the stream jumps from tag 4 to tag 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.matchId, 0);

        if (null != this.ename) {
            _os.write(this.ename, 1);
        }

        if (null != this.cname) {
            _os.write(this.cname, 2);
        }


        _os.write(this.matchType, 3);


        _os.write(this.gameId, 4);

        if (null != this.gameName) {
            _os.write(this.gameName, 5);
        }


        _os.write(this.recommend, 6);


        _os.write(this.memberLimit, 7);

        if (null != this.ticketAwardList) {
            _os.write(this.ticketAwardList, 8);
        }


        _os.write(this.signUp, 9);


        _os.write(this.total, 10);


        _os.write(this.startTime, 11);


        _os.write(this.endTime, 12);


        _os.write(this.showStartTime, 13);


        _os.write(this.showEndTime, 14);


        _os.write(this.lastUpdateTime, 15);
    }

    /**
     * Reads tags 0 to 15 as optional. Each primitive passes its current value as the default, so
     * on a fresh instance a missing tag 7 leaves memberLimit at 0. The strings use readString,
     * which gets no such default.
     */
    public void readFrom(JceInputStream _is) {
        this.matchId = _is.read(this.matchId, 0, false);

        this.ename = _is.readString(1, false);

        this.cname = _is.readString(2, false);

        this.matchType = _is.read(this.matchType, 3, false);

        this.gameId = _is.read(this.gameId, 4, false);

        this.gameName = _is.readString(5, false);

        this.recommend = _is.read(this.recommend, 6, false);

        this.memberLimit = _is.read(this.memberLimit, 7, false);

        // The Object overload decodes the list using the TicketAward sample in
        // cache_ticketAwardList as its element type. The cast then restores the generic type.
        this.ticketAwardList = (ArrayList<TicketAward>) _is.read((Object) cache_ticketAwardList, 8, false);

        this.signUp = _is.read(this.signUp, 9, false);

        this.total = _is.read(this.total, 10, false);

        this.startTime = _is.read(this.startTime, 11, false);

        this.endTime = _is.read(this.endTime, 12, false);

        this.showStartTime = _is.read(this.showStartTime, 13, false);

        this.showEndTime = _is.read(this.showEndTime, 14, false);

        this.lastUpdateTime = _is.read(this.lastUpdateTime, 15, false);
    }

    /**
     * Appends all sixteen fields with their labels to _os at indent depth _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.matchId, "matchId");
        _ds.display(this.ename, "ename");
        _ds.display(this.cname, "cname");
        _ds.display(this.matchType, "matchType");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.gameName, "gameName");
        _ds.display(this.recommend, "recommend");
        _ds.display(this.memberLimit, "memberLimit");
        _ds.display(this.ticketAwardList, "ticketAwardList");
        _ds.display(this.signUp, "signUp");
        _ds.display(this.total, "total");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.endTime, "endTime");
        _ds.display(this.showStartTime, "showStartTime");
        _ds.display(this.showEndTime, "showEndTime");
        _ds.display(this.lastUpdateTime, "lastUpdateTime");
    }

    public String className() {
        return "hcg.MathchInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MathchInfo";
    }
}
