/*
 * Carries a UserId plus gameId and count as a JCE struct at tags 0, 1 and 2. writeTo skips tId
 * when it is null but always writes the two ints. readFrom reads the same tags in the same order
 * and decodes tId against a static UserId template built once in the static block. display prints
 * all three fields for debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRandomUserActionReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public int gameId = 0;
    public int count = 0;

    public GetRandomUserActionReq() {
    }

    public GetRandomUserActionReq(UserId tId, int gameId, int count) {
        this.tId = tId;
        this.gameId = gameId;
        this.count = count;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        GetRandomUserActionReq another = (GetRandomUserActionReq) obj;
        return JceUtil.equals(tId, another.tId)
                && JceUtil.equals(gameId, another.gameId)
                && JceUtil.equals(count, another.count);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * With tId null, gameId 7 and count 3, the output holds only tag 1 = 7 and tag 2 = 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
        _os.write(count, 2);
    }

    /**
     * Static template shared by every instance; readFrom passes it so the stream knows to decode a
     * UserId struct at tag 0.
     */
    static UserId cache_tId;

    static {
        cache_tId = new UserId();
    }

    /**
     * All reads are optional (false), so a missing int tag keeps the current gameId or count
     * value.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
        this.count = _is.read(this.count, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.count, "count");
    }

    public java.lang.String className() {
        return "hcg.GetRandomUserActionReq";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRandomUserActionReq";
    }
}
