/*
 * Holds a room id, a user id and a country string as a JCE struct, and converts it to and from the
 * tagged binary stream. writeTo emits lRoomId at tag 0, lUid at tag 1 and sCountry at tag 2, and
 * readFrom reads the same tags back, so the two methods must change together. Both constructors
 * first fill defaults and then go through the setters, and display prints the fields in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserDownMcReq extends JceStruct implements Cloneable
{

    /**
     * Starts from 0, 0 and an empty country, so a default request still writes tag 2, because the
     * string is not null.
     */
    public ReportUserDownMcReq()
    {
        lRoomId = 0L;
        lUid = 0L;
        sCountry = "";
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSCountry(sCountry);
    }

    public ReportUserDownMcReq(long lRoomId1, long lUid1, String sCountry1)
    {
        // Defaults are assigned before the setters run, so the fields never stay uninitialised
        // even if a setter later does more than assign.
        lRoomId = 0L;
        lUid = 0L;
        sCountry = "";
        setLRoomId(lRoomId1);
        setLUid(lUid1);
        setSCountry(sCountry1);
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long l)
    {
        lRoomId = l;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long l)
    {
        lUid = l;
    }

    public String getSCountry()
    {
        return sCountry;
    }

    public void setSCountry(String s)
    {
        sCountry = s;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
        {
            return false;
        } else
        {
            ReportUserDownMcReq reportuserdownmcreq = (ReportUserDownMcReq)obj;
            // Two requests are equal only if room, user and country all match through JceUtil; the
            // exact-class check above already turned away other types.
            return JceUtil.equals(lRoomId, reportuserdownmcreq.lRoomId) && JceUtil.equals(lUid, reportuserdownmcreq.lUid) && JceUtil.equals((Object)sCountry, (Object)reportuserdownmcreq.sCountry);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            // falls through and returns null
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(lRoomId, 0);
        jceoutputstream.write(lUid, 1);
        // A null country is left out of the stream entirely, so the reader finds no tag 2.
        if (sCountry != null)
        {
            jceoutputstream.write(sCountry, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each read passes the current field value and false, which marks the tag as optional; the
        // tag numbers must stay in step with writeTo.
        setLRoomId(jceinputstream.read(lRoomId, 0, false));
        setLUid(jceinputstream.read(lUid, 1, false));
        setSCountry(jceinputstream.readString(2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lRoomId, "lRoomId");
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(sCountry, "sCountry");
    }

    public String className()
    {
        return "Show.ReportUserDownMcReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.ReportUserDownMcReq";
    }

    public long lRoomId;
    public long lUid;
    public String sCountry;
}
