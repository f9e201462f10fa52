/*
 * Holds the reply to a noble purchase: a success flag, a message and a list of BuyNobleRebate
 * entries, mapped to tags 0, 1 and 2 by writeTo and readFrom. The static block fills cache_rebates
 * once with a single empty rebate. readFrom hands that list to the stream as an example, so tag 2
 * is decoded as a list of rebates.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BuyNobleRsp extends JceStruct implements Cloneable
{
    /**
     * Shared template list, never returned to callers; its one element, added by the static block,
     * shows the stream what element type to build.
     */
    static ArrayList<BuyNobleRebate> cache_rebates = new ArrayList<>();
    /**
     * Starts true, and readFrom keeps that value when tag 0 is missing because the current value
     * is passed as the fallback.
     */
    public boolean succeeded = true;
    public String msg = "";
    /**
     * Null until set, and writeTo omits tag 2 while it is null.
     */
    public ArrayList<BuyNobleRebate> rebates = null;

    static
    {
        BuyNobleRebate rebate = new BuyNobleRebate();
        cache_rebates.add( rebate );
    }

    public BuyNobleRsp()
    {
    }

    public BuyNobleRsp( boolean succeeded, String msg, ArrayList<BuyNobleRebate> rebates )
    {
        this.succeeded = succeeded;
        this.msg = msg;
        this.rebates = rebates;
    }

    public boolean getSucceeded()
    {
        return this.succeeded;
    }

    public void setSucceeded( boolean succeeded )
    {
        this.succeeded = succeeded;
    }

    public String getMsg()
    {
        return this.msg;
    }

    public void setMsg( String msg )
    {
        this.msg = msg;
    }

    public ArrayList<BuyNobleRebate> getRebates()
    {
        return this.rebates;
    }

    public void setRebates( ArrayList<BuyNobleRebate> rebates )
    {
        this.rebates = rebates;
    }

    /**
     * Compares the flag, message and rebate list through JceUtil.equals; a null argument yields
     * false.
     */
    public boolean equals( Object o )
    {
        if ( null == o )
        {
            return false;
        }

        BuyNobleRsp t = (BuyNobleRsp) o;
        return ( ( JceUtil.equals( this.succeeded, t.succeeded ) ) && ( JceUtil.equals( (Object) this.msg, (Object) t.msg ) ) && ( JceUtil.equals( (Object) this.rebates, (Object) t.rebates ) ) );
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
     * succeeded is always written under tag 0, while msg and rebates are written only when
     * non-null.
     */
    public void writeTo( JceOutputStream _os )
    {
        _os.write( this.succeeded, 0 );

        if ( this.msg != null )
        {
            _os.write( this.msg, 1 );
        }

        if ( this.rebates != null )
        {
            _os.write( this.rebates, 2 );
        }
    }

    public void readFrom( JceInputStream _is )
    {
        this.succeeded = _is.read( this.succeeded, 0, false );
        this.msg = _is.readString( 1, false );
        // read returns Object, so the result is cast to a raw ArrayList; its elements are decoded
        // as the type of the template rebate in cache_rebates.
        this.rebates = ( (ArrayList) _is.read( (Object) cache_rebates, 2, false ) );
    }

    /**
     * Prints the flag, message and list under their field names at the given indent level.
     */
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.succeeded, "succeeded" );
        _ds.display( this.msg, "msg" );
        _ds.display( this.rebates, "rebates" );
    }

    public String className()
    {
        return "hcg.BuyNobleRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.BuyNobleRsp";
    }
}
