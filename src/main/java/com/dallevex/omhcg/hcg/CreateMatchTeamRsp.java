/*
 * Defines a JCE struct holding one TeamInfo under tag 0 and one Game under tag 1, both null by
 * default. writeTo emits only the non-null ones. readFrom reads both as optional, passing static
 * sample instances so the stream knows which types to decode.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CreateMatchTeamRsp extends JceStruct implements Cloneable {

    /**
     * Static samples shared across all instances; readFrom passes them to tell the stream the
     * types for tags 0 and 1.
     */
    static TeamInfo cache_team = new TeamInfo();

    static Game cache_game = new Game();
    public TeamInfo team = null;

    public Game game = null;

    public CreateMatchTeamRsp() {
    }

    /**
     * Keeps the given references without copying them.
     */
    public CreateMatchTeamRsp(TeamInfo team, Game game) {
        this.team = team;
        this.game = game;
    }

    public String className() {
        return "hcg.CreateMatchTeamRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreateMatchTeamRsp";
    }

    public TeamInfo getTeam() {
        return team;
    }

    public void setTeam(TeamInfo team) {
        this.team = team;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    /**
     * Compares team and game through JceUtil.equals; a null argument returns false.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        CreateMatchTeamRsp t = (CreateMatchTeamRsp) o;
        return (JceUtil.equals(team, t.team))
                && (JceUtil.equals(game, t.game));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A default instance writes nothing, since both fields start null; setting only game writes
     * tag 1 alone.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != team) {
            _os.write(team, 0);
        }
        if (null != game) {
            _os.write(game, 1);
        }
    }

    /**
     * Reads tag 0 before tag 1, matching writeTo, and neither tag is required.
     */
    public void readFrom(JceInputStream _is) {
        this.team = _is.read(cache_team, 0, false);
        this.game = _is.read(cache_game, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(team, "team");
        _ds.display(game, "game");
    }

}
