/*
 * Request pairing a UserId at tag 0 with a long timestamp at tag 1 for Jce encoding. tId is
 * written only when non-null, while timestamp is written on every call, so a default instance
 * encodes just tag 1 with the value 0. readFrom reads the tags back in the same order, and display
 * prints both under their field names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetOfficalMsgsReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long timestamp = 0L;

    public GetOfficalMsgsReq() {
    }

    public GetOfficalMsgsReq(UserId tId, long timestamp) {
        this.tId = tId;
        this.timestamp = timestamp;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GetOfficalMsgsReq other = (GetOfficalMsgsReq) o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.timestamp, other.timestamp);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: timestamp is copied by value, but tId refers to the same UserId in both
     * objects.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.timestamp, 1);
    }

    /**
     * Both tags are optional; timestamp passes its current value as the fallback, so a message
     * lacking tag 1 leaves it unchanged.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.timestamp = _is.read(this.timestamp, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.timestamp, "timestamp");
    }

    public String className() {
        return "hcg.GetOfficalMsgsReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetOfficalMsgsReq";
    }
}
