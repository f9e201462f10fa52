/*
 * Holds a paged request for a room list tab as a Jce struct: a user struct, the page number and
 * page size to fetch, a content version, and a tab type with its sub type. The fields are public
 * and mutable with plain accessors. writeTo encodes them under tags 0 to 5 in that order and
 * readFrom decodes the same tags, so any reorder or renumbering has to be made on both sides and
 * in every peer. display prints the fields in the same order for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomListTabReq extends JceStruct implements Cloneable {
    /**
     * Template given to the reader in readFrom so it can tell which struct type to decode at tag
     * 0; it is static and shared by every instance.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;            //用户信息
    public int pageNum = 0;            //抓取页数
    public int pageSize = 0;            //单页抓取数量
    public long version = 0L;            //内容版本号
    public int tabType = 0;            //分页类型
    public int subTabType = 0;            //分页子类型

    public LiveRoomListTabReq() {
    }

    /**
     * Sets all six fields; a null user is stored as given and leaves tag 0 out when encoded.
     */
    public LiveRoomListTabReq(UserId tId, int pageNum, int pageSize, long version, int tabType, int subTabType) {
        this.tId = tId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.version = version;
        this.tabType = tabType;
        this.subTabType = subTabType;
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

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getTabType() {
        return this.tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public int getSubTabType() {
        return this.subTabType;
    }

    public void setSubTabType(int subTabType) {
        this.subTabType = subTabType;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            LiveRoomListTabReq other = (LiveRoomListTabReq)o;
            // Requests are equal only when all six fields match through JceUtil, so two requests
            // differing only in version or subTabType are not equal.
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.pageNum, other.pageNum) && JceUtil.equals(this.pageSize, other.pageSize) && JceUtil.equals(this.version, other.version) && JceUtil.equals(this.tabType, other.tabType) && JceUtil.equals(this.subTabType, other.subTabType);
        }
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
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped rather than written, while the five primitives are always written.
        // Example: pageNum 2, pageSize 20, version 0, tabType 1, subTabType 0 with no user gives
        // tags 1 to 5 and no tag 0.
        if(null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }

        jceOutputStream.write(this.pageNum, 1);
        jceOutputStream.write(this.pageSize, 2);
        jceOutputStream.write(this.version, 3);
        jceOutputStream.write(this.tabType, 4);
        jceOutputStream.write(this.subTabType, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read as optional. For primitives the current value is passed in and survives
        // when the tag is absent, so a stream without tag 3 leaves version as it was before, 0 on
        // a fresh object.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.pageNum = jceInputStream.read(this.pageNum, 1, false);
        this.pageSize = jceInputStream.read(this.pageSize, 2, false);
        this.version = jceInputStream.read(this.version, 3, false);
        this.tabType = jceInputStream.read(this.tabType, 4, false);
        this.subTabType = jceInputStream.read(this.subTabType, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disp = new JceDisplayer(sb, l);
        disp.display(this.tId, "tId");
        disp.display(this.pageNum, "pageNum");
        disp.display(this.pageSize, "pageSize");
        disp.display(this.version, "version");
        disp.display(this.tabType, "tabType");
        disp.display(this.subTabType, "subTabType");
    }

    public String className() {
        return "hcg.LiveRoomListTabReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomListTabReq";
    }
}
