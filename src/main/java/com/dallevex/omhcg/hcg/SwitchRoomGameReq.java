/*
 * Carries a request to switch the game played in a room, holding the requesting user's UserId, the
 * room ID and the target game ID, and converts it to and from the JCE tagged binary format with
 * tags 0, 1 and 2. readFrom decodes the user at tag 0 through the static template, and the tags in
 * writeTo and readFrom must stay paired.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SwitchRoomGameReq extends JceStruct implements Cloneable {

    /**
     * Shared template whose struct type tells the reader what to build for tag 0.
     */
    static UserId cache_tId = new UserId();
    // 操作请求用户信息
    public UserId tId = null;

    // 房间ID
    public long roomId = 0L;

    // 目标房间游戏id
    public int gameId = 0;

    public SwitchRoomGameReq() {}

    public SwitchRoomGameReq(UserId tId, long roomId, int gameId) {
        this.tId = tId;
        this.roomId = roomId;
        this.gameId = gameId;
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

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        SwitchRoomGameReq t = (SwitchRoomGameReq) o;
        // Equal only when the user, room ID and game ID all match under JceUtil.equals; a null
        // argument returns false.
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(roomId, t.roomId))
                && (JceUtil.equals(gameId, t.gameId));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the super.clone() result, or null instead of throwing if cloning is refused.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId leaves tag 0 absent, which readFrom tolerates because tag 0 is
        // optional there.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
        _os.write(gameId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag 1 or 2 keeps roomId or gameId at its current value, since that value is
        // passed as the default.
        tId = _is.read(cache_tId, 0, false);
        roomId = _is.read(roomId, 1, false);
        gameId = _is.read(gameId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(gameId, "gameId");
    }
    public String className() {
        return "hcg.SwitchRoomGameReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SwitchRoomGameReq";
    }

}
