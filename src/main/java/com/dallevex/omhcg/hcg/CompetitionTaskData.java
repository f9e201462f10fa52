/*
 * Holds four numbers, competitionId, gameId, uid and score, as a JCE struct at tags 0 to 3. It has
 * no nullable fields, so it writes all four every time and reads them back in the same tag order,
 * with no static templates needed. equals, display and the constructor all follow that tag order
 * rather than the field declaration order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CompetitionTaskData extends JceStruct implements Cloneable {
    /**
     * score is an int while uid and competitionId are long. Changing a width here also changes
     * which read and write overloads handle that tag.
     */
    public long competitionId = 0L;
    public int gameId = 0;
    public int score = 0;
    public long uid = 0L;

    public CompetitionTaskData() {
    }

    /**
     * For example, new CompetitionTaskData(7L, 3, 42L, 100) sets competitionId 7, gameId 3, uid 42
     * and score 100. writeTo then emits these at tags 0, 1, 2 and 3.
     */
    public CompetitionTaskData(final long competitionId, final int gameId, final long uid, final int score) {
        this.competitionId = competitionId;
        this.gameId = gameId;
        this.uid = uid;
        this.score = score;
    }

    public long getCompetitionId() {
        return this.competitionId;
    }

    public void setCompetitionId(final long competitionId) {
        this.competitionId = competitionId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(final int gameId) {
        this.gameId = gameId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(final long uid) {
        this.uid = uid;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(final int score) {
        this.score = score;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        final CompetitionTaskData competitionTaskData = (CompetitionTaskData)obj;
        // A null argument gives false. All four fields must match, compared in tag order.
        return JceUtil.equals(this.competitionId, competitionTaskData.competitionId) && JceUtil.equals(this.gameId, competitionTaskData.gameId) && JceUtil.equals(this.uid, competitionTaskData.uid) && JceUtil.equals(this.score, competitionTaskData.score);
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.competitionId, 0);
        jceOutputStream.write(this.gameId, 1);
        jceOutputStream.write(this.uid, 2);
        jceOutputStream.write(this.score, 3);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Each read passes the current value as the default, so a tag absent from the stream keeps
        // whatever the field held before.
        this.competitionId = jceInputStream.read(this.competitionId, 0, false);
        this.gameId = jceInputStream.read(this.gameId, 1, false);
        this.uid = jceInputStream.read(this.uid, 2, false);
        this.score = jceInputStream.read(this.score, 3, false);
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.competitionId, "competitionId");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.score, "score");
    }

    public String className() {
        return "hcg.CompetitionTaskData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CompetitionTaskData";
    }
}
