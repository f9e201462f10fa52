/*
 * Carries a UserId, a room id and a new index as a Jce struct under tags 0 to 2. writeTo and
 * readFrom must agree on those tags. The static cache_sUser gives readFrom the type for the nested
 * UserId at tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ChangeMcSeatReq extends JceStruct implements Cloneable {

    static UserId cache_sUser = new UserId();
    /**
     * Skipped by writeTo when null, so tag 0 is then absent from the encoded bytes.
     */
    public UserId sUser = null;
    public long lRoomId = 0L;
    public int iNewIndex = 0;

    public ChangeMcSeatReq() {
    }

    public ChangeMcSeatReq(UserId sUser, long lRoomId, int iNewIndex) {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
        this.iNewIndex = iNewIndex;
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

    public int getINewIndex() {
        return this.iNewIndex;
    }

    public void setINewIndex(int iNewIndex) {
        this.iNewIndex = iNewIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChangeMcSeatReq other = (ChangeMcSeatReq) o;
        // Compares the fields in tag order; all three must match for a true result.
        return JceUtil.equals(this.sUser, other.sUser) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.iNewIndex, other.iNewIndex);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (ChangeMcSeatReq) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sUser != null) {
            _os.write(this.sUser, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.iNewIndex, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The reads are optional, and the current lRoomId and iNewIndex serve as fallbacks.
        // Decoding into a fresh instance from bytes carrying only tag 0 therefore leaves both at
        // 0.
        this.sUser = _is.read(cache_sUser, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.iNewIndex = _is.read(this.iNewIndex, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iNewIndex, "iNewIndex");
    }

    public String className() {
        return "hcg.ChangeMcSeatReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ChangeMcSeatReq";
    }
}
