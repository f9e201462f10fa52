/*
 * Carries a pushed room change: a game id plus a full UserGameRoomInfo, in the JCE tagged format.
 * writeTo puts gameId under tag 0 and roomInfo under tag 1, and readFrom reads those same tags
 * back, so the two methods must keep matching tag numbers. The static cache_roomInfo instance
 * gives readFrom the struct type to decode tag 1 into.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 服务器推送的房间变化

public final class UserGameRoomChangeNotice extends JceStruct implements Cloneable {
    /**
     * Created once in the static block and shared by all instances; readFrom passes it to the
     * stream as the struct type for tag 1.
     */
    static UserGameRoomInfo cache_roomInfo;
    public int gameId = 0;
    public UserGameRoomInfo roomInfo = null;

    public UserGameRoomChangeNotice() {
    }

    public UserGameRoomChangeNotice(int gameId, UserGameRoomInfo roomInfo) {
        this.gameId = gameId;
        this.roomInfo = roomInfo;
    }

    /**
     * 游戏id
     */
    public int getGameId() {
        return gameId;
    }

    /**
     * 游戏id
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * room info
     */
    public UserGameRoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * room info
     */
    public void setRoomInfo(UserGameRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        UserGameRoomChangeNotice t = (UserGameRoomChangeNotice) o;
        return (JceUtil.equals(gameId, t.gameId) && JceUtil.equals(roomInfo, t.roomInfo));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(gameId, 0);
        // A null roomInfo is left out, so a reader finds tag 1 absent; gameId, a primitive, is
        // always written, even when it is 0.
        if (null != roomInfo) {
            _os.write(roomInfo, 1);
        }
    }

    static {
        cache_roomInfo = new UserGameRoomInfo();
    }

    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional (false), so a missing tag 0 leaves gameId at its current
        // value.
        gameId = _is.read(gameId, 0, false);
        roomInfo = _is.read(cache_roomInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameId, "gameId");
        _ds.display(roomInfo, "roomInfo");
    }

    public String className() {
        return "hcg.UserGameRoomChangeNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserGameRoomChangeNotice";
    }
}
