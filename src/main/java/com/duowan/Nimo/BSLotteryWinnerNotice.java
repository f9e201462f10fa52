/*
 * Holds the fields of a lottery winner notice and converts them to and from the tagged JCE binary
 * form. writeTo emits thirteen fields under tags 0 to 12, and readFrom reads the same tags back
 * through the setters, so the two methods must agree on each field's tag. The tag layout differs
 * from the start broadcast in the same package: here lRoomId is tag 0 and lWinnerUid is tag 12. As
 * a result, one struct's stream does not map field for field onto the other. equals and hashCode
 * cover all thirteen fields, and display prints them by name.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Public fields sit beside getters and setters, and no setter checks the value it stores.
 */
public class BSLotteryWinnerNotice extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public int iCreaterType = 0;
    public int iEventType = 0;
    public int iAwardType = 0;
    public long lAnchorUid = 0;
    public long lAwardAmount = 0;
    public int iPeopleCount = 0;
    /**
     * String fields default to empty strings, so only strings that are explicitly set to null are
     * dropped from the written stream.
     */
    public String sBulletContent = "";
    public String sCustomAwardDesc = "";
    public String sCustomAwardContact = "";
    public String sShareContent = "";
    public String sMutiLangShareContent = "";
    /**
     * lWinnerUid is the only field with no counterpart in the start broadcast. It is written last,
     * under tag 12.
     */
    public long lWinnerUid = 0;

    /**
     * Reassigns each field its own initializer value through the setter, leaving zeros and empty
     * strings.
     */
    public BSLotteryWinnerNotice() {
        setLRoomId(lRoomId);
        setICreaterType(iCreaterType);
        setIEventType(iEventType);
        setIAwardType(iAwardType);
        setLAnchorUid(lAnchorUid);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
        setLWinnerUid(lWinnerUid);
    }

    /**
     * Parameter order matches the tag order used by writeTo, with lWinnerUid last. Null strings
     * are stored unchanged.
     */
    public BSLotteryWinnerNotice(long lRoomId, int iCreaterType, int iEventType, int iAwardType, long lAnchorUid, long lAwardAmount, int iPeopleCount, String sBulletContent, String sCustomAwardDesc, String sCustomAwardContact, String sShareContent, String sMutiLangShareContent, long lWinnerUid) {
        setLRoomId(lRoomId);
        setICreaterType(iCreaterType);
        setIEventType(iEventType);
        setIAwardType(iAwardType);
        setLAnchorUid(lAnchorUid);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
        setLWinnerUid(lWinnerUid);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getICreaterType() {
        return this.iCreaterType;
    }

    public void setICreaterType(int iCreaterType) {
        this.iCreaterType = iCreaterType;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLAwardAmount() {
        return this.lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    public int getIPeopleCount() {
        return this.iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount) {
        this.iPeopleCount = iPeopleCount;
    }

    public String getSBulletContent() {
        return this.sBulletContent;
    }

    public void setSBulletContent(String sBulletContent) {
        this.sBulletContent = sBulletContent;
    }

    public String getSCustomAwardDesc() {
        return this.sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public String getSCustomAwardContact() {
        return this.sCustomAwardContact;
    }

    public void setSCustomAwardContact(String sCustomAwardContact) {
        this.sCustomAwardContact = sCustomAwardContact;
    }

    public String getSShareContent() {
        return this.sShareContent;
    }

    public void setSShareContent(String sShareContent) {
        this.sShareContent = sShareContent;
    }

    public String getSMutiLangShareContent() {
        return this.sMutiLangShareContent;
    }

    public void setSMutiLangShareContent(String sMutiLangShareContent) {
        this.sMutiLangShareContent = sMutiLangShareContent;
    }

    public long getLWinnerUid() {
        return this.lWinnerUid;
    }

    public void setLWinnerUid(long lWinnerUid) {
        this.lWinnerUid = lWinnerUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact getClass match means instances of a subclass never compare equal to this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BSLotteryWinnerNotice other = (BSLotteryWinnerNotice) o;
        // Returns false at the first differing field of the thirteen. The casts to Object select
        // JceUtil's object comparison for the string fields.
        if (!JceUtil.equals(this.lRoomId, other.lRoomId) || !JceUtil.equals(this.iCreaterType, other.iCreaterType) || !JceUtil.equals(this.iEventType, other.iEventType) || !JceUtil.equals(this.iAwardType, other.iAwardType) || !JceUtil.equals(this.lAnchorUid, other.lAnchorUid) || !JceUtil.equals(this.lAwardAmount, other.lAwardAmount) || !JceUtil.equals(this.iPeopleCount, other.iPeopleCount) || !JceUtil.equals((Object) this.sBulletContent, (Object) other.sBulletContent) || !JceUtil.equals((Object) this.sCustomAwardDesc, (Object) other.sCustomAwardDesc) || !JceUtil.equals((Object) this.sCustomAwardContact, (Object) other.sCustomAwardContact) || !JceUtil.equals((Object) this.sShareContent, (Object) other.sShareContent) || !JceUtil.equals((Object) this.sMutiLangShareContent, (Object) other.sMutiLangShareContent) || !JceUtil.equals(this.lWinnerUid, other.lWinnerUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, in the same order, so equal
        // notices produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iCreaterType), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.lAwardAmount), JceUtil.hashCode(this.iPeopleCount), JceUtil.hashCode(this.sBulletContent), JceUtil.hashCode(this.sCustomAwardDesc), JceUtil.hashCode(this.sCustomAwardContact), JceUtil.hashCode(this.sShareContent), JceUtil.hashCode(this.sMutiLangShareContent), JceUtil.hashCode(this.lWinnerUid)});
    }

    /**
     * Makes a field-by-field copy through super.clone, sharing the immutable String objects. If
     * the clone is refused, it returns null rather than throwing.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Numeric fields, including lWinnerUid after the strings, are always written. A null string
     * skips its tag; for example, a null sShareContent leaves a gap between tags 9 and 11.
     */
    public void writeTo(JceOutputStream _os) {
        // Each tag number here must match the one readFrom uses for the same field. Changing one
        // breaks decoding of data already written.
        _os.write(this.lRoomId, 0);
        _os.write(this.iCreaterType, 1);
        _os.write(this.iEventType, 2);
        _os.write(this.iAwardType, 3);
        _os.write(this.lAnchorUid, 4);
        _os.write(this.lAwardAmount, 5);
        _os.write(this.iPeopleCount, 6);
        if (this.sBulletContent != null) {
            _os.write(this.sBulletContent, 7);
        }
        if (this.sCustomAwardDesc != null) {
            _os.write(this.sCustomAwardDesc, 8);
        }
        if (this.sCustomAwardContact != null) {
            _os.write(this.sCustomAwardContact, 9);
        }
        if (this.sShareContent != null) {
            _os.write(this.sShareContent, 10);
        }
        if (this.sMutiLangShareContent != null) {
            _os.write(this.sMutiLangShareContent, 11);
        }
        _os.write(this.lWinnerUid, 12);
    }

    /**
     * Reads the tags in the same ascending order that writeTo uses, and none of them is required.
     */
    public void readFrom(JceInputStream _is) {
        // The current lRoomId is passed as the fallback for an absent tag 0, so a missing numeric
        // tag keeps the existing value.
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setICreaterType(_is.read(this.iCreaterType, 1, false));
        setIEventType(_is.read(this.iEventType, 2, false));
        setIAwardType(_is.read(this.iAwardType, 3, false));
        setLAnchorUid(_is.read(this.lAnchorUid, 4, false));
        setLAwardAmount(_is.read(this.lAwardAmount, 5, false));
        setIPeopleCount(_is.read(this.iPeopleCount, 6, false));
        // String reads pass no current value, so each string field takes whatever readString
        // yields for its tag.
        setSBulletContent(_is.readString(7, false));
        setSCustomAwardDesc(_is.readString(8, false));
        setSCustomAwardContact(_is.readString(9, false));
        setSShareContent(_is.readString(10, false));
        setSMutiLangShareContent(_is.readString(11, false));
        setLWinnerUid(_is.read(this.lWinnerUid, 12, false));
    }

    /**
     * Appends every field with its name to _os through a JceDisplayer at depth _level, in tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iCreaterType, "iCreaterType");
        _ds.display(this.iEventType, "iEventType");
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.lAwardAmount, "lAwardAmount");
        _ds.display(this.iPeopleCount, "iPeopleCount");
        _ds.display(this.sBulletContent, "sBulletContent");
        _ds.display(this.sCustomAwardDesc, "sCustomAwardDesc");
        _ds.display(this.sCustomAwardContact, "sCustomAwardContact");
        _ds.display(this.sShareContent, "sShareContent");
        _ds.display(this.sMutiLangShareContent, "sMutiLangShareContent");
        _ds.display(this.lWinnerUid, "lWinnerUid");
    }

    /**
     * Returns the bare struct name without the Nimo prefix that the start broadcast's className
     * carries. fullClassName adds the Java package.
     */
    public String className() {
        return "BSLotteryWinnerNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BSLotteryWinnerNotice";
    }
}
