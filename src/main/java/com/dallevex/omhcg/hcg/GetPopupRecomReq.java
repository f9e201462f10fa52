/*
 * Request struct with a UserId under tag 0 and a timestamp under tag 1. writeTo encodes and
 * readFrom decodes these two tags, so their numbers and types must stay identical in both methods.
 * The static cache_tId is the type template readFrom gives the stream for the UserId.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取某个推荐的接口
 */
public final class GetPopupRecomReq extends JceStruct
        implements Cloneable
{

    public GetPopupRecomReq()
    {
        tId = null;
        // The timestamp defaults to 0 and is written as-is, since primitives bypass the null check
        // in writeTo.
        timestamp = 0L;
    }

    public GetPopupRecomReq(UserId tId, long timestamp)
    {
        this.tId = null;
        this.timestamp = 0L;
        this.tId = tId;
        this.timestamp = timestamp;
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

    public void display(StringBuilder builder, int i)
    {
        // Appends tId then timestamp at nesting level i.
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(tId, "tId");
        displayer.display(timestamp, "timestamp");
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if(obj == null)
        {
            result = false;
        } else
        {
            GetPopupRecomReq req = (GetPopupRecomReq)obj;
            // Both fields must match: tId through JceUtil.equals, the timestamp by value.
            result = JceUtil.equals(tId, req.tId) && JceUtil.equals(timestamp, req.timestamp);
        }
        return result;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetPopupRecomReq";
    }

    public long getTimestamp()
    {
        return timestamp;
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
        // Optional read of the UserId, with cache_tId naming the type; a missing tag 0 does not
        // throw.
        tId = stream.read(cache_tId, 0, false);
        // The current timestamp serves as the default, so without tag 1 the field keeps its value,
        // e.g. 0 on a new object.
        timestamp = stream.read(timestamp, 1, false);
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String className()
    {
        return "hcg.GetPopupRecomReq";
    }

    public void writeTo(JceOutputStream stream)
    {
        // Only a non-null tId produces tag 0; the timestamp is written on every call.
        if(tId != null)
        {
            stream.write(tId, 0);
        }
        stream.write(timestamp, 1);
    }

    public long timestamp;
    public UserId tId;
    /**
     * Shared UserId template for tag 0, created once in the static block.
     */
    static UserId cache_tId;

    static 
    {
        cache_tId = new UserId();
    }
}
