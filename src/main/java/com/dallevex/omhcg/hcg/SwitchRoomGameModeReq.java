/*
 * Carries a request to switch a room's game mode, holding the requesting user's UserId, the room
 * ID and the target mode, and converts it to and from the JCE tagged binary format with tags 0, 1
 * and 2. writeTo and readFrom must keep these tag numbers paired, and readFrom decodes the user at
 * tag 0 through the static template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SwitchRoomGameModeReq extends JceStruct implements Cloneable {

    /**
     * Shared decode template naming the struct type for tag 0; readFrom passes it to the reader.
     */
    static UserId cache_tId = new UserId();

    static int cache_gameMode;
    // 操作请求用户信息
    public UserId tId = null;

    // 房间ID
    public long roomId = 0L;

    // 目标房间游戏模式
    public int gameMode = 0;

    public SwitchRoomGameModeReq() {}

    public SwitchRoomGameModeReq(UserId tId, long roomId, int gameMode) {
        this.tId = tId;
        this.roomId = roomId;
        this.gameMode = gameMode;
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

    public int getGameMode() {
        return gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        SwitchRoomGameModeReq t = (SwitchRoomGameModeReq) o;
        // Requires all three fields to match under JceUtil.equals; a null argument returns false.
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(roomId, t.roomId))
                && (JceUtil.equals(gameMode, t.gameMode));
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the output, while roomId and gameMode are always written.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
        _os.write(gameMode, 2);
    }

    static {
        cache_gameMode = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional, and the primitive reads default to the current field value, so a
        // stream without tag 2 leaves gameMode unchanged, 0 on a fresh object.
        tId = _is.read(cache_tId, 0, false);
        roomId = _is.read(roomId, 1, false);
        gameMode = _is.read(gameMode, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the three fields as labelled lines through JceDisplayer at the given indent
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(gameMode, "gameMode");
    }
    public String className() {
        return "hcg.SwitchRoomGameModeReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SwitchRoomGameModeReq";
    }

}
