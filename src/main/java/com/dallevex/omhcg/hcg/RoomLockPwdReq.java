/*
 * Carries a request that pairs a user id, a room id and a lock password string, and encodes it as
 * a JCE struct under tags 0 to 2. writeTo and readFrom share those tags, and readFrom decodes tag
 * 0 through the static UserId template that the class's static block creates.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomLockPwdReq extends JceStruct implements Cloneable {
    /**
     * Decoding template for tag 0. The static block fills it in when the class initialises, which
     * happens before any readFrom can run even though the block sits lower in the file.
     */
    static UserId cacheTId;
    public UserId tId;
    public long roomId;
    public String lockPwd;

    public RoomLockPwdReq() {
        this.tId = null;
        this.roomId = 0;
        this.lockPwd = "";
    }

    /**
     * Sets the defaults and then overwrites each one with its argument, so passing null for tId or
     * lockPwd leaves that field null.
     */
    public RoomLockPwdReq(UserId tId, long roomId, String lockPwd) {
        this.tId = null;
        this.roomId = 0;
        this.lockPwd = "";
        this.tId = tId;
        this.roomId = roomId;
        this.lockPwd = lockPwd;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getLockPwd() {
        return this.lockPwd;
    }

    public void setLockPwd(String lockPwd) {
        this.lockPwd = lockPwd;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        } else {
            RoomLockPwdReq t = (RoomLockPwdReq) obj;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.roomId, t.roomId) && JceUtil.equals((Object) this.lockPwd, (Object) t.lockPwd);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * tId and lockPwd are skipped when null, leaving tags 0 and 2 absent from the output. roomId
     * is always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.roomId, 1);
        if (null != this.lockPwd) {
            _os.write(this.lockPwd, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        // If tag 1 is absent, roomId keeps its current value, because that value is passed as the
        // default.
        this.tId = _is.read(cacheTId, 0, false);
        this.roomId = _is.read(this.roomId, 1, false);
        this.lockPwd = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.lockPwd, "lockPwd");
    }

    static {
        cacheTId = new UserId();
    }

    public String className() {
        return "hcg.RoomLockPwdReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomLockPwdReq";
    }
}
