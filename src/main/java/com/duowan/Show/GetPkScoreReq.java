/*
 * Bundles lCrossRoomId, a UserId and lRoomId as a JCE struct under tags 0, 1 and 2. writeTo and
 * readFrom use the same tag order. readFrom needs a UserId template, held in a static field that
 * is created on the first read and shared by every instance. equals compares all three fields, and
 * display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPkScoreReq extends JceStruct implements Cloneable {

    public long lCrossRoomId = 0;

    public UserId sUser = null;

    public long lRoomId = 0;

    /**
     * Passing the initializer values back through the setters leaves sUser null and both ids 0.
     */
    public GetPkScoreReq() {
        setLCrossRoomId(lCrossRoomId);
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public GetPkScoreReq(long lCrossRoomId, UserId sUser, long lRoomId) {
        setLCrossRoomId(lCrossRoomId);
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPkScoreReq p = (GetPkScoreReq) o;
        return (JceUtil.equals(this.lCrossRoomId, p.lCrossRoomId)
                && JceUtil.equals(this.sUser, p.sUser) && JceUtil.equals(
                this.lRoomId, p.lRoomId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lCrossRoomId, 0);
        // A null sUser drops tag 1, so the stream holds only tags 0 and 2.
        if (null != sUser) {
            _os.write(sUser, 1);
        }


        _os.write(lRoomId, 2);

    }

    static UserId cache_sUser;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current lCrossRoomId is the fallback when tag 0 is missing; lRoomId below is read
        // the same way.
        this.setLCrossRoomId(_is.read(
                this.lCrossRoomId, 0, false));
        // The UserId here only tells the reader what struct to build for tag 1; it is made once
        // per class, not once per call.
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        this.setSUser(_is.read(cache_sUser, 1,
                false));

        this.setLRoomId(_is.read(this.lRoomId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lCrossRoomId, "lCrossRoomId");
        _ds.display(sUser, "sUser");
        _ds.display(lRoomId, "lRoomId");
    }

    public String className() {
        return "Show.GetPkScoreReq";
    }
}
