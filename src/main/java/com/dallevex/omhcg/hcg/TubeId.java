/*
 * Carries eight public identity fields between peers and converts them to and from the JCE tagged
 * binary format. writeTo emits each field under a fixed tag from 0 to 7 and readFrom reads the
 * same tags back, so the two methods, and any peer using this struct, must agree on every tag
 * number and type. Each field also has a plain getter and setter. equals compares all eight
 * fields, and display renders them in tag order for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TubeId extends JceStruct implements Cloneable {

    public int iIdType = 0; 
    public long lUserid = 0L; 
    /**
     * String fields start as "" rather than null, so a default instance writes all eight tags; the
     * eight-argument constructor stores whatever it is given, including null.
     */
    public String sToken = ""; 
    public String sGuid = ""; 
    public long lRequestId = 0L; 
    public String sUDBVer = ""; 
    public int iRegOrigin = 0; 
    public String sUA = ""; 
    public TubeId()
    {
    }
    public TubeId(int iIdType, long lUserid, String sToken, String sGuid, long lRequestId, String sUDBVer, int iRegOrigin, String sUA)
    {
        this.iIdType = iIdType;
        this.lUserid = lUserid;
        this.sToken = sToken;
        this.sGuid = sGuid;
        this.lRequestId = lRequestId;
        this.sUDBVer = sUDBVer;
        this.iRegOrigin = iRegOrigin;
        this.sUA = sUA;
    }
    public int getIIdType()
    {
        return iIdType;
    }

    public void setIIdType(int iIdType)
    {
        this.iIdType = iIdType;
    }

    public long getLUserid()
    {
        return lUserid;
    }

    public void setLUserid(long lUserid)
    {
        this.lUserid = lUserid;
    }

    public String getSToken()
    {
        return sToken;
    }

    public void setSToken(String sToken)
    {
        this.sToken = sToken;
    }

    public String getSGuid()
    {
        return sGuid;
    }

    public void setSGuid(String sGuid)
    {
        this.sGuid = sGuid;
    }

    public long getLRequestId()
    {
        return lRequestId;
    }

    public void setLRequestId(long lRequestId)
    {
        this.lRequestId = lRequestId;
    }

    public String getSUDBVer()
    {
        return sUDBVer;
    }

    public void setSUDBVer(String sUDBVer)
    {
        this.sUDBVer = sUDBVer;
    }

    public int getIRegOrigin()
    {
        return iRegOrigin;
    }

    public void setIRegOrigin(int iRegOrigin)
    {
        this.iRegOrigin = iRegOrigin;
    }

    public String getSUA()
    {
        return sUA;
    }

    public void setSUA(String sUA)
    {
        this.sUA = sUA;
    }

    @Override
    public boolean equals(Object o)
    {
        // Only null yields false here; any other argument that is not a TubeId makes the cast
        // below throw ClassCastException.
        if (o == null)
        {
            return false;
        }
        TubeId t = (TubeId) o;
        // All eight fields must match, using JceUtil's primitive overloads for the numbers and its
        // Object overload for the strings.
        return (JceUtil.equals(iIdType, t.iIdType)) && (JceUtil.equals(lUserid, t.lUserid)) && (JceUtil.equals((Object) sToken, (Object) t.sToken)) && (JceUtil.equals((Object) sGuid, (Object) t.sGuid)) && (JceUtil.equals(lRequestId, t.lRequestId)) && (JceUtil.equals((Object) sUDBVer, (Object) t.sUDBVer)) && (JceUtil.equals(iRegOrigin, t.iRegOrigin)) && (JceUtil.equals((Object) sUA, (Object) t.sUA));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // The exception is thrown and caught at once, so every call prints a stack trace and
            // then returns 0 whatever the field values are.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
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
            // Object.clone makes a shallow field-by-field copy, and the strings are shared between
            // the copies; if the exception is raised, null is returned instead.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Fields are written in ascending tag order from 0 to 7, and the reader matches values by
        // tag, so changing a tag number breaks exchange with peers that use the old numbers.
        _os.write(iIdType, 0);
        _os.write(lUserid, 1);
        // A null string is skipped rather than written, so its tag is simply absent from the
        // output.
        if (sToken != null)
        {
            _os.write(sToken, 2);
        }
        if (sGuid != null)
        {
            _os.write(sGuid, 3);
        }
        _os.write(lRequestId, 4);
        if (sUDBVer != null)
        {
            _os.write(sUDBVer, 5);
        }
        _os.write(iRegOrigin, 6);
        if (sUA != null)
        {
            _os.write(sUA, 7);
        }

    }

    static int cache_iIdType;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Every read passes false for required, so a missing tag does not fail the read; for
        // numeric fields the current value is passed in and kept when the tag is absent.
        this.iIdType = _is.read(this.iIdType, 0, false);
        this.lUserid = _is.read(this.lUserid, 1, false);
        this.sToken = _is.readString(2, false);
        this.sGuid = _is.readString(3, false);
        this.lRequestId = _is.read(this.lRequestId, 4, false);
        this.sUDBVer = _is.readString(5, false);
        this.iRegOrigin = _is.read(this.iRegOrigin, 6, false);
        this.sUA = _is.readString(7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // JceDisplayer appends each value with its field name to _os at indentation _level, in the
        // same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iIdType, "iIdType");
        _ds.display(lUserid, "lUserid");
        _ds.display(sToken, "sToken");
        _ds.display(sGuid, "sGuid");
        _ds.display(lRequestId, "lRequestId");
        _ds.display(sUDBVer, "sUDBVer");
        _ds.display(iRegOrigin, "iRegOrigin");
        _ds.display(sUA, "sUA");
    }
    public String className(){
        // Only the last package segment is included here, while fullClassName returns the complete
        // qualified name.
        return "hcg.TubeId";
    }
    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.TubeId";
    }
}
