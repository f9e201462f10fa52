/*
 * Requests part of a champion ranking for a user, given as a UserId, a ranking type, a starting
 * rank and a row count. writeTo and readFrom exchange the four fields under tags 0 to 3. readFrom
 * uses cache_tId as the template for the nested UserId, and display prints every field by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 冠军排名列表
 */
public final class ChampionRankListReq extends JceStruct implements Cloneable {

    static UserId cache_tId;
    static int cache_type;
    public UserId tId = null;
    public int type = 0;
    /**
     * These defaults apply both when a caller sets nothing and when readFrom finds no value for
     * tag 2 or tag 3.
     */
    public int startRank = 1;
    public int count = 10;

    public ChampionRankListReq() {
    }

    public ChampionRankListReq(UserId tId, int type, int startRank, int count) {
        this.tId = tId;
        this.type = type;
        this.startRank = startRank;
        this.count = count;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStartRank() {
        return startRank;
    }

    public void setStartRank(int startRank) {
        this.startRank = startRank;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        // A null argument is unequal; otherwise all four fields must match through JceUtil.equals.
        ChampionRankListReq other = (ChampionRankListReq) obj;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.type, other.type)) && (JceUtil.equals(this.startRank, other.startRank)) && (JceUtil.equals(this.count, other.count));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tId can be left out of the stream; type, startRank and count are always written,
        // even at their defaults.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.type, 1);
        _os.write(this.startRank, 2);
        _os.write(this.count, 3);
    }

    static {
        // Template that tells the reader to build a UserId for tag 0.
        cache_tId = new UserId();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.type = _is.read(this.type, 1, false);
        // The current value is passed as the default, so a fresh object whose stream lacks tags 2
        // and 3 keeps startRank 1 and count 10.
        this.startRank = _is.read(this.startRank, 2, false);
        this.count = _is.read(this.count, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.type, "type");
        _ds.display(this.startRank, "startRank");
        _ds.display(this.count, "count");
    }

    public String className() {
        return "hcg.ChampionRankListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ChampionRankListReq";
    }
}
