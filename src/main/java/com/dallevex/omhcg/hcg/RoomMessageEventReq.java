/*
 * Holds a room message request made of a room id, a uid, a nested UserId and a text content, and
 * converts it to and from the Jce tagged binary format. writeTo emits the fields under tags 0 to 3
 * in that order, and readFrom reads the same tags back, so these tag numbers are the wire contract
 * with the other side. The two reference fields are left out on write when null, and display
 * renders every field by name for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomMessageEventReq extends JceStruct implements Cloneable
{
    public long lRoomId = 0L;

    public long lUid = 0L;

    public UserId user = null;

    public String sContent = "";

    public RoomMessageEventReq()
    {
    }

    public RoomMessageEventReq( long lRoomId, long lUid, UserId user, String sContent )
    {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.user = user;
        this.sContent = sContent;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId( long lRoomId )
    {
        this.lRoomId = lRoomId;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid( long lUid )
    {
        this.lUid = lUid;
    }

    public UserId getUser()
    {
        return user;
    }

    public void setUser( UserId user )
    {
        this.user = user;
    }

    public String getSContent()
    {
        return sContent;
    }

    public void setSContent( String sContent )
    {
        this.sContent = sContent;
    }

    @Override
    public boolean equals( Object o )
    {
        if( o == null )
        {
            return false;
        }

        RoomMessageEventReq t = (RoomMessageEventReq) o;
        // Compares all four fields through JceUtil.equals, so two requests match only when room
        // id, uid, nested user and content all match.
        return (JceUtil.equals( lRoomId, t.lRoomId ) && JceUtil.equals( lUid, t.lUid ) && JceUtil.equals( user, t.user ) && JceUtil.equals( (Object) sContent, (Object) t.sContent ));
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
        _os.write( lRoomId, 0 );
        _os.write( lUid, 1 );
        if( null != user )
        {
            // The nested UserId is written as a struct under tag 2. A null user writes nothing, so
            // a reader finds tag 2 absent.
            _os.write( user, 2 );
        }
        if( null != sContent )
        {
            _os.write( sContent, 3 );
        }
    }

    /**
     * Shared template instance handed to readFrom so the stream knows which struct type to decode
     * at tag 2. It is created once in the static block below and holds no message data of its own.
     */
    static UserId cache_user;
    static
    {
        cache_user = new UserId();
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // Each numeric read passes the current field value with required set to false, so a stream
        // that lacks the tag does not raise an error and the field keeps that value.
        this.lRoomId = _is.read( lRoomId, 0, false );
        this.lUid = _is.read( lUid, 1, false );
        this.user = _is.read( cache_user, 2, false );
        this.sContent = _is.readString( 3, false );
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( lRoomId, "lRoomId" );
        _ds.display( lUid, "lUid" );
        _ds.display( user, "user" );
        _ds.display( sContent, "sContent" );
    }

    public String className()
    {
        // Short name with the hcg prefix, unlike fullClassName, which returns the full Java
        // package path.
        return "hcg.RoomMessageEventReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomMessageEventReq";
    }
}
