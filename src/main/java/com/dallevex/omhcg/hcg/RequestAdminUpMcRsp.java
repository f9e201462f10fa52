/*
 * Holds a type code, a result code and an error message, and converts them to and from the JCE
 * tagged format under tags 0, 1 and 2. writeTo and readFrom use the same tag numbers, so they must
 * change together. A null message is left out of the output. equals compares all three fields, and
 * hashCode returns 0 for every instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestAdminUpMcRsp extends JceStruct implements Cloneable
{
    public int iType = 0;
    public int iRet = 0;
    public String sErrMsg = "";

    public RequestAdminUpMcRsp()
    {
    }

    /**
     * Stores the arguments as given; a null sErrMsg makes writeTo omit tag 2.
     */
    public RequestAdminUpMcRsp(int iType, int iRet, String sErrMsg)
    {
        this.iType = iType;
        this.iRet = iRet;
        this.sErrMsg = sErrMsg;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public String getSErrMsg()
    {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RequestAdminUpMcRsp t = (RequestAdminUpMcRsp) o;
        // Equal only when the type, the result code and the message all match.
        return (JceUtil.equals(iType, t.iType) && JceUtil.equals(iRet, t.iRet) && JceUtil.equals(sErrMsg, t.sErrMsg));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // The exception is thrown and caught on the spot just to print a stack trace, so the
            // return below is always 0.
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
            // Makes a field-by-field copy; on CloneNotSupportedException the catch is empty and
            // null comes back.
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Tag 0 holds iType and tag 1 holds iRet, matching readFrom.
        _os.write(iType, 0);
        _os.write(iRet, 1);
        // A null message writes nothing, leaving tag 2 absent.
        if (null != sErrMsg)
        {
            _os.write(sErrMsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Reads each tag marked as optional by the false flag, in the same order as writeTo.
        this.iType = (_is.read(this.iType, 0, false));
        this.iRet = (_is.read(this.iRet, 1, false));
        this.sErrMsg = (_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Writes the three fields with their names into the builder at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(iRet, "iRet");
        _ds.display(sErrMsg, "sErrMsg");
    }

    public String className()
    {
        return "hcg.RequestAdminUpMcRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RequestAdminUpMcRsp";
    }
}
