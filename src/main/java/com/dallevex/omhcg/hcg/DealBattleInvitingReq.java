/*
 * Groups a UserId, an int accept code, a uid, game and client version numbers, a battle id and a
 * list of ClientPingInfo samples, and encodes them in JCE form under tags 0 to 6. writeTo and
 * readFrom walk the fields in the same tag order. The static cache_tId and cache_pingInfo objects
 * give the decoder the shapes of the struct and list fields. equals, clone and display each work
 * field by field over the same seven fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DealBattleInvitingReq extends JceStruct implements Cloneable
{
    /**
     * Null by default, and writeTo skips tag 0 for as long as it stays null.
     */
    public UserId tId = null;

    /**
     * Stored as an int rather than a boolean; nothing in this class limits its values.
     */
    public int accept = 0;

    public long uid = 0L;

    public int gameId = 0;

    public int clientVersion = 0;

    public String battleId = "";

    public ArrayList<ClientPingInfo> pingInfo = null;

    public DealBattleInvitingReq()
    {
    }

    public DealBattleInvitingReq( UserId tId, int accept, long uid, int gameId, int clientVersion, String battleId, ArrayList<ClientPingInfo> pingInfo )
    {
        this.tId = tId;
        this.accept = accept;
        this.uid = uid;
        this.gameId = gameId;
        this.clientVersion = clientVersion;
        this.battleId = battleId;
        this.pingInfo = pingInfo;
    }

    public UserId getTId()
    {
        return tId;
    }
    public void setTId( UserId tId )
    {
        this.tId = tId;
    }

    public int getAccept()
    {
        return accept;
    }
    public void setAccept( int accept )
    {
        this.accept = accept;
    }

    public long getUid()
    {
        return uid;
    }
    public void setUid( long uid )
    {
        this.uid = uid;
    }

    public int getGameId()
    {
        return gameId;
    }
    public void setGameId( int gameId )
    {
        this.gameId = gameId;
    }

    public int getClientVersion()
    {
        return clientVersion;
    }
    public void setClientVersion( int clientVersion )
    {
        this.clientVersion = clientVersion;
    }

    public String getBattleId()
    {
        return battleId;
    }
    public void setBattleId( String battleId )
    {
        this.battleId = battleId;
    }

    public ArrayList<ClientPingInfo> getPingInfo()
    {
        return pingInfo;
    }
    public void setPingInfo( ArrayList<ClientPingInfo> pingInfo )
    {
        this.pingInfo = pingInfo;
    }

    /**
     * Returns false for null; otherwise checks all seven fields in declaration order through
     * JceUtil.equals and stops at the first mismatch.
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( obj == null )
        {
            return false;
        }

        DealBattleInvitingReq other = ( DealBattleInvitingReq ) obj;
        return
                JceUtil.equals( tId, other.tId ) &&
                JceUtil.equals( accept, other.accept ) &&
                JceUtil.equals( uid, other.uid ) &&
                JceUtil.equals( gameId, other.gameId ) &&
                JceUtil.equals( clientVersion, other.clientVersion ) &&
                JceUtil.equals( ( Object ) battleId, ( Object ) other.battleId ) &&
                JceUtil.equals( ( Object ) pingInfo, ( Object ) other.pingInfo );

    }

    /**
     * Prints a stack trace for an exception raised and caught on purpose, then returns 0 for every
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
     * A shallow copy through Object.clone, so tId and pingInfo are the same objects in the copy
     * and in the original.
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
     * A default UserId whose only use is as the template for decoding the struct in tag 0.
     */
    static UserId cache_tId = new UserId();

    /**
     * Holds one default ClientPingInfo so the reader knows the element type of the tag 6 list.
     */
    static ArrayList<ClientPingInfo> cache_pingInfo = new ArrayList<ClientPingInfo>();

    static
    {
        ClientPingInfo tmp = new ClientPingInfo();
        cache_pingInfo.add( tmp );
    }

    @Override
    public void writeTo( JceOutputStream os )
    {
        // The three object fields are guarded by null checks while the four numbers are always
        // written, so output from this method can lack tags 0, 5 and 6 but always contains tags 1
        // to 4.
        if ( null != this.tId )
        {
            os.write( this.tId, 0 );
        }
        os.write( this.accept, 1 );
        os.write( this.uid, 2 );
        os.write( this.gameId, 3 );
        os.write( this.clientVersion, 4 );
        if ( null != this.battleId )
        {
            os.write( this.battleId, 5 );
        }
        if ( null != this.pingInfo )
        {
            os.write( this.pingInfo, 6 );
        }
    }

    @Override
    public void readFrom( JceInputStream is )
    {
        // Every read here has required=false, and the numeric reads get the current value as their
        // fallback; for example, a new instance that decodes a stream holding only tag 2 ends with
        // the decoded uid and with accept, gameId and clientVersion still 0.
        this.tId = is.read( cache_tId, 0, false );

        this.accept = is.read( this.accept, 1, false );

        this.uid = is.read( this.uid, 2, false );

        this.gameId = is.read( this.gameId, 3, false );

        this.clientVersion = is.read( this.clientVersion, 4, false );

        this.battleId = is.readString( 5, false );

        // The Object overload of read returns Object, so the list is cast back to its element
        // type.
        this.pingInfo = ( ArrayList<ClientPingInfo> ) is.read( ( Object ) cache_pingInfo, 6, false );
    }

    /**
     * Appends the seven fields, each labelled with its name, to sb at the given indent level.
     */
    @Override
    public void display( StringBuilder sb, int level )
    {
        JceDisplayer displayer = new JceDisplayer( sb, level );

        displayer.display( this.tId, "tId" );
        displayer.display( this.accept, "accept" );
        displayer.display( this.uid, "uid" );
        displayer.display( this.gameId, "gameId" );
        displayer.display( this.clientVersion, "clientVersion" );
        displayer.display( this.battleId, "battleId" );
        displayer.display( this.pingInfo, "pingInfo" );
    }

    public String className()
    {
        return "hcg.DealBattleInvitingReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.DealBattleInvitingReq";
    }
}
