/*
 * Carries a user's location lookup result as six strings: continent, country, region, city, ISP
 * and country code. writeTo encodes each non-null string under tags 0 to 5, and readFrom decodes
 * the same tags in the same order, so those tag numbers are the wire contract between the two
 * methods and any peer. equals compares all six fields, and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Extending JceStruct lets the JCE streams and displayer drive writeTo, readFrom and display. The
 * class is final, so the exact-class test in equals only ever sees this type.
 */
public final class GetUserLocateInfoRsp extends JceStruct
        implements Cloneable
{
    public String sContinent;
    public String sCountry;
    public String sRegion;
    public String sCity;
    public String sIsp;
    public String sCountryCode;

    /**
     * Every field starts as an empty string, not null, so a freshly built instance writes all six
     * tags in writeTo.
     */
    public GetUserLocateInfoRsp()
    {
        sContinent = "";
        sCountry = "";
        sRegion = "";
        sCity = "";
        sIsp = "";
        sCountryCode = "";
        setSContinent(sContinent);
        setSCountry(sCountry);
        setSRegion(sRegion);
        setSCity(sCity);
        setSIsp(sIsp);
        setSCountryCode(sCountryCode);
    }

    /**
     * Arguments are stored as given; a null argument leaves that field null, and writeTo then
     * omits its tag entirely.
     */
    public GetUserLocateInfoRsp(String continent, String country, String region, String city, String isp, String countryCode)
    {
        sContinent = "";
        sCountry = "";
        sRegion = "";
        sCity = "";
        sIsp = "";
        sCountryCode = "";
        setSContinent(continent);
        setSCountry(country);
        setSRegion(region);
        setSCity(city);
        setSIsp(isp);
        setSCountryCode(countryCode);
    }

    public String getSContinent()
    {
        return sContinent;
    }

    public void setSContinent(String str)
    {
        sContinent = str;
    }

    public String getSCountry()
    {
        return sCountry;
    }

    public void setSCountry(String str)
    {
        sCountry = str;
    }

    public String getSRegion()
    {
        return sRegion;
    }

    public void setSRegion(String str)
    {
        sRegion = str;
    }

    public String getSCity()
    {
        return sCity;
    }

    public void setSCity(String str)
    {
        sCity = str;
    }

    public String getSIsp()
    {
        return sIsp;
    }

    public void setSIsp(String str)
    {
        sIsp = str;
    }

    public String getSCountryCode()
    {
        return sCountryCode;
    }

    public void setSCountryCode(String str)
    {
        sCountryCode = str;
    }

    /**
     * Requires the exact same runtime class rather than an instanceof match.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GetUserLocateInfoRsp rsp = (GetUserLocateInfoRsp)obj;
        // Field-by-field comparison through JceUtil.equals, so two instances are equal only when
        // all six strings match.
        return JceUtil.equals((Object)sContinent, (Object)rsp.sContinent)
                && JceUtil.equals((Object)sCountry, (Object)rsp.sCountry)
                && JceUtil.equals((Object)sRegion, (Object)rsp.sRegion)
                && JceUtil.equals((Object)sCity, (Object)rsp.sCity)
                && JceUtil.equals((Object)sIsp, (Object)rsp.sIsp)
                && JceUtil.equals((Object)sCountryCode, (Object)rsp.sCountryCode);
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same String references, and
     * Strings cannot be changed through either one. The catch returns null instead of throwing.
     */
    public Object clone()
    {
        Object obj;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            return null;
        }
        return obj;
    }

    /**
     * Tags 0 to 5 here must match readFrom exactly; a null field is skipped, so the stream simply
     * lacks that tag.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (sContinent != null)
            jceoutputstream.write(sContinent, 0);
        if (sCountry != null)
            jceoutputstream.write(sCountry, 1);
        if (sRegion != null)
            jceoutputstream.write(sRegion, 2);
        if (sCity != null)
            jceoutputstream.write(sCity, 3);
        if (sIsp != null)
            jceoutputstream.write(sIsp, 4);
        if (sCountryCode != null)
            jceoutputstream.write(sCountryCode, 5);
    }

    /**
     * The false flag marks every tag optional, so a missing tag is not an error, and the field is
     * set to the null that readString returns for it.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setSContinent(jceinputstream.readString(0, false));
        setSCountry(jceinputstream.readString(1, false));
        setSRegion(jceinputstream.readString(2, false));
        setSCity(jceinputstream.readString(3, false));
        setSIsp(jceinputstream.readString(4, false));
        setSCountryCode(jceinputstream.readString(5, false));
    }

    /**
     * Appends each field under its own name to the builder at indent level i.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(sContinent, "sContinent");
        jcedisplayer.display(sCountry, "sCountry");
        jcedisplayer.display(sRegion, "sRegion");
        jcedisplayer.display(sCity, "sCity");
        jcedisplayer.display(sIsp, "sIsp");
        jcedisplayer.display(sCountryCode, "sCountryCode");
    }

    /**
     * Gives the short name without the com.duowan prefix; fullClassName gives the full Java
     * package path.
     */
    public String className()
    {
        return "Show.GetUserLocateInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.GetUserLocateInfoRsp";
    }
}
