/*
 * Answers the SMS password-reset request. It holds a ResponseHeader struct at tag 0, written
 * without a null check and read as required. It also holds a session string at tag 1, which is
 * skipped on write when null and read as optional.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

//通过短信验证码找回密码的应答
public final class FindPasswordBySmsResp extends JceStruct implements Cloneable
{

    /**
     * 应答核心数据头
     */
    public ResponseHeader header = null;

    /**
     * 会话字段
     */
    public String sessionData = "";

    public FindPasswordBySmsResp()
    {
    }

    public FindPasswordBySmsResp(ResponseHeader header, String sessionData)
    {
        this.header = header;
        this.sessionData = sessionData;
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
        FindPasswordBySmsResp that = (FindPasswordBySmsResp) o;
        // Compares header and sessionData with JceUtil.equals after an exact class check.
        return (JceUtil.equals(header, that.header)) && (JceUtil.equals((Object) sessionData, (Object) that.sessionData));
    }

    @Override
    public int hashCode()
    {
        // Prints the stack trace of a self-thrown exception on each call and always returns 0.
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
            // A shallow copy, so the clone shares this object's header instance.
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
        _os.write(this.header, 0);
        if (null != this.sessionData)
        {
            _os.write(this.sessionData, 1);
        }
    }

    /**
     * A template passed to the stream's read so that tag 0 decodes as a ResponseHeader. It is
     * created once, on the first read, and shared by all instances.
     */
    static ResponseHeader cache_header;

    @Override
    public void readFrom(JceInputStream _is)
    {

        if (null == cache_header)
        {
            cache_header = new ResponseHeader();
        }
        this.header = _is.read(cache_header, 0, true);
        this.sessionData = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.sessionData, "sessionData");
    }

}
