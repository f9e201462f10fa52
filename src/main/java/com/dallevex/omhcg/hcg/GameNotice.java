/*
 * Protocol struct of an int type code (tag 0) and an optional nested Game (tag 1). The Game is
 * written only when it is not null and is read back through the shared cache_game prototype.
 * equals, hashCode and display cover both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Tells of a game added, updated or removed.
 */
public final class GameNotice extends JceStruct implements Cloneable {

    /**
     * A code for the kind of change, which this class does not interpret.
     */
    public int type = 0;
    public Game game = null;

    public GameNotice() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameNotice t = (GameNotice) o;
        return JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.game, t.game);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.game)});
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
        _os.write(this.type, 0);
        if (null != this.game) {
            _os.write(this.game, 1);
        }
    }

    /**
     * One Game prototype per class, made once in the static block and handed to each readFrom as
     * the type for tag 1.
     */
    static Game cache_game;

    static {
        cache_game = new Game();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        // Both tags are optional, and type keeps its current value as the default.
        this.game = _is.read(cache_game, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.game, "game");
    }

    public String className() {
        return "hcg.GameNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameNotice";
    }
}
