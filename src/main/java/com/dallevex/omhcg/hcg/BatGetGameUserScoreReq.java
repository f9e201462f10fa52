/*
 * Asks for game scores of several users in one request, with tId under tag 0, gameId under tag 1
 * and a list of uid values under tag 2. writeTo skips tId and uid when they are null, while gameId
 * is always sent. readFrom depends on two static templates, a UserId and a one-element Long list,
 * to know which types to decode.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatGetGameUserScoreReq extends JceStruct implements Cloneable {
    /**
     * Type template for tag 0, shared by all instances.
     */
    static UserId cache_tId = new UserId();
    /**
     * The static block places a single 0L here so the stream can see that elements are Long; the
     * value itself is never request data.
     */
    static ArrayList<Long> cache_uid = new ArrayList<Long>();

    static {
        long tmpUid = 0L;
        cache_uid.add(tmpUid);

    }

    public UserId tId = null;

    public int gameId = 0;

    /**
     * Null until set; an empty list is still written, while null leaves tag 2 out.
     */
    public ArrayList<Long> uid = null;

    public BatGetGameUserScoreReq() {
    }

    public BatGetGameUserScoreReq(UserId tId, int gameId, ArrayList<Long> uid) {
        this.tId = tId;
        this.gameId = gameId;
        this.uid = uid;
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

    public ArrayList<Long> getUid() {
        return uid;
    }

    public void setUid(ArrayList<Long> uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        BatGetGameUserScoreReq t = (BatGetGameUserScoreReq) other;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(gameId, t.gameId)
                && JceUtil.equals((Object) uid, (Object) t.uid));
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
        if (null != tId) {
            _os.write((JceStruct) tId, 0);
        }
        _os.write(gameId, 1);
        if (null != uid) {
            _os.write(uid, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // tId receives the UserId decoded by the stream, with cache_tId only naming the type.
        tId = _is.read(cache_tId, 0, false);
        gameId = _is.read(gameId, 1, false);
        // Unchecked cast of the list that the stream builds from the cache_uid template.
        uid = (ArrayList<Long>) _is.read((Object) cache_uid, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends tId, gameId and uid with their names at indent level _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(gameId, "gameId");
        _ds.display(uid, "uid");
    }

    public String className() {
        return "hcg.BatGetGameUserScoreReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BatGetGameUserScoreReq";
    }

}
