/*
 * Carries a request for a user's gift packages: the UserId struct plus language, client type, an
 * MD5 string, a version number and the anchor's country code. writeTo emits the six fields at tags
 * 0 through 5 in declaration order and skips any null reference field, but always writes iVersion
 * at tag 4. readFrom reads those tags back in the same order, with every tag optional. The static
 * cache_tId is the template readFrom hands to the stream so it can decode tag 0 as a UserId.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserGiftPackageReq extends JceStruct implements Cloneable
{
    /**
     * Shared by all instances and only read as a decoding template; it is never assigned to a live
     * request.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public String sLang = "";
    public String sClientType = "";
    /**
     * String fields default to empty rather than null, so a fresh request writes tags 1, 2, 3 and
     * 5 unless a caller sets one of them to null.
     */
    public String sMd5 = "";
    public int iVersion = 0;
    public String sAnchorCountryCode = "";
    
    public GetUserGiftPackageReq()
    {
    }
    
    /**
     * Stores the arguments as given, without copying tId or checking for nulls; a null argument
     * later drops its tag from writeTo.
     */
    public GetUserGiftPackageReq(final UserId tId, final String sLang, final String sClientType, final String sMd5, final int iVersion, final String sAnchorCountryCode)
    {
        this.tId = tId;
        this.sLang = sLang;
        this.sClientType = sClientType;
        this.sMd5 = sMd5;
        this.iVersion = iVersion;
        this.sAnchorCountryCode = sAnchorCountryCode;
    }
    
    public UserId getTId()
    {
        return this.tId;
    }
    
    public void setTId(final UserId tId)
    {
        this.tId = tId;
    }
    
    public String getSLang()
    {
        return this.sLang;
    }
    
    public void setSLang(final String sLang)
    {
        this.sLang = sLang;
    }
    
    public String getSClientType()
    {
        return this.sClientType;
    }
    
    public void setSClientType(final String sClientType)
    {
        this.sClientType = sClientType;
    }
    
    public String getSMd5()
    {
        return this.sMd5;
    }
    
    public void setSMd5(final String sMd5)
    {
        this.sMd5 = sMd5;
    }
    
    public int getIVersion()
    {
        return this.iVersion;
    }
    
    public void setIVersion(final int iVersion)
    {
        this.iVersion = iVersion;
    }
    
    public String getSAnchorCountryCode()
    {
        return this.sAnchorCountryCode;
    }
    
    public void setSAnchorCountryCode(final String sAnchorCountryCode)
    {
        this.sAnchorCountryCode = sAnchorCountryCode;
    }
    
    @Override
    public boolean equals(final Object o)
    {
        if (o == null)
        {
            return false;
        }
        final GetUserGiftPackageReq getUserGiftPackageReq = (GetUserGiftPackageReq)o;
        // Equality covers all six fields, so two requests that differ only in iVersion, for
        // example 1 versus 2, are unequal.
        return JceUtil.equals(this.tId, getUserGiftPackageReq.tId) && JceUtil.equals((Object)this.sLang, (Object)getUserGiftPackageReq.sLang) && JceUtil.equals((Object)this.sClientType, (Object)getUserGiftPackageReq.sClientType) && JceUtil.equals((Object)this.sMd5, (Object)getUserGiftPackageReq.sMd5) && JceUtil.equals(this.iVersion, getUserGiftPackageReq.iVersion) && JceUtil.equals((Object)this.sAnchorCountryCode, (Object)getUserGiftPackageReq.sAnchorCountryCode);
    }
    
    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return 0;
        }
    }
    
    @Override
    public Object clone()
    {
        Object clone = null;
        try
        {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream)
    {
        if (this.tId != null)
        {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sLang != null)
        {
            jceOutputStream.write(this.sLang, 1);
        }
        if (this.sClientType != null)
        {
            jceOutputStream.write(this.sClientType, 2);
        }
        if (this.sMd5 != null)
        {
            jceOutputStream.write(this.sMd5, 3);
        }
        // iVersion is a primitive and can't be null, so tag 4 is written even when its value is 0.
        jceOutputStream.write(this.iVersion, 4);
        if (this.sAnchorCountryCode != null)
        {
            jceOutputStream.write(this.sAnchorCountryCode, 5);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream)
    {
        // Each read uses the same tag as writeTo; renumbering one side alone would put values into
        // the wrong fields.
        this.tId = jceInputStream.read(GetUserGiftPackageReq.cache_tId, 0, false);
        this.sLang = jceInputStream.readString(1, false);
        this.sClientType = jceInputStream.readString(2, false);
        this.sMd5 = jceInputStream.readString(3, false);
        // The current iVersion is the fallback if tag 4 is missing.
        this.iVersion = jceInputStream.read(this.iVersion, 4, false);
        this.sAnchorCountryCode = jceInputStream.readString(5, false);
    }
    
    @Override
    public void display(final StringBuilder sb, final int n)
    {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        // Fields are shown in tag order, matching writeTo, so dumps line up with the stream.
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sLang, "sLang");
        jceDisplayer.display(this.sClientType, "sClientType");
        jceDisplayer.display(this.sMd5, "sMd5");
        jceDisplayer.display(this.iVersion, "iVersion");
        jceDisplayer.display(this.sAnchorCountryCode, "sAnchorCountryCode");
    }
    
    public String className()
    {
        return "hcg.GetUserGiftPackageReq";
    }
    
    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetUserGiftPackageReq";
    }
}
