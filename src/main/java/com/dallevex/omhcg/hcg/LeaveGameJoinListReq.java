package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LeaveGameJoinListReq extends JceStruct implements Cloneable {

    /**
     * Template instance that tells readFrom to decode tag 0 as a UserId; it is static, so all
     * requests share it.
     */
    static UserId cache_tId = new UserId();

    /**
     * 用户UID
     */
    public UserId tId = null;
    /**
     * 房间id
     */
    public long roomId = 0L;

    public LeaveGameJoinListReq() {
    }

    public LeaveGameJoinListReq(UserId tId, long roomId) {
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
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LeaveGameJoinListReq t = (LeaveGameJoinListReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(roomId, t.roomId));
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
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is left out of the stream, but roomId is a primitive and is written even
        // when it is 0L.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional; when tag 1 is absent the current roomId is kept, so a
        // freshly built request reads back 0L.
        this.tId = _is.read(cache_tId, 0, false);
        this.roomId = _is.read(this.roomId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
    }

    public String className() {
        return "hcg.LeaveGameJoinListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LeaveGameJoinListReq";
    }
}
