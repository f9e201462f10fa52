/*
 * Returns a result code and a string payload for a room heartbeat, using JCE tags 0 and 1. writeTo
 * emits iRet every time and sJson only when it is non-null. readFrom reads both tags as optional
 * in the same order, with the current iRet as the fallback for tag 0. equals compares the code and
 * the string, and display prints both by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomHeartBeatRsp extends JceStruct implements Cloneable {

    public int iRet = 0;
    public String sJson = "";

    /**
     * The declared defaults run through the setters, so a new response has code 0 and an empty
     * sJson.
     */
    public RoomHeartBeatRsp() {
        setIRet( iRet );
        setSJson( sJson );
    }

    public RoomHeartBeatRsp(int iRet, String sJson) {
        setIRet( iRet );
        setSJson( sJson );
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSJson() {
        return sJson;
    }

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    @Override
    public boolean equals(final Object o) {
        if ( this == o ) {
            return true;
        }
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        RoomHeartBeatRsp that = (RoomHeartBeatRsp) o;

        // sJson is widened to Object before the call, so the comparison takes the object form of
        // JceUtil.equals and not a string-specific one.
        return JceUtil.equals( iRet, that.iRet ) && JceUtil.equals( (Object) sJson, (Object) that.sJson );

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
        Object o = null;
        try {
            o = super.clone();
        } catch ( CloneNotSupportedException e ) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write( iRet, 0 );
        // A null payload is left out, so tag 1 is missing when the stream is read back.
        if ( null != sJson ) {
            os.write( sJson, 1 );
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        setIRet( is.read( iRet, 0, false ) );
        // sJson takes whatever readString returns for tag 1, since no fallback value is passed.
        setSJson( is.readString( 1, false ) );
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Output goes into sb through a JceDisplayer at the given indentation level, code first
        // and payload second.
        JceDisplayer _os = new JceDisplayer( sb, level );
        _os.display( iRet, "iRet" );
        _os.display( sJson, "sJson" );
    }

    public String className() {
        return "Show.RoomHeartBeatRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomHeartBeatRsp";
    }
}
