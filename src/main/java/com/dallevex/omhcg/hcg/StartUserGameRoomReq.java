/*
 * Carries a user identifier and an int gameId as a serializable request struct. writeTo writes the
 * user under tag 0 only when it is non-null and always writes gameId under tag 1. readFrom reads
 * both tags back as optional, using the static template for the UserId type.
 */
package com.dallevex.omhcg.hcg;

public final class StartUserGameRoomReq extends com.duowan.taf.jce.JceStruct implements Cloneable {

    /**
     * Type template for tag 0, shared by all readFrom calls.
     */
    static UserId cache_tId = new UserId();

    public UserId tId = null;

    public int gameId = 0;

    public StartUserGameRoomReq() {
    }

    public StartUserGameRoomReq(UserId tId, int gameId) {
        this.tId = tId;
        this.gameId = gameId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else {
            StartUserGameRoomReq tmpStartUserGameRoomReq = (StartUserGameRoomReq) o;
            return (com.duowan.taf.jce.JceUtil.equals(this.tId, tmpStartUserGameRoomReq.tId)) && (com.duowan.taf.jce.JceUtil.equals(this.gameId, tmpStartUserGameRoomReq.gameId));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // gameId is primitive, so it is written unconditionally; a value of 0 still goes out under
        // tag 1.
        _os.write(this.gameId, 1);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // Passes the current gameId as the fallback, so an absent tag 1 leaves the field unchanged
        // rather than resetting it.
        this.gameId = _is.read(this.gameId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.gameId, "gameId");
    }

    public String className() {
        return "hcg.StartUserGameRoomReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.StartUserGameRoomReq";
    }
}
