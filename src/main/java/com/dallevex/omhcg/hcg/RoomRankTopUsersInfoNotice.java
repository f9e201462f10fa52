/*
 * Carries a room id and a map from Integer keys to lists of UserMini structs, encoded as Jce tags
 * 0 and 1. writeTo always writes the room id and writes the map only when it is non-null. readFrom
 * rebuilds the map using a static template built in the static initializer. equals compares both
 * fields, and display prints them by name for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 房间榜单top用户信息
 */
public final class RoomRankTopUsersInfoNotice extends JceStruct implements Cloneable
{
    public long lRoomId = 0L;

    /**
     * Each Integer key maps to its own list of UserMini entries. A null map is left out on write.
     */
    public Map<Integer, ArrayList<UserMini>> rankUsers = null;

    public RoomRankTopUsersInfoNotice()
    {
    }

    public RoomRankTopUsersInfoNotice( long lRoomId, Map<Integer, ArrayList<UserMini>> rankUsers )
    {
        this.lRoomId = lRoomId;
        this.rankUsers = rankUsers;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId( long lRoomId )
    {
        this.lRoomId = lRoomId;
    }

    public Map<Integer, ArrayList<UserMini>> getRankUsers()
    {
        return rankUsers;
    }

    public void setRankUsers( Map<Integer, ArrayList<UserMini>> rankUsers )
    {
        this.rankUsers = rankUsers;
    }

    @Override
    public boolean equals( Object o )
    {
        if( o == null )
        {
            return false;
        }

        RoomRankTopUsersInfoNotice t = (RoomRankTopUsersInfoNotice) o;
        // Equality needs both the room id and the whole map to match under JceUtil.equals.
        return (JceUtil.equals( lRoomId, t.lRoomId ) && JceUtil.equals( rankUsers, t.rankUsers ));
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
        if( null != rankUsers )
        {
            _os.write( rankUsers, 1 );
        }
    }

    /**
     * Template map with one entry, key 0 mapped to a list holding one default UserMini. The entry
     * shows the stream the key type and the struct type of each list element.
     */
    static Map<Integer, ArrayList<UserMini>> cache_rankUsers;
    static
    {
        cache_rankUsers = new HashMap<Integer, ArrayList<UserMini>>();
        Integer rankKey = new Integer( 0 );
        ArrayList<UserMini> userList = new ArrayList<UserMini>();
        UserMini user = new UserMini();
        userList.add( user );
        cache_rankUsers.put( rankKey, userList );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        this.lRoomId = _is.read( lRoomId, 0, false );
        // The decoded map is returned as Object, so it is cast to the declared generic map type.
        this.rankUsers = (Map<Integer, ArrayList<UserMini>>) _is.read( (Object) cache_rankUsers, 1, false );
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( lRoomId, "lRoomId" );
        _ds.display( rankUsers, "rankUsers" );
    }

    public String className()
    {
        return "hcg.RoomRankTopUsersInfoNotice";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomRankTopUsersInfoNotice";
    }
}
