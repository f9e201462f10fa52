/*
 * Request struct carrying one UserId under JCE tag 0: writeTo emits it only when it is set, and
 * readFrom decodes it back, passing the static cache_tId to the stream as the type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPhoneReq extends JceStruct
        implements Cloneable
{

    public GetPhoneReq()
    {
        tId = null;
    }

    public GetPhoneReq(UserId tId)
    {
        this.tId = null;
        this.tId = tId;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException exception)
        {
        }
        return obj;
    }

    /**
     * Appends tId under its name at nesting level i.
     */
    public void display(StringBuilder builder, int i)
    {
        (new JceDisplayer(builder, i)).display(tId, "tId");
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if(obj == null)
        {
            result = false;
        } else
        {
            GetPhoneReq req = (GetPhoneReq)obj;
            // Equality depends on tId alone, compared through JceUtil.equals.
            result = JceUtil.equals(tId, req.tId);
        }
        return result;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetPhoneReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream stream)
    {
        // cache_tId tells the stream which struct type to decode for tag 0; the false flag makes
        // the tag optional, so its absence does not throw.
        tId = stream.read(cache_tId, 0, false);
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String className()
    {
        return "hcg.GetPhoneReq";
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null tId writes nothing, so the encoded struct can be empty.
        if(tId != null)
        {
            stream.write(tId, 0);
        }
    }

    public UserId tId;
    /**
     * One UserId shared by all instances and built once in the static block, before any readFrom
     * can run; it serves only as the decoding template.
     */
    static UserId cache_tId;

    static 
    {
        cache_tId = new UserId();
    }
}
