/*
 * Response struct wrapping one LivePkRoomInfo under JCE tag 0. writeTo encodes it when present,
 * and readFrom decodes it with the static cache_pkRoomInfo as the type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPkRoomInfoRsp extends JceStruct
        implements Cloneable
{

    public GetPkRoomInfoRsp()
    {
        // A null default means an unset response encodes to no fields.
        pkRoomInfo = null;
    }

    public GetPkRoomInfoRsp(LivePkRoomInfo pkRoomInfo)
    {
        this.pkRoomInfo = null;
        this.pkRoomInfo = pkRoomInfo;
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
     * Appends pkRoomInfo under its name at nesting level i.
     */
    public void display(StringBuilder builder, int i)
    {
        (new JceDisplayer(builder, i)).display(pkRoomInfo, "pkRoomInfo");
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if(obj == null)
        {
            result = false;
        } else
        {
            GetPkRoomInfoRsp rsp = (GetPkRoomInfoRsp)obj;
            // Equality depends on pkRoomInfo alone, compared through JceUtil.equals.
            result = JceUtil.equals(pkRoomInfo, rsp.pkRoomInfo);
        }
        return result;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetPkRoomInfoRsp";
    }

    public LivePkRoomInfo getPkRoomInfo()
    {
        return pkRoomInfo;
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
        // The template names the struct type for tag 0; the false flag keeps a missing tag from
        // throwing.
        pkRoomInfo = stream.read(cache_pkRoomInfo, 0, false);
    }

    public void setPkRoomInfo(LivePkRoomInfo pkRoomInfo)
    {
        this.pkRoomInfo = pkRoomInfo;
    }

    public String className()
    {
        return "hcg.GetPkRoomInfoRsp";
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null pkRoomInfo omits tag 0 from the output.
        if(pkRoomInfo != null)
        {
            stream.write(pkRoomInfo, 0);
        }
    }

    public LivePkRoomInfo pkRoomInfo;
    /**
     * Decoding template shared by all instances, set up in the static block before any readFrom
     * call.
     */
    static LivePkRoomInfo cache_pkRoomInfo;

    static 
    {
        cache_pkRoomInfo = new LivePkRoomInfo();
    }
}
