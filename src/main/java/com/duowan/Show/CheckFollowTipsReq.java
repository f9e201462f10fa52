/*
 * Holds a request made of a UserId and an int refresh flag, and converts it to and from the JCE
 * tagged binary format. writeTo puts the user under tag 0 and the flag under tag 1, and readFrom
 * reads the same tags back. The two methods must stay in step whenever a field is added or
 * renumbered. The static cache_user is shared by every instance and serves only as the type
 * template handed to the stream when tag 0 is decoded.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CheckFollowTipsReq extends JceStruct
        implements Cloneable
{

    public CheckFollowTipsReq()
    {
        // Each field first gets its default and then goes through its setter, so the no-argument
        // form leaves user null and bRefreshCache at 0.
        user = null;
        bRefreshCache = 0;
        setUser(user);
        setBRefreshCache(bRefreshCache);
    }

    public CheckFollowTipsReq(UserId userid, int i)
    {
        user = null;
        bRefreshCache = 0;
        setUser(userid);
        setBRefreshCache(i);
    }

    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId userid)
    {
        user = userid;
    }

    public int getBRefreshCache()
    {
        return bRefreshCache;
    }

    public void setBRefreshCache(int i)
    {
        bRefreshCache = i;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            CheckFollowTipsReq checkfollowtipsreq = (CheckFollowTipsReq)obj;
            return JceUtil.equals(user, checkfollowtipsreq.user) && JceUtil.equals(bRefreshCache, checkfollowtipsreq.bRefreshCache);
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
        // A null user is left out of the stream entirely, so no tag 0 is written; this is why
        // readFrom marks tag 0 as optional.
        if(user != null)
            jceoutputstream.write(user, 0);
        jceoutputstream.write(bRefreshCache, 1);
    }

    static UserId cache_user;
    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_user == null)
            cache_user = new UserId();
        setUser(jceinputstream.read(cache_user, 0, false));
        // The current bRefreshCache is passed as the fallback, so when tag 1 is absent the field
        // keeps the value it already had.
        setBRefreshCache(jceinputstream.read(bRefreshCache, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(user, "user");
        jcedisplayer.display(bRefreshCache, "bRefreshCache");
    }

    public String className()
    {
        return "Show.CheckFollowTipsReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.CheckFollowTipsReq";
    }

    public UserId user;
    public int bRefreshCache;
}
