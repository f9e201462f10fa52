/*
 * Holds a trace id and a source value and moves them to and from a JCE stream under tags 0 and 1.
 * A sender fills the two ints through either constructor or the setters and calls writeTo. A
 * reader creates an instance and calls readFrom, which takes the same tags in the same order, so
 * both methods must change together. eTracefrom starts at 1 rather than 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 附带的跟踪数据
 */
public class ExtraTrace extends JceStruct implements Cloneable
{
    /**
     * 跟踪id
     */
    public int iTraceid = 0;

    /**
     * 数据来源
     */
    public int eTracefrom = 1;

    public int getITraceid()
    {
        return iTraceid;
    }

    public void setITraceid(int iTraceid)
    {
        this.iTraceid = iTraceid;
    }

    public int getETracefrom()
    {
        return eTracefrom;
    }

    public void setETracefrom(int eTracefrom)
    {
        this.eTracefrom = eTracefrom;
    }

    
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        ExtraTrace t = (ExtraTrace) o;
        return (JceUtil.equals(this.iTraceid, t.iTraceid)
                && JceUtil.equals(this.eTracefrom, t.eTracefrom));
    }

    
    public int hashCode()
    {
        // The hash is built from the same two fields that equals compares, so equal structs hash
        // equally: with field hashes h0 and h1 the result is 31*(31+h0)+h1, e.g. 2 and 1 give
        // 31*33+1 = 1024.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTraceid),
                JceUtil.hashCode(this.eTracefrom)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone copies both ints field by field; the empty catch means a refused clone
            // would come back as null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    
    public void writeTo(JceOutputStream _os)
    {
        // Tags 0 and 1 are the wire identity of each field, and readFrom reads those same tags, so
        // renumbering one side alone breaks decoding.
        _os.write(this.iTraceid, 0);
        _os.write(this.eTracefrom, 1);
    }

    
    public void readFrom(JceInputStream _is)
    {
        setITraceid(_is.read(this.iTraceid, 0, false));
        setETracefrom(_is.read(this.eTracefrom, 1, false));
    }

    public ExtraTrace()
    {
        // Re-applies the initializer values 0 and 1 through the setters, so a fresh instance
        // starts from those defaults.
        setITraceid(iTraceid);
        setETracefrom(eTracefrom);
    }

    public String className()
    {
        return "Show.ExtraTrace";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.ExtraTrace";
    }

    public ExtraTrace(int iTraceid, int eTracefrom)
    {
        setITraceid(iTraceid);
        setETracefrom(eTracefrom);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iTraceid, "iTraceid");
        _ds.display(eTracefrom, "eTracefrom");
    }

}
