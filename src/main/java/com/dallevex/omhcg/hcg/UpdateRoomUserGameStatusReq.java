/*
 * Carries a request to set one user's game status inside a room, holding a UserId, a room number
 * and an int status. writeTo encodes them as tags 0, 1 and 2, and readFrom decodes the same tags,
 * so the two methods must change together. equals, display and clone work over the same three
 * fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateRoomUserGameStatusReq extends JceStruct implements Cloneable {

    /**
     * Static template shared by all instances. readFrom passes it to its tag 0 read so that the
     * decoded value is a UserId.
     */
    static UserId cache_tId = new UserId();
    static int cache_status = 0;

    public UserId tId = null;
    public long roomId = 0L;
    public int status = 0;

    public UpdateRoomUserGameStatusReq() {
    }

    public UpdateRoomUserGameStatusReq(UserId tId, long roomId, int status) {
        this.tId = tId;
        this.roomId = roomId;
        this.status = status;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpdateRoomUserGameStatusReq other = (UpdateRoomUserGameStatusReq) o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.roomId, other.roomId) && JceUtil.equals(this.status, other.status);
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

    /**
     * Only tId can be left out, and only when it is null. roomId and status are primitives and are
     * always emitted, even when zero; a default request writes tags 1 and 2 with value 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.roomId, 1);
        _os.write(this.status, 2);
    }

    /**
     * Primitive reads pass the current field value as the fallback for an absent tag. A stream
     * without tag 2 therefore leaves status as it was before the call.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.roomId = _is.read(this.roomId, 1, false);
        this.status = _is.read(this.status, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.status, "status");
    }

    public String className() {
        return "hcg.UpdateRoomUserGameStatusReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateRoomUserGameStatusReq";
    }

}
