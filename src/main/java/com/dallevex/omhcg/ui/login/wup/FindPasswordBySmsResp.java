/*
 * Holds a reply made of a ResponseHeader and a session string, encoded as JCE tags 0 and 1.
 * writeTo always writes the header and writes the session string only when it is non-null.
 * readFrom treats the header as required and the session as optional. It uses a static
 * ResponseHeader prototype that is created on the first decode.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class FindPasswordBySmsResp
    extends JceStruct
    implements Cloneable
{

    public FindPasswordBySmsResp()
    {
        header = null;
        sessionData = "";
    }

    /**
     * The defaults are assigned first and then overwritten by the arguments, so a null session is
     * stored as null and later omitted by writeTo.
     */
    public FindPasswordBySmsResp(ResponseHeader responseheader, String session)
    {
        header = null;
        sessionData = "";
        header = responseheader;
        sessionData = session;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        FindPasswordBySmsResp findpasswordbysmsresp = (FindPasswordBySmsResp)obj;
        return JceUtil.equals(header, findpasswordbysmsresp.header) && JceUtil.equals(sessionData, findpasswordbysmsresp.sessionData);
    }

    // No key fields are defined for this struct, so hashing is unsupported.
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            return null;
        }
    }

    public void writeTo(JceOutputStream output)
    {
        output.write(header, 0);
        if(sessionData != null)
            output.write(sessionData, 1);
    }

    /**
     * The prototype is shared by all instances; only its type matters to the reader, which returns
     * a decoded header for tag 0.
     */
    public void readFrom(JceInputStream input)
    {
        if(cache_header == null)
            cache_header = new ResponseHeader();
        header = input.read(cache_header, 0, true);
        // Tag 1 is read as optional, matching writeTo, which leaves it out when sessionData is
        // null.
        sessionData = input.readString(1, false);
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, level);
        displayer.display(header, "header");
        displayer.display(sessionData, "sessionData");
    }

    public String className()
    {
        return "wup.FindPasswordBySmsResp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.ui.login.wup.FindPasswordBySmsResp";
    }

    // Prototype instance that tells the reader which type to decode.
    static ResponseHeader cache_header;
    public ResponseHeader header;
    public String sessionData;
}
