/*
 * Carries a UserId, a game id and a list of key strings as a JCE struct, the shape of a request to
 * look up values by key for one user in one game. Encoding writes tags 0, 1 and 2 in that order,
 * decoding reads the same tags, and every field is optional on read. Unlike GameUserKVDataGetReq,
 * the user is named by a nested UserId struct rather than a numeric uid, and there is no isMaster
 * flag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameUserKVDataGet4ClientReq extends JceStruct implements Cloneable {
    /**
     * Prototype UserId handed to the decoder at tag 0 so it knows which struct type to build;
     * every instance shares it.
     */
    static UserId cacheTId;
    /**
     * One-element string list that works as the type template for the keys list at tag 2.
     */
    static ArrayList<String> cacheKeys;
    public UserId tId = null;
    public int gameId = 0;
    public ArrayList<String> keys = null;

    static {
        cacheTId = new UserId();
        cacheKeys = new ArrayList<>();
        cacheKeys.add("");
    }

    public GameUserKVDataGet4ClientReq() {
    }

    public GameUserKVDataGet4ClientReq(UserId tId, int gameId, ArrayList<String> keys) {
        this.tId = tId;
        this.gameId = gameId;
        this.keys = keys;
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

    public ArrayList<String> getKeys() {
        return this.keys;
    }

    public void setKeys(ArrayList<String> keys) {
        this.keys = keys;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GameUserKVDataGet4ClientReq other = (GameUserKVDataGet4ClientReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals((Object) this.keys, (Object) other.keys);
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
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId and a null keys list are skipped, so their tags are absent; gameId cannot be
        // null and is always written.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.gameId, 1);
        if (this.keys != null) {
            stream.write(this.keys, 2);
        }
    }

    public void readFrom(JceInputStream stream) {
        // The shared template only selects the struct type to decode. gameId instead defaults to
        // its current value when tag 1 is missing.
        this.tId = stream.read(cacheTId, 0, false);
        this.gameId = stream.read(this.gameId, 1, false);
        this.keys = (ArrayList) stream.read((Object) cacheKeys, 2, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.keys, "keys");
    }

    public String className() {
        return "hcg.GameUserKVDataGet4ClientReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameUserKVDataGet4ClientReq";
    }
}
