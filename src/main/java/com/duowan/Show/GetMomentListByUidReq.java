/*
 * Packs a UserId, a uid and a seed into a Jce struct with tags 0, 1 and 2, written by writeTo and
 * read back by readFrom with the same tags. The UserId template used for decoding is a static
 * field, created on the first read and shared by every instance after that.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMomentListByUidReq extends JceStruct
        implements Cloneable {

    static UserId cache_tId;
    public UserId tId = null;

    public long lUid = 0L;

    public long lSeed = 0L;

    /**
     * Fields keep their declared defaults: tId null, lUid and lSeed 0.
     */
    public GetMomentListByUidReq() {
        this.setTId(this.tId);
        this.setLUid(this.lUid);
        this.setLSeed(this.lSeed);
    }

    public GetMomentListByUidReq(UserId tId, long lUid, long lSeed) {
        this.setTId(tId);
        this.setLUid(lUid);
        this.setLSeed(lSeed);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLSeed() {
        return this.lSeed;
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
		GetMomentListByUidReq t = (GetMomentListByUidReq) other;

        // Equal only when tId, lUid and lSeed all match under JceUtil.equals.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.lSeed, t.lSeed));
    }

    public int hashCode() {
        try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
        }
		return 0;
    }

    public Object clone() {
        Object o = null;
        try {
			o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
		return o;
    }

    public void writeTo(JceOutputStream os) {
        // When tId is null nothing is written for tag 0, while lUid and lSeed are written even
        // when they are 0.
        if (null != this.tId) {
            os.write((JceStruct) this.tId, 0);
        }
        os.write(this.lUid, 1);
        os.write(this.lSeed, 2);
    }

    public void readFrom(JceInputStream is) {
        // Created once, on the first read, and reused by all later reads from any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(is.read(cache_tId, 0, false));
        // The field's current value is passed as the fallback the stream returns when the optional
        // tag is absent.
        this.setLUid(is.read(this.lUid, 1, false));
        this.setLSeed(is.read(this.lSeed, 2, false));

    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lSeed, "lSeed");
    }

    public String className() {
        return "Show.GetMomentListByUidReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetMomentListByUidReq";
    }
}
