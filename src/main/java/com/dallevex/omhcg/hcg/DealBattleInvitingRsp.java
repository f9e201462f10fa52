/*
 * Protocol struct holding one nested Game at JCE tag 0. writeTo skips the tag when game is null,
 * and readFrom reads it back through the shared cache_game prototype.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Answer to accepting a battle invitation, with the game to play.
 */
public final class DealBattleInvitingRsp extends JceStruct implements Cloneable {

    public Game game = null;

    public DealBattleInvitingRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DealBattleInvitingRsp t = (DealBattleInvitingRsp) o;
        return JceUtil.equals(this.game, t.game);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.game)});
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
        // A null game writes nothing, so tag 0 is then absent from the message.
        if (null != this.game) {
            _os.write(this.game, 0);
        }
    }

    /**
     * One Game instance per class, made once in the static block and passed to every readFrom call
     * as the type to read at tag 0.
     */
    static Game cache_game;

    static {
        cache_game = new Game();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // false marks tag 0 as optional.
        this.game = _is.read(cache_game, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.game, "game");
    }

    public String className() {
        return "hcg.DealBattleInvitingRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.DealBattleInvitingRsp";
    }
}
