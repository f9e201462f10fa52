/*
 * Pairs a nested UserId with a room id and converts them to and from the JCE tagged format, with
 * sUser under tag 0 and lRoomId under tag 1. readFrom fills sUser using a static UserId template
 * shared across the class. A null sUser is left out of the output. equals compares both fields,
 * hashCode returns 0 and clone copies shallowly.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestStopMCReq extends JceStruct implements Cloneable
{
    /**
     * Null by default, so a fresh instance writes only tag 1 until a UserId is assigned.
     */
    public UserId sUser = null;
    public long lRoomId = 0L;

    public RequestStopMCReq()
    {
    }

    public RequestStopMCReq(UserId sUser, long lRoomId)
    {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
    }

    public UserId getSUser()
    {
        return sUser;
    }

    public void setSUser(UserId sUser)
    {
        this.sUser = sUser;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RequestStopMCReq t = (RequestStopMCReq) o;
        // Both the nested UserId and the room id must match.
        return (JceUtil.equals(sUser, t.sUser) && JceUtil.equals(lRoomId, t.lRoomId));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Prints a stack trace from an exception caught on the spot, then always returns 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the same sUser object with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The UserId structure goes out only when set; the room id is always written.
        if (null != sUser)
        {
            _os.write(sUser, 0);
        }
        _os.write(lRoomId, 1);
    }

    /**
     * Created once at class load and shared by all instances as the read template for tag 0.
     */
    static UserId cache_sUser = new UserId();

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags 0 and 1 mirror writeTo, and both are read as optional.
        this.sUser = _is.read(cache_sUser, 0, false);
        this.lRoomId = (_is.read(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUser, "sUser");
        _ds.display(lRoomId, "lRoomId");
    }

    public String className()
    {
        return "hcg.RequestStopMCReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RequestStopMCReq";
    }
}
