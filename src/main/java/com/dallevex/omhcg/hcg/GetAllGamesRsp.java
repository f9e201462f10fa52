/*
 * Carries a list of Game structs as JCE tag 0. readFrom decodes the list by handing the stream a
 * static one-element template list, and writeTo encodes it only when it is not null. getGames
 * exposes that same list object with no copy.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.ArrayList;

/**
 * All games.
 */
public final class GetAllGamesRsp extends JceStruct implements Cloneable {

    /**
     * Null until readFrom or a caller fills it; equals and hashCode pass it to JceUtil rather than
     * comparing it themselves.
     */
    public ArrayList<Game> games = null;

    public GetAllGamesRsp() {
    }

    public ArrayList<Game> getGames() {
        return games;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAllGamesRsp t = (GetAllGamesRsp) o;
        return JceUtil.equals(this.games, t.games);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.games)});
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
        if (null != this.games) {
            _os.write(this.games, 0);
        }
    }

    /**
     * Shared by every instance and only passed to the stream as a template; nothing here hands it
     * out or changes it.
     */
    static ArrayList<Game> cache_games;

    static {
        cache_games = new ArrayList<Game>();
        // The single blank Game tells the stream which element type to build for each list entry.
        cache_games.add(new Game());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        this.games = (ArrayList<Game>) _is.read((Object) cache_games, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.games, "games");
    }

    public String className() {
        return "hcg.GetAllGamesRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetAllGamesRsp";
    }
}
