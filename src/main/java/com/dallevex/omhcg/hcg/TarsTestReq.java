/*
 * Wraps a UserId and a name string as a Jce struct encoded under tags 0 and 1. writeTo skips
 * either field when it is null, and readFrom reads both as optional. The static cache_tId instance
 * tells the stream which struct type to decode at tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TarsTestReq extends JceStruct implements Cloneable
{
    public UserId tId;

    public String sName;

    /**
     * tId starts null, so a default-built request encodes only the name.
     */
    public TarsTestReq()
    {
        this.tId = null;
        this.sName = "";
    }

    public TarsTestReq(UserId tId,String sName)
    {
        this.tId = tId;
        this.sName = sName;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String getSName()
    {
        return sName;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    /**
     * Returns true only when tId and sName both match; a null argument gives false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TarsTestReq t = (TarsTestReq) o;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(sName, t.sName));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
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
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    /**
     * Shared across all instances and passed to the stream only as the type template for decoding
     * tag 0.
     */
    static UserId cache_tId = new UserId();

    /**
     * Both fields are optional on the wire: a null tId or sName leaves its tag out entirely.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(null != tId)
        {
            _os.write(tId, 0);
        }
        if(null != sName)
        {
            _os.write(sName, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.tId = _is.read(cache_tId, 0, false);
        this.sName = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sName, "sName");
    }

    public String className()
    {
        return "hcg.TarsTestReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.TarsTestReq";
    }

}
