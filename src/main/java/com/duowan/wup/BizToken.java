/*
 * Holds a business app id, a one-byte error code and a token byte array, and converts them to and
 * from JCE tagged encoding. writeTo and readFrom both use tags 0, 1 and 2 in that order. readFrom
 * marks all three as required. display renders the same three fields as debug text.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BizToken extends JceStruct implements Cloneable
{

    /**
     * 业务应用id
     */
    public String bizAppid = "";

    /**
     * 错误码
     */
    public byte errCode = 0;

    /**
     * biztoken 数据
     */
    public byte[] biztoken = null;

    public BizToken()
    {
    }

    public BizToken(String bizAppid, byte errCode, byte[] biztoken)
    {
        this.bizAppid = bizAppid;
        this.errCode = errCode;
        this.biztoken = biztoken;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        BizToken that = (BizToken) o;
        // Returns true only for another BizToken whose three fields each match under
        // JceUtil.equals; the getClass check rejects every other type.
        return (JceUtil.equals((Object) bizAppid, (Object) that.bizAppid)) && (JceUtil.equals(errCode, that.errCode)) && (JceUtil.equals((Object) biztoken, (Object) that.biztoken));
    }

    @Override
    public int hashCode()
    {
        // Every call prints the stack trace of an exception it throws and catches itself, then
        // returns 0, so all instances share one hash value.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone makes a shallow copy, so the clone shares the biztoken array with this
            // object.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.bizAppid, 0);
        _os.write(this.errCode, 1);
        _os.write(this.biztoken, 2);
    }

    /**
     * A one-byte template created on the first read and shared by all instances. It is passed to
     * the stream's read so that tag 2 decodes as a byte array.
     */
    static byte[] cache_biztoken;

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.bizAppid = _is.readString(0, true);
        this.errCode = _is.read(this.errCode, 1, true);
        if (null == cache_biztoken)
        {
            cache_biztoken = new byte[1];
            cache_biztoken[0] = 0;
        }
        this.biztoken = _is.read(cache_biztoken, 2, true);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bizAppid, "bizAppid");
        _ds.display(this.errCode, "errCode");
        _ds.display(this.biztoken, "biztoken");
    }

}
