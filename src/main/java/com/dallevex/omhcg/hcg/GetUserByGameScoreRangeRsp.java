/*
 * Carries a game id, a rank type, a list of UserScoreRank entries and a country code as a JCE
 * struct on tags 0 to 3. writeTo always writes the two ints and writes the list and the code only
 * when they are non-null; readFrom reads them back on the same tags. The static cache_users list,
 * holding one empty UserScoreRank, is handed to the reader so it knows the element type of the tag
 * 2 list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserByGameScoreRangeRsp extends JceStruct implements Cloneable {

    public int gameId;
    public int rankType;
    /**
     * Starts null in the default constructor; the constructor and setter store the caller's list
     * reference itself, so later changes to that list show through this field.
     */
    public ArrayList<UserScoreRank> users;
    public String countryCode;

    public GetUserByGameScoreRangeRsp() {
        gameId = 0;

        rankType = 0;

        users = null;

        countryCode = "";

    }

    public GetUserByGameScoreRangeRsp(int gameId, int rankType, ArrayList<UserScoreRank> users, String countryCode) {
        this.gameId = gameId;

        this.rankType = rankType;

        this.users = users;

        this.countryCode = countryCode;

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

    public ArrayList<UserScoreRank> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<UserScoreRank> users0) {
        this.users = users0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode0) {
        this.countryCode = countryCode0;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GetUserByGameScoreRangeRsp t = (GetUserByGameScoreRangeRsp) o;
        return (JceUtil.equals(gameId, t.gameId)
                && JceUtil.equals(rankType, t.rankType)
                && JceUtil.equals((Object) users, (Object) t.users)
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

    /**
     * Null users or countryCode are skipped, so a default response, whose code is empty rather
     * than null, writes tags 0, 1 and 3 but not 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(gameId, 0);
        _os.write(rankType, 1);
        if (null != users) {
            _os.write(users, 2);
        }
        if (null != countryCode) {
            _os.write(countryCode, 3);
        }
    }

    static int cache_rankType = 0;
    /**
     * Static template list shared by all instances and passed to the reader for tag 2.
     */
    static ArrayList<UserScoreRank> cache_users = new ArrayList<UserScoreRank>();

    static {
        // The one default element gives the decoder the element type of the list.
        cache_users.add(new UserScoreRank());
    }

    public void readFrom(JceInputStream _is) {
        gameId = _is.read(gameId, 0, false);
        rankType = _is.read(rankType, 1, false);
        // The result is cast back to ArrayList<UserScoreRank> without a type check, so tag 2 is
        // expected to hold a list of that struct.
        users = (ArrayList<UserScoreRank>) _is.read((Object) cache_users, 2, false);
        countryCode = _is.readString(3, false);
    }

    /**
     * Writes each field with its name into the builder at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameId, "gameId");
        _ds.display(rankType, "rankType");
        _ds.display(users, "users");
        _ds.display(countryCode, "countryCode");
    }

    public String className() {
        return "hcg.GetUserByGameScoreRangeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserByGameScoreRangeRsp";
    }
}
