/*
 * Pairs a user id with a long room id in a tagged struct: writeTo puts tId under tag 0 and
 * pkRoomId under tag 1, and readFrom reads them back by those tags. display prints both fields by
 * name, and equals compares the same two fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CancelPkReq extends JceStruct implements Cloneable {

    // template instance used when reading tId
    static UserId cacheTId = new UserId();
    public UserId tId = null;

    /**
     * Written and read through the long overloads, so values beyond the int range survive the
     * round trip.
     */
    public long pkRoomId = 0L;


    public CancelPkReq() {
    }

    public CancelPkReq(UserId tId, long pkRoomId) {
        this.tId = tId;
        this.pkRoomId = pkRoomId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getPkRoomId() {
        return pkRoomId;
    }

    public void setPkRoomId(long pkRoomId) {
        this.pkRoomId = pkRoomId;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CancelPkReq t = (CancelPkReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(pkRoomId, t.pkRoomId));
    }

    // no key fields are defined, so this only logs and returns 0
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow copy, so the copy and the source share one UserId in
            // tId.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped rather than written, so this struct then contributes only tag 1 to
        // the stream.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(pkRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cacheTId, 0, false);

        // The current pkRoomId is the fallback, so a stream without tag 1 leaves it at 0 on a
        // fresh object.
        pkRoomId = _is.read(pkRoomId, 1, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");

        _ds.display(pkRoomId, "pkRoomId");

    }


    public String className() {
        return "hcg.CancelPkReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CancelPkReq";
    }
}
