/*
 * Describes a match outcome with four primitive fields: gameId, roomId, anchorUdbId and an int
 * isFull, tagged 0 to 3 in that order. Every field is a primitive, so writeTo always emits all
 * four tags. readFrom falls back to each field's current value when a tag is missing. The struct
 * is nested inside LiveGameMatchHeartbeatRsp under tag 0 of that reply.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveGameMatchResultNotice extends JceStruct implements Cloneable {
    static int cache_isFull;
    public int gameId = 0;
    public long roomId = 0L;
    public long anchorUdbId = 0L;
    /**
     * Stored as an int rather than a boolean, so any int value round-trips through tag 3
     * unchanged.
     */
    public int isFull = 0;

    public LiveGameMatchResultNotice() {
    }

    public LiveGameMatchResultNotice(int gameId, long roomId, long anchorUdbId, int isFull) {
        this.gameId = gameId;
        this.roomId = roomId;
        this.anchorUdbId = anchorUdbId;
        this.isFull = isFull;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorUdbId() {
        return this.anchorUdbId;
    }

    public void setAnchorUdbId(long anchorUdbId) {
        this.anchorUdbId = anchorUdbId;
    }

    public int getIsFull() {
        return this.isFull;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    /**
     * Compares all four fields pairwise through JceUtil.equals; a null argument returns false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            LiveGameMatchResultNotice t = (LiveGameMatchResultNotice) o;
            return JceUtil.equals(this.gameId, t.gameId) && JceUtil.equals(this.roomId, t.roomId) && JceUtil.equals(this.anchorUdbId, t.anchorUdbId) && JceUtil.equals(this.isFull, t.isFull);
        }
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
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * The tag order 0 to 3 here mirrors readFrom; renumbering a tag on one side only would make
     * the other side read the wrong field or fall back to its default.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        _os.write(this.roomId, 1);
        _os.write(this.anchorUdbId, 2);
        _os.write(this.isFull, 3);
    }

    /**
     * Each read passes the field itself as the default. On a freshly constructed object a missing
     * tag therefore yields 0; on a reused object it keeps the previous value.
     */
    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        this.roomId = _is.read(this.roomId, 1, false);
        this.anchorUdbId = _is.read(this.anchorUdbId, 2, false);
        this.isFull = _is.read(this.isFull, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.anchorUdbId, "anchorUdbId");
        _ds.display(this.isFull, "isFull");
    }

    public String className() {
        return "hcg.LiveGameMatchResultNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveGameMatchResultNotice";
    }
}
