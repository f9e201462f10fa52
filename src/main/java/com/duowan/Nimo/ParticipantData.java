/*
 * Carries one participant record as a JCE struct: the long lUid, the strings sUA, sLang, sCountry
 * and sRegion, and the int iCount. equals and hashCode cover all six fields, display prints them
 * in tag order, and readFrom and writeTo map them to tags 0 through 5. The strings default to
 * empty. writeTo leaves out any string field that has been set to null, while lUid and iCount are
 * always written.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ParticipantData extends JceStruct implements Cloneable {
    public ParticipantData() {
        // Field initializers have already run, so these calls only re-apply 0 and the empty
        // strings through the setters.
        setLUid(this.lUid);
        setSUA(this.sUA);
        setSLang(this.sLang);
        setSCountry(this.sCountry);
        setSRegion(this.sRegion);
        setICount(this.iCount);
    }

    /**
     * Arguments are stored as given. A null string is accepted here and later makes writeTo skip
     * that field's tag.
     */
    public ParticipantData(long uid, String ua, String lang, String country, String region, int count) {
        setLUid(uid);
        setSUA(ua);
        setSLang(lang);
        setSCountry(country);
        setSRegion(region);
        setICount(count);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParticipantData participantData = (ParticipantData) obj;
        // The casts to Object select the Object overload of JceUtil.equals for the four strings,
        // and all six fields must match for the result to be true.
        return JceUtil.equals(this.lUid, participantData.lUid) && JceUtil.equals((Object) this.sUA, (Object) participantData.sUA) && JceUtil.equals((Object) this.sLang, (Object) participantData.sLang) && JceUtil.equals((Object) this.sCountry, (Object) participantData.sCountry) && JceUtil.equals((Object) this.sRegion, (Object) participantData.sRegion) && JceUtil.equals(this.iCount, participantData.iCount);
    }

    public String className() {
        return "Nimo.ParticipantData";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sUA, "sUA");
        jceDisplayer.display(this.sLang, "sLang");
        jceDisplayer.display(this.sCountry, "sCountry");
        jceDisplayer.display(this.sRegion, "sRegion");
        jceDisplayer.display(this.iCount, "iCount");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ParticipantData";
    }

    public int getICount() {
        return this.iCount;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public String getSLang() {
        return this.sLang;
    }

    public String getSRegion() {
        return this.sRegion;
    }

    public String getSUA() {
        return this.sUA;
    }

    public int hashCode() {
        // Combines the six per-field hashes in field order with Arrays.hashCode. It uses the same
        // fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.sLang), JceUtil.hashCode(this.sCountry), JceUtil.hashCode(this.sRegion), JceUtil.hashCode(this.iCount)});
    }

    /**
     * Read order and tags 0 to 5 mirror writeTo. Changing a tag on one side only would land the
     * value in the wrong field on the other side.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setSUA(jceInputStream.readString(1, false));
        setSLang(jceInputStream.readString(2, false));
        setSCountry(jceInputStream.readString(3, false));
        setSRegion(jceInputStream.readString(4, false));
        setICount(jceInputStream.read(this.iCount, 5, false));
    }

    public void setICount(int count) {
        this.iCount = count;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public void setSCountry(String country) {
        this.sCountry = country;
    }

    public void setSLang(String lang) {
        this.sLang = lang;
    }

    public void setSRegion(String region) {
        this.sRegion = region;
    }

    public void setSUA(String ua) {
        this.sUA = ua;
    }

    /**
     * Each string is null-checked so that a null value is never handed to the stream; instead,
     * that tag is simply absent from the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String ua = this.sUA;
        if (ua != null) {
            jceOutputStream.write(ua, 1);
        }
        String lang = this.sLang;
        if (lang != null) {
            jceOutputStream.write(lang, 2);
        }
        String country = this.sCountry;
        if (country != null) {
            jceOutputStream.write(country, 3);
        }
        String region = this.sRegion;
        if (region != null) {
            jceOutputStream.write(region, 4);
        }
        // The count is written last at tag 5, whatever its value.
        jceOutputStream.write(this.iCount, 5);
    }

    public long lUid = 0;
    public String sUA = "";
    public String sLang = "";
    public String sCountry = "";
    public String sRegion = "";
    public int iCount = 0;
}
