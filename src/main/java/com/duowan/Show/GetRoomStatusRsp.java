/*
 * Describes a room's status reply as sixteen fields, including several strings, numeric video
 * settings and an optional nested GetCrossRoomInfoRsp. These fields map to JCE tags 0 to 15.
 * writeTo emits the tags in field order, skipping null strings and a null nested record. readFrom
 * reads the same tags as optional and assigns the fields directly, not through the setters. It
 * decodes the nested record through a static template that all instances share once the first read
 * creates it. equals covers all sixteen fields, while hashCode returns 0 for every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomStatusRsp extends JceStruct implements Cloneable {
    /**
     * Lazily created by readFrom and then reused by every later read in any instance as the
     * template for tag 14.
     */
    static GetCrossRoomInfoRsp cache_tCrossRoomInfo;
    public long lRoomId = 0L;
    public int iStatus = 0;
    public long lUid = 0L;
    public int iCdn = 0;
    public String sChannelName = "";
    public String sBaseUrl = "";
    public String sStreamCode = "";
    public long sStreamKey = 0L;
    public String sForwardUrl = "";
    public String sToken = "";
    public int iWidth = 0;
    public int iHeight = 0;
    public int iFps = 0;
    public int iVideoBitrate = 0;
    /**
     * Starts null, so tag 14 is absent from the output of writeTo until a record is set.
     */
    public GetCrossRoomInfoRsp tCrossRoomInfo = null;
    public int iLiveType = 0;

    /**
     * Reassigns the same defaults as the field initializers. The strings stay empty rather than
     * null, so writeTo emits them.
     */
    public GetRoomStatusRsp() {
        this.lRoomId = 0;
        this.iStatus = 0;
        this.lUid = 0;
        this.iCdn = 0;
        this.sChannelName = "";
        this.sBaseUrl = "";
        this.sStreamCode = "";
        this.sStreamKey = 0;
        this.sForwardUrl = "";
        this.sToken = "";
        this.iWidth = 0;
        this.iHeight = 0;
        this.iFps = 0;
        this.iVideoBitrate = 0;
        this.tCrossRoomInfo = null;
        this.iLiveType = 0;
    }

    /**
     * Stores every argument as given, including null strings or a null nested record, which
     * writeTo then omits from the output.
     */
    public GetRoomStatusRsp(long lRoomId, int iStatus, long lUid, int iCdn, String sChannelName, String sBaseUrl, String sStreamCode, long sStreamKey, String sForwardUrl, String sToken, int iWidth, int iHeight, int iFps, int iVideoBitrate, GetCrossRoomInfoRsp tCrossRoomInfo, int iLiveType) {
        this.lRoomId = lRoomId;
        this.iStatus = iStatus;
        this.lUid = lUid;
        this.iCdn = iCdn;
        this.sChannelName = sChannelName;
        this.sBaseUrl = sBaseUrl;
        this.sStreamCode = sStreamCode;
        this.sStreamKey = sStreamKey;
        this.sForwardUrl = sForwardUrl;
        this.sToken = sToken;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.iFps = iFps;
        this.iVideoBitrate = iVideoBitrate;
        this.tCrossRoomInfo = tCrossRoomInfo;
        this.iLiveType = iLiveType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GetRoomStatusRsp t = (GetRoomStatusRsp) o;
        // All sixteen fields must match, and the chain stops at the first mismatch. The nested
        // record is compared through JceUtil.equals, which delegates to its own equals.
        return JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iCdn, t.iCdn) && JceUtil.equals(this.sChannelName, t.sChannelName) && JceUtil.equals(this.sBaseUrl, t.sBaseUrl) && JceUtil.equals(this.sStreamCode, t.sStreamCode) && JceUtil.equals(this.sStreamKey, t.sStreamKey) && JceUtil.equals(this.sForwardUrl, t.sForwardUrl) && JceUtil.equals(this.sToken, t.sToken) && JceUtil.equals(this.iWidth, t.iWidth) && JceUtil.equals(this.iHeight, t.iHeight) && JceUtil.equals(this.iFps, t.iFps) && JceUtil.equals(this.iVideoBitrate, t.iVideoBitrate) && JceUtil.equals(this.tCrossRoomInfo, t.tCrossRoomInfo) && JceUtil.equals(this.iLiveType, t.iLiveType);
    }

    /**
     * Every call throws and catches the same exception, prints its trace and returns 0. This still
     * keeps equal objects at equal hashes.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow: the clone and the original share the same tCrossRoomInfo object, so
     * changes to its fields show through both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tags 0 to 15 follow field order and must stay in step with readFrom and the peer's schema.
     * Numeric fields are always written, while strings and the nested record are written only when
     * non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.iStatus, 1);
        jceOutputStream.write(this.lUid, 2);
        jceOutputStream.write(this.iCdn, 3);
        if (this.sChannelName != null) {
            jceOutputStream.write(this.sChannelName, 4);
        }
        if (this.sBaseUrl != null) {
            jceOutputStream.write(this.sBaseUrl, 5);
        }
        if (this.sStreamCode != null) {
            jceOutputStream.write(this.sStreamCode, 6);
        }
        // sStreamKey is a long and is written unconditionally, unlike the neighbouring string
        // tags.
        jceOutputStream.write(this.sStreamKey, 7);
        if (this.sForwardUrl != null) {
            jceOutputStream.write(this.sForwardUrl, 8);
        }
        if (this.sToken != null) {
            jceOutputStream.write(this.sToken, 9);
        }
        jceOutputStream.write(this.iWidth, 10);
        jceOutputStream.write(this.iHeight, 11);
        jceOutputStream.write(this.iFps, 12);
        jceOutputStream.write(this.iVideoBitrate, 13);
        // The nested record is encoded under tag 14 only when present, and a null record leaves
        // that tag out.
        if (this.tCrossRoomInfo != null) {
            jceOutputStream.write(this.tCrossRoomInfo, 14);
        }
        jceOutputStream.write(this.iLiveType, 15);
    }

    /**
     * Numeric reads pass the current value, which the stream returns when that tag is missing. For
     * example, a reply lacking tag 1 leaves iStatus at 0 on a fresh object, but keeps the previous
     * status on an object reused for a second read.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lRoomId = jceInputStream.read(this.lRoomId, 0, false);
        this.iStatus = jceInputStream.read(this.iStatus, 1, false);
        this.lUid = jceInputStream.read(this.lUid, 2, false);
        this.iCdn = jceInputStream.read(this.iCdn, 3, false);
        this.sChannelName = jceInputStream.readString(4, false);
        this.sBaseUrl = jceInputStream.readString(5, false);
        this.sStreamCode = jceInputStream.readString(6, false);
        this.sStreamKey = jceInputStream.read(this.sStreamKey, 7, false);
        this.sForwardUrl = jceInputStream.readString(8, false);
        this.sToken = jceInputStream.readString(9, false);
        this.iWidth = jceInputStream.read(this.iWidth, 10, false);
        this.iHeight = jceInputStream.read(this.iHeight, 11, false);
        this.iFps = jceInputStream.read(this.iFps, 12, false);
        this.iVideoBitrate = jceInputStream.read(this.iVideoBitrate, 13, false);
        // The template is created just before tag 14 is read, so only the first decode of any
        // instance pays for it.
        if (cache_tCrossRoomInfo == null) {
            cache_tCrossRoomInfo = new GetCrossRoomInfoRsp();
        }
        this.tCrossRoomInfo = jceInputStream.read(cache_tCrossRoomInfo, 14, false);
        this.iLiveType = jceInputStream.read(this.iLiveType, 15, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iCdn, "iCdn");
        jceDisplayer.display(this.sChannelName, "sChannelName");
        jceDisplayer.display(this.sBaseUrl, "sBaseUrl");
        jceDisplayer.display(this.sStreamCode, "sStreamCode");
        jceDisplayer.display(this.sStreamKey, "sStreamKey");
        jceDisplayer.display(this.sForwardUrl, "sForwardUrl");
        jceDisplayer.display(this.sToken, "sToken");
        jceDisplayer.display(this.iWidth, "iWidth");
        jceDisplayer.display(this.iHeight, "iHeight");
        jceDisplayer.display(this.iFps, "iFps");
        jceDisplayer.display(this.iVideoBitrate, "iVideoBitrate");
        // The cast selects the struct overload of display, so the nested record is rendered field
        // by field.
        jceDisplayer.display((JceStruct) this.tCrossRoomInfo, "tCrossRoomInfo");
        jceDisplayer.display(this.iLiveType, "iLiveType");
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getICdn() {
        return this.iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public String getSChannelName() {
        return this.sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public String getSBaseUrl() {
        return this.sBaseUrl;
    }

    public void setSBaseUrl(String sBaseUrl) {
        this.sBaseUrl = sBaseUrl;
    }

    public String getSStreamCode() {
        return this.sStreamCode;
    }

    public void setSStreamCode(String sStreamCode) {
        this.sStreamCode = sStreamCode;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public String getSForwardUrl() {
        return this.sForwardUrl;
    }

    public void setSForwardUrl(String sForwardUrl) {
        this.sForwardUrl = sForwardUrl;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public int getIWidth() {
        return this.iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return this.iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getIFps() {
        return this.iFps;
    }

    public void setIFps(int iFps) {
        this.iFps = iFps;
    }

    public int getIVideoBitrate() {
        return this.iVideoBitrate;
    }

    public void setIVideoBitrate(int iVideoBitrate) {
        this.iVideoBitrate = iVideoBitrate;
    }

    public GetCrossRoomInfoRsp getTCrossRoomInfo() {
        return this.tCrossRoomInfo;
    }

    public void setTCrossRoomInfo(GetCrossRoomInfoRsp getCrossRoomInfoRsp) {
        this.tCrossRoomInfo = getCrossRoomInfoRsp;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public String className() {
        return "Show.GetRoomStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetRoomStatusRsp";
    }
}
