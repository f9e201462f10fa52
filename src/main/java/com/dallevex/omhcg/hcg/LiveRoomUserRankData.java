/*
 * Records one user's ranking result by uid rather than a nested user object, as a JCE struct of
 * primitives only. writeTo emits all six fields under tags 0 to 5 with no null checks, since no
 * field can be null, and readFrom reads the same tags in the same order. equals compares the six
 * fields and display prints them for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomUserRankData extends JceStruct implements Cloneable {
    public long uid = 0L;

    public long score = 0L;

    public int rank = 0;

    public long costTime = 0L;

    /**
     * Starts true, so an instance read from a stream without tag 4 reports finished; result is an
     * int code rather than a win flag.
     */
    public boolean finish = true;

    public int result = 0;


    public LiveRoomUserRankData() {
    }


    public LiveRoomUserRankData(long uid, long score, int rank, long costTime, boolean finish, int result) {
        this.uid = uid;
        this.score = score;
        this.rank = rank;
        this.costTime = costTime;
        this.finish = finish;
        this.result = result;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public boolean getFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }


    /**
     * Compares all six fields with JceUtil.equals in tag order; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        LiveRoomUserRankData t = (LiveRoomUserRankData) o;
        return (JceUtil.equals(this.uid, t.uid))
                && (JceUtil.equals(this.score, t.score))
                && (JceUtil.equals(this.rank, t.rank))
                && (JceUtil.equals(this.costTime, t.costTime))
                && (JceUtil.equals(this.finish, t.finish))
                && (JceUtil.equals(this.result, t.result));
    }

    /**
     * Every instance hashes to 0, after a stack trace from a locally caught exception is printed.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Every field is a primitive, so the copy Object.clone makes shares no state with the
     * original; null is returned if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    /**
     * Always writes all six tags. Example: a default instance writes uid 0, score 0, rank 0,
     * costTime 0, finish true and result 0.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.uid, 0);
        os.write(this.score, 1);
        os.write(this.rank, 2);
        os.write(this.costTime, 3);
        os.write(this.finish, 4);
        os.write(this.result, 5);
    }


    /**
     * Each read passes the current value as the fallback, so a tag missing from the stream leaves
     * that field unchanged.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.uid = is.read(this.uid, 0, false);

        this.score = is.read(this.score, 1, false);

        this.rank = is.read(this.rank, 2, false);

        this.costTime = is.read(this.costTime, 3, false);

        this.finish = is.read(this.finish, 4, false);

        this.result = is.read(this.result, 5, false);
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.uid, "uid");
        displayer.display(this.score, "score");
        displayer.display(this.rank, "rank");
        displayer.display(this.costTime, "costTime");
        displayer.display(this.finish, "finish");
        displayer.display(this.result, "result");
    }


    public String className() {
        return "hcg.LiveRoomUserRankData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomUserRankData";
    }
}
