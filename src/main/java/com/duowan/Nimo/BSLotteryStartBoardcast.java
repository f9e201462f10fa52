/*
 * Holds the fields of a lottery-start broadcast and converts them to and from the tagged JCE
 * binary form. writeTo emits each of the seventeen fields under a fixed numeric tag from 0 to 16,
 * and readFrom reads the same tags back through the setters, so the two methods must keep the same
 * tag for every field. Both constructors route every value through the setters. equals and
 * hashCode cover the same seventeen fields, and display renders them by name into a StringBuilder.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The fields are public as well as reachable through getters and setters, so callers can bypass
 * the setters. No method here checks ranges, so any int or long, including negatives, passes
 * through unchanged.
 */
public class BSLotteryStartBoardcast extends JceStruct implements Cloneable{
    /**
     * String fields start as empty strings rather than null, so a freshly built instance writes
     * every string tag. Only strings later set to null are left out by writeTo.
     */
    public String sEventId = "";
    public int iCreaterType = 0;
    public int iEventType = 0;
    public long lRoomId = 0;
    public long lAnchorUid = 0;
    public int iLanguageId = 0;
    /**
     * Nothing here derives lEndTime from lStartTime and lDuration. The three are stored and
     * serialized independently, so a caller has to keep them consistent itself.
     */
    public long lStartTime = 0;
    public long lDuration = 0;
    public long lEndTime = 0;
    public int iAwardType = 0;
    public long lAwardAmount = 0;
    public int iPeopleCount = 0;
    public String sBulletContent = "";
    public String sCustomAwardDesc = "";
    public String sCustomAwardContact = "";
    public String sShareContent = "";
    public String sMutiLangShareContent = "";

    /**
     * Passes each field's initializer value back through its setter, so a new instance holds zeros
     * and empty strings.
     */
    public BSLotteryStartBoardcast() {
        setSEventId(sEventId);
        setICreaterType(iCreaterType);
        setIEventType(iEventType);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setILanguageId(iLanguageId);
        setLStartTime(lStartTime);
        setLDuration(lDuration);
        setLEndTime(lEndTime);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
    }

    /**
     * Stores each argument through its setter without checks. A null string argument stays null,
     * which makes writeTo omit that string's tag.
     */
    public BSLotteryStartBoardcast(String sEventId, int iCreaterType, int iEventType, long lRoomId, long lAnchorUid, int iLanguageId, long lStartTime, long lDuration, long lEndTime, int iAwardType, long lAwardAmount, int iPeopleCount, String sBulletContent, String sCustomAwardDesc, String sCustomAwardContact, String sShareContent, String sMutiLangShareContent) {
        setSEventId(sEventId);
        setICreaterType(iCreaterType);
        setIEventType(iEventType);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setILanguageId(iLanguageId);
        setLStartTime(lStartTime);
        setLDuration(lDuration);
        setLEndTime(lEndTime);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
    }

    public String getSEventId() {
        return this.sEventId;
    }

    public void setSEventId(String sEventId) {
        this.sEventId = sEventId;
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

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public int getILanguageId() {
        return this.iLanguageId;
    }

    public void setILanguageId(int iLanguageId) {
        this.iLanguageId = iLanguageId;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLDuration() {
        return this.lDuration;
    }

    public void setLDuration(long lDuration) {
        this.lDuration = lDuration;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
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

    /**
     * The exact getClass match means a subclass instance never equals a BSLotteryStartBoardcast,
     * even when every field matches.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BSLotteryStartBoardcast other = (BSLotteryStartBoardcast) o;
        // Any single differing field among the seventeen makes the result false. The string fields
        // are cast to Object so that the object overload of JceUtil.equals is chosen.
        if (!JceUtil.equals((Object) this.sEventId, (Object) other.sEventId) || !JceUtil.equals(this.iCreaterType, other.iCreaterType) || !JceUtil.equals(this.iEventType, other.iEventType) || !JceUtil.equals(this.lRoomId, other.lRoomId) || !JceUtil.equals(this.lAnchorUid, other.lAnchorUid) || !JceUtil.equals(this.iLanguageId, other.iLanguageId) || !JceUtil.equals(this.lStartTime, other.lStartTime) || !JceUtil.equals(this.lDuration, other.lDuration) || !JceUtil.equals(this.lEndTime, other.lEndTime) || !JceUtil.equals(this.iAwardType, other.iAwardType) || !JceUtil.equals(this.lAwardAmount, other.lAwardAmount) || !JceUtil.equals(this.iPeopleCount, other.iPeopleCount) || !JceUtil.equals((Object) this.sBulletContent, (Object) other.sBulletContent) || !JceUtil.equals((Object) this.sCustomAwardDesc, (Object) other.sCustomAwardDesc) || !JceUtil.equals((Object) this.sCustomAwardContact, (Object) other.sCustomAwardContact) || !JceUtil.equals((Object) this.sShareContent, (Object) other.sShareContent) || !JceUtil.equals((Object) this.sMutiLangShareContent, (Object) other.sMutiLangShareContent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same seventeen fields that equals compares, in the same order, so equal
        // instances get equal hash codes. Adding or removing a field in one method needs the same
        // change in the other.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sEventId), JceUtil.hashCode(this.iCreaterType), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.iLanguageId), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lDuration), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.lAwardAmount), JceUtil.hashCode(this.iPeopleCount), JceUtil.hashCode(this.sBulletContent), JceUtil.hashCode(this.sCustomAwardDesc), JceUtil.hashCode(this.sCustomAwardContact), JceUtil.hashCode(this.sShareContent), JceUtil.hashCode(this.sMutiLangShareContent)});
    }

    /**
     * Delegates to super.clone for a field-by-field copy whose String fields point at the same
     * immutable String objects. If the clone is refused, null is returned instead of an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes in ascending tag order from 0 to 16. Numeric fields are written unconditionally,
     * while each string is written only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        // Example: with sEventId null, the stream starts at tag 1 and a reader finds no tag 0.
        if (this.sEventId != null) {
            _os.write(this.sEventId, 0);
        }
        // Tags 1 to 11 form a positional contract with readFrom and with any peer decoding this
        // struct. Renumbering one breaks compatibility with data already written.
        _os.write(this.iCreaterType, 1);
        _os.write(this.iEventType, 2);
        _os.write(this.lRoomId, 3);
        _os.write(this.lAnchorUid, 4);
        _os.write(this.iLanguageId, 5);
        _os.write(this.lStartTime, 6);
        _os.write(this.lDuration, 7);
        _os.write(this.lEndTime, 8);
        _os.write(this.iAwardType, 9);
        _os.write(this.lAwardAmount, 10);
        _os.write(this.iPeopleCount, 11);
        if (this.sBulletContent != null) {
            _os.write(this.sBulletContent, 12);
        }
        if (this.sCustomAwardDesc != null) {
            _os.write(this.sCustomAwardDesc, 13);
        }
        if (this.sCustomAwardContact != null) {
            _os.write(this.sCustomAwardContact, 14);
        }
        if (this.sShareContent != null) {
            _os.write(this.sShareContent, 15);
        }
        if (this.sMutiLangShareContent != null) {
            _os.write(this.sMutiLangShareContent, 16);
        }
    }

    /**
     * Every read passes false for the required flag, so a stream that lacks some tag does not fail
     * here.
     */
    public void readFrom(JceInputStream _is) {
        // Unlike the numeric reads below, no current value is passed in, so the field takes
        // whatever readString returns for tag 0.
        setSEventId(_is.readString(0, false));
        // The current field value is passed as the first argument and becomes the result when tag
        // 1 is absent. A missing numeric tag therefore leaves the field as it was; for example,
        // iCreaterType stays 0 on a fresh instance.
        setICreaterType(_is.read(this.iCreaterType, 1, false));
        setIEventType(_is.read(this.iEventType, 2, false));
        setLRoomId(_is.read(this.lRoomId, 3, false));
        setLAnchorUid(_is.read(this.lAnchorUid, 4, false));
        setILanguageId(_is.read(this.iLanguageId, 5, false));
        setLStartTime(_is.read(this.lStartTime, 6, false));
        setLDuration(_is.read(this.lDuration, 7, false));
        setLEndTime(_is.read(this.lEndTime, 8, false));
        setIAwardType(_is.read(this.iAwardType, 9, false));
        setLAwardAmount(_is.read(this.lAwardAmount, 10, false));
        setIPeopleCount(_is.read(this.iPeopleCount, 11, false));
        setSBulletContent(_is.readString(12, false));
        setSCustomAwardDesc(_is.readString(13, false));
        setSCustomAwardContact(_is.readString(14, false));
        setSShareContent(_is.readString(15, false));
        setSMutiLangShareContent(_is.readString(16, false));
    }

    /**
     * Appends each field with its name to _os through a JceDisplayer at nesting depth _level, in
     * the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sEventId, "sEventId");
        _ds.display(this.iCreaterType, "iCreaterType");
        _ds.display(this.iEventType, "iEventType");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.iLanguageId, "iLanguageId");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lDuration, "lDuration");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.lAwardAmount, "lAwardAmount");
        _ds.display(this.iPeopleCount, "iPeopleCount");
        _ds.display(this.sBulletContent, "sBulletContent");
        _ds.display(this.sCustomAwardDesc, "sCustomAwardDesc");
        _ds.display(this.sCustomAwardContact, "sCustomAwardContact");
        _ds.display(this.sShareContent, "sShareContent");
        _ds.display(this.sMutiLangShareContent, "sMutiLangShareContent");
    }

    /**
     * Returns the short name with the Nimo prefix, while fullClassName gives the package-qualified
     * Java name.
     */
    public String className() {
        return "Nimo.BSLotteryStartBoardcast";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BSLotteryStartBoardcast";
    }
}
