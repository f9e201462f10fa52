/*
 * Reports a status code for a joining user in a room, combining a nested JoinUser struct with two
 * primitive fields. writeTo emits roomId at tag 0, the JoinUser at tag 1 only when set, and status
 * at tag 2; readFrom mirrors those tags. The nested user is written and read through its own JCE
 * methods, and decoding it needs the static prototype set up below.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomUserGameStatusNotice extends JceStruct implements Cloneable
{
    public long roomId = 0L;
    /**
     * Null by default, so a notice built with the no-arg constructor encodes without tag 1.
     */
    public JoinUser joinUser = null;
    public int status = 0;
    public RoomUserGameStatusNotice()
    {
    }
    public RoomUserGameStatusNotice(long roomId, JoinUser joinUser, int status)
    {
        this.roomId = roomId;
        this.joinUser = joinUser;
        this.status = status;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public JoinUser getJoinUser()
    {
        return joinUser;
    }

    public void setJoinUser(JoinUser joinUser)
    {
        this.joinUser = joinUser;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }


    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RoomUserGameStatusNotice t = (RoomUserGameStatusNotice) o;
        return (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.joinUser, t.joinUser)) && (JceUtil.equals(this.status, t.status));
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
        if (null != this.joinUser)
        {
            _os.write(this.joinUser, 1);
        }
        _os.write(this.status, 2);
    }
    /**
     * cache_joinUser is a prototype handed to the stream for tag 1 so the decoder knows to build a
     * JoinUser; it is created once and shared by all instances.
     */
    static JoinUser cache_joinUser;
    static int cache_status;
    static
    {
        cache_joinUser = new JoinUser();
        cache_status = 0;
    }


	    public void readFrom(JceInputStream _is)
    {
        this.roomId = _is.read(this.roomId, 0, false);
	        // Reading tag 1 as optional lets a message without a user still decode.
	        this.joinUser = _is.read(cache_joinUser, 1, false);
        // status falls back to its current value, 0 for a new instance, when tag 2 is missing.
        this.status = _is.read(this.status, 2, false);
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.joinUser, "joinUser");
        _ds.display(this.status, "status");
    }

    public String className()
    {
        return "hcg.RoomUserGameStatusNotice";
    }
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomUserGameStatusNotice";
    }
}
