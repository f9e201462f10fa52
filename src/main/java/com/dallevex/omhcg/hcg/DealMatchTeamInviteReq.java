/*
 * Holds a user id, a team id string and an accepted flag, and encodes them in JCE tags 0, 1 and 2.
 * writeTo and readFrom use the same tag numbers in the same order. Only teamId can be left out of
 * the output, and only when it is null.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DealMatchTeamInviteReq extends JceStruct implements Cloneable
{
    public long uid = 0L;

    public String teamId = "";

    /**
     * Defaults to true, so a message without tag 2 decodes as accepted when it is read into a new
     * instance.
     */
    public boolean accepted = true;

    public DealMatchTeamInviteReq()
    {
    }

    public DealMatchTeamInviteReq( long uid, String teamId, boolean accepted )
    {
        this.uid = uid;
        this.teamId = teamId;
        this.accepted = accepted;
    }

    public long getUid()
    {
        return uid;
    }
    public void setUid( long uid )
    {
        this.uid = uid;
    }

    public String getTeamId()
    {
        return teamId;
    }
    public void setTeamId( String teamId )
    {
        this.teamId = teamId;
    }

    public boolean getAccepted()
    {
        return accepted;
    }
    public void setAccepted( boolean accepted )
    {
        this.accepted = accepted;
    }

    /**
     * Returns false for null; otherwise compares uid, teamId and accepted in that order through
     * JceUtil.equals.
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( obj == null )
        {
            return false;
        }

        DealMatchTeamInviteReq other = ( DealMatchTeamInviteReq ) obj;
        return
                JceUtil.equals( uid, other.uid ) &&
                JceUtil.equals( ( Object ) teamId, ( Object ) other.teamId ) &&
                JceUtil.equals( accepted, other.accepted );

    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself.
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
     * Object.clone copies the fields shallowly, so the copy refers to the same teamId string as
     * the original.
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
        os.write( this.uid, 0 );
        if ( null != this.teamId )
        {
            os.write( this.teamId, 1 );
        }
        os.write( this.accepted, 2 );
    }

    /**
     * With required=false, each missing tag leaves its field as passed in; for example, decoding a
     * stream holding only tag 0 with the value 42 into a new instance gives uid 42, and accepted
     * stays true.
     */
    @Override
    public void readFrom( JceInputStream is )
    {
        this.uid = is.read( this.uid, 0, false );

        this.teamId = is.readString( 1, false );

        this.accepted = is.read( this.accepted, 2, false );
    }

    /**
     * Appends uid, teamId and accepted, labelled by name, to sb at the given indent level.
     */
    @Override
    public void display( StringBuilder sb, int level )
    {
        JceDisplayer displayer = new JceDisplayer( sb, level );

        displayer.display( this.uid, "uid" );
        displayer.display( this.teamId, "teamId" );
        displayer.display( this.accepted, "accepted" );
    }

    public String className()
    {
        return "hcg.DealMatchTeamInviteReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.DealMatchTeamInviteReq";
    }
}
