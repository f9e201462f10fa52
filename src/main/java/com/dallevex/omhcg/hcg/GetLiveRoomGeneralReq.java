/*
 * Encodes a request made of a user identity struct and a numeric room id for JCE streams. writeTo
 * sends tId under tag 0 only when it is set, and sends roomId under tag 1 every time. readFrom
 * reads the same two tags back, using cache_tId as the prototype for the struct type. equals needs
 * both fields to match.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveRoomGeneralReq extends JceStruct implements Cloneable {
    /**
     * This is a static prototype shared by all instances. The static block fills it when the class
     * loads, and readFrom relies on it for tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;

    /**
     * roomId is a primitive, so it is never null and starts at 0 on a new request.
     */
    public long roomId = 0L;

    public GetLiveRoomGeneralReq() {
    }

    public GetLiveRoomGeneralReq(UserId tId, long roomId) {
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
        GetLiveRoomGeneralReq tDest = (GetLiveRoomGeneralReq) o;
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
        // roomId has no null check, unlike tId, so it is written even when it is 0.
        _os.write(this.roomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // The current value is passed as the default, so a missing tag 1 leaves roomId as it was.
        // For example, it stays 0 on a freshly built request.
        this.roomId = _is.read(this.roomId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.roomId, "roomId");
    }

    public String className() {
        return "hcg.GetLiveRoomGeneralReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLiveRoomGeneralReq";
    }

    static {
        cache_tId = new UserId();
    }
}
