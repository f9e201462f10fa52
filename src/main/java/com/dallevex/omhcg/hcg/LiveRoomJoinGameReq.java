/*
 * Holds a request to join a game in a room as a Jce struct: a user struct, a room id, a game id
 * and a mode, kept in public mutable fields with plain getters and setters. writeTo encodes the
 * fields under tags 0 to 3 and readFrom decodes the same tags, so both methods and any peer that
 * exchanges this struct must agree on that numbering. display renders the same fields for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomJoinGameReq extends JceStruct implements Cloneable {
    /**
     * Shared template handed to the reader in readFrom so it knows which struct type tag 0 holds.
     */
    static UserId cache_tId = new UserId();
    static int cache_mode = 0;
    public UserId tId = null;            //用户信息
    public long roomId = 0L;            //房间号
    public int gameId = 0;            //游戏id
    public int mode = 0;            //模式

    public LiveRoomJoinGameReq() {
    }

    public LiveRoomJoinGameReq(UserId tId, long roomId, int gameId, int mode) {
        this.tId = tId;
        this.roomId = roomId;
        this.gameId = gameId;
        this.mode = mode;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            LiveRoomJoinGameReq other = (LiveRoomJoinGameReq)o;
            // Equality is checked field by field through JceUtil over all four fields.
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.roomId, other.roomId) && JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals(this.mode, other.mode);
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is omitted, so the reader sees no tag 0; the primitives are always written,
        // even at 0. Example: tId null, roomId 123, gameId 7, mode 1 puts only tags 1, 2 and 3 on
        // the stream.
        if(null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }

        jceOutputStream.write(this.roomId, 1);
        jceOutputStream.write(this.gameId, 2);
        jceOutputStream.write(this.mode, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All tags are optional. When a tag is missing, each primitive read returns the current
        // field value passed in, so a fresh object keeps 0 there.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.roomId = jceInputStream.read(this.roomId, 1, false);
        this.gameId = jceInputStream.read(this.gameId, 2, false);
        this.mode = jceInputStream.read(this.mode, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disp = new JceDisplayer(sb, l);
        disp.display(this.tId, "tId");
        disp.display(this.roomId, "roomId");
        disp.display(this.gameId, "gameId");
        disp.display(this.mode, "mode");
    }

    public String className() {
        return "hcg.LiveRoomJoinGameReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomJoinGameReq";
    }
}
