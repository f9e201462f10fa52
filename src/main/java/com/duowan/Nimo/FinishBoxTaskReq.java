/*
 * Request message carrying a user id, room id, task id and origin type, serialised to and from a
 * JCE tagged stream. writeTo emits the fields under tags 0 to 3, and readFrom reads the same tags
 * back, using a shared UserId template to decode the nested user. display renders the fields into
 * a StringBuilder.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class FinishBoxTaskReq extends JceStruct implements Cloneable
{
    public UserId user;
    public long lRoomId;
    public int iTaskId;
    public int iFromType;

    public FinishBoxTaskReq()
    {
        user = null;

        lRoomId = 0L;

        iTaskId = 0;

        iFromType = 0;

    }

    public FinishBoxTaskReq(UserId user, long lRoomId, int iTaskId, int iFromType)
    {
        this.user = user;

        this.lRoomId = lRoomId;

        this.iTaskId = iTaskId;

        this.iFromType = iFromType;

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

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public int getITaskId()
    {
        return iTaskId;
    }

    public void setITaskId(int iTaskId)
    {
        this.iTaskId = iTaskId;
    }

    public int getIFromType()
    {
        return iFromType;
    }

    public void setIFromType(int iFromType)
    {
        this.iFromType = iFromType;
    }

    // override functions
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o==null || getClass() != o.getClass())
             return false;
        FinishBoxTaskReq tmp = (FinishBoxTaskReq) o;
        if (!JceUtil.equals(user, tmp.user))
        {
            return false;
        }
        if (!JceUtil.equals(lRoomId, tmp.lRoomId))
        {
            return false;
        }
        if (!JceUtil.equals(iTaskId, tmp.iTaskId))
        {
            return false;
        }
        if (!JceUtil.equals(iFromType, tmp.iFromType))
        {
            return false;
        }
        return true;
    }

    /**
     * Every call prints the stack trace of a freshly thrown and caught exception, then returns 0.
     * All instances therefore share one hash code, which stays consistent with equals.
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
     * Object.clone makes a shallow copy, so the clone shares the same UserId object. The catch
     * cannot run because the class implements Cloneable.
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
        // A null user is left out of the stream entirely rather than written under tag 0.
        if (null != user) {
            __os.write(user, 0);
        }
        __os.write(lRoomId, 1);
        __os.write(iTaskId, 2);
        __os.write(iFromType, 3);
    }

    /**
     * Created once on the first readFrom call and then reused by every instance as the type
     * template the stream decodes tag 0 against.
     */
    static UserId cache_user;

    public void readFrom(JceInputStream __is)
    {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // Tag numbers here must match writeTo; fields are read in the same tag order, 0 to 3.
        user = __is.read(cache_user, 0, false);
        lRoomId = __is.read(lRoomId, 1, false);
        iTaskId = __is.read(iTaskId, 2, false);
        iFromType = __is.read(iFromType, 3, false);
    }

    public void display(StringBuilder __sb, int __l)
    {
        JceDisplayer __ds = new JceDisplayer(__sb, __l);
        __ds.display(user, "user");
        __ds.display(lRoomId, "lRoomId");
        __ds.display(iTaskId, "iTaskId");
        __ds.display(iFromType, "iFromType");
    }

    public String className()
    {
        return "Nimo.FinishBoxTaskReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.FinishBoxTaskReq";
    }



}
