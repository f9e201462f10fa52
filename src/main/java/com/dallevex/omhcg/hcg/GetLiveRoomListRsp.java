/*
 * Holds one page of a room list response for JCE encoding: a count under tag 0, a list of
 * LiveRoomRsp entries under tag 1, a version timestamp under tag 2 and the page size under tag 3.
 * writeTo omits only the list when it is null. readFrom decodes the list through the one-element
 * prototype in cache_liveRooms and keeps the current value of any number whose tag is missing.
 * equals needs all four fields to match.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLiveRoomListRsp extends JceStruct implements Cloneable {
    /**
     * count is set on its own, apart from liveRooms, so nothing in this class keeps it equal to
     * the list size.
     */
    public int count = 0;

    /**
     * This is a static prototype list shared by all instances, and the static block fills it when
     * the class loads.
     */
    static ArrayList<LiveRoomRsp> cache_liveRooms;
    public ArrayList<LiveRoomRsp> liveRooms = null;

    /**
     * The timestamp is carried as a long under tag 2, and this class does not interpret it.
     */
    public long verTimeStamp = 0L;

    public int pageSize = 0;

    public GetLiveRoomListRsp() {
    }

    public GetLiveRoomListRsp(int count, ArrayList<LiveRoomRsp> liveRooms, long verTimeStamp, int pageSize) {
        this.count = count;
        this.liveRooms = liveRooms;
        this.verTimeStamp = verTimeStamp;
        this.pageSize = pageSize;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<LiveRoomRsp> getLiveRooms() {
        return this.liveRooms;
    }

    public void setLiveRooms(ArrayList<LiveRoomRsp> liveRooms) {
        this.liveRooms = liveRooms;
    }

    public long getVerTimeStamp() {
        return this.verTimeStamp;
    }

    public void setVerTimeStamp(long verTimeStamp) {
        this.verTimeStamp = verTimeStamp;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLiveRoomListRsp tDest = (GetLiveRoomListRsp) o;
        return JceUtil.equals(this.count, tDest.count) && JceUtil.equals((Object) this.liveRooms, (Object) tDest.liveRooms) && JceUtil.equals(this.verTimeStamp, tDest.verTimeStamp) && JceUtil.equals(this.pageSize, tDest.pageSize);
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
        // count is written first and has no null check, and liveRooms is the only field that can
        // be left out.
        _os.write(this.count, 0);
        if (this.liveRooms != null) {
            _os.write(this.liveRooms, 1);
        }
        _os.write(this.verTimeStamp, 2);
        _os.write(this.pageSize, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.count = _is.read(this.count, 0, false);
        // The decoder builds the list from the single LiveRoomRsp element in the prototype, and
        // the result is cast back to ArrayList.
        this.liveRooms = (ArrayList) _is.read((Object) cache_liveRooms, 1, false);
        // Absent tags 2 and 3 leave verTimeStamp and pageSize as they were. For example, a stream
        // holding only tags 0 and 1 updates count and liveRooms alone.
        this.verTimeStamp = _is.read(this.verTimeStamp, 2, false);
        this.pageSize = _is.read(this.pageSize, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // The fields are displayed in tag order, each under its own name, at indent level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.count, "count");
        _ds.display(this.liveRooms, "liveRooms");
        _ds.display(this.verTimeStamp, "verTimeStamp");
        _ds.display(this.pageSize, "pageSize");
    }

    public String className() {
        return "hcg.GetLiveRoomListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLiveRoomListRsp";
    }

    static {
        // A prototype element tells the reader which element type the list holds.
        cache_liveRooms = new ArrayList<>();
        LiveRoomRsp rsp = new LiveRoomRsp();
        cache_liveRooms.add(rsp);
    }
}
