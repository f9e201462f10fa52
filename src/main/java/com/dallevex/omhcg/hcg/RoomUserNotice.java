/*
 * Carries a notice about one user, made of a uid, an integer type, free-form extData and a cname
 * string, as a JCE struct. writeTo always emits uid and type at tags 0 and 1 and emits each string
 * at tags 2 and 3 only when it is non-null; readFrom reads the same four tags, all optional.
 * display lists the fields in tag order for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomUserNotice extends JceStruct implements Cloneable
{
    static int cache_type;
    public long uid = 0L;
    public int type = 0;
    /**
     * Both strings start empty rather than null, so a default instance writes all four tags;
     * setting either to null drops its tag from the encoding.
     */
    public String extData = "";
    public String cname = "";
    public RoomUserNotice()
    {
    }
    public RoomUserNotice(long uid, int type, String extData, String cname)
    {
        this.uid = uid;
        this.type = type;
        this.extData = extData;
        this.cname = cname;
    }

    public long getUid()
    {
        return uid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getExtData()
    {
        return extData;
    }

    public void setExtData(String extData)
    {
        this.extData = extData;
    }

    public String getCname()
    {
        return cname;
    }

    public void setCname(String cname)
    {
        this.cname = cname;
    }


    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RoomUserNotice t = (RoomUserNotice) o;
        return (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.extData, t.extData)) && (JceUtil.equals(this.cname, t.cname));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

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


    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.type, 1);
        // A null string is skipped, so the message for uid 7, type 2, extData null and cname "a"
        // carries tags 0, 1 and 3 only.
        if (null != this.extData)
        {
            _os.write(this.extData, 2);
        }
        if (null != this.cname)
        {
            _os.write(this.cname, 3);
        }
    }


    public void readFrom(JceInputStream _is)
    {
        this.uid = _is.read(this.uid, 0, false);
        this.type = _is.read(this.type, 1, false);
        // Strings are read by tag with no fallback argument, unlike uid and type, so their
        // previous values are not passed in as defaults.
        this.extData = _is.readString(2, false);
        this.cname = _is.readString(3, false);
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.type, "type");
        _ds.display(this.extData, "extData");
        _ds.display(this.cname, "cname");
    }

    public String className()
    {
        return "hcg.RoomUserNotice";
    }
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomUserNotice";
    }
}
