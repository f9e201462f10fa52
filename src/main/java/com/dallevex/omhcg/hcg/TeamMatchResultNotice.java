/*
 * Bundles a game id, room id, connection type, a list of players, a Game, a TeamInfo and a battle
 * id as a JCE struct under tags 0 to 6. writeTo and readFrom use the same tag numbers. readFrom
 * decodes the nested structs and the player list through static templates that the static block
 * builds at class load. display prints the same fields by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TeamMatchResultNotice extends JceStruct implements Cloneable {
    static int cache_connType;
    public int gameId = 0;
    public String roomId = "";
    public int connType = 0;
    /**
     * players, game and teamInfo start null, so a new notice written as is omits tags 3, 4 and 5.
     */
    public ArrayList<PlayerInfo> players = null;
    public Game game = null;
    public TeamInfo teamInfo = null;
    public String battleId = "";

    public TeamMatchResultNotice() {
    }

    /**
     * Stores each argument as passed, so the list and the Game and TeamInfo objects are shared
     * with the caller.
     */
    public TeamMatchResultNotice(int gameId, String roomId, int connType, ArrayList<PlayerInfo> players, Game game, TeamInfo teamInfo, String battleId) {
        this.gameId = gameId;
        this.roomId = roomId;
        this.connType = connType;
        this.players = players;
        this.game = game;
        this.teamInfo = teamInfo;
        this.battleId = battleId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getConnType() {
        return this.connType;
    }

    public void setConnType(int connType) {
        this.connType = connType;
    }

    public ArrayList<PlayerInfo> getPlayers() {
        return this.players;
    }

    public void setPlayers(ArrayList<PlayerInfo> players) {
        this.players = players;
    }

    public Game getGame() {
        return this.game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public TeamInfo getTeamInfo() {
        return this.teamInfo;
    }

    public void setTeamInfo(TeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    public String getBattleId() {
        return this.battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TeamMatchResultNotice t = (TeamMatchResultNotice) o;
        // Equal only when all seven fields match, with game and teamInfo compared as nested
        // structs.
        return JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals((Object) this.roomId, (Object) t.roomId) && JceUtil.equals(this.connType, t.connType) && JceUtil.equals((Object) this.players, (Object) t.players) && JceUtil.equals(this.game, t.game) && JceUtil.equals(this.teamInfo, t.teamInfo) && JceUtil.equals((Object) this.battleId, (Object) t.battleId);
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
        // gameId and connType are always written. The string, list and struct fields are skipped
        // when null, so a reader sees those tags as absent.
        os.write(this.gameId, 0);
        if (this.roomId != null) {
            os.write(this.roomId, 1);
        }
        os.write(this.connType, 2);
        if (this.players != null) {
            os.write(this.players, 3);
        }
        if (this.game != null) {
            os.write(this.game, 4);
        }
        if (this.teamInfo != null) {
            os.write(this.teamInfo, 5);
        }
        if (this.battleId != null) {
            os.write(this.battleId, 6);
        }
    }

    /**
     * Decoding templates shared by every instance. The static block gives cache_players one
     * PlayerInfo sample and creates cache_game and cache_teamInfo.
     */
    static ArrayList<PlayerInfo> cache_players = new ArrayList();
    static Game cache_game;
    static TeamInfo cache_teamInfo;

    @Override
    public void readFrom(JceInputStream is) {
        // All seven tags are optional, and the two ints keep their current values when their tags
        // are missing.
        this.gameId = is.read(this.gameId, 0, false);
        this.roomId = is.readString(1, false);
        this.connType = is.read(this.connType, 2, false);
        this.players = (ArrayList) is.read((Object) cache_players, 3, false);
        this.game = is.read(cache_game, 4, false);
        // Tag 5 is decoded with the TeamInfo template, and the nested TeamInfo's own readFrom then
        // reads its lists.
        this.teamInfo = is.read(cache_teamInfo, 5, false);
        this.battleId = is.readString(6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the seven fields by name at the given indent, with game and teamInfo shown as
        // nested structs.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.gameId, "gameId");
        jd.display(this.roomId, "roomId");
        jd.display(this.connType, "connType");
        jd.display(this.players, "players");
        jd.display(this.game, "game");
        jd.display(this.teamInfo, "teamInfo");
        jd.display(this.battleId, "battleId");
    }

    public String className() {
        return "hcg.TeamMatchResultNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TeamMatchResultNotice";
    }

    static {
        // Runs once at class load. Creating the TeamInfo template also initializes the TeamInfo
        // class, which runs its own static block and builds that class's list samples.
        cache_players.add(new PlayerInfo());
        cache_game = new Game();
        cache_teamInfo = new TeamInfo();
    }
}
