/*
 * Holds a result code and an error message, and converts them to and from the JCE tagged format
 * under tags 0 and 1. writeTo and readFrom must keep the same tag numbers. A null message is
 * omitted when writing. equals compares both fields, and hashCode returns 0 for every instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestStopWaitRsp extends JceStruct implements Cloneable
{
    public int iRet = 0;
    public String sErrMsg = "";

    public RequestStopWaitRsp()
    {
    }

    /**
     * Takes both values as given; passing null for the message means tag 1 is skipped on write.
     */
    public RequestStopWaitRsp(int iRet, String sErrMsg)
    {
        this.iRet = iRet;
        this.sErrMsg = sErrMsg;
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

        RequestStopWaitRsp t = (RequestStopWaitRsp) o;
        // Equal only when both the code and the message match.
        return (JceUtil.equals(iRet, t.iRet) && JceUtil.equals(sErrMsg, t.sErrMsg));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Throws and catches an exception just to print its stack trace, then always returns
            // 0.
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
            // Field-by-field copy; on failure the empty catch leaves null to be returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iRet, 0);
        // Skipped when null, so the tag is absent rather than written as empty.
        if (null != sErrMsg)
        {
            _os.write(sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Reads tag 0 then tag 1, both marked optional, mirroring writeTo.
        this.iRet = (_is.read(this.iRet, 0, false));
        this.sErrMsg = (_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Writes both fields with their names into the builder at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(sErrMsg, "sErrMsg");
    }

    public String className()
    {
        return "hcg.RequestStopWaitRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RequestStopWaitRsp";
    }
}
