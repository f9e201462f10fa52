/*
 * Pairs a UserId with a room id as a two-field Jce request, using tag 0 for tId and tag 1 for
 * roomId in both writeTo and readFrom. The class also supplies getters, setters, field-wise
 * equality and a debug display.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CanInvitorRoomReq extends JceStruct implements Cloneable
{
    /**
     * Static decoding template that tells readFrom to build a UserId for tag 0; all instances
     * share it.
     */
    static UserId cache_tId = new UserId();
    /**
     * Null by default, in which case only roomId reaches the encoding.
     */
    public UserId tId = null;
    public long roomId = 0L;

    public CanInvitorRoomReq()
    {
    }

    /**
     * Stores both arguments as given without validation.
     */
    public CanInvitorRoomReq( UserId tId, long roomId )
    {
        this.tId = tId;
        this.roomId = roomId;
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

    /**
     * True only when both tId (compared via JceUtil) and roomId match; a null argument yields
     * false.
     */
    public boolean equals( Object o )
    {
        if ( null == o )
        {
            return false;
        }

        CanInvitorRoomReq t = (CanInvitorRoomReq) o;
        return ( ( JceUtil.equals( this.tId, t.tId ) ) && ( JceUtil.equals( this.roomId, t.roomId ) ) );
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

    public void writeTo( JceOutputStream _os )
    {
        // tId is optional on the wire, and roomId under tag 1 is always written.
        if ( this.tId != null )
        {
            _os.write( this.tId, 0 );
        }

        _os.write( this.roomId, 1 );
    }

    public void readFrom( JceInputStream _is )
    {
        this.tId = _is.read( cache_tId, 0, false );
        // Passing the current roomId as the fallback keeps it when tag 1 is absent, for example 0
        // on a fresh instance.
        this.roomId = _is.read( this.roomId, 1, false );
    }

    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.tId, "tId" );
        _ds.display( this.roomId, "roomId" );
    }

    public String className()
    {
        return "hcg.CanInvitorRoomReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.CanInvitorRoomReq";
    }
}
