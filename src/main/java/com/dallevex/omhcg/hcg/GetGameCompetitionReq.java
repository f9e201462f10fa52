/*
 * Wraps a user identifier and a game id as a JCE request. writeTo puts the identifier at tag 0
 * only when it is set and always puts the game id at tag 1. readFrom reads both as optional,
 * decoding tag 0 through a static UserId template, and display prints the two fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameCompetitionReq extends JceStruct implements Cloneable {

    static UserId cache_tId;
    public UserId tId;
    public int gameId;

    /**
     * tId starts as null, so a request built with this constructor and never given an identifier
     * writes only tag 1.
     */
    public GetGameCompetitionReq() {
        this.tId = null;
        this.gameId = 0;
    }

    /**
     * The UserId is stored by reference, not copied.
     */
    public GetGameCompetitionReq(UserId tId, int gameId) {
        this.tId = null;
        this.gameId = 0;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetGameCompetitionReq t = (GetGameCompetitionReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.gameId, t.gameId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A missing identifier is omitted from the output. A peer then sees tag 0 as absent rather
        // than as an empty UserId.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.gameId, 1);
    }

    static {
        // Built once at class initialization. It serves only as the type template for decoding tag
        // 0.
        cache_tId = new UserId();
    }

    public void readFrom(JceInputStream _is) {
        // The template tells the stream to decode tag 0 as a UserId struct. Because the read is
        // optional, an absent tag raises no error.
        this.tId = _is.read(cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.gameId, "gameId");
    }

    public String className() {
        return "hcg.GetGameCompetitionReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameCompetitionReq";
    }
}
