/*
 * Carries a room id and a theme string as a JCE struct that can be written to and read from a
 * tagged binary stream. writeTo puts the id at tag 0 and the theme at tag 1, and readFrom reads
 * the same tags back, so the two methods must keep matching tag numbers. display renders both
 * fields as indented text for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomThemeUpdateNotice extends JceStruct implements Cloneable
{
    /**
     * Starts at 0, which is also the fallback value readFrom passes when tag 0 is missing from the
     * stream.
     */
    public long lRoomId = 0L;
    public String roomTheme = "";
    public RoomThemeUpdateNotice()
    {
    }
    public RoomThemeUpdateNotice(long lRoomId, String roomTheme)
    {
        this.lRoomId = lRoomId;
        this.roomTheme = roomTheme;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public String getRoomTheme()
    {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme)
    {
        this.roomTheme = roomTheme;
    }


    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RoomThemeUpdateNotice t = (RoomThemeUpdateNotice) o;
        return (JceUtil.equals(this.lRoomId, t.lRoomId)) && (JceUtil.equals(this.roomTheme, t.roomTheme));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }


    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lRoomId, 0);
        // A null theme is left out of the stream entirely, so a reader sees tag 1 as absent rather
        // than as an empty string.
        if (null != this.roomTheme)
        {
            _os.write(this.roomTheme, 1);
        }
    }


    public void readFrom(JceInputStream _is)
    {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        // Tag 1 is read as optional, so a message without a theme still decodes instead of
        // failing.
        this.roomTheme = _is.readString(1, false);
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.roomTheme, "roomTheme");
    }

    public String className()
    {
        return "hcg.RoomThemeUpdateNotice";
    }
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomThemeUpdateNotice";
    }
}
