/*
 * Holds a paged request for a user's list of rooms, and converts it to and from the JCE tagged
 * binary format. writeTo emits tId at tag 0, pageSize at tag 2 and lastId at tag 3; tag 1 is not
 * used by either writeTo or readFrom, so a peer must use these same numbers. The static cache_tId
 * is a shared decoding template only. pageSize defaults to 20 and lastId to 0 when not set.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取高权限房间列表
 */
public final class GetAccessRoomsReq extends JceStruct implements Cloneable {

    /**
     * Type template for decoding the struct at tag 0.
     */
    static UserId cache_tId = new UserId();

    /**
     * 用户数据
     */
    public UserId tId = null;

    /**
     * 分页size
     */
    public int pageSize = 20;

    /**
     * 上一页表述的最后一条记录
     */
    public long lastId = 0L;

    public GetAccessRoomsReq() {
    }

    /**
     * Sets all three fields as given, with no range check on pageSize or lastId.
     */
    public GetAccessRoomsReq(UserId tId, int pageSize, long lastId) {
        this.tId = tId;
        this.pageSize = pageSize;
        this.lastId = lastId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getLastId() {
        return lastId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAccessRoomsReq t = (GetAccessRoomsReq) o;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(pageSize, t.pageSize)
                && JceUtil.equals(lastId, t.lastId));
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
        // tId is skipped when null; pageSize and lastId are primitives and always written, so a
        // default request sends 20 at tag 2 and 0 at tag 3.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(pageSize, 2);
        _os.write(lastId, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field as its default, so a message without tag 2 leaves a
        // new request at 20 and one without tag 3 leaves lastId at 0.
        tId = _is.read(cache_tId, 0, false);
        pageSize = _is.read(pageSize, 2, false);
        lastId = _is.read(lastId, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders tId, pageSize and lastId in that order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(pageSize, "pageSize");
        _ds.display(lastId, "lastId");
    }
    public String className() {
        return "hcg.GetAccessRoomsReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetAccessRoomsReq";
    }
}
