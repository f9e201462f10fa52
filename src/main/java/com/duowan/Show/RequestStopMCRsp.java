/*
 * Carries a result code and an error message as a JCE struct, with iRet at tag 0 and sErrMsg at
 * tag 1. writeTo and readFrom use those two tags, and equals and hashCode are both built from the
 * same two fields, so equal responses hash alike. Unlike the request structs in this package, the
 * class is not final and computes a real hash.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The class is not final, but equals checks the exact runtime class, so an instance of a subclass
 * never equals an instance of this class.
 */
public class RequestStopMCRsp extends JceStruct
    implements Cloneable
{

    /**
     * The defaults are code 0 and an empty message, so both tags are written for a fresh response.
     */
    public RequestStopMCRsp()
    {
        iRet = 0;
        sErrMsg = "";
        setIRet(iRet);
        setSErrMsg(sErrMsg);
    }

    public RequestStopMCRsp(int i, String s)
    {
        iRet = 0;
        sErrMsg = "";
        setIRet(i);
        setSErrMsg(s);
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int i)
    {
        iRet = i;
    }

    public String getSErrMsg()
    {
        return sErrMsg;
    }

    public void setSErrMsg(String s)
    {
        sErrMsg = s;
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
            RequestStopMCRsp requeststopmcrsp = (RequestStopMCRsp)obj;
            // Equal only when both the code and the message match.
            return JceUtil.equals(iRet, requeststopmcrsp.iRet) && JceUtil.equals((Object)sErrMsg, (Object)requeststopmcrsp.sErrMsg);
        }
    }

    public int hashCode()
    {
        // This combines the two field hashes as 31 * (31 + h(iRet)) + h(sErrMsg); if each hash
        // were 1, the result would be 31 * 32 + 1 = 993.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(iRet), JceUtil.hashCode(sErrMsg)
        });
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
        jceoutputstream.write(iRet, 0);
        // A null message is left out of the output, and only tag 0 is written.
        if (sErrMsg != null)
        {
            jceoutputstream.write(sErrMsg, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The code is read with its current value and the optional flag, and the message from tag
        // 1, in the same order as writeTo.
        setIRet(jceinputstream.read(iRet, 0, false));
        setSErrMsg(jceinputstream.readString(1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iRet, "iRet");
        jcedisplayer.display(sErrMsg, "sErrMsg");
    }

    public String className()
    {
        return "Show.RequestStopMCRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RequestStopMCRsp";
    }

    public int iRet;
    public String sErrMsg;
}
