/*
 * Holds a request made of a room id and a user id and converts it to and from the JCE tagged
 * binary form. writeTo always writes lRoomId under tag 0 and lUid under tag 1, because primitives
 * cannot be null. readFrom reads both tags as optional and needs no static template, since
 * primitive reads pass the current field value instead of a cache object.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserKickStatusReq extends JceStruct
        implements Cloneable {
    public long lRoomId = 0L;
    public long lUid = 0L;

    public GetUserKickStatusReq() {
    }

    public GetUserKickStatusReq(long lRoomId, long lUid) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Callers must pass a GetUserKickStatusReq; any other non-null type makes this cast throw
        // ClassCastException.
        GetUserKickStatusReq other = (GetUserKickStatusReq) o;
        return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lUid, other.lUid));
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and returns 0, so every instance hashes to 0.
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
            // Both fields are primitives, so the shallow copy from clone is fully independent; a
            // refused clone yields null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are always written, so a zero id is sent as 0 rather than left out.
        _os.write(this.lRoomId, 0);
        _os.write(this.lUid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed in as the fallback for an absent tag, so a fresh object read
        // from input without tag 1 keeps lUid at 0.
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
    }

    public String className() {
        return "hcg.GetUserKickStatusReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserKickStatusReq";
    }
}
