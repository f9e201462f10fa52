/*
 * Pairs a TeamInfo at tag 0 with a Game at tag 1 in a JCE struct. Each field is written only when
 * non-null and read back through its own static template, so either tag may be missing on the
 * wire. equals, hashCode and display cover both fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The team joined, and its game.
 */
public final class JoinMatchTeamRsp extends JceStruct implements Cloneable {

    public TeamInfo team = null;
    public Game game = null;

    public JoinMatchTeamRsp() {
    }

    /**
     * Returns the stored TeamInfo reference, which stays null until it is set or read.
     */
    public TeamInfo getTeam() {
        return team;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JoinMatchTeamRsp t = (JoinMatchTeamRsp) o;
        return JceUtil.equals(this.team, t.team)
                && JceUtil.equals(this.game, t.game);
    }

    @Override
    public int hashCode() {
        // Hashes team, then game: hashes 2 and 3 give 31*(31+2)+3 = 1026, so the order of the
        // fields matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.team), JceUtil.hashCode(this.game)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The two null checks are independent, so a response may carry only the team, only the
        // game, or neither.
        if (null != this.team) {
            _os.write(this.team, 0);
        }
        if (null != this.game) {
            _os.write(this.game, 1);
        }
    }

    /**
     * Templates, created once at class load, that tell the stream which struct type each tag
     * holds; readFrom passes cache_team for tag 0 and cache_game for tag 1.
     */
    static TeamInfo cache_team;
    static Game cache_game;

    static {
        cache_team = new TeamInfo();
        cache_game = new Game();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.team = _is.read(cache_team, 0, false);
        this.game = _is.read(cache_game, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.team, "team");
        _ds.display(this.game, "game");
    }

    public String className() {
        return "hcg.JoinMatchTeamRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.JoinMatchTeamRsp";
    }
}
