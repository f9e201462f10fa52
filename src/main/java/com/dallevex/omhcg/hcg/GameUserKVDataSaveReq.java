/*
 * Request shape for storing one key-value entry, keyed by a game id and a numeric uid, with a
 * value string and a validTime integer. JCE tags 0 to 4 follow declaration order in both writeTo
 * and readFrom, so a change to any tag number has to be made in both. It holds the same entry
 * fields as GameUserKVDataSave4ClientReq but names the user by a long uid at tag 1, with gameId at
 * tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameUserKVDataSaveReq extends JceStruct implements Cloneable {
    public int gameId = 0;
    /**
     * 64-bit user id, 0 by default, which is still written on every encode.
     */
    public long uid = 0L;
    public String saveKey = "";
    public String value = "";
    public int validTime = 0;

    public GameUserKVDataSaveReq() {
    }

    /**
     * Stores the strings exactly as given, so passing null here makes writeTo leave out that tag.
     */
    public GameUserKVDataSaveReq(int gameId, long uid, String saveKey, String value, int validTime) {
        this.gameId = gameId;
        this.uid = uid;
        this.saveKey = saveKey;
        this.value = value;
        this.validTime = validTime;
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
        GameUserKVDataSaveReq other = (GameUserKVDataSaveReq) o;
        // Equality compares all five fields, including both strings through JceUtil.
        return JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals((Object) this.saveKey, (Object) other.saveKey) && JceUtil.equals((Object) this.value, (Object) other.value) && JceUtil.equals(this.validTime, other.validTime);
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
        // The write order follows the ascending tags 0 through 4 that readFrom reads.
        stream.write(this.gameId, 0);
        stream.write(this.uid, 1);
        if (this.saveKey != null) {
            stream.write(this.saveKey, 2);
        }
        if (this.value != null) {
            stream.write(this.value, 3);
        }
        stream.write(this.validTime, 4);
    }

    public void readFrom(JceInputStream stream) {
        this.gameId = stream.read(this.gameId, 0, false);
        this.uid = stream.read(this.uid, 1, false);
        // Each string tag is read on its own, so a message may carry a value without a saveKey, or
        // the reverse.
        this.saveKey = stream.readString(2, false);
        this.value = stream.readString(3, false);
        this.validTime = stream.read(this.validTime, 4, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.gameId, "gameId");
        displayer.display(this.uid, "uid");
        displayer.display(this.saveKey, "saveKey");
        displayer.display(this.value, "value");
        displayer.display(this.validTime, "validTime");
    }

    public String className() {
        return "hcg.GameUserKVDataSaveReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameUserKVDataSaveReq";
    }
}
