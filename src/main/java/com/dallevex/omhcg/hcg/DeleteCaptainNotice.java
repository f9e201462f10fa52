/*
 * Carries two longs, a room id and a captain uid, and moves them through JCE tags 0 and 1. Both
 * fields are primitives, so writeTo always writes both tags and the object has no null fields.
 * readFrom must keep the same tag numbers as writeTo. Its fields and encoding match
 * DeleteCaptainReq field for field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DeleteCaptainNotice extends JceStruct implements Cloneable
{
    public long roomId = 0L;

    public long captainUid = 0L;

    public DeleteCaptainNotice()
    {
    }

    public DeleteCaptainNotice( long roomId, long captainUid )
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

        DeleteCaptainNotice other = ( DeleteCaptainNotice ) obj;
        return
                JceUtil.equals( roomId, other.roomId ) &&
                JceUtil.equals( captainUid, other.captainUid );

    }

    /**
     * Prints a stack trace for an exception thrown and caught here, then returns 0 for every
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
     * A shallow Object.clone; both fields are primitives, so the copy shares no state with the
     * original.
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
     * Each read falls back to the current value when its tag is missing; for example, a new
     * instance that decodes a stream holding only tag 1 with the value 7 ends with roomId 0 and
     * captainUid 7.
     */
    @Override
    public void readFrom( JceInputStream is )
    {
        this.roomId = is.read( this.roomId, 0, false );

        this.captainUid = is.read( this.captainUid, 1, false );
    }

    /**
     * Appends roomId and captainUid, labelled by name, to sb at the given indent level.
     */
    @Override
    public void display( StringBuilder sb, int level )
    {
        JceDisplayer displayer = new JceDisplayer( sb, level );

        displayer.display( this.roomId, "roomId" );
        displayer.display( this.captainUid, "captainUid" );
    }

    /**
     * Returns the name with the short hcg prefix, while fullClassName returns the Java package
     * path.
     */
    public String className()
    {
        return "hcg.DeleteCaptainNotice";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.DeleteCaptainNotice";
    }
}
