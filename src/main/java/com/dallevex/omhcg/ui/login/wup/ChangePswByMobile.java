/*
 * Bundles a new password with a Cookie, a credential token, an SMS code, session data and an extra
 * string, and serialises them as JCE tags 0 through 5. writeTo and readFrom use the same tag
 * numbers in ascending order. Tag 0, the password, is the only one written unconditionally and
 * read as required. The other five are written only when non-null and read as optional. display
 * prints the six fields under their own names.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ChangePswByMobile
    extends JceStruct
    implements Cloneable
{

    public ChangePswByMobile()
    {
        password = "";
        cookie = null;
        credToken = "";
        smsCode = "";
        sessionData = "";
        wupData = "";
    }

    /**
     * Every field is first reset to the no-argument defaults and then replaced by the matching
     * argument, so null arguments are kept as null. For every field except password, writeTo then
     * omits that tag.
     */
    public ChangePswByMobile(String newPassword, Cookie newCookie, String newCredToken, String newSmsCode, String newSessionData, String newWupData)
    {
        password = "";
        cookie = null;
        credToken = "";
        smsCode = "";
        sessionData = "";
        wupData = "";
        password = newPassword;
        cookie = newCookie;
        credToken = newCredToken;
        smsCode = newSmsCode;
        sessionData = newSessionData;
        wupData = newWupData;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        ChangePswByMobile changepswbymobile = (ChangePswByMobile)obj;
        return JceUtil.equals(password, changepswbymobile.password) && JceUtil.equals(cookie, changepswbymobile.cookie) && JceUtil.equals(credToken, changepswbymobile.credToken) && JceUtil.equals(smsCode, changepswbymobile.smsCode) && JceUtil.equals(sessionData, changepswbymobile.sessionData) && JceUtil.equals(wupData, changepswbymobile.wupData);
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
     * A skipped null field appears to a reader as an absent tag. readFrom accepts that instead of
     * failing, because it reads tags 1 to 5 with the required flag off.
     */
    public void writeTo(JceOutputStream output)
    {
        output.write(password, 0);
        if(cookie != null)
            output.write(cookie, 1);
        if(credToken != null)
            output.write(credToken, 2);
        if(smsCode != null)
            output.write(smsCode, 3);
        if(sessionData != null)
            output.write(sessionData, 4);
        if(wupData != null)
            output.write(wupData, 5);
    }

    public void readFrom(JceInputStream input)
    {
        password = input.readString(0, true);
        // The Cookie prototype is built lazily on the first decode and stored in a static field
        // shared by all instances, so later decodes reuse it.
        if(cache_cookie == null)
            cache_cookie = new Cookie();
        cookie = input.read(cache_cookie, 1, false);
        credToken = input.readString(2, false);
        smsCode = input.readString(3, false);
        sessionData = input.readString(4, false);
        wupData = input.readString(5, false);
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, level);
        displayer.display(password, "password");
        displayer.display(cookie, "cookie");
        displayer.display(credToken, "credToken");
        displayer.display(smsCode, "smsCode");
        displayer.display(sessionData, "sessionData");
        displayer.display(wupData, "wupData");
    }

    public String className()
    {
        return "wup.ChangePswByMobile";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.ui.login.wup.ChangePswByMobile";
    }

    // Prototype instance that tells the reader which type to decode.
    static Cookie cache_cookie;
    public String credToken;
    public Cookie cookie;
    public String password;
    public String sessionData;
    public String smsCode;
    public String wupData;
}
