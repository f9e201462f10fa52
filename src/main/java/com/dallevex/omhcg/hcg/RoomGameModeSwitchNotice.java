/*
 * A notice pairing a room id and a user id with a game mode code, which Jce encodes as tags 0, 1
 * and 2. None of the three fields can be null, so writeTo emits all three tags on every call and
 * readFrom fills each one from the input when it is present.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomGameModeSwitchNotice extends JceStruct implements Cloneable {

    static int cache_gameMode;

    public long roomId = 0L;

    public long uid = 0L;

    /**
     * 游戏模式
     */
    public int gameMode = 0;

    public RoomGameModeSwitchNotice() {
    }

    /**
     * The constructor arguments follow the same order as the tags used by writeTo.
     */
    public RoomGameModeSwitchNotice(long roomId, long uid, int gameMode) {
        this.roomId = roomId;
        this.uid = uid;
        this.gameMode = gameMode;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getGameMode() {
        return this.gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RoomGameModeSwitchNotice t = (RoomGameModeSwitchNotice) o;
        // Two notices are equal when room, user and mode all match; a null argument gives false.
        return (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.gameMode, t.gameMode));
    }

    @Override
    public int hashCode() {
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
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag numbers here must stay the same as in readFrom. roomId and uid are both longs,
        // so swapping their tags would raise no error but would quietly exchange the two values on
        // the receiving side.
        _os.write(this.roomId, 0);
        _os.write(this.uid, 1);
        _os.write(this.gameMode, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value serves as the fallback, so a message missing tag 2 leaves
        // gameMode at whatever it held before, which is 0 for a new instance.
        this.roomId = _is.read(this.roomId, 0, false);
        this.uid = _is.read(this.uid, 1, false);
        this.gameMode = _is.read(this.gameMode, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists the three fields by name for text output at the given indentation.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.uid, "uid");
        _ds.display(this.gameMode, "gameMode");
    }

    public String className() {
        // The short name takes the form package.Class with only the last package segment.
        return "hcg.RoomGameModeSwitchNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGameModeSwitchNotice";
    }
}
