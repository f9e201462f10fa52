/*
 * Request struct pairing a UserId (tag 0) with a room id (tag 1). writeTo and readFrom encode and
 * decode the two fields under those tags and must be changed together. The static cache_tId is the
 * type template that readFrom hands to the stream for the UserId.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPkFamilyInfoReq extends JceStruct
        implements Cloneable
{

    public GetPkFamilyInfoReq()
    {
        tId = null;
        // roomId starts at 0, and writeTo sends that value as-is, because a primitive has no null
        // to skip.
        roomId = 0L;
    }

    public GetPkFamilyInfoReq(UserId tId, long roomId)
    {
        this.tId = null;
        this.roomId = 0L;
        this.tId = tId;
        this.roomId = roomId;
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
        // Appends tId then roomId at nesting level i.
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(tId, "tId");
        displayer.display(roomId, "roomId");
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if(obj == null)
        {
            result = false;
        } else
        {
            GetPkFamilyInfoReq req = (GetPkFamilyInfoReq)obj;
            // Both fields must match: tId through JceUtil.equals, roomId by value.
            result = JceUtil.equals(tId, req.tId) && JceUtil.equals(roomId, req.roomId);
        }
        return result;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetPkFamilyInfoReq";
    }

    public long getRoomId()
    {
        return roomId;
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
        // Fields are read in the same tag order writeTo uses; both reads are optional, so missing
        // tags do not throw.
        tId = stream.read(cache_tId, 0, false);
        // Passing the current roomId as the default keeps it when tag 1 is absent; for example, a
        // fresh object stays at 0.
        roomId = stream.read(roomId, 1, false);
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String className()
    {
        return "hcg.GetPkFamilyInfoReq";
    }

    public void writeTo(JceOutputStream stream)
    {
        // Only tId can be left out; roomId is written on every call.
        if(tId != null)
        {
            stream.write(tId, 0);
        }
        stream.write(roomId, 1);
    }

    public long roomId;
    public UserId tId;
    /**
     * Shared decoding template for tag 0, created once in the static block.
     */
    static UserId cache_tId;

    static 
    {
        cache_tId = new UserId();
    }
}
