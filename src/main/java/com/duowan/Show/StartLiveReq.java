/*
 * Carries fifteen request values, from lRoomId to iTagId, as a Jce struct. writeTo encodes each
 * field under its own tag, 0 to 14 in declaration order, and readFrom decodes the same tags back
 * through the setters. The two methods must keep identical tag numbers or a round trip puts values
 * in the wrong fields. equals, hashCode and display walk the same fifteen fields in the same
 * order, and instances share no static state.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Every field has an initializer that the no-argument constructor keeps. Because the strings start
 * empty rather than null, a freshly built instance writes all fifteen tags.
 */
public class StartLiveReq extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public String sRoomTheme = "";
    public long lAnchorId = 0;
    public String lAnchorName = "";
    public int iLcid = 0;
    public String iCountryCode = "";
    public String sAnchorAnnouncement = "";
    public String sUrl = "";
    public int iLx = 0;
    public int iLy = 0;
    public String sIp = "";
    public String sRequestSource = "";
    public int iVersionCode = 0;
    public String sGpsCountryCode = "";
    public int iTagId = 0;

    /**
     * Passes each field's initializer value back through its setter, so numbers stay zero and text
     * stays empty.
     */
    public StartLiveReq() {
        this.setLRoomId(this.lRoomId);
        this.setSRoomTheme(this.sRoomTheme);
        this.setLAnchorId(this.lAnchorId);
        this.setLAnchorName(this.lAnchorName);
        this.setILcid(this.iLcid);
        this.setICountryCode(this.iCountryCode);
        this.setSAnchorAnnouncement(this.sAnchorAnnouncement);
        this.setSUrl(this.sUrl);
        this.setILx(this.iLx);
        this.setILy(this.iLy);
        this.setSIp(this.sIp);
        this.setSRequestSource(this.sRequestSource);
        this.setIVersionCode(this.iVersionCode);
        this.setSGpsCountryCode(this.sGpsCountryCode);
        this.setITagId(this.iTagId);
    }

    /**
     * Takes the fifteen values in tag order and stores each through its setter without checks. A
     * null string is kept as null, and writeTo later leaves that tag out of the stream.
     */
    public StartLiveReq(long roomId, String roomTheme, long anchorId, String anchorName, int lcid, String countryCode, String anchorAnnouncement, String url, int lx, int ly, String ip, String requestSource, int versionCode, String gpsCountryCode, int tagId) {
        this.setLRoomId(roomId);
        this.setSRoomTheme(roomTheme);
        this.setLAnchorId(anchorId);
        this.setLAnchorName(anchorName);
        this.setILcid(lcid);
        this.setICountryCode(countryCode);
        this.setSAnchorAnnouncement(anchorAnnouncement);
        this.setSUrl(url);
        this.setILx(lx);
        this.setILy(ly);
        this.setSIp(ip);
        this.setSRequestSource(requestSource);
        this.setIVersionCode(versionCode);
        this.setSGpsCountryCode(gpsCountryCode);
        this.setITagId(tagId);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSRoomTheme() {
        return this.sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getLAnchorName() {
        return this.lAnchorName;
    }

    public void setLAnchorName(String lAnchorName) {
        this.lAnchorName = lAnchorName;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public String getICountryCode() {
        return this.iCountryCode;
    }

    public void setICountryCode(String iCountryCode) {
        this.iCountryCode = iCountryCode;
    }

    public String getSAnchorAnnouncement() {
        return this.sAnchorAnnouncement;
    }

    public void setSAnchorAnnouncement(String sAnchorAnnouncement) {
        this.sAnchorAnnouncement = sAnchorAnnouncement;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public int getILx() {
        return this.iLx;
    }

    public void setILx(int iLx) {
        this.iLx = iLx;
    }

    public int getILy() {
        return this.iLy;
    }

    public void setILy(int iLy) {
        this.iLy = iLy;
    }

    public String getSIp() {
        return this.sIp;
    }

    public void setSIp(String sIp) {
        this.sIp = sIp;
    }

    public String getSRequestSource() {
        return this.sRequestSource;
    }

    public void setSRequestSource(String sRequestSource) {
        this.sRequestSource = sRequestSource;
    }

    public int getIVersionCode() {
        return this.iVersionCode;
    }

    public void setIVersionCode(int iVersionCode) {
        this.iVersionCode = iVersionCode;
    }

    public String getSGpsCountryCode() {
        return this.sGpsCountryCode;
    }

    public void setSGpsCountryCode(String sGpsCountryCode) {
        this.sGpsCountryCode = sGpsCountryCode;
    }

    public int getITagId() {
        return this.iTagId;
    }

    public void setITagId(int iTagId) {
        this.iTagId = iTagId;
    }

    /**
     * Two instances are equal only if they have the same runtime class and all fifteen fields
     * match under JceUtil.equals. This keeps equal instances consistent with hashCode, which uses
     * the same fields.
     */
    public boolean equals(Object o) {
        boolean result = true;
        // result starts true, so the identity case returns true without comparing fields; a null
        // argument or any other runtime class, subclasses included, returns false.
        if(this != o) {
            if((o != null) && (this.getClass() == o.getClass())) {
                StartLiveReq other = ((StartLiveReq)o);
                // Short-circuits on the first mismatching field. Numeric fields go to the JceUtil
                // overloads for long and int, while the string fields are cast to Object to select
                // the object overload.
                if((!JceUtil.equals(this.lRoomId, other.lRoomId)) || (!JceUtil.equals(((Object)this.sRoomTheme), ((Object)other.sRoomTheme))) || (!JceUtil.equals(this.lAnchorId, other.lAnchorId)) || (!JceUtil.equals(((Object)this.lAnchorName), ((Object)other.lAnchorName))) || (!JceUtil.equals(this.iLcid, other.iLcid)) || (!JceUtil.equals(((Object)this.iCountryCode), ((Object)other.iCountryCode))) || (!JceUtil.equals(((Object)this.sAnchorAnnouncement), ((Object)other.sAnchorAnnouncement))) || (!JceUtil.equals(((Object)this.sUrl), ((Object)other.sUrl))) || (!JceUtil.equals(this.iLx, other.iLx)) || (!JceUtil.equals(this.iLy, other.iLy)) || (!JceUtil.equals(((Object)this.sIp), ((Object)other.sIp))) || (!JceUtil.equals(((Object)this.sRequestSource), ((Object)other.sRequestSource))) || (!JceUtil.equals(this.iVersionCode, other.iVersionCode)) || (!JceUtil.equals(((Object)this.sGpsCountryCode), ((Object)other.sGpsCountryCode))) || (!JceUtil.equals(this.iTagId, other.iTagId))) {
                    result = false;
                }
            }
            else {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // Builds an array of per-field hashes in declaration order and hashes the array. Position
        // matters, so two instances whose differing values are swapped between fields hash
        // differently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(((Object)this.sRoomTheme)), JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(((Object)this.lAnchorName)), JceUtil.hashCode(this.iLcid), JceUtil.hashCode(((Object)this.iCountryCode)), JceUtil.hashCode(((Object)this.sAnchorAnnouncement)), JceUtil.hashCode(((Object)this.sUrl)), JceUtil.hashCode(this.iLx), JceUtil.hashCode(this.iLy), JceUtil.hashCode(((Object)this.sIp)), JceUtil.hashCode(((Object)this.sRequestSource)), JceUtil.hashCode(this.iVersionCode), JceUtil.hashCode(((Object)this.sGpsCountryCode)), JceUtil.hashCode(this.iTagId)});
    }

    /**
     * Delegates to super.clone and turns a CloneNotSupportedException into a null return, so the
     * result may be null. Field references are carried over by that call, not rebuilt here.
     */
    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public String className() {
        // Returns the name qualified only by the last package segment; fullClassName below returns
        // the whole package path.
        return "Show.StartLiveReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.StartLiveReq";
    }

    /**
     * One JceDisplayer at the given indent appends every field with its name to builder, in
     * declaration order.
     */
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sRoomTheme, "sRoomTheme");
        displayer.display(this.lAnchorId, "lAnchorId");
        displayer.display(this.lAnchorName, "lAnchorName");
        displayer.display(this.iLcid, "iLcid");
        displayer.display(this.iCountryCode, "iCountryCode");
        displayer.display(this.sAnchorAnnouncement, "sAnchorAnnouncement");
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.iLx, "iLx");
        displayer.display(this.iLy, "iLy");
        displayer.display(this.sIp, "sIp");
        displayer.display(this.sRequestSource, "sRequestSource");
        displayer.display(this.iVersionCode, "iVersionCode");
        displayer.display(this.sGpsCountryCode, "sGpsCountryCode");
        displayer.display(this.iTagId, "iTagId");
        return;
    }

    public void writeTo(JceOutputStream stream) {
        // Numeric fields are written unconditionally, even when zero. Strings are written only
        // when non-null, so a null string leaves its tag absent from the stream.
        stream.write(this.lRoomId, 0);
        if(this.sRoomTheme != null) {
            stream.write(this.sRoomTheme, 1);
        }

        stream.write(this.lAnchorId, 2);
        if(this.lAnchorName != null) {
            stream.write(this.lAnchorName, 3);
        }

        stream.write(this.iLcid, 4);
        if(this.iCountryCode != null) {
            stream.write(this.iCountryCode, 5);
        }

        if(this.sAnchorAnnouncement != null) {
            stream.write(this.sAnchorAnnouncement, 6);
        }

        if(this.sUrl != null) {
            stream.write(this.sUrl, 7);
        }

        stream.write(this.iLx, 8);
        stream.write(this.iLy, 9);
        if(this.sIp != null) {
            stream.write(this.sIp, 10);
        }

        if(this.sRequestSource != null) {
            stream.write(this.sRequestSource, 11);
        }

        stream.write(this.iVersionCode, 12);
        if(this.sGpsCountryCode != null) {
            stream.write(this.sGpsCountryCode, 13);
        }

        stream.write(this.iTagId, 14);
        return;
    }

    public void readFrom(JceInputStream stream) {
        // The false argument marks every tag as optional. Each numeric read passes the field's
        // current value as the default for an absent tag, so reading into a reused instance keeps
        // old numbers where the stream lacks a tag.
        this.setLRoomId(stream.read(this.lRoomId, 0, false));
        // readString is given no default, and every string setter receives whatever the stream
        // returns for tags 1, 3, 5, 6, 7, 10, 11 and 13, not the previous value.
        this.setSRoomTheme(stream.readString(1, false));
        this.setLAnchorId(stream.read(this.lAnchorId, 2, false));
        this.setLAnchorName(stream.readString(3, false));
        this.setILcid(stream.read(this.iLcid, 4, false));
        this.setICountryCode(stream.readString(5, false));
        this.setSAnchorAnnouncement(stream.readString(6, false));
        this.setSUrl(stream.readString(7, false));
        this.setILx(stream.read(this.iLx, 8, false));
        this.setILy(stream.read(this.iLy, 9, false));
        this.setSIp(stream.readString(10, false));
        this.setSRequestSource(stream.readString(11, false));
        this.setIVersionCode(stream.read(this.iVersionCode, 12, false));
        this.setSGpsCountryCode(stream.readString(13, false));
        this.setITagId(stream.read(this.iTagId, 14, false));
        return;
    }
}
