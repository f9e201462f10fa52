/*
 * Holds one broadcast record of 31 fields and converts it to and from the tagged JCE binary
 * format, numbering the fields 0 through 30. writeTo emits the fields in ascending tag order and
 * readFrom reads them back in the same order, so the two methods share one tag table that must
 * stay in step. Nested values are handled in a specific way: readFrom relies on three static
 * sample objects, built once in the static block, to learn the types of the sender struct, the
 * effect list and the string map. display prints the same fields in the same order, and equals
 * compares all of them field by field.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.omhcg.hcg.GiftEffectInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class SendItemSubBroadcastPacket extends JceStruct implements Cloneable {
    /**
     * Shared sample passed to readFrom for tag 18 so the stream knows which struct type to decode;
     * it is static, so every instance uses this one object as its template.
     */
    static com.dallevex.omhcg.hcg.SenderInfo cache_tSenderInfo = new com.dallevex.omhcg.hcg.SenderInfo();
    /**
     * Sample list for tag 20; the static block puts one GiftEffectInfo into it because the reader
     * needs an element to learn the element type, which an empty list could not supply.
     */
    static ArrayList<GiftEffectInfo> cache_vEffectInfo;
    /**
     * Sample map for tag 30; the static block gives it a single String-to-String entry so the
     * reader can learn the key and value types from its contents.
     */
    static Map<String, String> cache_extMap;
    /**
     * Numeric fields start at zero and are always written by writeTo, so a receiver gets a value
     * for each numeric tag even if it was never set.
     */
    public int iItemType = 0;
    public int iItemCount = 0;
    public long lPresenterUid = 0;
    public long lSenderUid = 0;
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
     * Null by default, like vEffectInfo and extMap; while these stay null, writeTo leaves out tags
     * 18, 20 and 30.
     */
    public com.dallevex.omhcg.hcg.SenderInfo tSenderInfo = null;
    public int iClass = 0;
    public ArrayList<GiftEffectInfo> vEffectInfo = null;
    public String sGiftName = "";
    public String sGiftIcon = "";
    /**
     * Declared as float and written with the float overload at tag 23, so the wire type of this
     * tag is float.
     */
    public float iCost = 0;
    public String sMultiRoomUrl = "";
    public int iQuickComboCount = 0;
    public int iComboGroup = 0;
    public String sPresenterUserHeadIcon = "";
    public String sPresenterFaceFrame = "";
    public String sSenderFaceFrame = "";
    public Map<String, String> extMap = null;

    static {
        // Fills the list and map samples once, at class load, before any readFrom call can use
        // them as type templates.
        cache_vEffectInfo = new ArrayList<>();
        cache_vEffectInfo.add(new GiftEffectInfo());
        cache_extMap = new HashMap();
        cache_extMap.put("", "");
    }

    /**
     * Leaves every field at its declared default; readFrom is then expected to overwrite them from
     * a stream.
     */
    public SendItemSubBroadcastPacket() {
    }

    /**
     * Assigns every argument directly to its field in the same order as the tags, with no copying.
     * The list and map passed in therefore stay shared with the caller, and any null string passed
     * here causes writeTo to skip that tag.
     */
    public SendItemSubBroadcastPacket(int iItemType2, int iItemCount2, long lPresenterUid2, long lSenderUid2, String sPresenterNick2, String sSenderNick2, long lRoomId2, String sSendContent2, int iSuperPupleLevel2, int iComboScore2, String sExpand2, int iColorEffectType2, long lRoomShowIncome2, long lTotalInCome2, String sSendUserHeadIcon2, long lTimestamp2, long lLuckPayBack2, int iLuckLevel2, com.dallevex.omhcg.hcg.SenderInfo tSenderInfo2, int iClass2, ArrayList<GiftEffectInfo> vEffectInfo2, String sGiftName2, String sGiftIcon2, float iCost2, String sMultiRoomUrl2, int iQuickComboCount2, int iComboGroup2, String sPresenterUserHeadIcon, String sPresenterFaceFrame, String sSenderFaceFrame, Map<String, String> extMap) {
        this.iItemType = iItemType2;
        this.iItemCount = iItemCount2;
        this.lPresenterUid = lPresenterUid2;
        this.lSenderUid = lSenderUid2;
        this.sPresenterNick = sPresenterNick2;
        this.sSenderNick = sSenderNick2;
        this.lRoomId = lRoomId2;
        this.sSendContent = sSendContent2;
        this.iSuperPupleLevel = iSuperPupleLevel2;
        this.iComboScore = iComboScore2;
        this.sExpand = sExpand2;
        this.iColorEffectType = iColorEffectType2;
        this.lRoomShowIncome = lRoomShowIncome2;
        this.lTotalInCome = lTotalInCome2;
        this.sSendUserHeadIcon = sSendUserHeadIcon2;
        this.lTimestamp = lTimestamp2;
        this.lLuckPayBack = lLuckPayBack2;
        this.iLuckLevel = iLuckLevel2;
        this.tSenderInfo = tSenderInfo2;
        this.iClass = iClass2;
        this.vEffectInfo = vEffectInfo2;
        this.sGiftName = sGiftName2;
        this.sGiftIcon = sGiftIcon2;
        this.iCost = iCost2;
        this.sMultiRoomUrl = sMultiRoomUrl2;
        this.iQuickComboCount = iQuickComboCount2;
        this.iComboGroup = iComboGroup2;
        this.sPresenterUserHeadIcon = sPresenterUserHeadIcon;
        this.sPresenterFaceFrame = sPresenterFaceFrame;
        this.sSenderFaceFrame = sSenderFaceFrame;
        this.extMap = extMap;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType2) {
        this.iItemType = iItemType2;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setIItemCount(int iItemCount2) {
        this.iItemCount = iItemCount2;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid2) {
        this.lPresenterUid = lPresenterUid2;
    }

    public long getLSenderUid() {
        return this.lSenderUid;
    }

    public void setLSenderUid(long lSenderUid2) {
        this.lSenderUid = lSenderUid2;
    }

    public String getSPresenterNick() {
        return this.sPresenterNick;
    }

    public void setSPresenterNick(String sPresenterNick2) {
        this.sPresenterNick = sPresenterNick2;
    }

    public String getSSenderNick() {
        return this.sSenderNick;
    }

    public void setSSenderNick(String sSenderNick2) {
        this.sSenderNick = sSenderNick2;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public String getSSendContent() {
        return this.sSendContent;
    }

    public void setSSendContent(String sSendContent2) {
        this.sSendContent = sSendContent2;
    }

    public int getISuperPupleLevel() {
        return this.iSuperPupleLevel;
    }

    public void setISuperPupleLevel(int iSuperPupleLevel2) {
        this.iSuperPupleLevel = iSuperPupleLevel2;
    }

    public int getIComboScore() {
        return this.iComboScore;
    }

    public void setIComboScore(int iComboScore2) {
        this.iComboScore = iComboScore2;
    }

    public String getSExpand() {
        return this.sExpand;
    }

    public void setSExpand(String sExpand2) {
        this.sExpand = sExpand2;
    }

    public int getIColorEffectType() {
        return this.iColorEffectType;
    }

    public void setIColorEffectType(int iColorEffectType2) {
        this.iColorEffectType = iColorEffectType2;
    }

    public long getLRoomShowIncome() {
        return this.lRoomShowIncome;
    }

    public void setLRoomShowIncome(long lRoomShowIncome2) {
        this.lRoomShowIncome = lRoomShowIncome2;
    }

    public long getLTotalInCome() {
        return this.lTotalInCome;
    }

    public void setLTotalInCome(long lTotalInCome2) {
        this.lTotalInCome = lTotalInCome2;
    }

    public String getSSendUserHeadIcon() {
        return this.sSendUserHeadIcon;
    }

    public void setSSendUserHeadIcon(String sSendUserHeadIcon2) {
        this.sSendUserHeadIcon = sSendUserHeadIcon2;
    }

    public long getLTimestamp() {
        return this.lTimestamp;
    }

    public void setLTimestamp(long lTimestamp2) {
        this.lTimestamp = lTimestamp2;
    }

    public long getLLuckPayBack() {
        return this.lLuckPayBack;
    }

    public void setLLuckPayBack(long lLuckPayBack2) {
        this.lLuckPayBack = lLuckPayBack2;
    }

    public int getILuckLevel() {
        return this.iLuckLevel;
    }

    public void setILuckLevel(int iLuckLevel2) {
        this.iLuckLevel = iLuckLevel2;
    }

    public com.dallevex.omhcg.hcg.SenderInfo getTSenderInfo() {
        return this.tSenderInfo;
    }

    public void setTSenderInfo(com.dallevex.omhcg.hcg.SenderInfo tSenderInfo2) {
        this.tSenderInfo = tSenderInfo2;
    }

    public int getIClass() {
        return this.iClass;
    }

    public void setIClass(int iClass2) {
        this.iClass = iClass2;
    }

    /**
     * Returns the field itself, not a copy, so changes made through the returned list show up in
     * the next writeTo.
     */
    public ArrayList<GiftEffectInfo> getVEffectInfo() {
        return this.vEffectInfo;
    }

    public void setVEffectInfo(ArrayList<GiftEffectInfo> vEffectInfo2) {
        this.vEffectInfo = vEffectInfo2;
    }

    public String getSGiftName() {
        return this.sGiftName;
    }

    public void setSGiftName(String sGiftName2) {
        this.sGiftName = sGiftName2;
    }

    public String getSGiftIcon() {
        return this.sGiftIcon;
    }

    public void setSGiftIcon(String sGiftIcon2) {
        this.sGiftIcon = sGiftIcon2;
    }

    public float getICost() {
        return this.iCost;
    }

    public void setICost(float iCost2) {
        this.iCost = iCost2;
    }

    public String getSMultiRoomUrl() {
        return this.sMultiRoomUrl;
    }

    public void setSMultiRoomUrl(String sMultiRoomUrl2) {
        this.sMultiRoomUrl = sMultiRoomUrl2;
    }

    public int getIQuickComboCount() {
        return this.iQuickComboCount;
    }

    public void setIQuickComboCount(int iQuickComboCount2) {
        this.iQuickComboCount = iQuickComboCount2;
    }

    public int getIComboGroup() {
        return this.iComboGroup;
    }

    public void setIComboGroup(int iComboGroup2) {
        this.iComboGroup = iComboGroup2;
    }

    public String getSPresenterUserHeadIcon() {
        return this.sPresenterUserHeadIcon;
    }

    public void setSPresenterUserHeadIcon(String sPresenterUserHeadIcon) {
        this.sPresenterUserHeadIcon = sPresenterUserHeadIcon;
    }

    public String getSPresenterFaceFrame() {
        return this.sPresenterFaceFrame;
    }

    public void setSPresenterFaceFrame(String pSPresenterFaceFrame) {
        this.sPresenterFaceFrame = pSPresenterFaceFrame;
    }

    public String getSSenderFaceFrame() {
        return this.sSenderFaceFrame;
    }

    public void setSSenderFaceFrame(String pSSenderFaceFrame) {
        this.sSenderFaceFrame = pSSenderFaceFrame;
    }

    /**
     * Returns the stored map reference; a null result means tag 30 will be omitted on write.
     */
    public Map<String, String> getExtMap() {
        return this.extMap;
    }

    public void setExtMap(Map<String, String> pExtMap) {
        this.extMap = pExtMap;
    }

    /**
     * Compares all 31 fields in tag order through JceUtil.equals, using the Object overload for
     * strings, the list and the map. A null argument gives false. Any other argument is cast to
     * this type, so an object of a different class throws ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SendItemSubBroadcastPacket t = (SendItemSubBroadcastPacket) o;
        return JceUtil.equals(this.iItemType, t.iItemType) && JceUtil.equals(this.iItemCount, t.iItemCount) && JceUtil.equals(this.lPresenterUid, t.lPresenterUid) && JceUtil.equals(this.lSenderUid, t.lSenderUid) && JceUtil.equals((Object) this.sPresenterNick, (Object) t.sPresenterNick) && JceUtil.equals((Object) this.sSenderNick, (Object) t.sSenderNick) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals((Object) this.sSendContent, (Object) t.sSendContent) && JceUtil.equals(this.iSuperPupleLevel, t.iSuperPupleLevel) && JceUtil.equals(this.iComboScore, t.iComboScore) && JceUtil.equals((Object) this.sExpand, (Object) t.sExpand) && JceUtil.equals(this.iColorEffectType, t.iColorEffectType) && JceUtil.equals(this.lRoomShowIncome, t.lRoomShowIncome) && JceUtil.equals(this.lTotalInCome, t.lTotalInCome) && JceUtil.equals((Object) this.sSendUserHeadIcon, (Object) t.sSendUserHeadIcon) && JceUtil.equals(this.lTimestamp, t.lTimestamp) && JceUtil.equals(this.lLuckPayBack, t.lLuckPayBack) && JceUtil.equals(this.iLuckLevel, t.iLuckLevel) && JceUtil.equals(this.tSenderInfo, t.tSenderInfo) && JceUtil.equals(this.iClass, t.iClass) && JceUtil.equals((Object) this.vEffectInfo, (Object) t.vEffectInfo) && JceUtil.equals((Object) this.sGiftName, (Object) t.sGiftName) && JceUtil.equals((Object) this.sGiftIcon, (Object) t.sGiftIcon) && JceUtil.equals(this.iCost, t.iCost) && JceUtil.equals((Object) this.sMultiRoomUrl, (Object) t.sMultiRoomUrl) && JceUtil.equals(this.iQuickComboCount, t.iQuickComboCount) && JceUtil.equals(this.iComboGroup, t.iComboGroup) && JceUtil.equals((Object) this.sPresenterUserHeadIcon, (Object) t.sPresenterUserHeadIcon) && JceUtil.equals((Object) this.sPresenterFaceFrame, (Object) t.sPresenterFaceFrame) && JceUtil.equals((Object) this.sSenderFaceFrame, (Object) t.sSenderFaceFrame) && JceUtil.equals(this.extMap, t.extMap);
    }

    /**
     * Each call creates and catches an exception, prints its stack trace, and returns 0. As a
     * result, every instance has the same hash code, and each hashing operation prints a trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned instead of being propagated.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes fields in ascending tag order from 0 to 30, and the tag numbers are what a reader
     * uses to match values, so they must agree with readFrom. Numeric fields are written
     * unconditionally. Strings, the sender struct, the effect list and the map are written only
     * when non-null, so for example a null sGiftName means tag 21 never appears in the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iItemCount, 1);
        _os.write(this.lPresenterUid, 2);
        _os.write(this.lSenderUid, 3);
        // This null check, like the others in this method, guards the string overload; removing it
        // would pass a null reference to the stream.
        if (this.sPresenterNick != null) {
            _os.write(this.sPresenterNick, 4);
        }
        if (this.sSenderNick != null) {
            _os.write(this.sSenderNick, 5);
        }
        _os.write(this.lRoomId, 6);
        if (this.sSendContent != null) {
            _os.write(this.sSendContent, 7);
        }
        _os.write(this.iSuperPupleLevel, 8);
        _os.write(this.iComboScore, 9);
        if (this.sExpand != null) {
            _os.write(this.sExpand, 10);
        }
        _os.write(this.iColorEffectType, 11);
        _os.write(this.lRoomShowIncome, 12);
        _os.write(this.lTotalInCome, 13);
        if (this.sSendUserHeadIcon != null) {
            _os.write(this.sSendUserHeadIcon, 14);
        }
        _os.write(this.lTimestamp, 15);
        _os.write(this.lLuckPayBack, 16);
        _os.write(this.iLuckLevel, 17);
        if (this.tSenderInfo != null) {
            // The cast picks the struct overload, which writes the sender info as a nested struct
            // under tag 18.
            _os.write((JceStruct) this.tSenderInfo, 18);
        }
        _os.write(this.iClass, 19);
        if (this.vEffectInfo != null) {
            // The cast to Collection selects the list overload, which writes each GiftEffectInfo
            // element under tag 20.
            _os.write((Collection) this.vEffectInfo, 20);
        }
        if (this.sGiftName != null) {
            _os.write(this.sGiftName, 21);
        }
        if (this.sGiftIcon != null) {
            _os.write(this.sGiftIcon, 22);
        }
        // The float overload is chosen here because iCost is declared float.
        _os.write(this.iCost, 23);
        if (this.sMultiRoomUrl != null) {
            _os.write(this.sMultiRoomUrl, 24);
        }
        _os.write(this.iQuickComboCount, 25);
        _os.write(this.iComboGroup, 26);
        if (this.sPresenterUserHeadIcon != null) {
            _os.write(this.sPresenterUserHeadIcon, 27);
        }
        if (this.sPresenterFaceFrame != null) {
            _os.write(this.sPresenterFaceFrame, 28);
        }
        if (this.sSenderFaceFrame != null) {
            _os.write(this.sSenderFaceFrame, 29);
        }
        if (this.extMap != null) {
            // The cast to Map selects the map overload, which writes each key and value pair under
            // tag 30.
            _os.write((Map) this.extMap, 30);
        }
    }

    /**
     * Reads every tag as optional, with the required flag set to false. For each numeric read, the
     * field's current value is passed as the fallback, so a stream that lacks a tag leaves that
     * field as it was. Strings, the nested struct, the list and the map are replaced by whatever
     * the stream returns. The order matches writeTo's ascending tags.
     */
    public void readFrom(JceInputStream _is) {
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.iItemCount = _is.read(this.iItemCount, 1, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 2, false);
        this.lSenderUid = _is.read(this.lSenderUid, 3, false);
        // String tags are read with readString and take no fallback argument, unlike the numeric
        // reads.
        this.sPresenterNick = _is.readString(4, false);
        this.sSenderNick = _is.readString(5, false);
        this.lRoomId = _is.read(this.lRoomId, 6, false);
        this.sSendContent = _is.readString(7, false);
        this.iSuperPupleLevel = _is.read(this.iSuperPupleLevel, 8, false);
        this.iComboScore = _is.read(this.iComboScore, 9, false);
        this.sExpand = _is.readString(10, false);
        this.iColorEffectType = _is.read(this.iColorEffectType, 11, false);
        this.lRoomShowIncome = _is.read(this.lRoomShowIncome, 12, false);
        this.lTotalInCome = _is.read(this.lTotalInCome, 13, false);
        this.sSendUserHeadIcon = _is.readString(14, false);
        this.lTimestamp = _is.read(this.lTimestamp, 15, false);
        this.lLuckPayBack = _is.read(this.lLuckPayBack, 16, false);
        this.iLuckLevel = _is.read(this.iLuckLevel, 17, false);
        // The static sample serves only as the type template for tag 18; the decoded result is
        // assigned to tSenderInfo.
        this.tSenderInfo = _is.read(cache_tSenderInfo, 18, false);
        this.iClass = _is.read(this.iClass, 19, false);
        // The static sample list tells the stream to decode a list of GiftEffectInfo. The result
        // comes back typed as Object and is cast to ArrayList.
        this.vEffectInfo = (ArrayList) _is.read((Object) cache_vEffectInfo, 20, false);
        this.sGiftName = _is.readString(21, false);
        this.sGiftIcon = _is.readString(22, false);
        // The float overload mirrors the float write of tag 23, so a change to iCost's type must
        // be made in both places.
        this.iCost = _is.read(this.iCost, 23, false);
        this.sMultiRoomUrl = _is.readString(24, false);
        this.iQuickComboCount = _is.read(this.iQuickComboCount, 25, false);
        this.iComboGroup = _is.read(this.iComboGroup, 26, false);
        this.sPresenterUserHeadIcon = _is.readString(27, false);
        this.sPresenterFaceFrame = _is.readString(28, false);
        this.sSenderFaceFrame = _is.readString(29, false);
        // Uses the String-to-String sample map as the template for tag 30 and casts the result
        // back to Map.
        this.extMap = (Map) _is.read((Object) cache_extMap, 30, false);
    }

    /**
     * Appends each field and its name to the builder through one JceDisplayer created at the given
     * indent level. It follows the same field order as the tags, and the casts pick the struct,
     * collection and map overloads just as writeTo does.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.lSenderUid, "lSenderUid");
        _ds.display(this.sPresenterNick, "sPresenterNick");
        _ds.display(this.sSenderNick, "sSenderNick");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sSendContent, "sSendContent");
        _ds.display(this.iSuperPupleLevel, "iSuperPupleLevel");
        _ds.display(this.iComboScore, "iComboScore");
        _ds.display(this.sExpand, "sExpand");
        _ds.display(this.iColorEffectType, "iColorEffectType");
        _ds.display(this.lRoomShowIncome, "lRoomShowIncome");
        _ds.display(this.lTotalInCome, "lTotalInCome");
        _ds.display(this.sSendUserHeadIcon, "sSendUserHeadIcon");
        _ds.display(this.lTimestamp, "lTimestamp");
        _ds.display(this.lLuckPayBack, "lLuckPayBack");
        _ds.display(this.iLuckLevel, "iLuckLevel");
        // The cast to JceStruct makes the displayer print the sender info as a nested struct.
        _ds.display((JceStruct) this.tSenderInfo, "tSenderInfo");
        _ds.display(this.iClass, "iClass");
        _ds.display((Collection) this.vEffectInfo, "vEffectInfo");
        _ds.display(this.sGiftName, "sGiftName");
        _ds.display(this.sGiftIcon, "sGiftIcon");
        _ds.display(this.iCost, "iCost");
        _ds.display(this.sMultiRoomUrl, "sMultiRoomUrl");
        _ds.display(this.iQuickComboCount, "iQuickComboCount");
        _ds.display(this.iComboGroup, "iComboGroup");
        _ds.display(this.sPresenterUserHeadIcon, "sPresenterUserHeadIcon");
        _ds.display(this.sPresenterFaceFrame, "sPresenterFaceFrame");
        _ds.display(this.sSenderFaceFrame, "sSenderFaceFrame");
        _ds.display((Map) this.extMap, "extMap");
    }

    /**
     * className and fullClassName return fixed strings instead of deriving names from getClass(),
     * so renaming or moving this Java class leaves both results unchanged.
     */
    public String className() {
        return "hcg.SendItemSubBroadcastPacket";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendItemSubBroadcastPacket";
    }
}
