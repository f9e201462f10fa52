/*
 * Holds a request to cancel a battle invitation: the caller's UserId, a numeric uid and a string
 * battle id under tags 0, 1 and 2. writeTo and readFrom must agree on those tags. Object fields
 * are encoded only when non-null, while the uid is always encoded.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CancelBattleInvitingReq extends JceStruct implements Cloneable
{
    /**
     * Static template read by readFrom so tag 0 decodes as a UserId; all instances share it.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Long id under tag 1; it is written even when 0 and kept as-is on read if the tag is missing.
     */
    public long uid = 0L;
    public String battleId = "";

    public CancelBattleInvitingReq()
    {
    }

    /**
     * Assigns each argument directly, with no validation of uid or battleId.
     */
    public CancelBattleInvitingReq( UserId tId, long uid, String battleId )
    {
        this.tId = tId;
        this.uid = uid;
        this.battleId = battleId;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId( UserId tId )
    {
        this.tId = tId;
    }

    public long getUid()
    {
        return this.uid;
    }

    public void setUid( long uid )
    {
        this.uid = uid;
    }

    public String getBattleId()
    {
        return this.battleId;
    }

    public void setBattleId( String battleId )
    {
        this.battleId = battleId;
    }

    /**
     * True only when tId, uid and battleId all match via JceUtil.equals; a null argument gives
     * false.
     */
    public boolean equals( Object o )
    {
        if ( null == o )
        {
            return false;
        }

        CancelBattleInvitingReq t = (CancelBattleInvitingReq) o;
        return ( ( JceUtil.equals( this.tId, t.tId ) ) && ( JceUtil.equals( this.uid, t.uid ) ) && ( JceUtil.equals( (Object) this.battleId, (Object) t.battleId ) ) );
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
     * With both tId and battleId null, only tag 1 (uid) is encoded.
     */
    public void writeTo( JceOutputStream _os )
    {
        if ( this.tId != null )
        {
            _os.write( this.tId, 0 );
        }

        _os.write( this.uid, 1 );

        if ( this.battleId != null )
        {
            _os.write( this.battleId, 2 );
        }
    }

    /**
     * uid falls back to its current value, while tId and battleId take what the stream returns for
     * their tags.
     */
    public void readFrom( JceInputStream _is )
    {
        this.tId = _is.read( cache_tId, 0, false );
        this.uid = _is.read( this.uid, 1, false );
        this.battleId = _is.readString( 2, false );
    }

    /**
     * Prints the three fields by name at the given indent level.
     */
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.tId, "tId" );
        _ds.display( this.uid, "uid" );
        _ds.display( this.battleId, "battleId" );
    }

    public String className()
    {
        return "hcg.CancelBattleInvitingReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.CancelBattleInvitingReq";
    }
}
