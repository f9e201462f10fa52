/*
 * Represents an entry with an int id, three strings and an int open type as a Jce struct tagged 0
 * to 4. writeTo emits the two ints unconditionally and each string only when it is non-null.
 * readFrom reads every tag as optional, and display lists the fields in the same order. Defaults
 * are zero and empty strings, so a freshly built object writes all five tags.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TaskEntrance extends JceStruct implements Cloneable
{
    public int id;

    public String pic;

    public String jumpLink;

    public String json;

    public int openType;

    public TaskEntrance()
    {
        this.id = 0;
        this.pic = "";
        this.jumpLink = "";
        this.json = "";
        this.openType = 0;
    }

    /**
     * Stores the arguments as given; a null pic, jumpLink or json later drops tag 1, 2 or 3 from
     * the encoding.
     */
    public TaskEntrance(int id,String pic,String jumpLink,String json,int openType)
    {
        this.id = id;
        this.pic = pic;
        this.jumpLink = jumpLink;
        this.json = json;
        this.openType = openType;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getPic()
    {
        return pic;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }

    public String getJumpLink()
    {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink)
    {
        this.jumpLink = jumpLink;
    }

    public String getJson()
    {
        return json;
    }

    public void setJson(String json)
    {
        this.json = json;
    }

    public int getOpenType()
    {
        return openType;
    }

    public void setOpenType(int openType)
    {
        this.openType = openType;
    }

    /**
     * Compares id, pic, jumpLink, json and openType in order, stopping at the first difference; a
     * null argument yields false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        TaskEntrance t = (TaskEntrance) o;
        return (JceUtil.equals(id, t.id)
                && JceUtil.equals(pic, t.pic)
                && JceUtil.equals(jumpLink, t.jumpLink)
                && JceUtil.equals(json, t.json)
                && JceUtil.equals(openType, t.openType));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the superclass copy, or null when super.clone throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    static int cache_openType;

    /**
     * The order id, pic, jumpLink, json, openType fixes tags 0 to 4, and readFrom must use the
     * same numbers.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(id, 0);
        if(null != pic)
        {
            _os.write(pic, 1);
        }
        if(null != jumpLink)
        {
            _os.write(jumpLink, 2);
        }
        if(null != json)
        {
            _os.write(json, 3);
        }
        _os.write(openType, 4);
    }

    /**
     * The numeric reads fall back to the current id and openType when their tags are missing,
     * while the three strings come from readString.
     */
    public void readFrom(JceInputStream _is)
    {
        this.id = _is.read(id, 0, false);
        this.pic = _is.readString(1, false);
        this.jumpLink = _is.readString(2, false);
        this.json = _is.readString(3, false);
        this.openType = _is.read(openType, 4, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(pic, "pic");
        _ds.display(jumpLink, "jumpLink");
        _ds.display(json, "json");
        _ds.display(openType, "openType");
    }

    public String className()
    {
        return "hcg.TaskEntrance";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.TaskEntrance";
    }

}
