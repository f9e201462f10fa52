/*
 * Models a request to like or unlike a moment, carrying the user, the moment id, an operation code
 * and a user type under tags 0 to 3. writeTo emits them in tag order and leaves out a null user.
 * readFrom reads the same tags back, using a lazily created static UserId shared by all instances
 * as the argument for tag 0. The tag numbers belong to this struct alone: lMomId sits at tag 1
 * here but at tag 2 in the comment request, so the two must not be decoded as each other.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 点赞某一条动态的请求 
 */
public final class FavorMomentReq extends JceStruct implements Cloneable
{
    /**
     * 请求的用户
     */
    public UserId tId = null;

    /**
     * 动态id
     */
    public long lMomId = 0;

    /**
     * 点赞或者取消点赞
     */
    public int iOp = 0;

    /**
     * Written at tag 3, the last field on the wire.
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

        FavorMomentReq t = (FavorMomentReq) o;
        // All four fields must match, tId first through JceUtil, then the three numbers.
        return (JceUtil.equals(this.tId, t.tId)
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
            // The copy shares the same UserId reference as the original; the numeric fields are
            // copied.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    
    public void writeTo(JceOutputStream _os)
    {
        // Skipping a null user leaves tag 0 absent while tags 1 to 3 keep their numbers.
        if (this.tId != null)
        {
            _os.write(this.tId, 0);
        }
        _os.write(this.lMomId, 1);
        _os.write(this.iOp, 2);
        _os.write(this.iUserType, 3);
    }

    /**
     * A single UserId for the whole class, not one per instance; every readFrom call passes this
     * same object to the stream.
     */
    static UserId cache_tId;

    
    public void readFrom(JceInputStream _is)
    {
        // Built on the first decode only and reused afterwards.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        // setTId stores what the stream returns for tag 0.
        setTId(_is.read(cache_tId, 0, false));

        // The remaining reads follow writeTo's order: moment id at 1, operation at 2, user type at
        // 3.
        setLMomId(_is.read(this.lMomId, 1, false));

        setIOp(_is.read(this.iOp, 2, false));

        setIUserType(_is.read(this.iUserType, 3, false));
    }

    public FavorMomentReq()
    {
        // tId stays null here, so a default instance serializes without tag 0.
        setTId(tId);
        setLMomId(lMomId);
        setIOp(iOp);
        setIUserType(iUserType);
    }

    public String className()
    {
        return "Show.FavorMomentReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.FavorMomentReq";
    }

    /**
     * Keeps the caller's UserId reference as is.
     */
    public FavorMomentReq(UserId tId, long lMomId, int iOp, int iUserType)
    {
        setTId(tId);
        setLMomId(lMomId);
        setIOp(iOp);
        setIUserType(iUserType);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lMomId, "lMomId");
        _ds.display(iOp, "iOp");
        _ds.display(iUserType, "iUserType");
    }

}
