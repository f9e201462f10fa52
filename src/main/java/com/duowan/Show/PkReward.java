/*
 * Carries ten numeric values as a JCE struct: a cross-room id, a PK id, red and blue user ids and
 * scores, start and end times, a winner uid and a level. writeTo emits every field under tags 0
 * through 9, readFrom reads the same tags back, and display prints them in that order. There are
 * no strings or lists, so every field is always serialized and no prototype caches are needed. The
 * class only stores values: nothing here derives the winner from the two scores or checks that the
 * end time follows the start time.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Because the class is final, the getClass comparison in equals gives the same result an
 * instanceof check would.
 */
public final class PkReward extends JceStruct implements Cloneable {
    public long lCrossRoomId = 0;
    public long lPkId = 0;
    public long lPkRedUid = 0;
    public long lPkRedScore = 0;
    public long lPkBlueUid = 0;
    public long lPkBlueScore = 0;
    public long lPkStartTime = 0;
    public long lPkEndTime = 0;
    public long lWinnerUid = 0;
    public int iLevel = 0;

    /**
     * Re-applies each field's initializer through its setter, leaving all ten values at 0.
     */
    public PkReward() {
        setLCrossRoomId(this.lCrossRoomId);
        setLPkId(this.lPkId);
        setLPkRedUid(this.lPkRedUid);
        setLPkRedScore(this.lPkRedScore);
        setLPkBlueUid(this.lPkBlueUid);
        setLPkBlueScore(this.lPkBlueScore);
        setLPkStartTime(this.lPkStartTime);
        setLPkEndTime(this.lPkEndTime);
        setLWinnerUid(this.lWinnerUid);
        setILevel(this.iLevel);
    }

    /**
     * Sets all ten fields straight from the arguments, in tag order. There is no range check, so
     * negative ids, scores or times are stored as given.
     */
    public PkReward(long lCrossRoomId, long lPkId, long lPkRedUid, long lPkRedScore, long lPkBlueUid, long lPkBlueScore, long lPkStartTime, long lPkEndTime, long lWinnerUid, int iLevel) {
        setLCrossRoomId(lCrossRoomId);
        setLPkId(lPkId);
        setLPkRedUid(lPkRedUid);
        setLPkRedScore(lPkRedScore);
        setLPkBlueUid(lPkBlueUid);
        setLPkBlueScore(lPkBlueScore);
        setLPkStartTime(lPkStartTime);
        setLPkEndTime(lPkEndTime);
        setLWinnerUid(lWinnerUid);
        setILevel(iLevel);
    }

    public long getLCrossRoomId() {
        return this.lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public long getLPkId() {
        return this.lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    public long getLPkRedUid() {
        return this.lPkRedUid;
    }

    public void setLPkRedUid(long lPkRedUid) {
        this.lPkRedUid = lPkRedUid;
    }

    public long getLPkRedScore() {
        return this.lPkRedScore;
    }

    public void setLPkRedScore(long lPkRedScore) {
        this.lPkRedScore = lPkRedScore;
    }

    public long getLPkBlueUid() {
        return this.lPkBlueUid;
    }

    public void setLPkBlueUid(long lPkBlueUid) {
        this.lPkBlueUid = lPkBlueUid;
    }

    public long getLPkBlueScore() {
        return this.lPkBlueScore;
    }

    public void setLPkBlueScore(long lPkBlueScore) {
        this.lPkBlueScore = lPkBlueScore;
    }

    public long getLPkStartTime() {
        return this.lPkStartTime;
    }

    public void setLPkStartTime(long lPkStartTime) {
        this.lPkStartTime = lPkStartTime;
    }

    public long getLPkEndTime() {
        return this.lPkEndTime;
    }

    public void setLPkEndTime(long lPkEndTime) {
        this.lPkEndTime = lPkEndTime;
    }

    public long getLWinnerUid() {
        return this.lWinnerUid;
    }

    public void setLWinnerUid(long lWinnerUid) {
        this.lWinnerUid = lWinnerUid;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PkReward pkReward = (PkReward) obj;
        // Compares all ten fields with JceUtil.equals, and any single difference makes the result
        // false. For example, two rewards that match everywhere except lPkRedScore 5 against 6 are
        // unequal.
        if (!JceUtil.equals(this.lCrossRoomId, pkReward.lCrossRoomId) || !JceUtil.equals(this.lPkId, pkReward.lPkId) || !JceUtil.equals(this.lPkRedUid, pkReward.lPkRedUid) || !JceUtil.equals(this.lPkRedScore, pkReward.lPkRedScore) || !JceUtil.equals(this.lPkBlueUid, pkReward.lPkBlueUid) || !JceUtil.equals(this.lPkBlueScore, pkReward.lPkBlueScore) || !JceUtil.equals(this.lPkStartTime, pkReward.lPkStartTime) || !JceUtil.equals(this.lPkEndTime, pkReward.lPkEndTime) || !JceUtil.equals(this.lWinnerUid, pkReward.lWinnerUid) || !JceUtil.equals(this.iLevel, pkReward.iLevel)) {
            return false;
        }
        return true;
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
        try {
            // Object.clone copies all ten primitive fields, so the clone shares no state with the
            // original. The null branch is not reached while the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Every field is primitive and written unconditionally, so the output always carries tags
        // 0 through 9. A peer reading this data must use the same tag numbers.
        jceOutputStream.write(this.lCrossRoomId, 0);
        jceOutputStream.write(this.lPkId, 1);
        jceOutputStream.write(this.lPkRedUid, 2);
        jceOutputStream.write(this.lPkRedScore, 3);
        jceOutputStream.write(this.lPkBlueUid, 4);
        jceOutputStream.write(this.lPkBlueScore, 5);
        jceOutputStream.write(this.lPkStartTime, 6);
        jceOutputStream.write(this.lPkEndTime, 7);
        jceOutputStream.write(this.lWinnerUid, 8);
        jceOutputStream.write(this.iLevel, 9);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the default for an absent tag. For
        // example, if the stream lacks tag 8, a fresh instance keeps lWinnerUid at 0, while a
        // reused instance keeps its previous winner.
        setLCrossRoomId(jceInputStream.read(this.lCrossRoomId, 0, false));
        setLPkId(jceInputStream.read(this.lPkId, 1, false));
        setLPkRedUid(jceInputStream.read(this.lPkRedUid, 2, false));
        setLPkRedScore(jceInputStream.read(this.lPkRedScore, 3, false));
        setLPkBlueUid(jceInputStream.read(this.lPkBlueUid, 4, false));
        setLPkBlueScore(jceInputStream.read(this.lPkBlueScore, 5, false));
        setLPkStartTime(jceInputStream.read(this.lPkStartTime, 6, false));
        setLPkEndTime(jceInputStream.read(this.lPkEndTime, 7, false));
        setLWinnerUid(jceInputStream.read(this.lWinnerUid, 8, false));
        setILevel(jceInputStream.read(this.iLevel, 9, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Prints the fields in tag order, each labelled with its field name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lCrossRoomId, "lCrossRoomId");
        jceDisplayer.display(this.lPkId, "lPkId");
        jceDisplayer.display(this.lPkRedUid, "lPkRedUid");
        jceDisplayer.display(this.lPkRedScore, "lPkRedScore");
        jceDisplayer.display(this.lPkBlueUid, "lPkBlueUid");
        jceDisplayer.display(this.lPkBlueScore, "lPkBlueScore");
        jceDisplayer.display(this.lPkStartTime, "lPkStartTime");
        jceDisplayer.display(this.lPkEndTime, "lPkEndTime");
        jceDisplayer.display(this.lWinnerUid, "lWinnerUid");
        jceDisplayer.display(this.iLevel, "iLevel");
    }

    /**
     * Gives the struct name with its module prefix; fullClassName adds the Java package instead.
     */
    public String className() {
        return "Show.PkReward";
    }

    public String fullClassName() {
        return "com.duowan.Show.PkReward";
    }
}
