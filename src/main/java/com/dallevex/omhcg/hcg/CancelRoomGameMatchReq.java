/*
 * Bundles a user id, an int game id and a long room id as a tagged struct under tags 0, 1 and 2.
 * writeTo emits them in tag order, readFrom reads the same tags back, display prints each by name,
 * and equals requires all three to match. A new field would need its own unused tag in both
 * writeTo and readFrom.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

//取消匹配的请求
public final class CancelRoomGameMatchReq extends JceStruct implements Cloneable {

    // template instance used when reading tId
    static UserId cacheTId = new UserId();
    /**
     * Stays null unless set, and a null value is simply left out of the written stream.
     */
    public UserId tId = null;

    public int gameId = 0;

    public long roomId = 0L;


    public CancelRoomGameMatchReq() {
    }

    public CancelRoomGameMatchReq(UserId tId, int gameId, long roomId) {
        this.tId = tId;
        this.gameId = gameId;
        this.roomId = roomId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CancelRoomGameMatchReq t = (CancelRoomGameMatchReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(gameId, t.gameId))
                && (JceUtil.equals(roomId, t.roomId));
    }

    // no key fields are defined, so this only logs and returns 0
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
            // Object.clone copies fields shallowly, so the clone shares the tId object with the
            // source.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
        _os.write(roomId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cacheTId, 0, false);

        gameId = _is.read(gameId, 1, false);

        // roomId uses the long read overload with its current value as fallback, so a stream
        // holding only tags 0 and 1 leaves roomId at 0 on a fresh object.
        roomId = _is.read(roomId, 2, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");

        _ds.display(gameId, "gameId");

        _ds.display(roomId, "roomId");

    }


    public String className() {
        return "hcg.CancelRoomGameMatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CancelRoomGameMatchReq";
    }
}
