/*
 * A JCE struct for a battle: a battleId string (tag 0), a nested Game (tag 1), an int timeLeft
 * (tag 2) and a teamId string (tag 3). writeTo skips null references but always writes timeLeft.
 * readFrom reads the four tags in the same order, using the static cache_game as the template for
 * tag 1. Because the strings start as "" and game as null, a default instance writes tags 0, 2 and
 * 3 only.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BattleData extends JceStruct implements Cloneable {
    /**
     * Created inline at class load and shared by all instances. It is used only as the decode
     * template for tag 1.
     */
    static Game cache_game = new Game();

    public String battleId = "";

    /**
     * Unlike the string fields this starts as null, so tag 1 is absent until a Game is set.
     */
    public Game game = null;
    public int timeLeft = 0;
    public String teamId = "";

    public BattleData() {
    }

    public BattleData(String battleId, Game game, int timeLeft, String teamId) {
        this.battleId = battleId;
        this.game = game;
        this.timeLeft = timeLeft;
        this.teamId = teamId;
    }

    public String getBattleId() {
        return this.battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public Game getGame() {
        return this.game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public int getTimeLeft() {
        return this.timeLeft;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        BattleData t = (BattleData) o;
        // All four fields must match for the result to be true.
        return JceUtil.equals((Object) this.battleId, (Object) t.battleId)
                && JceUtil.equals(this.game, t.game)
                && JceUtil.equals(this.timeLeft, t.timeLeft)
                && JceUtil.equals((Object) this.teamId, (Object) t.teamId);
    }

    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the nested Game object is shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        if (this.battleId != null) {
            os.write(this.battleId, 0);
        }
        if (this.game != null) {
            os.write(this.game, 1);
        }

        // Primitive, so it is written even when it is 0.
        os.write(this.timeLeft, 2);
        if (this.teamId != null) {
            os.write(this.teamId, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        // No default value is passed here, unlike the int read below. What battleId becomes when
        // tag 0 is missing depends on readString.
        this.battleId = is.readString(0, false);
        this.game = is.read(cache_game, 1, false);

        // The current timeLeft is the fallback when tag 2 is absent.
        this.timeLeft = is.read(this.timeLeft, 2, false);
        this.teamId = is.readString(3, false);
    }

    public void display(StringBuilder sb, int anI) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, anI);
        jceDisplayer.display(this.battleId, "battleId");
        jceDisplayer.display(this.game, "game");
        jceDisplayer.display(this.timeLeft, "timeLeft");
        jceDisplayer.display(this.teamId, "teamId");
    }

    public String className() {
        return "hcg.BattleData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BattleData";
    }
}
