/*
 * Request struct pairing a UserId with a game id. writeTo encodes it under JCE tags 0 and 1, and
 * readFrom decodes the same two tags.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TastGameReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public int gameId = 0;

    public TastGameReq() {
    }

    public TastGameReq(UserId tId, int gameId) {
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
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TastGameReq t = (TastGameReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.gameId, t.gameId);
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
    public void writeTo(JceOutputStream os) {
        // tId is written only when non-null, while gameId at tag 1 is always written, so a request
        // with no user still carries its game id.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        os.write(this.gameId, 1);
    }

    /**
     * Static UserId passed to the stream as the type template for tag 0, shared by every instance.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream is) {
        // Both tags are optional. If tag 1 is absent, gameId keeps its current value, 0 for a new
        // object.
        this.tId = is.read(cache_tId, 0, false);
        this.gameId = is.read(this.gameId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Lists tId and gameId by name at the given indent level.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.gameId, "gameId");
    }

    public String className() {
        return "hcg.TastGameReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TastGameReq";
    }
}
