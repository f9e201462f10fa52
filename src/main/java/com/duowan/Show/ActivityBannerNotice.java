/*
 * Carries an activity banner notice: activity, anchor, user and room ids, display settings,
 * content links with an MD5 value, an operation type, a free-form string map and a content
 * language, serialized under JCE tags 0 to 15 in declaration order. writeTo always writes the
 * numeric fields and writes each string and the map only when they are non-null. readFrom reads
 * every tag as optional in the same order, decoding the map against a static template map shared
 * by every notice. Tag numbers must stay paired between writeTo and readFrom.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class ActivityBannerNotice extends JceStruct implements Cloneable {

    // 活动ID
    public long lActivityId;

    // 跳转链接
    public String sActionUrl;

    // 主播ID
    public long lAnchorId;

    // 主播昵称
    public String sAnchorName;

    // UDB用户ID
    public long lUdbUserId;

    // 用户的昵称
    public String sUserNickName;

    // 背景图
    public String sBgimageURL;

    // banner显示时长
    public int iShowTime;

    // 图标位置
    public int iIconPosition;

    // 图标url
    public String sIconUrl;

    // 文档内容的Md5值
    public String sContentMd5;

    // 文档的url
    public String sContentUrl;

    // 房间ID
    public long lRoomId;

    // 操作类型
    public int iOperationType;

    // 额外参数
    public Map<String, String> mParamMap;

    // 内容语言，默认为空
    public String sContentLang;

    /**
     * Every string starts as an empty string and every number as 0, while mParamMap starts as
     * null, so a default notice writes every tag except 14.
     */
    public ActivityBannerNotice() {
        this.lActivityId = 0;
        setLActivityId(this.lActivityId);
        this.sActionUrl = "";
        setSActionUrl(this.sActionUrl);
        this.lAnchorId = 0;
        setLAnchorId(this.lAnchorId);
        this.sAnchorName = "";
        setSAnchorName(this.sAnchorName);
        this.lUdbUserId = 0;
        setLUdbUserId(this.lUdbUserId);
        this.sUserNickName = "";
        setSUserNickName(this.sUserNickName);
        this.sBgimageURL = "";
        setSBgimageURL(this.sBgimageURL);
        this.iShowTime = 0;
        setIShowTime(this.iShowTime);
        this.iIconPosition = 0;
        setIIconPosition(this.iIconPosition);
        this.sIconUrl = "";
        setSIconUrl(this.sIconUrl);
        this.sContentMd5 = "";
        setSContentMd5(this.sContentMd5);
        this.sContentUrl = "";
        setSContentUrl(this.sContentUrl);
        this.lRoomId = 0;
        setLRoomId(this.lRoomId);
        this.iOperationType = 0;
        setIOperationType(this.iOperationType);
        this.mParamMap = null;
        setMParamMap(this.mParamMap);
        this.sContentLang = "";
        setSContentLang(this.sContentLang);
    }

    /**
     * Each argument goes straight through its setter in tag order with no checks, so null strings
     * are accepted here and are later left out by writeTo.
     */
    public ActivityBannerNotice(long lActivityId, String sActionUrl, long lAnchorId, String sAnchorName, long lUdbUserId, String sUserNickName, String sBgimageURL, int iShowTime, int iIconPosition, String sIconUrl, String sContentMd5, String sContentUrl, long lRoomId, int iOperationType, Map<String, String> mParamMap, String sContentLang) {
        setLActivityId(lActivityId);
        setSActionUrl(sActionUrl);
        setLAnchorId(lAnchorId);
        setSAnchorName(sAnchorName);
        setLUdbUserId(lUdbUserId);
        setSUserNickName(sUserNickName);
        setSBgimageURL(sBgimageURL);
        setIShowTime(iShowTime);
        setIIconPosition(iIconPosition);
        setSIconUrl(sIconUrl);
        setSContentMd5(sContentMd5);
        setSContentUrl(sContentUrl);
        setLRoomId(lRoomId);
        setIOperationType(iOperationType);
        setMParamMap(mParamMap);
        setSContentLang(sContentLang);
    }

    public long getLActivityId() {
        return this.lActivityId;
    }

    public void setLActivityId(long lActivityId) {
        this.lActivityId = lActivityId;
    }

    public String getSActionUrl() {
        return this.sActionUrl;
    }

    public void setSActionUrl(String sActionUrl) {
        this.sActionUrl = sActionUrl;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getSAnchorName() {
        return this.sAnchorName;
    }

    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public String getSUserNickName() {
        return this.sUserNickName;
    }

    public void setSUserNickName(String sUserNickName) {
        this.sUserNickName = sUserNickName;
    }

    public String getSBgimageURL() {
        return this.sBgimageURL;
    }

    public void setSBgimageURL(String sBgimageURL) {
        this.sBgimageURL = sBgimageURL;
    }

    public int getIShowTime() {
        return this.iShowTime;
    }

    public void setIShowTime(int iShowTime) {
        this.iShowTime = iShowTime;
    }

    public int getIIconPosition() {
        return this.iIconPosition;
    }

    public void setIIconPosition(int iIconPosition) {
        this.iIconPosition = iIconPosition;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public String getSContentMd5() {
        return this.sContentMd5;
    }

    public void setSContentMd5(String sContentMd5) {
        this.sContentMd5 = sContentMd5;
    }

    public String getSContentUrl() {
        return this.sContentUrl;
    }

    public void setSContentUrl(String sContentUrl) {
        this.sContentUrl = sContentUrl;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIOperationType() {
        return this.iOperationType;
    }

    public void setIOperationType(int iOperationType) {
        this.iOperationType = iOperationType;
    }

    /**
     * Returns the stored map itself rather than a copy, so a caller's changes alter this notice
     * and what writeTo emits next.
     */
    public Map<String, String> getMParamMap() {
        return this.mParamMap;
    }

    /**
     * Keeps the caller's map by reference, so a later change to that map also changes this notice.
     */
    public void setMParamMap(Map<String, String> mParamMap) {
        this.mParamMap = mParamMap;
    }

    public String getSContentLang() {
        return this.sContentLang;
    }

    public void setSContentLang(String sContentLang) {
        this.sContentLang = sContentLang;
    }

    @Override
    public boolean equals(Object obj) {
        // An identical reference short-circuits to true, and a null or an object of another class
        // gives false before any field is compared.
        if (this == obj) {
            return true;
        }
        if (null == obj || this.getClass() != obj.getClass()) {
            return false;
        }
        ActivityBannerNotice tActivityBanner = (ActivityBannerNotice) obj;
        // Compares all sixteen fields in tag order, the numbers by value, the strings as Objects
        // and the map through JceUtil.equals; the first mismatch ends the chain.
        return JceUtil.equals(this.lActivityId, tActivityBanner.lActivityId) && JceUtil.equals((Object) this.sActionUrl, (Object) tActivityBanner.sActionUrl) && JceUtil.equals(this.lAnchorId, tActivityBanner.lAnchorId) && JceUtil.equals((Object) this.sAnchorName, (Object) tActivityBanner.sAnchorName) && JceUtil.equals(this.lUdbUserId, tActivityBanner.lUdbUserId) && JceUtil.equals((Object) this.sUserNickName, (Object) tActivityBanner.sUserNickName) && JceUtil.equals((Object) this.sBgimageURL, (Object) tActivityBanner.sBgimageURL) && JceUtil.equals(this.iShowTime, tActivityBanner.iShowTime) && JceUtil.equals(this.iIconPosition, tActivityBanner.iIconPosition) && JceUtil.equals((Object) this.sIconUrl, (Object) tActivityBanner.sIconUrl) && JceUtil.equals((Object) this.sContentMd5, (Object) tActivityBanner.sContentMd5) && JceUtil.equals((Object) this.sContentUrl, (Object) tActivityBanner.sContentUrl) && JceUtil.equals(this.lRoomId, tActivityBanner.lRoomId) && JceUtil.equals(this.iOperationType, tActivityBanner.iOperationType) && JceUtil.equals(this.mParamMap, tActivityBanner.mParamMap) && JceUtil.equals((Object) this.sContentLang, (Object) tActivityBanner.sContentLang);
    }

    @Override
    public int hashCode() {
        // Every notice hashes to 0 after printing a stack trace from the caught exception, so
        // hash-based collections tell notices apart only through equals.
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // Object.clone gives a shallow copy, so the clone shares mParamMap and every string with
        // the original.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags run from 0 to 15 in ascending order and form the wire contract with readFrom; a tag
        // renumbered here must be renumbered there too.
        _os.write(this.lActivityId, 0);
        // A null string is skipped entirely, while an empty string such as the constructor default
        // is still written under its tag.
        if (null != this.sActionUrl) {
            _os.write(this.sActionUrl, 1);
        }
        _os.write(this.lAnchorId, 2);
        if (null != this.sAnchorName) {
            _os.write(this.sAnchorName, 3);
        }
        _os.write(this.lUdbUserId, 4);
        if (null != this.sUserNickName) {
            _os.write(this.sUserNickName, 5);
        }
        // sBgimageURL and the three strings after it follow the same null-skip rule, while
        // iShowTime at tag 7 and iIconPosition at tag 8 are written unconditionally.
        if (null != this.sBgimageURL) {
            _os.write(this.sBgimageURL, 6);
        }
        _os.write(this.iShowTime, 7);
        _os.write(this.iIconPosition, 8);
        if (null != this.sIconUrl) {
            _os.write(this.sIconUrl, 9);
        }
        if (null != this.sContentMd5) {
            _os.write(this.sContentMd5, 10);
        }
        if (null != this.sContentUrl) {
            _os.write(this.sContentUrl, 11);
        }
        // Room id and operation type are written for every notice, even when they hold 0.
        _os.write(this.lRoomId, 12);
        _os.write(this.iOperationType, 13);
        // Only a null map is skipped; an empty map is still written under tag 14.
        if (null != this.mParamMap) {
            _os.write(this.mParamMap, 14);
        }
        // sContentLang defaults to an empty string, so it is written for default notices as well;
        // only an explicit null drops tag 15.
        if (null != this.sContentLang) {
            _os.write(this.sContentLang, 15);
        }
    }

    /**
     * Static template shared by all notices, filled once on the first readFrom and then used as
     * the type sample for tag 14.
     */
    static Map<String, String> cache_mParamMap;

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current field value as the fallback for an absent tag, so a fresh
        // notice keeps 0 for any number the stream lacks.
        this.lActivityId = _is.read(this.lActivityId, 0, false);
        setLActivityId(this.lActivityId);
        // String reads take no current value, so each string field is replaced by whatever
        // readString returns for its tag.
        this.sActionUrl = _is.readString(1, false);
        setSActionUrl(this.sActionUrl);
        this.lAnchorId = _is.read(this.lAnchorId, 2, false);
        setLAnchorId(this.lAnchorId);
        this.sAnchorName = _is.readString(3, false);
        setSAnchorName(this.sAnchorName);
        this.lUdbUserId = _is.read(this.lUdbUserId, 4, false);
        setLUdbUserId(this.lUdbUserId);
        this.sUserNickName = _is.readString(5, false);
        setSUserNickName(this.sUserNickName);
        this.sBgimageURL = _is.readString(6, false);
        setSBgimageURL(this.sBgimageURL);
        this.iShowTime = _is.read(this.iShowTime, 7, false);
        setIShowTime(this.iShowTime);
        this.iIconPosition = _is.read(this.iIconPosition, 8, false);
        setIIconPosition(this.iIconPosition);
        this.sIconUrl = _is.readString(9, false);
        setSIconUrl(this.sIconUrl);
        this.sContentMd5 = _is.readString(10, false);
        setSContentMd5(this.sContentMd5);
        this.sContentUrl = _is.readString(11, false);
        setSContentUrl(this.sContentUrl);
        this.lRoomId = _is.read(this.lRoomId, 12, false);
        setLRoomId(this.lRoomId);
        this.iOperationType = _is.read(this.iOperationType, 13, false);
        setIOperationType(this.iOperationType);
        if (null == cache_mParamMap) {
            // One String-to-String entry gives the stream concrete key and value types to decode,
            // since the map's generic types are erased at runtime.
            cache_mParamMap = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_mParamMap.put(key, value);
        }
        // The decoded map comes back as an Object and is cast to a String-to-String map before it
        // is stored.
        this.mParamMap = (Map<String, String>) _is.read((Object) cache_mParamMap, 14, false);
        setMParamMap(this.mParamMap);
        // Tag 15 is the last field read, matching the last write in writeTo.
        this.sContentLang = _is.readString(15, false);
        setSContentLang(this.sContentLang);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name, in tag order, to the builder at the given indent
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lActivityId, "lActivityId");
        _ds.display(this.sActionUrl, "sActionUrl");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.sAnchorName, "sAnchorName");
        _ds.display(this.lUdbUserId, "lUdbUserId");
        _ds.display(this.sUserNickName, "sUserNickName");
        _ds.display(this.sBgimageURL, "sBgimageURL");
        _ds.display(this.iShowTime, "iShowTime");
        _ds.display(this.iIconPosition, "iIconPosition");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sContentMd5, "sContentMd5");
        _ds.display(this.sContentUrl, "sContentUrl");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iOperationType, "iOperationType");
        _ds.display(this.mParamMap, "mParamMap");
        _ds.display(this.sContentLang, "sContentLang");
    }

    /**
     * Returns the name with the short Show prefix, while fullClassName returns the Java
     * package-qualified name.
     */
    public String className() {
        return "Show.ActivityBannerNotice";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActivityBannerNotice";
    }
}
