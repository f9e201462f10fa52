/*
 * Packs a user and a room id into a heartbeat request, encoded as JCE tags 0 and 1. writeTo leaves
 * out a null user but always writes the room id. readFrom decodes the user against a static UserId
 * template that every instance shares and that is built lazily on the first read; it then reads
 * the room id with the current value as fallback. equals compares both fields through JceUtil, and
 * display prints them by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomHeartBeatReq extends JceStruct implements Cloneable {
    public UserId sUser = null;
    public long lRoomId = 0;

    /**
     * The declared defaults run through the setters, so a new request holds a null user and room
     * id 0.
     */
    public RoomHeartBeatReq() {
        setSUser( sUser );
        setLRoomId( lRoomId );
    }

    public RoomHeartBeatReq(UserId sUser, long lRoomId) {
        setSUser( sUser );
        setLRoomId( lRoomId );
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(final Object o) {
        if ( this == o ) {
            return true;
        }
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        RoomHeartBeatReq that = (RoomHeartBeatReq) o;

        // Both the user and the room id must match for two requests to be equal, and getClass()
        // has to be identical.
        return JceUtil.equals( sUser, that.sUser ) && JceUtil.equals( lRoomId, that.lRoomId );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception( "Need define key first!" );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException is swallowed, so this returns null rather than throwing
        // when a copy cannot be made.
        Object o = null;
        try {
            o = super.clone();
        } catch ( CloneNotSupportedException e ) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null user is not written, so tag 0 is absent from the stream rather than holding an
        // empty value.
        if ( null != sUser ) {
            os.write( sUser, 0 );
        }
        os.write( lRoomId, 1 );
    }

    /**
     * One template serves every instance; readFrom creates it on first use and passes it to the
     * stream when decoding tag 0.
     */
    static UserId cache_sUser;

    @Override
    public void readFrom(JceInputStream is) {
        if ( null == cache_sUser ) {
            cache_sUser = new UserId();
        }
        // The implicit cast relies on the stream returning an instance of the template's type for
        // tag 0.
        setSUser( is.read( cache_sUser, 0, false ) );
        // The current lRoomId is the value to fall back on if tag 1 is missing from the stream.
        setLRoomId( is.read( lRoomId, 1, false ) );
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer( sb, level );
        // Prints the user and then the room id under their field names, at the nesting level
        // given.
        _os.display( sUser, "sUser" );
        _os.display( lRoomId, "lRoomId" );
    }

    public String className() {
        return "Show.RoomHeartBeatReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomHeartBeatReq";
    }
}
