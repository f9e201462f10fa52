/*
 * A request struct pairing a UserId with a game id and a long uid, encoded under JCE tags 0, 1 and
 * 2. writeTo and readFrom must keep the same tag for each field. The static UserId prototype tells
 * the stream what struct type to decode at tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameUserScoreReq extends JceStruct implements Cloneable {

    /**
     * A shared prototype created once in the static block. It is used only as the type template
     * passed to read.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public int gameId = 0;
    public long uid = 0L;

    static {

        cache_tId = new UserId();
    }

    public GetGameUserScoreReq() {
    }

    public GetGameUserScoreReq(UserId uId, int gameId, long uid) {
        this.tId = uId;
        this.gameId = gameId;
        this.uid = uid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId uId) {
        this.tId = uId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        GetGameUserScoreReq o = (GetGameUserScoreReq) other;
        if (!JceUtil.equals((Object) this.tId, (Object) o.tId) || !JceUtil.equals(this.gameId, o.gameId) || !JceUtil.equals(this.uid, o.uid)) {
            return false;
        }
        return true;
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
        Object cl = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return cl;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out, so tag 0 is absent. gameId and uid are written on every call,
        // even when they are 0.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.gameId, 1);
        _os.write(this.uid, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The result is cast back to UserId because read returns the general struct type. All
        // three reads are optional, so missing tags do not make the decode fail.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
        this.uid = _is.read(this.uid, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // tId is cast to JceStruct so that the struct overload of display prints it as a nested
        // struct under its label.
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.uid, "uid");
    }

    public String className() {
        return "hcg.GetGameUserScoreReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameUserScoreReq";
    }
}
