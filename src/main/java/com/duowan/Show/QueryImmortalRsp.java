/*
 * Holds a response with an int status in tag 0 and a long user id in tag 1, and converts it to and
 * from the Jce tagged binary format. writeTo always writes both primitive fields, and readFrom
 * reads them back as optional tags, falling back to the values already held. The constructors and
 * readFrom set fields through the setters; equals compares both fields through JceUtil, and
 * display renders them as text.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryImmortalRsp extends JceStruct implements Cloneable
{
    public int iStatus = 0;
    public long lUdbUserId = 0;

    /**
     * Runs each setter with the field's own initial value, so a new response starts with status 0
     * and user id 0.
     */
    public QueryImmortalRsp()
    {
        setIStatus(this.iStatus);
        setLUdbUserId(this.lUdbUserId);
    }

    public QueryImmortalRsp(int iStatus, long lUdbUserId)
    {
        setIStatus(iStatus);
        setLUdbUserId(lUdbUserId);
    }

    public int getIStatus()
    {
        return this.iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public long getLUdbUserId()
    {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId)
    {
        this.lUdbUserId = lUdbUserId;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        QueryImmortalRsp QueryImmortalRsp = (QueryImmortalRsp)o;

        return (JceUtil.equals(this.iStatus, QueryImmortalRsp.iStatus)) && (JceUtil.equals(this.lUdbUserId, QueryImmortalRsp.lUdbUserId));
    }

    /**
     * On every call, prints the stack trace of an exception thrown and caught here and returns 0,
     * so all responses share one hash value.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Field-by-field copy from Object.clone; returns null if super.clone throws.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Both fields are primitives and are written every time, so tags 0 and 1 are always
        // present in the output.
        _os.write(this.iStatus, 0);
        _os.write(this.lUdbUserId, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each tag is optional, and the field's current value is passed as the fallback, so a
        // freshly constructed response reads a missing tag as 0.
        setIStatus(_is.read(this.iStatus, 0, false));

        setLUdbUserId(_is.read(this.lUdbUserId, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.lUdbUserId, "lUdbUserId");
    }

    public String className()
    {
        return "Show.QueryImmortalRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryImmortalRsp";
    }
}
