/*
 * Carries a user id, a game id, a standalone-game flag and a client version as a JCE struct under
 * tags 0 to 3. writeTo skips tId when it is null but always writes the three primitive fields.
 * readFrom decodes tId using the shared static UserId as a type sample and reads every tag as
 * optional. equals and display cover the same four fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PreMatchReq extends JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();

    /**
     * 用户ID
     */
    public UserId tId = null;

    /**
     * 游戏ID
     */
    public int gameId = 0;

    /**
     * 是否独立版游戏
     */
    public boolean indieGame = false;

    /**
     * 客户端版本
     */
    public int clientVersion = 0;

    public PreMatchReq() {
    }

    /**
     * The order is tId, gameId, indieGame, clientVersion, matching tags 0 to 3.
     */
    public PreMatchReq(UserId tId, int gameId, boolean indieGame, int clientVersion) {
        this.tId = tId;
        this.gameId = gameId;
        this.indieGame = indieGame;
        this.clientVersion = clientVersion;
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

    public boolean getIndieGame() {
        return this.indieGame;
    }

    public void setIndieGame(boolean indieGame) {
        this.indieGame = indieGame;
    }

    public int getClientVersion() {
        return this.clientVersion;
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        PreMatchReq other = (PreMatchReq) obj;
        return
                JceUtil.equals(this.tId, other.tId)
                        && JceUtil.equals(this.gameId, other.gameId)
                        && JceUtil.equals(this.indieGame, other.indieGame)
                        && JceUtil.equals(this.clientVersion, other.clientVersion);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The shallow copy from Object.clone shares the same UserId object, while gameId, indieGame
     * and clientVersion are copied by value.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * With tId null, the encoding starts at tag 1, and gameId 0 and indieGame false are still
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.gameId, 1);
        _os.write(this.indieGame, 2);
        _os.write(this.clientVersion, 3);
    }

    /**
     * tId is replaced by what the stream decodes at tag 0, with cache_tId giving only the type.
     * The primitive reads keep the current value as their fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
        this.indieGame = _is.read(this.indieGame, 2, false);
        this.clientVersion = _is.read(this.clientVersion, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.indieGame, "indieGame");
        _ds.display(this.clientVersion, "clientVersion");
    }

    public String className() {
        return "hcg.PreMatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PreMatchReq";
    }
}
