/*
 * A request made of a UserId and a room id, serialized with JCE under tags 0 and 1. writeTo skips
 * the UserId when it is null, and readFrom decodes it using a shared sample UserId. equals
 * compares both fields, and display prints them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取直播间用户/观众列表
 */
public final class LiveRoomGenInfoReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long roomId = 0L;

    public LiveRoomGenInfoReq() {
    }

    public LiveRoomGenInfoReq(UserId tId, long roomId) {
        this.tId = tId;
        this.roomId = roomId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(final Object o) {
        // A null argument gives false. Otherwise the argument is cast to LiveRoomGenInfoReq, and
        // both tId and roomId must match.
        if (o == null) {
            return false;
        }
        LiveRoomGenInfoReq t = (LiveRoomGenInfoReq) o;
        return (
                JceUtil.equals(this.tId, t.tId)
                        && JceUtil.equals(this.roomId, t.roomId)
        );
    }

    /**
     * Each call prints a stack trace from a caught exception and returns 0, so all instances hash
     * the same.
     */
    @Override
    public int hashCode() {
        //simple JavaBean factory cannot use as key
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, it is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId under tag 0 is written only when set, so a request built with the default
        // constructor carries only roomId under tag 1.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.roomId, 1);
    }

    /**
     * This sample instance tells the stream to decode tag 0 as a UserId struct.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are optional, so data without tag 0 causes no error.
        this.tId = _is.read(cache_tId, 0, false);
        this.roomId = _is.read(this.roomId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.roomId, "roomId");
    }

    public String className() {
        return "hcg.LiveRoomGenInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomGenInfoReq";
    }
}
