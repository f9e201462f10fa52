/*
 * Serializes a request made of a UserId plus three int fields, gameId, mode and level, as JCE tags
 * 0 through 3. writeTo emits tId only when it is non-null and the three ints unconditionally, in
 * ascending tag order. readFrom decodes the same tags in the same order, filling tId from the
 * static cache_tId template and keeping each int's current value as its fallback. equals compares
 * all four fields, and display prints each with its label.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetIndieModeMatchNumberReq extends JceStruct implements
        Cloneable {
    /**
     * Decoding template for tag 0, shared by every instance.
     */
    static UserId cache_tId = new UserId();

    public UserId tId = null;

    /**
     * The int fields default to 0 and are written as 0 when not set.
     */
    public int gameId = 0;

    public int mode = 0;

    public int level = 0;

    public GetIndieModeMatchNumberReq() {
    }

    /**
     * The argument order matches the tag order: tId 0, gameId 1, mode 2, level 3.
     */
    public GetIndieModeMatchNumberReq(UserId tId, int gameId, int mode,
                                      int level) {
        this.tId = tId;
        this.gameId = gameId;
        this.mode = mode;
        this.level = level;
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetIndieModeMatchNumberReq t = (GetIndieModeMatchNumberReq) o;
        // Stops at the first mismatch, checking tId first.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.gameId, t.gameId)
                && JceUtil.equals(this.mode, t.mode) && JceUtil.equals(this.level,
                t.level));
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
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tId can be left out of the stream; the three ints are written regardless.
        if (null != tId) {
            _os.write((JceStruct) tId, 0);
        }
        _os.write(gameId, 1);
        _os.write(mode, 2);
        // Example: tId null, gameId 5, mode 2 and level 1 write tags 1, 2 and 3 with values 5, 2
        // and 1, and nothing under tag 0.
        _os.write(level, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag is not required, so a stream lacking tag 0 is not an error.
        tId = _is.read(cache_tId, 0, false);
        gameId = _is.read(gameId, 1, false);
        mode = _is.read(mode, 2, false);
        // These tags must mirror writeTo; swapping two numbers on one side would read one field's
        // value into another.
        level = _is.read(level, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The cast makes the call resolve to the JceStruct overload of display.
        _ds.display((JceStruct) tId, "tId");
        _ds.display(gameId, "gameId");
        _ds.display(mode, "mode");
        _ds.display(level, "level");
    }

    public String className() {
        // Returns the short name; fullClassName adds the Java package.
        return "hcg.GetIndieModeMatchNumberReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetIndieModeMatchNumberReq";
    }
}
