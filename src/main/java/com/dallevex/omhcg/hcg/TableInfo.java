/*
 * Describes one table and serializes it with JCE tags 0 to 9. It holds an id, an owner, a game, a
 * mode, a level, a state, a list of seated TablePlayer entries, a base URL, a list of long ids and
 * a list of id groups. writeTo always emits the four int fields and the long, but it drops any
 * string or list field whose value is null. readFrom decodes the same tags. It rebuilds the nested
 * lists from the static prototype lists declared between the two methods.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TableInfo extends JceStruct implements Cloneable {
    public String tableId = "";
    public long ownerUid = 0;
    public int gameId = 0;
    public int mode = 0;
    public int level = 0;
    public int state = 0;
    /**
     * Unlike the strings, the lists default to null, so a fresh instance writes none of tags 6, 8
     * or 9.
     */
    public ArrayList<TablePlayer> players = null;
    public String baseUrl = "";
    public ArrayList<Long> ais = null;
    public ArrayList<ArrayList<Long>> teams = null;

    public TableInfo() {

    }

    /**
     * Keeps the given lists by reference, so later changes the caller makes to them show up in
     * this table and in its serialized form.
     */
    public TableInfo(String tableId, long ownerUid, int gameId, int mode, int level, int state, ArrayList<TablePlayer> players, String baseUrl, ArrayList<Long> ais, ArrayList<ArrayList<Long>> teams) {
        this.tableId = tableId;
        this.ownerUid = ownerUid;
        this.gameId = gameId;
        this.mode = mode;
        this.level = level;
        this.state = state;
        this.players = players;
        this.baseUrl = baseUrl;
        this.ais = ais;
        this.teams = teams;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ArrayList<TablePlayer> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<TablePlayer> players) {
        this.players = players;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ArrayList<Long> getAis() {
        return ais;
    }

    public void setAis(ArrayList<Long> ais) {
        this.ais = ais;
    }

    public ArrayList<ArrayList<Long>> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<ArrayList<Long>> teams) {
        this.teams = teams;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // The list fields also go through JceUtil.equals, so players, ais and teams take part in
        // equality along with the plain fields.
        TableInfo t = (TableInfo) o;
        return JceUtil.equals(this.tableId, t.tableId) && JceUtil.equals(this.ownerUid, t.ownerUid) && JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.mode, t.mode) && JceUtil.equals(this.level, t.level) && JceUtil.equals(this.state, t.state) && JceUtil.equals(this.players, t.players) && JceUtil.equals(this.baseUrl, t.baseUrl) && JceUtil.equals(this.ais, t.ais) && JceUtil.equals(this.teams, t.teams);
    }

    /**
     * Returns the constant 0, like the other structs in this package, and prints a stack trace on
     * every call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone gives a shallow copy. The clone shares the players, ais and teams lists with
     * the original, so a change to a list made through either object shows in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        if (this.tableId != null) {
            os.write(this.tableId, 0);
        }
        os.write(this.ownerUid, 1);
        os.write(this.gameId, 2);
        os.write(this.mode, 3);
        os.write(this.level, 4);
        os.write(this.state, 5);
        // A null list is left out entirely, but an empty list is still written under its tag.
        if (this.players != null) {
            os.write(this.players, 6);
        }
        if (this.baseUrl != null) {
            os.write(this.baseUrl, 7);
        }
        if (this.ais != null) {
            os.write(this.ais, 8);
        }
        if (this.teams != null) {
            os.write(this.teams, 9);
        }
    }

    /**
     * These are prototype values for readFrom: the JCE reader inspects the single element of each
     * list to learn which element type to decode, so each list holds exactly one dummy entry. They
     * are shared by all instances and are only passed into the reads.
     */
    static ArrayList<TablePlayer> cache_players;
    static ArrayList<Long> cache_ais;
    static ArrayList<ArrayList<Long>> cache_teams;
    static {
        cache_players = new ArrayList<TablePlayer>();
        cache_players.add(new TablePlayer());
        cache_ais = new ArrayList<Long>();
        Long defaultAi = Long.valueOf(0L);
        cache_ais.add(defaultAi);
        // teams needs a two-level template: an outer list holding one inner list, which holds one
        // Long. That shape describes a list of lists of longs.
        cache_teams = new ArrayList<ArrayList<Long>>();
        ArrayList<Long> innerList = new ArrayList<Long>();
        innerList.add(Long.valueOf(0L));
        cache_teams.add(innerList);
    }

    public void readFrom(JceInputStream is) {
        // Strings use readString, which takes no fallback. The numeric fields on the following
        // lines pass their current value as the fallback for an absent tag.
        this.tableId = is.readString(0, false);
        this.ownerUid = is.read(this.ownerUid, 1, false);
        this.gameId = is.read(this.gameId, 2, false);
        this.mode = is.read(this.mode, 3, false);
        this.level = is.read(this.level, 4, false);
        this.state = is.read(this.state, 5, false);
        // The raw list that the generic read returns is cast to the typed field. cache_players
        // only tells the reader which element type to decode.
        this.players = (ArrayList) is.read(cache_players, 6, false);
        this.baseUrl = is.readString(7, false);
        this.ais = (ArrayList) is.read(cache_ais, 8, false);
        this.teams = is.read(cache_teams, 9, false);
    }

    /**
     * Nested players and the id lists are rendered by JceDisplayer along with the plain fields, at
     * the given indentation level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tableId, "tableId");
        _os.display(this.ownerUid, "ownerUid");
        _os.display(this.gameId, "gameId");
        _os.display(this.mode, "mode");
        _os.display(this.level, "level");
        _os.display(this.state, "state");
        _os.display(this.players, "players");
        _os.display(this.baseUrl, "baseUrl");
        _os.display(this.ais, "ais");
        _os.display(this.teams, "teams");
    }

    public String className() {
        return "hcg.TableInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TableInfo";
    }
}
