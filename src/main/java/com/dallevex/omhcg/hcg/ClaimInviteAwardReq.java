/*
 * Request pairing a UserId, tId, with a long invitedUid, encoded as JCE tags 0 and 1. writeTo
 * omits tag 0 when tId is null. readFrom reads both tags as optional and obtains tId through the
 * shared static cache_tId template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ClaimInviteAwardReq extends JceStruct implements Cloneable {

    public ClaimInviteAwardReq() {
    }

    public ClaimInviteAwardReq(UserId tId, long invitedUid) {
        this.tId = tId;
        this.invitedUid = invitedUid;
    }

    public UserId tId = null;
    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long invitedUid = 0l;
    public long getInvitedUid() {
        return invitedUid;
    }
    public void setInvitedUid(long invitedUid) {
        this.invitedUid = invitedUid;
    }

    public boolean equals(Object o) {
        if (o == null) return false;

        // A null argument returns false; any other argument is cast to this class and both fields
        // are compared through JceUtil.equals.
        ClaimInviteAwardReq claiminviteawardreq = (ClaimInviteAwardReq)o;
        return
        JceUtil.equals(tId, claiminviteawardreq.tId) &&
        JceUtil.equals(invitedUid, claiminviteawardreq.invitedUid);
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
        // With tId null only tag 1 is written, so a receiver must allow tag 0 to be absent.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(invitedUid, 1);
    }
    /**
     * Shared across all instances and only handed to the stream as the template for decoding tag
     * 0; tId is assigned the object the stream returns.
     */
    static UserId cache_tId = new UserId();

    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // The current invitedUid is the fallback, so a missing tag 1 leaves it unchanged.
        invitedUid = _is.read(invitedUid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(invitedUid, "invitedUid");
    }

    public String className() {
        return "hcg.ClaimInviteAwardReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ClaimInviteAwardReq";
    }

}
