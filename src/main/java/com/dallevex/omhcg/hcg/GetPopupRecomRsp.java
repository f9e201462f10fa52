/*
 * Response struct holding a PopupRecom under tag 0 and a timestamp under tag 1. writeTo encodes
 * the fields and readFrom decodes them under the same tags, so the two methods must change
 * together. The static cache_popupRecom gives the stream the struct type to decode for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPopupRecomRsp extends JceStruct
        implements Cloneable
{

    public GetPopupRecomRsp()
    {
        popupRecom = null;
        // Defaults of null and 0 mean an unset response encodes only tag 1 with value 0.
        timestamp = 0L;
    }

    public GetPopupRecomRsp(PopupRecom popupRecom, long timestamp)
    {
        this.popupRecom = null;
        this.timestamp = 0L;
        this.popupRecom = popupRecom;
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
        // Appends popupRecom then timestamp at nesting level i.
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(popupRecom, "popupRecom");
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
            GetPopupRecomRsp rsp = (GetPopupRecomRsp)obj;
            // Both fields must match: popupRecom through JceUtil.equals, the timestamp by value.
            result = JceUtil.equals(popupRecom, rsp.popupRecom) && JceUtil.equals(timestamp, rsp.timestamp);
        }
        return result;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetPopupRecomRsp";
    }

    public PopupRecom getPopupRecom()
    {
        return popupRecom;
    }

    public long getTimestamp()
    {
        return timestamp;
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
        // Optional read of tag 0 using the template; a stream without the tag does not throw.
        popupRecom = stream.read(cache_popupRecom, 0, false);
        // Passing the existing timestamp as the default leaves it unchanged when tag 1 is missing;
        // for example, a fresh response keeps 0.
        timestamp = stream.read(timestamp, 1, false);
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setPopupRecom(PopupRecom popupRecom)
    {
        this.popupRecom = popupRecom;
    }

    public String className()
    {
        return "hcg.GetPopupRecomRsp";
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null popupRecom omits tag 0, but the timestamp goes into every output.
        if(popupRecom != null)
        {
            stream.write(popupRecom, 0);
        }
        stream.write(timestamp, 1);
    }

    public PopupRecom popupRecom;
    public long timestamp;
    /**
     * Shared decoding template for tag 0, built once in the static block.
     */
    static PopupRecom cache_popupRecom;

    static 
    {
        cache_popupRecom = new PopupRecom();
    }
}
