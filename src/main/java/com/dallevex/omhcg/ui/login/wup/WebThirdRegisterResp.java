/*
 * Holds the reply to a third-party register request in Jce form: a required response header,
 * optional login data and a session string. writeTo serializes these under tags 0 to 2, and
 * readFrom fills them back from a stream. The static cache_ objects are created lazily on the
 * first read and are shared by every instance. They are handed to the stream's read calls as
 * templates for the struct type to decode. equals compares all three fields, and display prints
 * them by name.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * ThirdRegister -- 第三方授权验证注册接口
 */
public final class WebThirdRegisterResp extends JceStruct implements Cloneable
{
    /**
     * Shared by all instances; readFrom creates it on first use and passes it as the template for
     * decoding the header at tag 0.
     */
    static ResponseHeader cache_header;
    static WebLoginData cache_loginData;

    /**
     * 通用返回结构
     */
    public ResponseHeader header = null;

    /**
     * 返回的登录数据
     */
    public WebLoginData loginData = null;

    /**
     * 会话信息
     */
    public String sessionData = "";

    /**
     * Leaves header and loginData null and sessionData empty. writeTo writes header with no null
     * check, unlike the other two fields.
     */
    public WebThirdRegisterResp ()
    {
    }

    public WebThirdRegisterResp (ResponseHeader header, WebLoginData loginData, String sessionData)
    {
        this.header = header;
        this.loginData = loginData;
        this.sessionData = sessionData;
    }

    @java.lang.Override
    public boolean equals (java.lang.Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass () != o.getClass ())
            return false;
        WebThirdRegisterResp resp = (WebThirdRegisterResp) o;
        // Equal only for the same class with all three fields matching under JceUtil.equals.
        return (JceUtil.equals (header, resp.header)) && (JceUtil.equals (loginData, resp.loginData)) && (JceUtil.equals (sessionData, resp.sessionData));
    }

    @java.lang.Override
    public int hashCode ()
    {
        try
        {
            // The exception is thrown and caught right here, so every instance prints a stack
            // trace and hashes to 0. That agrees with equals but gives hash-based collections no
            // spread.
            throw new java.lang.Exception ("Need define key first!");
        }
        catch (java.lang.Exception ex)
        {
            ex.printStackTrace ();
        }
        return 0;
    }

    @java.lang.Override
    public java.lang.Object clone ()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone makes a shallow copy, so header and loginData stay shared with the
            // original. If CloneNotSupportedException is thrown, the method returns null.
            o = super.clone ();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @java.lang.Override
    public void writeTo (JceOutputStream s)
    {
        s.write (header, 0);
        // A null loginData or sessionData produces no tag at all. The matching reads in readFrom
        // are optional, so they accept the tag being absent.
        if (null != loginData)
        {
            s.write (loginData, 1);
        }
        if (null != sessionData)
        {
            s.write (sessionData, 2);
        }
    }

    @java.lang.Override
    public void readFrom (JceInputStream s)
    {
        if (null == cache_header)
        {
            cache_header = new ResponseHeader ();
        }
        // Tag 0 is read as required, matching the unconditional write in writeTo; tags 1 and 2 are
        // read as optional.
        header = s.read (cache_header, 0, true);
        if (null == cache_loginData)
        {
            cache_loginData = new WebLoginData ();
        }
        loginData = s.read (cache_loginData, 1, false);
        sessionData = s.readString (2, false);
    }

    @java.lang.Override
    public void display (java.lang.StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer (sb, level);
        _os.display (header, "header");
        _os.display (loginData, "loginData");
        _os.display (sessionData, "sessionData");
    }

    public java.lang.String className ()
    {
        return "wup.WebThirdRegisterResp";
    }

    public java.lang.String fullClassName ()
    {
        return "com.dallevex.omhcg.ui.login.wup.WebThirdRegisterResp";
    }

}
