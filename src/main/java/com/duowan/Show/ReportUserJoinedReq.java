/*
 * Describes a user joining a room as a JCE struct: room id, user id, name, image URL and an int
 * iSex. writeTo uses tags 0 and 1 for the ids, then 3, 4 and 5 for name, image URL and iSex,
 * leaving tag 2 unused. readFrom reads exactly those tags, so any new field needs a tag outside
 * this set and matching lines in writeTo, readFrom, equals and display.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserJoinedReq extends JceStruct implements Cloneable
{

    /**
     * A default instance has zero ids, empty name and image URL and iSex 0, so every field is
     * present when it is written.
     */
    public ReportUserJoinedReq()
    {
        lRoomId = 0L;
        lUid = 0L;
        sName = "";
        sImageUrl = "";
        iSex = 0;
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
    }

    /**
     * Arguments map in order: s is the name, s1 the image URL and i the iSex value.
     */
    public ReportUserJoinedReq(long lRoomId1, long lUid1, String s, String s1, int i)
    {
        lRoomId = 0L;
        lUid = 0L;
        sName = "";
        sImageUrl = "";
        iSex = 0;
        setLRoomId(lRoomId1);
        setLUid(lUid1);
        setSName(s);
        setSImageUrl(s1);
        setISex(i);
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
            ReportUserJoinedReq reportuserjoinedreq = (ReportUserJoinedReq)obj;
            // All five fields take part, so two joins differing only in the image URL are not
            // equal.
            return JceUtil.equals(lRoomId, reportuserjoinedreq.lRoomId) && JceUtil.equals(lUid, reportuserjoinedreq.lUid) && JceUtil.equals((Object)sName, (Object)reportuserjoinedreq.sName) && JceUtil.equals((Object)sImageUrl, (Object)reportuserjoinedreq.sImageUrl) && JceUtil.equals(iSex, reportuserjoinedreq.iSex);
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
        // Tag 2 is not used: the name goes to tag 3 and the image URL to tag 4, and a null string
        // of either kind is skipped rather than written.
        if (sName != null)
        {
            jceoutputstream.write(sName, 3);
        }
        if (sImageUrl != null)
        {
            jceoutputstream.write(sImageUrl, 4);
        }
        // iSex is a primitive, so it is written unconditionally at tag 5.
        jceoutputstream.write(iSex, 5);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The reader follows the same 0, 1, 3, 4, 5 sequence as writeTo, and each tag is read as
        // optional through the false flag.
        setLRoomId(jceinputstream.read(lRoomId, 0, false));
        setLUid(jceinputstream.read(lUid, 1, false));
        setSName(jceinputstream.readString(3, false));
        setSImageUrl(jceinputstream.readString(4, false));
        setISex(jceinputstream.read(iSex, 5, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // display prints in the same order as the wire tags, each value labelled with its field
        // name.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lRoomId, "lRoomId");
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(sName, "sName");
        jcedisplayer.display(sImageUrl, "sImageUrl");
        jcedisplayer.display(iSex, "iSex");
    }

    public String className()
    {
        return "Show.ReportUserJoinedReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.ReportUserJoinedReq";
    }

    public long lRoomId;
    public long lUid;
    public String sName;
    public String sImageUrl;
    public int iSex;
}
