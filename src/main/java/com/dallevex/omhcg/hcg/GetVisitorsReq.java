/*
 * Builds a paged request with a user identity struct, pageIndex, pageSize, uid and lastId, encoded
 * as JCE tags 0, 1, 2, 3 and 4. Only tId may be left out on write, when it is null; the four
 * numbers are always written. On read every tag is optional: the numbers fall back to their
 * current values, and the struct is decoded against the shared cache_tId sample.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetVisitorsReq extends JceStruct implements Cloneable {
    /**
     * Shared sample used only to tell the stream the struct type of tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * All four numbers default to 0, and that default is both what writeTo emits when they are
     * unset and what readFrom keeps when a tag is absent.
     */
    public int pageIndex = 0;
    public int pageSize = 0;
    public long uid = 0;
    public long lastId = 0;

    public GetVisitorsReq() {
    }

    public GetVisitorsReq(UserId tId, int pageIndex, int pageSize, long uid, long lastId) {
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
        GetVisitorsReq that = (GetVisitorsReq) o;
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

    public void writeTo(JceOutputStream os) {
        // Tag 0 is skipped only when tId is null. For example, tId null with pageIndex 2 and
        // pageSize 10 writes tags 1 to 4, carrying 2, 10, 0 and 0.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        // Tag order and numbers must match readFrom below; the order of write calls follows them.
        os.write(this.pageIndex, 1);
        os.write(this.pageSize, 2);
        os.write(this.uid, 3);
        os.write(this.lastId, 4);
    }

    public void readFrom(JceInputStream is) {
        // Optional reads mean a message missing tag 0 or any numeric tag does not fail the read.
        this.tId = is.read(cache_tId, 0, false);
        // The current field value is the fallback, so a reused instance keeps its old number for
        // any tag the message lacks.
        this.pageIndex = is.read(this.pageIndex, 1, false);
        this.pageSize = is.read(this.pageSize, 2, false);
        this.uid = is.read(this.uid, 3, false);
        this.lastId = is.read(this.lastId, 4, false);
    }

    public void display(StringBuilder sb, int _level) {
        // Displays the fields in tag order at the indent given by _level.
        JceDisplayer _ds = new JceDisplayer(sb, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.pageIndex, "pageIndex");
        _ds.display(this.pageSize, "pageSize");
        _ds.display(this.uid, "uid");
        _ds.display(this.lastId, "lastId");
    }

    public String className() {
        return "hcg.GetVisitorsReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetVisitorsReq";
    }
}
