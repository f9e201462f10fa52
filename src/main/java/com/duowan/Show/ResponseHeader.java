/*
 * Holds a result code and a message as a JCE structure with tags 0 and 1. The code is written
 * every time, while the message is written only when it is non-null, and readFrom reads both back
 * as optional tags. hashCode combines the same two fields that equals compares, and display prints
 * them by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 响应码
 */
public class ResponseHeader extends JceStruct implements Cloneable {

    public int iCode = 0;    //结果码

    public String sMessage = "";   //提示信息

    /**
     * Feeds the declared defaults through the setters, so a new header has code 0 and an empty
     * message.
     */
    public ResponseHeader() {
        setICode( iCode );
        setSMessage( sMessage );
    }

    public ResponseHeader(int iCode, String sMessage) {
        setICode( iCode );
        setSMessage( sMessage );
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int _iCode) {
        iCode = _iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String _sMessage) {
        sMessage = _sMessage;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResponseHeader that = (ResponseHeader) o;

        return JceUtil.equals( iCode, that.iCode )
                && JceUtil.equals( (Object) sMessage, (Object) that.sMessage );
    }

    @Override
    public int hashCode() {
        // With a code hash a and a message hash b, the result is 31*(31+a)+b.
        int result = 31 + JceUtil.hashCode( iCode );
        result = 31 * result + JceUtil.hashCode( sMessage );
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If cloning fails, the exception is swallowed and null is returned, so callers must
            // be ready for null.
            o = super.clone();
        } catch ( CloneNotSupportedException e ) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write( iCode, 0 );
        // A null message is omitted, so tag 1 is absent when the header is read back.
        if ( null != sMessage ) {
            os.write( sMessage, 1 );
        }
    }

    static int cache_iCode;

    @Override
    public void readFrom(JceInputStream is) {
        // The current iCode is the fallback when tag 0 is absent, so a fresh header reading a
        // stream without that tag keeps 0.
        setICode( is.read( iCode, 0, false ) );
        setSMessage( is.readString( 1, false ) );
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Writes both fields into sb under their names at the given nesting level.
        JceDisplayer _os = new JceDisplayer( sb, level );
        _os.display( iCode, "iCode" );
        _os.display( sMessage, "sMessage" );
    }

    public String className() {
        return "Show.ResponseHeader";
    }

    public String fullClassName() {
        return "com.duowan.Show.ResponseHeader";
    }
}
