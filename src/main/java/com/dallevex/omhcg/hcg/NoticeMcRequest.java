/*
 * Bundles a room id, a uid, a name, an image URL string, an int iSex, a country string and an int
 * iIndex into one JCE message, with tags 0 through 6 in field order. writeTo always writes the
 * four numeric fields but skips any string field that is null, leaving its tag absent. readFrom
 * decodes every tag as optional, so numeric fields missing from the stream keep their current
 * values, while strings take whatever readString returns. equals compares all seven fields, and
 * hashCode returns 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcRequest extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lUid = 0;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";
    public int iIndex = 0;

    public NoticeMcRequest() {
    }

    /**
     * Stores the given values as passed, including null strings, which writeTo will later omit.
     */
    public NoticeMcRequest(long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry, int iIndex) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iSex = iSex;
        this.sCountry = sCountry;
        this.iIndex = iIndex;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch. A null argument gives
     * false, and any argument that is not a NoticeMcRequest fails the cast.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        NoticeMcRequest noticeMcRequest = (NoticeMcRequest) obj;
        return JceUtil.equals(this.lRoomId, noticeMcRequest.lRoomId)

                && JceUtil.equals(this.lUid, noticeMcRequest.lUid)

                && JceUtil.equals(this.sName, noticeMcRequest.sName)

                && JceUtil.equals(this.sImageUrl, noticeMcRequest.sImageUrl)

                && JceUtil.equals(this.iSex, noticeMcRequest.iSex)

                && JceUtil.equals(this.sCountry, noticeMcRequest.sCountry)

                && JceUtil.equals(this.iIndex, noticeMcRequest.iIndex);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Tag numbers follow field order. Inserting a field means renumbering here and in readFrom
     * together, since each tag read must match the tag written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.lUid, 1);
        // A null sName is skipped rather than written, so tag 2 is missing from the output.
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 2);
        }
        if (this.sImageUrl != null) {
            jceOutputStream.write(this.sImageUrl, 3);
        }
        jceOutputStream.write(this.iSex, 4);
        if (this.sCountry != null) {
            jceOutputStream.write(this.sCountry, 5);
        }
        jceOutputStream.write(this.iIndex, 6);
    }

    /**
     * Each read passes false for the required flag, and numeric fields use their current value as
     * the fallback. For example, a fresh object reading a stream without tag 6 keeps iIndex at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lRoomId = jceInputStream.read(this.lRoomId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.sName = jceInputStream.readString(2, false);
        this.sImageUrl = jceInputStream.readString(3, false);
        this.iSex = jceInputStream.read(this.iSex, 4, false);
        this.sCountry = jceInputStream.readString(5, false);
        this.iIndex = jceInputStream.read(this.iIndex, 6, false);
    }

    /**
     * Appends every field with its name, in tag order, through one JceDisplayer built from sb and
     * i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.iSex, "iSex");
        jceDisplayer.display(this.sCountry, "sCountry");
        jceDisplayer.display(this.iIndex, "iIndex");
    }

    public String className() {
        return "hcg.NoticeMcRequest";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.NoticeMcRequest";
    }
}
