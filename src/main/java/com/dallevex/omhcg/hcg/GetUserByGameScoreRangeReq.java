/*
 * Packs a UserId struct, a game id, a rank type, two score bounds, a count and a country code into
 * a JCE struct on tags 0 through 6. writeTo emits the fields in tag order and skips tId and
 * countryCode when they are null. readFrom decodes the same tags and passes the static cache_tId
 * instance so the reader knows which struct type tag 0 holds. A default object has a null tId and
 * an empty countryCode, so writing it leaves out tag 0 but still writes tag 6.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserByGameScoreRangeReq extends JceStruct implements Cloneable {

    /**
     * Nested struct on tag 0; it starts null, and while null it is not written at all.
     */
    public UserId tId;
    public int gameId;
    public int rankType;
    /**
     * Nothing here ties scoreMin to scoreMax; both go out as given on tags 3 and 4.
     */
    public long scoreMin;
    public long scoreMax;
    public int count;
    public String countryCode;

    public GetUserByGameScoreRangeReq() {
        tId = null;

        gameId = 0;

        rankType = 0;

        scoreMin = 0;

        scoreMax = 0;

        count = 0;

        // Empty rather than null, so a default request still writes tag 6.
        countryCode = "";

    }

    public GetUserByGameScoreRangeReq(UserId tId, int gameId, int rankType, long scoreMin, long scoreMax, int count, String countryCode) {
        this.tId = tId;

        this.gameId = gameId;

        this.rankType = rankType;

        this.scoreMin = scoreMin;

        this.scoreMax = scoreMax;

        this.count = count;

        this.countryCode = countryCode;

    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId0) {
        this.tId = tId0;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId0) {
        this.gameId = gameId0;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType0) {
        this.rankType = rankType0;
    }

    public long getScoreMin() {
        return scoreMin;
    }

    public void setScoreMin(long scoreMin0) {
        this.scoreMin = scoreMin0;
    }

    public long getScoreMax() {
        return scoreMax;
    }

    public void setScoreMax(long scoreMax0) {
        this.scoreMax = scoreMax0;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count0) {
        this.count = count0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode0) {
        this.countryCode = countryCode0;
    }

    /**
     * Compares all seven fields pairwise with JceUtil, the primitives by value and tId and
     * countryCode through the object overloads; a null argument returns false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GetUserByGameScoreRangeReq t = (GetUserByGameScoreRangeReq) o;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(gameId, t.gameId)
                && JceUtil.equals(rankType, t.rankType)
                && JceUtil.equals(scoreMin, t.scoreMin)
                && JceUtil.equals(scoreMax, t.scoreMax)
                && JceUtil.equals(count, t.count)
                && JceUtil.equals((Object) countryCode, (Object) t.countryCode));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream, so the reader finds tag 0 absent.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
        _os.write(rankType, 2);
        _os.write(scoreMin, 3);
        _os.write(scoreMax, 4);
        _os.write(count, 5);
        if (null != countryCode) {
            _os.write(countryCode, 6);
        }
    }

    /**
     * Template passed to the reader for tag 0 so it knows which struct type to decode; it is
     * static and shared by every instance, and in this class it is used only as that argument.
     */
    static UserId cache_tId = new UserId();
    static int cache_rankType = 0;

    /**
     * Tags are read in the same 0 to 6 order that writeTo uses, and none is required, so a stream
     * missing a field does not fail the decode; for the primitive fields the current value is
     * passed in as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        gameId = _is.read(gameId, 1, false);
        rankType = _is.read(rankType, 2, false);
        scoreMin = _is.read(scoreMin, 3, false);
        scoreMax = _is.read(scoreMax, 4, false);
        count = _is.read(count, 5, false);
        // Unlike the primitive reads, no fallback value is passed here, so what countryCode holds
        // when tag 6 is absent comes from readString rather than from the field's current value.
        countryCode = _is.readString(6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(gameId, "gameId");
        _ds.display(rankType, "rankType");
        _ds.display(scoreMin, "scoreMin");
        _ds.display(scoreMax, "scoreMax");
        _ds.display(count, "count");
        _ds.display(countryCode, "countryCode");
    }

    public String className() {
        return "hcg.GetUserByGameScoreRangeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserByGameScoreRangeReq";
    }
}
