/*
 * Holds the GetRoomMcInfoReq request as a JCE struct made of a user identity and a room id.
 * writeTo puts the user at tag 0 when it is present and the room id at tag 1, and readFrom reads
 * the same tags back through the setters. equals compares both fields and requires the exact same
 * class.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomMcInfoReq extends JceStruct implements Cloneable {

    public UserId sUser = null;
    public long lRoomId = 0L;

    /**
     * Reapplies the initial values, so a new request has a null user and a room id of 0.
     */
    public GetRoomMcInfoReq() {
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public GetRoomMcInfoReq(UserId sUser, long lRoomId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetRoomMcInfoReq that = (GetRoomMcInfoReq) o;

        // The user is compared through JceUtil.equals before the room id, and a mismatch on either
        // returns false.
        if (!JceUtil.equals(sUser, that.sUser)) return false;
        return JceUtil.equals(lRoomId, that.lRoomId);

    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null user means the stream carries only tag 1 in that case.
        if (null != sUser) {
            _os.write(sUser, 0);
        }
        _os.write(lRoomId, 1);
    }

    /**
     * Created on the first readFrom and then shared across all instances as the decoding template
     * for tag 0.
     */
    static UserId cache_sUser;

    public void readFrom(JceInputStream _is) {
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        // The UserId the stream returns is stored as sUser, while the room id keeps its current
        // value if tag 1 is absent.
        setSUser(_is.read(cache_sUser, 0, false));
        setLRoomId(_is.read(lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUser, "sUser");
        _ds.display(lRoomId, "lRoomId");
    }

    public String className() {
        return "Show.GetRoomMcInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRoomMcInfoReq";
    }
}
