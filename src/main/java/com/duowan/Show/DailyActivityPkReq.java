/*
 * Holds a request made of a UserId and five long values, and moves it to and from the JCE tagged
 * binary form. writeTo puts the fields under tags 0 to 5 in declaration order, and readFrom takes
 * the same tags back in the same order, so the two methods have to agree on every tag number.
 * equals compares every field, and display lists each one with its name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public final class DailyActivityPkReq extends JceStruct implements Cloneable {

    /**
     * Null after the default constructor; writeTo then writes nothing for tag 0.
     */
    public UserId tId = null;
    public long lCrossRoomId = 0L;
    public long lInviterRoomId = 0L;
    public long lInviterUid = 0L;
    public long lInviteeRoomId = 0L;
    public long lInviteeUid = 0L;

    /**
     * Passes each field's initial value back through its setter, leaving tId null and every long
     * at 0.
     */
    public DailyActivityPkReq() {
        setTId(this.tId);
        setLCrossRoomId(this.lCrossRoomId);
        setLInviterRoomId(this.lInviterRoomId);
        setLInviterUid(this.lInviterUid);
        setLInviteeRoomId(this.lInviteeRoomId);
        setLInviteeUid(this.lInviteeUid);
    }

    /**
     * Parameter order matches tag order: tId is tag 0, lCrossRoomId tag 1, through to lInviteeUid
     * at tag 5.
     */
    public DailyActivityPkReq(UserId tId, long lCrossRoomId, long lInviterRoomId, long lInviterUid, long lInviteeRoomId, long lInviteeUid) {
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
     * Identity gives true; null or a different class gives false; otherwise every one of the six
     * fields must match through JceUtil.equals, checked left to right with && so checking stops at
     * the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        DailyActivityPkReq t = (DailyActivityPkReq)o;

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
     * Only tId is skipped when null; the longs are always written, so a default instance produces
     * tags 1 to 5, each with value 0, and no tag 0.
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
     * Static, so all instances of this class share it; readFrom creates it the first time and
     * passes it to read as the template for tag 0.
     */
    static UserId cache_tId;

    /**
     * Setters receive the decoded values in tag order 0 to 5, the same order writeTo uses.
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
     * Writes each field and its label into the builder through a JceDisplayer made for the given
     * level.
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
     * className gives the same name without the "com.duowan." prefix.
     */
    public String fullClassName() {
        return "com.duowan.Show.DailyActivityPkReq";
    }

    public String className() {
        return "Show.DailyActivityPkReq";
    }
}
