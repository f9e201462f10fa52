/*
 * Holds one user's profile data and moves it to and from the JCE tagged binary format. Each field
 * has a fixed tag from 0 to 28, in declaration order. writeTo emits the fields by tag, and
 * readFrom reads them back by the same tags through the setters. Lists and nested structs are read
 * against lazily built static template objects that every instance shares. equals, display and the
 * two constructors visit the same 29 fields in that same order, so a new field has to be added to
 * every one of these methods with a fresh tag.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * A final JceStruct whose public fields are also reachable through getters and setters. The wire
 * contract is the tag number each field uses in writeTo and readFrom, not the field's name or
 * position. Changing a tag breaks exchange with any peer that still uses the old number.
 */
public final class UserDataRsp extends JceStruct implements Cloneable {

    // 用户id
    public long lUserId = 0L;
    // udb id
    public long lUdbUserId = 0L;
    // 昵称
    public String sNickName = "";
    // 国家代码
    public String sCountryCode = "";
    // 国家名称
    public String sCountryValueLang = "";
    // 城市名称
    public String sCityValueLang = "";
    // 性别
    public int iSex = 0;
    // 性别是否保密
    public int iSexSecrecy = 0;
    // 头像地址
    public String sAvatarUrl = "";
    // 粉丝数
    public long lFansCount = 0L;
    // 钻石
    public int iDdiamond = 0;
    /**
     * Serialized under tag 11, between iDdiamond (tag 10) and sCountryName (tag 12).
     */
    public int iGem = 0;
    // 国家名称
    public String sCountryName = "";
    // 是否关注
    public int iFollow = 0;
    // 等级
    public int iLevel = 0;
    // 直播状态
    public int iLiveStreamStatus = 0;
    // 用户特权
    public ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList = null;
    /**
     * Serialized under tag 17.
     */
    public int iSign = 0;
    /**
     * Serialized under tag 18.
     */
    public int iImmortal = 0;
    // 距离
    public int iDistance = 0;
    // 个性签名
    public String sAutograph = "";
    // 第三方绑定
    public SocialAccountReq socialAccount = null;
    // 关注数
    public long lFollowCount = 0L;
    // 年龄
    public int iAge = 0;
    // 发布总数
    public GetMomentSumRsp monmentSumRsp = null;
    // 职业
    public TagObj occupation = null;
    // 兴趣
    public ArrayList<TagObj> interestList = null;
    // 相册列表
    public ArrayList<PhotoObj> photoList = null;
    // vip信息
    public VIPRsp vipRsp = null;

    /**
     * Passes each field's initializer value back through its own setter, so the object ends up
     * with the declared defaults: zeros, empty strings, and null for all seven list and nested
     * struct fields.
     */
    public UserDataRsp() {
        setLUserId(this.lUserId);
        setLUdbUserId(this.lUdbUserId);
        setSNickName(this.sNickName);
        setSCountryCode(this.sCountryCode);
        setSCountryValueLang(this.sCountryValueLang);
        setSCityValueLang(this.sCityValueLang);
        setISex(this.iSex);
        setISexSecrecy(this.iSexSecrecy);
        setSAvatarUrl(this.sAvatarUrl);
        setLFansCount(this.lFansCount);
        setIDdiamond(this.iDdiamond);
        setIGem(this.iGem);
        setSCountryName(this.sCountryName);
        setIFollow(this.iFollow);
        setILevel(this.iLevel);
        setILiveStreamStatus(this.iLiveStreamStatus);
        setVUserActivityPrivilegeList(this.vUserActivityPrivilegeList);
        setISign(this.iSign);
        setIImmortal(this.iImmortal);
        setIDistance(this.iDistance);
        setSAutograph(this.sAutograph);
        setSocialAccount(this.socialAccount);
        setLFollowCount(this.lFollowCount);
        setIAge(this.iAge);
        setMonmentSumRsp(this.monmentSumRsp);
        setOccupation(this.occupation);
        setInterestList(this.interestList);
        setPhotoList(this.photoList);
        setVipRsp(this.vipRsp);
    }

    /**
     * Assigns every argument through its setter with no validation, in tag order. Lists and nested
     * structs are stored by reference as given, so later changes by the caller show up here. A
     * null string argument is accepted and makes writeTo skip that string's tag.
     */
    public UserDataRsp(long lUserId, long lUdbUserId, String sNickName,
            String sCountryCode, String sCountryValueLang,
            String sCityValueLang, int iSex, int iSexSecrecy,
            String sAvatarUrl, long lFansCount, int iDdiamond, int iGem,
            String sCountryName, int iFollow, int iLevel, int iLiveStreamStatus,
            ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList,
            int iSign, int iImmortal, int iDistance, String sAutograph,
            SocialAccountReq socialAccount, long lFollowCount, int iAge,
            GetMomentSumRsp monmentSumRsp, TagObj occupation,
            ArrayList<TagObj> interestList, ArrayList<PhotoObj> photoList,
            VIPRsp vipRsp) {
        setLUserId(lUserId);
        setLUdbUserId(lUdbUserId);
        setSNickName(sNickName);
        setSCountryCode(sCountryCode);
        setSCountryValueLang(sCountryValueLang);
        setSCityValueLang(sCityValueLang);
        setISex(iSex);
        setISexSecrecy(iSexSecrecy);
        setSAvatarUrl(sAvatarUrl);
        setLFansCount(lFansCount);
        setIDdiamond(iDdiamond);
        setIGem(iGem);
        setSCountryName(sCountryName);
        setIFollow(iFollow);
        setILevel(iLevel);
        setILiveStreamStatus(iLiveStreamStatus);
        setVUserActivityPrivilegeList(vUserActivityPrivilegeList);
        setISign(iSign);
        setIImmortal(iImmortal);
        setIDistance(iDistance);
        setSAutograph(sAutograph);
        setSocialAccount(socialAccount);
        setLFollowCount(lFollowCount);
        setIAge(iAge);
        setMonmentSumRsp(monmentSumRsp);
        setOccupation(occupation);
        setInterestList(interestList);
        setPhotoList(photoList);
        setVipRsp(vipRsp);
    }

    /**
     * Returns the name without the com.duowan package prefix, unlike fullClassName below.
     */
    public String className() {
        return "Show.UserDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserDataRsp";
    }

    /**
     * Each setter below only assigns. Both constructors and readFrom route every field through
     * these setters, so any logic added to a setter also runs during construction and
     * deserialization.
     */
    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public String getSCountryValueLang() {
        return this.sCountryValueLang;
    }

    public void setSCountryValueLang(String sCountryValueLang) {
        this.sCountryValueLang = sCountryValueLang;
    }

    public String getSCityValueLang() {
        return this.sCityValueLang;
    }

    public void setSCityValueLang(String sCityValueLang) {
        this.sCityValueLang = sCityValueLang;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public int getISexSecrecy() {
        return this.iSexSecrecy;
    }

    public void setISexSecrecy(int iSexSecrecy) {
        this.iSexSecrecy = iSexSecrecy;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public long getLFansCount() {
        return this.lFansCount;
    }

    public void setLFansCount(long lFansCount) {
        this.lFansCount = lFansCount;
    }

    public int getIDdiamond() {
        return this.iDdiamond;
    }

    public void setIDdiamond(int iDdiamond) {
        this.iDdiamond = iDdiamond;
    }

    public int getIGem() {
        return this.iGem;
    }

    public void setIGem(int iGem) {
        this.iGem = iGem;
    }

    public String getSCountryName() {
        return this.sCountryName;
    }

    public void setSCountryName(String sCountryName) {
        this.sCountryName = sCountryName;
    }

    public int getIFollow() {
        return this.iFollow;
    }

    public void setIFollow(int iFollow) {
        this.iFollow = iFollow;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getILiveStreamStatus() {
        return this.iLiveStreamStatus;
    }

    public void setILiveStreamStatus(int iLiveStreamStatus) {
        this.iLiveStreamStatus = iLiveStreamStatus;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change what
     * equals compares and what writeTo sends.
     */
    public ArrayList<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return this.vUserActivityPrivilegeList;
    }

    public void setVUserActivityPrivilegeList(
            ArrayList<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public int getISign() {
        return this.iSign;
    }

    public void setISign(int iSign) {
        this.iSign = iSign;
    }

    public int getIImmortal() {
        return this.iImmortal;
    }

    public void setIImmortal(int iImmortal) {
        this.iImmortal = iImmortal;
    }

    public int getIDistance() {
        return this.iDistance;
    }

    public void setIDistance(int iDistance) {
        this.iDistance = iDistance;
    }

    public String getSAutograph() {
        return this.sAutograph;
    }

    public void setSAutograph(String sAutograph) {
        this.sAutograph = sAutograph;
    }

    public SocialAccountReq getSocialAccount() {
        return this.socialAccount;
    }

    public void setSocialAccount(SocialAccountReq socialAccount) {
        this.socialAccount = socialAccount;
    }

    public long getLFollowCount() {
        return this.lFollowCount;
    }

    public void setLFollowCount(long lFollowCount) {
        this.lFollowCount = lFollowCount;
    }

    public int getIAge() {
        return this.iAge;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    public GetMomentSumRsp getMonmentSumRsp() {
        return this.monmentSumRsp;
    }

    public void setMonmentSumRsp(GetMomentSumRsp monmentSumRsp) {
        this.monmentSumRsp = monmentSumRsp;
    }

    public TagObj getOccupation() {
        return this.occupation;
    }

    public void setOccupation(TagObj occupation) {
        this.occupation = occupation;
    }

    public ArrayList<TagObj> getInterestList() {
        return this.interestList;
    }

    public void setInterestList(ArrayList<TagObj> interestList) {
        this.interestList = interestList;
    }

    public ArrayList<PhotoObj> getPhotoList() {
        return this.photoList;
    }

    public void setPhotoList(ArrayList<PhotoObj> photoList) {
        this.photoList = photoList;
    }

    public VIPRsp getVipRsp() {
        return this.vipRsp;
    }

    public void setVipRsp(VIPRsp vipRsp) {
        this.vipRsp = vipRsp;
    }

    /**
     * Two instances are equal only if they have the same runtime class and all 29 fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        UserDataRsp other = (UserDataRsp) o;
        // Fields are checked in tag order, and the first mismatch returns false without checking
        // the rest.
        if (!JceUtil.equals(this.lUserId, other.lUserId)) {
            return false;
        }
        if (!JceUtil.equals(this.lUdbUserId, other.lUdbUserId)) {
            return false;
        }
        // The (Object) casts make the call resolve to JceUtil's Object-parameter overload for
        // strings and lists. Primitives go to the overloads for their own types.
        if (!JceUtil.equals((Object) this.sNickName, (Object) other.sNickName)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sCountryCode, (Object) other.sCountryCode)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sCountryValueLang,
                (Object) other.sCountryValueLang)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sCityValueLang,
                (Object) other.sCityValueLang)) {
            return false;
        }
        if (!JceUtil.equals(this.iSex, other.iSex)) {
            return false;
        }
        if (!JceUtil.equals(this.iSexSecrecy, other.iSexSecrecy)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sAvatarUrl, (Object) other.sAvatarUrl)) {
            return false;
        }
        if (!JceUtil.equals(this.lFansCount, other.lFansCount)) {
            return false;
        }
        if (!JceUtil.equals(this.iDdiamond, other.iDdiamond)) {
            return false;
        }
        if (!JceUtil.equals(this.iGem, other.iGem)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sCountryName, (Object) other.sCountryName)) {
            return false;
        }
        if (!JceUtil.equals(this.iFollow, other.iFollow)) {
            return false;
        }
        if (!JceUtil.equals(this.iLevel, other.iLevel)) {
            return false;
        }
        if (!JceUtil.equals(this.iLiveStreamStatus, other.iLiveStreamStatus)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.vUserActivityPrivilegeList,
                (Object) other.vUserActivityPrivilegeList)) {
            return false;
        }
        if (!JceUtil.equals(this.iSign, other.iSign)) {
            return false;
        }
        if (!JceUtil.equals(this.iImmortal, other.iImmortal)) {
            return false;
        }
        if (!JceUtil.equals(this.iDistance, other.iDistance)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sAutograph, (Object) other.sAutograph)) {
            return false;
        }
        if (!JceUtil.equals(this.socialAccount, other.socialAccount)) {
            return false;
        }
        if (!JceUtil.equals(this.lFollowCount, other.lFollowCount)) {
            return false;
        }
        if (!JceUtil.equals(this.iAge, other.iAge)) {
            return false;
        }
        if (!JceUtil.equals(this.monmentSumRsp, other.monmentSumRsp)) {
            return false;
        }
        if (!JceUtil.equals(this.occupation, other.occupation)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.interestList, (Object) other.interestList)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.photoList, (Object) other.photoList)) {
            return false;
        }
        if (!JceUtil.equals(this.vipRsp, other.vipRsp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Whatever super.clone throws as CloneNotSupportedException is swallowed, and the method then
     * returns null instead of a copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Primitive fields are always written. String, list and struct fields are written only when
     * non-null. For example, a default instance has empty strings but null objects, so it writes
     * tags 0–15, 17–20, 22 and 23, which is 22 tags, and leaves out 16, 21 and 24–28.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUserId, 0);
        _os.write(this.lUdbUserId, 1);
        // An empty string is still written. Only null removes the tag from the output.
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }
        if (null != this.sCountryCode) {
            _os.write(this.sCountryCode, 3);
        }
        if (null != this.sCountryValueLang) {
            _os.write(this.sCountryValueLang, 4);
        }
        if (null != this.sCityValueLang) {
            _os.write(this.sCityValueLang, 5);
        }
        _os.write(this.iSex, 6);
        _os.write(this.iSexSecrecy, 7);
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 8);
        }
        _os.write(this.lFansCount, 9);
        _os.write(this.iDdiamond, 10);
        _os.write(this.iGem, 11);
        if (null != this.sCountryName) {
            _os.write(this.sCountryName, 12);
        }
        _os.write(this.iFollow, 13);
        _os.write(this.iLevel, 14);
        _os.write(this.iLiveStreamStatus, 15);
        // The list goes out under tag 16 with its elements. The same null check guards tags 21 and
        // 24–28.
        if (null != this.vUserActivityPrivilegeList) {
            _os.write(this.vUserActivityPrivilegeList, 16);
        }
        _os.write(this.iSign, 17);
        _os.write(this.iImmortal, 18);
        _os.write(this.iDistance, 19);
        if (null != this.sAutograph) {
            _os.write(this.sAutograph, 20);
        }
        if (null != this.socialAccount) {
            _os.write(this.socialAccount, 21);
        }
        _os.write(this.lFollowCount, 22);
        _os.write(this.iAge, 23);
        if (null != this.monmentSumRsp) {
            _os.write(this.monmentSumRsp, 24);
        }
        if (null != this.occupation) {
            _os.write(this.occupation, 25);
        }
        if (null != this.interestList) {
            _os.write(this.interestList, 26);
        }
        if (null != this.photoList) {
            _os.write(this.photoList, 27);
        }
        if (null != this.vipRsp) {
            _os.write(this.vipRsp, 28);
        }
    }

    /**
     * Static templates shared by every instance. readFrom creates each one on first use and hands
     * it to the stream so the reader knows the type to decode for that tag. The decoded value is
     * stored through the setter rather than in these fields.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;
    static SocialAccountReq cache_socialAccount;
    static GetMomentSumRsp cache_monmentSumRsp;
    static TagObj cache_occupation;
    static ArrayList<TagObj> cache_interestList;
    static ArrayList<PhotoObj> cache_photoList;
    static VIPRsp cache_vipRsp;

    /**
     * Reads the fields back in tag order using the tags that writeTo uses. The false argument on
     * every call marks each tag as not required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The field's current value is passed along with the tag, so a primitive read carries this
        // object's value into the call.
        this.setLUserId(_is.read(this.lUserId, 0, false));
        this.setLUdbUserId(_is.read(this.lUdbUserId, 1, false));
        // String reads pass only the tag and the optional flag. The setter stores whatever
        // readString returns.
        this.setSNickName(_is.readString(2, false));
        this.setSCountryCode(_is.readString(3, false));
        this.setSCountryValueLang(_is.readString(4, false));
        this.setSCityValueLang(_is.readString(5, false));
        this.setISex(_is.read(this.iSex, 6, false));
        this.setISexSecrecy(_is.read(this.iSexSecrecy, 7, false));
        this.setSAvatarUrl(_is.readString(8, false));
        this.setLFansCount(_is.read(this.lFansCount, 9, false));
        this.setIDdiamond(_is.read(this.iDdiamond, 10, false));
        this.setIGem(_is.read(this.iGem, 11, false));
        this.setSCountryName(_is.readString(12, false));
        this.setIFollow(_is.read(this.iFollow, 13, false));
        this.setILevel(_is.read(this.iLevel, 14, false));
        this.setILiveStreamStatus(_is.read(this.iLiveStreamStatus, 15, false));
        // The template list gets one element so the reader can learn the element type,
        // UserActivityPrivilege. It is built only when the static is still null, so later reads
        // reuse it.
        if (cache_vUserActivityPrivilegeList == null) {
            cache_vUserActivityPrivilegeList = new ArrayList<UserActivityPrivilege>();
            UserActivityPrivilege privilege = new UserActivityPrivilege();
            cache_vUserActivityPrivilegeList.add(privilege);
        }
        // The unchecked cast is needed because the Object overload of read is used for the list.
        // It assumes tag 16 decodes to a list of UserActivityPrivilege.
        this.setVUserActivityPrivilegeList((ArrayList<UserActivityPrivilege>) _is.read(
                (Object) cache_vUserActivityPrivilegeList, 16, false));
        this.setISign(_is.read(this.iSign, 17, false));
        this.setIImmortal(_is.read(this.iImmortal, 18, false));
        this.setIDistance(_is.read(this.iDistance, 19, false));
        this.setSAutograph(_is.readString(20, false));
        // The nested struct template is built once and shared. The same pattern follows for tags
        // 24, 25 and 28.
        if (cache_socialAccount == null) {
            cache_socialAccount = new SocialAccountReq();
        }
        this.setSocialAccount(_is.read(cache_socialAccount,
                21, false));
        this.setLFollowCount(_is.read(this.lFollowCount, 22, false));
        this.setIAge(_is.read(this.iAge, 23, false));
        if (cache_monmentSumRsp == null) {
            cache_monmentSumRsp = new GetMomentSumRsp();
        }
        this.setMonmentSumRsp(_is.read(cache_monmentSumRsp, 24,
                false));
        if (cache_occupation == null) {
            cache_occupation = new TagObj();
        }
        this.setOccupation(_is.read(cache_occupation, 25, false));
        // Lists at tags 26 and 27 use one-element templates for the same reason as tag 16, with
        // TagObj and PhotoObj as the element types.
        if (cache_interestList == null) {
            cache_interestList = new ArrayList<TagObj>();
            TagObj tag = new TagObj();
            cache_interestList.add(tag);
        }
        this.setInterestList((ArrayList<TagObj>) _is.read((Object) cache_interestList, 26,
                false));
        if (cache_photoList == null) {
            cache_photoList = new ArrayList<PhotoObj>();
            PhotoObj photo = new PhotoObj();
            cache_photoList.add(photo);
        }
        this.setPhotoList((ArrayList<PhotoObj>) _is.read((Object) cache_photoList, 27,
                false));
        if (cache_vipRsp == null) {
            cache_vipRsp = new VIPRsp();
        }
        this.setVipRsp(_is.read(cache_vipRsp, 28, false));
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in tag order, for
     * debugging output.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUserId, "lUserId");
        _ds.display(this.lUdbUserId, "lUdbUserId");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sCountryCode, "sCountryCode");
        _ds.display(this.sCountryValueLang, "sCountryValueLang");
        _ds.display(this.sCityValueLang, "sCityValueLang");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.iSexSecrecy, "iSexSecrecy");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.lFansCount, "lFansCount");
        _ds.display(this.iDdiamond, "iDdiamond");
        _ds.display(this.iGem, "iGem");
        _ds.display(this.sCountryName, "sCountryName");
        _ds.display(this.iFollow, "iFollow");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.iLiveStreamStatus, "iLiveStreamStatus");
        _ds.display(this.vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
        _ds.display(this.iSign, "iSign");
        _ds.display(this.iImmortal, "iImmortal");
        _ds.display(this.iDistance, "iDistance");
        _ds.display(this.sAutograph, "sAutograph");
        _ds.display(this.socialAccount, "socialAccount");
        _ds.display(this.lFollowCount, "lFollowCount");
        _ds.display(this.iAge, "iAge");
        _ds.display(this.monmentSumRsp, "monmentSumRsp");
        _ds.display(this.occupation, "occupation");
        _ds.display(this.interestList, "interestList");
        _ds.display(this.photoList, "photoList");
        _ds.display(this.vipRsp, "vipRsp");
    }

}
