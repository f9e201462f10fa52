/*
 * Pairs a numeric uid with a nickname string and encodes them in the JCE tagged format, with the
 * uid under tag 0 and the nickname under tag 1. writeTo and readFrom must keep those tag numbers
 * in step, and equals compares both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UidNickName extends JceStruct implements Cloneable {

    public long lUid = 0L; 
    public String sNickName = ""; 
    public UidNickName()
    {
    }
    public UidNickName(long lUid, String sNickName)
    {
        this.lUid = lUid;
        this.sNickName = sNickName;
    }
    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public String getSNickName()
    {
        return sNickName;
    }

    public void setSNickName(String sNickName)
    {
        this.sNickName = sNickName;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // Any non-null argument of another type throws ClassCastException at this cast instead of
        // returning false.
        UidNickName t = (UidNickName) o;
        return (JceUtil.equals(lUid, t.lUid)) && (JceUtil.equals((Object) sNickName, (Object) t.sNickName));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Every call prints this stack trace and returns 0, so all instances report the same
            // hash.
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
        _os.write(lUid, 0);
        // A null nickname is left out, so tag 1 is missing from the output.
        if (sNickName != null)
        {
            _os.write(sNickName, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Because required is false, an absent tag 0 leaves lUid at its current value.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sNickName, "sNickName");
    }
    public String className(){
        return "hcg.UidNickName";
    }
    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.UidNickName";
    }
}
