/*
 * Describes one room search hit: room id, anchor id, anchor sex code, room theme, screenshot
 * string and viewer count, encoded as Jce tags 0 to 5. writeTo writes the four numeric fields on
 * every call and skips either string when it is null. readFrom reads the numbers with their
 * current values as fallbacks and reads the strings through readString. equals compares all six
 * fields, and display prints them by name for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomSearchResult extends JceStruct implements Cloneable
{
    public long id = 0L;

    public long anchorId = 0L;

    /**
     * Held as a raw int code, and nothing in this class limits its range.
     */
    public int anchorSex = 0;

    public String roomTheme = "";

    public String openScreenshot = "";

    public long viewerNum = 0L;

    public RoomSearchResult()
    {
    }

    public RoomSearchResult( long id, long anchorId, int anchorSex, String roomTheme, String openScreenshot, long viewerNum )
    {
        this.id = id;
        this.anchorId = anchorId;
        this.anchorSex = anchorSex;
        this.roomTheme = roomTheme;
        this.openScreenshot = openScreenshot;
        this.viewerNum = viewerNum;
    }

    public long getId()
    {
        return id;
    }

    public void setId( long id )
    {
        this.id = id;
    }

    public long getAnchorId()
    {
        return anchorId;
    }

    public void setAnchorId( long anchorId )
    {
        this.anchorId = anchorId;
    }

    public int getAnchorSex()
    {
        return anchorSex;
    }

    public void setAnchorSex( int anchorSex )
    {
        this.anchorSex = anchorSex;
    }

    public String getRoomTheme()
    {
        return roomTheme;
    }

    public void setRoomTheme( String roomTheme )
    {
        this.roomTheme = roomTheme;
    }

    public String getOpenScreenshot()
    {
        return openScreenshot;
    }

    public void setOpenScreenshot( String openScreenshot )
    {
        this.openScreenshot = openScreenshot;
    }

    public long getViewerNum()
    {
        return viewerNum;
    }

    public void setViewerNum( long viewerNum )
    {
        this.viewerNum = viewerNum;
    }

    @Override
    public boolean equals( Object o )
    {
        if( o == null )
        {
            return false;
        }

        RoomSearchResult t = (RoomSearchResult) o;
        // Two results are equal only when all six fields match. The two strings are compared as
        // objects.
        return (JceUtil.equals( id, t.id ) && JceUtil.equals( anchorId, t.anchorId ) && JceUtil.equals( anchorSex, t.anchorSex ) && JceUtil.equals( (Object) roomTheme, (Object) t.roomTheme )
                && JceUtil.equals( (Object) openScreenshot, (Object) t.openScreenshot ) && JceUtil.equals( viewerNum, t.viewerNum ));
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
        _os.write( id, 0 );
        _os.write( anchorId, 1 );
        _os.write( anchorSex, 2 );
        // Each string is written only when non-null. Because every value carries its own tag
        // number, skipping tag 3 or 4 does not shift the tags that follow.
        if( null != roomTheme )
        {
            _os.write( roomTheme, 3 );
        }
        if( null != openScreenshot )
        {
            _os.write( openScreenshot, 4 );
        }
        // viewerNum is always written under tag 5, even when both strings before it were skipped.
        _os.write( viewerNum, 5 );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // Reading with required set to false and the current value as fallback means an absent
        // numeric tag leaves that field at its prior value, which is 0 on a new instance.
        this.id = _is.read( id, 0, false );
        this.anchorId = _is.read( anchorId, 1, false );
        this.anchorSex = _is.read( anchorSex, 2, false );
        // Unlike the numeric reads, readString takes no fallback argument, so the field is set to
        // whatever the stream returns for the tag.
        this.roomTheme = _is.readString( 3, false );
        this.openScreenshot = _is.readString( 4, false );
        this.viewerNum = _is.read( viewerNum, 5, false );
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( id, "id" );
        _ds.display( anchorId, "anchorId" );
        _ds.display( anchorSex, "anchorSex" );
        _ds.display( roomTheme, "roomTheme" );
        _ds.display( openScreenshot, "openScreenshot" );
        _ds.display( viewerNum, "viewerNum" );
    }

    public String className()
    {
        // Short name with the hcg prefix. fullClassName below returns the package-qualified Java
        // name.
        return "hcg.RoomSearchResult";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RoomSearchResult";
    }
}
