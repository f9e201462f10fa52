/*
 * Notice describing a user forbidden from sending messages: the forbidden uid, room id, a time
 * value and the user's nickname. writeTo writes them under tags 0 to 3, omitting a null nickname.
 * readFrom reads the same tags back, and display prints each field with its name. No nested
 * structs are involved, so no decoding templates are needed.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ForbidUserMessageNotice extends JceStruct implements Cloneable
{
    public long lForbidUid;
    public long lRoomId;
    public long lTimeS;
    public String sForbidNick;

    public ForbidUserMessageNotice()
    {
        lForbidUid = 0L;

        lRoomId = 0L;

        lTimeS = 0L;

        // Defaults to an empty string, so a new notice still writes tag 3; only an explicitly null
        // nickname is left out.
        sForbidNick = "";

    }

    public ForbidUserMessageNotice(long lForbidUid, long lRoomId, long lTimeS, String sForbidNick)
    {
        this.lForbidUid = lForbidUid;

        this.lRoomId = lRoomId;

        this.lTimeS = lTimeS;

        this.sForbidNick = sForbidNick;

    }

    // getter and setter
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

    public String getSForbidNick()
    {
        return sForbidNick;
    }

    public void setSForbidNick(String sForbidNick)
    {
        this.sForbidNick = sForbidNick;
    }

    // override functions
    public boolean equals(Object o)
    {
        // Fields compare in declaration order, and the first mismatch returns false. The getClass
        // check means only another ForbidUserMessageNotice can be equal.
        if (this == o) return true;
        if (o==null || getClass() != o.getClass())
             return false;
        ForbidUserMessageNotice tmp = (ForbidUserMessageNotice) o;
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
        if (!JceUtil.equals(sForbidNick, tmp.sForbidNick))
        {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace, which stays consistent with
     * equals.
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
     * Shallow copy through Object.clone. All fields are primitives or immutable Strings, so the
     * copy behaves independently.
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
        __os.write(lForbidUid, 0);
        __os.write(lRoomId, 1);
        __os.write(lTimeS, 2);
        if (null != sForbidNick) {
            __os.write(sForbidNick, 3);
        }
    }

    public void readFrom(JceInputStream __is)
    {
        lForbidUid = __is.read(lForbidUid, 0, false);
        lRoomId = __is.read(lRoomId, 1, false);
        lTimeS = __is.read(lTimeS, 2, false);
        // The readString result replaces the nickname; tags read here must match those used in
        // writeTo.
        sForbidNick = __is.readString(3, false);
    }

    public void display(StringBuilder __sb, int __l)
    {
        JceDisplayer __ds = new JceDisplayer(__sb, __l);
        __ds.display(lForbidUid, "lForbidUid");
        __ds.display(lRoomId, "lRoomId");
        __ds.display(lTimeS, "lTimeS");
        __ds.display(sForbidNick, "sForbidNick");
    }

    public String className()
    {
        return "Nimo.ForbidUserMessageNotice";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.ForbidUserMessageNotice";
    }



}
