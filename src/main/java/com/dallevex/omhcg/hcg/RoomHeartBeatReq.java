/*
 * Holds a room heartbeat request as a JCE struct: a UserId under tag 0 and a room id under tag 1.
 * writeTo writes them, and readFrom reads them back using cache_sUser as the decode template for
 * the user.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomHeartBeatReq extends JceStruct implements Cloneable {
    public UserId sUser = null;
    public long lRoomId = 0L;

    /**
     * Sets the same values the field initializers already give: a null user and room id 0.
     */
    public RoomHeartBeatReq() {
        this.sUser = null;
        this.lRoomId = 0L;
    }

    public RoomHeartBeatReq(UserId sUser, long lRoomId) {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
    }

    /**
     * Null gives false; otherwise sUser and lRoomId must both match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            RoomHeartBeatReq t = (RoomHeartBeatReq)o;
            return JceUtil.equals(this.sUser, t.sUser) && JceUtil.equals(this.lRoomId, t.lRoomId);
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

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * A null sUser leaves tag 0 out, so a request built with no user and room 42 encodes only tag
     * 1, holding 42.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sUser != null) {
            _os.write(this.sUser, 0);
        }

        _os.write(this.lRoomId, 1);
    }

    /**
     * Neither tag is required. The room read falls back to the current lRoomId when tag 1 is
     * absent.
     */
    public void readFrom(JceInputStream _is) {
        this.sUser = _is.read(cache_sUser, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "hcg.RoomHeartBeatReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomHeartBeatReq";
    }

    /**
     * Type template for tag 0 in readFrom, shared across all instances.
     */
    static UserId cache_sUser = new UserId();
}
