/*
 * Reports a user coming up on the mic as a JCE struct: room id, user id, name, image URL, iSex and
 * country. It has the same wire layout as the join report, with ids at tags 0 and 1, name at 3,
 * image URL at 4 and iSex at 5, plus the country at tag 6; tag 2 is unused. writeTo skips null
 * strings, readFrom reads the same tags as optional, and equals and display cover all six fields
 * in that order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserUpMcReq extends JceStruct implements Cloneable
{

    /**
     * The defaults are zero ids, empty strings and iSex 0, so a fresh instance writes all six
     * tags.
     */
    public ReportUserUpMcReq()
    {
        lRoomId = 0L;
        lUid = 0L;
        sName = "";
        sImageUrl = "";
        iSex = 0;
        sCountry = "";
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
    }

    /**
     * Arguments in order: s is the name, s1 the image URL, i the iSex value and s2 the country.
     */
    public ReportUserUpMcReq(long lRoomId1, long lUid1, String s, String s1, int i, String s2)
    {
        lRoomId = 0L;
        lUid = 0L;
        sName = "";
        sImageUrl = "";
        iSex = 0;
        sCountry = "";
        setLRoomId(lRoomId1);
        setLUid(lUid1);
        setSName(s);
        setSImageUrl(s1);
        setISex(i);
        setSCountry(s2);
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

    public String getSName()
    {
        return sName;
    }

    public void setSName(String s)
    {
        sName = s;
    }

    public String getSImageUrl()
    {
        return sImageUrl;
    }

    public void setSImageUrl(String s)
    {
        sImageUrl = s;
    }

    public int getISex()
    {
        return iSex;
    }

    public void setISex(int i)
    {
        iSex = i;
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
            ReportUserUpMcReq reportuserupmcreq = (ReportUserUpMcReq)obj;
            // Every one of the six fields must match, compared in tag order, with the chain
            // stopping at the first difference.
            return JceUtil.equals(lRoomId, reportuserupmcreq.lRoomId) && JceUtil.equals(lUid, reportuserupmcreq.lUid) && JceUtil.equals((Object)sName, (Object)reportuserupmcreq.sName) && JceUtil.equals((Object)sImageUrl, (Object)reportuserupmcreq.sImageUrl) && JceUtil.equals(iSex, reportuserupmcreq.iSex) && JceUtil.equals((Object)sCountry, (Object)reportuserupmcreq.sCountry);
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
        // Tag numbering jumps from 1 to 3 here, and readFrom relies on that same gap.
        if (sName != null)
        {
            jceoutputstream.write(sName, 3);
        }
        if (sImageUrl != null)
        {
            jceoutputstream.write(sImageUrl, 4);
        }
        // iSex at tag 5 is written even when it is 0; only the string fields around it can be left
        // out.
        jceoutputstream.write(iSex, 5);
        if (sCountry != null)
        {
            jceoutputstream.write(sCountry, 6);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The tags read here (0, 1, 3, 4, 5, 6) must stay identical to those in writeTo, and each
        // is read as optional.
        setLRoomId(jceinputstream.read(lRoomId, 0, false));
        setLUid(jceinputstream.read(lUid, 1, false));
        setSName(jceinputstream.readString(3, false));
        setSImageUrl(jceinputstream.readString(4, false));
        setISex(jceinputstream.read(iSex, 5, false));
        setSCountry(jceinputstream.readString(6, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // display labels each value with its field name, in wire order.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lRoomId, "lRoomId");
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(sName, "sName");
        jcedisplayer.display(sImageUrl, "sImageUrl");
        jcedisplayer.display(iSex, "iSex");
        jcedisplayer.display(sCountry, "sCountry");
    }

    public String className()
    {
        return "Show.ReportUserUpMcReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.ReportUserUpMcReq";
    }

    /**
     * Field order here does not affect the wire format; only the tag numbers in writeTo and
     * readFrom do.
     */
    public long lRoomId;
    public long lUid;
    public String sName;
    public String sImageUrl;
    public int iSex;
    public String sCountry;
}
