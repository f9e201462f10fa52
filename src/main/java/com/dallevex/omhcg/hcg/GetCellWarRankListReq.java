/*
 * Holds a paged rank-list request: a user identifier plus a start position and a page size.
 * writeTo emits userId at tag 0 only when it is set, while start at tag 1 and limit at tag 2 are
 * written every time. readFrom reads the same tags back as optional, and display prints the three
 * fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取排行榜
 */
public final class GetCellWarRankListReq extends JceStruct implements Cloneable {
    public UserId userId = null;
    /**
     * start is a 64-bit value while limit is an int; the response's nextStart is also a long, so
     * it can be copied straight into start for the following page.
     */
    public long start = 0L;
    public int limit = 0;

    public GetCellWarRankListReq() {
    }

    public GetCellWarRankListReq(UserId userId, long start, int limit) {
        this.userId = userId;
        this.start = start;
        this.limit = limit;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }


    public boolean equals(java.lang.Object o) {
        if (o == null) {
            return false;
        }
        GetCellWarRankListReq t = (GetCellWarRankListReq) o;
        // Equality also compares start and limit as numbers through JceUtil.equals.
        return (JceUtil.equals(this.userId, t.userId)
                && JceUtil.equals(this.start, t.start)
                && JceUtil.equals(this.limit, t.limit));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.userId) {
            _os.write((JceStruct) this.userId, 0);
        }
        // Primitive fields have no null state, so they are written even when zero; a fresh
        // instance still sends start 0 and limit 0.
        _os.write(this.start, 1);
        _os.write(this.limit, 2);
    }

    static UserId cache_userId = new UserId();

    public void readFrom(JceInputStream _is) {
        this.userId = _is.read(cache_userId, 0, false);
        // For primitives the current field value is handed in as the fallback, so if tag 1 or tag
        // 2 is absent, start or limit keeps the value it held before readFrom.
        this.start = _is.read(this.start, 1, false);
        this.limit = _is.read(this.limit, 2, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.userId, "userId");
        _ds.display(this.start, "start");
        _ds.display(this.limit, "limit");
    }

    public String className() {
        return "hcg.GetCellWarRankListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCellWarRankListReq";
    }

}
