/*
 * Request struct carrying a UserId, an anchor id, an lcid value and the integers iLx and iLy,
 * serialized in the JCE tagged format. writeTo emits tags 0 to 4 and readFrom reads them back in
 * the same order, with every tag optional. The UserId at tag 0 is written only when it is
 * non-null. Decoding passes the shared static prototype cache_tId so the stream knows which struct
 * type to build.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserCardReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and created on the first readFrom; it is passed to the stream as
     * the template for reading tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long anchorId = 0;
    public int lcid = 0;
    public int iLx = 0;
    public int iLy = 0;

    /**
     * The setters receive the field initializers, so tId starts null and the numbers start at 0.
     */
    public UserCardReq() {
        this.setTId(this.tId);
        this.setAnchorId(this.anchorId);
        this.setLcid(this.lcid);
        this.setILx(this.iLx);
        this.setILy(this.iLy);
    }

    public UserCardReq(UserId tId, long anchorId, int lcid, int iLx, int iLy) {
        this.setTId(tId);
        this.setAnchorId(anchorId);
        this.setLcid(lcid);
        this.setILx(iLx);
        this.setILy(iLy);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public int getILx() {
        return this.iLx;
    }

    public void setILx(int iLx) {
        this.iLx = iLx;
    }

    public int getILy() {
        return this.iLy;
    }

    public void setILy(int iLy) {
        this.iLy = iLy;
    }

    /**
     * All five fields take part, tId included, and the other object must be exactly this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UserCardReq rhs = (UserCardReq) o;
            return JceUtil.equals(this.tId, rhs.tId) && JceUtil.equals(this.anchorId, rhs.anchorId) && JceUtil.equals(this.lcid, rhs.lcid) && JceUtil.equals(this.iLx, rhs.iLx) && JceUtil.equals(this.iLy, rhs.iLy);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for every instance, after printing the stack trace of an exception it creates and
     * catches itself; equal objects therefore share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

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
        // A null tId is omitted, so the stream has no tag 0, which readFrom tolerates because that
        // tag is not required.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.anchorId, 1);
        _os.write(this.lcid, 2);
        _os.write(this.iLx, 3);
        _os.write(this.iLy, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Created lazily so a template exists before the first tag-0 read; later calls reuse it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // The generic struct read returns the prototype's type. Tag 0 is optional,
        // like the rest.
        this.setTId(_is.read(cache_tId, 0, false));
        // Numeric reads fall back to the current field values when their tags are absent, so
        // fields missing from the stream keep what they held before.
        this.setAnchorId(_is.read(this.anchorId, 1, false));
        this.setLcid(_is.read(this.lcid, 2, false));
        this.setILx(_is.read(this.iLx, 3, false));
        this.setILy(_is.read(this.iLy, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.anchorId, "anchorId");
        _ds.display(this.lcid, "lcid");
        _ds.display(this.iLx, "iLx");
        _ds.display(this.iLy, "iLy");
    }

    /**
     * Module-qualified JCE name; fullClassName gives the Java package path instead.
     */
    public String className() {
        return "Show.UserCardReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserCardReq";
    }
}
