/*
 * Carries the four fields of a moment-content request and converts them to and from the tagged Jce
 * binary format. writeTo emits tags 0 to 3, and readFrom reads the same tags in the same ascending
 * order, so the two must change together. display renders the same fields as text. A static
 * prototype field supplies the type that readFrom needs to decode the nested UserId.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MomentContentReq extends JceStruct implements Cloneable {

    /**
     * May stay null, in which case writeTo omits tag 0 entirely and readers see the field as
     * absent.
     */
    public UserId tId = null;
    public long lMomId = 0L;
    public long lVideoId = 0L;
    public int iFreeFlag = 0;

    /**
     * Each setter is called with the field's own declared default, so a new instance keeps tId
     * null and the three numbers at 0.
     */
    public MomentContentReq() {
        setTId(tId);
        setLMomId(lMomId);
        setLVideoId(lVideoId);
        setIFreeFlag(iFreeFlag);
    }

    public MomentContentReq(UserId tId, long lMomId, long lVideoId, int iFreeFlag) {
        setTId(tId);
        setLMomId(lMomId);
        setLVideoId(lVideoId);
        setIFreeFlag(iFreeFlag);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLMomId() {
        return lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public long getLVideoId() {
        return lVideoId;
    }

    public void setLVideoId(long lVideoId) {
        this.lVideoId = lVideoId;
    }

    public int getIFreeFlag() {
        return iFreeFlag;
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MomentContentReq that = (MomentContentReq) o;

        if (!JceUtil.equals(tId, that.tId)) return false;
        if (!JceUtil.equals(lMomId, that.lMomId)) return false;
        if (!JceUtil.equals(lVideoId, that.lVideoId)) return false;
        return JceUtil.equals(iFreeFlag, that.iFreeFlag);
    }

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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Numeric fields are always written, even when 0, while tId is written only when it is
     * non-null. The tag numbers here must match those used in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lMomId, 1);
        _os.write(lVideoId, 2);
        _os.write(iFreeFlag, 3);
    }

    /**
     * Created lazily by readFrom and shared by all instances, it is the type template passed to
     * the stream when decoding tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));

        // Passing the current value as the default means a missing optional tag leaves lMomId
        // unchanged.
        setLMomId(_is.read(lMomId, 1, false));

        setLVideoId(_is.read(lVideoId, 2, false));

        setIFreeFlag(_is.read(iFreeFlag, 3, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lMomId, "lMomId");
        _ds.display(lVideoId, "lVideoId");
        _ds.display(iFreeFlag, "iFreeFlag");
    }

    public String className() {
        return "Show.MomentContentReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.MomentContentReq";
    }
}
