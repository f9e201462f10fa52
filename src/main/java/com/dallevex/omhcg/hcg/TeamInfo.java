/*
 * Describes a team for a game as a JCE struct: owner, game, state, players, AI ids, nested lists
 * of ids and match details, each reachable through accessors. writeTo encodes the thirteen fields
 * under tags 0 to 12, and readFrom decodes the same tags. readFrom passes static sample
 * collections to the stream so it knows which element types to build for the lists. The static
 * block fills those samples once at class load, and it runs after the field initializers, so
 * cache_players already exists when it is filled. display prints every field by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TeamInfo extends JceStruct implements Cloneable {
    static int cache_state;
    public String teamId = "";
    public long ownerUid = 0;
    public int gameId = 0;
    public int state = 0;
    /**
     * players, ais and teams start as null rather than empty, so a new TeamInfo written out omits
     * tags 4, 6 and 7.
     */
    public ArrayList<PlayerInfo> players = null;
    public String baseUrl = "";
    public ArrayList<Long> ais = null;
    /**
     * A list of lists of Long values, which goes on the wire under tag 7 as a list nested in a
     * list.
     */
    public ArrayList<ArrayList<Long>> teams = null;
    public long groupId = 0;
    public int mode = 0;
    public int level = 0;
    public String battleId = "";
    public int competitionId = 0;

    public TeamInfo() {
    }

    /**
     * Stores each argument as passed, including the lists, so later changes the caller makes to
     * those lists show in this object.
     */
    public TeamInfo(String teamId, long ownerUid, int gameId, int state, ArrayList<PlayerInfo> players, String baseUrl, ArrayList<Long> ais, ArrayList<ArrayList<Long>> teams, long groupId, int mode, int level, String battleId, int competitionId) {
        this.teamId = teamId;
        this.ownerUid = ownerUid;
        this.gameId = gameId;
        this.state = state;
        this.players = players;
        this.baseUrl = baseUrl;
        this.ais = ais;
        this.teams = teams;
        this.groupId = groupId;
        this.mode = mode;
        this.level = level;
        this.battleId = battleId;
        this.competitionId = competitionId;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public long getOwnerUid() {
        return this.ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ArrayList<PlayerInfo> getPlayers() {
        return this.players;
    }

    public void setPlayers(ArrayList<PlayerInfo> players) {
        this.players = players;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ArrayList<Long> getAis() {
        return this.ais;
    }

    public void setAis(ArrayList<Long> ais) {
        this.ais = ais;
    }

    public ArrayList<ArrayList<Long>> getTeams() {
        return this.teams;
    }

    public void setTeams(ArrayList<ArrayList<Long>> teams) {
        this.teams = teams;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBattleId() {
        return this.battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public int getCompetitionId() {
        return this.competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TeamInfo t = (TeamInfo) o;
        // Equal only when all thirteen fields match, with list fields compared as whole objects.
        return JceUtil.equals((Object) this.teamId, (Object) t.teamId) && JceUtil.equals(this.ownerUid, t.ownerUid) && JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.state, t.state) && JceUtil.equals((Object) this.players, (Object) t.players) && JceUtil.equals((Object) this.baseUrl, (Object) t.baseUrl) && JceUtil.equals((Object) this.ais, (Object) t.ais) && JceUtil.equals((Object) this.teams, (Object) t.teams) && JceUtil.equals(this.groupId, t.groupId) && JceUtil.equals(this.mode, t.mode) && JceUtil.equals(this.level, t.level) && JceUtil.equals((Object) this.battleId, (Object) t.battleId) && JceUtil.equals(this.competitionId, t.competitionId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Strings and lists are written only when non-null, while the eight numeric fields always
        // go out. Tag numbers 0 to 12 must stay in step with readFrom.
        if (this.teamId != null) {
            os.write(this.teamId, 0);
        }
        os.write(this.ownerUid, 1);
        os.write(this.gameId, 2);
        os.write(this.state, 3);
        if (this.players != null) {
            os.write(this.players, 4);
        }
        if (this.baseUrl != null) {
            os.write(this.baseUrl, 5);
        }
        if (this.ais != null) {
            os.write(this.ais, 6);
        }
        if (this.teams != null) {
            os.write(this.teams, 7);
        }
        os.write(this.groupId, 8);
        os.write(this.mode, 9);
        os.write(this.level, 10);
        if (this.battleId != null) {
            os.write(this.battleId, 11);
        }
        os.write(this.competitionId, 12);
    }

    /**
     * Sample lists handed to the stream when decoding. The static block gives each one a single
     * element so the reader can tell what element type to create.
     */
    static ArrayList<PlayerInfo> cache_players = new ArrayList();
    static ArrayList<Long> cache_ais;
    static ArrayList<ArrayList<Long>> cache_teams;

    @Override
    public void readFrom(JceInputStream is) {
        // All tags are optional, so a partial message still decodes. Numeric fields fall back to
        // their current values when their tag is missing.
        this.teamId = is.readString(0, false);
        this.ownerUid = is.read(this.ownerUid, 1, false);
        this.gameId = is.read(this.gameId, 2, false);
        this.state = is.read(this.state, 3, false);
        // The returned Object is cast back to a list, and its elements follow the PlayerInfo
        // sample in cache_players.
        this.players = (ArrayList) is.read((Object) cache_players, 4, false);
        this.baseUrl = is.readString(5, false);
        this.ais = (ArrayList) is.read((Object) cache_ais, 6, false);
        // For teams the sample is a list holding one list of one Long, which describes the
        // two-level nesting to the reader.
        this.teams = (ArrayList) is.read((Object) cache_teams, 7, false);
        this.groupId = is.read(this.groupId, 8, false);
        this.mode = is.read(this.mode, 9, false);
        this.level = is.read(this.level, 10, false);
        this.battleId = is.readString(11, false);
        this.competitionId = is.read(this.competitionId, 12, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Writes the thirteen fields by name at the given indent, in tag order.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.teamId, "teamId");
        jd.display(this.ownerUid, "ownerUid");
        jd.display(this.gameId, "gameId");
        jd.display(this.state, "state");
        jd.display(this.players, "players");
        jd.display(this.baseUrl, "baseUrl");
        jd.display(this.ais, "ais");
        jd.display(this.teams, "teams");
        jd.display(this.groupId, "groupId");
        jd.display(this.mode, "mode");
        jd.display(this.level, "level");
        jd.display(this.battleId, "battleId");
        jd.display(this.competitionId, "competitionId");
    }

    public String className() {
        return "hcg.TeamInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TeamInfo";
    }

    static {
        // Runs once at class load, after the field initializer has created cache_players. ais gets
        // a single 0L sample, and teams gets one inner list holding 0L, so each list sample has
        // exactly one element.
        cache_players.add(new PlayerInfo());
        cache_ais = new ArrayList();
        cache_ais.add(Long.valueOf(0L));
        cache_teams = new ArrayList();
        ArrayList list = new ArrayList();
        list.add(Long.valueOf(0L));
        cache_teams.add(list);
    }
}
