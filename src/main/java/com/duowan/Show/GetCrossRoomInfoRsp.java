/*
 * Holds one reply record of eighteen fields and converts it to and from the Jce tagged binary
 * format, giving each field a fixed tag from 0 to 17. writeTo emits the fields in tag order, and
 * readFrom reads the same tags back through the setters. A field's tag must therefore stay
 * identical in both methods, or a round trip will put values in the wrong field. The two nested
 * CrossPkUser values are decoded using static template objects shared by every instance. equals
 * compares all eighteen fields, and display prints them in the same tag order for debugging.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Declared final, so the exact-class check in equals can never be handed a subclass instance.
 */
public final class GetCrossRoomInfoRsp extends JceStruct implements Cloneable
{
    
    /**
     * Tag 0; like every primitive field here it is written unconditionally, so a zero value still
     * appears in the encoded bytes.
     */
    public int iRet = 0;

	public long lCrossRoomId = 0L;

    
    public String sChannelName = "";

    
    public String sCrossBackgroundUrl = "";

    
    public String sPkBackgroundUrl = "";

    
    public String sJson = "";

    
    /**
     * Tag 6; it starts as null, and writeTo leaves the tag out entirely while it stays null.
     */
    public CrossPkUser tRedUser = null;

    
    public CrossPkUser tBlueUser = null;

    
    public long lPkInviterRoomId = 0L;

    
    public long lPkInviterUid = 0L;

    
    public long iPkStartTime = 0L;

    
    public int iDurTime = 0;

    
    /**
     * Unlike the other primitives this starts as true, and readFrom passes the current value as
     * the fallback for tag 12.
     */
    public boolean isPunish = true;

    
    public String sComment = "";

    
    public int iStatus = 0;

    
    public long iPunStartTime = 0L;

    
    public int iPunDurTime = 0;

    
    public long iCurrServerTime = 0L;

    /**
     * Routes each field's own initializer back through its setter, so a new instance holds zeros,
     * empty strings, null users and isPunish set to true.
     */
    public GetCrossRoomInfoRsp()
    {
        setIRet(this.iRet);
        setLCrossRoomId(this.lCrossRoomId);
        setSChannelName(this.sChannelName);
        setSCrossBackgroundUrl(this.sCrossBackgroundUrl);
        setSPkBackgroundUrl(this.sPkBackgroundUrl);
        setSJson(this.sJson);
        setTRedUser(this.tRedUser);
        setTBlueUser(this.tBlueUser);
        setLPkInviterRoomId(this.lPkInviterRoomId);
        setLPkInviterUid(this.lPkInviterUid);
        setIPkStartTime(this.iPkStartTime);
        setIDurTime(this.iDurTime);
        setIsPunish(this.isPunish);
        setSComment(this.sComment);
        setIStatus(this.iStatus);
        setIPunStartTime(this.iPunStartTime);
        setIPunDurTime(this.iPunDurTime);
        setICurrServerTime(this.iCurrServerTime);
    }
    /**
     * Stores every argument exactly as given, including null strings or users, which writeTo will
     * then skip.
     */
    public GetCrossRoomInfoRsp(int iRet, long lCrossRoomId, String sChannelName, String sCrossBackgroundUrl, String sPkBackgroundUrl, String sJson, CrossPkUser tRedUser, CrossPkUser tBlueUser, long lPkInviterRoomId, long lPkInviterUid, long iPkStartTime, int iDurTime, boolean isPunish, String sComment, int iStatus, long iPunStartTime, int iPunDurTime, long iCurrServerTime)
    {
        setIRet(iRet);
        setLCrossRoomId(lCrossRoomId);
        setSChannelName(sChannelName);
        setSCrossBackgroundUrl(sCrossBackgroundUrl);
        setSPkBackgroundUrl(sPkBackgroundUrl);
        setSJson(sJson);
        setTRedUser(tRedUser);
        setTBlueUser(tBlueUser);
        setLPkInviterRoomId(lPkInviterRoomId);
        setLPkInviterUid(lPkInviterUid);
        setIPkStartTime(iPkStartTime);
        setIDurTime(iDurTime);
        setIsPunish(isPunish);
        setSComment(sComment);
        setIStatus(iStatus);
        setIPunStartTime(iPunStartTime);
        setIPunDurTime(iPunDurTime);
        setICurrServerTime(iCurrServerTime);
    }

    public int getIRet()
    {
        return this.iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public long getLCrossRoomId()
    {
        return this.lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId)
    {
        this.lCrossRoomId = lCrossRoomId;
    }

    public String getSChannelName()
    {
        return this.sChannelName;
    }

    public void setSChannelName(String sChannelName)
    {
        this.sChannelName = sChannelName;
    }

    public String getSCrossBackgroundUrl()
    {
        return this.sCrossBackgroundUrl;
    }

    public void setSCrossBackgroundUrl(String sCrossBackgroundUrl)
    {
        this.sCrossBackgroundUrl = sCrossBackgroundUrl;
    }

    public String getSPkBackgroundUrl()
    {
        return this.sPkBackgroundUrl;
    }

    public void setSPkBackgroundUrl(String sPkBackgroundUrl)
    {
        this.sPkBackgroundUrl = sPkBackgroundUrl;
    }

    public String getSJson()
    {
        return this.sJson;
    }

    public void setSJson(String sJson)
    {
        this.sJson = sJson;
    }

    public CrossPkUser getTRedUser()
    {
        return this.tRedUser;
    }

    public void setTRedUser(CrossPkUser tRedUser)
    {
        this.tRedUser = tRedUser;
    }

    public CrossPkUser getTBlueUser()
    {
        return this.tBlueUser;
    }

    public void setTBlueUser(CrossPkUser tBlueUser)
    {
        this.tBlueUser = tBlueUser;
    }

    public long getLPkInviterRoomId()
    {
        return this.lPkInviterRoomId;
    }

    public void setLPkInviterRoomId(long lPkInviterRoomId)
    {
        this.lPkInviterRoomId = lPkInviterRoomId;
    }

    public long getLPkInviterUid()
    {
        return this.lPkInviterUid;
    }

    public void setLPkInviterUid(long lPkInviterUid)
    {
        this.lPkInviterUid = lPkInviterUid;
    }

    public long getIPkStartTime()
    {
        return this.iPkStartTime;
    }

    public void setIPkStartTime(long iPkStartTime)
    {
        this.iPkStartTime = iPkStartTime;
    }

    public int getIDurTime()
    {
        return this.iDurTime;
    }

    public void setIDurTime(int iDurTime)
    {
        this.iDurTime = iDurTime;
    }

    public boolean getIsPunish()
    {
        return this.isPunish;
    }

    public void setIsPunish(boolean isPunish)
    {
        this.isPunish = isPunish;
    }

    public String getSComment()
    {
        return this.sComment;
    }

    public void setSComment(String sComment)
    {
        this.sComment = sComment;
    }

    public int getIStatus()
    {
        return this.iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public long getIPunStartTime()
    {
        return this.iPunStartTime;
    }

    public void setIPunStartTime(long iPunStartTime)
    {
        this.iPunStartTime = iPunStartTime;
    }

    public int getIPunDurTime()
    {
        return this.iPunDurTime;
    }

    public void setIPunDurTime(int iPunDurTime)
    {
        this.iPunDurTime = iPunDurTime;
    }

    public long getICurrServerTime()
    {
        return this.iCurrServerTime;
    }

    public void setICurrServerTime(long iCurrServerTime)
    {
        this.iCurrServerTime = iCurrServerTime;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true; 
    	if (o == null || getClass() != o.getClass()) return false;
		GetCrossRoomInfoRsp pojo = (GetCrossRoomInfoRsp) o;
		// Equality requires all eighteen fields to match; the casts to Object select JceUtil's
		// object overload for the string fields.
		return JceUtil.equals(iRet, pojo.iRet) && JceUtil.equals(lCrossRoomId, pojo.lCrossRoomId) && JceUtil.equals((Object) sChannelName, (Object) pojo.sChannelName) && JceUtil.equals((Object) sCrossBackgroundUrl, (Object) pojo.sCrossBackgroundUrl) && JceUtil.equals((Object) sPkBackgroundUrl, (Object) pojo.sPkBackgroundUrl) && JceUtil.equals((Object) sJson, (Object) pojo.sJson) && JceUtil.equals(tRedUser, pojo.tRedUser) && JceUtil.equals(tBlueUser, pojo.tBlueUser) && JceUtil.equals(lPkInviterRoomId, pojo.lPkInviterRoomId) && JceUtil.equals(lPkInviterUid, pojo.lPkInviterUid) && JceUtil.equals(iPkStartTime, pojo.iPkStartTime) && JceUtil.equals(iDurTime, pojo.iDurTime) && JceUtil.equals(isPunish, pojo.isPunish) && JceUtil.equals((Object) sComment, (Object) pojo.sComment) && JceUtil.equals(iStatus, pojo.iStatus) && JceUtil.equals(iPunStartTime, pojo.iPunStartTime) && JceUtil.equals(iPunDurTime, pojo.iPunDurTime) && JceUtil.equals(iCurrServerTime, pojo.iCurrServerTime);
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
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // The result is declared Object; if super.clone throws CloneNotSupportedException, the
            // empty catch swallows it and null is returned.
            o = (GetCrossRoomInfoRsp) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Tags must rise from 0 to 17 in the same order readFrom uses; primitive fields are always
        // written, while the five strings and two users are written only when non-null.
        _os.write(this.iRet, 0);
        _os.write(this.lCrossRoomId, 1);
        // A null channel name means tag 2 is absent from the output rather than written as an
        // empty string.
        if (null != this.sChannelName)
        {
            _os.write(this.sChannelName, 2);
        }
        if (null != this.sCrossBackgroundUrl)
        {
            _os.write(this.sCrossBackgroundUrl, 3);
        }
        if (null != this.sPkBackgroundUrl)
        {
            _os.write(this.sPkBackgroundUrl, 4);
        }
        if (null != this.sJson)
        {
            _os.write(this.sJson, 5);
        }
        if (null != this.tRedUser)
        {
            _os.write(this.tRedUser, 6);
        }
        if (null != this.tBlueUser)
        {
            _os.write(this.tBlueUser, 7);
        }
        _os.write(this.lPkInviterRoomId, 8);
        _os.write(this.lPkInviterUid, 9);
        _os.write(this.iPkStartTime, 10);
        _os.write(this.iDurTime, 11);
        _os.write(this.isPunish, 12);
        if (null != this.sComment)
        {
            _os.write(this.sComment, 13);
        }
        _os.write(this.iStatus, 14);
        _os.write(this.iPunStartTime, 15);
        _os.write(this.iPunDurTime, 16);
        _os.write(this.iCurrServerTime, 17);

    }

    /**
     * Static templates shared by all instances; each is created on the first readFrom and then
     * reused to tell the stream which struct type to decode at tags 6 and 7.
     */
    static CrossPkUser cache_tRedUser;
    static CrossPkUser cache_tBlueUser;
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each numeric read passes the field's current value as its fallback and sets require to
        // false, so no tag in this struct is mandatory.
        setIRet(_is.read(this.iRet, 0, false));
        setLCrossRoomId(_is.read(this.lCrossRoomId, 1, false));
        // readString takes no fallback value, unlike the numeric reads around it.
        setSChannelName(_is.readString(2, false));
        setSCrossBackgroundUrl(_is.readString(3, false));
        setSPkBackgroundUrl(_is.readString(4, false));
        setSJson(_is.readString(5, false));
        // The template is built only when a response is first decoded, not when the class loads.
        if (null == cache_tRedUser)
        {
            cache_tRedUser = new CrossPkUser();
        }
        setTRedUser(_is.read(cache_tRedUser, 6, false));
        if (null == cache_tBlueUser)
        {
            cache_tBlueUser = new CrossPkUser();
        }
        setTBlueUser(_is.read(cache_tBlueUser, 7, false));
        setLPkInviterRoomId(_is.read(this.lPkInviterRoomId, 8, false));
        setLPkInviterUid(_is.read(this.lPkInviterUid, 9, false));
        setIPkStartTime(_is.read(this.iPkStartTime, 10, false));
        setIDurTime(_is.read(this.iDurTime, 11, false));
        setIsPunish(_is.read(this.isPunish, 12, false));
        setSComment(_is.readString(13, false));
        setIStatus(_is.read(this.iStatus, 14, false));
        setIPunStartTime(_is.read(this.iPunStartTime, 15, false));
        setIPunDurTime(_is.read(this.iPunDurTime, 16, false));
        setICurrServerTime(_is.read(this.iCurrServerTime, 17, false));

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Each field is printed under its own name as label, in tag order, at the indent level
        // supplied by the caller.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.lCrossRoomId, "lCrossRoomId");
        _ds.display(this.sChannelName, "sChannelName");
        _ds.display(this.sCrossBackgroundUrl, "sCrossBackgroundUrl");
        _ds.display(this.sPkBackgroundUrl, "sPkBackgroundUrl");
        _ds.display(this.sJson, "sJson");
        _ds.display(this.tRedUser, "tRedUser");
        _ds.display(this.tBlueUser, "tBlueUser");
        _ds.display(this.lPkInviterRoomId, "lPkInviterRoomId");
        _ds.display(this.lPkInviterUid, "lPkInviterUid");
        _ds.display(this.iPkStartTime, "iPkStartTime");
        _ds.display(this.iDurTime, "iDurTime");
        _ds.display(this.isPunish, "isPunish");
        _ds.display(this.sComment, "sComment");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iPunStartTime, "iPunStartTime");
        _ds.display(this.iPunDurTime, "iPunDurTime");
        _ds.display(this.iCurrServerTime, "iCurrServerTime");
    }
    /**
     * Returns the module-qualified Jce name, without the Java package prefix.
     */
    public String className()
    {
        return "Show.GetCrossRoomInfoRsp";
    }
}
