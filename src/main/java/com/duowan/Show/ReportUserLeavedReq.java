/*
 * Reports a user leaving a room as a JCE struct that holds only a room id and a user id. writeTo
 * emits them at tags 0 and 1, readFrom reads the same two tags back, equals compares both values,
 * and display prints them by field name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserLeavedReq extends JceStruct implements Cloneable
{

    /**
     * Both ids start at 0, and the setters then store those same zeros.
     */
    public ReportUserLeavedReq()
    {
        lRoomId = 0L;
        lUid = 0L;
        setLRoomId(lRoomId);
        setLUid(lUid);
    }

    /**
     * The first argument is the room id and the second the user id, matching tags 0 and 1.
     */
    public ReportUserLeavedReq(long lRoomId1, long lUid1)
    {
        lRoomId = 0L;
        lUid = 0L;
        setLRoomId(lRoomId1);
        setLUid(lUid1);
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
            ReportUserLeavedReq reportuserleavedreq = (ReportUserLeavedReq)obj;
            // Equal only when both the room id and the user id match.
            return JceUtil.equals(lRoomId, reportuserleavedreq.lRoomId) && JceUtil.equals(lUid, reportuserleavedreq.lUid);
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
        // Both fields are primitives, so neither write needs a null check and both tags are always
        // present in the output.
        jceoutputstream.write(lRoomId, 0);
        jceoutputstream.write(lUid, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each read passes the current value and the optional flag false; a change to either tag
        // here must be made in writeTo too.
        setLRoomId(jceinputstream.read(lRoomId, 0, false));
        setLUid(jceinputstream.read(lUid, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lRoomId, "lRoomId");
        jcedisplayer.display(lUid, "lUid");
    }

    public String className()
    {
        return "Show.ReportUserLeavedReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.ReportUserLeavedReq";
    }

    public long lRoomId;
    public long lUid;
}
