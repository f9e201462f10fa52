/*
 * Encodes one page of room results as a JCE struct: a list of LiveRoomMini entries at tag 0, the
 * page index at tag 1 and a version at tag 2. writeTo leaves the list out when it is null, and
 * readFrom treats every tag as optional, using the static cache_roomList as the element template.
 * equals checks all three fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IndexRoomListRsp extends JceStruct implements Cloneable {
    static ArrayList<LiveRoomMini> cache_roomList = new ArrayList<>();

    // Template element that tells the decoder the list's element type
    static {
        cache_roomList.add(new LiveRoomMini());
    }
    /**
     * Defaults to 0, unlike the request's default of 1; readFrom keeps this value when tag 1 is
     * absent.
     */
    public int pageIndex = 0;
    public ArrayList<LiveRoomMini> roomList = null;
    public long version = 0;

    public IndexRoomListRsp() {
    }

    public IndexRoomListRsp(ArrayList<LiveRoomMini> roomList, int pageIndex, long version) {
        this.roomList = roomList;
        this.pageIndex = pageIndex;
        this.version = version;
    }

    public ArrayList<LiveRoomMini> getRoomList() {
        return this.roomList;
    }

    public void setRoomList(ArrayList<LiveRoomMini> roomList) {
        this.roomList = roomList;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        IndexRoomListRsp indexRoomListRsp = (IndexRoomListRsp) o;
        return JceUtil.equals((Object) this.roomList, (Object) indexRoomListRsp.roomList) && JceUtil.equals(this.pageIndex, indexRoomListRsp.pageIndex) && JceUtil.equals(this.version, indexRoomListRsp.version);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null roomList omits tag 0 while pageIndex and version are always written, so a decoded
        // response can carry a page number with no list.
        if (this.roomList != null) {
            jceOutputStream.write(this.roomList, 0);
        }
        jceOutputStream.write(this.pageIndex, 1);
        jceOutputStream.write(this.version, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The raw ArrayList cast relies on the template element in cache_roomList to make the
        // decoder build LiveRoomMini entries.
        this.roomList = (ArrayList) jceInputStream.read((Object) cache_roomList, 0, false);
        // The current pageIndex and version are the defaults used if tags 1 or 2 are missing, so a
        // fresh instance reads them as 0.
        this.pageIndex = jceInputStream.read(this.pageIndex, 1, false);
        this.version = jceInputStream.read(this.version, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.roomList, "roomList");
        jceDisplayer.display(this.pageIndex, "pageIndex");
        jceDisplayer.display(this.version, "version");
    }

    public String className() {
        return "hcg.IndexRoomListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IndexRoomListRsp";
    }
}
