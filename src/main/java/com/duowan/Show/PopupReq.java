/*
 * Carries a popup request made of a UserId and three strings (country code, device id and
 * deeplink) and converts it to and from JCE tagged binary under tags 0 to 3. readFrom decodes the
 * user id through the static cache_tId template, which all instances share. writeTo skips any
 * field that is null. equals compares all four fields, while hashCode returns a constant.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PopupReq extends JceStruct implements Cloneable
{
    /**
     * Type template for decoding tag 0. It is created on the first readFrom call and reused by
     * every later call on any instance.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public String sCountryCode = "";
    public String sDeviceId = "";
    public String sDeeplink = "";

    /**
     * Passes each initializer back through its setter, which leaves tId null and the three strings
     * empty.
     */
    public PopupReq()
    {
        setTId(tId);
        setSCountryCode(sCountryCode);
        setSDeviceId(sDeviceId);
        setSDeeplink(sDeeplink);
    }

    public PopupReq(UserId id, String countryCode, String deviceId, String deeplink)
    {
        setTId(id);
        setSCountryCode(countryCode);
        setSDeviceId(deviceId);
        setSDeeplink(deeplink);
    }

    public String className()
    {
        return "Show.PopupReq";
    }

    public Object clone()
    {
        Object copy;
        try
        {
        	copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        	copy = null;
        }
        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sCountryCode, "sCountryCode");
        displayer.display(this.sDeviceId, "sDeviceId");
        displayer.display(this.sDeeplink, "sDeeplink");
    }

    /**
     * Matches only an object of exactly this class. It then compares tId and the three strings
     * through JceUtil.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        	return true;
        if (o == null || getClass() != o.getClass())
        	return false;
        PopupReq req = (PopupReq)o;
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals((Object)this.sCountryCode, (Object)req.sCountryCode) && JceUtil.equals((Object)this.sDeviceId, (Object)req.sDeviceId) && JceUtil.equals((Object)this.sDeeplink, (Object)req.sDeeplink);
    }

    public String fullClassName()
    {
        return "PopupReq";
    }

    public String getSCountryCode()
    {
        return this.sCountryCode;
    }

    public String getSDeviceId()
    {
        return this.sDeviceId;
    }

    public String getSDeeplink()
    {
        return this.sDeeplink;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    /**
     * Prints the stack trace of a freshly thrown exception and then returns 0. As a result every
     * instance has the same hash code, which still agrees with equals.
     */
    public int hashCode()
    {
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

    /**
     * All four tags are optional, and they are read in the tag order writeTo writes them.
     */
    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null)
        	cache_tId = new UserId();
        setTId(stream.read(cache_tId, 0, false));
        setSCountryCode(stream.readString(1, false));
        setSDeviceId(stream.readString(2, false));
        setSDeeplink(stream.readString(3, false));
    }

    public void setSCountryCode(String sCountryCode)
    {
        this.sCountryCode = sCountryCode;
    }

    public void setSDeviceId(String sDeviceId)
    {
        this.sDeviceId = sDeviceId;
    }

    public void setSDeeplink(String sDeeplink)
    {
        this.sDeeplink = sDeeplink;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    /**
     * All four fields are references, so each one is written only when non-null. For example, an
     * instance built by the default constructor writes tags 1 to 3 but not tag 0.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (this.tId != null)
        	stream.write(this.tId, 0);
        if (this.sCountryCode != null)
        	stream.write(this.sCountryCode, 1);
        if (this.sDeviceId != null)
        	stream.write(this.sDeviceId, 2);
        if (this.sDeeplink != null)
        	stream.write(this.sDeeplink, 3);
    }
}
