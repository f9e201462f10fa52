/*
 * Carries a UserId, a long room id and an announcement string for JCE transport, under tags 0, 1
 * and 2. writeTo skips the UserId and the string when they are null. readFrom reads the UserId
 * through the static cache_tId template, and each read is marked not required. equals compares all
 * three fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateAnnouncementReq extends JceStruct implements Cloneable {

    /**
     * Null by default, unlike announcement, which starts as "", so a default instance writes tags
     * 1 and 2 but not tag 0.
     */
    public UserId tId = null;
    public long roomId = 0L; 
    public String announcement = ""; 
    public UpdateAnnouncementReq()
    {
    }
    public UpdateAnnouncementReq(UserId tId, long roomId, String announcement)
    {
        this.tId = tId;
        this.roomId = roomId;
        this.announcement = announcement;
    }
    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public String getAnnouncement()
    {
        return announcement;
    }

    public void setAnnouncement(String announcement)
    {
        this.announcement = announcement;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        // Any non-null argument that is not an UpdateAnnouncementReq throws ClassCastException
        // here.
        UpdateAnnouncementReq t = (UpdateAnnouncementReq) o;
        // The string is compared through JceUtil's Object overload and tId through UserId's own
        // equality.
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(roomId, t.roomId)) && (JceUtil.equals((Object) announcement, (Object) t.announcement));
    }

    @Override
    public int hashCode()
    {
        try
        {
            // Prints a stack trace on every call and then returns 0 for every instance.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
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
            // Shallow copy: the clone shares the same UserId object as the original, so changing
            // that UserId's fields affects both.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (tId != null)
        {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
        // A null announcement is skipped, leaving tag 2 absent; the constructor can set it to null
        // even though the field starts as "".
        if (announcement != null)
        {
            _os.write(announcement, 2);
        }
    }

    /**
     * Shared static template that tells the reader which struct type to decode at tag 0.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.tId = _is.read(cache_tId, 0, false);
        // required is false, so a missing tag 1 keeps roomId at its current value.
        this.roomId = _is.read(this.roomId, 1, false);
        this.announcement = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(announcement, "announcement");
    }
    public String className(){
        return "hcg.UpdateAnnouncementReq";
    }
    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.UpdateAnnouncementReq";
    }
}
