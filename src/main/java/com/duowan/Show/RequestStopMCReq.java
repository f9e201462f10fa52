/*
 * Pairs a nested UserId struct with a room id as a JCE request. writeTo puts the user at tag 0
 * only when it is set, and always writes the room id at tag 1. readFrom reads the user through a
 * static template instance and the room id as a plain long, and equals and display cover both
 * fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// Referenced classes of package com.duowan.Show:
//            UserId

public final class RequestStopMCReq extends JceStruct
    implements Cloneable
{

    /**
     * The user starts null and the room id 0, so a default request serializes only tag 1.
     */
    public RequestStopMCReq()
    {
        sUser = null;
        lRoomId = 0L;
        setSUser(sUser);
        setLRoomId(lRoomId);
    }

    /**
     * The UserId reference and the long are stored through the setters, in tag order.
     */
    public RequestStopMCReq(UserId userid, long l)
    {
        sUser = null;
        lRoomId = 0L;
        setSUser(userid);
        setLRoomId(l);
    }

    public UserId getSUser()
    {
        return sUser;
    }

    public void setSUser(UserId userid)
    {
        sUser = userid;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long l)
    {
        lRoomId = l;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
        {
            return false;
        } else
        {
            RequestStopMCReq requeststopmcreq = (RequestStopMCReq)obj;
            // The nested user is compared through JceUtil before the room id.
            return JceUtil.equals(sUser, requeststopmcreq.sUser) && JceUtil.equals(lRoomId, requeststopmcreq.lRoomId);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            // falls through and returns null
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A missing user means no tag 0 in the output, while the room id below is written in every
        // case.
        if (sUser != null)
        {
            jceoutputstream.write(sUser, 0);
        }
        jceoutputstream.write(lRoomId, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The shared template is created only once, on the first read, and is handed to read for
        // tag 0.
        if (cache_sUser == null)
        {
            cache_sUser = new UserId();
        }
        setSUser(jceinputstream.read(cache_sUser, 0, false));
        setLRoomId(jceinputstream.read(lRoomId, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(sUser, "sUser");
        jcedisplayer.display(lRoomId, "lRoomId");
    }

    public String className()
    {
        return "Show.RequestStopMCReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.RequestStopMCReq";
    }

    /**
     * This template is static, so every instance of the class reuses the one object during
     * readFrom.
     */
    static UserId cache_sUser;
    public UserId sUser;
    public long lRoomId;
}
