/*
 * Holds the tip strings for one game id as a JCE struct, with gameId under tag 0 and tips under
 * tag 1. The reader matches fields by tag number, not by name, so writeTo and readFrom must keep
 * the same numbers.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameTips extends JceStruct implements Cloneable {
    /**
     * Template list with one empty string, which tells the decoder that tag 1 holds a list of
     * strings.
     */
    static ArrayList<String> cacheTips;
    public int gameId = 0;
    public ArrayList<String> tips = null;

    static {
        cacheTips = new ArrayList<>();
        cacheTips.add("");
    }

    public GameTips() {
    }

    public GameTips(int gameId, ArrayList<String> tips) {
        this.gameId = gameId;
        this.tips = tips;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public ArrayList<String> getTips() {
        return this.tips;
    }

    public void setTips(ArrayList<String> tips) {
        this.tips = tips;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GameTips other = (GameTips) o;
        return JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals((Object) this.tips, (Object) other.tips);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // gameId is written even when it is zero, while a null tips list is left out of the
        // encoding.
        stream.write(this.gameId, 0);
        if (this.tips != null) {
            stream.write(this.tips, 1);
        }
    }

    public void readFrom(JceInputStream stream) {
        // Passing the current gameId as the default means a stream without tag 0 leaves the field
        // unchanged, which is 0 on a fresh instance.
        this.gameId = stream.read(this.gameId, 0, false);
        this.tips = (ArrayList) stream.read((Object) cacheTips, 1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.gameId, "gameId");
        displayer.display(this.tips, "tips");
    }

    public String className() {
        return "hcg.GameTips";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameTips";
    }
}
