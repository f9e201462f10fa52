/*
 * Pairs a UserId with a long lId and serializes them as JCE tags 0 and 1. tId is written only when
 * it is non-null, while lId is always written. readFrom treats both tags as optional and decodes
 * tId through a static UserId prototype shared by all instances. equals checks both fields, and
 * hashCode returns 0 for every object.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PhotoReportReq extends JceStruct implements Cloneable
{

    public PhotoReportReq()
    {
        // With the defaults, tId is null and lId is 0, so writeTo emits only tag 1.
        tId = null;
        lId = 0L;
        setTId(tId);
        setLId(lId);
    }

    public PhotoReportReq(UserId userid, long l)
    {
        tId = null;
        lId = 0L;
        setTId(userid);
        setLId(l);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public long getLId()
    {
        return lId;
    }

    public void setLId(long l)
    {
        lId = l;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj == null || getClass() != obj.getClass())
                return false;
            PhotoReportReq photoreportreq = (PhotoReportReq)obj;
            // Both tId and lId must match for equality.
            if(!JceUtil.equals(tId, photoreportreq.tId) || !JceUtil.equals(lId, photoreportreq.lId))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Prints a stack trace on every call and returns 0.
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
        if(tId != null)
            jceoutputstream.write(tId, 0);
        jceoutputstream.write(lId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // The UserId prototype is created on first use and then reused; it only names the struct
        // type decoded at tag 0.
        if(cache_tId == null)
            cache_tId = new UserId();
        setTId(jceinputstream.read(cache_tId, 0, false));
        // The current value of lId is the fallback if tag 1 is missing.
        setLId(jceinputstream.read(lId, 1, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(lId, "lId");
    }

    public String className()
    {
        return "Show.PhotoReportReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.PhotoReportReq";
    }

    public UserId tId;
    public long lId;
    static UserId cache_tId;
}
