/*
 * Holds one gift-consumption notice as a JCE struct with 28 tagged fields, and converts it to and
 * from the JCE binary format. writeTo emits tags 0 to 27 in ascending order and leaves out any
 * string, struct or list field that is null. readFrom reads the same tags back and treats every
 * tag as optional. The two static prototypes tell readFrom which types to build for tag 18 and tag
 * 20, and the static block at the end fills the list prototype when the class loads. display
 * prints the same fields under their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * All state lives in public mutable fields, so direct field access and the getters and setters are
 * interchangeable, and nothing here synchronizes access.
 */
public final class IMConsumeGiftNotice extends JceStruct implements Cloneable {
    // Prototypes used by the stream when decoding the struct and list fields
    static SenderInfo cache_tSenderInfo = new SenderInfo();
    /**
     * The single GiftEffectInfo added in the static block at the end of the class is the entry the
     * list decoder takes its element type from.
     */
    static ArrayList<GiftEffectInfo> cache_vEffectInfo = new ArrayList<>();
    /**
     * Field i in declaration order is tag i on the wire, from iItemType at 0 to iRoomType at 27.
     * When adding a field, keep its tag consistent across writeTo, readFrom and display, and never
     * reuse a tag number.
     */
    public int iItemType = 0;
    public int iItemCount = 0;
    public long lPresenterUid = 0;
    public long lSenderUid = 0;
    /**
     * String fields start empty rather than null, so a default instance still writes them. If one
     * is set to null, writeTo drops its tag entirely (tag 4 here).
     */
    public String sPresenterNick = "";
    public String sSenderNick = "";
    public long lRoomId = 0;
    public String sSendContent = "";
    public int iSuperPupleLevel = 0;
    public int iComboScore = 0;
    public String sExpand = "";
    public int iColorEffectType = 0;
    public long lRoomShowIncome = 0;
    public long lTotalInCome = 0;
    public String sSendUserHeadIcon = "";
    public long lTimestamp = 0;
    public long lLuckPayBack = 0;
    public int iLuckLevel = 0;
    /**
     * Starts null, unlike the strings, so a default-constructed notice writes no tag 18. readFrom
     * assigns it from what the stream decodes using cache_tSenderInfo.
     */
    public SenderInfo tSenderInfo;
    public int iClass = 0;
    /**
     * Starts null, so a default notice writes no tag 20. readFrom assigns it from the stream using
     * the cache_vEffectInfo prototype.
     */
    public ArrayList<GiftEffectInfo> vEffectInfo;
    public String sGiftName = "";
    public String sGiftIcon = "";
    /**
     * Held as a float and encoded at tag 23 through the float overload, so a fractional value such
     * as 1.5 survives a write and read.
     */
    public float iCost = 0;
    public String sMultiRoomUrl = "";
    public int iQuickComboCount = 0;
    public int iComboGroup = 0;
    public int iRoomType = 0;

    /**
     * Leaves every field at its declared default: numbers zero, strings empty, and tSenderInfo and
     * vEffectInfo null.
     */
    public IMConsumeGiftNotice() {
    }

    /**
     * Assigns all 28 fields in tag order with no checks. The SenderInfo and the list are stored as
     * the references passed in, so later changes the caller makes to them show through this
     * notice. Any null string passed here is left out later by writeTo.
     */
    public IMConsumeGiftNotice(int iItemType, int iItemCount, long lPresenterUid, long lSenderUid, String sPresenterNick, String sSenderNick, long lRoomId, String sSendContent, int iSuperPupleLevel, int iComboScore, String sExpand, int iColorEffectType, long lRoomShowIncome, long lTotalInCome, String sSendUserHeadIcon, long lTimestamp, long lLuckPayBack, int iLuckLevel, SenderInfo tSenderInfo, int iClass, ArrayList<GiftEffectInfo> vEffectInfo, String sGiftName, String sGiftIcon, float iCost, String sMultiRoomUrl, int iQuickComboCount, int iComboGroup, int iRoomType) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.lPresenterUid = lPresenterUid;
        this.lSenderUid = lSenderUid;
        this.sPresenterNick = sPresenterNick;
        this.sSenderNick = sSenderNick;
        this.lRoomId = lRoomId;
        this.sSendContent = sSendContent;
        this.iSuperPupleLevel = iSuperPupleLevel;
        this.iComboScore = iComboScore;
        this.sExpand = sExpand;
        this.iColorEffectType = iColorEffectType;
        this.lRoomShowIncome = lRoomShowIncome;
        this.lTotalInCome = lTotalInCome;
        this.sSendUserHeadIcon = sSendUserHeadIcon;
        this.lTimestamp = lTimestamp;
        this.lLuckPayBack = lLuckPayBack;
        this.iLuckLevel = iLuckLevel;
        this.tSenderInfo = tSenderInfo;
        this.iClass = iClass;
        this.vEffectInfo = vEffectInfo;
        this.sGiftName = sGiftName;
        this.sGiftIcon = sGiftIcon;
        this.iCost = iCost;
        this.sMultiRoomUrl = sMultiRoomUrl;
        this.iQuickComboCount = iQuickComboCount;
        this.iComboGroup = iComboGroup;
        this.iRoomType = iRoomType;
    }

    /**
     * Getters and setters read and write the public fields with no validation. A setter accepts
     * null for the reference types, and writeTo then skips that tag.
     */
    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLSenderUid() {
        return this.lSenderUid;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public String getSPresenterNick() {
        return this.sPresenterNick;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public String getSSenderNick() {
        return this.sSenderNick;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSSendContent() {
        return this.sSendContent;
    }

    public void setSSendContent(String sSendContent) {
        this.sSendContent = sSendContent;
    }

    public int getISuperPupleLevel() {
        return this.iSuperPupleLevel;
    }

    public void setISuperPupleLevel(int iSuperPupleLevel) {
        this.iSuperPupleLevel = iSuperPupleLevel;
    }

    public int getIComboScore() {
        return this.iComboScore;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    public String getSExpand() {
        return this.sExpand;
    }

    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }

    public int getIColorEffectType() {
        return this.iColorEffectType;
    }

    public void setIColorEffectType(int iColorEffectType) {
        this.iColorEffectType = iColorEffectType;
    }

    public long getLRoomShowIncome() {
        return this.lRoomShowIncome;
    }

    public void setLRoomShowIncome(long lRoomShowIncome) {
        this.lRoomShowIncome = lRoomShowIncome;
    }

    public long getLTotalInCome() {
        return this.lTotalInCome;
    }

    public void setLTotalInCome(long lTotalInCome) {
        this.lTotalInCome = lTotalInCome;
    }

    public String getSSendUserHeadIcon() {
        return this.sSendUserHeadIcon;
    }

    public void setSSendUserHeadIcon(String sSendUserHeadIcon) {
        this.sSendUserHeadIcon = sSendUserHeadIcon;
    }

    public long getLTimestamp() {
        return this.lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public long getLLuckPayBack() {
        return this.lLuckPayBack;
    }

    public void setLLuckPayBack(long lLuckPayBack) {
        this.lLuckPayBack = lLuckPayBack;
    }

    public int getILuckLevel() {
        return this.iLuckLevel;
    }

    public void setILuckLevel(int iLuckLevel) {
        this.iLuckLevel = iLuckLevel;
    }

    public SenderInfo getTSenderInfo() {
        return this.tSenderInfo;
    }

    public void setTSenderInfo(SenderInfo tSenderInfo) {
        this.tSenderInfo = tSenderInfo;
    }

    public int getIClass() {
        return this.iClass;
    }

    public void setIClass(int iClass) {
        this.iClass = iClass;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes what
     * writeTo later encodes at tag 20.
     */
    public ArrayList<GiftEffectInfo> getVEffectInfo() {
        return this.vEffectInfo;
    }

    public void setVEffectInfo(ArrayList<GiftEffectInfo> vEffectInfo) {
        this.vEffectInfo = vEffectInfo;
    }

    public String getSGiftName() {
        return this.sGiftName;
    }

    public void setSGiftName(String sGiftName) {
        this.sGiftName = sGiftName;
    }

    public String getSGiftIcon() {
        return this.sGiftIcon;
    }

    public void setSGiftIcon(String sGiftIcon) {
        this.sGiftIcon = sGiftIcon;
    }

    public float getICost() {
        return this.iCost;
    }

    public void setICost(float iCost) {
        this.iCost = iCost;
    }

    public String getSMultiRoomUrl() {
        return this.sMultiRoomUrl;
    }

    public void setSMultiRoomUrl(String sMultiRoomUrl) {
        this.sMultiRoomUrl = sMultiRoomUrl;
    }

    public int getIQuickComboCount() {
        return this.iQuickComboCount;
    }

    public void setIQuickComboCount(int iQuickComboCount) {
        this.iQuickComboCount = iQuickComboCount;
    }

    public int getIComboGroup() {
        return this.iComboGroup;
    }

    public void setIComboGroup(int iComboGroup) {
        this.iComboGroup = iComboGroup;
    }

    public int getIRoomType() {
        return this.iRoomType;
    }

    public void setIRoomType(int iRoomType) {
        this.iRoomType = iRoomType;
    }

    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            IMConsumeGiftNotice notice = (IMConsumeGiftNotice)o;
            return JceUtil.equals(this.iItemType, notice.iItemType) && JceUtil.equals(this.iItemCount, notice.iItemCount) && JceUtil.equals(this.lPresenterUid, notice.lPresenterUid) && JceUtil.equals(this.lSenderUid, notice.lSenderUid) && JceUtil.equals((Object)this.sPresenterNick, (Object)notice.sPresenterNick) && JceUtil.equals((Object)this.sSenderNick, (Object)notice.sSenderNick) && JceUtil.equals(this.lRoomId, notice.lRoomId) && JceUtil.equals((Object)this.sSendContent, (Object)notice.sSendContent) && JceUtil.equals(this.iSuperPupleLevel, notice.iSuperPupleLevel) && JceUtil.equals(this.iComboScore, notice.iComboScore) && JceUtil.equals((Object)this.sExpand, (Object)notice.sExpand) && JceUtil.equals(this.iColorEffectType, notice.iColorEffectType) && JceUtil.equals(this.lRoomShowIncome, notice.lRoomShowIncome) && JceUtil.equals(this.lTotalInCome, notice.lTotalInCome) && JceUtil.equals((Object)this.sSendUserHeadIcon, (Object)notice.sSendUserHeadIcon) && JceUtil.equals(this.lTimestamp, notice.lTimestamp) && JceUtil.equals(this.lLuckPayBack, notice.lLuckPayBack) && JceUtil.equals(this.iLuckLevel, notice.iLuckLevel) && JceUtil.equals(this.tSenderInfo, notice.tSenderInfo) && JceUtil.equals(this.iClass, notice.iClass) && JceUtil.equals((Object)this.vEffectInfo, (Object)notice.vEffectInfo) && JceUtil.equals((Object)this.sGiftName, (Object)notice.sGiftName) && JceUtil.equals((Object)this.sGiftIcon, (Object)notice.sGiftIcon) && JceUtil.equals(this.iCost, notice.iCost) && JceUtil.equals((Object)this.sMultiRoomUrl, (Object)notice.sMultiRoomUrl) && JceUtil.equals(this.iQuickComboCount, notice.iQuickComboCount) && JceUtil.equals(this.iComboGroup, notice.iComboGroup) && JceUtil.equals(this.iRoomType, notice.iRoomType);
        }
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
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Writes tags strictly ascending from 0 to 27, the same order readFrom consumes them. Every
     * int, long and the float is always written, even when zero. A null string, tSenderInfo or
     * vEffectInfo is skipped, so that tag is absent. For example, a notice with only sGiftName
     * null writes 27 tags, missing only 21.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iItemType, 0);
        stream.write(this.iItemCount, 1);
        stream.write(this.lPresenterUid, 2);
        stream.write(this.lSenderUid, 3);
        // Only a non-null string is written. A reader sees tag 4 as missing and readFrom handles
        // it as an optional tag.
        if(this.sPresenterNick != null) {
            stream.write(this.sPresenterNick, 4);
        }

        if(this.sSenderNick != null) {
            stream.write(this.sSenderNick, 5);
        }

        stream.write(this.lRoomId, 6);
        if(this.sSendContent != null) {
            stream.write(this.sSendContent, 7);
        }

        stream.write(this.iSuperPupleLevel, 8);
        stream.write(this.iComboScore, 9);
        if(this.sExpand != null) {
            stream.write(this.sExpand, 10);
        }

        stream.write(this.iColorEffectType, 11);
        stream.write(this.lRoomShowIncome, 12);
        stream.write(this.lTotalInCome, 13);
        if(this.sSendUserHeadIcon != null) {
            stream.write(this.sSendUserHeadIcon, 14);
        }

        stream.write(this.lTimestamp, 15);
        stream.write(this.lLuckPayBack, 16);
        stream.write(this.iLuckLevel, 17);
        // The cast selects the struct overload of write, which nests SenderInfo's own tagged
        // fields under tag 18.
        if(this.tSenderInfo != null) {
            stream.write((JceStruct)this.tSenderInfo, 18);
        }

        stream.write(this.iClass, 19);
        if(this.vEffectInfo != null) {
            // Encodes the list under tag 20 with its entries in list order. An empty but non-null
            // list is still written, unlike a null one.
            stream.write(this.vEffectInfo, 20);
        }

        if(this.sGiftName != null) {
            stream.write(this.sGiftName, 21);
        }

        if(this.sGiftIcon != null) {
            stream.write(this.sGiftIcon, 22);
        }

        // Float overload, keeping the same type readFrom uses at tag 23.
        stream.write(this.iCost, 23);
        if(this.sMultiRoomUrl != null) {
            stream.write(this.sMultiRoomUrl, 24);
        }

        stream.write(this.iQuickComboCount, 25);
        stream.write(this.iComboGroup, 26);
        stream.write(this.iRoomType, 27);
    }

    /**
     * Reads tags 0 to 27 in the same ascending order writeTo uses, passing false for required on
     * every read. For a primitive, the value passed in is the current field value, and it is kept
     * when the tag is absent. So a stream lacking tag 11 leaves iColorEffectType as it was before
     * the call: zero on a fresh instance, or an earlier value on a reused one.
     */
    public void readFrom(JceInputStream stream) {
        this.iItemType = stream.read(this.iItemType, 0, false);
        this.iItemCount = stream.read(this.iItemCount, 1, false);
        this.lPresenterUid = stream.read(this.lPresenterUid, 2, false);
        this.lSenderUid = stream.read(this.lSenderUid, 3, false);
        // String reads take no default argument, so the result for an absent tag comes from
        // readString itself, not from the field's prior value.
        this.sPresenterNick = stream.readString(4, false);
        this.sSenderNick = stream.readString(5, false);
        this.lRoomId = stream.read(this.lRoomId, 6, false);
        this.sSendContent = stream.readString(7, false);
        this.iSuperPupleLevel = stream.read(this.iSuperPupleLevel, 8, false);
        this.iComboScore = stream.read(this.iComboScore, 9, false);
        this.sExpand = stream.readString(10, false);
        this.iColorEffectType = stream.read(this.iColorEffectType, 11, false);
        this.lRoomShowIncome = stream.read(this.lRoomShowIncome, 12, false);
        this.lTotalInCome = stream.read(this.lTotalInCome, 13, false);
        this.sSendUserHeadIcon = stream.readString(14, false);
        this.lTimestamp = stream.read(this.lTimestamp, 15, false);
        this.lLuckPayBack = stream.read(this.lLuckPayBack, 16, false);
        this.iLuckLevel = stream.read(this.iLuckLevel, 17, false);
        // The prototype tells the stream which struct type to decode at tag 18. The decoded value
        // is assigned straight to tSenderInfo, replacing any earlier reference.
        this.tSenderInfo = stream.read(cache_tSenderInfo, 18, false);
        this.iClass = stream.read(this.iClass, 19, false);
        // The decoded list's element type comes from the prototype's single GiftEffectInfo entry.
        // The result replaces vEffectInfo, so a list obtained earlier through getVEffectInfo no
        // longer reflects this notice.
        this.vEffectInfo = (ArrayList<GiftEffectInfo>)stream.read((Object)cache_vEffectInfo, 20, false);
        this.sGiftName = stream.readString(21, false);
        this.sGiftIcon = stream.readString(22, false);
        this.iCost = stream.read(this.iCost, 23, false);
        this.sMultiRoomUrl = stream.readString(24, false);
        this.iQuickComboCount = stream.read(this.iQuickComboCount, 25, false);
        this.iComboGroup = stream.read(this.iComboGroup, 26, false);
        this.iRoomType = stream.read(this.iRoomType, 27, false);
    }

    /**
     * Appends each field with its name to the builder, in tag order, through one JceDisplayer. The
     * level argument is handed to the displayer as the nesting level for this struct's output.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.iItemCount, "iItemCount");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.lSenderUid, "lSenderUid");
        displayer.display(this.sPresenterNick, "sPresenterNick");
        displayer.display(this.sSenderNick, "sSenderNick");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sSendContent, "sSendContent");
        displayer.display(this.iSuperPupleLevel, "iSuperPupleLevel");
        displayer.display(this.iComboScore, "iComboScore");
        displayer.display(this.sExpand, "sExpand");
        displayer.display(this.iColorEffectType, "iColorEffectType");
        displayer.display(this.lRoomShowIncome, "lRoomShowIncome");
        displayer.display(this.lTotalInCome, "lTotalInCome");
        displayer.display(this.sSendUserHeadIcon, "sSendUserHeadIcon");
        displayer.display(this.lTimestamp, "lTimestamp");
        displayer.display(this.lLuckPayBack, "lLuckPayBack");
        displayer.display(this.iLuckLevel, "iLuckLevel");
        displayer.display(this.tSenderInfo, "tSenderInfo");
        displayer.display(this.iClass, "iClass");
        displayer.display(this.vEffectInfo, "vEffectInfo");
        displayer.display(this.sGiftName, "sGiftName");
        displayer.display(this.sGiftIcon, "sGiftIcon");
        displayer.display(this.iCost, "iCost");
        displayer.display(this.sMultiRoomUrl, "sMultiRoomUrl");
        displayer.display(this.iQuickComboCount, "iQuickComboCount");
        displayer.display(this.iComboGroup, "iComboGroup");
        displayer.display(this.iRoomType, "iRoomType");
    }

    /**
     * Both name strings are fixed literals, so renaming or moving the class means updating this
     * and fullClassName by hand to keep them matching the package.
     */
    public String className() {
        return "hcg.IMConsumeGiftNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IMConsumeGiftNotice";
    }

    static {
        // Runs once when the class loads, before any instance can call readFrom. This guarantees
        // the list prototype already holds its GiftEffectInfo when tag 20 is decoded.
        cache_vEffectInfo.add(new GiftEffectInfo());
    }
}
