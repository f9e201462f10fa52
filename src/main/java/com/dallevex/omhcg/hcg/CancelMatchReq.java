/*
 * Carries a user id and an int game id as a tagged struct: writeTo puts tId under tag 0 and gameId
 * under tag 1, readFrom pulls them back by the same tags, and display prints both by name. Peers
 * must keep these tag numbers in step, since fields are matched by tag and not by position or
 * name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CancelMatchReq extends JceStruct implements Cloneable {

    // template instance used when reading tId
    static UserId cacheTId = new UserId();
    /**
     * Left null by the no-arg constructor, and writeTo then leaves tag 0 out of the stream.
     */
    public UserId tId = null;

    public int gameId = 0;


    public CancelMatchReq() {
    }

    public CancelMatchReq(UserId tId, int gameId) {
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
        CancelMatchReq t = (CancelMatchReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(gameId, t.gameId));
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
            // Object.clone makes a shallow copy, so the clone and the source share the same UserId
            // instance in tId.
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
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cacheTId, 0, false);

        // The current gameId is passed as the fallback, so when tag 1 is absent the field keeps
        // its value, which is 0 on a fresh object.
        gameId = _is.read(gameId, 1, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");

        _ds.display(gameId, "gameId");

    }


    public String className() {
        return "hcg.CancelMatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CancelMatchReq";
    }
}
