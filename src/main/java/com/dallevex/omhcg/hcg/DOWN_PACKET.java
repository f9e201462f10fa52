/*
 * Pairs an integer iUri with a raw byte payload sMsg and moves them through the JCE tagged format,
 * iUri under tag 0 and the payload under tag 1. readFrom must read the same tags that writeTo
 * writes. The payload is carried as opaque bytes and is not parsed here.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DOWN_PACKET extends JceStruct implements Cloneable
{
    public int iUri = 0;

    /**
     * Null by default, so writeTo sends only tag 0 until a payload is set or read in.
     */
    public byte sMsg[] = null;

    public DOWN_PACKET()
    {
    }

    public DOWN_PACKET( int iUri, byte[] sMsg )
    {
        this.iUri = iUri;
        this.sMsg = sMsg;
    }

    public int getIUri()
    {
        return iUri;
    }
    public void setIUri( int iUri )
    {
        this.iUri = iUri;
    }

    public byte[] getSMsg()
    {
        return sMsg;
    }
    public void setSMsg( byte[] sMsg )
    {
        this.sMsg = sMsg;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( obj == null )
        {
            return false;
        }

        DOWN_PACKET other = ( DOWN_PACKET ) obj;
        // Byte arrays go through JceUtil.equals with Object casts, so the result depends on that
        // helper rather than array identity in equals.
        return
                JceUtil.equals( iUri, other.iUri ) &&
                JceUtil.equals( ( Object ) sMsg, ( Object ) other.sMsg );

    }

    /**
     * Prints the stack trace of an exception it throws and catches itself, then returns 0 for
     * every instance.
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
     * Object.clone makes a shallow copy, so the copy and the original share one sMsg array and a
     * change to its bytes shows in both.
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

    /**
     * A one-byte array whose only use is as the template argument to the byte-array read for tag
     * 1.
     */
    static byte[] cache_sMsg;

    static
    {
        cache_sMsg = new byte[ 1 ];
        cache_sMsg[0] = ( byte ) 0;
    }

    @Override
    public void writeTo( JceOutputStream os )
    {
        os.write( this.iUri, 0 );
        if ( null != this.sMsg )
        {
            os.write( this.sMsg, 1 );
        }
    }

    @Override
    public void readFrom( JceInputStream is )
    {
        // With required=false, a stream that lacks tag 0 leaves iUri at its current value, which
        // is 0 on a new instance.
        this.iUri = is.read( this.iUri, 0, false );

        this.sMsg = is.read( cache_sMsg, 1, false );
    }

    @Override
    public void display( StringBuilder sb, int level )
    {
        JceDisplayer displayer = new JceDisplayer( sb, level );

        displayer.display( this.iUri, "iUri" );
        displayer.display( this.sMsg, "sMsg" );
    }

    public String className()
    {
        return "hcg.DOWN_PACKET";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.DOWN_PACKET";
    }
}
