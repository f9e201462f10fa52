/*
 * Request struct naming a user, a room, a live id, an operation type and an admin udbId, encoded
 * as JCE tags 0 to 4. Only tId, the one reference field, is written conditionally; the four
 * numbers are always written. readFrom mirrors writeTo's tags, so both sides must keep the same
 * numbering.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OperLiveRoomAdminReq extends JceStruct implements Cloneable
{
    public UserId tId = null;

    public long roomId = 0L;

    public long liveId = 0L;

    public int operType = 0;

    public long adminUdbId = 0L;

    public OperLiveRoomAdminReq()
    {
    }

    public OperLiveRoomAdminReq(UserId tId, long roomId, long liveId, int operType, long adminUdbId)
    {
        this.tId = tId;
        this.roomId = roomId;
        this.liveId = liveId;
        this.operType = operType;
        this.adminUdbId = adminUdbId;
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

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public long getAdminUdbId() {
        return adminUdbId;
    }

    public void setAdminUdbId(long adminUdbId) {
        this.adminUdbId = adminUdbId;
    }

    /**
     * Compares tId first, then the four numeric fields. The argument is cast directly, so it must
     * be an OperLiveRoomAdminReq.
     */
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        OperLiveRoomAdminReq t = (OperLiveRoomAdminReq) o;
        return (
                JceUtil.equals(tId, t.tId)
                        && JceUtil.equals(roomId, t.roomId)
                        && JceUtil.equals(liveId, t.liveId)
                        && JceUtil.equals(operType, t.operType)
                        && JceUtil.equals(adminUdbId, t.adminUdbId)
        );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy, so the UserId held in tId is shared between the copy and the original.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * A null tId leaves tag 0 out of the stream; tags 1 to 4 always follow in ascending order.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
        _os.write(liveId, 2);
        _os.write(operType, 3);
        _os.write(adminUdbId, 4);
    }

    /**
     * Shared struct template passed to the stream so that it decodes tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    static int cache_operType = 0;

    /**
     * Every read is optional, and a missing numeric tag keeps the field's current value. For
     * example, a stream without tag 2 leaves liveId at 0 on a new instance.
     */
    public void readFrom(JceInputStream _is)
    {
        tId = _is.read(cache_tId, 0, false);
        roomId = _is.read(roomId, 1, false);
        liveId = _is.read(liveId, 2, false);
        operType = _is.read(operType, 3, false);
        adminUdbId = _is.read(adminUdbId, 4, false);
    }

    /**
     * Appends the five fields, each labelled by name, at the given indentation level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(liveId, "liveId");
        _ds.display(operType, "operType");
        _ds.display(adminUdbId, "adminUdbId");
    }

    public String className() {
        return "hcg.OperLiveRoomAdminReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OperLiveRoomAdminReq";
    }
}
