/*
 * Carries one noble-purchase request as a Jce struct: the buyer's UserId, an order id, the noble
 * level, purchase type and count, payment type, payment outcome and amount, and a room id with its
 * host's udb id. writeTo encodes each field under a fixed tag from 0 to 9, and readFrom decodes
 * those same tags. The tag numbers in the two methods must therefore stay paired. display prints
 * the fields in the same order. The class holds no state beyond its public fields, which the
 * getters and setters simply expose.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BuyNobleReq extends JceStruct implements Cloneable
{
    /**
     * Template passed to the struct read in readFrom so the stream knows to decode tag 0 as a
     * UserId; it is static, so all instances share it, and this class never assigns to it.
     */
    static UserId cache_userId = new UserId();
    /**
     * Null after the no-arg constructor, and while it stays null writeTo leaves tag 0 out of the
     * encoding.
     */
    public UserId userId = null;
    /**
     * Starts as the empty string; only a null value makes writeTo omit tag 1.
     */
    public String orderId = "";
    public int nobleLevel = 0;
    public int buyType = 0;
    /**
     * Defaults to 1, not 0. Because readFrom passes the current value as the fallback, a fresh
     * instance keeps 1 when tag 4 is missing from the input.
     */
    public int buyNum = 1;
    public int payType = 0;
    /**
     * Starts true, and for the same reason as buyNum it stays true when tag 6 is absent on read.
     */
    public boolean paySucceeded = true;
    public long payAmount = 0L;
    public long roomId = 0L;
    public long roomHostUdbId = 0L;

    public BuyNobleReq()
    {
    }

    /**
     * Stores every argument exactly as given with no checks, so a null userId or orderId is
     * accepted here and later skipped by writeTo.
     */
    public BuyNobleReq( UserId userId, String orderId, int nobleLevel, int buyType, int buyNum, int payType, boolean paySucceeded, long payAmount, long roomId, long roomHostUdbId )
    {
        this.userId = userId;
        this.orderId = orderId;
        this.nobleLevel = nobleLevel;
        this.buyType = buyType;
        this.buyNum = buyNum;
        this.payType = payType;
        this.paySucceeded = paySucceeded;
        this.payAmount = payAmount;
        this.roomId = roomId;
        this.roomHostUdbId = roomHostUdbId;
    }

    public UserId getUserId()
    {
        return this.userId;
    }

    public void setUserId( UserId userId )
    {
        this.userId = userId;
    }

    public String getOrderId()
    {
        return this.orderId;
    }

    public void setOrderId( String orderId )
    {
        this.orderId = orderId;
    }

    public int getNobleLevel()
    {
        return this.nobleLevel;
    }

    public void setNobleLevel( int nobleLevel )
    {
        this.nobleLevel = nobleLevel;
    }

    public int getBuyType()
    {
        return this.buyType;
    }

    public void setBuyType( int buyType )
    {
        this.buyType = buyType;
    }

    public int getBuyNum()
    {
        return this.buyNum;
    }

    public void setBuyNum( int buyNum )
    {
        this.buyNum = buyNum;
    }

    public int getPayType()
    {
        return this.payType;
    }

    public void setPayType( int payType )
    {
        this.payType = payType;
    }

    public boolean getPaySucceeded()
    {
        return this.paySucceeded;
    }

    public void setPaySucceeded( boolean paySucceeded )
    {
        this.paySucceeded = paySucceeded;
    }

    public long getPayAmount()
    {
        return this.payAmount;
    }

    public void setPayAmount( long payAmount )
    {
        this.payAmount = payAmount;
    }

    public long getRoomId()
    {
        return this.roomId;
    }

    public void setRoomId( long roomId )
    {
        this.roomId = roomId;
    }

    public long getRoomHostUdbId()
    {
        return this.roomHostUdbId;
    }

    public void setRoomHostUdbId( long roomHostUdbId )
    {
        this.roomHostUdbId = roomHostUdbId;
    }

    /**
     * Compares all ten fields pairwise through JceUtil.equals, stopping at the first mismatch; a
     * null argument yields false.
     */
    public boolean equals( Object o )
    {
        if ( null == o )
        {
            return false;
        }

        BuyNobleReq t = (BuyNobleReq) o;
        return ( ( JceUtil.equals( this.userId, t.userId ) ) && ( JceUtil.equals( (Object) this.orderId, (Object) t.orderId ) ) && ( JceUtil.equals( this.nobleLevel, t.nobleLevel ) ) && ( JceUtil.equals( this.buyType, t.buyType ) ) && ( JceUtil.equals( this.buyNum, t.buyNum ) ) && ( JceUtil.equals( this.payType, t.payType ) ) && ( JceUtil.equals( this.paySucceeded, t.paySucceeded ) ) && ( JceUtil.equals( this.payAmount, t.payAmount ) ) && ( JceUtil.equals( this.roomId, t.roomId ) ) && ( JceUtil.equals( this.roomHostUdbId, t.roomHostUdbId ) ) );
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
     * Writes tags in ascending order 0 to 9. The two object fields are written only when non-null,
     * while the eight primitive fields are always written. For example, a default-constructed
     * request still encodes buyNum as 1 under tag 4 and paySucceeded as true under tag 6.
     */
    public void writeTo( JceOutputStream _os )
    {
        if ( this.userId != null )
        {
            _os.write( this.userId, 0 );
        }

        if ( this.orderId != null )
        {
            _os.write( this.orderId, 1 );
        }

        _os.write( this.nobleLevel, 2 );
        _os.write( this.buyType, 3 );
        _os.write( this.buyNum, 4 );
        _os.write( this.payType, 5 );
        _os.write( this.paySucceeded, 6 );
        _os.write( this.payAmount, 7 );
        _os.write( this.roomId, 8 );
        _os.write( this.roomHostUdbId, 9 );
    }

    /**
     * Reads the same tags as writeTo, each marked optional. For primitive fields the current value
     * is passed as the fallback, so a missing tag leaves that field unchanged. userId and orderId
     * are instead replaced by whatever the stream returns for tags 0 and 1.
     */
    public void readFrom( JceInputStream _is )
    {
        this.userId = _is.read( cache_userId, 0, false );
        this.orderId = _is.readString( 1, false );
        this.nobleLevel = _is.read( this.nobleLevel, 2, false );
        this.buyType = _is.read( this.buyType, 3, false );
        this.buyNum = _is.read( this.buyNum, 4, false );
        this.payType = _is.read( this.payType, 5, false );
        this.paySucceeded = _is.read( this.paySucceeded, 6, false );
        this.payAmount = _is.read( this.payAmount, 7, false );
        this.roomId = _is.read( this.roomId, 8, false );
        this.roomHostUdbId = _is.read( this.roomHostUdbId, 9, false );
    }

    /**
     * Appends each field with its name at the given indent level, in tag order, to the caller's
     * builder.
     */
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.userId, "userId" );
        _ds.display( this.orderId, "orderId" );
        _ds.display( this.nobleLevel, "nobleLevel" );
        _ds.display( this.buyType, "buyType" );
        _ds.display( this.buyNum, "buyNum" );
        _ds.display( this.payType, "payType" );
        _ds.display( this.paySucceeded, "paySucceeded" );
        _ds.display( this.payAmount, "payAmount" );
        _ds.display( this.roomId, "roomId" );
        _ds.display( this.roomHostUdbId, "roomHostUdbId" );
    }

    /**
     * Short name with the "hcg" prefix; fullClassName below gives the Java package path instead.
     */
    public String className()
    {
        return "hcg.BuyNobleReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.BuyNobleReq";
    }
}
