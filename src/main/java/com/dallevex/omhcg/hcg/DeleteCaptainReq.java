/*
 * Holds a room id and a captain uid as two longs, and encodes them in JCE tags 0 and 1. writeTo
 * always writes both tags because neither field can be null, and readFrom reads them back by the
 * same numbers. Its fields and wire layout are the same as those of DeleteCaptainNotice.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DeleteCaptainReq extends JceStruct implements Cloneable
{
    public long roomId = 0L;

    public long captainUid = 0L;

    public DeleteCaptainReq()
    {
    }

    public DeleteCaptainReq( long roomId, long captainUid )
    {
        this.roomId = roomId;
        this.captainUid = captainUid;
    }

    public long getRoomId()
    {
        return roomId;
    }
    public void setRoomId( long roomId )
    {
        this.roomId = roomId;
    }

    public long getCaptainUid()
    {
        return captainUid;
    }
    public void setCaptainUid( long captainUid )
    {
        this.captainUid = captainUid;
    }

    /**
     * Returns false for null; otherwise compares roomId and then captainUid through
     * JceUtil.equals.
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( obj == null )
        {
            return false;
        }

        DeleteCaptainReq other = ( DeleteCaptainReq ) obj;
        return
                JceUtil.equals( roomId, other.roomId ) &&
                JceUtil.equals( captainUid, other.captainUid );

    }

    /**
     * Throws and catches an exception only to print its stack trace, then returns 0 for every
     * instance.
     */
    @Override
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

    /**
     * Object.clone copies both primitive fields, so the copy is fully independent of the original.
     */
    @Override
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

    @Override
    public void writeTo( JceOutputStream os )
    {
        os.write( this.roomId, 0 );
        os.write( this.captainUid, 1 );
    }

    /**
     * required=false lets a missing tag pass; for example, a new instance that reads a stream
     * holding only tag 0 with the value 5 gets roomId 5 and keeps captainUid 0.
     */
    @Override
    public void readFrom( JceInputStream is )
    {
        this.roomId = is.read( this.roomId, 0, false );

        this.captainUid = is.read( this.captainUid, 1, false );
    }

    /**
     * Appends roomId and captainUid, each under its own name, to sb at the given indent level.
     */
    @Override
    public void display( StringBuilder sb, int level )
    {
        JceDisplayer displayer = new JceDisplayer( sb, level );

        displayer.display( this.roomId, "roomId" );
        displayer.display( this.captainUid, "captainUid" );
    }

    /**
     * Returns the name with the short hcg prefix, while fullClassName gives the Java package path.
     */
    public String className()
    {
        return "hcg.DeleteCaptainReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.DeleteCaptainReq";
    }
}
