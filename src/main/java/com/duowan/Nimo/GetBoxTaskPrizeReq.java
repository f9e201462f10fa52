/*
 * Holds a request for a box-task prize, made up of a user, a task id, a room id, an origin type
 * and a presenter uid, and converts it to and from the JCE tagged binary form. writeTo emits the
 * fields under tags 0 through 4, and readFrom reads them back under the same tags in the same
 * order, so a tag change on one side must be matched on the other. The static cache_user is shared
 * by every instance and is used only as the struct template when decoding tag 0.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetBoxTaskPrizeReq extends JceStruct implements Cloneable {
    public UserId user = null;
    public int iTaskId = 0;
    public long lRoomId = 0;
    public int iFromType = 0;
    public long lPresenterUid = 0;

    /**
     * Runs each setter with the field's own default, so a fresh request has a null user and every
     * number at zero.
     */
    public GetBoxTaskPrizeReq() {
        setUser(this.user);
        setITaskId(this.iTaskId);
        setLRoomId(this.lRoomId);
        setIFromType(this.iFromType);
        setLPresenterUid(this.lPresenterUid);
    }

    public GetBoxTaskPrizeReq(UserId user, int iTaskId, long lRoomId, int iFromType, long lPresenterUid) {
        setUser(user);
        setITaskId(iTaskId);
        setLRoomId(lRoomId);
        setIFromType(iFromType);
        setLPresenterUid(lPresenterUid);
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public int getIFromType() {
        return this.iFromType;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    /**
     * Compares all five fields through JceUtil.equals, and the getClass test keeps an object of
     * any other class unequal even if its fields would match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetBoxTaskPrizeReq other = (GetBoxTaskPrizeReq) obj;
        if (JceUtil.equals((Object) this.user, (Object) other.user) && JceUtil.equals(this.iTaskId, other.iTaskId) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.iFromType, other.iFromType) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance hashes to 0, which still agrees with equals; each call also prints the stack
     * trace of an exception that the method throws and catches itself.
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
     * Object.clone gives a shallow copy, so the clone shares the same UserId object; if cloning
     * were refused, the catch would leave null as the result.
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
        // A null user is not written, so tag 0 is simply absent from the encoding, while the four
        // numbers are always written.
        if (this.user != null) {
            _os.write((JceStruct) this.user, 0);
        }
        _os.write(this.iTaskId, 1);
        _os.write(this.lRoomId, 2);
        _os.write(this.iFromType, 3);
        _os.write(this.lPresenterUid, 4);
    }

    static UserId cache_user = null;

    public void readFrom(JceInputStream _is) {
        // Created lazily on the first decode and then reused by all instances as the template
        // passed for tag 0.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // Every read passes false for the required flag, so each tag is optional, and the order 0
        // to 4 mirrors writeTo.
        setUser(_is.read(cache_user, 0, false));
        setITaskId(_is.read(this.iTaskId, 1, false));
        setLRoomId(_is.read(this.lRoomId, 2, false));
        setIFromType(_is.read(this.iFromType, 3, false));
        setLPresenterUid(_is.read(this.lPresenterUid, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.user, "user");
        _ds.display(this.iTaskId, "iTaskId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.lPresenterUid, "lPresenterUid");
    }

    public String className() {
        return "Nimo.GetBoxTaskPrizeReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxTaskPrizeReq";
    }
}
