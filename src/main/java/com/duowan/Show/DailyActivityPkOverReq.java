/*
 * Holds a request made of a UserId and five long values, and converts it to and from the JCE
 * tagged binary form. writeTo emits the fields under tags 0 through 5 in declaration order, and
 * readFrom reads those tags back in the same order, so a tag number changed in one method must
 * change in the other. equals compares every field, and display prints each one under its own
 * name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public final class DailyActivityPkOverReq extends JceStruct implements Cloneable {

    /**
     * Stays null after the default constructor, in which case writeTo omits tag 0.
     */
    public UserId tId = null;
    public long lCrossRoomId = 0L;
    public long lInviterRoomId = 0L;
    public long lInviterUid = 0L;
    public long lInviteeRoomId = 0L;
    public long lInviteeUid = 0L;

    /**
     * Runs each setter with the field's initial value, so tId stays null and the five longs stay
     * 0.
     */
    public DailyActivityPkOverReq() {
        setTId(this.tId);
        setLCrossRoomId(this.lCrossRoomId);
        setLInviterRoomId(this.lInviterRoomId);
        setLInviterUid(this.lInviterUid);
        setLInviteeRoomId(this.lInviteeRoomId);
        setLInviteeUid(this.lInviteeUid);
    }

    /**
     * Arguments follow tag order: tId is tag 0, lCrossRoomId tag 1, and so on up to lInviteeUid at
     * tag 5.
     */
    public DailyActivityPkOverReq(UserId tId, long lCrossRoomId, long lInviterRoomId, long lInviterUid, long lInviteeRoomId, long lInviteeUid) {
        setTId(tId);
        setLCrossRoomId(lCrossRoomId);
        setLInviterRoomId(lInviterRoomId);
        setLInviterUid(lInviterUid);
        setLInviteeRoomId(lInviteeRoomId);
        setLInviteeUid(lInviteeUid);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLCrossRoomId() {
        return this.lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public long getLInviterRoomId() {
        return this.lInviterRoomId;
    }

    public void setLInviterRoomId(long lInviterRoomId) {
        this.lInviterRoomId = lInviterRoomId;
    }

    public long getLInviterUid() {
        return this.lInviterUid;
    }

    public void setLInviterUid(long lInviterUid) {
        this.lInviterUid = lInviterUid;
    }

    public long getLInviteeRoomId() {
        return this.lInviteeRoomId;
    }

    public void setLInviteeRoomId(long lInviteeRoomId) {
        this.lInviteeRoomId = lInviteeRoomId;
    }

    public long getLInviteeUid() {
        return this.lInviteeUid;
    }

    public void setLInviteeUid(long lInviteeUid) {
        this.lInviteeUid = lInviteeUid;
    }

    /**
     * Returns true for the same reference and false for null or any other class; otherwise all six
     * fields must match through JceUtil.equals, and the chain of && stops at the first field that
     * differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        DailyActivityPkOverReq t = (DailyActivityPkOverReq)o;

        return
                (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.lCrossRoomId, t.lCrossRoomId)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.lInviterRoomId, t.lInviterRoomId)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.lInviterUid, t.lInviterUid)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.lInviteeRoomId, t.lInviteeRoomId)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.lInviteeUid, t.lInviteeUid));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Only the object field is guarded; the five longs are always written, so an instance built
     * with the default constructor encodes tags 1 to 5 as zero and no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lCrossRoomId, 1);
        _os.write(this.lInviterRoomId, 2);
        _os.write(this.lInviterUid, 3);
        _os.write(this.lInviteeRoomId, 4);
        _os.write(this.lInviteeUid, 5);
    }

    /**
     * Static and shared by every instance of this class; built on the first readFrom call and then
     * reused as the decoding template for tag 0.
     */
    static UserId cache_tId;

    /**
     * Each decoded value goes through its setter in tag order 0 to 5, mirroring writeTo.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        setLCrossRoomId(_is.read(this.lCrossRoomId, 1, false));
        setLInviterRoomId(_is.read(this.lInviterRoomId, 2, false));
        setLInviterUid(_is.read(this.lInviterUid, 3, false));
        setLInviteeRoomId(_is.read(this.lInviteeRoomId, 4, false));
        setLInviteeUid(_is.read(this.lInviteeUid, 5, false));
    }

    /**
     * Appends each field with its label to the given builder through a JceDisplayer created at the
     * given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lCrossRoomId, "lCrossRoomId");
        _ds.display(this.lInviterRoomId, "lInviterRoomId");
        _ds.display(this.lInviterUid, "lInviterUid");
        _ds.display(this.lInviteeRoomId, "lInviteeRoomId");
        _ds.display(this.lInviteeUid, "lInviteeUid");
    }

    /**
     * className returns the same name with the leading "com.duowan." removed.
     */
    public String fullClassName() {
        return "com.duowan.Show.DailyActivityPkOverReq";
    }

    public String className() {
        return "Show.DailyActivityPkOverReq";
    }
}
