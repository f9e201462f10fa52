/*
 * Holds a room id, a user id, a name, an image URL, a sex code, a country and a cross-room id, and
 * converts them to and from the JCE tagged binary format. writeTo emits each field under a fixed
 * numeric tag and readFrom reads the same tags back, so the two methods must change together. Tag
 * 2 is used by neither method. A null string is left out of the output rather than written. equals
 * compares all seven fields through JceUtil, while hashCode returns 0 for every instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserUpMcReq extends JceStruct implements Cloneable
{
    /**
     * Longs and ints default to 0 and strings to empty, so an instance built with the no-argument
     * constructor writes every tag from 0 to 7 except 2.
     */
    public long lRoomId = 0L;
    public long lUid = 0L;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";
    public long lCrossRoomId = 0L;

    public ReportUserUpMcReq()
    {
    }

    /**
     * Stores each argument as given, with no null checks; a null string passed here makes writeTo
     * skip that field's tag.
     */
    public ReportUserUpMcReq(long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry, long lCrossRoomId)
    {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iSex = iSex;
        this.sCountry = sCountry;
        this.lCrossRoomId = lCrossRoomId;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public String getSName()
    {
        return sName;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    public String getSImageUrl()
    {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl)
    {
        this.sImageUrl = sImageUrl;
    }

    public int getISex()
    {
        return iSex;
    }

    public void setISex(int iSex)
    {
        this.iSex = iSex;
    }

    public String getSCountry()
    {
        return sCountry;
    }

    public void setSCountry(String sCountry)
    {
        this.sCountry = sCountry;
    }

    public long getLCrossRoomId()
    {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId)
    {
        this.lCrossRoomId = lCrossRoomId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        ReportUserUpMcReq t = (ReportUserUpMcReq) o;
        // All seven fields must match, and the && chain stops at the first one that differs.
        return (JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(lUid, t.lUid) && JceUtil.equals(sName, t.sName) && JceUtil.equals(sImageUrl, t.sImageUrl) && JceUtil.equals(iSex, t.iSex) && JceUtil.equals(sCountry, t.sCountry) && JceUtil.equals(lCrossRoomId, t.lCrossRoomId));
    }

    @Override
    public int hashCode()
    {
        // Throws and at once catches an exception only to print its stack trace, so the method
        // always ends by returning 0, whatever the fields hold.
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex)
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
            // Object.clone copies the fields one by one; if cloning is refused, the empty catch
            // leaves o null and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // These tag numbers are what readFrom matches on, for example lCrossRoomId is tag 7 on
        // both sides.
        _os.write(lRoomId, 0);
        _os.write(lUid, 1);
        // A null string is skipped, so its tag is simply absent from the written data.
        if (null != sName)
        {
            _os.write(sName, 3);
        }
        if (null != sImageUrl)
        {
            _os.write(sImageUrl, 4);
        }
        _os.write(iSex, 5);
        if (null != sCountry)
        {
            _os.write(sCountry, 6);
        }
        _os.write(lCrossRoomId, 7);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each read passes its tag and false, marking the field optional to the reader; the tags
        // and order mirror writeTo.
        this.lRoomId = (_is.read(this.lRoomId, 0, false));
        this.lUid = (_is.read(this.lUid, 1, false));
        this.sName = (_is.readString(3, false));
        this.sImageUrl = (_is.readString(4, false));
        this.iSex = (_is.read(this.iSex, 5, false));
        this.sCountry = (_is.readString(6, false));
        this.lCrossRoomId = (_is.read(this.lCrossRoomId, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Writes each field with its name into the builder at the given level, in the same order
        // as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lUid, "lUid");
        _ds.display(sName, "sName");
        _ds.display(sImageUrl, "sImageUrl");
        _ds.display(iSex, "iSex");
        _ds.display(sCountry, "sCountry");
        _ds.display(lCrossRoomId, "lCrossRoomId");
    }

    public String className()
    {
        // Returns the name with only the last package segment, whereas fullClassName gives the
        // whole package path.
        return "hcg.ReportUserUpMcReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.ReportUserUpMcReq";
    }
}
