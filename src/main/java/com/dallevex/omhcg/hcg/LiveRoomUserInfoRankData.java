/*
 * Records one user's result in a live-room game ranking as a JCE struct: a LiveGameUserInfo, a
 * long score, an int rank, a long cost time and three boolean flags. writeTo and readFrom use tags
 * 0 to 6 in the same order, with cache_userInfo as the decoding sample for tag 0. equals compares
 * all seven fields and display prints them for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomUserInfoRankData extends JceStruct implements Cloneable {
    public LiveGameUserInfo userInfo = null;

    public long score = 0L;

    public int rank = 0;

    public long costTime = 0L;

    /**
     * The three flags start true, not false, so a default instance writes true for tags 4, 5 and 6
     * and readFrom keeps true when those tags are absent.
     */
    public boolean finish = true;

    public boolean win = true;

    public boolean isFollow = true;


    public LiveRoomUserInfoRankData() {
    }


    public LiveRoomUserInfoRankData(LiveGameUserInfo userInfo, long score, int rank, long costTime, boolean finish, boolean win, boolean isFollow) {
        this.userInfo = userInfo;
        this.score = score;
        this.rank = rank;
        this.costTime = costTime;
        this.finish = finish;
        this.win = win;
        this.isFollow = isFollow;
    }

    public LiveGameUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LiveGameUserInfo userInfo) {
        this.userInfo = userInfo;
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

    public boolean getWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public boolean getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }


    /**
     * Compares all seven fields with JceUtil.equals in tag order; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        LiveRoomUserInfoRankData t = (LiveRoomUserInfoRankData) o;
        return (JceUtil.equals(this.userInfo, t.userInfo))
                && (JceUtil.equals(this.score, t.score))
                && (JceUtil.equals(this.rank, t.rank))
                && (JceUtil.equals(this.costTime, t.costTime))
                && (JceUtil.equals(this.finish, t.finish))
                && (JceUtil.equals(this.win, t.win))
                && (JceUtil.equals(this.isFollow, t.isFollow));
    }

    /**
     * Every instance hashes to 0 after the stack trace of a locally caught exception is printed.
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
     * Object.clone makes a shallow copy, so the clone shares its LiveGameUserInfo with the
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
     * Only userInfo is skipped when null; tags 1 to 6 are always written. Example: a default
     * instance writes score 0, rank 0 and costTime 0, then true three times, and no tag 0.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.userInfo) {
            os.write(this.userInfo, 0);
        }
        os.write(this.score, 1);
        os.write(this.rank, 2);
        os.write(this.costTime, 3);
        os.write(this.finish, 4);
        os.write(this.win, 5);
        os.write(this.isFollow, 6);
    }

    /**
     * Sample LiveGameUserInfo passed to is.read so tag 0 decodes as that struct.
     */
    static LiveGameUserInfo cache_userInfo;

    static {
        cache_userInfo = new LiveGameUserInfo();
    }


    /**
     * Every tag is optional; each primitive passes its current value as the fallback, so absent
     * tags leave fields as they were.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.userInfo = is.read(cache_userInfo, 0, false);

        this.score = is.read(this.score, 1, false);

        this.rank = is.read(this.rank, 2, false);

        this.costTime = is.read(this.costTime, 3, false);

        this.finish = is.read(this.finish, 4, false);

        this.win = is.read(this.win, 5, false);

        this.isFollow = is.read(this.isFollow, 6, false);
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.userInfo, "userInfo");
        displayer.display(this.score, "score");
        displayer.display(this.rank, "rank");
        displayer.display(this.costTime, "costTime");
        displayer.display(this.finish, "finish");
        displayer.display(this.win, "win");
        displayer.display(this.isFollow, "isFollow");
    }


    public String className() {
        return "hcg.LiveRoomUserInfoRankData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomUserInfoRankData";
    }
}
