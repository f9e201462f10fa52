/*
 * Holds one user's score entry (user and room ids, score, status, name, image link, level, a list
 * of UserActivityPrivilege items and a team number) and converts it to and from JCE tagged binary.
 * writeTo emits the fields under tags 0 to 8, and readFrom reads the same tags back in the same
 * order, so any change to a tag must be made in both. The static cache_vPrivilegeList is shared by
 * every instance and is used only by readFrom, as a type template for decoding the list. display,
 * equals and hashCode cover the same nine fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PkUserScore extends JceStruct implements Cloneable
{
    /**
     * Decode template for tag 7: a one-element list whose element tells the stream which item type
     * to build. readFrom creates it on the first call, and every instance then shares it.
     */
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList;
    public long lUId = 0L;
    public long lRoomId = 0L;
    public int iScore = 0;
    public int iStatus = 0;
    public String sName = "";
    public String sImageUrl = "";
    public int iLevel = 0;
    public ArrayList<UserActivityPrivilege> vPrivilegeList = null;
    public int iTeam = 0;

    /**
     * Runs each field's initializer back through its setter, so a new instance has zero numbers,
     * empty strings and a null privilege list.
     */
    public PkUserScore()
    {
        setLUId(this.lUId);
        setLRoomId(this.lRoomId);
        setIScore(this.iScore);
        setIStatus(this.iStatus);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setILevel(this.iLevel);
        setVPrivilegeList(this.vPrivilegeList);
        setITeam(this.iTeam);
    }

    /**
     * Stores each argument through its setter. The list is kept by reference, and null strings or
     * a null list are accepted; writeTo later leaves such fields out.
     */
    public PkUserScore(long uid, long roomId, int score, int status, String name, String imageUrl, int level, ArrayList<UserActivityPrivilege> privilegeList, int team)
    {
        setLUId(uid);
        setLRoomId(roomId);
        setIScore(score);
        setIStatus(status);
        setSName(name);
        setSImageUrl(imageUrl);
        setILevel(level);
        setVPrivilegeList(privilegeList);
        setITeam(team);
    }

    public String className()
    {
        return "Show.PkUserScore";
    }

    /**
     * Returns the copy made by super.clone, or null if that throws CloneNotSupportedException, so
     * callers must cast the result and check it for null.
     */
    public Object clone()
    {
        Object copy;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        	copy = null;
        }
        return copy;
    }

    /**
     * Appends every field with its label to builder in tag order; level is passed on unchanged to
     * JceDisplayer.
     */
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUId, "lUId");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iScore, "iScore");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.sName, "sName");
        displayer.display(this.sImageUrl, "sImageUrl");
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.vPrivilegeList, "vPrivilegeList");
        displayer.display(this.iTeam, "iTeam");
    }

    /**
     * Only an object of exactly this runtime class can match, so a subclass instance never equals
     * a PkUserScore. After that check, all nine fields are compared through JceUtil, including the
     * privilege list.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        	return true;
        if (o == null || getClass() != o.getClass())
        	return false;
        PkUserScore score = (PkUserScore)o;
        return JceUtil.equals(this.lUId, score.lUId) && JceUtil.equals(this.lRoomId, score.lRoomId) && JceUtil.equals(this.iScore, score.iScore) && JceUtil.equals(this.iStatus, score.iStatus) && JceUtil.equals((Object)this.sName, (Object)score.sName) && JceUtil.equals((Object)this.sImageUrl, (Object)score.sImageUrl) && JceUtil.equals(this.iLevel, score.iLevel) && JceUtil.equals((Object)this.vPrivilegeList, (Object)score.vPrivilegeList) && JceUtil.equals(this.iTeam, score.iTeam);
    }
    
    public String fullClassName()
    {
        return "com.duowan.Show.PkUserScore";
    }

    public int getILevel()
    {
        return this.iLevel;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public long getLUId()
    {
        return this.lUId;
    }

    public int getIScore()
    {
        return this.iScore;
    }

    public int getIStatus()
    {
        return this.iStatus;
    }

    public String getSName()
    {
        return this.sName;
    }

    public String getSImageUrl()
    {
        return this.sImageUrl;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList()
    {
        return this.vPrivilegeList;
    }

    public int getITeam()
    {
        return this.iTeam;
    }

    /**
     * Feeds the JceUtil hash of each of the nine fields that equals compares into Arrays.hashCode,
     * so objects that are equal also hash alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.vPrivilegeList), JceUtil.hashCode(this.iTeam) });
    }

    /**
     * Every tag is optional. Each scalar read passes the field's current value as the fallback for
     * a missing tag, and the reads follow the same tag order writeTo uses.
     */
    public void readFrom(JceInputStream stream)
    {
        setLUId(stream.read(this.lUId, 0, false));
        setLRoomId(stream.read(this.lRoomId, 1, false));
        setIScore(stream.read(this.iScore, 2, false));
        setIStatus(stream.read(this.iStatus, 3, false));
        setSName(stream.readString(4, false));
        setSImageUrl(stream.readString(5, false));
        setILevel(stream.read(this.iLevel, 6, false));
        // The template must hold one element so the stream knows to decode UserActivityPrivilege
        // items; setVPrivilegeList stores whatever stream.read returns.
        if (cache_vPrivilegeList == null)
        {
            cache_vPrivilegeList = new ArrayList();
            UserActivityPrivilege privilege = new UserActivityPrivilege();
            cache_vPrivilegeList.add(privilege);
        }
        setVPrivilegeList((ArrayList)stream.read((Object)cache_vPrivilegeList, 7, false));
        setITeam(stream.read(this.iTeam, 8, false));
    }

    public void setILevel(int iLevel)
    {
        this.iLevel = iLevel;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void setLUId(long lUId)
    {
        this.lUId = lUId;
    }

    public void setIScore(int iScore)
    {
        this.iScore = iScore;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    public void setSImageUrl(String sImageUrl)
    {
        this.sImageUrl = sImageUrl;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList)
    {
        this.vPrivilegeList = vPrivilegeList;
    }

    public void setITeam(int iTeam)
    {
        this.iTeam = iTeam;
    }

    /**
     * Numbers are always written, including zeros. The two strings and the list are written only
     * when non-null, so a null field is simply missing from the output.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.lUId, 0);
        stream.write(this.lRoomId, 1);
        stream.write(this.iScore, 2);
        stream.write(this.iStatus, 3);
        if (this.sName != null)
        	stream.write(this.sName, 4);
        if (this.sImageUrl != null)
        	stream.write(this.sImageUrl, 5);
        stream.write(this.iLevel, 6);
        if (this.vPrivilegeList != null)
            stream.write(this.vPrivilegeList, 7);
        stream.write(this.iTeam, 8);
    }
}
