/*
 * Holds the reply to a room push-URL request and converts it to and from the tagged JCE binary
 * format. Callers fill the twelve public fields directly or through the setters. writeTo then
 * emits them under tags 0 to 11 in field order, and readFrom reads the same tags back through the
 * setters. equals and hashCode use the same twelve fields, so the two stay consistent. display
 * renders the fields as indented text.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomPushUrlRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    /**
     * String fields start as empty rather than null so that writeTo emits them. A null string is
     * left out of the encoded output entirely.
     */
    public String sToken = "";
    public long lRoomId = 0L;
    public int iCdn = 0;
    public String sBaseUrl = "";
    public String sChannelName = "";
    public long sStreamKey = 0L;
    public int iWidth = 0;
    public int iHeight = 0;
    public int iFps = 0;
    public int iVideoBitrate = 0;
    public int iLiveType = 0;

    /**
     * Passes each field's declared default back through its setter, which leaves the same values
     * the field initializers already set.
     */
    public GetRoomPushUrlRsp() {
        setIRet(iRet);
        setSToken(sToken);
        setLRoomId(lRoomId);
        setICdn(iCdn);
        setSBaseUrl(sBaseUrl);
        setSChannelName(sChannelName);
        setSStreamKey(sStreamKey);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIFps(iFps);
        setIVideoBitrate(iVideoBitrate);
        setILiveType(iLiveType);
    }

    /**
     * Sets all twelve fields through the setters. Strings are stored as given, so a null argument
     * is accepted and writeTo later omits its tag.
     */
    public GetRoomPushUrlRsp(int iRet, String sToken, long lRoomId, int iCdn, String sBaseUrl, String sChannelName, long sStreamKey, int iWidth, int iHeight, int iFps, int iVideoBitrate, int iLiveType) {
        setIRet(iRet);
        setSToken(sToken);
        setLRoomId(lRoomId);
        setICdn(iCdn);
        setSBaseUrl(sBaseUrl);
        setSChannelName(sChannelName);
        setSStreamKey(sStreamKey);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIFps(iFps);
        setIVideoBitrate(iVideoBitrate);
        setILiveType(iLiveType);
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * instance, even when every field matches.
     */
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
        GetRoomPushUrlRsp t = (GetRoomPushUrlRsp) o;
        return JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.sToken, t.sToken) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.iCdn, t.iCdn) && JceUtil.equals(this.sBaseUrl, t.sBaseUrl) && JceUtil.equals(this.sChannelName, t.sChannelName) && JceUtil.equals(this.sStreamKey, t.sStreamKey) && JceUtil.equals(this.iWidth, t.iWidth) && JceUtil.equals(this.iHeight, t.iHeight) && JceUtil.equals(this.iFps, t.iFps) && JceUtil.equals(this.iVideoBitrate, t.iVideoBitrate) && JceUtil.equals(this.iLiveType, t.iLiveType);
    }

    /**
     * Hashes each field with JceUtil.hashCode and combines the twelve results with
     * Arrays.hashCode, so the result depends on field order. The field set matches equals, so
     * equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iCdn), JceUtil.hashCode(this.sBaseUrl), JceUtil.hashCode(this.sChannelName), JceUtil.hashCode(this.sStreamKey), JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight), JceUtil.hashCode(this.iFps), JceUtil.hashCode(this.iVideoBitrate), JceUtil.hashCode(this.iLiveType)});
    }

    /**
     * Returns a field-by-field copy made by Object.clone. The copy refers to the same String
     * objects as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, Object.clone itself does not throw here, so
            // this branch is not reached through it.
            return null;
        }
    }

    /**
     * Tag numbers fix each field's identity in the encoded form and must match readFrom and
     * whatever peer decodes the bytes. Renumbering a field breaks exchange with existing data.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        // A null string is skipped, so tag 1 is simply absent from the output. The same applies to
        // tags 4 and 5 below.
        if (this.sToken != null) {
            jceOutputStream.write(this.sToken, 1);
        }
        jceOutputStream.write(this.lRoomId, 2);
        jceOutputStream.write(this.iCdn, 3);
        if (this.sBaseUrl != null) {
            jceOutputStream.write(this.sBaseUrl, 4);
        }
        if (this.sChannelName != null) {
            jceOutputStream.write(this.sChannelName, 5);
        }
        jceOutputStream.write(this.sStreamKey, 6);
        jceOutputStream.write(this.iWidth, 7);
        jceOutputStream.write(this.iHeight, 8);
        jceOutputStream.write(this.iFps, 9);
        jceOutputStream.write(this.iVideoBitrate, 10);
        jceOutputStream.write(this.iLiveType, 11);
    }

    /**
     * Every tag is read as optional. For each numeric tag the current field value is passed in and
     * returned unchanged when that tag is missing. For example, if tag 9 is absent, iFps stays 0
     * on a new instance but keeps its old value on a reused one.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setSToken(jceInputStream.readString(1, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 2, false));
        setICdn(jceInputStream.read(this.iCdn, 3, false));
        setSBaseUrl(jceInputStream.readString(4, false));
        setSChannelName(jceInputStream.readString(5, false));
        setSStreamKey(jceInputStream.read(this.sStreamKey, 6, false));
        setIWidth(jceInputStream.read(this.iWidth, 7, false));
        setIHeight(jceInputStream.read(this.iHeight, 8, false));
        setIFps(jceInputStream.read(this.iFps, 9, false));
        setIVideoBitrate(jceInputStream.read(this.iVideoBitrate, 10, false));
        setILiveType(jceInputStream.read(this.iLiveType, 11, false));
    }

    /**
     * Appends each field and its name to sb at the given indent level, in the same order as the
     * tags, for text dumps of the struct.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.sToken, "sToken");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iCdn, "iCdn");
        jceDisplayer.display(this.sBaseUrl, "sBaseUrl");
        jceDisplayer.display(this.sChannelName, "sChannelName");
        jceDisplayer.display(this.sStreamKey, "sStreamKey");
        jceDisplayer.display(this.iWidth, "iWidth");
        jceDisplayer.display(this.iHeight, "iHeight");
        jceDisplayer.display(this.iFps, "iFps");
        jceDisplayer.display(this.iVideoBitrate, "iVideoBitrate");
        jceDisplayer.display(this.iLiveType, "iLiveType");
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getICdn() {
        return this.iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public String getSBaseUrl() {
        return this.sBaseUrl;
    }

    public void setSBaseUrl(String sBaseUrl) {
        this.sBaseUrl = sBaseUrl;
    }

    public String getSChannelName() {
        return this.sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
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

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    /**
     * Returns the name without the leading package segments, while fullClassName below returns the
     * fully qualified form.
     */
    public String className() {
        return "Show.GetRoomPushUrlRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetRoomPushUrlRsp";
    }
}
