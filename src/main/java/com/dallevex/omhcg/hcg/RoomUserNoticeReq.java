/*
 * Builds a request that names a sender through a nested UserId, a list of opponent uids, an
 * integer type and three strings, all encoded as a JCE struct. writeTo emits tags 0 to 5 in field
 * order, skipping any object or string that is null, while type at tag 2 is always written.
 * readFrom decodes the same tags, using static prototypes to tell the stream how to build the
 * UserId and the list. Here roomId is a String, unlike the long room ids in the sibling structs,
 * so the two cannot be swapped.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RoomUserNoticeReq extends JceStruct implements Cloneable
{
    /**
     * tId and opponentUids start null, so a request built with the no-arg constructor encodes only
     * tags 2 through 5 until they are set.
     */
    public UserId tId = null;
    public ArrayList<Long> opponentUids = null;
    public int type = 0;
    public String cname = "";
    public String roomId = "";
    public String extData = "";
    public RoomUserNoticeReq()
    {
    }
    public RoomUserNoticeReq(UserId tId, ArrayList<Long> opponentUids, int type, String cname, String roomId, String extData)
    {
        this.tId = tId;
        this.opponentUids = opponentUids;
        this.type = type;
        this.cname = cname;
        this.roomId = roomId;
        this.extData = extData;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public ArrayList<Long> getOpponentUids()
    {
        return opponentUids;
    }

    public void setOpponentUids(ArrayList<Long> opponentUids)
    {
        this.opponentUids = opponentUids;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getCname()
    {
        return cname;
    }

    public void setCname(String cname)
    {
        this.cname = cname;
    }

    public String getRoomId()
    {
        return roomId;
    }

    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }

    public String getExtData()
    {
        return extData;
    }

    public void setExtData(String extData)
    {
        this.extData = extData;
    }


    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RoomUserNoticeReq t = (RoomUserNoticeReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.opponentUids, t.opponentUids)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.cname, t.cname)) && (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.extData, t.extData));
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


    /**
     * Field order and tag numbers here must match readFrom exactly; for example a request with tId
     * unset, two opponent uids, type 1 and empty strings writes tags 1 to 5 and no tag 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        if (null != this.opponentUids)
        {
            _os.write(this.opponentUids, 1);
        }
        _os.write(this.type, 2);
        if (null != this.cname)
        {
            _os.write(this.cname, 3);
        }
        if (null != this.roomId)
        {
            _os.write(this.roomId, 4);
        }
        if (null != this.extData)
        {
            _os.write(this.extData, 5);
        }
    }
    /**
     * Prototypes built once for decoding: cache_tId gives the struct type for tag 0, and
     * cache_opponentUids, seeded with one 0L, gives the element type for tag 1.
     */
    static UserId cache_tId;
    static ArrayList<Long> cache_opponentUids;
    static int cache_type;
    static
    {
        cache_tId = new UserId();
        cache_opponentUids = new ArrayList<Long> ();
        cache_opponentUids.add(0L);
        cache_type = 0;
    }


	    public void readFrom(JceInputStream _is)
    {
	        this.tId = _is.read(cache_tId, 0, false);
	        // The stream returns Object for the list, so it is cast back to ArrayList<Long>; the
	        // cast relies on the prototype's Long element.
	        this.opponentUids = (ArrayList<Long>)_is.read((Object) cache_opponentUids, 1, false);
        this.type = _is.read(this.type, 2, false);
        this.cname = _is.readString(3, false);
        // roomId is read as a string at tag 4, so peers must also encode it as a string there.
        this.roomId = _is.readString(4, false);
        this.extData = _is.readString(5, false);
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.opponentUids, "opponentUids");
        _ds.display(this.type, "type");
        _ds.display(this.cname, "cname");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.extData, "extData");
    }

    public String className()
    {
        return "hcg.RoomUserNoticeReq";
    }
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomUserNoticeReq";
    }
}
