/*
 * Holds one anchor entry from an anchor search result and converts it to and from the JCE tagged
 * binary format. writeTo emits each field under a fixed tag from 0 to 10, and readFrom reads the
 * same tags back through the setters, so the two methods must keep the same tag-to-field mapping.
 * getLiveState combines the PK and cross-room flags into a single state code, and display renders
 * every field as text.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 搜主播返回的主播数据
 */
public final class SearchForAnchorData extends JceStruct implements Cloneable {
    /** 主播uid */
    public long lUid = 0;

    /**
     * Sent under tag 1, between the uid at tag 0 and the nickname at tag 2; it is always written,
     * even when 0.
     */
    public long lId = 0;

    /** 主播昵称 */
    public String sNickName = "";

    /** 主播头像url */
    public String sAvatarUrl = "";

    /** 主播性别 */
    public int iGenders = 0;

    /** 主播国家 */
    public String sCountry = "";

    /** 主播粉丝数 */
    public int iFollowCount = 0;

    /** 主播状态 */
    public int iStatus = 0;

    /** 主播国家json */
    public String sCountryJson = "";

    /** 是不是跨房直播。1是跨房直播，其他无效 */
    public int iCorss = 0;

    /** 是不是PK。1是PK，其他无效 */
    public int iPk = 0;

    /**
     * Field initializers run before this body, so each setter is handed the field's own initial
     * value and a new instance keeps the declared defaults: zeros and empty strings.
     */
    public SearchForAnchorData() {
        setLUid(lUid);
        setLId(lId);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIGenders(iGenders);
        setSCountry(sCountry);
        setIFollowCount(iFollowCount);
        setIStatus(iStatus);
        setSCountryJson(sCountryJson);
        setICorss(iCorss);
        setIPk(iPk);
    }

    /**
     * Stores the arguments as given without checks; a null string is accepted here and is later
     * left out by writeTo.
     */
    public SearchForAnchorData(long lUid, long lId, String sNickName, String sAvatarUrl, int iGenders, String sCountry, int iFollowCount, int iStatus, String sCountryJson, int iCorss, int iPk) {
        setLUid(lUid);
        setLId(lId);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIGenders(iGenders);
        setSCountry(sCountry);
        setIFollowCount(iFollowCount);
        setIStatus(iStatus);
        setSCountryJson(sCountryJson);
        setICorss(iCorss);
        setIPk(iPk);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLId() {
        return lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIGenders() {
        return iGenders;
    }

    public void setIGenders(int iGenders) {
        this.iGenders = iGenders;
    }

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public int getIFollowCount() {
        return iFollowCount;
    }

    public void setIFollowCount(int iFollowCount) {
        this.iFollowCount = iFollowCount;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSCountryJson() {
        return sCountryJson;
    }

    public void setSCountryJson(String sCountryJson) {
        this.sCountryJson = sCountryJson;
    }

    public int getICorss() {
        return iCorss;
    }

    public void setICorss(int iCorss) {
        this.iCorss = iCorss;
    }

    public int getIPk() {
        return iPk;
    }

    public void setIPk(int iPk) {
        this.iPk = iPk;
    }

    /**
     * PK is checked before cross-room, so iPk = 1 with iCorss = 1 gives 4, and iPk = 0 with iCorss
     * = 1 gives 3. Only the exact value 1 counts as set: any other pair, such as iPk = 2 with
     * iCorss = 0, gives 1.
     */
    public int getLiveState() {
        if (iPk == 1) {
            return 4;       // PK
        } else if (iCorss == 1) {
            return 3;       // 跨房直播
        } else {
            return 1;       // 直播
        }
    }

    /**
     * Compares all eleven fields through JceUtil, for numbers and strings alike; the getClass
     * check means only exact SearchForAnchorData instances can match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        SearchForAnchorData t = (SearchForAnchorData) o;
        return (
                JceUtil.equals(lUid, t.lUid) &&
                        JceUtil.equals(lId, t.lId) &&
                        JceUtil.equals((Object) sNickName, (Object) t.sNickName) &&
                        JceUtil.equals((Object) sAvatarUrl, (Object) t.sAvatarUrl) &&
                        JceUtil.equals(iGenders, t.iGenders) &&
                        JceUtil.equals((Object) sCountry, (Object) t.sCountry) &&
                        JceUtil.equals(iFollowCount, t.iFollowCount) &&
                        JceUtil.equals(iStatus, t.iStatus) &&
                        JceUtil.equals((Object) sCountryJson, (Object) t.sCountryJson) &&
                        JceUtil.equals(iCorss, t.iCorss) &&
                        JceUtil.equals(iPk, t.iPk) &&
                        true);
    }

    /**
     * Returns 0 for every instance, after printing the stack trace of an exception it throws and
     * catches itself, so any two instances share one hash value.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy from Object.clone, so the copy holds the same String references. If cloning is
     * refused, the exception is swallowed and null is returned.
     */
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
     * Writes the fields in tag order from 0 to 10. A null string is skipped, so its tag is absent
     * from the output rather than carrying an empty value.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        _os.write(lId, 1);
        if (null != sNickName) {
            _os.write(sNickName, 2);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 3);
        }
        _os.write(iGenders, 4);
        if (null != sCountry) {
            _os.write(sCountry, 5);
        }
        _os.write(iFollowCount, 6);
        _os.write(iStatus, 7);
        if (null != sCountryJson) {
            _os.write(sCountryJson, 8);
        }
        _os.write(iCorss, 9);
        _os.write(iPk, 10);
    }

    /**
     * Each tag is read as optional. Numeric reads pass the current field value as the fallback for
     * an absent tag, while strings go through readString with no fallback argument. The tag
     * numbers must match those used in writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(lUid, 0, false));
        setLId(_is.read(lId, 1, false));
        setSNickName(_is.readString(2, false));
        setSAvatarUrl(_is.readString(3, false));
        setIGenders(_is.read(iGenders, 4, false));
        setSCountry(_is.readString(5, false));
        setIFollowCount(_is.read(iFollowCount, 6, false));
        setIStatus(_is.read(iStatus, 7, false));
        setSCountryJson(_is.readString(8, false));
        setICorss(_is.read(iCorss, 9, false));
        setIPk(_is.read(iPk, 10, false));
    }

    /**
     * Appends each field with its name to _os through JceDisplayer at the given nesting level, in
     * the same order as the tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lId, "lId");
        _ds.display(sNickName, "sNickName");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iGenders, "iGenders");
        _ds.display(sCountry, "sCountry");
        _ds.display(iFollowCount, "iFollowCount");
        _ds.display(iStatus, "iStatus");
        _ds.display(sCountryJson, "sCountryJson");
        _ds.display(iCorss, "iCorss");
        _ds.display(iPk, "iPk");
    }
}
