/*
 * Carries a YY app login result in Jce form: two ids, a passport, credit bytes, masked phone and
 * email, a string map of extra parameters, and three byte blobs. writeTo emits tags 0 to 9 in
 * field order, always writing tags 0 to 3 and skipping null fields from tag 4 on. readFrom reads
 * the same tags and treats 0 to 3 as required. The static cache_ fields are lazily built
 * one-element arrays and a one-entry map, shared by every instance, that the stream uses as type
 * templates. equals covers all ten fields, and hashCode returns 0.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class YYAppLoginData extends JceStruct implements Cloneable
{
    /**
     * Each cache_ byte array is set once in readFrom to a single zero byte, which only tells the
     * stream to decode a byte array.
     */
    static byte[] cache_credit;
    /**
     * The template for tag 6 holds one empty-key entry so its String-to-String types can be seen
     * at run time.
     */
    static Map <String, String> cache_loginParams;
    static byte[] cache_ticket;
    static byte[] cache_yycookie;
    static byte[] cache_webcookie;

    /**
     * 返回的yyuid
     */
    public long yyuid = 0L;

    /**
     * 返回的yyid
     */
    public long yyid = 0L;

    public String passport = "";

    /**
     * 登录凭证
     */
    public byte[] credit = null;

    /**
     * 绑定的手机掩码
     */
    public String mobileMask = "";

    /**
     * 绑定的邮箱掩码
     */
    public String emailMask = "";

    /**
     * 服务器返回的其他登录参数
     */
    public Map <String, String> loginParams = null;

    /**
     * 登录的ticket
     */
    public byte[] ticket = null;

    /**
     * 登录的yycookie
     */
    public byte[] yycookie = null;

    /**
     * 网页登录的webcookie
     */
    public byte[] webcookie = null;

    public YYAppLoginData ()
    {
    }

    /**
     * Stores every argument by reference: the four byte arrays and the map are not copied, so
     * later changes made by the caller show through this object.
     */
    public YYAppLoginData (long yyuid, long yyid, String passport, byte[] credit, String mobileMask, String emailMask, Map <String, String> loginParams, byte[] ticket, byte[] yycookie, byte[] webcookie)
    {
        this.yyuid = yyuid;
        this.yyid = yyid;
        this.passport = passport;
        this.credit = credit;
        this.mobileMask = mobileMask;
        this.emailMask = emailMask;
        this.loginParams = loginParams;
        this.ticket = ticket;
        this.yycookie = yycookie;
        this.webcookie = webcookie;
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
        YYAppLoginData data = (YYAppLoginData) o;
        // Equal only for the same class with all ten fields matching under JceUtil.equals,
        // including the three byte arrays, credit and the map.
        return (JceUtil.equals (yyuid, data.yyuid)) && (JceUtil.equals (yyid, data.yyid)) && (JceUtil.equals (passport, data.passport)) && (JceUtil.equals (credit, data.credit)) && (JceUtil.equals (mobileMask, data.mobileMask)) && (JceUtil.equals (emailMask, data.emailMask)) && (JceUtil.equals (loginParams, data.loginParams)) && (JceUtil.equals (ticket, data.ticket)) && (JceUtil.equals (yycookie, data.yycookie)) && (JceUtil.equals (webcookie, data.webcookie));
    }

    @java.lang.Override
    public int hashCode ()
    {
        try
        {
            // Thrown and caught locally, so each call prints a trace and every instance hashes to
            // 0.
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
            // This is a shallow copy, so the credit, ticket, yycookie and webcookie arrays and the
            // loginParams map are shared with the original.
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
        // Tags 0 to 3 are written without null checks. readFrom requires all four, so a stream
        // read back by it needs them present.
        s.write (yyuid, 0);
        s.write (yyid, 1);
        s.write (passport, 2);
        s.write (credit, 3);
        // From tag 4 on, a null field writes no tag; readFrom reads tags 4 to 9 as optional to
        // match.
        if (null != mobileMask)
        {
            s.write (mobileMask, 4);
        }
        if (null != emailMask)
        {
            s.write (emailMask, 5);
        }
        if (null != loginParams)
        {
            s.write (loginParams, 6);
        }
        if (null != ticket)
        {
            s.write (ticket, 7);
        }
        if (null != yycookie)
        {
            s.write (yycookie, 8);
        }
        if (null != webcookie)
        {
            s.write (webcookie, 9);
        }
    }

    @java.lang.Override
    public void readFrom (JceInputStream s)
    {
        // Tags are read in the same order and with the same numbers that writeTo uses. The current
        // long values serve as templates for the two ids.
        yyuid = s.read (yyuid, 0, true);
        yyid = s.read (yyid, 1, true);
        passport = s.readString (2, true);
        if (null == cache_credit)
        {
            // A one-byte array is enough to mark tag 3 as a byte array; its single zero byte
            // carries no meaning.
            cache_credit = (new byte[1]);
            cache_credit [0] = 0;
        }
        credit = s.read (cache_credit, 3, true);
        mobileMask = s.readString (4, false);
        emailMask = s.readString (5, false);
        if (null == cache_loginParams)
        {
            cache_loginParams = new HashMap <String, String> ();
            // Java generics are erased at run time, so this single entry is what tells the stream
            // that keys and values are Strings.
            cache_loginParams.put ("", "");
        }
        loginParams = s.read (cache_loginParams, 6, false);
        // Tags 7, 8 and 9 follow the same pattern, each with its own lazily created one-byte
        // template.
        if (null == cache_ticket)
        {
            cache_ticket = (new byte[1]);
            cache_ticket [0] = 0;
        }
        ticket = s.read (cache_ticket, 7, false);
        if (null == cache_yycookie)
        {
            cache_yycookie = (new byte[1]);
            cache_yycookie [0] = 0;
        }
        yycookie = s.read (cache_yycookie, 8, false);
        if (null == cache_webcookie)
        {
            cache_webcookie = (new byte[1]);
            cache_webcookie [0] = 0;
        }
        webcookie = s.read (cache_webcookie, 9, false);
    }

    @java.lang.Override
    public void display (java.lang.StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer (sb, level);
        _os.display (yyuid, "yyuid");
        _os.display (yyid, "yyid");
        _os.display (passport, "passport");
        _os.display (credit, "credit");
        _os.display (mobileMask, "mobileMask");
        _os.display (emailMask, "emailMask");
        _os.display (loginParams, "loginParams");
        _os.display (ticket, "ticket");
        _os.display (yycookie, "yycookie");
        _os.display (webcookie, "webcookie");
    }

    public java.lang.String className ()
    {
        return "wup.YYAppLoginData";
    }

    public java.lang.String fullClassName ()
    {
        return "com.dallevex.passport.wup.YYAppLoginData";
    }

}
