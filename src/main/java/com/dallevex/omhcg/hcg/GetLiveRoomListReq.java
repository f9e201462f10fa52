/*
 * Builds a paged list request for JCE transport from five fields under tags 0 through 4: a user
 * identity struct, page number, page size, a version timestamp and a sort strategy code. writeTo
 * leaves out tId only when it is null, and always writes the four numbers. readFrom reads each tag
 * back as optional, so a number whose tag is absent keeps its current value. equals compares all
 * five fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveRoomListReq extends JceStruct implements Cloneable {
    /**
     * The static block fills this shared UserId prototype when the class loads. readFrom uses it
     * as the template for tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;

    /**
     * pageNum and pageSize are sent exactly as set. Nothing here checks their range, so 0 or a
     * negative value reaches the stream unchanged.
     */
    public int pageNum = 0;

    public int pageSize = 0;

    /**
     * This long is carried under tag 3 in both directions, and this class does not interpret it.
     */
    public long verTimeStamp = 0L;

    static int cache_sortStrategy;
    /**
     * The sort strategy is a plain int code under tag 4, and it defaults to 0.
     */
    public int sortStrategy = 0;

    public GetLiveRoomListReq() {
    }

    public GetLiveRoomListReq(UserId tId, int pageNum, int pageSize, long verTimeStamp, int sortStrategy) {
        this.tId = tId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.verTimeStamp = verTimeStamp;
        this.sortStrategy = sortStrategy;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getVerTimeStamp() {
        return this.verTimeStamp;
    }

    public void setVerTimeStamp(long verTimeStamp) {
        this.verTimeStamp = verTimeStamp;
    }

    public int getSortStrategy() {
        return this.sortStrategy;
    }

    public void setSortStrategy(int sortStrategy) {
        this.sortStrategy = sortStrategy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLiveRoomListReq tDest = (GetLiveRoomListReq) o;
        return JceUtil.equals(this.tId, tDest.tId) && JceUtil.equals(this.pageNum, tDest.pageNum) && JceUtil.equals(this.pageSize, tDest.pageSize) && JceUtil.equals(this.verTimeStamp, tDest.verTimeStamp) && JceUtil.equals(this.sortStrategy, tDest.sortStrategy);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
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
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        // After the optional tId, the numbers are written in tag order 1 to 4, and readFrom must
        // use the same tag for each field.
        _os.write(this.pageNum, 1);
        _os.write(this.pageSize, 2);
        _os.write(this.verTimeStamp, 3);
        _os.write(this.sortStrategy, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All tags are optional. For example, a stream holding only tags 0 and 2 sets tId and
        // pageSize, while pageNum, verTimeStamp and sortStrategy keep their existing values.
        this.tId = _is.read(cache_tId, 0, false);
        this.pageNum = _is.read(this.pageNum, 1, false);
        this.pageSize = _is.read(this.pageSize, 2, false);
        this.verTimeStamp = _is.read(this.verTimeStamp, 3, false);
        this.sortStrategy = _is.read(this.sortStrategy, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is printed with its own name as the label, in the same order as its tag.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.pageNum, "pageNum");
        _ds.display(this.pageSize, "pageSize");
        _ds.display(this.verTimeStamp, "verTimeStamp");
        _ds.display(this.sortStrategy, "sortStrategy");
    }

    public String className() {
        return "hcg.GetLiveRoomListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLiveRoomListReq";
    }

    static {
        cache_tId = new UserId();

        cache_sortStrategy = 0;
    }
}
