/*
 * Carries one user's report for a room and converts it to and from the JCE tagged binary format.
 * The data is room and user ids, a display name, an image URL, a sex code, a country and a
 * cross-room id. writeTo and readFrom must agree on each field's tag: tags 0, 1 and 3 to 7 are
 * used, and tag 2 is not.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeReportUserUpMcReq extends JceStruct implements Cloneable {
    public long lRoomId = 0;

    public long lUid = 0;

    public String sName = "";

    public String sImageUrl = "";

    public int iSex = 0;

    public String sCountry = "";

    public long lCrossRoomId = 0;

    public YomeReportUserUpMcReq() {
    }

    /**
     * Stores each argument as given, null strings included. writeTo later leaves a null string out
     * rather than writing it as empty.
     */
    public YomeReportUserUpMcReq(long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry, long lCrossRoomId) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iSex = iSex;
        this.sCountry = sCountry;
        this.lCrossRoomId = lCrossRoomId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        YomeReportUserUpMcReq t = (YomeReportUserUpMcReq) o;
        // All seven fields must match, so the same user reported for two different rooms or
        // cross-room ids gives unequal objects.
        return (
                JceUtil.equals(lRoomId, t.lRoomId)
                        && JceUtil.equals(lUid, t.lUid)
                        && JceUtil.equals(sName, t.sName)
                        && JceUtil.equals(sImageUrl, t.sImageUrl)
                        && JceUtil.equals(iSex, t.iSex)
                        && JceUtil.equals(sCountry, t.sCountry)
                        && JceUtil.equals(lCrossRoomId, t.lCrossRoomId)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Fields go out in ascending tag order, the same order readFrom reads them. Renumbering a
        // tag here without the same change in readFrom, and in whatever decodes the bytes, puts
        // the value in the wrong field or drops it.
        _os.write(lRoomId, 0);
        _os.write(lUid, 1);
        // A null string gets no tag at all, while the numeric fields are always written, even when
        // zero.
        if (null != sName) {
            _os.write(sName, 3);
        }
        if (null != sImageUrl) {
            _os.write(sImageUrl, 4);
        }
        _os.write(iSex, 5);
        if (null != sCountry) {
            _os.write(sCountry, 6);
        }
        _os.write(lCrossRoomId, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current value as its default with required false, so a
        // missing tag leaves that field unchanged; a fresh object keeps lRoomId 0. The string
        // reads pass no default, so a missing string tag does not keep the old text.
        this.lRoomId = _is.read(lRoomId, 0, false);
        this.lUid = _is.read(lUid, 1, false);
        this.sName = _is.readString(3, false);
        this.sImageUrl = _is.readString(4, false);
        this.iSex = _is.read(iSex, 5, false);
        this.sCountry = _is.readString(6, false);
        this.lCrossRoomId = _is.read(lCrossRoomId, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its own name at the given indentation level, as debug text and
        // not as wire data.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lUid, "lUid");
        _ds.display(sName, "sName");
        _ds.display(sImageUrl, "sImageUrl");
        _ds.display(iSex, "iSex");
        _ds.display(sCountry, "sCountry");
        _ds.display(lCrossRoomId, "lCrossRoomId");
    }

    public String className() {
        // Short name without the "com.dallevex.omhcg" prefix; fullClassName returns the
        // package-qualified form.
        return "hcg.YomeReportUserUpMcReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportUserUpMcReq";
    }
}
