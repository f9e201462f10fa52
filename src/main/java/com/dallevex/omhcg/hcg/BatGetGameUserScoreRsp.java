/*
 * Returns the scores for one game, with gameId under tag 0 and a list of UserScore entries under
 * tag 1. writeTo always sends gameId and sends ranks only when it is non-null. readFrom reads both
 * tags back, using a static one-element list to learn that the entries are UserScore structs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatGetGameUserScoreRsp extends JceStruct implements Cloneable {
    /**
     * Filled with one blank UserScore by the static block; it serves readFrom as the element
     * template for tag 1 and carries no result data.
     */
    static ArrayList<UserScore> cache_ranks = new ArrayList<UserScore>();

    static {
        UserScore tmpRanks = new UserScore();
        cache_ranks.add(tmpRanks);

    }

    public int gameId = 0;

    /**
     * Null until set, in which case tag 1 is absent from the output.
     */
    public ArrayList<UserScore> ranks = null;

    public BatGetGameUserScoreRsp() {
    }

    public BatGetGameUserScoreRsp(int gameId, ArrayList<UserScore> ranks) {
        this.gameId = gameId;
        this.ranks = ranks;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public ArrayList<UserScore> getRanks() {
        return ranks;
    }

    public void setRanks(ArrayList<UserScore> ranks) {
        this.ranks = ranks;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        BatGetGameUserScoreRsp t = (BatGetGameUserScoreRsp) other;
        return (JceUtil.equals(gameId, t.gameId)
                && JceUtil.equals((Object) ranks, (Object) t.ranks));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // will not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: gameId 12 with two scores in ranks writes tag 0 and then the two-entry list
        // under tag 1; with ranks null, only tag 0 is written.
        _os.write(gameId, 0);
        if (null != ranks) {
            _os.write(ranks, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        gameId = _is.read(gameId, 0, false);
        // Unchecked cast; the stream decodes each entry as a UserScore because the template holds
        // one.
        ranks = (ArrayList<UserScore>) _is.read((Object) cache_ranks, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameId, "gameId");
        _ds.display(ranks, "ranks");
    }

    public String className() {
        return "hcg.BatGetGameUserScoreRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BatGetGameUserScoreRsp";
    }

}
