/*
 * Holds one props record as 31 public fields and converts it to and from the Jce tagged binary
 * format, with tags 0 through 30 assigned in field declaration order. writeTo emits every
 * primitive field and every non-null reference field, and readFrom reads the same tags back in the
 * same ascending order, each marked as optional. The static cache_ fields are built once in the
 * static initializer and handed to the input stream as samples of each container or struct type,
 * so the reader knows what to build for collection, map and struct tags. display prints the same
 * fields in the same order for debugging, and equals compares all of them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Also extends JceStruct, so the stream classes can write and read it as a nested struct through
 * writeTo and readFrom.
 */
public final class PropsItem extends JceStruct implements Cloneable {
    /**
     * Sample values, one per container or struct field, used only as type arguments in readFrom;
     * they are static and shared by every instance, so code that changes their contents changes
     * what later reads are given.
     */
    static ArrayList<Integer> cache_vSelectNum;
    static PropsResource cache_tPhoneResource;
    static PropsResource cache_tWebResource;
    static ArrayList<GiftEffectInfo> cache_vEffectInfo;
    static ArrayList<Long> cache_vRoomsId;
    static Map<Integer, Integer> cache_mStatus;
    static Map<String, String> cache_mNameLangs;
    static Map<String, String> cache_mDescLangs;
    static ArrayList<Integer> cache_vGiftTypes;
    static Map<String, String> cache_extMap;
    static ArrayList<Integer> cache_nobleLevels;
    /**
     * Field order matches the wire tags, for example iPropsId is tag 0, fCostGold tag 3,
     * mNameLangs tag 15 and nobleLevels tag 30; a new field needs the next free tag, added at the
     * end of writeTo, readFrom, display and equals.
     */
    public int iPropsId;
    public String sPropsName;
    public String sPropsDesc;
    public float fCostGold;
    public float fCostSilver;
    public float fExchangeMoney;
    public ArrayList<Integer> vSelectNum;
    public int iWeights;
    public int iClass;
    public int iMaxNum;
    public PropsResource tPhoneResource;
    public PropsResource tWebResource;
    public ArrayList<GiftEffectInfo> vEffectInfo;
    public ArrayList<Long> vRoomsId;
    public Map<Integer, Integer> mStatus;
    public Map<String, String> mNameLangs;
    public Map<String, String> mDescLangs;
    public boolean bIsLuckGift;
    public ArrayList<Integer> vGiftTypes;
    public String sMultiRoomUrl;
    public int iDisplayType;
    public String sFloatContentUrl;
    public int iUpTime;
    public int iDownTime;
    public int iStatus;
    public String longDescn;
    public String showScenes;
    public boolean numEditable;
    public String tagUrl;
    public Map<String, String> extMap;
    public ArrayList<Integer> nobleLevels;

    /**
     * Sets numbers to zero, strings to empty and every list, map and resource to null. A fresh
     * instance therefore writes tags 1 and 2 as empty strings but skips tags 6, 10 and 12, because
     * writeTo only writes non-null references.
     */
    public PropsItem() {
        this.iPropsId = 0;
        this.sPropsName = "";
        this.sPropsDesc = "";
        this.fCostGold = 0.0f;
        this.fCostSilver = 0.0f;
        this.fExchangeMoney = 0.0f;
        this.vSelectNum = null;
        this.iWeights = 0;
        this.iClass = 0;
        this.iMaxNum = 0;
        this.tPhoneResource = null;
        this.tWebResource = null;
        this.vEffectInfo = null;
        this.vRoomsId = null;
        this.mStatus = null;
        this.mNameLangs = null;
        this.mDescLangs = null;
        this.bIsLuckGift = false;
        this.vGiftTypes = null;
        this.sMultiRoomUrl = "";
        this.iDisplayType = 0;
        this.sFloatContentUrl = "";
        this.iUpTime = 0;
        this.iDownTime = 0;
        this.iStatus = 0;
        this.longDescn = "";
        this.showScenes = "";
        // numEditable is the one flag that defaults to true, so an instance built this way differs
        // from one whose tag 27 was read as false.
        this.numEditable = true;
        this.tagUrl = "";
        this.extMap = null;
        this.nobleLevels = null;
    }

    /**
     * Stores each argument as given with no null checks or copies, so the caller's lists and maps
     * become this object's fields and later changes on either side are shared; null strings or
     * containers here are simply left out by writeTo.
     */
    public PropsItem(int iPropsId, String sPropsName, String sPropsDesc, float fCostGold, float fCostSilver, float fExchangeMoney, ArrayList<Integer> vSelectNum, int iWeights, int iClass, int iMaxNum, PropsResource tPhoneResource, PropsResource tWebResource, ArrayList<GiftEffectInfo> vEffectInfo, ArrayList<Long> vRoomsId, Map<Integer, Integer> mStatus, Map<String, String> mNameLangs, Map<String, String> mDescLangs, boolean bIsLuckGift, ArrayList<Integer> vGiftTypes, String sMultiRoomUrl, int iDisplayType, String sFloatContentUrl, int iUpTime, int iDownTime, int iStatus, String longDescn, String showScenes, boolean numEditable, String tagUrl, Map<String, String> extMap, ArrayList<Integer> nobleLevels) {
        this.iPropsId = iPropsId;
        this.sPropsName = sPropsName;
        this.sPropsDesc = sPropsDesc;
        this.fCostGold = fCostGold;
        this.fCostSilver = fCostSilver;
        this.fExchangeMoney = fExchangeMoney;
        this.vSelectNum = vSelectNum;
        this.iWeights = iWeights;
        this.iClass = iClass;
        this.iMaxNum = iMaxNum;
        this.tPhoneResource = tPhoneResource;
        this.tWebResource = tWebResource;
        this.vEffectInfo = vEffectInfo;
        this.vRoomsId = vRoomsId;
        this.mStatus = mStatus;
        this.mNameLangs = mNameLangs;
        this.mDescLangs = mDescLangs;
        this.bIsLuckGift = bIsLuckGift;
        this.vGiftTypes = vGiftTypes;
        this.sMultiRoomUrl = sMultiRoomUrl;
        this.iDisplayType = iDisplayType;
        this.sFloatContentUrl = sFloatContentUrl;
        this.iUpTime = iUpTime;
        this.iDownTime = iDownTime;
        this.iStatus = iStatus;
        this.longDescn = longDescn;
        this.showScenes = showScenes;
        this.numEditable = numEditable;
        this.tagUrl = tagUrl;
        this.extMap = extMap;
        this.nobleLevels = nobleLevels;
    }

    /**
     * The accessors below read and assign the public fields directly; getters for lists and maps
     * return the live object, not a copy.
     */
    public int getIPropsId() {
        return this.iPropsId;
    }

    public void setIPropsId(int iPropsId) {
        this.iPropsId = iPropsId;
    }

    public String getSPropsName() {
        return this.sPropsName;
    }

    public void setSPropsName(String sPropsName) {
        this.sPropsName = sPropsName;
    }

    public String getSPropsDesc() {
        return this.sPropsDesc;
    }

    public void setSPropsDesc(String sPropsDesc) {
        this.sPropsDesc = sPropsDesc;
    }

    public float getFCostGold() {
        return this.fCostGold;
    }

    public void setFCostGold(float fCostGold) {
        this.fCostGold = fCostGold;
    }

    public float getFCostSilver() {
        return this.fCostSilver;
    }

    public void setFCostSilver(float fCostSilver) {
        this.fCostSilver = fCostSilver;
    }

    public float getFExchangeMoney() {
        return this.fExchangeMoney;
    }

    public void setFExchangeMoney(float fExchangeMoney) {
        this.fExchangeMoney = fExchangeMoney;
    }

    public ArrayList<Integer> getVSelectNum() {
        return this.vSelectNum;
    }

    public void setVSelectNum(ArrayList<Integer> vSelectNum) {
        this.vSelectNum = vSelectNum;
    }

    public int getIWeights() {
        return this.iWeights;
    }

    public void setIWeights(int iWeights) {
        this.iWeights = iWeights;
    }

    public int getIClass() {
        return this.iClass;
    }

    public void setIClass(int iClass) {
        this.iClass = iClass;
    }

    public int getIMaxNum() {
        return this.iMaxNum;
    }

    public void setIMaxNum(int iMaxNum) {
        this.iMaxNum = iMaxNum;
    }

    public PropsResource getTPhoneResource() {
        return this.tPhoneResource;
    }

    public void setTPhoneResource(PropsResource tPhoneResource) {
        this.tPhoneResource = tPhoneResource;
    }

    public PropsResource getTWebResource() {
        return this.tWebResource;
    }

    public void setTWebResource(PropsResource tWebResource) {
        this.tWebResource = tWebResource;
    }

    public ArrayList<GiftEffectInfo> getVEffectInfo() {
        return this.vEffectInfo;
    }

    public void setVEffectInfo(ArrayList<GiftEffectInfo> vEffectInfo) {
        this.vEffectInfo = vEffectInfo;
    }

    public ArrayList<Long> getVRoomsId() {
        return this.vRoomsId;
    }

    public void setVRoomsId(ArrayList<Long> vRoomsId) {
        this.vRoomsId = vRoomsId;
    }

    public Map<Integer, Integer> getMStatus() {
        return this.mStatus;
    }

    public void setMStatus(Map<Integer, Integer> mStatus) {
        this.mStatus = mStatus;
    }

    public Map<String, String> getMNameLangs() {
        return this.mNameLangs;
    }

    public void setMNameLangs(Map<String, String> mNameLangs) {
        this.mNameLangs = mNameLangs;
    }

    public Map<String, String> getMDescLangs() {
        return this.mDescLangs;
    }

    public void setMDescLangs(Map<String, String> mDescLangs) {
        this.mDescLangs = mDescLangs;
    }

    /**
     * Uses the get prefix rather than is for this boolean, matching the other accessors in this
     * class.
     */
    public boolean getBIsLuckGift() {
        return this.bIsLuckGift;
    }

    public void setBIsLuckGift(boolean bIsLuckGift) {
        this.bIsLuckGift = bIsLuckGift;
    }

    public ArrayList<Integer> getVGiftTypes() {
        return this.vGiftTypes;
    }

    public void setVGiftTypes(ArrayList<Integer> vGiftTypes) {
        this.vGiftTypes = vGiftTypes;
    }

    public String getSMultiRoomUrl() {
        return this.sMultiRoomUrl;
    }

    public void setSMultiRoomUrl(String sMultiRoomUrl) {
        this.sMultiRoomUrl = sMultiRoomUrl;
    }

    public int getIDisplayType() {
        return this.iDisplayType;
    }

    public void setIDisplayType(int iDisplayType) {
        this.iDisplayType = iDisplayType;
    }

    public String getSFloatContentUrl() {
        return this.sFloatContentUrl;
    }

    public void setSFloatContentUrl(String sFloatContentUrl) {
        this.sFloatContentUrl = sFloatContentUrl;
    }

    public int getIUpTime() {
        return this.iUpTime;
    }

    public void setIUpTime(int iUpTime) {
        this.iUpTime = iUpTime;
    }

    public int getIDownTime() {
        return this.iDownTime;
    }

    public void setIDownTime(int iDownTime) {
        this.iDownTime = iDownTime;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getLongDescn() {
        return this.longDescn;
    }

    public void setLongDescn(String longDescn) {
        this.longDescn = longDescn;
    }

    public String getShowScenes() {
        return this.showScenes;
    }

    public void setShowScenes(String showScenes) {
        this.showScenes = showScenes;
    }

    public boolean getNumEditable() {
        return this.numEditable;
    }

    public void setNumEditable(boolean numEditable) {
        this.numEditable = numEditable;
    }

    public String getTagUrl() {
        return this.tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public Map<String, String> getExtMap() {
        return this.extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public ArrayList<Integer> getNobleLevels() {
        return this.nobleLevels;
    }

    public void setNobleLevels(ArrayList<Integer> nobleLevels) {
        this.nobleLevels = nobleLevels;
    }

    /**
     * Returns false on null, then compares all 31 fields in tag order and stops at the first
     * mismatch; two objects are equal only if every field, including nested resources and
     * containers, compares equal through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The argument is cast straight to PropsItem with no type check before the field
        // comparison.
        PropsItem t = (PropsItem) o;
        // The (Object) casts pick the object overload of JceUtil.equals for strings, lists, maps
        // and structs, while ints, floats and booleans go to the primitive overloads.
        if (!JceUtil.equals(this.iPropsId, t.iPropsId) || !JceUtil.equals((Object) this.sPropsName, (Object) t.sPropsName) || !JceUtil.equals((Object) this.sPropsDesc, (Object) t.sPropsDesc) || !JceUtil.equals(this.fCostGold, t.fCostGold) || !JceUtil.equals(this.fCostSilver, t.fCostSilver) || !JceUtil.equals(this.fExchangeMoney, t.fExchangeMoney) || !JceUtil.equals((Object) this.vSelectNum, (Object) t.vSelectNum) || !JceUtil.equals(this.iWeights, t.iWeights) || !JceUtil.equals(this.iClass, t.iClass) || !JceUtil.equals(this.iMaxNum, t.iMaxNum) || !JceUtil.equals((Object) this.tPhoneResource, (Object) t.tPhoneResource) || !JceUtil.equals((Object) this.tWebResource, (Object) t.tWebResource) || !JceUtil.equals((Object) this.vEffectInfo, (Object) t.vEffectInfo) || !JceUtil.equals((Object) this.vRoomsId, (Object) t.vRoomsId) || !JceUtil.equals((Object) this.mStatus, (Object) t.mStatus) || !JceUtil.equals((Object) this.mNameLangs, (Object) t.mNameLangs) || !JceUtil.equals((Object) this.mDescLangs, (Object) t.mDescLangs) || !JceUtil.equals(this.bIsLuckGift, t.bIsLuckGift) || !JceUtil.equals((Object) this.vGiftTypes, (Object) t.vGiftTypes) || !JceUtil.equals((Object) this.sMultiRoomUrl, (Object) t.sMultiRoomUrl) || !JceUtil.equals(this.iDisplayType, t.iDisplayType) || !JceUtil.equals((Object) this.sFloatContentUrl, (Object) t.sFloatContentUrl) || !JceUtil.equals(this.iUpTime, t.iUpTime) || !JceUtil.equals(this.iDownTime, t.iDownTime) || !JceUtil.equals(this.iStatus, t.iStatus) || !JceUtil.equals((Object) this.longDescn, (Object) t.longDescn) || !JceUtil.equals((Object) this.showScenes, (Object) t.showScenes) || !JceUtil.equals(this.numEditable, t.numEditable) || !JceUtil.equals((Object) this.tagUrl, (Object) t.tagUrl) || !JceUtil.equals((Object) this.extMap, (Object) t.extMap) || !JceUtil.equals((Object) this.nobleLevels, (Object) t.nobleLevels)) {
            return false;
        }
        return true;
    }

    /**
     * Gives every instance the same hash of 0, and each call prints the stack trace of an
     * exception it throws and catches itself.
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
     * Delegates to the superclass clone; if that throws CloneNotSupportedException the caller
     * receives null instead of an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes fields in ascending tag order because readFrom asks for them in that order.
     * Primitives are always written, even when zero or false; strings, lists, maps and structs are
     * written only when non-null, so a null field produces no tag at all.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPropsId, 0);
        // A null name is skipped rather than written, so the reader sees tag 1 as absent.
        if (this.sPropsName != null) {
            _os.write(this.sPropsName, 1);
        }
        if (this.sPropsDesc != null) {
            _os.write(this.sPropsDesc, 2);
        }
        // The three float amounts are written unconditionally, so 0.0 is sent explicitly rather
        // than omitted.
        _os.write(this.fCostGold, 3);
        _os.write(this.fCostSilver, 4);
        _os.write(this.fExchangeMoney, 5);
        // The cast to the raw Collection type selects the stream's collection overload, which
        // writes every element of the list.
        if (this.vSelectNum != null) {
            _os.write((Collection) this.vSelectNum, 6);
        }
        _os.write(this.iWeights, 7);
        _os.write(this.iClass, 8);
        _os.write(this.iMaxNum, 9);
        // tPhoneResource and tWebResource go out as nested structs under tags 10 and 11 when
        // present.
        if (this.tPhoneResource != null) {
            _os.write((JceStruct) this.tPhoneResource, 10);
        }
        if (this.tWebResource != null) {
            _os.write((JceStruct) this.tWebResource, 11);
        }
        if (this.vEffectInfo != null) {
            _os.write((Collection) this.vEffectInfo, 12);
        }
        if (this.vRoomsId != null) {
            _os.write((Collection) this.vRoomsId, 13);
        }
        if (this.mStatus != null) {
            // Maps are cast to the raw Map type so the stream's map overload writes their entries.
            _os.write((Map) this.mStatus, 14);
        }
        if (this.mNameLangs != null) {
            _os.write((Map) this.mNameLangs, 15);
        }
        if (this.mDescLangs != null) {
            _os.write((Map) this.mDescLangs, 16);
        }
        // Booleans are written every time, so both true and false for bIsLuckGift and numEditable
        // travel explicitly.
        _os.write(this.bIsLuckGift, 17);
        if (this.vGiftTypes != null) {
            _os.write((Collection) this.vGiftTypes, 18);
        }
        if (this.sMultiRoomUrl != null) {
            _os.write(this.sMultiRoomUrl, 19);
        }
        _os.write(this.iDisplayType, 20);
        if (this.sFloatContentUrl != null) {
            _os.write(this.sFloatContentUrl, 21);
        }
        _os.write(this.iUpTime, 22);
        _os.write(this.iDownTime, 23);
        _os.write(this.iStatus, 24);
        if (this.longDescn != null) {
            _os.write(this.longDescn, 25);
        }
        if (this.showScenes != null) {
            _os.write(this.showScenes, 26);
        }
        _os.write(this.numEditable, 27);
        if (this.tagUrl != null) {
            _os.write(this.tagUrl, 28);
        }
        if (this.extMap != null) {
            _os.write((Map) this.extMap, 29);
        }
        if (this.nobleLevels != null) {
            _os.write((Collection) this.nobleLevels, 30);
        }
    }

    /**
     * Reads every tag as optional, since each call passes false for the required flag. The order
     * of calls must stay ascending and match writeTo, because reads are asked for tag by tag from
     * 0 up to 30.
     */
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the default, so when tag 0 is absent the reader
        // gets back what the field already held, for example 0 after the no-argument constructor.
        this.iPropsId = _is.read(this.iPropsId, 0, false);
        // Strings have no default argument here; the field takes whatever readString returns for
        // tag 1, which may differ from the empty string the constructor set.
        this.sPropsName = _is.readString(1, false);
        this.sPropsDesc = _is.readString(2, false);
        this.fCostGold = _is.read(this.fCostGold, 3, false);
        this.fCostSilver = _is.read(this.fCostSilver, 4, false);
        this.fExchangeMoney = _is.read(this.fExchangeMoney, 5, false);
        // cache_vSelectNum is passed only to show the reader a list of Integer, and the result is
        // cast back to ArrayList for the field.
        this.vSelectNum = (ArrayList) _is.read((Object) cache_vSelectNum, 6, false);
        this.iWeights = _is.read(this.iWeights, 7, false);
        this.iClass = _is.read(this.iClass, 8, false);
        this.iMaxNum = _is.read(this.iMaxNum, 9, false);
        // A struct read takes a sample instance of the struct type; phone and web each use their
        // own static sample of PropsResource.
        this.tPhoneResource = _is.read(cache_tPhoneResource, 10, false);
        this.tWebResource = _is.read(cache_tWebResource, 11, false);
        // The one GiftEffectInfo inside cache_vEffectInfo tells the reader to build each element
        // of tag 12 as a GiftEffectInfo.
        this.vEffectInfo = (ArrayList) _is.read((Object) cache_vEffectInfo, 12, false);
        this.vRoomsId = (ArrayList) _is.read((Object) cache_vRoomsId, 13, false);
        // The Integer-to-Integer sample in cache_mStatus fixes the key and value types the reader
        // uses for tag 14.
        this.mStatus = (Map) _is.read((Object) cache_mStatus, 14, false);
        this.mNameLangs = (Map) _is.read((Object) cache_mNameLangs, 15, false);
        this.mDescLangs = (Map) _is.read((Object) cache_mDescLangs, 16, false);
        // As with the numbers, the current value is the default, so an absent tag 17 leaves
        // bIsLuckGift unchanged.
        this.bIsLuckGift = _is.read(this.bIsLuckGift, 17, false);
        this.vGiftTypes = (ArrayList) _is.read((Object) cache_vGiftTypes, 18, false);
        this.sMultiRoomUrl = _is.readString(19, false);
        this.iDisplayType = _is.read(this.iDisplayType, 20, false);
        this.sFloatContentUrl = _is.readString(21, false);
        this.iUpTime = _is.read(this.iUpTime, 22, false);
        this.iDownTime = _is.read(this.iDownTime, 23, false);
        this.iStatus = _is.read(this.iStatus, 24, false);
        this.longDescn = _is.readString(25, false);
        this.showScenes = _is.readString(26, false);
        // An absent tag 27 keeps numEditable at its prior value, which is true for an instance
        // made by the no-argument constructor.
        this.numEditable = _is.read(this.numEditable, 27, false);
        this.tagUrl = _is.readString(28, false);
        // extMap, mNameLangs and mDescLangs all use string-to-string samples, each from its own
        // static map.
        this.extMap = (Map) _is.read((Object) cache_extMap, 29, false);
        // Last tag read; any tag above 30 in the stream is not requested here.
        this.nobleLevels = (ArrayList) _is.read((Object) cache_nobleLevels, 30, false);
    }

    /**
     * Appends each field with its name to the given builder, in tag order, for debug output; null
     * containers and structs are passed to the displayer as they are.
     */
    public void display(StringBuilder _os, int _level) {
        // A new displayer is made per call and carries _level, which sets how deep this struct's
        // lines are nested in the builder's text.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPropsId, "iPropsId");
        _ds.display(this.sPropsName, "sPropsName");
        _ds.display(this.sPropsDesc, "sPropsDesc");
        _ds.display(this.fCostGold, "fCostGold");
        _ds.display(this.fCostSilver, "fCostSilver");
        _ds.display(this.fExchangeMoney, "fExchangeMoney");
        _ds.display((Collection) this.vSelectNum, "vSelectNum");
        _ds.display(this.iWeights, "iWeights");
        _ds.display(this.iClass, "iClass");
        _ds.display(this.iMaxNum, "iMaxNum");
        // Nested resources are displayed as structs at the displayer's level.
        _ds.display((JceStruct) this.tPhoneResource, "tPhoneResource");
        _ds.display((JceStruct) this.tWebResource, "tWebResource");
        _ds.display((Collection) this.vEffectInfo, "vEffectInfo");
        _ds.display((Collection) this.vRoomsId, "vRoomsId");
        _ds.display((Map) this.mStatus, "mStatus");
        _ds.display((Map) this.mNameLangs, "mNameLangs");
        _ds.display((Map) this.mDescLangs, "mDescLangs");
        _ds.display(this.bIsLuckGift, "bIsLuckGift");
        _ds.display((Collection) this.vGiftTypes, "vGiftTypes");
        _ds.display(this.sMultiRoomUrl, "sMultiRoomUrl");
        _ds.display(this.iDisplayType, "iDisplayType");
        _ds.display(this.sFloatContentUrl, "sFloatContentUrl");
        _ds.display(this.iUpTime, "iUpTime");
        _ds.display(this.iDownTime, "iDownTime");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.longDescn, "longDescn");
        _ds.display(this.showScenes, "showScenes");
        _ds.display(this.numEditable, "numEditable");
        _ds.display(this.tagUrl, "tagUrl");
        _ds.display((Map) this.extMap, "extMap");
        _ds.display((Collection) this.nobleLevels, "nobleLevels");
    }

    /**
     * Returns a fixed short name with the package prefix hcg.
     */
    public String className() {
        return "hcg.PropsItem";
    }

    /**
     * Returns the fixed fully qualified name, matching the package declared for this class.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PropsItem";
    }

    static {
        // Builds each sample container with exactly one element so its element type can be seen:
        // Integer 0 for integer lists, Long 0L for the room id list, a fresh GiftEffectInfo for
        // effects, and empty strings for string maps.
        ArrayList<Integer> arrayList = new ArrayList<>();
        cache_vSelectNum = arrayList;
        arrayList.add(0);
        // Two separate PropsResource samples are created, one for each resource field read in
        // readFrom.
        cache_tPhoneResource = new PropsResource();
        cache_tWebResource = new PropsResource();
        ArrayList<GiftEffectInfo> arrayList2 = new ArrayList<>();
        cache_vEffectInfo = arrayList2;
        arrayList2.add(new GiftEffectInfo());
        ArrayList<Long> arrayList3 = new ArrayList<>();
        cache_vRoomsId = arrayList3;
        // The sample is 0L, a Long, because vRoomsId is read as a list of Long; an Integer here
        // would give the reader the wrong element type.
        arrayList3.add(0L);
        // Raw HashMap types are used, and each map gets one entry whose key and value types mark
        // what readFrom expects for that tag.
        HashMap hashMap = new HashMap();
        cache_mStatus = hashMap;
        // Integer key and Integer value, matching the Map<Integer, Integer> type of mStatus.
        hashMap.put(0, 0);
        HashMap hashMap2 = new HashMap();
        cache_mNameLangs = hashMap2;
        hashMap2.put("", "");
        HashMap hashMap3 = new HashMap();
        cache_mDescLangs = hashMap3;
        hashMap3.put("", "");
        ArrayList<Integer> arrayList4 = new ArrayList<>();
        cache_vGiftTypes = arrayList4;
        arrayList4.add(0);
        HashMap hashMap4 = new HashMap();
        cache_extMap = hashMap4;
        // An empty-string key and value mark extMap as a map of String to String.
        hashMap4.put("", "");
        ArrayList<Integer> arrayList5 = new ArrayList<>();
        cache_nobleLevels = arrayList5;
        // nobleLevels, like vSelectNum and vGiftTypes, uses a single Integer 0 sample.
        arrayList5.add(0);
    }
}
