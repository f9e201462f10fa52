/*
 * Holds a user's full profile as a JCE struct that writes itself to a tagged stream and reads
 * itself back, with one numbered tag per field from 0 (uid) to 22 (liveGrade). writeTo and
 * readFrom must give each field the same tag, because the tag, not the field order, pairs a
 * written value with the field it fills. Reference fields that are null are left out of the
 * stream, and every read is optional, so a stream missing a tag is not an error. equals, hashCode
 * and display all cover the same 23 fields, so a field added to the class must be added to each of
 * them and to both stream methods.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.ArrayList;

/**
 * Full profile of a user: ids, name, avatars and frames, birthday (seconds), sex, signature, contact
 * and location, role status, online state and times, living room, noble level and live grade.
 */
public final class UserInfo extends JceStruct implements Cloneable {

    public long uid = 0L;
    public long udbId = 0L;
    public String nickName = "";
    public String avatarUrl = "";
    public String faceFrame = "";
    public String actFaceFrame = "";
    /**
     * Starts null, unlike the string fields, so writeTo leaves out tag 6 until a list is set;
     * readFrom assigns whatever the stream read returns.
     */
    public ArrayList<String> faceUrls = null;
    public int birthday = 0;
    public int sex = 0;
    public String signature = "";
    public String countryCode = "";
    public String email = "";
    public String address = "";
    public String phoneNumber = "";
    public String locateCity = "";
    public int status = 0;
    public int onlineStatus = 0;
    public long lastOnlineTime = 0L;
    public long lastOfflineTime = 0L;
    public long lastLoginTime = 0L;
    public String living = "";
    public int nobleLevel = 0;
    /**
     * Nested struct that is null by default, so tag 22 is written only once a value has been set.
     */
    public BaseUserLiveGradeData liveGrade = null;

    public UserInfo() {
    }

    public long getUid() {
        return uid;
    }

    public long getUdbId() {
        return udbId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getFaceFrame() {
        return faceFrame;
    }

    public ArrayList<String> getFaceUrls() {
        return faceUrls;
    }

    public int getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLocateCity() {
        return locateCity;
    }

    public int getStatus() {
        return status;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so only another UserInfo can be equal; a null
        // argument returns false before the cast is reached.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserInfo t = (UserInfo) o;
        // Compares every field, primitives and references alike, through JceUtil, in the same
        // order that hashCode folds them, so objects equal here also hash alike.
        return JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.udbId, t.udbId)
                && JceUtil.equals(this.nickName, t.nickName)
                && JceUtil.equals(this.avatarUrl, t.avatarUrl)
                && JceUtil.equals(this.faceFrame, t.faceFrame)
                && JceUtil.equals(this.actFaceFrame, t.actFaceFrame)
                && JceUtil.equals(this.faceUrls, t.faceUrls)
                && JceUtil.equals(this.birthday, t.birthday)
                && JceUtil.equals(this.sex, t.sex)
                && JceUtil.equals(this.signature, t.signature)
                && JceUtil.equals(this.countryCode, t.countryCode)
                && JceUtil.equals(this.email, t.email)
                && JceUtil.equals(this.address, t.address)
                && JceUtil.equals(this.phoneNumber, t.phoneNumber)
                && JceUtil.equals(this.locateCity, t.locateCity)
                && JceUtil.equals(this.status, t.status)
                && JceUtil.equals(this.onlineStatus, t.onlineStatus)
                && JceUtil.equals(this.lastOnlineTime, t.lastOnlineTime)
                && JceUtil.equals(this.lastOfflineTime, t.lastOfflineTime)
                && JceUtil.equals(this.lastLoginTime, t.lastLoginTime)
                && JceUtil.equals(this.living, t.living)
                && JceUtil.equals(this.nobleLevel, t.nobleLevel)
                && JceUtil.equals(this.liveGrade, t.liveGrade);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31 * previous + next for each per-field hash,
        // so the position of each field in this array changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.avatarUrl), JceUtil.hashCode(this.faceFrame), JceUtil.hashCode(this.actFaceFrame), JceUtil.hashCode(this.faceUrls), JceUtil.hashCode(this.birthday), JceUtil.hashCode(this.sex), JceUtil.hashCode(this.signature), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.email), JceUtil.hashCode(this.address), JceUtil.hashCode(this.phoneNumber), JceUtil.hashCode(this.locateCity), JceUtil.hashCode(this.status), JceUtil.hashCode(this.onlineStatus), JceUtil.hashCode(this.lastOnlineTime), JceUtil.hashCode(this.lastOfflineTime), JceUtil.hashCode(this.lastLoginTime), JceUtil.hashCode(this.living), JceUtil.hashCode(this.nobleLevel), JceUtil.hashCode(this.liveGrade)});
    }

    @Override
    public Object clone() {
        try {
            // Delegates to the superclass copy; the catch turns a refused clone into a null return
            // instead of an exception, so callers get null in that case.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The two ids are primitives and are written on every call, 0 included; each tag number
        // used here must match the one used for that field in readFrom.
        _os.write(this.uid, 0);
        _os.write(this.udbId, 1);
        // A null reference is skipped, so its tag is simply absent from the stream; the same guard
        // repeats for every String, the list and the nested struct below.
        if (null != this.nickName) {
            _os.write(this.nickName, 2);
        }
        if (null != this.avatarUrl) {
            _os.write(this.avatarUrl, 3);
        }
        if (null != this.faceFrame) {
            _os.write(this.faceFrame, 4);
        }
        if (null != this.actFaceFrame) {
            _os.write(this.actFaceFrame, 5);
        }
        if (null != this.faceUrls) {
            _os.write(this.faceUrls, 6);
        }
        _os.write(this.birthday, 7);
        _os.write(this.sex, 8);
        if (null != this.signature) {
            _os.write(this.signature, 9);
        }
        if (null != this.countryCode) {
            _os.write(this.countryCode, 10);
        }
        if (null != this.email) {
            _os.write(this.email, 11);
        }
        if (null != this.address) {
            _os.write(this.address, 12);
        }
        if (null != this.phoneNumber) {
            _os.write(this.phoneNumber, 13);
        }
        if (null != this.locateCity) {
            _os.write(this.locateCity, 14);
        }
        _os.write(this.status, 15);
        _os.write(this.onlineStatus, 16);
        _os.write(this.lastOnlineTime, 17);
        _os.write(this.lastOfflineTime, 18);
        _os.write(this.lastLoginTime, 19);
        if (null != this.living) {
            _os.write(this.living, 20);
        }
        _os.write(this.nobleLevel, 21);
        if (null != this.liveGrade) {
            _os.write(this.liveGrade, 22);
        }
    }

    /**
     * Shared prototypes that readFrom passes to the stream for tags 6 and 22; being static, one
     * pair serves every UserInfo and is built once when the class loads.
     */
    static ArrayList<String> cache_faceUrls;
    static BaseUserLiveGradeData cache_liveGrade;

    static {
        cache_faceUrls = new ArrayList<String>();
        // The list is given one empty String so the prototype holds a sample element of its
        // element type, not just an empty list.
        cache_faceUrls.add("");
        cache_liveGrade = new BaseUserLiveGradeData();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as the fallback with required set
        // to false, so an absent tag leaves the field unchanged.
        this.uid = _is.read(this.uid, 0, false);
        this.udbId = _is.read(this.udbId, 1, false);
        // readString takes no fallback value, so for an absent tag the field gets whatever
        // readString returns rather than keeping its initial empty string.
        this.nickName = _is.readString(2, false);
        this.avatarUrl = _is.readString(3, false);
        this.faceFrame = _is.readString(4, false);
        this.actFaceFrame = _is.readString(5, false);
        // The stream returns Object, so the cast to a String list is unchecked, which is why the
        // method carries the suppression annotation.
        this.faceUrls = (ArrayList<String>) _is.read((Object) cache_faceUrls, 6, false);
        this.birthday = _is.read(this.birthday, 7, false);
        this.sex = _is.read(this.sex, 8, false);
        this.signature = _is.readString(9, false);
        this.countryCode = _is.readString(10, false);
        this.email = _is.readString(11, false);
        this.address = _is.readString(12, false);
        this.phoneNumber = _is.readString(13, false);
        this.locateCity = _is.readString(14, false);
        this.status = _is.read(this.status, 15, false);
        this.onlineStatus = _is.read(this.onlineStatus, 16, false);
        this.lastOnlineTime = _is.read(this.lastOnlineTime, 17, false);
        this.lastOfflineTime = _is.read(this.lastOfflineTime, 18, false);
        this.lastLoginTime = _is.read(this.lastLoginTime, 19, false);
        this.living = _is.readString(20, false);
        this.nobleLevel = _is.read(this.nobleLevel, 21, false);
        // Reads tag 22 against the shared prototype, and the value returned replaces liveGrade
        // outright.
        this.liveGrade = _is.read(cache_liveGrade, 22, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every field with its name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.udbId, "udbId");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avatarUrl, "avatarUrl");
        _ds.display(this.faceFrame, "faceFrame");
        _ds.display(this.actFaceFrame, "actFaceFrame");
        _ds.display(this.faceUrls, "faceUrls");
        _ds.display(this.birthday, "birthday");
        _ds.display(this.sex, "sex");
        _ds.display(this.signature, "signature");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.email, "email");
        _ds.display(this.address, "address");
        _ds.display(this.phoneNumber, "phoneNumber");
        _ds.display(this.locateCity, "locateCity");
        _ds.display(this.status, "status");
        _ds.display(this.onlineStatus, "onlineStatus");
        _ds.display(this.lastOnlineTime, "lastOnlineTime");
        _ds.display(this.lastOfflineTime, "lastOfflineTime");
        _ds.display(this.lastLoginTime, "lastLoginTime");
        _ds.display(this.living, "living");
        _ds.display(this.nobleLevel, "nobleLevel");
        _ds.display(this.liveGrade, "liveGrade");
    }

    /**
     * Returns the name with its short hcg prefix; fullClassName below returns the
     * package-qualified name.
     */
    public String className() {
        return "hcg.UserInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserInfo";
    }
}
