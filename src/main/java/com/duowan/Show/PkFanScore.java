/*
 * Carries two longs, lRoomId and lUid, two strings, sName and sImageUrl, two ints, iScore and
 * iLevel, and a list of UserActivityPrivilege, encoded as JCE tags 0 to 6 in that order. writeTo
 * always writes the four numbers and skips only a null string or a null list. readFrom reads all
 * seven tags as optional. The privilege list decodes through a static one-element prototype list
 * shared by every instance. equals compares all seven fields, and hashCode returns 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PkFanScore extends JceStruct implements Cloneable
{

    public PkFanScore()
    {
        // The strings default to the empty string rather than null, so a default object still
        // writes tags 2 and 3; only the privilege list starts null and is skipped.
        lRoomId = 0L;
        lUid = 0L;
        sName = "";
        sImageUrl = "";
        iScore = 0;
        iLevel = 0;
        vPrivilegeList = null;
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setIScore(iScore);
        setILevel(iLevel);
        setVPrivilegeList(vPrivilegeList);
    }

    /**
     * The arguments fill the fields in tag order, l, l1, s, s1, i, j and then arraylist, and each
     * is stored as given.
     */
    public PkFanScore(long l, long l1, String s, String s1, int i, int j, 
            ArrayList<UserActivityPrivilege> arraylist)
    {
        lRoomId = 0L;
        lUid = 0L;
        sName = "";
        sImageUrl = "";
        iScore = 0;
        iLevel = 0;
        vPrivilegeList = null;
        setLRoomId(l);
        setLUid(l1);
        setSName(s);
        setSImageUrl(s1);
        setIScore(i);
        setILevel(j);
        setVPrivilegeList(arraylist);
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

    public int getIScore()
    {
        return iScore;
    }

    public void setIScore(int i)
    {
        iScore = i;
    }

    public int getILevel()
    {
        return iLevel;
    }

    public void setILevel(int i)
    {
        iLevel = i;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList()
    {
        return vPrivilegeList;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> arraylist)
    {
        vPrivilegeList = arraylist;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj == null || getClass() != obj.getClass())
                return false;
            PkFanScore pkfanscore = (PkFanScore)obj;
            // The strings and the list are cast to Object so that JceUtil.equals compares them as
            // objects, and the first unequal field returns false.
            if(!JceUtil.equals(lRoomId, pkfanscore.lRoomId) || !JceUtil.equals(lUid, pkfanscore.lUid) || !JceUtil.equals((Object)sName, (Object)pkfanscore.sName) || !JceUtil.equals((Object)sImageUrl, (Object)pkfanscore.sImageUrl) || !JceUtil.equals(iScore, pkfanscore.iScore) || !JceUtil.equals(iLevel, pkfanscore.iLevel) || !JceUtil.equals((Object)vPrivilegeList, (Object)pkfanscore.vPrivilegeList))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Every call prints a stack trace and returns 0.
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
            // If the superclass throws CloneNotSupportedException, the exception is dropped and
            // null is returned.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(lRoomId, 0);
        jceoutputstream.write(lUid, 1);
        // A null sName or sImageUrl leaves its tag out of the output instead of being written.
        if(sName != null)
            jceoutputstream.write(sName, 2);
        if(sImageUrl != null)
            jceoutputstream.write(sImageUrl, 3);
        jceoutputstream.write(iScore, 4);
        jceoutputstream.write(iLevel, 5);
        if(vPrivilegeList != null)
            jceoutputstream.write(vPrivilegeList, 6);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // Numeric reads pass the current field value as the fallback for a missing tag.
        setLRoomId(jceinputstream.read(lRoomId, 0, false));
        setLUid(jceinputstream.read(lUid, 1, false));
        // Strings are read by tag alone, with no fallback argument, unlike the numeric fields.
        setSName(jceinputstream.readString(2, false));
        setSImageUrl(jceinputstream.readString(3, false));
        setIScore(jceinputstream.read(iScore, 4, false));
        setILevel(jceinputstream.read(iLevel, 5, false));
        // The prototype list holds one default UserActivityPrivilege so that tag 6 decodes as a
        // list of that struct; the first read in any instance builds it, and later reads reuse it.
        if(cache_vPrivilegeList == null)
        {
            cache_vPrivilegeList = new ArrayList<UserActivityPrivilege>();
            UserActivityPrivilege useractivityprivilege = new UserActivityPrivilege();
            cache_vPrivilegeList.add(useractivityprivilege);
        }
        // The decoded list is stored through a raw ArrayList cast, so its element type is not
        // checked at this point.
        setVPrivilegeList((ArrayList)jceinputstream.read((Object)cache_vPrivilegeList, 6, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        // Fields are displayed in tag order, each labelled with its field name, at indent level i.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lRoomId, "lRoomId");
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(sName, "sName");
        jcedisplayer.display(sImageUrl, "sImageUrl");
        jcedisplayer.display(iScore, "iScore");
        jcedisplayer.display(iLevel, "iLevel");
        jcedisplayer.display(vPrivilegeList, "vPrivilegeList");
    }

    public String className()
    {
        return "Show.PkFanScore";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.PkFanScore";
    }

    public long lRoomId;
    public long lUid;
    public String sName;
    public String sImageUrl;
    public int iScore;
    public int iLevel;
    public ArrayList<UserActivityPrivilege> vPrivilegeList;
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList;
}
