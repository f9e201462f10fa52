/*
 * Pairs a UserId with a long room id and encodes them through a JCE stream at tags 0 and 1. A null
 * sUser is left off on write, and readFrom decodes tag 0 through the static cache_sUser template.
 * display, className and fullClassName serve logging and type naming.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomMcInfoReq extends JceStruct implements Cloneable {

    public UserId sUser = null;
    public long lRoomId = 0L;

    public GetRoomMcInfoReq() {
    }

    public GetRoomMcInfoReq(UserId sUser, long lRoomId) {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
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
     * Null gives false, and another non-null type fails the cast; otherwise sUser and lRoomId must
     * both match.
     */
    public boolean equals(Object o) {
        if (o == null) return false;
        GetRoomMcInfoReq that = (GetRoomMcInfoReq) o;
        return JceUtil.equals(this.sUser, that.sUser)
                && JceUtil.equals(this.lRoomId, that.lRoomId);
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy; the clone shares its sUser object with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.sUser) {
            _os.write(this.sUser, 0);
        }
        _os.write(this.lRoomId, 1);
    }

    /**
     * Type template for tag 0, used because this.sUser may be null when readFrom runs.
     */
    static UserId cache_sUser = new UserId();

    public void readFrom(JceInputStream _is) {
        this.sUser = _is.read(cache_sUser, 0, false);
        // If tag 1 is missing, lRoomId keeps its current value, which is 0L on a fresh instance.
        this.lRoomId = _is.read(this.lRoomId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "hcg.GetRoomMcInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRoomMcInfoReq";
    }
}
