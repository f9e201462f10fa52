/*
 * Request carrying a UserId and a long lRoomId, encoded as JCE tags 0 and 1. writeTo drops tag 0
 * when user is null, and readFrom reads both tags as optional, rebuilding user through the shared
 * static cache_user template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ClearRoomKickedUsersReq extends JceStruct implements Cloneable {

    public ClearRoomKickedUsersReq() {
    }

    public ClearRoomKickedUsersReq(UserId user, long lRoomId) {
        this.user = user;
        this.lRoomId = lRoomId;
    }

    public UserId user = null;
    public UserId getUser() {
        return user;
    }
    public void setUser(UserId user) {
        this.user = user;
    }

    public long lRoomId = 0l;
    public long getLRoomId() {
        return lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o) {
        if (o == null) return false;

        // A null argument gives false; otherwise the argument is cast to this class and user and
        // lRoomId are compared through JceUtil.equals.
        ClearRoomKickedUsersReq clearroomkickedusersreq = (ClearRoomKickedUsersReq)o;
        return
        JceUtil.equals(user, clearroomkickedusersreq.user) &&
        JceUtil.equals(lRoomId, clearroomkickedusersreq.lRoomId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user is omitted, so the message then holds tag 1 alone.
        if (null != user) {
            _os.write(user, 0);
        }
        _os.write(lRoomId, 1);
    }
    /**
     * One instance for the whole class, used by readFrom only as the template for decoding tag 0;
     * user is set from the stream's return value.
     */
    static UserId cache_user = new UserId();

    public void readFrom(JceInputStream _is) {
        user = _is.read(cache_user, 0, false);
        // lRoomId is passed as its own fallback, so an absent tag 1 keeps the value it had before
        // the read.
        lRoomId = _is.read(lRoomId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(lRoomId, "lRoomId");
    }

    public String className() {
        return "hcg.ClearRoomKickedUsersReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ClearRoomKickedUsersReq";
    }

}
