/*
 * Records a user's game score together with two string identifiers, archiveId and roundId, as a
 * JCE struct with tags 0 to 5 for tId, gameId, uid, score, archiveId and roundId. writeTo emits
 * the numeric tags unconditionally and the object tags only when non-null. readFrom reads tags 0
 * to 5 back in that order, rebuilding the nested UserId from the static cache_tId template. equals
 * compares all six fields; hashCode is 0 for every instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SaveGameUserScoreWithRoundIdReq extends JceStruct implements Cloneable {
    /**
     * archiveId and roundId default to empty strings, so a default instance still writes tags 4
     * and 5, while tId defaults to null and is left out.
     */
    public String archiveId = "";
    public int gameId = 0;
    public String roundId = "";
    public long score = 0;
    /**
     * Static template shared by every instance, passed to the reader so tag 0 is decoded as a
     * UserId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long uid = 0;

    public SaveGameUserScoreWithRoundIdReq() {
    }

    public SaveGameUserScoreWithRoundIdReq(UserId tId, int gameId, long uid, long score, String archiveId, String roundId) {
        this.tId = tId;
        this.gameId = gameId;
        this.uid = uid;
        this.score = score;
        this.archiveId = archiveId;
        this.roundId = roundId;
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

    public String getArchiveId() {
        return this.archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getRoundId() {
        return this.roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SaveGameUserScoreWithRoundIdReq saveGameUserScoreWithRoundIdReq = (SaveGameUserScoreWithRoundIdReq) obj;
        // Fields are compared in tag order and the chain stops at the first mismatch; passing null
        // returned false above.
        return JceUtil.equals((Object) this.tId, (Object) saveGameUserScoreWithRoundIdReq.tId) && JceUtil.equals(this.gameId, saveGameUserScoreWithRoundIdReq.gameId) && JceUtil.equals(this.uid, saveGameUserScoreWithRoundIdReq.uid) && JceUtil.equals(this.score, saveGameUserScoreWithRoundIdReq.score) && JceUtil.equals((Object) this.archiveId, (Object) saveGameUserScoreWithRoundIdReq.archiveId) && JceUtil.equals((Object) this.roundId, (Object) saveGameUserScoreWithRoundIdReq.roundId);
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
        jceOutputStream.write(this.gameId, 1);
        jceOutputStream.write(this.uid, 2);
        jceOutputStream.write(this.score, 3);
        // Example: with tId set, archiveId "x" and roundId null, tags 0 to 4 are written and tag 5
        // is omitted.
        if (this.archiveId != null) {
            jceOutputStream.write(this.archiveId, 4);
        }
        if (this.roundId != null) {
            jceOutputStream.write(this.roundId, 5);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag 0 is tolerated because required is false; the numeric reads below keep the
        // field's current value when their tag is absent.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.gameId = jceInputStream.read(this.gameId, 1, false);
        this.uid = jceInputStream.read(this.uid, 2, false);
        this.score = jceInputStream.read(this.score, 3, false);
        // The string tags 4 and 5 are read last, matching the order in which writeTo emits them.
        this.archiveId = jceInputStream.readString(4, false);
        this.roundId = jceInputStream.readString(5, false);
    }

    /**
     * Lists the six fields in tag order under their field names at indent level i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.score, "score");
        jceDisplayer.display(this.archiveId, "archiveId");
        jceDisplayer.display(this.roundId, "roundId");
    }

    public String className() {
        return "hcg.SaveGameUserScoreWithRoundIdReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SaveGameUserScoreWithRoundIdReq";
    }
}
