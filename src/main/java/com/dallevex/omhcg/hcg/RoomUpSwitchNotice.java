/*
 * Announces a change of an integer switch value for one user in one room, packaged as a JCE
 * struct. writeTo always emits roomId, uid and upSwitch at tags 0, 1 and 2, and readFrom reads
 * them back with each current value as fallback. display renders all three fields for logging, and
 * equals compares them pairwise through JceUtil.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomUpSwitchNotice extends JceStruct implements Cloneable
{
    public long roomId = 0L;
    public long uid = 0L;
    /**
     * Plain int with no constants in view; 0 is both its default and the value readFrom keeps when
     * tag 2 is absent.
     */
    public int upSwitch = 0;
    public RoomUpSwitchNotice()
    {
    }
    public RoomUpSwitchNotice(long roomId, long uid, int upSwitch)
    {
        this.roomId = roomId;
        this.uid = uid;
        this.upSwitch = upSwitch;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public long getUid()
    {
        return uid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    public int getUpSwitch()
    {
        return upSwitch;
    }

    public void setUpSwitch(int upSwitch)
    {
        this.upSwitch = upSwitch;
    }


    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RoomUpSwitchNotice t = (RoomUpSwitchNotice) o;
        return (JceUtil.equals(this.roomId, t.roomId)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.upSwitch, t.upSwitch));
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
        // All fields are primitives, so unlike the notices with strings or objects nothing here is
        // conditionally skipped; every encoded message carries all three tags.
        _os.write(this.roomId, 0);
        _os.write(this.uid, 1);
        _os.write(this.upSwitch, 2);
    }


    public void readFrom(JceInputStream _is)
    {
        this.roomId = _is.read(this.roomId, 0, false);
        this.uid = _is.read(this.uid, 1, false);
        this.upSwitch = _is.read(this.upSwitch, 2, false);
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.uid, "uid");
        _ds.display(this.upSwitch, "upSwitch");
    }

    public String className()
    {
        // className gives the short module-qualified name, while fullClassName below gives the
        // Java package path.
        return "hcg.RoomUpSwitchNotice";
    }
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomUpSwitchNotice";
    }
}
