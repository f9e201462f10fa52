/*
 * Holds a UserId and a list of Long values and converts them to and from JCE tagged binary form,
 * with tId under tag 0 and vIdList under tag 1. writeTo and readFrom must use the same tag
 * numbers. readFrom decodes through two static prototypes that every instance shares. equals
 * compares both fields, while hashCode returns 0 for every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PhotoDeleteReq extends JceStruct implements Cloneable
{

    public PhotoDeleteReq()
    {
        // Both fields start null, so writeTo emits neither tag until a setter supplies a value;
        // the setter calls that follow only reassign the same nulls.
        tId = null;
        vIdList = null;
        setTId(tId);
        setVIdList(vIdList);
    }

    public PhotoDeleteReq(UserId userid, ArrayList<Long> arraylist)
    {
        tId = null;
        vIdList = null;
        setTId(userid);
        setVIdList(arraylist);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public ArrayList<Long> getVIdList()
    {
        return vIdList;
    }

    public void setVIdList(ArrayList<Long> arraylist)
    {
        vIdList = arraylist;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj == null || getClass() != obj.getClass())
                return false;
            PhotoDeleteReq photodeletereq = (PhotoDeleteReq)obj;
            if(!JceUtil.equals(tId, photodeletereq.tId) || !JceUtil.equals((Object)vIdList, (Object)photodeletereq.vIdList))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Every call prints a stack trace of a locally thrown exception and returns 0, so all
            // instances share one hash code.
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null field is skipped rather than written, which leaves its tag absent; readFrom reads
        // every tag as optional, so such a message still decodes.
        if(tId != null)
            jceoutputstream.write(tId, 0);
        if(vIdList != null)
            jceoutputstream.write(vIdList, 1);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // The prototype UserId is made once and reused by all instances; the stream uses it as the
        // struct type to decode tag 0 into.
        if(cache_tId == null)
            cache_tId = new UserId();
        setTId(jceinputstream.read(cache_tId, 0, false));
        // A one-element list prototype tells the stream to decode tag 1 as a list of Long; the 0
        // only fixes the element type.
        if(cache_vIdList == null)
        {
            cache_vIdList = new ArrayList<Long>();
            Long long1 = Long.valueOf(0L);
            cache_vIdList.add(long1);
        }
        setVIdList((ArrayList)jceinputstream.read((Object)cache_vIdList, 1, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(vIdList, "vIdList");
    }

    public String className()
    {
        return "Show.PhotoDeleteReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.PhotoDeleteReq";
    }

    public UserId tId;
    public ArrayList<Long> vIdList;
    static UserId cache_tId;
    static ArrayList<Long> cache_vIdList;
}
