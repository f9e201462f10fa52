/*
 * Carries an event report as a JCE struct: a room id, a user id, an integer type and a message
 * string. writeTo puts them at tags 0, 1, 2 and 3, and readFrom reads the same tags in the same
 * order. equals compares all four fields, and display lists them under their field names. The
 * constructors set defaults first and then call the setters with the given or default values.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserEventReq extends JceStruct implements Cloneable
{

    /**
     * A default event has room and user 0, type 0 and an empty message, so all four tags are
     * written when it is serialized.
     */
    public ReportUserEventReq()
    {
        lRoomId = 0L;
        lUid = 0L;
        iType = 0;
        sMessage = "";
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIType(iType);
        setSMessage(sMessage);
    }

    /**
     * The int argument becomes iType and the string becomes sMessage, in that order, which matches
     * the tag order used on the wire.
     */
    public ReportUserEventReq(long lRoomId1, long lUid1, int i, String s)
    {
        lRoomId = 0L;
        lUid = 0L;
        iType = 0;
        sMessage = "";
        setLRoomId(lRoomId1);
        setLUid(lUid1);
        setIType(i);
        setSMessage(s);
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

    public int getIType()
    {
        return iType;
    }

    public void setIType(int i)
    {
        iType = i;
    }

    public String getSMessage()
    {
        return sMessage;
    }

    public void setSMessage(String s)
    {
        sMessage = s;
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
            ReportUserEventReq reportusereventreq = (ReportUserEventReq)obj;
            // The fields are compared in tag order, and the chain stops at the first mismatch, so
            // a request with a different room id never reaches the message comparison.
            return JceUtil.equals(lRoomId, reportusereventreq.lRoomId) && JceUtil.equals(lUid, reportusereventreq.lUid) && JceUtil.equals(iType, reportusereventreq.iType) && JceUtil.equals((Object)sMessage, (Object)reportusereventreq.sMessage);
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
        // iType is always written, even when it is 0, while the message below is skipped when
        // null.
        jceoutputstream.write(iType, 2);
        if (sMessage != null)
        {
            jceoutputstream.write(sMessage, 3);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The current value of each primitive field is handed to read along with the optional flag
        // false; the tags 0 to 3 here mirror writeTo exactly.
        setLRoomId(jceinputstream.read(lRoomId, 0, false));
        setLUid(jceinputstream.read(lUid, 1, false));
        setIType(jceinputstream.read(iType, 2, false));
        setSMessage(jceinputstream.readString(3, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lRoomId, "lRoomId");
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(iType, "iType");
        jcedisplayer.display(sMessage, "sMessage");
    }

    public String className()
    {
        return "Show.ReportUserEventReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.ReportUserEventReq";
    }

    /**
     * The fields are public and are touched directly by writeTo, readFrom, equals and display as
     * well as through the accessors.
     */
    public long lRoomId;
    public long lUid;
    public int iType;
    public String sMessage;
}
