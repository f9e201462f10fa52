/*
 * Wraps a single UserId in a Jce struct under tag 0, with writeTo, readFrom, equals and display
 * each handling just that field. The static cache_tId gives readFrom the struct type to decode.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CheckLiveRoomNewUserReq extends JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();
    /**
     * The no-arg constructor leaves this null. writeTo then writes nothing, so the encoded form is
     * empty.
     */
    public UserId tId = null;

    public CheckLiveRoomNewUserReq() {
    }

    public CheckLiveRoomNewUserReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CheckLiveRoomNewUserReq other = (CheckLiveRoomNewUserReq) o;
        return JceUtil.equals(this.tId, other.tId);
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
            o = (CheckLiveRoomNewUserReq) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The read is optional, so input without tag 0 does not stop decoding.
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    /**
     * className gives the name with only the last package segment kept; fullClassName gives the
     * full package path.
     */
    public String className() {
        return "hcg.CheckLiveRoomNewUserReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CheckLiveRoomNewUserReq";
    }
}
