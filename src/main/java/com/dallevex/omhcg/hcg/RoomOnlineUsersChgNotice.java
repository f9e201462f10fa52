/*
 * Reports a change in a room's online users: a room id, a user count, a list of RoomListUserInfo
 * entries and a VIP count, encoded as Jce tags 0 to 3. writeTo writes the room id and both counts
 * on every call, and writes the list only when it is non-null. readFrom decodes the list using a
 * static one-element template built when the class loads. The counts are stored apart from the
 * list, and nothing here keeps iUserNum equal to the list size.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 房间内在线用户变化通知
 */
public final class RoomOnlineUsersChgNotice extends JceStruct implements Cloneable
{
    public long lRoomId = 0L;

    public int iUserNum = 0;

    public ArrayList<RoomListUserInfo> vUserList = null;

    public int iVipUserNum = 0;

    public RoomOnlineUsersChgNotice()
    {
    }

    public RoomOnlineUsersChgNotice( long lRoomId, int iUserNum, ArrayList<RoomListUserInfo> vUserList, int iVipUserNum )
    {
        this.lRoomId = lRoomId;
        this.iUserNum = iUserNum;
        this.vUserList = vUserList;
        this.iVipUserNum = iVipUserNum;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId( long lRoomId )
    {
        this.lRoomId = lRoomId;
    }

    public int getIUserNum()
    {
        return iUserNum;
    }

    public void setIUserNum( int iUserNum )
    {
        this.iUserNum = iUserNum;
    }

    public ArrayList<RoomListUserInfo> getVUserList()
    {
        return vUserList;
    }

    public void setVUserList( ArrayList<RoomListUserInfo> vUserList )
    {
        this.vUserList = vUserList;
    }

    public int getIVipUserNum()
    {
        return iVipUserNum;
    }

    public void setIVipUserNum( int iVipUserNum )
    {
        this.iVipUserNum = iVipUserNum;
    }

    @Override
    public boolean equals( Object o )
    {
        if( o == null )
        {
            return false;
        }

        RoomOnlineUsersChgNotice t = (RoomOnlineUsersChgNotice) o;
        // The two lists are compared as whole objects through JceUtil.equals. The remaining fields
        // are compared as plain numbers.
        return (JceUtil.equals( lRoomId, t.lRoomId ) && JceUtil.equals( iUserNum, t.iUserNum ) && JceUtil.equals( (Object) vUserList, (Object) t.vUserList )
                && JceUtil.equals( iVipUserNum, t.iVipUserNum ));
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
        _os.write( iUserNum, 1 );
        // A null list is skipped, so a reader receives no tag 2 while tags 0, 1 and 3 still
        // arrive.
        if( null != vUserList )
        {
            _os.write( vUserList, 2 );
        }
        _os.write( iVipUserNum, 3 );
    }

    /**
     * Template list holding one empty RoomListUserInfo, whose element tells the stream what type
     * each decoded entry is. It is held in a static field, so every instance shares the same
     * template.
     */
    static ArrayList<RoomListUserInfo> cache_vUserList;
    static
    {
        cache_vUserList = new ArrayList<RoomListUserInfo>();
        RoomListUserInfo userInfo = new RoomListUserInfo();
        cache_vUserList.add( userInfo );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        this.lRoomId = _is.read( lRoomId, 0, false );
        this.iUserNum = _is.read( iUserNum, 1, false );
        // The result is cast back to the concrete list type because read(Object, ...) returns
        // Object.
        this.vUserList = (ArrayList<RoomListUserInfo>) _is.read( (Object) cache_vUserList, 2, false );
        this.iVipUserNum = _is.read( iVipUserNum, 3, false );
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( lRoomId, "lRoomId" );
        _ds.display( iUserNum, "iUserNum" );
        _ds.display( vUserList, "vUserList" );
        _ds.display( iVipUserNum, "iVipUserNum" );
    }

    public String className()
    {
        return "hcg.RoomOnlineUsersChgNotice";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomOnlineUsersChgNotice";
    }
}
