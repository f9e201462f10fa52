/*
 * Groups a team, a game and knockout competition details as a JCE struct, with each part written
 * only when non-null and read back as optional. Tags are 0 for team, 1 for game and 3 for
 * knockout, and tag 2 is not used by this struct. The static cache instances are shared by all
 * responses and serve readFrom as type samples for the three nested structs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PreMatchRsp extends JceStruct implements Cloneable {

    static TeamInfo cache_team = new TeamInfo();
    static Game cache_game = new Game();
    static KnockoutCompetitionInfo cache_knockout = new KnockoutCompetitionInfo();

    /**
     * 队伍信息
     */
    public TeamInfo team = null;

    /**
     * 游戏信息
     */
    public Game game = null;

    /**
     * 淘汰赛信息
     */
    public KnockoutCompetitionInfo knockout = null;

    public PreMatchRsp() {
    }

    /**
     * Any argument may be null, and writeTo then leaves that part out.
     */
    public PreMatchRsp(TeamInfo team, Game game, KnockoutCompetitionInfo knockout) {
        this.team = team;
        this.game = game;
        this.knockout = knockout;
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

    public KnockoutCompetitionInfo getKnockout() {
        return this.knockout;
    }

    public void setKnockout(KnockoutCompetitionInfo knockout) {
        this.knockout = knockout;
    }

    /**
     * The three nested structs are compared through JceUtil.equals, so the result depends on their
     * own equals methods.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        PreMatchRsp other = (PreMatchRsp) obj;
        return
                JceUtil.equals(this.team, other.team)
                        && JceUtil.equals(this.game, other.game)
                        && JceUtil.equals(this.knockout, other.knockout);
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
     * Object.clone copies only the references, so the clone and this response share the same
     * TeamInfo, Game and KnockoutCompetitionInfo objects.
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
     * knockout goes to tag 3, and tag 2 stays empty. Moving it would break decoding by any reader
     * that expects tag 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.team) {
            _os.write(this.team, 0);
        }
        if (null != this.game) {
            _os.write(this.game, 1);
        }
        if (null != this.knockout) {
            _os.write(this.knockout, 3);
        }
    }

    /**
     * Each nested struct is decoded with its cache instance as the type sample, at the same tags
     * writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        this.team = _is.read(cache_team, 0, false);
        this.game = _is.read(cache_game, 1, false);
        this.knockout = _is.read(cache_knockout, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.team, "team");
        _ds.display(this.game, "game");
        _ds.display(this.knockout, "knockout");
    }

    public String className() {
        return "hcg.PreMatchRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PreMatchRsp";
    }
}
