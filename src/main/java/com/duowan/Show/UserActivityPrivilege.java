/*
 * Holds a record of type and privilege ids, a picture URL, a medal name and grade, and an anchor
 * id, and converts it to and from the JCE tagged binary format. writeTo emits the fields under
 * tags 0 to 5 in declaration order, and readFrom reads the same tags back, so the two methods must
 * change together. Every tag is read as not required, so a stream that lacks a tag still decodes.
 * equals and hashCode both cover all six fields, and display renders them for debugging.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class UserActivityPrivilege extends JceStruct implements Cloneable {
    /**
     * Field order here matches tags 0 through 5 as used by writeTo and readFrom.
     */
    public int iTypeId = 0;
    public int iPrivilegeId = 0;
    public String sPicUrl = "";
    public String sMedalName = "";
    public int iMedalGrade = 0;
    public long lAnchorUdbId = 0;

    /**
     * Each setter is called with the field's own initializer, so a new instance holds zeros and
     * empty strings and the calls change nothing else.
     */
    public UserActivityPrivilege() {
        this.setITypeId(this.iTypeId);
        this.setIPrivilegeId(this.iPrivilegeId);
        this.setSPicUrl(this.sPicUrl);
        this.setSMedalName(this.sMedalName);
        this.setIMedalGrade(this.iMedalGrade);
        this.setLAnchorUdbId(this.lAnchorUdbId);
    }

    /**
     * Values go through the setters, which store them without checks, so null strings are accepted
     * here and are later skipped by writeTo.
     */
    public UserActivityPrivilege(int iTypeId, int iPrivilegeId, String sPicUrl, String sMedalName, int iMedalGrade, long lAnchorUdbId) {
        this.setITypeId(iTypeId);
        this.setIPrivilegeId(iPrivilegeId);
        this.setSPicUrl(sPicUrl);
        this.setSMedalName(sMedalName);
        this.setIMedalGrade(iMedalGrade);
        this.setLAnchorUdbId(lAnchorUdbId);
    }

    public int getITypeId() {
        return this.iTypeId;
    }

    public void setITypeId(int iTypeId) {
        this.iTypeId = iTypeId;
    }

    public int getIPrivilegeId() {
        return this.iPrivilegeId;
    }

    public void setIPrivilegeId(int iPrivilegeId) {
        this.iPrivilegeId = iPrivilegeId;
    }

    public String getSPicUrl() {
        return this.sPicUrl;
    }

    public void setSPicUrl(String sPicUrl) {
        this.sPicUrl = sPicUrl;
    }

    public String getSMedalName() {
        return this.sMedalName;
    }

    public void setSMedalName(String sMedalName) {
        this.sMedalName = sMedalName;
    }

    public int getIMedalGrade() {
        return this.iMedalGrade;
    }

    public void setIMedalGrade(int iMedalGrade) {
        this.iMedalGrade = iMedalGrade;
    }

    public long getLAnchorUdbId() {
        return this.lAnchorUdbId;
    }

    public void setLAnchorUdbId(long lAnchorUdbId) {
        this.lAnchorUdbId = lAnchorUdbId;
    }

    /**
     * The other object must be exactly this class; fields are then compared through JceUtil one by
     * one, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UserActivityPrivilege rhs = (UserActivityPrivilege) o;
            return JceUtil.equals(this.iTypeId, rhs.iTypeId) && JceUtil.equals(this.iPrivilegeId, rhs.iPrivilegeId) && JceUtil.equals((Object) this.sPicUrl, (Object) rhs.sPicUrl) && JceUtil.equals((Object) this.sMedalName, (Object) rhs.sMedalName) && JceUtil.equals(this.iMedalGrade, rhs.iMedalGrade) && JceUtil.equals(this.lAnchorUdbId, rhs.lAnchorUdbId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the six per-field hashes as 31*acc + h starting from 1, so for
        // hashes h0..h5 the result is 31^6 + 31^5*h0 + ... + h5, wrapping on int overflow.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTypeId), JceUtil.hashCode(this.iPrivilegeId), JceUtil.hashCode(this.sPicUrl), JceUtil.hashCode(this.sMedalName), JceUtil.hashCode(this.iMedalGrade), JceUtil.hashCode(this.lAnchorUdbId)});
    }

    /**
     * Returns the object from super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTypeId, 0);
        _os.write(this.iPrivilegeId, 1);
        // A null string is left out of the stream entirely rather than written as a value, so a
        // reader sees tag 2 as absent.
        if (this.sPicUrl != null) {
            _os.write(this.sPicUrl, 2);
        }

        if (this.sMedalName != null) {
            _os.write(this.sMedalName, 3);
        }

        _os.write(this.iMedalGrade, 4);
        _os.write(this.lAnchorUdbId, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current field value as the fallback the stream returns when
        // that tag is missing, since every tag is read as not required.
        this.setITypeId(_is.read(this.iTypeId, 0, false));
        this.setIPrivilegeId(_is.read(this.iPrivilegeId, 1, false));
        // Strings are read without a fallback, so whatever readString yields for a missing tag
        // replaces the current value.
        this.setSPicUrl(_is.readString(2, false));
        this.setSMedalName(_is.readString(3, false));
        this.setIMedalGrade(_is.read(this.iMedalGrade, 4, false));
        this.setLAnchorUdbId(_is.read(this.lAnchorUdbId, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTypeId, "iTypeId");
        _ds.display(this.iPrivilegeId, "iPrivilegeId");
        _ds.display(this.sPicUrl, "sPicUrl");
        _ds.display(this.sMedalName, "sMedalName");
        _ds.display(this.iMedalGrade, "iMedalGrade");
        _ds.display(this.lAnchorUdbId, "lAnchorUdbId");
    }

    /**
     * Module-qualified JCE name of the struct, as opposed to the Java class path from
     * fullClassName.
     */
    public String className() {
        return "Show.UserActivityPrivilege";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserActivityPrivilege";
    }
}
