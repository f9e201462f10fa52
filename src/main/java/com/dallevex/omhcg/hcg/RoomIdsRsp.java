/*
 * Holds a list of room ids plus a version number as a JCE struct, with the list under tag 0 and
 * the version under tag 1. writeTo and readFrom use the same tags. readFrom relies on the static
 * cache_roomIds to know that the list holds Long values.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RoomIdsRsp extends JceStruct implements Cloneable {
    public ArrayList<Long> roomIds = null;
    public long version = 0L;

    /**
     * The list starts null, so a response built with this constructor writes only the version.
     */
    public RoomIdsRsp() {
        this.roomIds = null;
        this.version = 0L;
    }

    public RoomIdsRsp(ArrayList<Long> roomIds, long version) {
        this.roomIds = roomIds;
        this.version = version;
    }

    /**
     * Null gives false; otherwise the lists and the versions must both match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            RoomIdsRsp t = (RoomIdsRsp)o;
            return JceUtil.equals(this.roomIds, t.roomIds) && JceUtil.equals(this.version, t.version);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }

        return o;
    }

    public ArrayList<Long> getRoomIds() {
        return this.roomIds;
    }

    public void setRoomIds(ArrayList<Long> roomIds) {
        this.roomIds = roomIds;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * A null list is left out entirely, while an empty list is still written under tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.roomIds != null) {
            _os.write(this.roomIds, 0);
        }

        _os.write(this.version, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The raw cast turns the stream's general return type back into the declared list type;
        // the element type comes from cache_roomIds.
        this.roomIds = (ArrayList)_is.read(cache_roomIds, 0, false);
        this.version = _is.read(this.version, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomIds, "roomIds");
        _ds.display(this.version, "version");
    }

    public String className() {
        return "hcg.RoomIdsRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomIdsRsp";
    }

    /**
     * A template only: its single 0L entry lets readFrom see the element type of tag 0.
     */
    static ArrayList<Long> cache_roomIds = new ArrayList();

    static {
        cache_roomIds.add(0L);
    }
}
