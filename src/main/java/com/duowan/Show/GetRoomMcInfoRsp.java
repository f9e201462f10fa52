/*
 * Holds one response record for a room and converts it to and from the JCE tagged binary format,
 * using tags 0 to 14 in declaration order. Fields are public and also exposed through plain
 * getters and setters, and every decode path assigns through those setters. writeTo and readFrom
 * must keep the same tag number for each field, or data written by one side lands in the wrong
 * field on the other. readFrom relies on two lazily built static template objects that describe
 * the list element type and the nested struct type to the input stream. equals and hashCode both
 * cover all fifteen fields, so the two stay consistent.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRoomMcInfoRsp extends JceStruct implements Cloneable
{
    public long lRoomId = 0L;
    public long lUid = 0L;
    public long sStreamKey = 0L;
    public int iStatus = 0;
    /**
     * These two flags start as true, unlike the numeric fields, which start at zero. readFrom
     * passes the current values as fallbacks, so a stream that omits tag 4 or 5 leaves them true
     * on a fresh object.
     */
    public boolean isAutoMc = true;
    public boolean isVisableMc = true;
    public int iTimeOut1 = 0;
    public int iMaxMembers = 0;
    /**
     * Null by default, and writeTo skips tag 8 entirely while it is null, so an unset list is
     * absent from the wire rather than encoded as an empty list.
     */
    public ArrayList<McUser> vUserList = null;
    public int iType = 0;
    public String sJson = "";
    public GetCrossRoomInfoRsp tCrossRoomInfo = null;
    public int iLiveType = 0;
    public int iScore = 0;
    public int iRoomScore = 0;

    /**
     * Routes each field initializer through its setter, so a new object holds the declared
     * defaults: zeros, an empty string, null references and the two flags set to true.
     */
    public GetRoomMcInfoRsp()
    {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSStreamKey(this.sStreamKey);
        setIStatus(this.iStatus);
        setIsAutoMc(this.isAutoMc);
        setIsVisableMc(this.isVisableMc);
        setITimeOut1(this.iTimeOut1);
        setIMaxMembers(this.iMaxMembers);
        setVUserList(this.vUserList);
        setIType(this.iType);
        setSJson(this.sJson);
        setTCrossRoomInfo(this.tCrossRoomInfo);
        setILiveType(this.iLiveType);
        setIScore(this.iScore);
        setIRoomScore(this.iRoomScore);
    }

    /**
     * Assigns each argument through its setter in tag order without validation. The list and the
     * nested response are stored by reference, so later changes the caller makes to them are
     * visible through this object.
     */
    public GetRoomMcInfoRsp(long lRoomId, long lUid, long sStreamKey, int iStatus, boolean isAutoMc, boolean isVisableMc, int iTimeOut1, int iMaxMembers, ArrayList<McUser> vUserList, int iType, String sJson, GetCrossRoomInfoRsp tCrossRoomInfo, int iLiveType, int iScore, int iRoomScore)
    {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSStreamKey(sStreamKey);
        setIStatus(iStatus);
        setIsAutoMc(isAutoMc);
        setIsVisableMc(isVisableMc);
        setITimeOut1(iTimeOut1);
        setIMaxMembers(iMaxMembers);
        setVUserList(vUserList);
        setIType(iType);
        setSJson(sJson);
        setTCrossRoomInfo(tCrossRoomInfo);
        setILiveType(iLiveType);
        setIScore(iScore);
        setIRoomScore(iRoomScore);
    }

    public String className()
    {
        return "Show.GetRoomMcInfoRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GetRoomMcInfoRsp";
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLUid()
    {
        return this.lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public long getSStreamKey()
    {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey)
    {
        this.sStreamKey = sStreamKey;
    }

    public int getIStatus()
    {
        return this.iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public boolean getIsAutoMc()
    {
        return this.isAutoMc;
    }

    public void setIsAutoMc(boolean isAutoMc)
    {
        this.isAutoMc = isAutoMc;
    }

    public boolean getIsVisableMc()
    {
        return this.isVisableMc;
    }

    public void setIsVisableMc(boolean isVisableMc)
    {
        this.isVisableMc = isVisableMc;
    }

    public int getITimeOut1()
    {
        return this.iTimeOut1;
    }

    public void setITimeOut1(int iTimeOut1)
    {
        this.iTimeOut1 = iTimeOut1;
    }

    public int getIMaxMembers()
    {
        return this.iMaxMembers;
    }

    public void setIMaxMembers(int iMaxMembers)
    {
        this.iMaxMembers = iMaxMembers;
    }

    public ArrayList<McUser> getVUserList()
    {
        return this.vUserList;
    }

    /**
     * Stores the caller's list reference directly, so the list is shared rather than copied, and
     * null is accepted.
     */
    public void setVUserList(ArrayList<McUser> vUserList)
    {
        this.vUserList = vUserList;
    }

    public int getIType()
    {
        return this.iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public String getSJson()
    {
        return this.sJson;
    }

    public void setSJson(String sJson)
    {
        this.sJson = sJson;
    }

    public GetCrossRoomInfoRsp getTCrossRoomInfo()
    {
        return this.tCrossRoomInfo;
    }

    public void setTCrossRoomInfo(GetCrossRoomInfoRsp tCrossRoomInfo)
    {
        this.tCrossRoomInfo = tCrossRoomInfo;
    }

    public int getILiveType()
    {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType)
    {
        this.iLiveType = iLiveType;
    }

    public int getIScore()
    {
        return this.iScore;
    }

    public void setIScore(int iScore)
    {
        this.iScore = iScore;
    }

    public int getIRoomScore()
    {
        return this.iRoomScore;
    }

    public void setIRoomScore(int iRoomScore)
    {
        this.iRoomScore = iRoomScore;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain instance
     * even with identical fields. It then compares all fifteen fields through JceUtil, which
     * handles the list, string and nested struct as objects.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetRoomMcInfoRsp other = (GetRoomMcInfoRsp)o;
        return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.sStreamKey, other.sStreamKey)) && (JceUtil.equals(this.iStatus, other.iStatus)) && (JceUtil.equals(this.isAutoMc, other.isAutoMc)) && (JceUtil.equals(this.isVisableMc, other.isVisableMc)) && (JceUtil.equals(this.iTimeOut1, other.iTimeOut1)) && (JceUtil.equals(this.iMaxMembers, other.iMaxMembers)) && (JceUtil.equals((Object) this.vUserList, (Object) other.vUserList)) && (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals((Object) this.sJson, (Object) other.sJson)) && (JceUtil.equals(this.tCrossRoomInfo, other.tCrossRoomInfo)) && (JceUtil.equals(this.iLiveType, other.iLiveType)) && (JceUtil.equals(this.iScore, other.iScore)) && (JceUtil.equals(this.iRoomScore, other.iRoomScore));
    }

    @Override
    public int hashCode()
    {
        // Hashes the same fifteen fields that equals compares and folds them with Arrays.hashCode.
        // Two equal objects therefore get equal hashes, and changing any field afterwards changes
        // the hash, so instances should not be mutated while stored in a hash-based collection.
        int[] __result = { JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sStreamKey), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.isAutoMc), JceUtil.hashCode(this.isVisableMc), JceUtil.hashCode(this.iTimeOut1), JceUtil.hashCode(this.iMaxMembers), JceUtil.hashCode(this.vUserList), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sJson), JceUtil.hashCode(this.tCrossRoomInfo), JceUtil.hashCode(this.iLiveType), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iRoomScore) };
        return Arrays.hashCode(__result);
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Uses the superclass clone, so the copy shares the list and nested struct references
            // with the original. If CloneNotSupportedException is thrown, it is swallowed and null
            // is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Primitive fields are always written, even when zero or false, while the three reference
        // fields are written only when non-null. For example, a default object emits tags 0 to 7,
        // 9, 10, 12, 13 and 14, skipping 8 and 11.
        _os.write(this.lRoomId, 0);
        _os.write(this.lUid, 1);
        _os.write(this.sStreamKey, 2);
        _os.write(this.iStatus, 3);
        _os.write(this.isAutoMc, 4);
        _os.write(this.isVisableMc, 5);
        _os.write(this.iTimeOut1, 6);
        _os.write(this.iMaxMembers, 7);
        if (this.vUserList != null) {
            _os.write(this.vUserList, 8);
        }
        _os.write(this.iType, 9);
        if (this.sJson != null) {
            _os.write(this.sJson, 10);
        }
        if (this.tCrossRoomInfo != null) {
            _os.write(this.tCrossRoomInfo, 11);
        }
        _os.write(this.iLiveType, 12);
        _os.write(this.iScore, 13);
        _os.write(this.iRoomScore, 14);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each primitive read passes the field's current value as the fallback with required set
        // to false, so a missing tag keeps whatever the object already held instead of failing.
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setSStreamKey(_is.read(this.sStreamKey, 2, false));
        setIStatus(_is.read(this.iStatus, 3, false));
        setIsAutoMc(_is.read(this.isAutoMc, 4, false));
        setIsVisableMc(_is.read(this.isVisableMc, 5, false));
        setITimeOut1(_is.read(this.iTimeOut1, 6, false));
        setIMaxMembers(_is.read(this.iMaxMembers, 7, false));
        // Builds the list template once per class. The single McUser element tells the stream
        // which element type to decode for tag 8, and the template is shared across all instances
        // rather than filled with data.
        if (cache_vUserList == null)
        {
            cache_vUserList = new ArrayList();
            McUser _tmp = new McUser();
            cache_vUserList.add(_tmp);
        }
        setVUserList((ArrayList)_is.read((Object) cache_vUserList, 8, false));
        setIType(_is.read(this.iType, 9, false));
        // Unlike the numeric reads, the string read takes no current value as a fallback, so a
        // missing tag 10 does not preserve the earlier contents of sJson.
        setSJson(_is.readString(10, false));
        // The nested struct template is created once and reused only to tell the stream what type
        // to decode at tag 11.
        if (cache_tCrossRoomInfo == null) {
            cache_tCrossRoomInfo = new GetCrossRoomInfoRsp();
        }
        setTCrossRoomInfo(_is.read(cache_tCrossRoomInfo, 11, false));
        setILiveType(_is.read(this.iLiveType, 12, false));
        setIScore(_is.read(this.iScore, 13, false));
        setIRoomScore(_is.read(this.iRoomScore, 14, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Appends every field with its name to the builder at the given indent level, in tag
        // order, including null references.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sStreamKey, "sStreamKey");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.isAutoMc, "isAutoMc");
        _ds.display(this.isVisableMc, "isVisableMc");
        _ds.display(this.iTimeOut1, "iTimeOut1");
        _ds.display(this.iMaxMembers, "iMaxMembers");
        _ds.display(this.vUserList, "vUserList");
        _ds.display(this.iType, "iType");
        _ds.display(this.sJson, "sJson");
        _ds.display(this.tCrossRoomInfo, "tCrossRoomInfo");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.iScore, "iScore");
        _ds.display(this.iRoomScore, "iRoomScore");
    }

    /**
     * Static and lazily initialized inside readFrom, so the first decode in the process creates
     * them and every later decode reuses them.
     */
    static ArrayList<McUser> cache_vUserList;
    static GetCrossRoomInfoRsp cache_tCrossRoomInfo;
}
