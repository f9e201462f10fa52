/*
 * Represents one user's score for a game as a JCE struct: a UserId under tag 0, then gameId, uid
 * and score under tags 1 to 3. writeTo skips tId when it is null but always writes the three
 * numbers. readFrom reads the same tags back, using the static cache_tId as the template for
 * decoding the nested UserId. equals checks all four fields; hashCode is constant at 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SaveGameUserScoreReq extends JceStruct implements Cloneable {
    public int gameId = 0;
    public long score = 0;
    /**
     * Shared by all instances and used only as the sample struct passed to the reader for tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long uid = 0;

    public SaveGameUserScoreReq() {
    }

    public SaveGameUserScoreReq(UserId tId, int gameId, long uid, long score) {
        this.tId = tId;
        this.gameId = gameId;
        this.uid = uid;
        this.score = score;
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

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getScore() {
        return this.score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SaveGameUserScoreReq saveGameUserScoreReq = (SaveGameUserScoreReq) obj;
        // A null argument already returned false. Here tId is compared through JceUtil.equals on
        // objects, and the three numbers by value.
        return JceUtil.equals((Object) this.tId, (Object) saveGameUserScoreReq.tId) && JceUtil.equals(this.gameId, saveGameUserScoreReq.gameId) && JceUtil.equals(this.uid, saveGameUserScoreReq.uid) && JceUtil.equals(this.score, saveGameUserScoreReq.score);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        // gameId, uid and score are primitives, so they are written even when zero. For example, a
        // default instance emits tags 1, 2 and 3 but not tag 0, because tId starts as null.
        jceOutputStream.write(this.gameId, 1);
        jceOutputStream.write(this.uid, 2);
        jceOutputStream.write(this.score, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.gameId = jceInputStream.read(this.gameId, 1, false);
        // Each numeric read passes the field's current value, which is kept if that tag is missing
        // from the stream.
        this.uid = jceInputStream.read(this.uid, 2, false);
        this.score = jceInputStream.read(this.score, 3, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.score, "score");
    }

    public String className() {
        return "hcg.SaveGameUserScoreReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SaveGameUserScoreReq";
    }
}
