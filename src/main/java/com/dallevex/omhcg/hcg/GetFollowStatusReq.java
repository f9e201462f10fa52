/*
 * Carries a follow-status request as two tagged fields, tId at tag 0 and uid at tag 1, that Jce
 * streams encode and decode. writeTo and readFrom must use the same tag numbers, and readFrom
 * relies on the static cache_tId template to know which struct type to build for tag 0. A null tId
 * is left out of the output, while uid is always written.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetFollowStatusReq extends JceStruct implements Cloneable {

    /**
     * Shared template handed to the input stream so it knows what type to decode at tag 0; one
     * instance serves every read made through this class.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long   uid = 0;

    public GetFollowStatusReq() {
    }

    public GetFollowStatusReq(UserId tId, long uid) {
        this.tId = tId;
        this.uid = uid;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId _tId) {
        tId = _tId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long _uid) {
        uid = _uid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;

        GetFollowStatusReq o = (GetFollowStatusReq) other;
        return JceUtil.equals(tId, o.tId) && JceUtil.equals(uid, o.uid);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GetFollowStatusReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is emitted only when tId is set; because readFrom treats the tag as optional, a
        // message without it still decodes.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(uid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // The current uid, 0 on a new object, is passed in as the value to keep when tag 1 is
        // absent.
        uid = _is.read(uid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(uid, "uid");
    }

    public String className() {
        return "hcg.GetFollowStatusReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetFollowStatusReq";
    }
}
