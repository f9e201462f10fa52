/*
 * Pairs a Game with an integer order number as a two-field JCE struct, with game at tag 0 and
 * orderNum at tag 1. It is the element type of the list in IndexWidthGamesRsp. The game is written
 * only when it is non-null, and both fields are read as optional. The static cache_game tells the
 * decoder to build a Game for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IndexWidthGame extends JceStruct implements Cloneable {
    static Game cache_game = new Game();
    public Game game = null;
    public int orderNum = 0;

    public IndexWidthGame() {
    }

    public IndexWidthGame(Game game, int orderNum) {
        this.game = game;
        this.orderNum = orderNum;
    }

    public Game getGame() {
        return this.game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        IndexWidthGame indexWidthGame = (IndexWidthGame) o;
        // Equal only when both the game, compared through JceUtil's object overload, and orderNum
        // match.
        return JceUtil.equals((Object) this.game, (Object) indexWidthGame.game) && JceUtil.equals(this.orderNum, indexWidthGame.orderNum);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skipping a null game leaves tag 0 absent, and readFrom then decodes that tag as optional
        // instead of failing.
        if (this.game != null) {
            jceOutputStream.write((JceStruct) this.game, 0);
        }
        jceOutputStream.write(this.orderNum, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.game = jceInputStream.read(cache_game, 0, false);
        // orderNum keeps its current value, which is 0 for a fresh instance, when tag 1 is
        // missing.
        this.orderNum = jceInputStream.read(this.orderNum, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.game, "game");
        jceDisplayer.display(this.orderNum, "orderNum");
    }

    public String className() {
        return "hcg.IndexWidthGame";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IndexWidthGame";
    }
}
