/*
 * Asks for a player to be kicked from a game room, sent in the JCE tagged format: tag 0 carries
 * tId, tag 1 gameId and tag 2 kickedUid. writeTo and readFrom must keep the same tag numbers in
 * the same order. The static cache_tId instance tells readFrom which struct type tag 0 holds.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 房间踢人
 */

public final class UserGameRoomKickUserReq extends JceStruct implements Cloneable {
    /**
     * An empty UserId created once in the static block and handed to readFrom as the struct type
     * for tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public int gameId = 0;
    public long kickedUid = 0L;

    public UserGameRoomKickUserReq() {
    }

    /**
     * Arguments are stored as given; a null tId is allowed and only means tag 0 is not written.
     */
    public UserGameRoomKickUserReq(UserId tId, int gameId, long kickedUid) {
        this.tId = tId;
        this.gameId = gameId;
        this.kickedUid = kickedUid;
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

    public long getKickedUid() {
        return kickedUid;
    }

    public void setKickedUid(long kickedUid) {
        this.kickedUid = kickedUid;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        UserGameRoomKickUserReq t = (UserGameRoomKickUserReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(gameId, t.gameId) && JceUtil.equals(kickedUid, t.kickedUid));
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
        // tId starts null and is skipped while null, so only gameId and kickedUid are certain to
        // be written.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
        _os.write(kickedUid, 2);
    }

    static {
        cache_tId = new UserId();
    }

    public void readFrom(JceInputStream _is) {
        // All three tags are optional; a missing tag 1 or 2 keeps the field's current value, which
        // is 0 on a fresh instance.
        tId = _is.read(cache_tId, 0, false);
        gameId = _is.read(gameId, 1, false);
        kickedUid = _is.read(kickedUid, 2, false);
    }

    /**
     * Prints tId, gameId and kickedUid by name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(gameId, "gameId");
        _ds.display(kickedUid, "kickedUid");
    }

    public String className() {
        return "hcg.UserGameRoomKickUserReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserGameRoomKickUserReq";
    }
}
