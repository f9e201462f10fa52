/*
 * Carries a room id and a map from Integer keys to lists of Long values, encoded as Jce tags 0 and
 * 1. writeTo always writes the room id and writes the map only when it is non-null. readFrom
 * decodes the map with the help of a static template map built when the class loads. equals
 * compares both fields, and display prints them by name.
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
 * 房间本周榜单信息
 */
public final class RoomRankTopInfoNotice extends JceStruct implements Cloneable
{
    public long lRoomId = 0L;

    /**
     * Keys and value lists are whatever the sender supplied, and this class applies no ordering or
     * size rule to either.
     */
    public Map<Integer, ArrayList<Long>> weekRanks = null;

    public RoomRankTopInfoNotice()
    {
    }

    public RoomRankTopInfoNotice( long lRoomId, Map<Integer, ArrayList<Long>> weekRanks )
    {
        this.lRoomId = lRoomId;
        this.weekRanks = weekRanks;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId( long lRoomId )
    {
        this.lRoomId = lRoomId;
    }

    public Map<Integer, ArrayList<Long>> getWeekRanks()
    {
        return weekRanks;
    }

    public void setWeekRanks( Map<Integer, ArrayList<Long>> weekRanks )
    {
        this.weekRanks = weekRanks;
    }

    @Override
    public boolean equals( Object o )
    {
        if( o == null )
        {
            return false;
        }

        RoomRankTopInfoNotice t = (RoomRankTopInfoNotice) o;
        return (JceUtil.equals( lRoomId, t.lRoomId ) && JceUtil.equals( weekRanks, t.weekRanks ));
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
        // With a null map, only tag 0 goes out, and a reader sees tag 1 as absent.
        if( null != weekRanks )
        {
            _os.write( weekRanks, 1 );
        }
    }

    /**
     * Template with a single entry, key 0 mapped to a list holding 0L. The entry shows the stream
     * the key type, Integer, and the element type, Long, needed to rebuild the map.
     */
    static Map<Integer, ArrayList<Long>> cache_weekRanks;
    static
    {
        cache_weekRanks = new HashMap<Integer, ArrayList<Long>>();
        Integer rankKey = new Integer( 0 );
        ArrayList<Long> rankList = new ArrayList<Long>();
        Long rankValue = new Long( 0 );
        rankList.add( rankValue );
        cache_weekRanks.put( rankKey, rankList );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        this.lRoomId = _is.read( lRoomId, 0, false );
        // The decoded map comes back as Object and is cast to the declared generic type.
        this.weekRanks = (Map<Integer, ArrayList<Long>>) _is.read( (Object) cache_weekRanks, 1, false );
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( lRoomId, "lRoomId" );
        _ds.display( weekRanks, "weekRanks" );
    }

    public String className()
    {
        return "hcg.RoomRankTopInfoNotice";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomRankTopInfoNotice";
    }
}
