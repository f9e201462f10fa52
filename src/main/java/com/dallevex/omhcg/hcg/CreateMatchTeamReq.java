/*
 * Defines a JCE request struct of ten fields under tags 0 to 9. It mixes primitives with three
 * reference fields: a UserId, a list of ClientPingInfo and a String. writeTo omits any reference
 * field that is null. readFrom reads every tag as optional in ascending order. For the two nested
 * types, it hands the stream a static sample instance so the decoder knows what to build. Those
 * static samples are set up once, by field initializers and the static block at the end.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CreateMatchTeamReq extends JceStruct implements Cloneable {

    /**
     * A shared static sample, not per-instance state; readFrom passes it so the stream knows tag 0
     * holds a UserId.
     */
    static UserId cache_tId = new UserId();

    /**
     * Filled with one ClientPingInfo by the static block below, so readFrom can tell the stream
     * which element type tag 3 holds.
     */
    static ArrayList<ClientPingInfo> cache_pingInfo = new ArrayList<>();
    public UserId tId = null;

    public int gameId = 0;

    public int clientVersion = 0;

    /**
     * Defaults to null, so a fresh instance writes no tag 3 until a list is set.
     */
    public ArrayList<ClientPingInfo> pingInfo = null;

    public long groupId = 0L;

    public boolean indieGame = false;

    public int mode = 0;

    public int level = 0;

    public String battleId = "";

    public int competitionId = 0;

    public CreateMatchTeamReq() {
    }

    /**
     * Stores the given references directly, so the caller's list and UserId stay shared with this
     * object.
     */
    public CreateMatchTeamReq(UserId tId, int gameId, int clientVersion, ArrayList<ClientPingInfo> pingInfo, long groupId, boolean indieGame, int mode, int level, String battleId, int competitionId) {
        this.tId = tId;
        this.gameId = gameId;
        this.clientVersion = clientVersion;
        this.pingInfo = pingInfo;
        this.groupId = groupId;
        this.indieGame = indieGame;
        this.mode = mode;
        this.level = level;
        this.battleId = battleId;
        this.competitionId = competitionId;
    }

    public String className() {
        return "hcg.CreateMatchTeamReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreateMatchTeamReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public ArrayList<ClientPingInfo> getPingInfo() {
        return pingInfo;
    }

    public void setPingInfo(ArrayList<ClientPingInfo> pingInfo) {
        this.pingInfo = pingInfo;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public boolean getIndieGame() {
        return indieGame;
    }

    public void setIndieGame(boolean indieGame) {
        this.indieGame = indieGame;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBattleId() {
        return battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    /**
     * Compares all ten fields, with the list and battleId using the object overload; a null
     * argument returns false before the cast.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        CreateMatchTeamReq t = (CreateMatchTeamReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(gameId, t.gameId))
                && (JceUtil.equals(clientVersion, t.clientVersion))
                && (JceUtil.equals((Object) pingInfo, (Object) t.pingInfo))
                && (JceUtil.equals(groupId, t.groupId))
                && (JceUtil.equals(indieGame, t.indieGame))
                && (JceUtil.equals(mode, t.mode))
                && (JceUtil.equals(level, t.level))
                && (JceUtil.equals((Object) battleId, (Object) t.battleId))
                && (JceUtil.equals(competitionId, t.competitionId));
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
     * The three reference fields are skipped when null, leaving tags 0, 3 or 8 absent. The seven
     * primitive fields are always written. A request built with only gameId 5 therefore writes
     * tags 1, 2, 4, 5, 6, 7 and 9.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
        _os.write(clientVersion, 2);
        if (null != pingInfo) {
            _os.write(pingInfo, 3);
        }
        _os.write(groupId, 4);
        _os.write(indieGame, 5);
        _os.write(mode, 6);
        _os.write(level, 7);
        if (null != battleId) {
            _os.write(battleId, 8);
        }
        _os.write(competitionId, 9);
    }

    /**
     * Reads tags 0 to 9 in the same ascending order writeTo emits them, and none is required.
     * Primitive fields fall back to their current values, while tags 0 and 3 are decoded using the
     * shared static samples.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
        this.clientVersion = _is.read(this.clientVersion, 2, false);
        // The stream returns Object, so the unchecked cast to ArrayList relies on the element
        // sample in cache_pingInfo.
        this.pingInfo = (ArrayList<ClientPingInfo>) _is.read((Object) cache_pingInfo, 3, false);
        this.groupId = _is.read(this.groupId, 4, false);
        this.indieGame = _is.read(this.indieGame, 5, false);
        this.mode = _is.read(this.mode, 6, false);
        this.level = _is.read(this.level, 7, false);
        // Read with readString and no fallback, so the result after a missing tag 8 does not
        // depend on battleId's previous value.
        this.battleId = _is.readString(8, false);
        this.competitionId = _is.read(this.competitionId, 9, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(gameId, "gameId");
        _ds.display(clientVersion, "clientVersion");
        _ds.display(pingInfo, "pingInfo");
        _ds.display(groupId, "groupId");
        _ds.display(indieGame, "indieGame");
        _ds.display(mode, "mode");
        _ds.display(level, "level");
        _ds.display(battleId, "battleId");
        _ds.display(competitionId, "competitionId");
    }

    static {
        // Runs once when the class loads, after cache_pingInfo is created, and gives the list its
        // single sample element.
        ClientPingInfo tmp = new ClientPingInfo();
        cache_pingInfo.add(tmp);
    }
}
