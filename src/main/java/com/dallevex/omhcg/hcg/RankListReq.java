/*
 * Requests a page of a ranking list as a JCE struct with four fields at tags 0 to 3: a user
 * identifier, a competition id, a starting rank and a count. startRank and count start at 1 and
 * 10. Because readFrom passes each field as its own default, those values survive a message that
 * omits the tags. writeTo skips tId when null and writes the three longs unconditionally.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 排行榜列表请求
 */
public final class RankListReq extends JceStruct implements Cloneable {

    /**
     * Type template for the struct at tag 0, shared by every instance and handed to the stream
     * only in readFrom.
     */
    static UserId tIdCache = new UserId();

    /**
     * 用户ID
     */
    public UserId tId = null;

    /**
     * 比赛ID
     */
    public long competitionId = 0L;

    /**
     * 起始排名
     */
    public long startRank = 1L;

    /**
     * 获取人数
     */
    public long count = 10L;

    /**
     * Leaves startRank at 1 and count at 10, so an unfilled request carries those two values.
     */
    public RankListReq() {
    }

    /**
     * All four values are taken as given; nothing checks that startRank is 1 or above or that
     * count is positive.
     */
    public RankListReq(UserId tId, long competitionId, long startRank, long count) {
        this.tId = tId;
        this.competitionId = competitionId;
        this.startRank = startRank;
        this.count = count;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(long competitionId) {
        this.competitionId = competitionId;
    }

    public long getStartRank() {
        return startRank;
    }

    public void setStartRank(long startRank) {
        this.startRank = startRank;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RankListReq t = (RankListReq) o;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.competitionId, t.competitionId)
                && JceUtil.equals(this.startRank, t.startRank)
                && JceUtil.equals(this.count, t.count));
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(competitionId, 1);
        // Both paging fields are written unconditionally, so a receiver sees 1 and 10 explicitly
        // even when the caller never set them.
        _os.write(startRank, 2);
        _os.write(count, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(tIdCache, 0, false);
        competitionId = _is.read(competitionId, 1, false);
        // Example: decoding a message with only tags 0 and 1 into a new object yields startRank 1
        // and count 10 from the field defaults, not 0.
        startRank = _is.read(startRank, 2, false);
        count = _is.read(count, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(competitionId, "competitionId");
        _ds.display(startRank, "startRank");
        _ds.display(count, "count");
    }

    public String className() {
        return "hcg.RankListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RankListReq";
    }
}
