/*
 * Describes a paged request for the user ids of one room, encoded as a JCE struct. writeTo always
 * emits pageIndex, pageSize and roomId at tags 0, 1 and 2, since all three are primitives, and
 * readFrom reads the same tags back with each field's current value as fallback. display prints
 * the three fields as indented text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomUidsReq extends JceStruct implements Cloneable
{
    /**
     * These defaults are what get encoded when a caller sets only roomId; for example new
     * RoomUidsReq() followed by setRoomId(42) writes 1, 100 and 42.
     */
    public int pageIndex = 1;
    public int pageSize = 100;
    public long roomId = 0L;
    public RoomUidsReq()
    {
    }
    public RoomUidsReq(int pageIndex, int pageSize, long roomId)
    {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.roomId = roomId;
    }

    public int getPageIndex()
    {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }


    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RoomUidsReq t = (RoomUidsReq) o;
        return (JceUtil.equals(this.pageIndex, t.pageIndex)) && (JceUtil.equals(this.pageSize, t.pageSize)) && (JceUtil.equals(this.roomId, t.roomId));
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
        // Tags 0, 1 and 2 here must stay in step with readFrom; changing a tag number breaks
        // decoding by any peer using the current layout.
        _os.write(this.pageIndex, 0);
        _os.write(this.pageSize, 1);
        _os.write(this.roomId, 2);
    }


    public void readFrom(JceInputStream _is)
    {
        // Each read passes the field's current value, so a field missing from the stream keeps its
        // default; for example pageSize stays 100 if tag 1 is absent.
        this.pageIndex = _is.read(this.pageIndex, 0, false);
        this.pageSize = _is.read(this.pageSize, 1, false);
        this.roomId = _is.read(this.roomId, 2, false);
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.pageIndex, "pageIndex");
        _ds.display(this.pageSize, "pageSize");
        _ds.display(this.roomId, "roomId");
    }

    public String className()
    {
        return "hcg.RoomUidsReq";
    }
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomUidsReq";
    }
}
