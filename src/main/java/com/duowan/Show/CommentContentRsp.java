/*
 * Carries a return code and a single CommentInfo as a JCE struct, using tag 0 for iRet and tag 1
 * for tComment. writeTo always writes iRet and writes the comment only when it is not null.
 * readFrom reads both tags back with neither required, and for tag 1 it passes a static
 * CommentInfo that is created on first use. equals compares both fields, and display prints them
 * in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommentContentRsp extends JceStruct implements Cloneable {
    /**
     * One CommentInfo shared by every instance. It is built lazily in readFrom and passed to the
     * stream read for tag 1.
     */
    static CommentInfo cache_tComment;

    public int iRet = 0;

    public CommentInfo tComment = null;

    public CommentContentRsp() {
        setIRet(iRet);
        setTComment(tComment);
    }

    /**
     * Stores the comment reference as given.
     */
    public CommentContentRsp(int iRet, CommentInfo tComment) {
        setIRet(iRet);
        setTComment(tComment);
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public CommentInfo getTComment() {
        return tComment;
    }

    public void setTComment(CommentInfo tComment) {
        this.tComment = tComment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommentContentRsp t = (CommentContentRsp) o;
        return (JceUtil.equals(iRet, t.iRet)
                && JceUtil.equals(tComment, t.tComment));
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
        _os.write(iRet, 0);
        // tComment defaults to null, so a default response encodes only iRet under tag 0.
        if (null != tComment) {
            _os.write(tComment, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setIRet(_is.read(this.iRet, 0, false));
        // The null check means the shared prototype is allocated once and reused by later reads in
        // any instance.
        if (null == cache_tComment) {
            cache_tComment = new CommentInfo();
        }
        this.setTComment(_is.read(cache_tComment, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(tComment, "tComment");
    }

    public String className() {
        return "Show.CommentContentRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.CommentContentRsp";
    }
}
