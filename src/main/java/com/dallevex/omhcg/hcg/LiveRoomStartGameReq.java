/*
 * Carries a request to start a game in a live room (the user id, room id, game id, mode and a list
 * of client ping measurements) and encodes it in JCE form under tags 0 to 4. writeTo always emits
 * the three numbers and emits the user id and the ping list only when non-null. readFrom decodes
 * them with the static cache_tId and cache_pingInfo prototypes.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveRoomStartGameReq extends JceStruct
        implements Cloneable {
    /**
     * Null by default, in which case tag 0 is not written.
     */
    public UserId tId = null;

    public long roomId = 0L;

    public int gameId = 0;

    public int mode = 0;

    public ArrayList<ClientPingInfo> pingInfo = null;

    public LiveRoomStartGameReq() {
    }

    public LiveRoomStartGameReq(UserId tId, long roomId,
                                int gameId, int mode, ArrayList<ClientPingInfo> pingInfo) {
        this.tId = tId;
        this.roomId = roomId;
        this.gameId = gameId;
        this.mode = mode;
        this.pingInfo = pingInfo;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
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

    public ArrayList<ClientPingInfo> getPingInfo() {
        return pingInfo;
    }

    public void setPingInfo(ArrayList<ClientPingInfo> pingInfo) {
        this.pingInfo = pingInfo;
    }

    /**
     * Compares the user id, the three numbers and the ping list through JceUtil.equals; a null
     * argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        LiveRoomStartGameReq t = (LiveRoomStartGameReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(roomId, t.roomId))
                && (JceUtil.equals(gameId, t.gameId))
                && (JceUtil.equals(mode, t.mode))
                && (JceUtil.equals((Object) pingInfo, (Object) t.pingInfo));
    }

    @Override
    public int hashCode() {
        // Always returns 0, printing a stack trace first.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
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
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
        _os.write(gameId, 2);
        _os.write(mode, 3);
        if (null != pingInfo) {
            _os.write(pingInfo, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_tId gives the stream a UserId instance to decode tag 0 as a struct.
        this.tId = _is.read(cache_tId, 0, false);
        // roomId, gameId and mode pass their current values as fallbacks for missing tags.
        this.roomId = _is.read(roomId, 1, false);
        this.gameId = _is.read(gameId, 2, false);
        this.mode = _is.read(mode, 3, false);
        // The single ClientPingInfo in the prototype list sets the element type of the decoded
        // list.
        this.pingInfo = (ArrayList<ClientPingInfo>) _is.read((Object) cache_pingInfo, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(gameId, "gameId");
        _ds.display(mode, "mode");
        _ds.display(pingInfo, "pingInfo");
    }

    public String className() {
        return "hcg.LiveRoomStartGameReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomStartGameReq";
    }

    static UserId cache_tId;

    static int cache_mode;

    static ArrayList<ClientPingInfo> cache_pingInfo;

    static {
        // The prototypes are built once at class load and shared by the readFrom calls of all
        // instances.
        cache_tId = new UserId();
        cache_mode = 0;
        cache_pingInfo = new ArrayList<ClientPingInfo>();
        ClientPingInfo info = new ClientPingInfo();
        cache_pingInfo.add(info);
    }
}
