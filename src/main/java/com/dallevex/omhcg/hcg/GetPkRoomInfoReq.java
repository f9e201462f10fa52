/*
 * Request struct carrying a UserId under tag 0 and a room id under tag 1. writeTo encodes them and
 * readFrom decodes them under the same tags, so any change to one must be mirrored in the other.
 * The static cache_tId gives readFrom the type template for the UserId.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPkRoomInfoReq extends JceStruct
        implements Cloneable
{

    public GetPkRoomInfoReq()
    {
        tId = null;
        // A zero roomId is still serialized, because writeTo writes primitives without a null
        // check.
        roomId = 0L;
    }

    public GetPkRoomInfoReq(UserId tId, long roomId)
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
            GetPkRoomInfoReq req = (GetPkRoomInfoReq)obj;
            // Both fields must match: tId through JceUtil.equals, roomId by value.
            result = JceUtil.equals(tId, req.tId) && JceUtil.equals(roomId, req.roomId);
        }
        return result;
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetPkRoomInfoReq";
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
        // Both reads are optional and follow writeTo's tag order, so a stream missing either tag
        // does not throw.
        tId = stream.read(cache_tId, 0, false);
        // The current roomId is the default, so an absent tag 1 leaves it unchanged; for example,
        // a fresh instance keeps 0.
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
        return "hcg.GetPkRoomInfoReq";
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null tId leaves tag 0 out, while roomId goes into every output.
        if(tId != null)
        {
            stream.write(tId, 0);
        }
        stream.write(roomId, 1);
    }

    public long roomId;
    public UserId tId;
    /**
     * Shared UserId template for decoding tag 0, built once in the static block.
     */
    static UserId cache_tId;

    static 
    {
        cache_tId = new UserId();
    }
}
