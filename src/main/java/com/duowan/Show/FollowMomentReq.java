/*
 * Carries a paged request for a user, with the user at tag 0 and the page number at tag 1. writeTo
 * leaves out the user when it is null, and readFrom reads both tags back in order. For tag 0 it
 * uses a lazily created static UserId that every instance of this class shares.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 关注下我请求和回应
 */
public final class FollowMomentReq extends JceStruct implements Cloneable
{
    /**
     * May stay null after the default constructor, in which case only the page number is written.
     */
    public UserId tId = null;

    /**
     * 第几页
     */
    public int iPage = 0;

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getIPage()
    {
        return iPage;
    }

    public void setIPage(int iPage)
    {
        this.iPage = iPage;
    }

    
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        FollowMomentReq t = (FollowMomentReq) o;
        // Equal only when both the user and the page number match.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iPage,
                t.iPage));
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
            // Object.clone leaves the clone and the original sharing the same UserId reference.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    
    public void writeTo(JceOutputStream _os)
    {
        // The null check keeps tag 0 out of the stream for a request without a user.
        if (this.tId != null)
        {
            _os.write(this.tId, 0);
        }
        _os.write(this.iPage, 1);
    }

    /**
     * Shared by the whole class and created on first read; it is passed to the stream for tag 0 on
     * every decode.
     */
    static UserId cache_tId;

    
    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        // The field holds the value the stream returns, not the cache object.
        setTId(_is.read(cache_tId, 0, false));

        setIPage(_is.read(this.iPage, 1, false));
    }

    public FollowMomentReq()
    {
        // Re-applies the defaults, a null user and page 0, through the setters.
        setTId(tId);
        setIPage(iPage);
    }

    public String className()
    {
        return "Show.FollowMomentReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.FollowMomentReq";
    }

    public FollowMomentReq(UserId tId, int iPage)
    {
        setTId(tId);
        setIPage(iPage);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints the user, then the page, each under its field name at the given level.
        _ds.display(tId, "tId");
        _ds.display(iPage, "iPage");
    }

}
