/*
 * Carries two long user ids, one for the requesting user and one for the anchor, as a JCE struct.
 * writeTo emits them under tags 0 and 1, and readFrom pulls the same tags back in that order into
 * the setters. equals and hashCode both cover exactly these two fields, so instances can serve as
 * map keys. A caller builds the request with the two-argument constructor, or with the default one
 * plus the setters, before serializing it.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansDataReq extends JceStruct implements Cloneable
{
    public long lUdbUserId = 0;

    public long lAnchorUdbId = 0;

    public long getLUdbUserId()
    {
        return lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId)
    {
        this.lUdbUserId = lUdbUserId;
    }

    public long getLAnchorUdbId()
    {
        return lAnchorUdbId;
    }

    public void setLAnchorUdbId(long lAnchorUdbId)
    {
        this.lAnchorUdbId = lAnchorUdbId;
    }

    
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        FansDataReq t = (FansDataReq) o;
        return (JceUtil.equals(this.lUdbUserId, t.lUdbUserId)
                && JceUtil.equals(this.lAnchorUdbId, t.lAnchorUdbId));
    }

    
    public int hashCode()
    {
        // Combines the two per-field hashes as 31*(31+h0)+h1, matching the fields equals compares;
        // field hashes 3 and 4 give 31*34+4 = 1058.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUdbUserId),
                JceUtil.hashCode(this.lAnchorUdbId)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Both fields are primitives, so the shallow copy from Object.clone is fully
            // independent of the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    
    public void writeTo(JceOutputStream _os)
    {
        // The reader expects lUdbUserId at tag 0 and lAnchorUdbId at tag 1, so these numbers have
        // to stay in step with readFrom.
        _os.write(this.lUdbUserId, 0);
        _os.write(this.lAnchorUdbId, 1);
    }

    
    public void readFrom(JceInputStream _is)
    {
        // Each read gets the field's current value alongside its tag, and whatever the stream
        // returns is stored back through the setter.
        setLUdbUserId(_is.read(this.lUdbUserId, 0, false));
        setLAnchorUdbId(_is.read(this.lAnchorUdbId, 1, false));
    }

    public FansDataReq()
    {
        // Passes the initializer zeros back through the setters, leaving both ids at 0 until a
        // caller sets them.
        setLUdbUserId(lUdbUserId);
        setLAnchorUdbId(lAnchorUdbId);
    }

    public String className()
    {
        return "Show.FansDataReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.FansDataReq";
    }

    public FansDataReq(long lUdbUserId, long lAnchorUdbId)
    {
        setLUdbUserId(lUdbUserId);
        setLAnchorUdbId(lAnchorUdbId);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUdbUserId, "lUdbUserId");
        _ds.display(lAnchorUdbId, "lAnchorUdbId");
    }

}
