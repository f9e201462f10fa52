/*
 * Request to forbid a user from sending messages, carrying the caller's UserId, the target uid,
 * room id, a time value and a reason text. writeTo serialises these under tags 0 to 4, skipping a
 * null user or reason. readFrom decodes the same tags, using a static UserId template for the
 * nested user, and equals compares all five fields in order.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ForbidUserMessageReq extends JceStruct implements Cloneable
{
    public UserId user;
    public long lForbidUid;
    public long lRoomId;
    public long lTimeS;
    public String sReason;

    public ForbidUserMessageReq()
    {
        // The user starts null, so a request built with this constructor writes no tag 0 until
        // setUser is called.
        user = null;

        lForbidUid = 0L;

        lRoomId = 0L;

        lTimeS = 0L;

        // The reason is empty by default, and that empty string still goes on the wire under tag
        // 4.
        sReason = "";

    }

    public ForbidUserMessageReq(UserId user, long lForbidUid, long lRoomId, long lTimeS, String sReason)
    {
        this.user = user;

        this.lForbidUid = lForbidUid;

        this.lRoomId = lRoomId;

        this.lTimeS = lTimeS;

        this.sReason = sReason;

    }

    // getter and setter
    public UserId getUser()
    {
        return user;
    }

    public void setUser(UserId user)
    {
        this.user = user;
    }

    public long getLForbidUid()
    {
        return lForbidUid;
    }

    public void setLForbidUid(long lForbidUid)
    {
        this.lForbidUid = lForbidUid;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLTimeS()
    {
        return lTimeS;
    }

    public void setLTimeS(long lTimeS)
    {
        this.lTimeS = lTimeS;
    }

    public String getSReason()
    {
        return sReason;
    }

    public void setSReason(String sReason)
    {
        this.sReason = sReason;
    }

    // override functions
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o==null || getClass() != o.getClass())
             return false;
        ForbidUserMessageReq tmp = (ForbidUserMessageReq) o;
        if (!JceUtil.equals(user, tmp.user))
        {
            return false;
        }
        if (!JceUtil.equals(lForbidUid, tmp.lForbidUid))
        {
            return false;
        }
        if (!JceUtil.equals(lRoomId, tmp.lRoomId))
        {
            return false;
        }
        if (!JceUtil.equals(lTimeS, tmp.lTimeS))
        {
            return false;
        }
        if (!JceUtil.equals(sReason, tmp.sReason))
        {
            return false;
        }
        return true;
    }

    /**
     * Throws and catches an exception only to print its stack trace, then returns 0 for every
     * instance.
     */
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

    /**
     * Shallow copy: the clone and the original hold the same UserId object, so changes to it show
     * in both.
     */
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

    // serialization
    public void writeTo(JceOutputStream __os)
    {
        // Writes follow tag numbers 0 to 4, and readFrom reads them back in the same order.
        if (null != user) {
            __os.write(user, 0);
        }
        __os.write(lForbidUid, 1);
        __os.write(lRoomId, 2);
        __os.write(lTimeS, 3);
        if (null != sReason) {
            __os.write(sReason, 4);
        }
    }

    /**
     * Shared by all instances, built lazily on the first readFrom and reused afterwards as the
     * type template for tag 0.
     */
    static UserId cache_user;

    public void readFrom(JceInputStream __is)
    {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The user field is replaced with whatever the stream returns for tag 0 when decoded
        // against the template.
        user = __is.read(cache_user, 0, false);
        lForbidUid = __is.read(lForbidUid, 1, false);
        lRoomId = __is.read(lRoomId, 2, false);
        lTimeS = __is.read(lTimeS, 3, false);
        sReason = __is.readString(4, false);
    }

    /**
     * Appends each field with its name to the builder at indent level __l, in tag order.
     */
    public void display(StringBuilder __sb, int __l)
    {
        JceDisplayer __ds = new JceDisplayer(__sb, __l);
        __ds.display(user, "user");
        __ds.display(lForbidUid, "lForbidUid");
        __ds.display(lRoomId, "lRoomId");
        __ds.display(lTimeS, "lTimeS");
        __ds.display(sReason, "sReason");
    }

    public String className()
    {
        return "Nimo.ForbidUserMessageReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.ForbidUserMessageReq";
    }



}
