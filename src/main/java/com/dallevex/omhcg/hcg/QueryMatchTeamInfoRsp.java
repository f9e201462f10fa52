/*
 * Carries a reply holding a TeamInfo and a Game, and converts it to and from the JCE tagged binary
 * form with team at tag 0 and game at tag 1. writeTo and readFrom must keep the same tag numbers.
 * Both fields are optional on the wire, so a null field is simply left out of the output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 查询比赛房间内的战队信息
 */
public final class QueryMatchTeamInfoRsp extends JceStruct implements Cloneable {

    /**
     * Shared static instances handed to the input stream as templates when tags 0 and 1 are read.
     * They are not the values this instance holds.
     */
    static TeamInfo cache_team = new TeamInfo();
    static Game cache_game = new Game();
    public TeamInfo team = null;
    public Game game = null;

    public QueryMatchTeamInfoRsp() {
    }

    public QueryMatchTeamInfoRsp(TeamInfo team, Game game) {
        this.team = team;
        this.game = game;
    }

    public TeamInfo getTeam() {
        return this.team;
    }

    public void setTeam(TeamInfo team) {
        this.team = team;
    }

    public Game getGame() {
        return this.game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QueryMatchTeamInfoRsp other = (QueryMatchTeamInfoRsp) o;
        return JceUtil.equals(team, other.team) && JceUtil.equals(game, other.game);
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
        // A null team writes nothing for tag 0. readFrom treats the tag as optional, so such a
        // message can still be read.
        if (null != team) {
            _os.write(team, 0);
        }
        if (null != game) {
            _os.write(game, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in the same order writeTo writes, tag 0 before tag 1.
        team = _is.read(cache_team, 0, false);
        game = _is.read(cache_game, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(team, "team");
        _ds.display(game, "game");
    }

    /**
     * Short name without the package prefix that fullClassName adds.
     */
    public String className() {
        return "hcg.QueryMatchTeamInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryMatchTeamInfoRsp";
    }

}
