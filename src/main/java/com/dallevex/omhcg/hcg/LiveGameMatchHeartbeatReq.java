/*
 * Carries a match heartbeat request as a JCE struct, with a UserId under tag 0 and an int gameId
 * under tag 1. writeTo and readFrom must use the same tag number for each field, and display
 * prints the same fields with their names. On read, the static cache_tId instance is handed to the
 * stream as the template for the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveGameMatchHeartbeatReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and only passed to the stream as a template of the nested type.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int gameId = 0;

    public LiveGameMatchHeartbeatReq() {
    }

    public LiveGameMatchHeartbeatReq(UserId tId, int gameId) {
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

    /**
     * Compares tId and gameId through JceUtil.equals; a null argument returns false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            LiveGameMatchHeartbeatReq t = (LiveGameMatchHeartbeatReq) o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.gameId, t.gameId);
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

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream entirely, so tag 0 is missing from the encoded
        // bytes; gameId is always written.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }

        _os.write(this.gameId, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The false flag marks each tag as optional; gameId's current value is passed as the
        // default, so a missing tag 1 keeps it.
        this.tId = _is.read(cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.gameId, "gameId");
    }

    public String className() {
        return "hcg.LiveGameMatchHeartbeatReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveGameMatchHeartbeatReq";
    }
}
