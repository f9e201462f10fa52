/*
 * Request made of a UserId and two long ids, encoded as JCE tags 0 (user), 1 (lUid) and 2
 * (lRoomId). writeTo leaves tag 0 out when user is null. readFrom reads all three tags as optional
 * and rebuilds user through the shared static cache_user.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CheckUserMessageStateReq extends JceStruct implements Cloneable {

    public CheckUserMessageStateReq() {
    }

    public CheckUserMessageStateReq(UserId user, long lUid, long lRoomId) {
        this.user = user;
        this.lUid = lUid;
        this.lRoomId = lRoomId;
    }

    public UserId user = null;
    public UserId getUser() {
        return user;
    }
    public void setUser(UserId user) {
        this.user = user;
    }

    public long lUid = 0l;
    public long getLUid() {
        return lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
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

        // Any non-null argument is cast straight to this class before the three fields are
        // compared through JceUtil.equals.
        CheckUserMessageStateReq checkusermessagestatereq = (CheckUserMessageStateReq)o;
        return
        JceUtil.equals(user, checkusermessagestatereq.user) &&
        JceUtil.equals(lUid, checkusermessagestatereq.lUid) &&
        JceUtil.equals(lRoomId, checkusermessagestatereq.lRoomId);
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
        // A null user is not written at all, so the encoded message then starts at tag 1 and the
        // reader must accept tag 0 missing.
        if (null != user) {
            _os.write(user, 0);
        }
        _os.write(lUid, 1);
        _os.write(lRoomId, 2);
    }
    /**
     * One instance shared by every object of this class; readFrom only passes it to the stream as
     * the type template for tag 0, and the field is set to what the stream returns.
     */
    static UserId cache_user = new UserId();

    public void readFrom(JceInputStream _is) {
        user = _is.read(cache_user, 0, false);
        // The current lUid goes in as the fallback value, so an absent tag 1 leaves it as it was.
        lUid = _is.read(lUid, 1, false);
        lRoomId = _is.read(lRoomId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
    }

    public String className() {
        return "hcg.CheckUserMessageStateReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CheckUserMessageStateReq";
    }

}
