/*
 * Returns one page of user ids for a room, with total holding a count kept separate from the list,
 * as a JCE struct. writeTo emits roomId at tag 0, the id list at tag 1 when it is non-null, and
 * total at tag 2; readFrom reads the same tags. Decoding the list relies on a static prototype
 * list built once when the class loads.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RoomUidsRsp extends JceStruct implements Cloneable
{
    public long roomId = 0L;
    /**
     * Null by default, which makes writeTo skip tag 1; readFrom replaces it with whatever list the
     * stream decodes.
     */
    public ArrayList<Long> uids = null;
    public long total = 0L;
    public RoomUidsRsp()
    {
    }
    public RoomUidsRsp(long roomId, ArrayList<Long> uids, long total)
    {
        this.roomId = roomId;
        this.uids = uids;
        this.total = total;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public ArrayList<Long> getUids()
    {
        return uids;
    }

    public void setUids(ArrayList<Long> uids)
    {
        this.uids = uids;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }


    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RoomUidsRsp t = (RoomUidsRsp) o;
        return (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.uids, t.uids)) && (JceUtil.equals(this.total, t.total));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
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
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }


    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.roomId, 0);
        if (null != this.uids)
        {
            _os.write(this.uids, 1);
        }
        _os.write(this.total, 2);
    }
    /**
     * Prototype handed to the stream for tag 1; its single 0L element tells the decoder the list
     * holds longs, and it is shared by every instance.
     */
    static ArrayList<Long> cache_uids;
    static
    {
        cache_uids = new ArrayList<Long> ();
        cache_uids.add(0L);
    }


	    public void readFrom(JceInputStream _is)
    {
        this.roomId = _is.read(this.roomId, 0, false);
	        // The stream returns Object, so the decoded list is cast back to ArrayList<Long>; this
	        // holds only while cache_uids stays a list of Long.
	        this.uids = (ArrayList<Long>)_is.read((Object) cache_uids, 1, false);
        this.total = _is.read(this.total, 2, false);
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.uids, "uids");
        _ds.display(this.total, "total");
    }

    public String className()
    {
        return "hcg.RoomUidsRsp";
    }
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomUidsRsp";
    }
}
