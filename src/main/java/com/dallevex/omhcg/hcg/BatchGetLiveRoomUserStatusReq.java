/*
 * Requests the status of several users in one room, with roomId under tag 0 and a list of user ids
 * under tag 1. writeTo always sends roomId and sends uids only when it is non-null, and readFrom
 * reads both tags back under the same numbers. A static one-element list tells the stream that the
 * ids are Long values.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchGetLiveRoomUserStatusReq extends JceStruct implements Cloneable {
    /**
     * The static block adds a single 0L so readFrom can tell the stream the element type for tag
     * 1; it is not part of any request.
     */
    static ArrayList<Long> cache_uids = new ArrayList<Long>();

    static {
        long tmpUids = 0L;
        cache_uids.add(tmpUids);

    }

    /**
     * Always written under tag 0, and 0 if never set.
     */
    public long roomId = 0L;

    public ArrayList<Long> uids = null;

    public BatchGetLiveRoomUserStatusReq() {
    }

    public BatchGetLiveRoomUserStatusReq(long roomId, ArrayList<Long> uids) {
        this.roomId = roomId;
        this.uids = uids;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public ArrayList<Long> getUids() {
        return uids;
    }

    public void setUids(ArrayList<Long> uids) {
        this.uids = uids;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        BatchGetLiveRoomUserStatusReq t = (BatchGetLiveRoomUserStatusReq) other;
        return (JceUtil.equals(roomId, t.roomId)
                && JceUtil.equals((Object) uids, (Object) t.uids));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // will not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: roomId 100 and uids holding 1 and 2 write tag 0 and then the two-element list
        // under tag 1; with uids null, only tag 0 goes out.
        _os.write(roomId, 0);
        if (null != uids) {
            _os.write(uids, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current roomId is the fallback, so an input lacking tag 0 leaves it unchanged.
        roomId = _is.read(roomId, 0, false);
        // Unchecked cast of the list built from the cache_uids template.
        uids = (ArrayList<Long>) _is.read((Object) cache_uids, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomId, "roomId");
        _ds.display(uids, "uids");
    }

    public String className() {
        return "hcg.BatchGetLiveRoomUserStatusReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.BatchGetLiveRoomUserStatusReq";
    }

}
