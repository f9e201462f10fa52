/*
 * Carries a ranking update for a room: a room id, two int type codes and a list of UserMini
 * entries, encoded as Jce tags 0 to 3. writeTo always writes the three numbers and writes the list
 * only when it is non-null. readFrom decodes them under the same tags, using a static one-element
 * template to learn the list's element type. equals compares all four fields, and display prints
 * each by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RoomRankUpdateNotice extends JceStruct implements Cloneable
{
    public long lRoomId = 0L;

    /**
     * Stored and sent as a raw int code with no range check in this class; periodType below is
     * handled the same way.
     */
    public int rankType = 0;

    public int periodType = 0;

    public ArrayList<UserMini> list = null;

    public RoomRankUpdateNotice()
    {
    }

    public RoomRankUpdateNotice( long lRoomId, int rankType, int periodType, ArrayList<UserMini> list )
    {
        this.lRoomId = lRoomId;
        this.rankType = rankType;
        this.periodType = periodType;
        this.list = list;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId( long lRoomId )
    {
        this.lRoomId = lRoomId;
    }

    public int getRankType()
    {
        return rankType;
    }

    public void setRankType( int rankType )
    {
        this.rankType = rankType;
    }

    public int getPeriodType()
    {
        return periodType;
    }

    public void setPeriodType( int periodType )
    {
        this.periodType = periodType;
    }

    public ArrayList<UserMini> getList()
    {
        return list;
    }

    public void setList( ArrayList<UserMini> list )
    {
        this.list = list;
    }

    @Override
    public boolean equals( Object o )
    {
        if( o == null )
        {
            return false;
        }

        RoomRankUpdateNotice t = (RoomRankUpdateNotice) o;
        // The list is compared as a whole object after the three numeric fields match.
        return (JceUtil.equals( lRoomId, t.lRoomId ) && JceUtil.equals( rankType, t.rankType ) && JceUtil.equals( periodType, t.periodType )
                && JceUtil.equals( (Object) list, (Object) t.list ));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception( "Need define key first!" );
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch( CloneNotSupportedException ex )
        {
        }
        return o;
    }

    @Override
    public void writeTo( JceOutputStream _os )
    {
        _os.write( lRoomId, 0 );
        _os.write( rankType, 1 );
        _os.write( periodType, 2 );
        // A null list writes nothing for tag 3, so the receiver gets only the room id and the two
        // type codes.
        if( null != list )
        {
            _os.write( list, 3 );
        }
    }

    /**
     * Template list with one default UserMini, shared statically by all instances. Its single
     * element is what readFrom relies on to know the element type at tag 3.
     */
    static ArrayList<UserMini> cache_list;
    static
    {
        cache_list = new ArrayList<UserMini>();
        UserMini user = new UserMini();
        cache_list.add( user );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        this.lRoomId = _is.read( lRoomId, 0, false );
        this.rankType = _is.read( rankType, 1, false );
        this.periodType = _is.read( periodType, 2, false );
        // The value comes back as Object and is cast to the concrete list type.
        this.list = (ArrayList<UserMini>) _is.read( (Object) cache_list, 3, false );
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( lRoomId, "lRoomId" );
        _ds.display( rankType, "rankType" );
        _ds.display( periodType, "periodType" );
        _ds.display( list, "list" );
    }

    public String className()
    {
        return "hcg.RoomRankUpdateNotice";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomRankUpdateNotice";
    }
}
