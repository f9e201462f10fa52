/*
 * Holds a response made of a room id, a user id and a kicked flag, and converts it to and from the
 * JCE tagged binary form. writeTo always writes the three fields under tags 0, 1 and 2, as they
 * are primitives and cannot be null. readFrom reads the same tags as optional, passing each
 * current field value as the fallback, so no static template objects are needed. equals and
 * display cover the same three fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserKickStatusRsp extends JceStruct
        implements Cloneable {
    public long lRoomId = 0L;
    public long lUid = 0L;
    public boolean bIsKicked = false;

    public GetUserKickStatusRsp() {
    }

    public GetUserKickStatusRsp(long lRoomId, long lUid, boolean bIsKicked) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.bIsKicked = bIsKicked;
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

    public boolean getBIsKicked() {
        return this.bIsKicked;
    }

    public void setBIsKicked(boolean bIsKicked) {
        this.bIsKicked = bIsKicked;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Callers must pass a GetUserKickStatusRsp; any other non-null type makes this cast throw
        // ClassCastException.
        GetUserKickStatusRsp other = (GetUserKickStatusRsp) o;
        return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lUid, other.lUid))
                && (JceUtil.equals(this.bIsKicked, other.bIsKicked));
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and returns 0, so all instances hash alike.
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
            // All fields are primitives, so the clone shares no state with the original; a refused
            // clone returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag order 0 lRoomId, 1 lUid, 2 bIsKicked must match readFrom.
        _os.write(this.lRoomId, 0);
        _os.write(this.lUid, 1);
        _os.write(this.bIsKicked, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read falls back to the value passed in when its tag is absent; for example, on a
        // new object, input without tag 2 leaves bIsKicked false.
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.bIsKicked = _is.read(this.bIsKicked, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.bIsKicked, "bIsKicked");
    }

    public String className() {
        return "hcg.GetUserKickStatusRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserKickStatusRsp";
    }
}
