/*
 * Describes a request that names a user object along with a uid and a room id, and moves it
 * through the JCE tagged format. writeTo puts the user at tag 0, the uid at tag 1 and the room id
 * at tag 2, and readFrom reads them back from the same tags. The static cache_user is created on
 * the first decode and is then shared by all instances as the template for tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CheckUserMessageStateReq extends JceStruct
        implements Cloneable
{

    public CheckUserMessageStateReq()
    {
        user = null;
        lUid = 0L;
        lRoomId = 0L;
        setUser(user);
        setLUid(lUid);
        setLRoomId(lRoomId);
    }

    /**
     * The arguments fill user, lUid and lRoomId in that order; the defaults assigned first are
     * replaced by the setters.
     */
    public CheckUserMessageStateReq(UserId userid, long l, long l1)
    {
        user = null;
        lUid = 0L;
        lRoomId = 0L;
        setUser(userid);
        setLUid(l);
        setLRoomId(l1);
    }

    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId userid)
    {
        user = userid;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long l)
    {
        lUid = l;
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
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            CheckUserMessageStateReq checkusermessagestatereq = (CheckUserMessageStateReq)obj;
            return JceUtil.equals(user, checkusermessagestatereq.user) && JceUtil.equals(lUid, checkusermessagestatereq.lUid) && JceUtil.equals(lRoomId, checkusermessagestatereq.lRoomId);
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // No key fields are defined: report it and hash to 0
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

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {

        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The user is written only when it is set, so a null user produces no tag 0 at all. The
        // two longs are always written, even when they are 0.
        if(user != null)
            jceoutputstream.write(user, 0);
        jceoutputstream.write(lUid, 1);
        jceoutputstream.write(lRoomId, 2);
    }

    static UserId cache_user;
    public void readFrom(JceInputStream jceinputstream)
    {
        // The template is built once for the whole class, on the first decode, and not once per
        // instance.
        if(cache_user == null)
            cache_user = new UserId();
        // The read result has the template's type; the decoded user replaces the current one only
        // when tag 0 is present.
        setUser(jceinputstream.read(cache_user, 0, false));
        setLUid(jceinputstream.read(lUid, 1, false));
        setLRoomId(jceinputstream.read(lRoomId, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(user, "user");
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(lRoomId, "lRoomId");
    }

    public String className()
    {
        return "Show.CheckUserMessageStateReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.CheckUserMessageStateReq";
    }

    public UserId user;
    public long lUid;
    public long lRoomId;
}
