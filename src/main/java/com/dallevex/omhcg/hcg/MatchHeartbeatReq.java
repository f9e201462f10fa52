/*
 * Holds a heartbeat request as a two-field JCE struct: a nested UserId at tag 0 and an int gameId
 * at tag 1. writeTo omits tag 0 when tId is null. readFrom decodes tag 0 using the static
 * cache_tId as the template for the UserId type.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MatchHeartbeatReq extends JceStruct implements Cloneable {
    /**
     * A default UserId shared by all instances. readFrom passes it to the stream as the type
     * template for tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int gameId = 0;

    public MatchHeartbeatReq() {
    }

    public MatchHeartbeatReq(UserId tId, int gameId) {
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

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            MatchHeartbeatReq req = (MatchHeartbeatReq)other;
            // Returns false as soon as tId differs, and only then compares gameId. The tId
            // comparison passes through JceUtil.equals.
            return !JceUtil.equals(this.tId, req.tId)?false:JceUtil.equals(this.gameId, req.gameId);
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId is skipped, so the encoded request then carries only tag 1.
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.gameId, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.tId = stream.read(cache_tId, 0, false);
        // gameId falls back to its current value when tag 1 is absent, for example staying 0 on a
        // new instance.
        this.gameId = stream.read(this.gameId, 1, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.gameId, "gameId");
    }

    public String className() {
        return "hcg.MatchHeartbeatReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MatchHeartbeatReq";
    }
}
