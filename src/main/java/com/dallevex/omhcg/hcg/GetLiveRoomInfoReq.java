/*
 * Holds a room info request for JCE transport: a user identity struct under tag 0 and a room id
 * under tag 1. writeTo omits the identity when it is null but always writes the room id. readFrom
 * restores both tags, using the cache_tId prototype for the struct. Two requests are equal under
 * equals only when both fields match.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveRoomInfoReq extends JceStruct implements Cloneable {
    /**
     * The static block creates this UserId prototype when the class loads. Every instance shares
     * it as the decode template for tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;

    /**
     * Being a long, roomId always has a value, which is 0 until it is set.
     */
    public long roomId = 0L;

    public GetLiveRoomInfoReq() {
    }

    public GetLiveRoomInfoReq(UserId tId, long roomId) {
        this.tId = tId;
        this.roomId = roomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLiveRoomInfoReq tDest = (GetLiveRoomInfoReq) o;
        return JceUtil.equals(this.tId, tDest.tId) && JceUtil.equals(this.roomId, tDest.roomId);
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
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        // The room id goes out under tag 1 on every call, 0 included, because primitives get no
        // null check.
        _os.write(this.roomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // If tag 1 is absent, the existing roomId is returned unchanged. For example, a new
        // request keeps 0.
        this.roomId = _is.read(this.roomId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.roomId, "roomId");
    }

    public String className() {
        return "hcg.GetLiveRoomInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLiveRoomInfoReq";
    }

    static {
        cache_tId = new UserId();
    }
}
