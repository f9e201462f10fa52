/*
 * Holds the parameters of a coin-rank query as a JCE struct: game id, rank type, a start and limit
 * pair, a country code and a coin rank type. writeTo emits the five int fields at tags 0, 1, 2, 3
 * and 5 unconditionally, and the country code at tag 4 only when it is non-null. readFrom reads
 * the same tags as optional, and display lists the six fields in tag order. The tag numbers are
 * the contract with whatever decodes this request, so writeTo and readFrom must change together.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameCoinRankDataReq extends JceStruct implements Cloneable {

    static int cache_rankType;
    static int cache_coinRankType;
    public int gameId;
    public int rankType;
    public int start;
    public int limit;
    public String countryCode;
    public int coinRankType;

    /**
     * Ints default to zero and the country code to an empty string rather than null. A freshly
     * built request therefore writes all six tags.
     */
    public GetGameCoinRankDataReq() {
        this.gameId = 0;
        this.rankType = 0;
        this.start = 0;
        this.limit = 0;
        this.countryCode = "";
        this.coinRankType = 0;
    }

    /**
     * Each field is first reset to its default and then overwritten by the argument. A null
     * countryCode passes straight through, and writeTo then skips tag 4.
     */
    public GetGameCoinRankDataReq(int gameId, int rankType, int start, int limit, String countryCode, int coinRankType) {
        this.gameId = 0;
        this.rankType = 0;
        this.start = 0;
        this.limit = 0;
        this.countryCode = "";
        this.coinRankType = 0;
        this.gameId = gameId;
        this.rankType = rankType;
        this.start = start;
        this.limit = limit;
        this.countryCode = countryCode;
        this.coinRankType = coinRankType;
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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getCoinRankType() {
        return coinRankType;
    }

    public void setCoinRankType(int coinRankType) {
        this.coinRankType = coinRankType;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetGameCoinRankDataReq t = (GetGameCoinRankDataReq) o;
        return JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.rankType, t.rankType) && JceUtil.equals(this.start, t.start) && JceUtil.equals(this.limit, t.limit) && JceUtil.equals((Object) this.countryCode, (Object) t.countryCode) && JceUtil.equals(this.coinRankType, t.coinRankType);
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
     * Tags are written in ascending order from 0 to 5. Readers match fields by these numbers, so
     * renumbering a field breaks decoding of data written with the old numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        _os.write(this.rankType, 1);
        _os.write(this.start, 2);
        _os.write(this.limit, 3);
        // Only the string is guarded, because the int fields cannot be null. With countryCode null
        // the output holds tags 0, 1, 2, 3 and 5 only.
        if (this.countryCode != null) {
            _os.write(this.countryCode, 4);
        }
        _os.write(this.coinRankType, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value as its fallback. On a fresh instance an
        // absent tag leaves that field at 0.
        this.gameId = _is.read(this.gameId, 0, false);
        this.rankType = _is.read(this.rankType, 1, false);
        this.start = _is.read(this.start, 2, false);
        this.limit = _is.read(this.limit, 3, false);
        // Unlike the int reads, the string read is given no current value to fall back on. An
        // absent tag 4 yields whatever readString returns, not the previous countryCode.
        this.countryCode = _is.readString(4, false);
        this.coinRankType = _is.read(this.coinRankType, 5, false);
    }

    /**
     * Prints the fields in the same order and under the same names as the field declarations, for
     * debug output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.rankType, "rankType");
        _ds.display(this.start, "start");
        _ds.display(this.limit, "limit");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.coinRankType, "coinRankType");
    }

    public String className() {
        return "hcg.GetGameCoinRankDataReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameCoinRankDataReq";
    }
}
