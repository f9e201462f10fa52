/*
 * Carries a game id, a list of Long uids, a country code and a coin rank type as a JCE struct. The
 * tags are 0, 2, 3 and 4, with tag 1 unused, and writeTo and readFrom must keep those numbers in
 * step with each other and with whatever else reads the bytes. Null uids or countryCode are left
 * out on write. The static cache_uids list, seeded with one 0L, tells the reader to decode tag 2
 * as a list of longs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserGameCoinAllRankReq extends JceStruct implements Cloneable {

    public int gameId;
    /**
     * Null by default; the constructor and setter keep the caller's list reference itself.
     */
    public ArrayList<Long> uids;
    public String countryCode;
    public int coinRankType;

    public GetUserGameCoinAllRankReq() {
        gameId = 0;

        uids = null;

        countryCode = "";

        coinRankType = 0;

    }

    public GetUserGameCoinAllRankReq(int gameId, ArrayList<Long> uids, String countryCode, int coinRankType) {
        this.gameId = gameId;

        this.uids = uids;

        this.countryCode = countryCode;

        this.coinRankType = coinRankType;

    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId0) {
        this.gameId = gameId0;
    }

    public ArrayList<Long> getUids() {
        return uids;
    }

    public void setUids(ArrayList<Long> uids0) {
        this.uids = uids0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode0) {
        this.countryCode = countryCode0;
    }

    public int getCoinRankType() {
        return coinRankType;
    }

    public void setCoinRankType(int coinRankType0) {
        this.coinRankType = coinRankType0;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GetUserGameCoinAllRankReq t = (GetUserGameCoinAllRankReq) o;
        // Compares gameId, uids, countryCode and coinRankType in that order through JceUtil and
        // stops at the first mismatch.
        return (JceUtil.equals(gameId, t.gameId)
                && JceUtil.equals((Object) uids, (Object) t.uids)
                && JceUtil.equals((Object) countryCode, (Object) t.countryCode)
                && JceUtil.equals(coinRankType, t.coinRankType));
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

    /**
     * Tag 1 is not used; the field after gameId goes on tag 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(gameId, 0);
        if (null != uids) {
            _os.write(uids, 2);
        }
        if (null != countryCode) {
            _os.write(countryCode, 3);
        }
        // coinRankType is an int written unconditionally, so a default request still carries 0 on
        // tag 4.
        _os.write(coinRankType, 4);
    }

    static ArrayList<Long> cache_uids = new ArrayList<Long>();

    static {
        // The 0L element serves only as a type sample for the decoder.
        cache_uids.add(0L);
    }

    static int cache_coinRankType = 0;

    /**
     * Each read names the same tag as its write; gameId and coinRankType fall back to their
     * current values when their tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        gameId = _is.read(gameId, 0, false);
        uids = (ArrayList<Long>) _is.read((Object) cache_uids, 2, false);
        countryCode = _is.readString(3, false);
        coinRankType = _is.read(coinRankType, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameId, "gameId");
        _ds.display(uids, "uids");
        _ds.display(countryCode, "countryCode");
        _ds.display(coinRankType, "coinRankType");
    }

    public String className() {
        return "hcg.GetUserGameCoinAllRankReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserGameCoinAllRankReq";
    }
}
