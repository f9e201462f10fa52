/*
 * Carries a UserId, a target uid, a room id, a long time value and a reason string. writeTo writes
 * them under Jce tags 0 to 4 and readFrom reads the same tags back as optional, so tag numbers and
 * types must stay aligned across both methods and the peer. The two reference fields are skipped
 * on write when null, and the UserId is decoded through a shared static template. equals compares
 * all five fields and hashCode always returns 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ForbidUserMessageReq extends JceStruct implements Cloneable {

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        ForbidUserMessageReq other = (ForbidUserMessageReq) obj;
        // All five fields, including the UserId and the reason text, must match for equality; the
        // check short-circuits at the first difference.
        return (JceUtil.equals((Object) user, (Object) other.user) && JceUtil.equals(lForbidUid, other.lForbidUid) && JceUtil
                .equals(lRoomId, other.lRoomId) && JceUtil
                .equals(lTimeS, other.lTimeS) && JceUtil.equals((Object) sReason, (Object) other.sReason));
    }

    @Override
    public int hashCode() {
        // No key fields are defined: report it and fall back to a constant hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The constant 0 satisfies the equals contract for every pair of requests.
        return 0;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public ForbidUserMessageReq() {
    }

    public ForbidUserMessageReq(UserId user, long lForbidUid, long lRoomId, long lTimeS, String sReason) {
        this.user = user;
        this.lForbidUid = lForbidUid;
        this.lRoomId = lRoomId;
        this.lTimeS = lTimeS;
        this.sReason = sReason;
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLForbidUid() {
        return lForbidUid;
    }

    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLTimeS() {
        return lTimeS;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    public String getSReason() {
        return sReason;
    }

    public void setSReason(String sReason) {
        this.sReason = sReason;
    }

    public UserId user = null;

    public long lForbidUid = 0;

    public long lRoomId = 0;

    public long lTimeS = 0;

    public String sReason = "";

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 and 4 are the only slots that can be left out on write: a null user or a null
        // sReason drops its tag from the stream.
        if (null != user) {
            _os.write(user, 0);
        }
        _os.write(lForbidUid, 1);
        _os.write(lRoomId, 2);
        _os.write(lTimeS, 3);
        if (null != sReason) {
            _os.write(sReason, 4);
        }
    }

    /**
     * Static UserId shared by all instances and passed to the reader as the type template for tag
     * 0.
     */
    static UserId cache_user = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are read in tag order 0 to 4 to mirror writeTo; the numeric reads use the current
        // field values as fallbacks for absent tags.
        user = _is.read(cache_user, 0, false);
        lForbidUid = _is.read(lForbidUid, 1, false);
        lRoomId = _is.read(lRoomId, 2, false);
        lTimeS = _is.read(lTimeS, 3, false);
        sReason = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(lForbidUid, "lForbidUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lTimeS, "lTimeS");
        _ds.display(sReason, "sReason");
    }

    public String className() {
        return "hcg.ForbidUserMessageReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ForbidUserMessageReq";
    }

}
