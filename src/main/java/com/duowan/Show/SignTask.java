/*
 * Holds one task record as plain mutable fields and converts it to and from the Jce tagged binary
 * format. writeTo emits fields 0 to 13 in declaration order, and readFrom reads the same tags back
 * through the setters. equals compares every field, display prints each field with its name, and
 * the two name methods return fixed strings. Nothing is shared between instances, and the only
 * ordering rule is that write and read agree on each field's tag.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SignTask extends JceStruct implements Cloneable {

    /**
     * Every field starts at zero or the empty string, so a freshly built object serialises as all
     * defaults. The two strings can still become null through the setters, and writeTo checks for
     * that.
     */
    public int iId = 0;
    public String sName = "";
    public String sCountryCode = "";
    public int iTotalLiveTime = 0;
    public int iPcu = 0;
    public int iDau = 0;
    public int iAcu = 0;
    public int iNewFans = 0;
    public int iShareCnt = 0;
    public int iCoinCnt = 0;
    public int iActiveDays = 0;
    /**
     * Stored as a float and written at tag 11, so any value passed in keeps only float precision
     * on the wire.
     */
    public float fBasicSalary = (float) 0;
    /**
     * This field and lEndTime are plain longs written at tags 12 and 13, and nothing in this class
     * checks that the begin value is not after the end value.
     */
    public long lBeginTime = 0;
    public long lEndTime = 0;

    /**
     * Field initialisers run before this body, so each setter receives the default just assigned.
     * The values do not change, but every assignment still passes through the setters.
     */
    public SignTask() {
        setIId(iId);
        setSName(sName);
        setSCountryCode(sCountryCode);
        setITotalLiveTime(iTotalLiveTime);
        setIPcu(iPcu);
        setIDau(iDau);
        setIAcu(iAcu);
        setINewFans(iNewFans);
        setIShareCnt(iShareCnt);
        setICoinCnt(iCoinCnt);
        setIActiveDays(iActiveDays);
        setFBasicSalary(fBasicSalary);
        setLBeginTime(lBeginTime);
        setLEndTime(lEndTime);
    }

    /**
     * Stores each argument as given through its setter, with no range or null checks. A null name
     * or country code is kept and later skipped by writeTo.
     */
    public SignTask(int iId, String sName, String sCountryCode, int iTotalLiveTime,
                    int iPcu, int iDau, int iAcu, int iNewFans, int iShareCnt, int iCoinCnt,
                    int iActiveDays, float fBasicSalary, long lBeginTime, long lEndTime) {
        setIId(iId);
        setSName(sName);
        setSCountryCode(sCountryCode);
        setITotalLiveTime(iTotalLiveTime);
        setIPcu(iPcu);
        setIDau(iDau);
        setIAcu(iAcu);
        setINewFans(iNewFans);
        setIShareCnt(iShareCnt);
        setICoinCnt(iCoinCnt);
        setIActiveDays(iActiveDays);
        setFBasicSalary(fBasicSalary);
        setLBeginTime(lBeginTime);
        setLEndTime(lEndTime);
    }

    public int getIId() {
        return iId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getITotalLiveTime() {
        return iTotalLiveTime;
    }

    public void setITotalLiveTime(int iTotalLiveTime) {
        this.iTotalLiveTime = iTotalLiveTime;
    }

    public int getIPcu() {
        return iPcu;
    }

    public void setIPcu(int iPcu) {
        this.iPcu = iPcu;
    }

    public int getIDau() {
        return iDau;
    }

    public void setIDau(int iDau) {
        this.iDau = iDau;
    }

    public int getIAcu() {
        return iAcu;
    }

    public void setIAcu(int iAcu) {
        this.iAcu = iAcu;
    }

    public int getINewFans() {
        return iNewFans;
    }

    public void setINewFans(int iNewFans) {
        this.iNewFans = iNewFans;
    }

    public int getIShareCnt() {
        return iShareCnt;
    }

    public void setIShareCnt(int iShareCnt) {
        this.iShareCnt = iShareCnt;
    }

    public int getICoinCnt() {
        return iCoinCnt;
    }

    public void setICoinCnt(int iCoinCnt) {
        this.iCoinCnt = iCoinCnt;
    }

    public int getIActiveDays() {
        return iActiveDays;
    }

    public void setIActiveDays(int iActiveDays) {
        this.iActiveDays = iActiveDays;
    }

    public float getFBasicSalary() {
        return fBasicSalary;
    }

    public void setFBasicSalary(float fBasicSalary) {
        this.fBasicSalary = fBasicSalary;
    }

    public long getLBeginTime() {
        return lBeginTime;
    }

    public void setLBeginTime(long lBeginTime) {
        this.lBeginTime = lBeginTime;
    }

    public long getLEndTime() {
        return lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    /**
     * Two objects are equal only when their classes match exactly and all fourteen fields match.
     * String fields are passed as Object so the comparison goes through JceUtil's object overload.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SignTask other = (SignTask) o;
        return (JceUtil.equals(iId, other.iId))
                && (JceUtil.equals((Object) sName, (Object) other.sName))
                && (JceUtil.equals((Object) sCountryCode, (Object) other.sCountryCode))
                && (JceUtil.equals(iTotalLiveTime, other.iTotalLiveTime))
                && (JceUtil.equals(iPcu, other.iPcu))
                && (JceUtil.equals(iDau, other.iDau))
                && (JceUtil.equals(iAcu, other.iAcu))
                && (JceUtil.equals(iNewFans, other.iNewFans))
                && (JceUtil.equals(iShareCnt, other.iShareCnt))
                && (JceUtil.equals(iCoinCnt, other.iCoinCnt))
                && (JceUtil.equals(iActiveDays, other.iActiveDays))
                && (JceUtil.equals(fBasicSalary, other.fBasicSalary))
                && (JceUtil.equals(lBeginTime, other.lBeginTime))
                && (JceUtil.equals(lEndTime, other.lEndTime));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Each value goes out under a fixed numeric tag, 0 to 13, and readFrom must use the same
     * numbers. Renumbering a field breaks exchange with any peer still using the old tags.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iId, 0);
        // A null string is left out of the stream entirely rather than written as empty, so its
        // tag is simply absent.
        if (null != sName) {
            _os.write(sName, 1);
        }
        if (null != sCountryCode) {
            _os.write(sCountryCode, 2);
        }
        _os.write(iTotalLiveTime, 3);
        _os.write(iPcu, 4);
        _os.write(iDau, 5);
        _os.write(iAcu, 6);
        _os.write(iNewFans, 7);
        _os.write(iShareCnt, 8);
        _os.write(iCoinCnt, 9);
        _os.write(iActiveDays, 10);
        _os.write(fBasicSalary, 11);
        _os.write(lBeginTime, 12);
        _os.write(lEndTime, 13);
    }

    /**
     * Every field is read as optional (false), so a stream that lacks some tags still loads
     * without failing.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The field's current value is passed in alongside the tag, and the result replaces the
        // field through its setter.
        setIId(_is.read(iId, 0, false));
        // Strings are read with no fallback argument, so unlike the numeric fields the stored
        // value comes from the stream call alone.
        setSName(_is.readString(1, false));
        setSCountryCode(_is.readString(2, false));
        setITotalLiveTime(_is.read(iTotalLiveTime, 3, false));
        setIPcu(_is.read(iPcu, 4, false));
        setIDau(_is.read(iDau, 5, false));
        setIAcu(_is.read(iAcu, 6, false));
        setINewFans(_is.read(iNewFans, 7, false));
        setIShareCnt(_is.read(iShareCnt, 8, false));
        setICoinCnt(_is.read(iCoinCnt, 9, false));
        setIActiveDays(_is.read(iActiveDays, 10, false));
        setFBasicSalary(_is.read(fBasicSalary, 11, false));
        setLBeginTime(_is.read(lBeginTime, 12, false));
        setLEndTime(_is.read(lEndTime, 13, false));
    }

    /**
     * Appends each field with its label to the given builder at the indentation level _level, in
     * the same order as the tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iId, "iId");
        _ds.display(sName, "sName");
        _ds.display(sCountryCode, "sCountryCode");
        _ds.display(iTotalLiveTime, "iTotalLiveTime");
        _ds.display(iPcu, "iPcu");
        _ds.display(iDau, "iDau");
        _ds.display(iAcu, "iAcu");
        _ds.display(iNewFans, "iNewFans");
        _ds.display(iShareCnt, "iShareCnt");
        _ds.display(iCoinCnt, "iCoinCnt");
        _ds.display(iActiveDays, "iActiveDays");
        _ds.display(fBasicSalary, "fBasicSalary");
        _ds.display(lBeginTime, "lBeginTime");
        _ds.display(lEndTime, "lEndTime");
    }

    /**
     * Returns the module-qualified type name, while fullClassName below adds the Java package
     * prefix.
     */
    public String className() {
        return "Show.SignTask";
    }

    public String fullClassName() {
        return "com.duowan.Show.SignTask";
    }
}
