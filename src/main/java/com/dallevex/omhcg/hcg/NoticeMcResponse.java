/*
 * Puts an int result code iRet in front of a room id, uid, name, image URL, iSex and country, and
 * encodes them through JCE with tags 0 to 6 in that order. Because iRet takes tag 0, each shared
 * field sits one tag higher than in NoticeMcRequest; for example, sName is tag 3 here but tag 2
 * there. Null strings are left out on write. Every read is optional, and numeric fields keep their
 * current values when their tag is absent. equals checks all seven fields, and hashCode yields 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcResponse extends JceStruct implements Cloneable {
    public int iRet = 0;
    public long lRoomId = 0;
    public long lUid = 0;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";

    public NoticeMcResponse() {
    }

    /**
     * Assigns all seven fields as given, with no checks or defaults, so a null string passed here
     * stays null until writeTo skips it.
     */
    public NoticeMcResponse(int iRet, long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry) {
        this.iRet = iRet;
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iSex = iSex;
        this.sCountry = sCountry;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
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

    /**
     * Fields are compared in declaration order with short-circuit &&, so the first differing value
     * ends the check; null yields false.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        NoticeMcResponse noticeMcResponse = (NoticeMcResponse) obj;
        return JceUtil.equals(this.iRet, noticeMcResponse.iRet)

                && JceUtil.equals(this.lRoomId, noticeMcResponse.lRoomId)

                && JceUtil.equals(this.lUid, noticeMcResponse.lUid)

                && JceUtil.equals(this.sName, noticeMcResponse.sName)

                && JceUtil.equals(this.sImageUrl, noticeMcResponse.sImageUrl)

                && JceUtil.equals(this.iSex, noticeMcResponse.iSex)

                && JceUtil.equals(this.sCountry, noticeMcResponse.sCountry);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Yields the result of super.clone, or null when CloneNotSupportedException is raised and
     * swallowed.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * iRet, lRoomId, lUid and iSex are written unconditionally. For example, an object with only
     * iRet set to 5 still emits tags 0, 1, 2 and 5, plus tags 3, 4 and 6 for whichever of its
     * strings are non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.lUid, 2);
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 3);
        }
        if (this.sImageUrl != null) {
            jceOutputStream.write(this.sImageUrl, 4);
        }
        jceOutputStream.write(this.iSex, 5);
        if (this.sCountry != null) {
            jceOutputStream.write(this.sCountry, 6);
        }
    }

    /**
     * Reads mirror writeTo tag for tag; changing a tag on one side alone makes that field read
     * from the wrong tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.lRoomId = jceInputStream.read(this.lRoomId, 1, false);
        this.lUid = jceInputStream.read(this.lUid, 2, false);
        this.sName = jceInputStream.readString(3, false);
        this.sImageUrl = jceInputStream.readString(4, false);
        this.iSex = jceInputStream.read(this.iSex, 5, false);
        this.sCountry = jceInputStream.readString(6, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.iSex, "iSex");
        jceDisplayer.display(this.sCountry, "sCountry");
    }

    /**
     * Returns the name without the com.dallevex.omhcg prefix that fullClassName includes.
     */
    public String className() {
        return "hcg.NoticeMcResponse";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.NoticeMcResponse";
    }
}
