/*
 * Describes a room-admin request keyed by a UserId, room id, live id, admin type and udb id.
 * writeTo encodes these as tags 0 to 4 in that order, and readFrom reads them back from the same
 * tags. Only tId can be left out of the encoding, while the four numeric fields are always
 * written, even when they are zero.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CanLiveRoomAdminReq extends JceStruct implements Cloneable
{
    /**
     * Static template used only so readFrom can decode tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    static int cache_adminType = 0;
    /**
     * Null by default, and writeTo then skips tag 0.
     */
    public UserId tId = null;
    public long roomId = 0L;
    public long liveId = 0L;
    /**
     * Plain int that defaults to 0; readFrom keeps the existing value when tag 3 is missing.
     */
    public int adminType = 0;
    public long udbId = 0L;

    public CanLiveRoomAdminReq()
    {
    }

    /**
     * Assigns all five arguments directly, accepting a null tId.
     */
    public CanLiveRoomAdminReq( UserId tId, long roomId, long liveId, int adminType, long udbId )
    {
        this.tId = tId;
        this.roomId = roomId;
        this.liveId = liveId;
        this.adminType = adminType;
        this.udbId = udbId;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId( UserId tId )
    {
        this.tId = tId;
    }

    public long getRoomId()
    {
        return this.roomId;
    }

    public void setRoomId( long roomId )
    {
        this.roomId = roomId;
    }

    public long getLiveId()
    {
        return this.liveId;
    }

    public void setLiveId( long liveId )
    {
        this.liveId = liveId;
    }

    public int getAdminType()
    {
        return this.adminType;
    }

    public void setAdminType( int adminType )
    {
        this.adminType = adminType;
    }

    public long getUdbId()
    {
        return this.udbId;
    }

    public void setUdbId( long udbId )
    {
        this.udbId = udbId;
    }

    /**
     * Field-wise comparison over all five fields through JceUtil.equals; a null argument gives
     * false.
     */
    public boolean equals( Object o )
    {
        if ( null == o )
        {
            return false;
        }

        CanLiveRoomAdminReq t = (CanLiveRoomAdminReq) o;
        return ( ( JceUtil.equals( this.tId, t.tId ) ) && ( JceUtil.equals( this.roomId, t.roomId ) ) && ( JceUtil.equals( this.liveId, t.liveId ) ) && ( JceUtil.equals( this.adminType, t.adminType ) ) && ( JceUtil.equals( this.udbId, t.udbId ) ) );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception( "Need define key first!" );
        }
        catch ( Exception ex )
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
        catch ( CloneNotSupportedException ex )
        {
        }

        return o;
    }

    /**
     * Tag order 0 to 4 must match readFrom; a null tId only drops tag 0 and leaves tags 1 to 4
     * intact.
     */
    public void writeTo( JceOutputStream _os )
    {
        if ( this.tId != null )
        {
            _os.write( this.tId, 0 );
        }

        _os.write( this.roomId, 1 );
        _os.write( this.liveId, 2 );
        _os.write( this.adminType, 3 );
        _os.write( this.udbId, 4 );
    }

    /**
     * Every tag is optional. Each numeric field falls back to its current value, so reading an
     * empty input leaves a fresh instance at all zeros.
     */
    public void readFrom( JceInputStream _is )
    {
        this.tId = _is.read( cache_tId, 0, false );
        this.roomId = _is.read( this.roomId, 1, false );
        this.liveId = _is.read( this.liveId, 2, false );
        this.adminType = _is.read( this.adminType, 3, false );
        this.udbId = _is.read( this.udbId, 4, false );
    }

    /**
     * Prints the five fields by name in tag order at the given indent level.
     */
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.tId, "tId" );
        _ds.display( this.roomId, "roomId" );
        _ds.display( this.liveId, "liveId" );
        _ds.display( this.adminType, "adminType" );
        _ds.display( this.udbId, "udbId" );
    }

    /**
     * Short name carrying the "hcg" prefix; fullClassName adds the Java package.
     */
    public String className()
    {
        return "hcg.CanLiveRoomAdminReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.CanLiveRoomAdminReq";
    }
}
