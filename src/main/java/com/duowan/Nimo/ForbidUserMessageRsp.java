/*
 * Response to a forbid request: a result code returned with the forbidden uid, room id and time
 * value. All four fields are primitives, so writeTo needs no null checks, and readFrom reads the
 * same tags straight back with no decoding templates. display prints each field by name.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ForbidUserMessageRsp extends JceStruct implements Cloneable
{
    public int iCode;
    public long lForbidUid;
    public long lRoomId;
    public long lTimeS;

    public ForbidUserMessageRsp()
    {
        // All fields default to zero, which writeTo sends as-is if nothing is set.
        iCode = 0;

        lForbidUid = 0L;

        lRoomId = 0L;

        lTimeS = 0L;

    }

    public ForbidUserMessageRsp(int iCode, long lForbidUid, long lRoomId, long lTimeS)
    {
        this.iCode = iCode;

        this.lForbidUid = lForbidUid;

        this.lRoomId = lRoomId;

        this.lTimeS = lTimeS;

    }

    // getter and setter
    public int getICode()
    {
        return iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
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

    // override functions
    public boolean equals(Object o)
    {
        // Checks identity first, then exact class, then each field in tag order; the first unequal
        // field decides the result.
        if (this == o) return true;
        if (o==null || getClass() != o.getClass())
             return false;
        ForbidUserMessageRsp tmp = (ForbidUserMessageRsp) o;
        if (!JceUtil.equals(iCode, tmp.iCode))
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
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances hash alike, consistent with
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
     * Object.clone copies the four primitives, so the clone is fully independent of the original.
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
        // Every field is written without a condition, since none of them can be null.
        __os.write(iCode, 0);
        __os.write(lForbidUid, 1);
        __os.write(lRoomId, 2);
        __os.write(lTimeS, 3);
    }

    public void readFrom(JceInputStream __is)
    {
        // Tags 0 to 3 must match writeTo; a renumbered tag on either side misreads the fields.
        iCode = __is.read(iCode, 0, false);
        lForbidUid = __is.read(lForbidUid, 1, false);
        lRoomId = __is.read(lRoomId, 2, false);
        lTimeS = __is.read(lTimeS, 3, false);
    }

    public void display(StringBuilder __sb, int __l)
    {
        // Output goes to the caller's builder at indent level __l.
        JceDisplayer __ds = new JceDisplayer(__sb, __l);
        __ds.display(iCode, "iCode");
        __ds.display(lForbidUid, "lForbidUid");
        __ds.display(lRoomId, "lRoomId");
        __ds.display(lTimeS, "lTimeS");
    }

    public String className()
    {
        return "Nimo.ForbidUserMessageRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.ForbidUserMessageRsp";
    }



}
