/*
 * Describes one goods item with a numeric id, type, count and last-gain time, plus five strings
 * for name, pictures, description and URL. writeTo always writes the four numbers at tags 0, 1, 7
 * and 8, and writes a string at tags 2 to 6 only when it is non-null; readFrom reads all nine tags
 * as optional. equals compares all nine fields, and the class has no Parcelable support.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GoodsItemBase extends JceStruct
        implements Cloneable
{
    /**
     * The id is a 64-bit value and is written with the long overload at tag 0.
     */
    public long lId;
    public int iType;
    public String sName;
    public String sPic;
    public String sEffictPic;
    public String sDesc;
    public String sUrl;
    public int iCount;
    public int iLastGainTime;

    /**
     * Numbers default to zero and strings to empty, so a fresh instance writes all nine tags.
     */
    public GoodsItemBase()
    {
        lId = 0L;
        iType = 0;
        sName = "";
        sPic = "";
        sEffictPic = "";
        sDesc = "";
        sUrl = "";
        iCount = 0;
        iLastGainTime = 0;
        setLId(lId);
        setIType(iType);
        setSName(sName);
        setSPic(sPic);
        setSEffictPic(sEffictPic);
        setSDesc(sDesc);
        setSUrl(sUrl);
        setICount(iCount);
        setILastGainTime(iLastGainTime);
    }

    /**
     * Arguments are stored as given; a null string is kept and later left out of the encoding.
     */
    public GoodsItemBase(long id, int type, String name, String pic, String effictPic, String desc, String url, int count, 
            int lastGainTime)
    {
        lId = 0L;
        iType = 0;
        sName = "";
        sPic = "";
        sEffictPic = "";
        sDesc = "";
        sUrl = "";
        iCount = 0;
        iLastGainTime = 0;
        setLId(id);
        setIType(type);
        setSName(name);
        setSPic(pic);
        setSEffictPic(effictPic);
        setSDesc(desc);
        setSUrl(url);
        setICount(count);
        setILastGainTime(lastGainTime);
    }

    public long getLId()
    {
        return lId;
    }

    public void setLId(long l)
    {
        lId = l;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int i)
    {
        iType = i;
    }

    public String getSName()
    {
        return sName;
    }

    public void setSName(String s)
    {
        sName = s;
    }

    public String getSPic()
    {
        return sPic;
    }

    public void setSPic(String s)
    {
        sPic = s;
    }

    public String getSEffictPic()
    {
        return sEffictPic;
    }

    public void setSEffictPic(String s)
    {
        sEffictPic = s;
    }

    public String getSDesc()
    {
        return sDesc;
    }

    public void setSDesc(String s)
    {
        sDesc = s;
    }

    public String getSUrl()
    {
        return sUrl;
    }

    public void setSUrl(String s)
    {
        sUrl = s;
    }

    public int getICount()
    {
        return iCount;
    }

    public void setICount(int i)
    {
        iCount = i;
    }

    public int getILastGainTime()
    {
        return iLastGainTime;
    }

    public void setILastGainTime(int i)
    {
        iLastGainTime = i;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GoodsItemBase base = (GoodsItemBase)obj;
        // Numeric fields go through JceUtil's primitive overloads and strings through the Object
        // overload, so all nine fields must match for equality.
        return JceUtil.equals(lId, base.lId)
                && JceUtil.equals(iType, base.iType)
                && JceUtil.equals((Object)sName, (Object)base.sName)
                && JceUtil.equals((Object)sPic, (Object)base.sPic)
                && JceUtil.equals((Object)sEffictPic, (Object)base.sEffictPic)
                && JceUtil.equals((Object)sDesc, (Object)base.sDesc)
                && JceUtil.equals((Object)sUrl, (Object)base.sUrl)
                && JceUtil.equals(iCount, base.iCount)
                && JceUtil.equals(iLastGainTime, base.iLastGainTime);
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Makes a shallow copy via Object.clone; all fields are primitives or Strings, so the copy
     * shares nothing that can be changed.
     */
    public Object clone()
    {
        Object obj;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            return null;
        }
        return obj;
    }

    /**
     * Primitive fields cannot be null, so tags 0, 1, 7 and 8 are written every time; only the
     * strings are guarded.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(lId, 0);
        jceoutputstream.write(iType, 1);
        if (sName != null)
            jceoutputstream.write(sName, 2);
        if (sPic != null)
            jceoutputstream.write(sPic, 3);
        if (sEffictPic != null)
            jceoutputstream.write(sEffictPic, 4);
        if (sDesc != null)
            jceoutputstream.write(sDesc, 5);
        if (sUrl != null)
            jceoutputstream.write(sUrl, 6);
        jceoutputstream.write(iCount, 7);
        jceoutputstream.write(iLastGainTime, 8);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // For numbers, the current field value is passed as the default returned when the tag is
        // missing. A fresh instance therefore keeps 0, but a reused instance with lId 42 keeps 42
        // if tag 0 is absent.
        setLId(jceinputstream.read(lId, 0, false));
        setIType(jceinputstream.read(iType, 1, false));
        // Strings behave differently: readString takes no default, so a missing tag sets the field
        // to null.
        setSName(jceinputstream.readString(2, false));
        setSPic(jceinputstream.readString(3, false));
        setSEffictPic(jceinputstream.readString(4, false));
        setSDesc(jceinputstream.readString(5, false));
        setSUrl(jceinputstream.readString(6, false));
        setICount(jceinputstream.read(iCount, 7, false));
        setILastGainTime(jceinputstream.read(iLastGainTime, 8, false));
    }

    /**
     * Fields are printed in tag order under their own names at indent level i.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lId, "lId");
        jcedisplayer.display(iType, "iType");
        jcedisplayer.display(sName, "sName");
        jcedisplayer.display(sPic, "sPic");
        jcedisplayer.display(sEffictPic, "sEffictPic");
        jcedisplayer.display(sDesc, "sDesc");
        jcedisplayer.display(sUrl, "sUrl");
        jcedisplayer.display(iCount, "iCount");
        jcedisplayer.display(iLastGainTime, "iLastGainTime");
    }

    /**
     * Gives the short name without the com.duowan prefix; fullClassName returns the full Java
     * package path.
     */
    public String className()
    {
        return "Show.GoodsItemBase";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.GoodsItemBase";
    }
}
