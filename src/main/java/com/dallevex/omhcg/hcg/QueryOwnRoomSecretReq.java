/*
 * Request carrying a UserId, an int game id and a string team id, mapped to JCE tags 0, 1 and 2 in
 * that order by writeTo and readFrom. The two object fields are written only when non-null, while
 * gameId is always written. Every tag is read as optional, so either nullable field can be omitted
 * from a message.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 查询自己所在房间的secret
 */
public final class QueryOwnRoomSecretReq extends JceStruct implements Cloneable {

    /**
     * Static template for reading tag 0, shared across all instances.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int gameId = 0;
    public String teamId = "";

    public QueryOwnRoomSecretReq() {
    }

    public QueryOwnRoomSecretReq(UserId tId, int gameId, String teamId) {
        this.tId = tId;
        this.gameId = gameId;
        this.teamId = teamId;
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

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QueryOwnRoomSecretReq other = (QueryOwnRoomSecretReq) o;
        // All three fields must match; the casts send the teamId strings through JceUtil's Object
        // overload.
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(gameId, other.gameId) && JceUtil.equals((Object) teamId, (Object) other.teamId);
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
            ;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: with tId set, gameId 5 and teamId null, writeTo writes tags 0 and 1 only, and a
        // reader sees no tag 2.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
        if (null != teamId) {
            _os.write(teamId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // Passing gameId as the default keeps its current value when tag 1 is absent.
        gameId = _is.read(gameId, 1, false);
        teamId = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(gameId, "gameId");
        _ds.display(teamId, "teamId");
    }

    public String className() {
        return "hcg.QueryOwnRoomSecretReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryOwnRoomSecretReq";
    }

}
