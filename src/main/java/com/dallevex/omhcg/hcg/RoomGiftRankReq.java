/*
 * Describes a request for a page of a room's gift ranking: who is asking, which room, which
 * ranking and period types, and which page of what size. The six fields go through the JCE tagged
 * binary format under tags 0 to 5. pageSize starts at 25, so a request that never sets it, or a
 * read that finds no tag 5 on a fresh instance, asks for 25 entries per page.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取礼物排行信息
 */
public final class RoomGiftRankReq extends JceStruct implements Cloneable {

    /**
     * 用户信息
     */
    public UserId tId = null;

    /**
     * 房间号
     */
    public long roomId = 0;

    /**
     * 排行榜类型
     */
    public int rankType = 0;

    /**
     * 周期
     */
    public int periodType = 0;

    /**
     * 请求页
     */
    public int pageIndex = 0;

    /**
     * 每页条数 默认 25
     */
    public int pageSize = 25;

    /**
     * Starts with tId null, roomId, rankType, periodType and pageIndex at 0, and pageSize at 25.
     */
    public RoomGiftRankReq() {
    }

    /**
     * Parameters follow tag order from tId at tag 0 to pageSize at tag 5. Values are stored
     * without checks.
     */
    public RoomGiftRankReq(UserId tId, long roomId, int rankType, int periodType, int pageIndex, int pageSize) {
        this.tId = tId;
        this.roomId = roomId;
        this.rankType = rankType;
        this.periodType = periodType;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * pageIndex and pageSize are stored as given. Nothing here checks that either is positive, so
     * a pageSize of 0 is sent as 0.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RoomGiftRankReq t = (RoomGiftRankReq) o;
        // Compares the six fields pairwise through JceUtil.equals and stops at the first mismatch.
        // The nested tId is compared through JceUtil as well.
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(roomId, t.roomId))
                && (JceUtil.equals(rankType, t.rankType))
                && (JceUtil.equals(periodType, t.periodType))
                && (JceUtil.equals(pageIndex, t.pageIndex))
                && (JceUtil.equals(pageSize, t.pageSize));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out, so the output then starts at tag 1.
        if (null != tId) {
            _os.write(tId, 0);
        }
        // The five numeric fields are always written, even at 0, so tags 1 to 5 are always
        // present.
        _os.write(roomId, 1);
        _os.write(rankType, 2);
        _os.write(periodType, 3);
        _os.write(pageIndex, 4);
        _os.write(pageSize, 5);
    }

    /**
     * Shared by every instance as the template that tells the stream which struct type to read for
     * tag 0.
     */
    static UserId cache_tId = new UserId();
    static int cache_rankType;
    static int cache_periodType;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is optional: a missing tag 0 does not fail, and the numeric reads keep the
        // current field value. For example, a fresh request reading a stream with only tags 1 to 4
        // still has pageSize 25.
        tId = _is.read(cache_tId, 0, false);
        roomId = _is.read(roomId, 1, false);
        rankType = _is.read(rankType, 2, false);
        periodType = _is.read(periodType, 3, false);
        pageIndex = _is.read(pageIndex, 4, false);
        pageSize = _is.read(pageSize, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the six fields by name through JceDisplayer at indent depth _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(rankType, "rankType");
        _ds.display(periodType, "periodType");
        _ds.display(pageIndex, "pageIndex");
        _ds.display(pageSize, "pageSize");
    }

    public String className() {
        return "hcg.RoomGiftRankReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGiftRankReq";
    }
}
