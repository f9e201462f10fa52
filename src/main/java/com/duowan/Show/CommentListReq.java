/*
 * Carries five request fields under JCE tags 0 to 4: a UserId, a parent comment id, a moment id,
 * the last comment id already received, and a hot-comment flag. writeTo leaves out only tId when
 * it is null and always writes the four numeric fields. readFrom reads them back with none
 * required, using a static UserId created on first use for tag 0. equals compares all five fields,
 * and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommentListReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and allocated by the first readFrom that finds it null. It is
     * passed to the stream read for tag 0 instead of the tId field.
     */
    static UserId cache_tId;

    public UserId tId = null;

    public long lParentId = 0L;

    public long lMomId = 0L;

    /**
     * Defaults to -1, unlike the other ids, which default to 0. Because it is a primitive, writeTo
     * always sends it under tag 3, so a request that never sets it carries -1.
     */
    public long lLastComId = -1L;

    /**
     * Defaults to 0. As an int it is always written under tag 4, even when it was never set.
     */
    public int iIsGetHotComment = 0;

    /**
     * Leaves tId null, lParentId and lMomId at 0, lLastComId at -1 and the flag at 0, so a default
     * request encodes tags 1 to 4 only.
     */
    public CommentListReq() {
        setTId(tId);
        setLParentId(lParentId);
        setLMomId(lMomId);
        setLLastComId(lLastComId);
        setIIsGetHotComment(iIsGetHotComment);
    }

    /**
     * The arguments follow tag order 0 to 4, and the UserId is stored by reference.
     */
    public CommentListReq(UserId tId, long lParentId, long lMomId, long lLastComId, int iIsGetHotComment) {
        setTId(tId);
        setLParentId(lParentId);
        setLMomId(lMomId);
        setLLastComId(lLastComId);
        setIIsGetHotComment(iIsGetHotComment);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * @return 返回父评论id
     */
    public long getLParentId() {
        return lParentId;
    }

    /**
     * @param lParentId 父评论id
     */
    public void setLParentId(long lParentId) {
        this.lParentId = lParentId;
    }

    public long getLMomId() {
        return lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    /**
     * @return 返回上次的最后评论id值
     */
    public long getLLastComId() {
        return lLastComId;
    }

    /**
     * @param lLastComId 上次的最后评论id值
     */
    public void setLLastComId(long lLastComId) {
        this.lLastComId = lLastComId;
    }

    /**
     * @return 返回 是否需要加上热评的预留字段:1
     */
    public int getIIsGetHotComment() {
        return iIsGetHotComment;
    }

    /**
     * @param iIsGetHotComment 是否需要加上热评的预留字段:1
     */
    public void setIIsGetHotComment(int iIsGetHotComment) {
        this.iIsGetHotComment = iIsGetHotComment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommentListReq t = (CommentListReq) o;
        // Equality needs all five fields to match through JceUtil, including tId and the -1
        // default of lLastComId.
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(lParentId, t.lParentId)
                && JceUtil.equals(lMomId, t.lMomId)
                && JceUtil.equals(lLastComId, t.lLastComId)
                && JceUtil.equals(iIsGetHotComment, t.iIsGetHotComment));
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
        // When tId is null, tag 0 is missing from the encoding, while the numeric tags are still
        // written.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lParentId, 1);
        _os.write(lMomId, 2);
        _os.write(lLastComId, 3);
        _os.write(iIsGetHotComment, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The shared cached UserId is passed here rather than the instance's tId.
        this.setTId(_is.read(cache_tId, 0, false));
        this.setLParentId(_is.read(this.lParentId, 1, false));
        this.setLMomId(_is.read(this.lMomId, 2, false));
        // Passing this.lLastComId as the fallback means that decoding into a fresh instance yields
        // -1, not 0, when tag 3 is absent. For example, an encoding that has only tags 1 and 2
        // decodes with lLastComId = -1 and iIsGetHotComment = 0.
        this.setLLastComId(_is.read(this.lLastComId, 3, false));
        this.setIIsGetHotComment(_is.read(this.iIsGetHotComment, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lParentId, "lParentId");
        _ds.display(lMomId, "lMomId");
        _ds.display(lLastComId, "lLastComId");
        _ds.display(iIsGetHotComment, "iIsGetHotComment");
    }

    /**
     * Gives the name without the com.duowan prefix, which fullClassName includes.
     */
    public String className() {
        return "Show.CommentListReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.CommentListReq";
    }
}
