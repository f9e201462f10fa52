/*
 * Request shape for storing one key-value entry for a user in a game, with the user given as a
 * nested UserId struct. The fields map to JCE tags 0 to 4 in declaration order: tId, gameId,
 * saveKey, value, validTime. writeTo and readFrom must stay in step on those tags. The saveKey,
 * value and validTime fields are the same three that GameUserKVDataItem holds.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameUserKVDataSave4ClientReq extends JceStruct implements Cloneable {
    /**
     * Prototype UserId given to the decoder at tag 0 to pick the struct type; every instance
     * shares it.
     */
    static UserId cacheTId;
    /**
     * Starts null, so a request built with the no-argument constructor carries no user tag until
     * setTId is called.
     */
    public UserId tId = null;
    public int gameId = 0;
    public String saveKey = "";
    public String value = "";
    public int validTime = 0;

    static {
        cacheTId = new UserId();
    }

    public GameUserKVDataSave4ClientReq() {
    }

    public GameUserKVDataSave4ClientReq(UserId tId, int gameId, String saveKey, String value, int validTime) {
        this.tId = tId;
        this.gameId = gameId;
        this.saveKey = saveKey;
        this.value = value;
        this.validTime = validTime;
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

    public String getSaveKey() {
        return this.saveKey;
    }

    public void setSaveKey(String saveKey) {
        this.saveKey = saveKey;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getValidTime() {
        return this.validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GameUserKVDataSave4ClientReq other = (GameUserKVDataSave4ClientReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals((Object) this.saveKey, (Object) other.saveKey) && JceUtil.equals((Object) this.value, (Object) other.value) && JceUtil.equals(this.validTime, other.validTime);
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
        // tId, saveKey and value are each skipped when null. gameId and validTime are primitives,
        // so they are always written.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.gameId, 1);
        if (this.saveKey != null) {
            stream.write(this.saveKey, 2);
        }
        if (this.value != null) {
            stream.write(this.value, 3);
        }
        stream.write(this.validTime, 4);
    }

    public void readFrom(JceInputStream stream) {
        // The template passed here only selects the struct type to decode, unlike the primitive
        // reads, which default to the field's current value.
        this.tId = stream.read(cacheTId, 0, false);
        this.gameId = stream.read(this.gameId, 1, false);
        this.saveKey = stream.readString(2, false);
        this.value = stream.readString(3, false);
        // validTime keeps its current value, 0 on a fresh object, when tag 4 is absent.
        this.validTime = stream.read(this.validTime, 4, false);
    }

    /**
     * Lists the fields in tag order at the given indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.saveKey, "saveKey");
        displayer.display(this.value, "value");
        displayer.display(this.validTime, "validTime");
    }

    public String className() {
        return "hcg.GameUserKVDataSave4ClientReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameUserKVDataSave4ClientReq";
    }
}
