/*
 * Carries a room mode change made of a room id, a uid, a mode type and a mode subtype, and
 * serializes it in the Jce tagged format. All four fields are primitives, so writeTo writes tags 0
 * to 3 on every call, and readFrom reads them back under the same numbers. These tag numbers must
 * stay in step with whatever encodes or decodes the notice on the other side. equals compares the
 * four values and display prints each one by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomModeSwitchNotice extends JceStruct implements Cloneable
{
    static int cache_modeType;

    public long roomId = 0L;

    public long uid = 0L;

    public int modeType = 0;

    public int modeSubType = 0;

    public RoomModeSwitchNotice()
    {
    }

    public RoomModeSwitchNotice( long roomId, long uid, int modeType, int modeSubType )
    {
        this.roomId = roomId;
        this.uid = uid;
        this.modeType = modeType;
        this.modeSubType = modeSubType;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId( long roomId )
    {
        this.roomId = roomId;
    }

    public long getUid()
    {
        return uid;
    }

    public void setUid( long uid )
    {
        this.uid = uid;
    }

    public int getModeType()
    {
        return modeType;
    }

    public void setModeType( int modeType )
    {
        this.modeType = modeType;
    }

    public int getModeSubType()
    {
        return modeSubType;
    }

    public void setModeSubType( int modeSubType )
    {
        this.modeSubType = modeSubType;
    }

    @Override
    public boolean equals( Object o )
    {
        if( o == null )
        {
            return false;
        }

        RoomModeSwitchNotice t = (RoomModeSwitchNotice) o;
        // Field-by-field comparison: a notice equals another only when room id, uid, mode type and
        // subtype all match.
        return (JceUtil.equals( roomId, t.roomId ) && JceUtil.equals( uid, t.uid ) && JceUtil.equals( modeType, t.modeType ) && JceUtil.equals( modeSubType, t.modeSubType ));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception( "Need define key first!" );
        }
        catch( Exception ex )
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
            o = super.clone();
        }
        catch( CloneNotSupportedException ex )
        {
        }
        return o;
    }

    @Override
    public void writeTo( JceOutputStream _os )
    {
        _os.write( roomId, 0 );
        _os.write( uid, 1 );
        // modeType and modeSubType are plain ints written under tags 2 and 3. Any int value passes
        // through, because no range check happens here.
        _os.write( modeType, 2 );
        _os.write( modeSubType, 3 );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // Passing the current value with required set to false means a stream without a given tag
        // leaves that field at 0, or at whatever was set before readFrom ran.
        this.roomId = _is.read( roomId, 0, false );
        this.uid = _is.read( uid, 1, false );
        this.modeType = _is.read( modeType, 2, false );
        this.modeSubType = _is.read( modeSubType, 3, false );
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( roomId, "roomId" );
        _ds.display( uid, "uid" );
        _ds.display( modeType, "modeType" );
        _ds.display( modeSubType, "modeSubType" );
    }

    public String className()
    {
        // Short name with the hcg prefix. fullClassName below gives the package-qualified form.
        return "hcg.RoomModeSwitchNotice";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomModeSwitchNotice";
    }
}
