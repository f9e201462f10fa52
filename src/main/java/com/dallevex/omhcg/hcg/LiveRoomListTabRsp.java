/*
 * Holds one page of a room list tab reply as a Jce struct: a total count, the list of rooms, a
 * content version, the page size, a has-more flag and an anchor id. The static block seeds
 * cache_roomList with one LiveRoomMini before any read, and readFrom hands that list to the reader
 * at tag 1 as the element template. writeTo and readFrom share tags 0 to 5, so a peer must use the
 * same numbering. display prints the same six fields for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveRoomListTabRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and used only as a template in readFrom. It holds the element added
     * in the static block so the reader can tell the element type of the list.
     */
    static ArrayList<LiveRoomMini> cache_roomList = new ArrayList();
    public int count = 0;                        //总记录数
    public ArrayList<LiveRoomMini> roomList = null;            //返回列表
    public long version = 0L;                        //内容版本号
    public int pageSize = 0;                        //单页抓取数量
    public int hasMore = 0;                        // 1 while later pages exist
    public long lAnchorId = 0L;                        // cursor: the last room's anchor, for the next page

    public LiveRoomListTabRsp() {
    }

    /**
     * Sets only four fields. hasMore and lAnchorId have no constructor argument or accessor here,
     * so callers assign those public fields directly; otherwise they stay 0.
     */
    public LiveRoomListTabRsp(int count, ArrayList<LiveRoomMini> roomList, long version, int pageSize) {
        this.count = count;
        this.roomList = roomList;
        this.version = version;
        this.pageSize = pageSize;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<LiveRoomMini> getRoomList() {
        return this.roomList;
    }

    public void setRoomList(ArrayList<LiveRoomMini> roomList) {
        this.roomList = roomList;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            LiveRoomListTabRsp other = (LiveRoomListTabRsp)o;
            // Compares all six fields through JceUtil, including hasMore and lAnchorId, which the
            // constructor does not set.
            return JceUtil.equals(this.count, other.count) && JceUtil.equals((Object) this.roomList, (Object) other.roomList) && JceUtil.equals(this.version, other.version) && JceUtil.equals(this.pageSize, other.pageSize) && JceUtil.equals(this.hasMore, other.hasMore) && JceUtil.equals(this.lAnchorId, other.lAnchorId);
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
        jceOutputStream.write(this.count, 0);
        // A null roomList is omitted, so the reader sees no tag 1, while an empty list is still
        // written. count and the other primitives are always written, so count 0 with a null list
        // sends tags 0, 2, 3, 4 and 5.
        if(null != this.roomList) {
            jceOutputStream.write(this.roomList, 1);
        }

        jceOutputStream.write(this.version, 2);
        jceOutputStream.write(this.pageSize, 3);
        jceOutputStream.write(this.hasMore, 4);
        jceOutputStream.write(this.lAnchorId, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is optional; each primitive read returns the current field value passed in
        // when its tag is missing.
        this.count = jceInputStream.read(this.count, 0, false);
        this.roomList = (ArrayList)jceInputStream.read((Object) cache_roomList, 1, false);
        this.version = jceInputStream.read(this.version, 2, false);
        this.pageSize = jceInputStream.read(this.pageSize, 3, false);
        this.hasMore = jceInputStream.read(this.hasMore, 4, false);
        this.lAnchorId = jceInputStream.read(this.lAnchorId, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disp = new JceDisplayer(sb, l);
        disp.display(this.count, "count");
        disp.display(this.roomList, "roomList");
        disp.display(this.version, "version");
        disp.display(this.pageSize, "pageSize");
        disp.display(this.hasMore, "hasMore");
        disp.display(this.lAnchorId, "lAnchorId");
    }

    public String className() {
        return "hcg.LiveRoomListTabRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomListTabRsp";
    }

    static {
        // Runs once when the class loads, before any readFrom can use the cache.
        LiveRoomMini mini = new LiveRoomMini();
        cache_roomList.add(mini);
    }
}
