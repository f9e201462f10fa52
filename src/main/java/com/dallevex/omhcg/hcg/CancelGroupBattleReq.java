/*
 * Holds a request to cancel a group battle: the caller's UserId, a numeric group id and a string
 * battle id, under tags 0, 1 and 2. groupId is a long here, so it is encoded and read as a number
 * rather than the string group id of CancelApplyReq. writeTo always encodes groupId and encodes
 * the other two only when they are non-null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CancelGroupBattleReq extends JceStruct implements Cloneable
{
    /**
     * Static decoding template for tag 0, shared by all instances and never assigned to.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Defaults to 0; readFrom keeps the current value when tag 1 is absent.
     */
    public long groupId = 0L;
    public String battleId = "";

    public CancelGroupBattleReq()
    {
    }

    /**
     * Assigns all three arguments as given, accepting null for tId and battleId.
     */
    public CancelGroupBattleReq( UserId tId, long groupId, String battleId )
    {
        this.tId = tId;
        this.groupId = groupId;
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

    public long getGroupId()
    {
        return this.groupId;
    }

    public void setGroupId( long groupId )
    {
        this.groupId = groupId;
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
     * Compares tId, groupId and battleId through JceUtil.equals; a null argument yields false.
     */
    public boolean equals( Object o )
    {
        if ( null == o )
        {
            return false;
        }

        CancelGroupBattleReq t = (CancelGroupBattleReq) o;
        return ( ( JceUtil.equals( this.tId, t.tId ) ) && ( JceUtil.equals( this.groupId, t.groupId ) ) && ( JceUtil.equals( (Object) this.battleId, (Object) t.battleId ) ) );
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
     * Tags must stay in step with readFrom: 0 for tId, 1 for groupId, 2 for battleId.
     */
    public void writeTo( JceOutputStream _os )
    {
        if ( this.tId != null )
        {
            _os.write( this.tId, 0 );
        }

        _os.write( this.groupId, 1 );

        if ( this.battleId != null )
        {
            _os.write( this.battleId, 2 );
        }
    }

    /**
     * All three tags are optional, and only groupId falls back to its existing value when its tag
     * is missing.
     */
    public void readFrom( JceInputStream _is )
    {
        this.tId = _is.read( cache_tId, 0, false );
        this.groupId = _is.read( this.groupId, 1, false );
        this.battleId = _is.readString( 2, false );
    }

    /**
     * Prints the fields by name in tag order at the given indent level.
     */
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.tId, "tId" );
        _ds.display( this.groupId, "groupId" );
        _ds.display( this.battleId, "battleId" );
    }

    /**
     * Short name with the "hcg" prefix; fullClassName below returns the Java package path.
     */
    public String className()
    {
        return "hcg.CancelGroupBattleReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.CancelGroupBattleReq";
    }
}
