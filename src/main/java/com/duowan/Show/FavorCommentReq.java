/*
 * Models a request to like or unlike a single comment, carrying the user, the comment id, the id
 * of the moment it belongs to, an operation code and a user type. writeTo emits the five fields
 * under tags 0 to 4 and leaves out tag 0 when the user is null. readFrom reads the same tags back
 * in order. For the nested UserId it hands the stream a lazily created static instance that every
 * FavorCommentReq shares. The two constructors and the setters are the only ways the fields get
 * filled before sending.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 点赞某句评论的请求
 */
public final class FavorCommentReq extends JceStruct implements Cloneable
{
    /**
     * 请求的用户
     */
    public UserId tId = null;

    /**
     * 评论id
     */
    public long lComId = 0;

    /**
     * 评论所属的动态Id
     */
    public long lMomId = 0;

    /**
     * 点赞还是取消点赞
     */
    public int iOp = 0;

    /**
     * Serialized at tag 4, after iOp.
     */
    public int iUserType = 0;

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getLComId()
    {
        return lComId;
    }

    public void setLComId(long lComId)
    {
        this.lComId = lComId;
    }

    public long getLMomId()
    {
        return lMomId;
    }

    public void setLMomId(long lMomId)
    {
        this.lMomId = lMomId;
    }

    public int getIOp()
    {
        return iOp;
    }

    public void setIOp(int iOp)
    {
        this.iOp = iOp;
    }

    public int getIUserType()
    {
        return iUserType;
    }

    public void setIUserType(int iUserType)
    {
        this.iUserType = iUserType;
    }

    
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        FavorCommentReq t = (FavorCommentReq) o;
        // Compares all five fields; tId is compared first through JceUtil, so the UserId
        // comparison decides before any number is checked.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lComId, t.lComId)
                && JceUtil.equals(this.lMomId, t.lMomId)
                && JceUtil.equals(this.iOp, t.iOp) && JceUtil.equals(this.iUserType,
                t.iUserType));
    }

    
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone copies the tId reference, so the clone and the original point at the
            // same UserId object.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    
    public void writeTo(JceOutputStream _os)
    {
        // A null user is omitted from the stream rather than written, so tags 1 to 4 follow
        // directly.
        if (this.tId != null)
        {
            _os.write(this.tId, 0);
        }
        _os.write(this.lComId, 1);
        _os.write(this.lMomId, 2);
        _os.write(this.iOp, 3);
        _os.write(this.iUserType, 4);
    }

    /**
     * Static, so one UserId serves as the read argument for tag 0 across every FavorCommentReq and
     * every thread that decodes one.
     */
    static UserId cache_tId;

    
    public void readFrom(JceInputStream _is)
    {
        // Created on the first readFrom call only; later reads reuse the same object.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        // The field receives the value the stream returns for tag 0, not the cache variable
        // itself.
        setTId(_is.read(cache_tId, 0, false));

        setLComId(_is.read(this.lComId, 1, false));

        setLMomId(_is.read(this.lMomId, 2, false));

        setIOp(_is.read(this.iOp, 3, false));

        setIUserType(_is.read(this.iUserType, 4, false));
    }

    /**
     * Leaves tId null, so writing a default-built request puts only tags 1 to 4 on the wire.
     */
    public FavorCommentReq()
    {
        setTId(tId);
        setLComId(lComId);
        setLMomId(lMomId);
        setIOp(iOp);
        setIUserType(iUserType);
    }

    public String className()
    {
        return "Show.FavorCommentReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.FavorCommentReq";
    }

    /**
     * Stores the given UserId reference directly without copying it.
     */
    public FavorCommentReq(UserId tId, long lComId, long lMomId, int iOp,
            int iUserType)
    {
        setTId(tId);
        setLComId(lComId);
        setLMomId(lMomId);
        setIOp(iOp);
        setIUserType(iUserType);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lComId, "lComId");
        _ds.display(lMomId, "lMomId");
        _ds.display(iOp, "iOp");
        _ds.display(iUserType, "iUserType");
    }

}
