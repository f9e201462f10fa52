/*
 * Carries a UserId (tId), a comment id and a moment id as JCE tags 0, 1 and 2. writeTo leaves out
 * tId when it is null and always writes the two longs. readFrom reads the three tags back in the
 * same order, with none of them required. For tag 0 it passes a static UserId that is created on
 * first use and shared by every instance, not the instance's own tId.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommentContentReq extends JceStruct implements Cloneable {
    /**
     * Created lazily by the first readFrom and then shared by all instances. It is handed to the
     * stream read for tag 0 in place of the tId field.
     */
    static UserId cache_tId;

    public UserId tId = null;

    public long lComId = 0L;

    public long lMomId = 0L;

    public CommentContentReq() {
        setTId(tId);
        setLComId(lComId);
        setLMomId(lMomId);
    }

    /**
     * The arguments follow tag order 0, 1, 2, and each one is stored as given.
     */
    public CommentContentReq(UserId tId, long lComId, long lMomId) {
        setTId(tId);
        setLComId(lComId);
        setLMomId(lMomId);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLComId() {
        return lComId;
    }

    public void setLComId(long lComId) {
        this.lComId = lComId;
    }

    public long getLMomId() {
        return lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommentContentReq t = (CommentContentReq) o;
        // All three fields must match through JceUtil, and the getClass check rejects every other
        // type, including null.
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(lComId, t.lComId)
                && JceUtil.equals(lMomId, t.lMomId));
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // tId starts as null, so a request built with the no-argument constructor encodes only
        // tags 1 and 2 until a UserId is set.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lComId, 1);
        _os.write(lMomId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        this.setLComId(_is.read(this.lComId, 1, false));
        this.setLMomId(_is.read(this.lMomId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lComId, "lComId");
        _ds.display(lMomId, "lMomId");
    }

    public String className() {
        return "Show.CommentContentReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.CommentContentReq";
    }
}
