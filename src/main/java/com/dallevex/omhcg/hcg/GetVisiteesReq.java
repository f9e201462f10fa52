/*
 * Requests one page of results, carrying a user identity struct, a page index and size, a uid and
 * a lastId. They are serialized as JCE tags 0 to 4 in field order. writeTo skips only tId when it
 * is null and always writes the four numbers. readFrom reads each tag as optional, falling back to
 * the field's current value for the numbers and using cache_tId as the type sample for the struct.
 * GetVisitorsReq uses the same tag layout, so the writer and the reader of either message must
 * agree on these numbers.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetVisiteesReq extends JceStruct implements Cloneable {
    /**
     * Sample struct handed to the stream when reading tag 0. It is shared by all instances.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * The numeric fields start at 0, which is also what readFrom keeps on a fresh instance when
     * their tags are missing.
     */
    public int pageIndex = 0;
    public int pageSize = 0;
    public long uid = 0;
    public long lastId = 0;

    public GetVisiteesReq() {
    }

    public GetVisiteesReq(UserId tId, int pageIndex, int pageSize, long uid, long lastId) {
        this.tId = tId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.uid = uid;
        this.lastId = lastId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getLastId() {
        return this.lastId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetVisiteesReq that = (GetVisiteesReq) o;
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.pageIndex, that.pageIndex) && JceUtil.equals(this.pageSize, that.pageSize) && JceUtil.equals(this.uid, that.uid) && JceUtil.equals(this.lastId, that.lastId)) {
            return true;
        }
        return false;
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

    /**
     * For example, a request built with tId null, pageIndex 1, pageSize 20, uid 0 and lastId 0
     * writes tags 1 to 4 only. The zeros are still written, because the primitives have no null
     * check.
     */
    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        os.write(this.pageIndex, 1);
        os.write(this.pageSize, 2);
        os.write(this.uid, 3);
        os.write(this.lastId, 4);
    }

    public void readFrom(JceInputStream is) {
        // Each read passes the current value as its fallback, so fields missing from the message
        // keep whatever the instance held before. Reading into a reused instance can therefore
        // leave earlier values in place.
        this.tId = is.read(cache_tId, 0, false);
        this.pageIndex = is.read(this.pageIndex, 1, false);
        this.pageSize = is.read(this.pageSize, 2, false);
        this.uid = is.read(this.uid, 3, false);
        this.lastId = is.read(this.lastId, 4, false);
    }

    public void display(StringBuilder sb, int _level) {
        // Lists the fields in tag order, indented by _level.
        JceDisplayer _ds = new JceDisplayer(sb, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.pageIndex, "pageIndex");
        _ds.display(this.pageSize, "pageSize");
        _ds.display(this.uid, "uid");
        _ds.display(this.lastId, "lastId");
    }

    public String className() {
        return "hcg.GetVisiteesReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetVisiteesReq";
    }
}
