/*
 * Holds a request made of a UserId and a long, and converts it to and from the JCE tagged binary
 * form using tag 0 for the UserId and tag 1 for the long. writeTo and readFrom use the same tags
 * in the same order and must stay in step; equals compares both fields and display prints them by
 * name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public final class DailyActivityStarInfoReq extends JceStruct implements Cloneable {

    /**
     * Null after the default constructor, which makes writeTo omit tag 0.
     */
    public UserId tId = null;
    public long lAnchorId = 0L;

    /**
     * Sets tId to null and lAnchorId to 0 through the setters.
     */
    public DailyActivityStarInfoReq() {
        setTId(this.tId);
        setLAnchorId(this.lAnchorId);
    }

    public DailyActivityStarInfoReq(UserId tId, long lAnchorId) {
        setTId(tId);
        setLAnchorId(lAnchorId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        DailyActivityStarInfoReq t = (DailyActivityStarInfoReq)o;

        return
                (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)) &&
                (com.duowan.taf.jce.JceUtil.equals(this.lAnchorId, t.lAnchorId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The long is always written, so a default instance encodes only tag 1, with value 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lAnchorId, 1);
    }

    /**
     * Shared by every instance of this class; readFrom creates it on first use and passes it to
     * read as the template for decoding tag 0.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        setLAnchorId(_is.read(this.lAnchorId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lAnchorId, "lAnchorId");
    }

    /**
     * className returns this name without the "com.duowan." prefix.
     */
    public String fullClassName() {
        return "com.duowan.Show.DailyActivityStarInfoReq";
    }

    public String className() {
        return "Show.DailyActivityStarInfoReq";
    }
}
