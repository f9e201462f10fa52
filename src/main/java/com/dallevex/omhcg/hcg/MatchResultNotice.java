/*
 * Describes a match outcome as a JCE struct with five fields under tags 0 to 4. The int fields are
 * always written, while the room string, player list and game struct are written only when
 * non-null. readFrom decodes every tag as optional, using static prototypes for the list and
 * struct types, and must keep the same tag numbers as writeTo. MatchHeartbeatRsp and
 * MatchTeamHeartbeatRsp embed this struct as their notice field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MatchResultNotice extends JceStruct implements Cloneable {

    static int cache_connType;
    /**
     * Holds one PlayerInfo, added in the static block, so readFrom can tell the stream the element
     * type of the tag 3 list.
     */
    static ArrayList<PlayerInfo> cache_players = new ArrayList<PlayerInfo>();
    /**
     * Prototype that tells readFrom which struct type to decode for tag 4.
     */
    static Game cache_game = new Game();

    static {
        PlayerInfo tmp = new PlayerInfo();
        cache_players.add(tmp);
    }

    public int gameId = 0;
    /**
     * Starts as the empty string, but setRoomId or the constructor may store null, which writeTo
     * then omits.
     */
    public String roomId = "";
    public int connType = 0;
    public ArrayList<PlayerInfo> players = null;
    public Game game = null;

    public MatchResultNotice() {
    }

    public MatchResultNotice(int gameId, String roomId, int connType, ArrayList<PlayerInfo> players, Game game) {
        this.gameId = gameId;
        this.roomId = roomId;
        this.connType = connType;
        this.players = players;
        this.game = game;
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

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        // o must be a MatchResultNotice or null, since the cast throws for other types; roomId and
        // players are compared as objects through JceUtil.
        MatchResultNotice other = (MatchResultNotice) o;
        return (
            (JceUtil.equals(this.gameId, other.gameId))
            && (JceUtil.equals((Object) this.roomId, (Object) other.roomId))
            && (JceUtil.equals(this.connType, other.connType))
            && (JceUtil.equals((Object) this.players, (Object) other.players))
            && (JceUtil.equals(this.game, other.game))
        );
    }

    /**
     * Always returns 0 after printing a stack trace.
     */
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

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        // Only non-null references are written, and null ones leave their tag out, which readFrom
        // accepts because every tag is read as optional.
        if (null != this.roomId) {
            _os.write(this.roomId, 1);
        }
        _os.write(this.connType, 2);
        if (null != this.players) {
            _os.write(this.players, 3);
        }
        if (null != this.game) {
            _os.write((JceStruct) this.game, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        // Strings are read with readString and the tag alone, unlike the int reads, which pass a
        // default.
        this.roomId = _is.readString(1, false);
        this.connType = _is.read(this.connType, 2, false);
        this.players = (ArrayList<PlayerInfo>) _is.read((Object) cache_players, 3, false);
        this.game = _is.read(cache_game, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.connType, "connType");
        _ds.display(this.players, "players");
        _ds.display((JceStruct) this.game, "game");
    }

    public String className() {
        return "hcg.MatchResultNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MatchResultNotice";
    }
}
