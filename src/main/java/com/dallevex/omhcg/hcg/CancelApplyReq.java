/*
 * Carries a cancel-apply request made of a UserId, an int mode id and a string group id,
 * serialized as tags 0, 1 and 2. writeTo skips tId and groupId when they are null but always
 * writes modeId. readFrom reads the same three tags as optional.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CancelApplyReq extends JceStruct implements Cloneable
{
    /**
     * Static template that tells readFrom to decode tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int modeId = 0;
    /**
     * A String here, written with a string write under tag 2; it starts empty, so a fresh instance
     * still encodes it.
     */
    public String groupId = "";

    public CancelApplyReq()
    {
    }

    /**
     * Stores the three arguments as given; a null tId or groupId is accepted and later left out by
     * writeTo.
     */
    public CancelApplyReq( UserId tId, int modeId, String groupId )
    {
        this.tId = tId;
        this.modeId = modeId;
        this.groupId = groupId;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId( UserId tId )
    {
        this.tId = tId;
    }

    public int getModeId()
    {
        return this.modeId;
    }

    public void setModeId( int modeId )
    {
        this.modeId = modeId;
    }

    public String getGroupId()
    {
        return this.groupId;
    }

    public void setGroupId( String groupId )
    {
        this.groupId = groupId;
    }

    /**
     * Compares tId, modeId and groupId through JceUtil.equals; a null argument gives false.
     */
    public boolean equals( Object o )
    {
        if ( null == o )
        {
            return false;
        }

        CancelApplyReq t = (CancelApplyReq) o;
        return ( ( JceUtil.equals( this.tId, t.tId ) ) && ( JceUtil.equals( this.modeId, t.modeId ) ) && ( JceUtil.equals( (Object) this.groupId, (Object) t.groupId ) ) );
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
     * modeId is always written, while both object fields depend on being non-null.
     */
    public void writeTo( JceOutputStream _os )
    {
        if ( this.tId != null )
        {
            _os.write( this.tId, 0 );
        }

        _os.write( this.modeId, 1 );

        if ( this.groupId != null )
        {
            _os.write( this.groupId, 2 );
        }
    }

    /**
     * modeId keeps its current value when tag 1 is absent, whereas groupId takes whatever
     * readString returns for tag 2.
     */
    public void readFrom( JceInputStream _is )
    {
        this.tId = _is.read( cache_tId, 0, false );
        this.modeId = _is.read( this.modeId, 1, false );
        this.groupId = _is.readString( 2, false );
    }

    /**
     * Prints the three fields by name at the given indent level.
     */
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.tId, "tId" );
        _ds.display( this.modeId, "modeId" );
        _ds.display( this.groupId, "groupId" );
    }

    public String className()
    {
        return "hcg.CancelApplyReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.CancelApplyReq";
    }
}
