/*
 * Holds three ints, iPage, iSize and iTotalPage, plus a list of PhotoObj entries, and encodes them
 * as JCE tags 0 to 3. The numbers are always written, and the list only when it is non-null;
 * readFrom accepts any tag as missing. List decoding relies on a static one-element prototype
 * list, built once and shared, whose PhotoObj element fixes the type each entry is decoded as.
 * equals compares all four fields, and hashCode returns 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PhotoQueryRsp extends JceStruct implements Cloneable
{

    public PhotoQueryRsp()
    {
        // A fresh response has all counters at 0 and no list, so only tags 0 to 2 are written.
        iPage = 0;
        iSize = 0;
        iTotalPage = 0;
        vPhotoObjList = null;
        setIPage(iPage);
        setISize(iSize);
        setITotalPage(iTotalPage);
        setVPhotoObjList(vPhotoObjList);
    }

    /**
     * i, j and k fill iPage, iSize and iTotalPage, and arraylist is stored by reference as given.
     */
    public PhotoQueryRsp(int i, int j, int k, ArrayList<PhotoObj> arraylist)
    {
        iPage = 0;
        iSize = 0;
        iTotalPage = 0;
        vPhotoObjList = null;
        setIPage(i);
        setISize(j);
        setITotalPage(k);
        setVPhotoObjList(arraylist);
    }

    public int getIPage()
    {
        return iPage;
    }

    public void setIPage(int i)
    {
        iPage = i;
    }

    public int getISize()
    {
        return iSize;
    }

    public void setISize(int i)
    {
        iSize = i;
    }

    public int getITotalPage()
    {
        return iTotalPage;
    }

    public void setITotalPage(int i)
    {
        iTotalPage = i;
    }

    public ArrayList<PhotoObj> getVPhotoObjList()
    {
        return vPhotoObjList;
    }

    public void setVPhotoObjList(ArrayList<PhotoObj> arraylist)
    {
        vPhotoObjList = arraylist;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj == null || getClass() != obj.getClass())
                return false;
            PhotoQueryRsp photoqueryrsp = (PhotoQueryRsp)obj;
            // The list is compared as an Object through JceUtil.equals, alongside the three ints.
            if(!JceUtil.equals(iPage, photoqueryrsp.iPage) || !JceUtil.equals(iSize, photoqueryrsp.iSize) || !JceUtil.equals(iTotalPage, photoqueryrsp.iTotalPage) || !JceUtil.equals((Object)vPhotoObjList, (Object)photoqueryrsp.vPhotoObjList))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Each call prints a stack trace and returns the constant 0.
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
            // Null comes back only if the superclass throws CloneNotSupportedException.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iPage, 0);
        jceoutputstream.write(iSize, 1);
        jceoutputstream.write(iTotalPage, 2);
        // Tag 3 is omitted when the list is null.
        if(vPhotoObjList != null)
            jceoutputstream.write(vPhotoObjList, 3);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        setIPage(jceinputstream.read(iPage, 0, false));
        setISize(jceinputstream.read(iSize, 1, false));
        setITotalPage(jceinputstream.read(iTotalPage, 2, false));
        // The prototype holds one default PhotoObj so the stream knows to decode tag 3 as a list
        // of PhotoObj; the first read in any instance creates it.
        if(cache_vPhotoObjList == null)
        {
            cache_vPhotoObjList = new ArrayList<PhotoObj>();
            PhotoObj photoobj = new PhotoObj();
            cache_vPhotoObjList.add(photoobj);
        }
        // The raw ArrayList cast drops the generic type, so element types are not checked at this
        // point.
        setVPhotoObjList((ArrayList)jceinputstream.read((Object)cache_vPhotoObjList, 3, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iPage, "iPage");
        jcedisplayer.display(iSize, "iSize");
        jcedisplayer.display(iTotalPage, "iTotalPage");
        jcedisplayer.display(vPhotoObjList, "vPhotoObjList");
    }

    public String className()
    {
        return "Show.PhotoQueryRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.PhotoQueryRsp";
    }

    public int iPage;
    public int iSize;
    public int iTotalPage;
    public ArrayList<PhotoObj> vPhotoObjList;
    static ArrayList<PhotoObj> cache_vPhotoObjList;
}
