/*
 * Carries an int iType, optional VideoInfo and ImageInfo records, an int iSource and two longs,
 * lCreateTime and lId, and serializes them as JCE tags 0 through 5 in that order. writeTo always
 * writes the four numeric fields but skips a null VideoInfo or ImageInfo, and readFrom treats
 * every tag as optional. The two nested records decode through static prototypes that all
 * instances share. equals compares all six fields, and hashCode gives 0 for every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PhotoObj extends JceStruct implements Cloneable
{

    public PhotoObj()
    {
        // Numeric fields start at 0 and both records at null, so a fresh object encodes only tags
        // 0, 3, 4 and 5.
        iType = 0;
        viderInfo = null;
        imageInfo = null;
        iSource = 0;
        lCreateTime = 0L;
        lId = 0L;
        setIType(iType);
        setViderInfo(viderInfo);
        setImageInfo(imageInfo);
        setISource(iSource);
        setLCreateTime(lCreateTime);
        setLId(lId);
    }

    /**
     * The arguments map in order to iType, viderInfo, imageInfo, iSource, lCreateTime and lId.
     */
    public PhotoObj(int i, VideoInfo videoinfo, ImageInfo imageinfo, int j, long l, long l1)
    {
        iType = 0;
        viderInfo = null;
        imageInfo = null;
        iSource = 0;
        lCreateTime = 0L;
        lId = 0L;
        setIType(i);
        setViderInfo(videoinfo);
        setImageInfo(imageinfo);
        setISource(j);
        setLCreateTime(l);
        setLId(l1);
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int i)
    {
        iType = i;
    }

    public VideoInfo getViderInfo()
    {
        return viderInfo;
    }

    public void setViderInfo(VideoInfo videoinfo)
    {
        viderInfo = videoinfo;
    }

    public ImageInfo getImageInfo()
    {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageinfo)
    {
        imageInfo = imageinfo;
    }

    public int getISource()
    {
        return iSource;
    }

    public void setISource(int i)
    {
        iSource = i;
    }

    public long getLCreateTime()
    {
        return lCreateTime;
    }

    public void setLCreateTime(long l)
    {
        lCreateTime = l;
    }

    public long getLId()
    {
        return lId;
    }

    public void setLId(long l)
    {
        lId = l;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj == null || getClass() != obj.getClass())
                return false;
            PhotoObj photoobj = (PhotoObj)obj;
            // Fields are compared in tag order, and the first mismatch ends the check with false.
            if(!JceUtil.equals(iType, photoobj.iType) || !JceUtil.equals(viderInfo, photoobj.viderInfo) || !JceUtil.equals(imageInfo, photoobj.imageInfo) || !JceUtil.equals(iSource, photoobj.iSource) || !JceUtil.equals(lCreateTime, photoobj.lCreateTime) || !JceUtil.equals(lId, photoobj.lId))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Each call prints a stack trace of a locally thrown exception and returns 0.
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
            // A CloneNotSupportedException from the superclass is swallowed, and in that case null
            // is returned.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iType, 0);
        // Tags 1 and 2 are left out when their record is null, so the reader must tolerate their
        // absence.
        if(viderInfo != null)
            jceoutputstream.write(viderInfo, 1);
        if(imageInfo != null)
            jceoutputstream.write(imageInfo, 2);
        jceoutputstream.write(iSource, 3);
        jceoutputstream.write(lCreateTime, 4);
        jceoutputstream.write(lId, 5);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // Each primitive read passes the field's current value as the fallback to use when the tag
        // is missing from the stream.
        setIType(jceinputstream.read(iType, 0, false));
        // The VideoInfo and ImageInfo prototypes are created by the first read in any instance and
        // then reused; they only tell the stream which struct type to decode.
        if(cache_viderInfo == null)
            cache_viderInfo = new VideoInfo();
        setViderInfo(jceinputstream.read(cache_viderInfo, 1, false));
        if(cache_imageInfo == null)
            cache_imageInfo = new ImageInfo();
        setImageInfo(jceinputstream.read(cache_imageInfo, 2, false));
        setISource(jceinputstream.read(iSource, 3, false));
        setLCreateTime(jceinputstream.read(lCreateTime, 4, false));
        setLId(jceinputstream.read(lId, 5, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iType, "iType");
        jcedisplayer.display(viderInfo, "viderInfo");
        jcedisplayer.display(imageInfo, "imageInfo");
        jcedisplayer.display(iSource, "iSource");
        jcedisplayer.display(lCreateTime, "lCreateTime");
        jcedisplayer.display(lId, "lId");
    }

    public String className()
    {
        return "Show.PhotoObj";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.PhotoObj";
    }

    public int iType;
    public VideoInfo viderInfo;
    public ImageInfo imageInfo;
    public int iSource;
    public long lCreateTime;
    public long lId;
    static VideoInfo cache_viderInfo;
    static ImageInfo cache_imageInfo;
}
