/*
 * Holds four strings (uid, passport, version and biztoken) and moves them through the JCE tagged
 * format as tags 0 to 3, with uid the only required tag. Both constructors and readFrom assign
 * through the setters, which store values as given without checks. Because every field is a
 * string, readFrom needs no prototype objects. ChangePswByMobile embeds this struct as its tag 1.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class Cookie
    extends JceStruct
    implements Cloneable
{

    /**
     * Fields start as empty strings, not null, so a default Cookie writes all four tags; the
     * setter calls re-apply the same values.
     */
    public Cookie()
    {
        uid = "";
        passport = "";
        version = "";
        biztoken = "";
        setUid(uid);
        setPassport(passport);
        setVersion(version);
        setBiztoken(biztoken);
    }

    /**
     * Null arguments are stored as null. For passport, version or biztoken that makes writeTo omit
     * the tag, while uid is written regardless.
     */
    public Cookie(String newUid, String newPassport, String newVersion, String newBiztoken)
    {
        uid = "";
        passport = "";
        version = "";
        biztoken = "";
        setUid(newUid);
        setPassport(newPassport);
        setVersion(newVersion);
        setBiztoken(newBiztoken);
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String value)
    {
        uid = value;
    }

    public String getPassport()
    {
        return passport;
    }

    public void setPassport(String value)
    {
        passport = value;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String value)
    {
        version = value;
    }

    public String getBiztoken()
    {
        return biztoken;
    }

    public void setBiztoken(String value)
    {
        biztoken = value;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        Cookie other = (Cookie)obj;
        return JceUtil.equals(uid, other.uid) && JceUtil.equals(passport, other.passport) && JceUtil.equals(version, other.version) && JceUtil.equals(biztoken, other.biztoken);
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
     * uid at tag 0 is always written, which matches the required read in readFrom; the three later
     * tags are written only when non-null.
     */
    public void writeTo(JceOutputStream output)
    {
        output.write(uid, 0);
        if(passport != null)
            output.write(passport, 1);
        if(version != null)
            output.write(version, 2);
        if(biztoken != null)
            output.write(biztoken, 3);
    }

    /**
     * Tags are read in the same ascending order they are written in. A missing tag 1, 2 or 3 is
     * accepted because the required flag is false.
     */
    public void readFrom(JceInputStream input)
    {
        setUid(input.readString(0, true));
        setPassport(input.readString(1, false));
        setVersion(input.readString(2, false));
        setBiztoken(input.readString(3, false));
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, level);
        displayer.display(uid, "uid");
        displayer.display(passport, "passport");
        displayer.display(version, "version");
        displayer.display(biztoken, "biztoken");
    }

    public String className()
    {
        return "wup.Cookie";
    }

    public String fullClassName()
    {
        return "com.duowan.wup.Cookie";
    }

    public String biztoken;
    public String passport;
    public String uid;
    public String version;
}
