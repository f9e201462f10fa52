/*
 * Bundles a UserId, a long lUdbUserId and two ints, iPage and iSize, into a JCE struct with tags 0
 * to 3. writeTo emits the three numbers unconditionally and tId only when it is set. readFrom
 * reads all four tags as optional and decodes tId through one static UserId prototype shared
 * across instances. Equality covers all four fields, while hashCode yields 0 for every object.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PhotoQueryReq extends JceStruct implements Cloneable
{

    public PhotoQueryReq()
    {
        // The defaults leave tId null and the numbers at 0, so an untouched request encodes tags
        // 1, 2 and 3 with value 0 and has no tag 0.
        tId = null;
        lUdbUserId = 0L;
        iPage = 0;
        iSize = 0;
        setTId(tId);
        setLUdbUserId(lUdbUserId);
        setIPage(iPage);
        setISize(iSize);
    }

    /**
     * Parameters are assigned in order: userid to tId, l to lUdbUserId, i to iPage and j to iSize.
     */
    public PhotoQueryReq(UserId userid, long l, int i, int j)
    {
        tId = null;
        lUdbUserId = 0L;
        iPage = 0;
        iSize = 0;
        setTId(userid);
        setLUdbUserId(l);
        setIPage(i);
        setISize(j);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public long getLUdbUserId()
    {
        return lUdbUserId;
    }

    public void setLUdbUserId(long l)
    {
        lUdbUserId = l;
    }

    public int getIPage()
    {
        return iPage;
    }

    public void setIPage(int i)
    {
        iPage = i;
    }

    public int getISize()
    {
        return iSize;
    }

    public void setISize(int i)
    {
        iSize = i;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj == null || getClass() != obj.getClass())
                return false;
            PhotoQueryReq photoqueryreq = (PhotoQueryReq)obj;
            // All four fields must match, and the comparison stops at the first difference.
            if(!JceUtil.equals(tId, photoqueryreq.tId) || !JceUtil.equals(lUdbUserId, photoqueryreq.lUdbUserId) || !JceUtil.equals(iPage, photoqueryreq.iPage) || !JceUtil.equals(iSize, photoqueryreq.iSize))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Prints a stack trace on each call and always answers 0.
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null tId is skipped, which leaves tag 0 absent from the output.
        if(tId != null)
            jceoutputstream.write(tId, 0);
        jceoutputstream.write(lUdbUserId, 1);
        jceoutputstream.write(iPage, 2);
        jceoutputstream.write(iSize, 3);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // cache_tId is built on the first decode and reused by every later call; it serves only as
        // the struct type for tag 0.
        if(cache_tId == null)
            cache_tId = new UserId();
        setTId(jceinputstream.read(cache_tId, 0, false));
        // The current field values act as fallbacks, so a missing tag keeps whatever the object
        // held before readFrom.
        setLUdbUserId(jceinputstream.read(lUdbUserId, 1, false));
        setIPage(jceinputstream.read(iPage, 2, false));
        setISize(jceinputstream.read(iSize, 3, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(lUdbUserId, "lUdbUserId");
        jcedisplayer.display(iPage, "iPage");
        jcedisplayer.display(iSize, "iSize");
    }

    public String className()
    {
        return "Show.PhotoQueryReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.PhotoQueryReq";
    }

    public UserId tId;
    public long lUdbUserId;
    public int iPage;
    public int iSize;
    static UserId cache_tId;
}
