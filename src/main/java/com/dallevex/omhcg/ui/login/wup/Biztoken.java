/*
 * Carries a string app id, a one-byte error code and a raw byte-array token, and encodes them as
 * JCE tags 0, 1 and 2. Every field is written without a null check and read as required. The
 * constructors and readFrom route all assignments through the setters. A static one-byte array
 * serves as the prototype that tells the reader to decode tag 2 as bytes.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class Biztoken
    extends JceStruct
    implements Cloneable
{

    /**
     * Defaults are assigned directly and then re-applied through the setters with the same values;
     * biztoken starts as null, not as an empty array.
     */
    public Biztoken()
    {
        bizAppid = "";
        errCode = 0;
        biztoken = null;
        setBizAppid(bizAppid);
        setErrCode(errCode);
        setBiztoken(biztoken);
    }

    public Biztoken(String appId, byte code, byte token[])
    {
        bizAppid = "";
        errCode = 0;
        biztoken = null;
        setBizAppid(appId);
        setErrCode(code);
        setBiztoken(token);
    }

    public String getBizAppid()
    {
        return bizAppid;
    }

    public void setBizAppid(String value)
    {
        bizAppid = value;
    }

    public byte getErrCode()
    {
        return errCode;
    }

    public void setErrCode(byte value)
    {
        errCode = value;
    }

    public byte[] getBiztoken()
    {
        return biztoken;
    }

    public void setBiztoken(byte value[])
    {
        biztoken = value;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        Biztoken other = (Biztoken)obj;
        return JceUtil.equals(bizAppid, other.bizAppid) && JceUtil.equals(errCode, other.errCode) && JceUtil.equals(biztoken, other.biztoken);
    }

    // No key fields are defined for this struct, so hashing is unsupported.
    public int hashCode()
    {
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
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            return null;
        }
    }

    public void writeTo(JceOutputStream output)
    {
        output.write(bizAppid, 0);
        output.write(errCode, 1);
        output.write(biztoken, 2);
    }

    public void readFrom(JceInputStream input)
    {
        setBizAppid(input.readString(0, true));
        // The current errCode is passed only to select the byte overload of read. Tag 1 is
        // required, so the value stored is the one taken from the stream.
        setErrCode(input.read(errCode, 1, true));
        // The prototype array is created once and shared by all instances; its single zero byte
        // carries no data and only marks the element type for tag 2.
        if(cache_biztoken == null)
        {
            cache_biztoken = new byte[1];
            cache_biztoken[0] = 0;
        }
        setBiztoken(input.read(cache_biztoken, 2, true));
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, level);
        displayer.display(bizAppid, "bizAppid");
        displayer.display(errCode, "errCode");
        displayer.display(biztoken, "biztoken");
    }

    public String className()
    {
        return "wup.Biztoken";
    }

    public String fullClassName()
    {
        return "com.duowan.wup.Biztoken";
    }

    // Prototype instance that tells the reader which type to decode.
    static byte cache_biztoken[];
    public String bizAppid;
    public byte biztoken[];
    public byte errCode;
}
