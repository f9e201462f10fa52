/*
 * A notice carrying a room id and a list of user ids, which Jce encodes as tag 0 and tag 1.
 * Decoding the list relies on the static cache_kickUids template, which holds one Long so the
 * stream knows what element type to build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RoomGameKickNotice extends JceStruct implements Cloneable {

    public long roomId = 0L;
    /**
     * Starts as null, so an instance built with the no-argument constructor writes only tag 0.
     */
    public ArrayList<Long> kickUids = null;

    public RoomGameKickNotice() {
    }

    public RoomGameKickNotice(long roomId, ArrayList<Long> kickUids) {
        this.roomId = roomId;
        this.kickUids = kickUids;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public ArrayList<Long> getKickUids() {
        return this.kickUids;
    }

    public void setKickUids(ArrayList<Long> kickUids) {
        this.kickUids = kickUids;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RoomGameKickNotice t = (RoomGameKickNotice) o;
        return (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.kickUids, t.kickUids));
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
        _os.write(this.roomId, 0);
        // A null list is left out of the output entirely, while an empty list is still written
        // under tag 1.
        if (null != this.kickUids) {
            _os.write(this.kickUids, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.roomId = _is.read(this.roomId, 0, false);
        // The static template is passed instead of the current field, so the previous kickUids
        // value plays no part in the result, which is cast back to a list of Long.
        this.kickUids = (ArrayList<Long>) _is.read((Object) cache_kickUids, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.kickUids, "kickUids");
    }

    public String className() {
        return "hcg.RoomGameKickNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGameKickNotice";
    }

    /**
     * Shared by all instances and filled once in the static block below; its single placeholder
     * element tells readFrom that tag 1 holds Long values.
     */
    static ArrayList<Long> cache_kickUids;

    static {
        cache_kickUids = new ArrayList<Long>();
        // The value 0L matters only for its type.
        Long _tmp_cache_kickUids = 0L;
        cache_kickUids.add(_tmp_cache_kickUids);
    }
}
