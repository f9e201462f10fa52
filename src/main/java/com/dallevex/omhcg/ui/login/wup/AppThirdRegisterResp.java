/*
 * Holds a reply made of a ResponseHeader, an AppLoginData and a session string, and converts it to
 * and from the JCE tagged binary format. writeTo emits tags 0 to 2 and readFrom reads the same
 * tags back in the same order, so the two methods must change together. Only tag 0 is required
 * when reading. display renders the same fields for logging. Static prototype objects, shared by
 * all instances, tell readFrom which struct types to build.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppThirdRegisterResp
    extends JceStruct
    implements Cloneable
{

    public AppThirdRegisterResp()
    {
        header = null;
        loginData = null;
        sessionData = "";
    }

    /**
     * Each field first gets the same default as in the no-argument constructor and is then
     * overwritten, so a null argument is stored as null rather than defaulted.
     */
    public AppThirdRegisterResp(ResponseHeader responseheader, AppLoginData apploginData, String session)
    {
        header = null;
        loginData = null;
        sessionData = "";
        header = responseheader;
        loginData = apploginData;
        sessionData = session;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        AppThirdRegisterResp appthirdregisterresp = (AppThirdRegisterResp)obj;
        return JceUtil.equals(header, appthirdregisterresp.header) && JceUtil.equals(loginData, appthirdregisterresp.loginData) && JceUtil.equals(sessionData, appthirdregisterresp.sessionData);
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

    /**
     * Tag 0 is written unconditionally. A null loginData or sessionData is left out of the stream,
     * and readFrom tolerates that because it reads tags 1 and 2 as optional.
     */
    public void writeTo(JceOutputStream output)
    {
        output.write(header, 0);
        if(loginData != null)
            output.write(loginData, 1);
        if(sessionData != null)
            output.write(sessionData, 2);
    }

    public void readFrom(JceInputStream input)
    {
        // The prototype is created once, on the first decode, and reused afterwards; its type
        // decides what the stream decodes for tag 0.
        if(cache_header == null)
            cache_header = new ResponseHeader();
        header = input.read(cache_header, 0, true);
        if(cache_loginData == null)
            cache_loginData = new AppLoginData();
        loginData = input.read(cache_loginData, 1, false);
        sessionData = input.readString(2, false);
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, level);
        displayer.display(header, "header");
        displayer.display(loginData, "loginData");
        displayer.display(sessionData, "sessionData");
    }

    public String className()
    {
        return "wup.AppThirdRegisterResp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.ui.login.wup.AppThirdRegisterResp";
    }

    // Prototype instances that tell the reader which types to decode.
    static ResponseHeader cache_header;
    static AppLoginData cache_loginData;
    public ResponseHeader header;
    public AppLoginData loginData;
    public String sessionData;
}
