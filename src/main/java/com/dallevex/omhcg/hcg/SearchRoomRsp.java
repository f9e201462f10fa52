/*
 * Returns one page of room search hits as a JCE struct: totalCount under tag 0 and a list of
 * RoomSearchResult under tag 1. totalCount is always written, and the list only when non-null.
 * readFrom reads both back, rebuilding entries through the static cache_data template. equals
 * compares both fields; hashCode prints a stack trace and returns 0 for every instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class SearchRoomRsp extends JceStruct implements Cloneable {
    /**
     * The single default RoomSearchResult added in the static block is the element sample for
     * decoding tag 1, shared by all instances.
     */
    static ArrayList<RoomSearchResult> cache_data = new ArrayList<RoomSearchResult>();
    public ArrayList<RoomSearchResult> data = null;
    /**
     * totalCount is a separate field from data, so it can differ from data.size(); the struct does
     * not tie the two together.
     */
    public int totalCount = 0;

    static {
        RoomSearchResult roomSearchResult = new RoomSearchResult();
        cache_data.add(roomSearchResult);
    }

    public SearchRoomRsp() {
    }

    public SearchRoomRsp(int totalCount, ArrayList<RoomSearchResult> data) {
        this.totalCount = totalCount;
        this.data = data;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<RoomSearchResult> getData() {
        return this.data;
    }

    public void setData(ArrayList<RoomSearchResult> data) {
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SearchRoomRsp searchRoomRsp = (SearchRoomRsp) obj;
        return JceUtil.equals(this.totalCount, searchRoomRsp.totalCount) && JceUtil.equals(this.data, searchRoomRsp.data);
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

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.totalCount, 0);
        if (this.data != null) {
            jceOutputStream.write((Collection) this.data, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current totalCount is kept if tag 0 is absent; data is decoded after it, matching
        // the write order.
        this.totalCount = jceInputStream.read(this.totalCount, 0, false);
        this.data = (ArrayList) jceInputStream.read((Object) cache_data, 1, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.totalCount, "totalCount");
        jceDisplayer.display((Collection) this.data, "data");
    }

    public String className() {
        return "hcg.SearchRoomRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SearchRoomRsp";
    }
}
