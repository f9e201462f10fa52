/*
 * A match request made of a UserId struct plus a game id, a room id and a match count, which Jce
 * encodes under tags 0 to 3. The nested tId is written only when it is not null. It is decoded
 * through the static cache_tId instance, which tells the stream which struct type to build for tag
 * 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomGameMatchReq extends JceStruct implements Cloneable {

    /**
     * Null by default, so a request built with the no-argument constructor carries no tag 0 until
     * a UserId is set.
     */
    public UserId tId = null;
    public int gameId = 0;
    public long roomId = 0L;
    public int matchNum = 0;

    public RoomGameMatchReq() {
    }

    /**
     * Keeps the given UserId reference as it is, so later changes to that object show up in this
     * request.
     */
    public RoomGameMatchReq(UserId tId, int gameId, long roomId, int matchNum) {
        this.tId = tId;
        this.gameId = gameId;
        this.roomId = roomId;
        this.matchNum = matchNum;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getMatchNum() {
        return this.matchNum;
    }

    public void setMatchNum(int matchNum) {
        this.matchNum = matchNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RoomGameMatchReq t = (RoomGameMatchReq) o;
        // A null argument gives false; tId is compared through JceUtil.equals along with the three
        // numbers.
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.gameId, t.gameId)) && (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.matchNum, t.matchNum));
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
        // A nested struct can only be written when it is present, so a null tId is skipped rather
        // than encoded.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // The three numeric fields are written even when they are zero.
        _os.write(this.gameId, 1);
        _os.write(this.roomId, 2);
        _os.write(this.matchNum, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The shared cache_tId is passed as the type template, and the existing tId is not, so the
        // decoded UserId replaces the field rather than filling the old object.
        this.tId = _is.read(cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
        this.roomId = _is.read(this.roomId, 2, false);
        this.matchNum = _is.read(this.matchNum, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.matchNum, "matchNum");
    }

    public String className() {
        return "hcg.RoomGameMatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGameMatchReq";
    }

    /**
     * Created once in the static block and shared by all instances; readFrom uses it only to learn
     * the type of tag 0.
     */
    static UserId cache_tId;

    static {
        cache_tId = new UserId();
    }
}
