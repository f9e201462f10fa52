/*
 * Carries one page of a coin ranking as a JCE struct. It echoes the query fields (game id, rank
 * type, start, limit, country code) and adds a total count, the list of rank entries and a long
 * remaining-time value. writeTo emits tags 0 through 7 in order, skipping the rank list at tag 5
 * and the country code at tag 6 when they are null. readFrom reads the same tags as optional,
 * decoding the list through the static one-element template built in the static block. display
 * prints all eight fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGameCoinRankDataRsp extends JceStruct implements Cloneable {

    static int cache_rankType;
    /**
     * Template list with one default UserCoinRank. readFrom passes it to the stream so tag 5 is
     * decoded as a list of that type. It is shared by all instances.
     */
    static ArrayList<UserCoinRank> cache_ranks;
    public int gameId;
    public int rankType;
    public int start;
    public int limit;
    public int totalCount;
    public ArrayList<UserCoinRank> ranks;
    public String countryCode;
    public long rankRemainingTime;

    /**
     * The rank list defaults to null, so a default response writes no tag 5. The country code
     * defaults to an empty string, so tag 6 is still written.
     */
    public GetGameCoinRankDataRsp() {
        this.gameId = 0;
        this.rankType = 0;
        this.start = 0;
        this.limit = 0;
        this.totalCount = 0;
        this.ranks = null;
        this.countryCode = "";
        this.rankRemainingTime = 0L;
    }

    /**
     * Resets every field and then assigns the arguments. The ranks list is stored by reference, so
     * later changes to the caller's list show up in this response.
     */
    public GetGameCoinRankDataRsp(int gameId, int rankType, int start, int limit, int totalCount, ArrayList<UserCoinRank> ranks, String countryCode, long rankRemainingTime) {
        this.gameId = 0;
        this.rankType = 0;
        this.start = 0;
        this.limit = 0;
        this.totalCount = 0;
        this.ranks = null;
        this.countryCode = "";
        this.rankRemainingTime = 0L;
        this.gameId = gameId;
        this.rankType = rankType;
        this.start = start;
        this.limit = limit;
        this.totalCount = totalCount;
        this.ranks = ranks;
        this.countryCode = countryCode;
        this.rankRemainingTime = rankRemainingTime;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<UserCoinRank> getRanks() {
        return ranks;
    }

    public void setRanks(ArrayList<UserCoinRank> ranks) {
        this.ranks = ranks;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getRankRemainingTime() {
        return rankRemainingTime;
    }

    public void setRankRemainingTime(long rankRemainingTime) {
        this.rankRemainingTime = rankRemainingTime;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetGameCoinRankDataRsp t = (GetGameCoinRankDataRsp) o;
        return JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.rankType, t.rankType) && JceUtil.equals(this.start, t.start) && JceUtil.equals(this.limit, t.limit) && JceUtil.equals(this.totalCount, t.totalCount) && JceUtil.equals((Object) this.ranks, (Object) t.ranks) && JceUtil.equals((Object) this.countryCode, (Object) t.countryCode) && JceUtil.equals(this.rankRemainingTime, t.rankRemainingTime);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Primitive fields are always written, even when zero. Only the two reference fields depend on
     * null checks. The tag numbers here must match those in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        _os.write(this.rankType, 1);
        _os.write(this.start, 2);
        _os.write(this.limit, 3);
        _os.write(this.totalCount, 4);
        if (this.ranks != null) {
            _os.write(this.ranks, 5);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 6);
        }
        // Written through the long overload, so the value keeps its 64-bit range on the wire,
        // unlike the int fields above it.
        _os.write(this.rankRemainingTime, 7);
    }

    static {
        // Runs once when the class initializes, before any instance exists. cache_ranks is
        // therefore set by the time readFrom uses it.
        cache_ranks = new ArrayList<>();
        cache_ranks.add(new UserCoinRank());
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as its fallback. An absent tag
        // leaves the field unchanged, which is 0 on a fresh instance.
        this.gameId = _is.read(this.gameId, 0, false);
        this.rankType = _is.read(this.rankType, 1, false);
        this.start = _is.read(this.start, 2, false);
        this.limit = _is.read(this.limit, 3, false);
        this.totalCount = _is.read(this.totalCount, 4, false);
        // The stream returns Object. The cast relies on the template being an ArrayList of
        // UserCoinRank.
        this.ranks = (ArrayList) _is.read((Object) cache_ranks, 5, false);
        // The country code is read without a fallback value, so an absent tag 6 takes whatever
        // readString returns rather than keeping the empty-string default.
        this.countryCode = _is.readString(6, false);
        this.rankRemainingTime = _is.read(this.rankRemainingTime, 7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.rankType, "rankType");
        _ds.display(this.start, "start");
        _ds.display(this.limit, "limit");
        _ds.display(this.totalCount, "totalCount");
        _ds.display(this.ranks, "ranks");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.rankRemainingTime, "rankRemainingTime");
    }

    public String className() {
        return "hcg.GetGameCoinRankDataRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameCoinRankDataRsp";
    }
}
