/*
 * Represents a request carrying a user, a team id string and an indie-game flag, encoded as a JCE
 * struct at tags 0, 1 and 2. The write and read sides follow the same tag order, and the
 * constructor, equals and display cover the same three fields, so a new field has to be added to
 * each of them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LeaveMatchTeamReq extends JceStruct implements Cloneable {

    /**
     * Static template that readFrom passes in to decode tag 0 as a UserId; it is not stored in any
     * request.
     */
    static UserId cache_tId = new UserId();

    /**
     * 用户UID
     */
    public UserId tId = null;
    /**
     * 组队ID
     */
    public String teamId = "";
    /**
     * 是否为独立手游
     */
    public boolean indieGame = false;

    public LeaveMatchTeamReq() {
    }

    public LeaveMatchTeamReq(UserId tId, String teamId, boolean indieGame) {
        this.tId = tId;
        this.teamId = teamId;
        this.indieGame = indieGame;
    }


    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }


    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }


    public boolean getIndieGame() {
        return indieGame;
    }

    public void setIndieGame(boolean indieGame) {
        this.indieGame = indieGame;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LeaveMatchTeamReq t = (LeaveMatchTeamReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals((Object) teamId, (Object) t.teamId))
                && (JceUtil.equals(indieGame, t.indieGame));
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
        // Only non-null references are written, so a null user or team id shows up as a missing
        // tag; indieGame is written at tag 2 whatever its value, so a false flag still reaches the
        // wire.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != teamId) {
            _os.write(teamId, 1);
        }
        _os.write(indieGame, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, matching writeTo; an absent tag 2 keeps the current
        // indieGame value, which is false on a new object.
        this.tId = _is.read(cache_tId, 0, false);
        this.teamId = _is.readString(1, false);
        this.indieGame = _is.read(this.indieGame, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(teamId, "teamId");
        _ds.display(indieGame, "indieGame");
    }

    public String className() {
        return "hcg.LeaveMatchTeamReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LeaveMatchTeamReq";
    }
}
