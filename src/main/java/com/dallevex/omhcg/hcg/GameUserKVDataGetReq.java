/*
 * Request shape for reading a user's key-value data in one game, naming the user by a numeric uid
 * and giving a list of keys plus an isMaster boolean. It is a JCE struct with gameId at tag 0, uid
 * at tag 1, keys at tag 2 and isMaster at tag 3, and writeTo and readFrom use the same tags. Every
 * field is optional on read, so a message lacking a primitive field's tag leaves that field at its
 * current value.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameUserKVDataGetReq extends JceStruct implements Cloneable {
    /**
     * One-element string list that tells the decoder tag 2 is a list of strings.
     */
    static ArrayList<String> cacheKeys;
    public int gameId = 0;
    public long uid = 0L;
    public ArrayList<String> keys = null;
    /**
     * Written on every call to writeTo, so a false value still appears on the wire.
     */
    public boolean isMaster = false;

    static {
        cacheKeys = new ArrayList<>();
        cacheKeys.add("");
    }

    public GameUserKVDataGetReq() {
    }

    public GameUserKVDataGetReq(int gameId, long uid, ArrayList<String> keys, boolean isMaster) {
        this.gameId = gameId;
        this.uid = uid;
        this.keys = keys;
        this.isMaster = isMaster;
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

    public ArrayList<String> getKeys() {
        return this.keys;
    }

    public void setKeys(ArrayList<String> keys) {
        this.keys = keys;
    }

    public boolean getIsMaster() {
        return this.isMaster;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GameUserKVDataGetReq other = (GameUserKVDataGetReq) o;
        // Compares all four fields in tag order, with the keys lists compared as whole lists
        // through JceUtil.
        return JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals((Object) this.keys, (Object) other.keys) && JceUtil.equals(this.isMaster, other.isMaster);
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
        stream.write(this.gameId, 0);
        stream.write(this.uid, 1);
        // keys is the only field that can be null, so tag 2 is the only one that may be missing
        // from the output.
        if (this.keys != null) {
            stream.write(this.keys, 2);
        }
        stream.write(this.isMaster, 3);
    }

    public void readFrom(JceInputStream stream) {
        this.gameId = stream.read(this.gameId, 0, false);
        this.uid = stream.read(this.uid, 1, false);
        this.keys = (ArrayList) stream.read((Object) cacheKeys, 2, false);
        // Defaulting to the current isMaster keeps false on a fresh object when tag 3 is absent.
        this.isMaster = stream.read(this.isMaster, 3, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.gameId, "gameId");
        displayer.display(this.uid, "uid");
        displayer.display(this.keys, "keys");
        displayer.display(this.isMaster, "isMaster");
    }

    public String className() {
        return "hcg.GameUserKVDataGetReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameUserKVDataGetReq";
    }
}
