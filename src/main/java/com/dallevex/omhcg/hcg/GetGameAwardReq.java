/*
 * Carries a request of a tId struct at tag 0 followed by four ints, gameId, gameCompetitionId,
 * type and day, at tags 1 to 4, for Jce encoding. Only tId can be null, so writeTo always emits
 * tags 1 to 4 and emits tag 0 only when tId is set. readFrom reads all five tags as optional,
 * decoding tag 0 against the shared cache_tId template and passing each int's current value as its
 * default.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameAwardReq extends JceStruct implements Cloneable {

    /**
     * Shared template for tag 0; every readFrom call in this class passes this same instance to
     * the stream.
     */
    static UserId cache_tId                = new UserId();
    static int    cache_type               = 0;
    public UserId tId                      = null;
    public int    gameId                   = 0;
    public int    gameCompetitionId        = 0;
    public int    type                     = 0;
    public int    day                      = 0;

    public GetGameAwardReq() {
    }

    /**
     * The arguments map in order onto tags 0 to 4 as writeTo emits them.
     */
    public GetGameAwardReq(UserId tId, int gameId, int gameCompetitionId, int type, int day) {
        this.tId = tId;
        this.gameId = gameId;
        this.gameCompetitionId = gameCompetitionId;
        this.type = type;
        this.day = day;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId _tId) {
        tId = _tId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int _gameId) {
        gameId = _gameId;
    }

    public int getGameCompetitionId() {
        return gameCompetitionId;
    }

    public void setGameCompetitionId(int _gameCompetitionId) {
        gameCompetitionId = _gameCompetitionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int _type) {
        type = _type;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int _day) {
        day = _day;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;

        GetGameAwardReq o = (GetGameAwardReq) other;
        // Equality requires all five fields to match under JceUtil.equals.
        return JceUtil.equals(tId, o.tId) && JceUtil.equals(gameId, o.gameId) && JceUtil.equals(gameCompetitionId, o.gameCompetitionId) && JceUtil.equals(type, o.type) && JceUtil.equals(day, o.day);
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
            // Shallow copy: the ints are copied, while tId is shared between the clone and the
            // original.
            o = (GetGameAwardReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // The ints are written even at 0; a fresh object, for example, encodes tags 1 to 4 each
        // with value 0 and no tag 0.
        _os.write(gameId, 1);
        _os.write(gameCompetitionId, 2);
        _os.write(type, 3);
        _os.write(day, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // Because gameId itself is passed as the default, a reused object whose tag 1 is missing
        // keeps its prior gameId; the other int reads behave the same way.
        gameId = _is.read(gameId, 1, false);
        gameCompetitionId = _is.read(gameCompetitionId, 2, false);
        type = _is.read(type, 3, false);
        day = _is.read(day, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the five fields in tag order under their own names into the caller's
        // StringBuilder.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(gameId, "gameId");
        _ds.display(gameCompetitionId, "gameCompetitionId");
        _ds.display(type, "type");
        _ds.display(day, "day");
    }

    public String className() {
        // The short name carries only the hcg prefix, while fullClassName below returns the full
        // package path.
        return "hcg.GetGameAwardReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameAwardReq";
    }
}
