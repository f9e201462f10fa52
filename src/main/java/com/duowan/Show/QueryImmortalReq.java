/*
 * Holds a request with two fields, a UserId in tag 0 and a long user id in tag 1, and converts it
 * to and from the Jce tagged binary format. writeTo and readFrom must use the same tag numbers for
 * each field so that a written request reads back with the same values. The constructors and the
 * Jce read path both set fields through the setters, and display renders the fields as text for
 * debugging.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryImmortalReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    public long lUdbUserId = 0;

    /**
     * Runs each setter with the field's own initial value, leaving tId null and lUdbUserId at 0.
     */
    public QueryImmortalReq()
    {
        setTId(this.tId);
        setLUdbUserId(this.lUdbUserId);
    }

    public QueryImmortalReq(UserId tId, long lUdbUserId)
    {
        setTId(tId);

        setLUdbUserId(lUdbUserId);
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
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
        QueryImmortalReq QueryImmortalReq = (QueryImmortalReq)o;

        // JceUtil.equals is given both tIds, so two requests whose tIds are both null compare
        // equal on that field.
        return (JceUtil.equals(this.tId, QueryImmortalReq.tId)) && (JceUtil.equals(this.lUdbUserId, QueryImmortalReq.lUdbUserId));
    }

    /**
     * On every call, prints the stack trace of an exception thrown and caught here and returns 0,
     * so every instance has the same hash value.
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
     * Shallow copy from Object.clone, so the copy shares the same UserId object; returns null if
     * super.clone throws.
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
        // A null tId is left out of the stream, so tag 0 is absent; tag 1 is always written, even
        // when it is 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUdbUserId, 1);
    }

    /**
     * Static prototype shared by every instance, built lazily on the first read; it tells the
     * stream which struct type to decode for tag 0.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));

        // Tag 1 is optional, and the current lUdbUserId is passed as the value to fall back on
        // when the tag is missing.
        setLUdbUserId(_is.read(this.lUdbUserId, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUdbUserId, "lUdbUserId");
    }

    public String className()
    {
        return "Show.QueryImmortalReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryImmortalReq";
    }
}
