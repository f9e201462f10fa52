/*
 * Describes a paged room search as a JCE struct: the requesting UserId, a search string, a
 * RoomFilterCriteria, and pageIndex and pageSize, under tags 0 to 4 in that order. The three
 * object fields are written only when non-null, while the two page numbers are always written.
 * readFrom mirrors those tags, using the static cache_userId and cache_filterCriteria instances as
 * templates for the nested structs. equals compares all five fields, and hashCode is 0 for every
 * instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SearchRoomReq extends JceStruct implements Cloneable {
    /**
     * pageIndex and pageSize default to 0. This struct only carries them and applies no range
     * check, so any int, negative included, is encoded as given.
     */
    public int pageIndex = 0;
    public int pageSize = 0;
    public String searchKey = "";
    /**
     * Both static templates are shared by all instances and serve only to tell the reader which
     * struct type to build for tags 2 and 0.
     */
    static RoomFilterCriteria cache_filterCriteria = new RoomFilterCriteria();
    static UserId cache_userId = new UserId();
    public RoomFilterCriteria filterCriteria = null;
    public UserId userId = null;

    public SearchRoomReq() {
    }

    public SearchRoomReq(UserId userId, String searchKey, RoomFilterCriteria filterCriteria, int pageIndex, int pageSize) {
        this.userId = userId;
        this.searchKey = searchKey;
        this.filterCriteria = filterCriteria;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getSearchKey() {
        return this.searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public RoomFilterCriteria getFilterCriteria() {
        return this.filterCriteria;
    }

    public void setFilterCriteria(RoomFilterCriteria filterCriteria) {
        this.filterCriteria = filterCriteria;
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

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SearchRoomReq searchRoomReq = (SearchRoomReq) obj;
        // After the null check, fields are compared in tag order: structs and strings as objects,
        // and the page numbers by value.
        return JceUtil.equals((Object) this.userId, (Object) searchRoomReq.userId) && JceUtil.equals((Object) this.searchKey, (Object) searchRoomReq.searchKey) && JceUtil.equals((Object) this.filterCriteria, (Object) searchRoomReq.filterCriteria) && JceUtil.equals(this.pageIndex, searchRoomReq.pageIndex) && JceUtil.equals(this.pageSize, searchRoomReq.pageSize);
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
     * Example: a default instance has userId and filterCriteria null and searchKey empty, so it
     * writes tags 1, 3 and 4 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.userId != null) {
            jceOutputStream.write((JceStruct) this.userId, 0);
        }
        if (this.searchKey != null) {
            jceOutputStream.write(this.searchKey, 1);
        }
        if (this.filterCriteria != null) {
            jceOutputStream.write((JceStruct) this.filterCriteria, 2);
        }
        jceOutputStream.write(this.pageIndex, 3);
        jceOutputStream.write(this.pageSize, 4);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.userId = (UserId) jceInputStream.read((JceStruct) cache_userId, 0, false);
        this.searchKey = jceInputStream.readString(1, false);
        // The nested criteria is read with required false, so a request without tag 2 still
        // decodes instead of failing.
        this.filterCriteria = (RoomFilterCriteria) jceInputStream.read((JceStruct) cache_filterCriteria, 2, false);
        this.pageIndex = jceInputStream.read(this.pageIndex, 3, false);
        this.pageSize = jceInputStream.read(this.pageSize, 4, false);
    }

    public void display(StringBuilder sb, int i) {
        // Fields are printed in tag order at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.userId, "userId");
        jceDisplayer.display(this.searchKey, "searchKey");
        jceDisplayer.display((JceStruct) this.filterCriteria, "filterCriteria");
        jceDisplayer.display(this.pageIndex, "pageIndex");
        jceDisplayer.display(this.pageSize, "pageSize");
    }

    public String className() {
        return "hcg.SearchRoomReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SearchRoomReq";
    }
}
