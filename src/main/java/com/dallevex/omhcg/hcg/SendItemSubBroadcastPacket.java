/*
 * Carries a gift-sending broadcast of 31 fields and converts it to and from the JCE tagged binary
 * format. writeTo emits each field under a fixed tag from 0 to 30 and skips null objects, and
 * readFrom reads the same tags in the same order, so the two methods define one wire layout that
 * every peer must share. The three static cache_ fields are templates built once in the static
 * block; readFrom hands them to JceInputStream so it knows the struct, list-element and map-entry
 * types for tags 18, 20 and 30. display renders every field by name for debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 送礼物广播
 */
@SuppressWarnings({"unchecked", "unused"})
public final class SendItemSubBroadcastPacket extends JceStruct implements Cloneable {

    // Struct template for tag 18, passed to is.read instead of tSenderInfo, which may be null when
    // readFrom starts.
    static SenderInfo cache_tSenderInfo;
    // List template for tag 20; its single GiftEffectInfo element gives the reader the element
    // type.
    static ArrayList<GiftEffectInfo> cache_vEffectInfo;
    // Map template for tag 30, holding one String-to-String entry as the key and value type
    // sample.
    static Map<String, String> cache_extMap;
    /**
     * 道具类型
     */
    public int iItemType = 0;
    /**
     * 数量
     */
    public int iItemCount = 0;
    /**
     * 主播uid
     */
    public long lPresenterUid = 0;
    /**
     * 道具赠送者uid
     */
    public long lSenderUid = 0;
    /**
     * 主播昵称
     */
    public String sPresenterNick = "";
    /**
     * 赠送者昵称
     */
    public String sSenderNick = "";
    /**
     * 主播房间id
     */
    public long lRoomId = 0;
    /**
     * 房间显示的文本
     */
    public String sSendContent = "";
    /**
     * 豪华等级
     */
    public int iSuperPupleLevel = 0;
    /**
     * 该礼对应的连击分数
     */
    public int iComboScore = 0;
    /**
     * 扩展字段
     */
    public String sExpand = "";
    /**
     * 礼物显示的颜色类型
     */
    public int iColorEffectType = 0;
    /**
     * 房间礼物显示金额
     */
    public long lRoomShowIncome = 0;
    /**
     * 总收益
     */
    public long lTotalInCome = 0;
    /**
     * 赠送者头像
     */
    public String sSendUserHeadIcon = "";
    /**
     * 时间戳
     */
    public long lTimestamp = 0;
    /**
     * 返彩金
     */
    public long lLuckPayBack = 0;
    /**
     * 幸运等级
     */
    public int iLuckLevel = 0;
    /**
     * 赠送者详细信息
     */
    public SenderInfo tSenderInfo = null;
    /**
     * 礼物类型
     */
    public int iClass = 0;
    /**
     * 礼物特效信息
     */
    public ArrayList<GiftEffectInfo> vEffectInfo = null;
    /**
     * 礼物名
     */
    public String sGiftName = "";
    /**
     * 礼物图标
     */
    public String sGiftIcon = "";
    /**
     * 礼物价格
     */
    public float iCost = 0;
    /**
     * 多房间地址
     */
    public String sMultiRoomUrl = "";
    /**
     * 连续赠送的数量
     */
    public int iQuickComboCount = 0;
    /**
     * 连击分组
     */
    public int iComboGroup = 0;
    /**
     * 主播头像
     */
    public String sPresenterUserHeadIcon = "";
    /**
     * 主播头像框
     */
    public String sPresenterFaceFrame = "";
    /**
     * 赠送者头像框
     */
    public String sSenderFaceFrame = "";
    /**
     * 扩展字段
     */
    public Map<String, String> extMap = null;

    // Leaves every field at its declared default, with numbers at zero and tSenderInfo,
    // vEffectInfo and extMap null, so writeTo omits tags 18, 20 and 30 until they are set.
    public SendItemSubBroadcastPacket() {
    }

    // Assigns all 31 values in tag order. The SenderInfo, list and map are stored as given, not
    // copied, so later changes the caller makes to them show up in this packet and in what writeTo
    // sends.
    public SendItemSubBroadcastPacket(int iItemType, int iItemCount, long lPresenterUid, long lSenderUid,
                                      String sPresenterNick, String sSenderNick, long lRoomId, String sSendContent,
                                      int iSuperPupleLevel, int iComboScore, String sExpand, int iColorEffectType,
                                      long lRoomShowIncome, long lTotalInCome, String sSendUserHeadIcon, long lTimestamp,
                                      long lLuckPayBack, int iLuckLevel, SenderInfo tSenderInfo, int iClass,
                                      ArrayList<GiftEffectInfo> vEffectInfo, String sGiftName, String sGiftIcon,
                                      float iCost, String sMultiRoomUrl, int iQuickComboCount, int iComboGroup,
                                      String sPresenterUserHeadIcon, String sPresenterFaceFrame, String sSenderFaceFrame,
                                      Map<String, String> extMap) {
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
        this.sPresenterUserHeadIcon = sPresenterUserHeadIcon;
        this.sPresenterFaceFrame = sPresenterFaceFrame;
        this.sSenderFaceFrame = sSenderFaceFrame;
        this.extMap = extMap;
    }

    public int getIItemType() {
        return iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public long getLPresenterUid() {
        return lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLSenderUid() {
        return lSenderUid;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public String getSPresenterNick() {
        return sPresenterNick;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public String getSSenderNick() {
        return sSenderNick;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSSendContent() {
        return sSendContent;
    }

    public void setSSendContent(String sSendContent) {
        this.sSendContent = sSendContent;
    }

    public int getISuperPupleLevel() {
        return iSuperPupleLevel;
    }

    public void setISuperPupleLevel(int iSuperPupleLevel) {
        this.iSuperPupleLevel = iSuperPupleLevel;
    }

    public int getIComboScore() {
        return iComboScore;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    public String getSExpand() {
        return sExpand;
    }

    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }

    public int getIColorEffectType() {
        return iColorEffectType;
    }

    public void setIColorEffectType(int iColorEffectType) {
        this.iColorEffectType = iColorEffectType;
    }

    public long getLRoomShowIncome() {
        return lRoomShowIncome;
    }

    public void setLRoomShowIncome(long lRoomShowIncome) {
        this.lRoomShowIncome = lRoomShowIncome;
    }

    public long getLTotalInCome() {
        return lTotalInCome;
    }

    public void setLTotalInCome(long lTotalInCome) {
        this.lTotalInCome = lTotalInCome;
    }

    public String getSSendUserHeadIcon() {
        return sSendUserHeadIcon;
    }

    public void setSSendUserHeadIcon(String sSendUserHeadIcon) {
        this.sSendUserHeadIcon = sSendUserHeadIcon;
    }

    public long getLTimestamp() {
        return lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public long getLLuckPayBack() {
        return lLuckPayBack;
    }

    public void setLLuckPayBack(long lLuckPayBack) {
        this.lLuckPayBack = lLuckPayBack;
    }

    public int getILuckLevel() {
        return iLuckLevel;
    }

    public void setILuckLevel(int iLuckLevel) {
        this.iLuckLevel = iLuckLevel;
    }

    // Returns the stored instance itself, so edits through it change what writeTo encodes at tag
    // 18.
    public SenderInfo getTSenderInfo() {
        return tSenderInfo;
    }

    public void setTSenderInfo(SenderInfo tSenderInfo) {
        this.tSenderInfo = tSenderInfo;
    }

    public int getIClass() {
        return iClass;
    }

    public void setIClass(int iClass) {
        this.iClass = iClass;
    }

    // Returns the live list, not a copy; adding or removing effects through it changes tag 20 on
    // the next writeTo.
    public ArrayList<GiftEffectInfo> getVEffectInfo() {
        return vEffectInfo;
    }

    // Passing null makes writeTo leave tag 20 out entirely rather than write an empty list.
    public void setVEffectInfo(ArrayList<GiftEffectInfo> vEffectInfo) {
        this.vEffectInfo = vEffectInfo;
    }

    public String getSGiftName() {
        return sGiftName;
    }

    public void setSGiftName(String sGiftName) {
        this.sGiftName = sGiftName;
    }

    public String getSGiftIcon() {
        return sGiftIcon;
    }

    public void setSGiftIcon(String sGiftIcon) {
        this.sGiftIcon = sGiftIcon;
    }

    // A float, so the float overloads of write and read handle tag 23.
    public float getICost() {
        return iCost;
    }

    public void setICost(float iCost) {
        this.iCost = iCost;
    }

    public String getSMultiRoomUrl() {
        return sMultiRoomUrl;
    }

    public void setSMultiRoomUrl(String sMultiRoomUrl) {
        this.sMultiRoomUrl = sMultiRoomUrl;
    }

    public int getIQuickComboCount() {
        return iQuickComboCount;
    }

    public void setIQuickComboCount(int iQuickComboCount) {
        this.iQuickComboCount = iQuickComboCount;
    }

    public int getIComboGroup() {
        return iComboGroup;
    }

    public void setIComboGroup(int iComboGroup) {
        this.iComboGroup = iComboGroup;
    }

    public String getSPresenterUserHeadIcon() {
        return sPresenterUserHeadIcon;
    }

    public void setSPresenterUserHeadIcon(String sPresenterUserHeadIcon) {
        this.sPresenterUserHeadIcon = sPresenterUserHeadIcon;
    }

    public String getSPresenterFaceFrame() {
        return sPresenterFaceFrame;
    }

    public void setSPresenterFaceFrame(String sPresenterFaceFrame) {
        this.sPresenterFaceFrame = sPresenterFaceFrame;
    }

    public String getSSenderFaceFrame() {
        return sSenderFaceFrame;
    }

    public void setSSenderFaceFrame(String sSenderFaceFrame) {
        this.sSenderFaceFrame = sSenderFaceFrame;
    }

    // Returns the live map; entries added through it are sent at tag 30 on the next writeTo.
    public Map<String, String> getExtMap() {
        return extMap;
    }

    // Passing null makes writeTo omit tag 30.
    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is never equal; no other argument is rejected before the cast below.
        if (o == null) {
            return false;
        }
        SendItemSubBroadcastPacket other = (SendItemSubBroadcastPacket) o;
        // Compares all 31 fields in tag order through JceUtil.equals and stops at the first
        // mismatch. Strings, the list and the map go through the object overload, so two null
        // strings compare as equal.
        return (JceUtil.equals(iItemType, other.iItemType)) && (JceUtil.equals(iItemCount, other.iItemCount))
                && (JceUtil.equals(lPresenterUid, other.lPresenterUid)) && (JceUtil.equals(lSenderUid, other.lSenderUid))
                && (JceUtil.equals((Object) sPresenterNick, (Object) other.sPresenterNick))
                && (JceUtil.equals((Object) sSenderNick, (Object) other.sSenderNick))
                && (JceUtil.equals(lRoomId, other.lRoomId))
                && (JceUtil.equals((Object) sSendContent, (Object) other.sSendContent))
                && (JceUtil.equals(iSuperPupleLevel, other.iSuperPupleLevel))
                && (JceUtil.equals(iComboScore, other.iComboScore))
                && (JceUtil.equals((Object) sExpand, (Object) other.sExpand))
                && (JceUtil.equals(iColorEffectType, other.iColorEffectType))
                && (JceUtil.equals(lRoomShowIncome, other.lRoomShowIncome)) && (JceUtil.equals(lTotalInCome, other.lTotalInCome))
                && (JceUtil.equals((Object) sSendUserHeadIcon, (Object) other.sSendUserHeadIcon))
                && (JceUtil.equals(lTimestamp, other.lTimestamp))
                && (JceUtil.equals(lLuckPayBack, other.lLuckPayBack)) && (JceUtil.equals(iLuckLevel, other.iLuckLevel))
                && (JceUtil.equals(tSenderInfo, other.tSenderInfo)) && (JceUtil.equals(iClass, other.iClass))
                && (JceUtil.equals((Object) vEffectInfo, (Object) other.vEffectInfo))
                && (JceUtil.equals((Object) sGiftName, (Object) other.sGiftName))
                && (JceUtil.equals((Object) sGiftIcon, (Object) other.sGiftIcon)) && (JceUtil.equals(iCost, other.iCost))
                && (JceUtil.equals((Object) sMultiRoomUrl, (Object) other.sMultiRoomUrl))
                && (JceUtil.equals(iQuickComboCount, other.iQuickComboCount)) && (JceUtil.equals(iComboGroup, other.iComboGroup))
                && (JceUtil.equals((Object) sPresenterUserHeadIcon, (Object) other.sPresenterUserHeadIcon))
                && (JceUtil.equals((Object) sPresenterFaceFrame, (Object) other.sPresenterFaceFrame))
                && (JceUtil.equals((Object) sSenderFaceFrame, (Object) other.sSenderFaceFrame))
                && (JceUtil.equals(extMap, other.extMap));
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
        try {
            // Object.clone makes a shallow copy: tSenderInfo, vEffectInfo and extMap stay shared
            // between the copy and the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Primitive fields are always written, even at zero, so tags 0 to 3 are always in the
        // stream and a reader never falls back on them.
        os.write(iItemType, 0);
        os.write(iItemCount, 1);
        os.write(lPresenterUid, 2);
        os.write(lSenderUid, 3);
        // Each object field is guarded: a null is skipped so its tag is absent on the wire, and
        // readFrom on the other side then keeps its fallback for that tag.
        if (sPresenterNick != null) {
            os.write(sPresenterNick, 4);
        }
        if (sSenderNick != null) {
            os.write(sSenderNick, 5);
        }
        os.write(lRoomId, 6);
        if (sSendContent != null) {
            os.write(sSendContent, 7);
        }
        os.write(iSuperPupleLevel, 8);
        os.write(iComboScore, 9);
        if (sExpand != null) {
            os.write(sExpand, 10);
        }
        os.write(iColorEffectType, 11);
        os.write(lRoomShowIncome, 12);
        os.write(lTotalInCome, 13);
        if (sSendUserHeadIcon != null) {
            os.write(sSendUserHeadIcon, 14);
        }
        os.write(lTimestamp, 15);
        os.write(lLuckPayBack, 16);
        os.write(iLuckLevel, 17);
        // Written as a nested struct at tag 18, encoded by SenderInfo's own writeTo.
        if (tSenderInfo != null) {
            os.write(tSenderInfo, 18);
        }
        os.write(iClass, 19);
        if (vEffectInfo != null) {
            // Written as a list at tag 20; each GiftEffectInfo element is encoded as a nested
            // struct.
            os.write(vEffectInfo, 20);
        }
        if (sGiftName != null) {
            os.write(sGiftName, 21);
        }
        if (sGiftIcon != null) {
            os.write(sGiftIcon, 22);
        }
        // Floats use their own encoding, so changing iCost to an integer type would break readers
        // that expect a float at tag 23.
        os.write(iCost, 23);
        if (sMultiRoomUrl != null) {
            os.write(sMultiRoomUrl, 24);
        }
        os.write(iQuickComboCount, 25);
        os.write(iComboGroup, 26);
        if (sPresenterUserHeadIcon != null) {
            os.write(sPresenterUserHeadIcon, 27);
        }
        if (sPresenterFaceFrame != null) {
            os.write(sPresenterFaceFrame, 28);
        }
        if (sSenderFaceFrame != null) {
            os.write(sSenderFaceFrame, 29);
        }
        // The last tag, 30; a new field must take a new tag above this in writeTo, readFrom and
        // display alike.
        if (extMap != null) {
            os.write(extMap, 30);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Every read passes false for required, so a stream that lacks some of these tags still
        // decodes. Primitives pass their current value as the fallback, so calling readFrom on a
        // reused object keeps old numbers for tags missing from the new stream.
        this.iItemType = is.read(this.iItemType, 0, false);
        this.iItemCount = is.read(this.iItemCount, 1, false);
        this.lPresenterUid = is.read(this.lPresenterUid, 2, false);
        this.lSenderUid = is.read(this.lSenderUid, 3, false);
        this.sPresenterNick = is.readString(4, false);
        this.sSenderNick = is.readString(5, false);
        this.lRoomId = is.read(this.lRoomId, 6, false);
        this.sSendContent = is.readString(7, false);
        this.iSuperPupleLevel = is.read(this.iSuperPupleLevel, 8, false);
        this.iComboScore = is.read(this.iComboScore, 9, false);
        this.sExpand = is.readString(10, false);
        this.iColorEffectType = is.read(this.iColorEffectType, 11, false);
        this.lRoomShowIncome = is.read(this.lRoomShowIncome, 12, false);
        this.lTotalInCome = is.read(this.lTotalInCome, 13, false);
        this.sSendUserHeadIcon = is.readString(14, false);
        this.lTimestamp = is.read(this.lTimestamp, 15, false);
        this.lLuckPayBack = is.read(this.lLuckPayBack, 16, false);
        this.iLuckLevel = is.read(this.iLuckLevel, 17, false);
        // Passes the static template rather than this.tSenderInfo, which can be null; the decoded
        // SenderInfo is assigned to the field.
        this.tSenderInfo = is.read(cache_tSenderInfo, 18, false);
        this.iClass = is.read(this.iClass, 19, false);
        // The cast restores the generic type that the Object overload drops; the template's single
        // element tells the reader how to decode each list entry.
        this.vEffectInfo = (ArrayList<GiftEffectInfo>) is.read((Object) cache_vEffectInfo, 20, false);
        this.sGiftName = is.readString(21, false);
        this.sGiftIcon = is.readString(22, false);
        // The current iCost is the fallback if tag 23 is absent.
        this.iCost = is.read(this.iCost, 23, false);
        this.sMultiRoomUrl = is.readString(24, false);
        this.iQuickComboCount = is.read(this.iQuickComboCount, 25, false);
        this.iComboGroup = is.read(this.iComboGroup, 26, false);
        this.sPresenterUserHeadIcon = is.readString(27, false);
        this.sPresenterFaceFrame = is.readString(28, false);
        this.sSenderFaceFrame = is.readString(29, false);
        // Cast back from Object as with the list; the sample entry in cache_extMap gives String
        // keys and values.
        this.extMap = (Map<String, String>) is.read((Object) cache_extMap, 30, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name at the given indent level, in the same order as the
        // tags.
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.iItemType, "iItemType");
        _jd.display(this.iItemCount, "iItemCount");
        _jd.display(this.lPresenterUid, "lPresenterUid");
        _jd.display(this.lSenderUid, "lSenderUid");
        _jd.display(this.sPresenterNick, "sPresenterNick");
        _jd.display(this.sSenderNick, "sSenderNick");
        _jd.display(this.lRoomId, "lRoomId");
        _jd.display(this.sSendContent, "sSendContent");
        _jd.display(this.iSuperPupleLevel, "iSuperPupleLevel");
        _jd.display(this.iComboScore, "iComboScore");
        _jd.display(this.sExpand, "sExpand");
        _jd.display(this.iColorEffectType, "iColorEffectType");
        _jd.display(this.lRoomShowIncome, "lRoomShowIncome");
        _jd.display(this.lTotalInCome, "lTotalInCome");
        _jd.display(this.sSendUserHeadIcon, "sSendUserHeadIcon");
        _jd.display(this.lTimestamp, "lTimestamp");
        _jd.display(this.lLuckPayBack, "lLuckPayBack");
        _jd.display(this.iLuckLevel, "iLuckLevel");
        _jd.display(this.tSenderInfo, "tSenderInfo");
        _jd.display(this.iClass, "iClass");
        _jd.display(this.vEffectInfo, "vEffectInfo");
        _jd.display(this.sGiftName, "sGiftName");
        _jd.display(this.sGiftIcon, "sGiftIcon");
        _jd.display(this.iCost, "iCost");
        _jd.display(this.sMultiRoomUrl, "sMultiRoomUrl");
        _jd.display(this.iQuickComboCount, "iQuickComboCount");
        _jd.display(this.iComboGroup, "iComboGroup");
        _jd.display(this.sPresenterUserHeadIcon, "sPresenterUserHeadIcon");
        _jd.display(this.sPresenterFaceFrame, "sPresenterFaceFrame");
        _jd.display(this.sSenderFaceFrame, "sSenderFaceFrame");
        _jd.display(this.extMap, "extMap");
    }

    // Short name in the hcg namespace; fullClassName below adds the full Java package path.
    public String className() {
        return "hcg.SendItemSubBroadcastPacket";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendItemSubBroadcastPacket";
    }

    static {
        // Runs once when the class loads, so all three templates exist before any readFrom can use
        // them.
        cache_tSenderInfo = new SenderInfo();
        cache_vEffectInfo = new ArrayList<>();
        // A single element is enough for the reader to learn the list type; it serves only as a
        // type sample.
        GiftEffectInfo info = new GiftEffectInfo();
        cache_vEffectInfo.add(info);
        cache_extMap = new HashMap<>();
        // One String key and one String value sample the map types for tag 30.
        cache_extMap.put("", "");
    }
}
