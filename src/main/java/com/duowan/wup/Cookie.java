/*
 * Carries uid, passport, version and biztoken strings under JCE tags 0 to 3. Only uid at tag 0 is
 * written without a null check and read as required. The other three are skipped on write when
 * null and read as optional, so an encoded cookie may leave them out. display lists all four
 * strings.
 */
package com.duowan.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Cookie extends JceStruct implements Cloneable
{

    /**
     * 唯一id
     */
    public String uid = "";

    /**
     * passport号
     */
    public String passport = "";

    /**
     * 不用时可以不填
     */
    public String version = "";
    public String biztoken = "";

    public Cookie()
    {
    }

    public Cookie(String uid, String passport, String version, String biztoken)
    {
        this.uid = uid;
        this.passport = passport;
        this.version = version;
        this.biztoken = biztoken;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        Cookie that = (Cookie) o;
        // Compares all four strings pairwise with JceUtil.equals, biztoken included, and only
        // after an exact class check.
        return (JceUtil.equals((Object) uid, (Object) that.uid)) && (JceUtil.equals((Object) passport, (Object) that.passport)) && (JceUtil.equals((Object) version, (Object) that.version)) && (JceUtil.equals((Object) biztoken, (Object) that.biztoken));
    }

    @Override
    public int hashCode()
    {
        // Prints the stack trace of a self-thrown exception on each call and always returns 0.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // A shallow copy, so the clone holds the same String references as this object.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        if (null != this.passport)
        {
            _os.write(this.passport, 1);
        }
        if (null != this.version)
        {
            _os.write(this.version, 2);
        }
        if (null != this.biztoken)
        {
            _os.write(this.biztoken, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.uid = _is.readString(0, true);
        // The false flag makes tags 1 to 3 optional, matching the null checks in writeTo; only tag
        // 0 is required.
        this.passport = _is.readString(1, false);
        this.version = _is.readString(2, false);
        this.biztoken = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.passport, "passport");
        _ds.display(this.version, "version");
        _ds.display(this.biztoken, "biztoken");
    }

}
