/*
 * Carries a type code, a nested UserId, a room id, profile strings, a sex code, a device code, a
 * version string and an index, and converts them to and from the JCE tagged format. writeTo puts
 * the ten fields under tags 0 to 9 in declaration order, and readFrom reads them back by the same
 * tags. The nested UserId is written as a structure under tag 1 and read with a static template
 * instance shared across the class. A null sUser or null string is left out of the output. equals
 * compares all ten fields, hashCode returns a constant and clone makes a shallow copy.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestAdminUpMcReq extends JceStruct implements Cloneable
{
    public int iType = 0;
    /**
     * Starts as null, unlike the other fields, so a default-built request writes no tag 1 until a
     * UserId is set.
     */
    public UserId sUser = null;
    public long lRoomId = 0L;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";
    public int iDevice = 0;
    public String sVersion = "";
    public int iIndex = 0;

    public RequestAdminUpMcReq()
    {
    }

    /**
     * Assigns each argument as given; passing null for sUser or any string means writeTo will skip
     * that tag.
     */
    public RequestAdminUpMcReq(int iType, UserId sUser, long lRoomId, String sName, String sImageUrl, int iSex, String sCountry, int iDevice, String sVersion, int iIndex)
    {
        this.iType = iType;
        this.sUser = sUser;
        this.lRoomId = lRoomId;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iSex = iSex;
        this.sCountry = sCountry;
        this.iDevice = iDevice;
        this.sVersion = sVersion;
        this.iIndex = iIndex;
    }

    public int getIType()
    {
        return iType;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public UserId getSUser()
    {
        return sUser;
    }

    public void setSUser(UserId sUser)
    {
        this.sUser = sUser;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public String getSName()
    {
        return sName;
    }

    public void setSName(String sName)
    {
        this.sName = sName;
    }

    public String getSImageUrl()
    {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl)
    {
        this.sImageUrl = sImageUrl;
    }

    public int getISex()
    {
        return iSex;
    }

    public void setISex(int iSex)
    {
        this.iSex = iSex;
    }

    public String getSCountry()
    {
        return sCountry;
    }

    public void setSCountry(String sCountry)
    {
        this.sCountry = sCountry;
    }

    public int getIDevice()
    {
        return iDevice;
    }

    public void setIDevice(int iDevice)
    {
        this.iDevice = iDevice;
    }

    public String getSVersion()
    {
        return sVersion;
    }

    public void setSVersion(String sVersion)
    {
        this.sVersion = sVersion;
    }

    public int getIIndex()
    {
        return iIndex;
    }

    public void setIIndex(int iIndex)
    {
        this.iIndex = iIndex;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        RequestAdminUpMcReq t = (RequestAdminUpMcReq) o;
        // All ten fields must match; sUser is compared as an object through JceUtil, and the rest
        // as numbers or strings.
        return (JceUtil.equals(iType, t.iType) && JceUtil.equals(sUser, t.sUser) && JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(sName, t.sName) && JceUtil.equals(sImageUrl, t.sImageUrl) && JceUtil.equals(iSex, t.iSex) && JceUtil.equals(sCountry, t.sCountry) && JceUtil.equals(iDevice, t.iDevice) && JceUtil.equals(sVersion, t.sVersion) && JceUtil.equals(iIndex, t.iIndex));
    }

    @Override
    public int hashCode()
    {
        // The thrown exception is caught at once and only printed, so every instance hashes to 0
        // regardless of its fields.
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex)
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
            // Object.clone is shallow, so the copy holds the same sUser object as the original and
            // a change to that UserId shows in both.
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Tags run from 0 to 9 in field order, and readFrom relies on exactly these numbers.
        _os.write(iType, 0);
        // The nested structure is written only when sUser is set.
        if (null != sUser)
        {
            _os.write(sUser, 1);
        }
        _os.write(lRoomId, 2);
        if (null != sName)
        {
            _os.write(sName, 3);
        }
        if (null != sImageUrl)
        {
            _os.write(sImageUrl, 4);
        }
        _os.write(iSex, 5);
        if (null != sCountry)
        {
            _os.write(sCountry, 6);
        }
        _os.write(iDevice, 7);
        if (null != sVersion)
        {
            _os.write(sVersion, 8);
        }
        _os.write(iIndex, 9);
    }

    /**
     * One UserId created when the class loads and shared by every instance, handed to the reader
     * as the template for tag 1.
     */
    static UserId cache_sUser = new UserId();

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.iType = (_is.read(this.iType, 0, false));
        // Reads tag 1 with the shared template, and whatever the reader returns replaces sUser.
        this.sUser = _is.read(cache_sUser, 1, false);
        this.lRoomId = (_is.read(this.lRoomId, 2, false));
        // Strings are read with readString under the same tags writeTo used, for example sVersion
        // at 8.
        this.sName = (_is.readString(3, false));
        this.sImageUrl = (_is.readString(4, false));
        this.iSex = (_is.read(this.iSex, 5, false));
        this.sCountry = (_is.readString(6, false));
        this.iDevice = (_is.read(this.iDevice, 7, false));
        this.sVersion = (_is.readString(8, false));
        this.iIndex = (_is.read(this.iIndex, 9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Prints each of the ten fields under its name at the given level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(sUser, "sUser");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sName, "sName");
        _ds.display(sImageUrl, "sImageUrl");
        _ds.display(iSex, "iSex");
        _ds.display(sCountry, "sCountry");
        _ds.display(iDevice, "iDevice");
        _ds.display(sVersion, "sVersion");
        _ds.display(iIndex, "iIndex");
    }

    public String className()
    {
        // Short name with one package segment; fullClassName gives the complete path.
        return "hcg.RequestAdminUpMcReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.RequestAdminUpMcReq";
    }
}
