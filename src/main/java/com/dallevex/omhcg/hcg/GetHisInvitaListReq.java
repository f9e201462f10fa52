/*
 * Encodes a request made of a UserId and a room id as a JCE struct, with sUser at tag 0 and
 * lRoomId at tag 1. writeTo writes the nested struct only when present and writes the long
 * unconditionally. readFrom pulls the same tags back, decoding sUser into the shape of the static
 * cache_sUser template. display prints both fields with labels, and equals compares both.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetHisInvitaListReq extends JceStruct implements Cloneable {
    /**
     * Prototype for decoding tag 0, shared by all instances.
     */
    static UserId cache_sUser = new UserId();

    public UserId sUser = null;

    /**
     * Defaults to 0 and is written on every writeTo, even when it was never set.
     */
    public long lRoomId = 0L;

    public GetHisInvitaListReq() {
    }

    public GetHisInvitaListReq(UserId sUser, long lRoomId) {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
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

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetHisInvitaListReq t = (GetHisInvitaListReq) o;
        // Both fields must match; sUser is compared as a struct through JceUtil, and lRoomId as a
        // long.
        return (JceUtil.equals(this.sUser, t.sUser) && JceUtil.equals(this.lRoomId,
                t.lRoomId));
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
        if (null != sUser) {
            // The cast makes the call resolve to the JceStruct overload of write, so the UserId is
            // encoded as a nested struct.
            _os.write((JceStruct) sUser, 0);
        }
        // Example: sUser null and lRoomId 7 produce a stream holding only tag 1, with value 7.
        _os.write(lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sUser = _is.read(cache_sUser, 0, false);
        // The current lRoomId is the fallback returned when tag 1 is absent.
        lRoomId = _is.read(lRoomId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) sUser, "sUser");
        _ds.display(lRoomId, "lRoomId");
    }

    public String className() {
        // Returns the short name; fullClassName returns the qualified Java name.
        return "hcg.GetHisInvitaListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetHisInvitaListReq";
    }
}
