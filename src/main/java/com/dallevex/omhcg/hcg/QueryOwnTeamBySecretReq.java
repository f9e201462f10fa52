/*
 * Request carrying a UserId plus two ints, gameId and secret, mapped to JCE tags 0, 1 and 2. Only
 * tId can be null, and it is then left out of the output. The two ints are always written, and
 * readFrom treats all three tags as optional.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 根据secret查询房间内的简单战队信息
 */
public final class QueryOwnTeamBySecretReq extends JceStruct implements Cloneable {

    /**
     * Static template used when reading tag 0; one object serves every instance.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int gameId = 0;
    public int secret = 0;

    public QueryOwnTeamBySecretReq() {
    }

    public QueryOwnTeamBySecretReq(UserId tId, int gameId, int secret) {
        this.tId = tId;
        this.gameId = gameId;
        this.secret = secret;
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

    public int getSecret() {
        return this.secret;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QueryOwnTeamBySecretReq other = (QueryOwnTeamBySecretReq) o;
        // Equal only when tId, gameId and secret all match.
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(gameId, other.gameId) && JceUtil.equals(secret, other.secret);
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
        // A null tId means tag 0 is absent. A message built with the no-argument constructor
        // therefore carries only gameId 0 and secret 0, at tags 1 and 2.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
        _os.write(secret, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // Each int read passes the current field value as the default, so absent tags leave gameId
        // and secret unchanged.
        gameId = _is.read(gameId, 1, false);
        secret = _is.read(secret, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the three fields with their names, in tag order, at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(gameId, "gameId");
        _ds.display(secret, "secret");
    }

    public String className() {
        return "hcg.QueryOwnTeamBySecretReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryOwnTeamBySecretReq";
    }

}
