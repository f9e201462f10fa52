/*
 * Builds a request that names an anchor by numeric id together with the caller's UserId, encoded
 * in JCE as tag 0 for the UserId and tag 1 for the anchor id. readFrom decodes tag 0 using a
 * static UserId template. The template is created on first use and shared by all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveRoomReq extends JceStruct implements Cloneable {

    /**
     * Null by default, so a request made with the no-argument constructor writes no tag 0 until a
     * UserId is set.
     */
    public UserId tid = null;
    public long lAnchorId = 0L;

    public LiveRoomReq() {
        setTid(this.tid);
        setLAnchorId(this.lAnchorId);
    }

    public LiveRoomReq(UserId tid, long lAnchorId) {
        setTid(tid);
        setLAnchorId(lAnchorId);
    }

    public UserId getTid() {
        return tid;
    }

    public void setTid(UserId tid) {
        this.tid = tid;
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        LiveRoomReq t = (LiveRoomReq) o;
        return (JceUtil.equals(this.tid, t.tid) && JceUtil.equals(this.lAnchorId, t.lAnchorId));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, keeping the two methods consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tid), JceUtil.hashCode(this.lAnchorId)});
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
        if (null != this.tid) {
            _os.write(this.tid, 0);
        }
        _os.write(this.lAnchorId, 1);
    }

    /**
     * Shared template for decoding tag 0; it is created once and reused by every readFrom call.
     */
    static UserId cache_tid;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tid) {
            cache_tid = new UserId();
        }
        setTid(_is.read(cache_tid, 0, false));
        // The current anchor id is the default, so a stream without tag 1 leaves it unchanged.
        setLAnchorId(_is.read(this.lAnchorId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tid, "tid");
        _ds.display(this.lAnchorId, "lAnchorId");
    }

    public String className() {
        return "Show.LiveRoomReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.LiveRoomReq";
    }
}
