/*
 * Request struct carrying a UserId, an lUdbUserId value and an iLcid value, encoded in the JCE
 * tagged format under tags 0, 1 and 2. writeTo skips tag 0 when tId is null. readFrom reads all
 * three tags as optional and keeps the current numeric values when their tags are missing. Reading
 * tag 0 goes through the static prototype cache_tId, which is created on the first readFrom and
 * shared across instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserContentLanReq extends JceStruct implements Cloneable {
    /**
     * Template passed to the stream for decoding tag 0, shared across all instances of this class.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lUdbUserId = 0;
    public int iLcid = 0;

    /**
     * The setters receive the initializers, so tId starts null and both numbers start at 0.
     */
    public UserContentLanReq() {
        this.setTId(this.tId);
        this.setLUdbUserId(this.lUdbUserId);
        this.setILcid(this.iLcid);
    }

    public UserContentLanReq(UserId tId, long lUdbUserId, int iLcid) {
        this.setTId(tId);
        this.setLUdbUserId(lUdbUserId);
        this.setILcid(iLcid);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    /**
     * All three fields must match, tId included through JceUtil, and the other object must be
     * exactly this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UserContentLanReq rhs = (UserContentLanReq) o;
            return JceUtil.equals(this.tId, rhs.tId) && JceUtil.equals(this.lUdbUserId, rhs.lUdbUserId) && JceUtil.equals(this.iLcid, rhs.iLcid);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for every instance, printing the stack trace of a self-created exception on each
     * call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns what super.clone gives, or null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId leaves tag 0 absent, which readFrom accepts since that tag is
        // optional.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lUdbUserId, 1);
        _os.write(this.iLcid, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Created lazily so the first decode has a UserId template; later calls reuse it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId(_is.read(cache_tId, 0, false));
        // The fallbacks are the current field values, so a stream lacking tag 1 or 2 leaves those
        // fields unchanged.
        this.setLUdbUserId(_is.read(this.lUdbUserId, 1, false));
        this.setILcid(_is.read(this.iLcid, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUdbUserId, "lUdbUserId");
        _ds.display(this.iLcid, "iLcid");
    }

    public String className() {
        return "Show.UserContentLanReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserContentLanReq";
    }
}
