/*
 * Bundles a game id, a TableInfo, a connection type code, a TablePlayer list and a Game into one
 * JCE message with tags 0 to 4. writeTo skips any of the three object fields that is null.
 * readFrom rebuilds them from the static prototypes declared just above it. Because tableInfo
 * carries its own players list, a notice can hold two player lists, and each is serialized under
 * its own tag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TableMatchResultNotice extends JceStruct implements Cloneable {
    public int gameId = 0;
    /**
     * The object fields start as null, so a default-constructed notice writes only tags 0 and 2.
     */
    public TableInfo tableInfo = null;
    public int connType = 0;
    public ArrayList<TablePlayer> players = null;
    public Game game = null;

    public TableMatchResultNotice() {

    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public int getConnType() {
        return connType;
    }

    public void setConnType(int connType) {
        this.connType = connType;
    }

    public ArrayList<TablePlayer> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<TablePlayer> players) {
        this.players = players;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public TableMatchResultNotice(int gameId, TableInfo tableInfo, int connType, ArrayList<TablePlayer> players, Game game) {
        this.gameId = gameId;
        this.tableInfo = tableInfo;
        this.connType = connType;
        this.players = players;
        this.game = game;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // tableInfo is compared through JceUtil.equals, which reaches TableInfo's field-by-field
        // comparison, including its lists.
        TableMatchResultNotice t = (TableMatchResultNotice) o;
        return JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.tableInfo, t.tableInfo) && JceUtil.equals(this.connType, t.connType) && JceUtil.equals(this.players, t.players) && JceUtil.equals(this.game, t.game);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow: the clone shares tableInfo, players and game with the original rather
     * than copying them.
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
        os.write(this.gameId, 0);
        if (this.tableInfo != null) {
            os.write(this.tableInfo, 1);
        }
        os.write(this.connType, 2);
        if (this.players != null) {
            os.write(this.players, 3);
        }
        if (this.game != null) {
            os.write(this.game, 4);
        }
    }

    /**
     * Decoding templates: cache_tableInfo and cache_game tell the reader which struct type to
     * build for tags 1 and 4, and the one-element cache_players list gives the element type for
     * tag 3.
     */
    static TableInfo cache_tableInfo = new TableInfo();
    static int cache_connType = 0;
    static ArrayList<TablePlayer> cache_players;
    static Game cache_game;

    static {
        cache_players = new ArrayList<TablePlayer>();
        cache_players.add(new TablePlayer());
        cache_game = new Game();
    }

    public void readFrom(JceInputStream is) {
        this.gameId = is.read(this.gameId, 0, false);
        // The result of the generic read is assigned directly. The cached TableInfo only serves as
        // a type template for tag 1.
        this.tableInfo = is.read(cache_tableInfo, 1, false);
        this.connType = is.read(this.connType, 2, false);
        this.players = (ArrayList) is.read(cache_players, 3, false);
        this.game = is.read(cache_game, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.gameId, "gameId");
        _os.display(this.tableInfo, "tableInfo");
        _os.display(this.connType, "connType");
        _os.display(this.players, "players");
        _os.display(this.game, "game");
    }

    public String className() {
        return "hcg.TableMatchResultNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TableMatchResultNotice";
    }
}
