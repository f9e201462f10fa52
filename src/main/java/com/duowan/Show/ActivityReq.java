/*
 * Holds a request made of a nested UserId struct, an anchor id, a user id and a time value,
 * carried as JCE tags 0 to 3. writeTo emits them in tag order and readFrom reads them back in the
 * same order. The nested struct is decoded against a static UserId template that is created on
 * first use and shared by all instances. equals compares all four fields through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ActivityReq extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 0. Its presence tells the decoder to build a UserId.
     */
    static UserId cache_tid;
    public long lAnchorId = 0;
    public long lCurrentTime = 0;
    public long lUdbUserId = 0;
    public UserId tid = null;

    public ActivityReq() {
        setTid(this.tid);
        setLAnchorId(this.lAnchorId);
        setLUdbUserId(this.lUdbUserId);
        setLCurrentTime(this.lCurrentTime);
    }

    /**
     * Arguments run in tag order, from 0 to 3.
     */
    public ActivityReq(UserId tid2, long lAnchorId2, long lUdbUserId2, long lCurrentTime2) {
        setTid(tid2);
        setLAnchorId(lAnchorId2);
        setLUdbUserId(lUdbUserId2);
        setLCurrentTime(lCurrentTime2);
    }

    public UserId getTid() {
        return this.tid;
    }

    public void setTid(UserId tid2) {
        this.tid = tid2;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId2) {
        this.lAnchorId = lAnchorId2;
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId2) {
        this.lUdbUserId = lUdbUserId2;
    }

    public long getLCurrentTime() {
        return this.lCurrentTime;
    }

    public void setLCurrentTime(long lCurrentTime2) {
        this.lCurrentTime = lCurrentTime2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityReq t = (ActivityReq) o;
        if (!JceUtil.equals(this.tid, t.tid) || !JceUtil.equals(this.lAnchorId, t.lAnchorId) || !JceUtil.equals(this.lUdbUserId, t.lUdbUserId) || !JceUtil.equals(this.lCurrentTime, t.lCurrentTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Only tid may be left out, and only when it is null. The three longs are always written, at
     * tags 1 to 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tid != null) {
            _os.write(this.tid, 0);
        }
        _os.write(this.lAnchorId, 1);
        _os.write(this.lUdbUserId, 2);
        _os.write(this.lCurrentTime, 3);
    }

    public void readFrom(JceInputStream _is) {
        // The template is made once and reused by every later readFrom on any instance.
        if (cache_tid == null) {
            cache_tid = new UserId();
        }
        setTid(_is.read(cache_tid, 0, false));
        // Each long falls back to its current value when its optional tag is missing.
        setLAnchorId(_is.read(this.lAnchorId, 1, false));
        setLUdbUserId(_is.read(this.lUdbUserId, 2, false));
        setLCurrentTime(_is.read(this.lCurrentTime, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The cast selects the JceStruct overload, so the nested UserId is displayed as a struct.
        _ds.display((JceStruct) this.tid, "tid");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.lUdbUserId, "lUdbUserId");
        _ds.display(this.lCurrentTime, "lCurrentTime");
    }

    public String className() {
        return "Show.ActivityReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActivityReq";
    }
}
