/*
 * Pairs a nested YomeUserId with a room id and converts both to and from JCE tags 0 and 1. The
 * nested struct is encoded through its own JCE methods, and readFrom passes the static cache_sUser
 * to identify its type when decoding.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeRequestStopMCReq extends JceStruct implements Cloneable {
    public YomeUserId sUser = null;

    public long lRoomId = 0;

    public YomeRequestStopMCReq() {
    }

    /**
     * Keeps the YomeUserId reference that is passed in. A null user is allowed, and writeTo then
     * omits it.
     */
    public YomeRequestStopMCReq(YomeUserId sUser, long lRoomId) {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
    }

    public YomeUserId getSUser() {
        return sUser;
    }

    public void setSUser(YomeUserId sUser) {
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

        YomeRequestStopMCReq t = (YomeRequestStopMCReq) o;
        return (
                JceUtil.equals(sUser, t.sUser)
                        && JceUtil.equals(lRoomId, t.lRoomId)
        );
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null sUser no tag 0 is written, but lRoomId at tag 1 always is.
        if (null != sUser) {
            _os.write(sUser, 0);
        }
        _os.write(lRoomId, 1);
    }

    /**
     * Being static, this one object is shared by every instance and every readFrom call. The shown
     * code uses it only as the template argument to the stream's read.
     */
    static YomeUserId cache_sUser = new YomeUserId();

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional here, and a missing tag 1 keeps the current lRoomId because that value
        // is passed as the default.
        this.sUser = _is.read(cache_sUser, 0, false);
        this.lRoomId = _is.read(lRoomId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUser, "sUser");
        _ds.display(lRoomId, "lRoomId");
    }

    public String className() {
        return "hcg.YomeRequestStopMCReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeRequestStopMCReq";
    }
}
