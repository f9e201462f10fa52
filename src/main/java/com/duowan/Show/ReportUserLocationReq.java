/*
 * Pairs a UserId struct with a LocationPos struct as one JCE request. writeTo nests them at tags 0
 * and 1, skipping any that is null. readFrom reads them back through class-wide template instances
 * kept in static fields. equals and display work on the two nested structs in the same order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// Referenced classes of package com.duowan.Show:
//            UserId, LocationPos

public final class ReportUserLocationReq extends JceStruct
    implements Cloneable
{

    /**
     * Both nested structs start out null, so a default request writes no tags at all.
     */
    public ReportUserLocationReq()
    {
        tId = null;
        tLocPos = null;
        setTId(tId);
        setTLocPos(tLocPos);
    }

    /**
     * The references passed in are stored as given through the setters.
     */
    public ReportUserLocationReq(UserId userid, LocationPos locationpos)
    {
        tId = null;
        tLocPos = null;
        setTId(userid);
        setTLocPos(locationpos);
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public LocationPos getTLocPos()
    {
        return tLocPos;
    }

    public void setTLocPos(LocationPos locationpos)
    {
        tLocPos = locationpos;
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
            ReportUserLocationReq reportuserlocationreq = (ReportUserLocationReq)obj;
            // Comparison is delegated to JceUtil for each nested struct, in the same order as the
            // tags.
            return JceUtil.equals(tId, reportuserlocationreq.tId) && JceUtil.equals(tLocPos, reportuserlocationreq.tLocPos);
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
        // Each nested struct is written only when it is set, so a request with only tId set
        // produces just tag 0.
        if (tId != null)
        {
            jceoutputstream.write(tId, 0);
        }
        if (tLocPos != null)
        {
            jceoutputstream.write(tLocPos, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The template objects are created on the first call and then reused, and whatever read
        // returns is passed to the setters.
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId(jceinputstream.read(cache_tId, 0, false));
        if (cache_tLocPos == null)
        {
            cache_tLocPos = new LocationPos();
        }
        setTLocPos(jceinputstream.read(cache_tLocPos, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(tLocPos, "tLocPos");
    }

    public String className()
    {
        return "Show.ReportUserLocationReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.ReportUserLocationReq";
    }

    /**
     * These static templates are shared by every instance of the class and are used only by
     * readFrom.
     */
    static UserId cache_tId;
    static LocationPos cache_tLocPos;
    public UserId tId;
    public LocationPos tLocPos;
}
