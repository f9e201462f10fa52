/*
 * Carries a reply to a cross-room PK invitation: the PK id, a nested UserId struct, a room id and
 * an accept flag, written as Jce tags 0 to 3. The nested UserId is written as a struct under tag
 * 1. It is decoded by giving the stream a static UserId prototype, which readFrom creates on first
 * use. Fields are assigned only through setters, and equality covers all four fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 结果跨房间PK邀请请求
 */
public final class CrossPkInvitaResultReq extends JceStruct implements Cloneable {

    //跨房间PK ID
    public long lCrossRoomId = 0L;

    /**
     * Starts as null, so writeTo leaves tag 1 out until a user is set, and getSUser returns null
     * for a fresh instance.
     */
    public UserId sUser = null;

    //房间号
    public long lRoomId = 0L;

    //是否同意
    public boolean isOk = true;

    /**
     * Runs the four defaults through the setters, leaving sUser null and isOk true.
     */
    public CrossPkInvitaResultReq() {
        setLCrossRoomId(this.lCrossRoomId);
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setIsOk(this.isOk);
    }

    public CrossPkInvitaResultReq(long lCrossRoomId, UserId sUser, long lRoomId, boolean isOk) {
        setLCrossRoomId(lCrossRoomId);
        setSUser(sUser);
        setLRoomId(lRoomId);
        setIsOk(isOk);
    }

    public long getLCrossRoomId() {
        return this.lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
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

    public boolean getIsOk() {
        return this.isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        CrossPkInvitaResultReq t = (CrossPkInvitaResultReq) o;
        // Compares the PK id, the nested user, the room id and the flag, and returns true only if
        // all four match.
        return JceUtil.equals(this.lCrossRoomId, t.lCrossRoomId) && JceUtil.equals(this.sUser, t.sUser) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.isOk, t.isOk);

    }

    /**
     * Always returns 0, after printing the stack trace of an exception it throws and catches
     * itself.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the superclass clone result, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lCrossRoomId, 0);
        // The cast to JceStruct selects the struct overload of write; a null user is skipped, so
        // tag 1 is absent.
        if (null != this.sUser) {
            _os.write((JceStruct) this.sUser, 1);
        }
        _os.write(this.lRoomId, 2);
        _os.write(this.isOk, 3);
    }

    /**
     * A shared prototype for every instance, never cleared; it is passed to the stream so that the
     * stream knows which struct type tag 1 holds.
     */
    static UserId cacheUser;

    public void readFrom(JceInputStream _is) {
        setLCrossRoomId(_is.read(this.lCrossRoomId, 0, false));
        // The prototype is built lazily on the first decode and reused by every later readFrom
        // call.
        if (cacheUser == null) {
            cacheUser = new UserId();
        }
        // The stream's result is cast back to UserId and stored through the setter.
        setSUser((UserId) _is.read((JceStruct) cacheUser, 1, false));
        setLRoomId(_is.read(this.lRoomId, 2, false));
        setIsOk(_is.read(this.isOk, 3, false));
    }

    /**
     * Writes each of the four fields with its name, using the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lCrossRoomId, "lCrossRoomId");
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.isOk, "isOk");
    }

    public String className() {
        return "Show.CrossPkInvitaResultReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.CrossPkInvitaResultReq";
    }
}
