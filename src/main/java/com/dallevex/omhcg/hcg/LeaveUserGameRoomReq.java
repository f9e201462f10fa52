/*
 * Represents a request with a user at tag 0 and an integer game id at tag 1, serialized through
 * the JCE stream classes. The tags used by writeTo and readFrom must stay identical, and equals
 * compares both fields with JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LeaveUserGameRoomReq extends JceStruct implements Cloneable {

    /**
     * Static UserId template shared across instances and used only by readFrom to pick the decoded
     * type for tag 0.
     */
    static UserId cache_tId = new UserId();

    /**
     * 用户UID
     */
    public UserId tId = null;
    /**
     * 游戏ID
     */
    public int gameId = 0;

    public LeaveUserGameRoomReq() {
    }

    public LeaveUserGameRoomReq(UserId tId, int gameId) {
        this.tId = tId;
        this.gameId = gameId;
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

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LeaveUserGameRoomReq t = (LeaveUserGameRoomReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(gameId, t.gameId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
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
        // The user is omitted when null, while gameId is written every time, including the value
        // 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read as optional in the order they were written; an absent tag 1 returns the
        // current gameId, which is 0 on a new object.
        this.tId = _is.read(cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(gameId, "gameId");
    }

    public String className() {
        return "hcg.LeaveUserGameRoomReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LeaveUserGameRoomReq";
    }
}
