/*
 * Carries account, device, profile and location data for one user under JCE tags 0 to 27, one tag
 * per field in declaration order. writeTo sends the tags in ascending order and skips any null
 * String or list, while numeric fields are always written. readFrom asks for the same tags, so the
 * two methods must keep matching numbers. The equals, hashCode and display methods cover all 28
 * fields in the same order, so a new field needs a fresh tag and an entry in all five of these
 * methods.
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
 * What a login or profile update sends about the user: account and device ids, the third-party id
 * of the login type, profile fields and location.
 */
public final class UserForm extends JceStruct implements Cloneable {

    /**
     * Tag 0; it is a long, so it is always encoded, even as 0.
     */
    public long udbId = 0L;
    /**
     * Tag 1; it is left out of the output when null.
     */
    public String token = "";
    /**
     * Tag 2; it is always written as an int.
     */
    public int regOrigin = 0;
    public String guid = "";
    public String ip = "";
    public String nickName = "";
    public String uploadFaceUrl = "";
    public String srcUploadFaceUrl = "";
    /**
     * Unlike the String fields, this list starts null, so writeTo leaves tag 8 out until it is set
     * or read in.
     */
    public ArrayList<String> faceUrls = null;
    public String birthday = "";
    /**
     * Tag 10; it is always written.
     */
    public int sex = 0;
    public String signature = "";
    public String countryCode = "";
    public String lastCountryCode = "";
    public String hyVer = "";
    /**
     * Tag 15; like udbId, it is written even when it is 0.
     */
    public long guestUdbId = 0L;
    public String guestToken = "";
    /**
     * Tags 17 to 23 hold these ids in declaration order; each one is written only when it is
     * non-null.
     */
    public String facebookId = "";
    public String googleId = "";
    public String phoneNumber = "";
    public String phoneNumberCountry = "";
    public String instagramId = "";
    public String vkId = "";
    public String huaweiId = "";
    public String deviceInfo = "";
    /**
     * Tags 25 and 26; both are always written, so an encoded 0.0 cannot be told apart from an
     * unset value.
     */
    public double longitude = 0d;
    public double latitude = 0d;
    public String locateCity = "";

    public UserForm() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserForm t = (UserForm) o;
        // Every field takes part in equality; the comparison of the faceUrls list is left to
        // JceUtil.
        return JceUtil.equals(this.udbId, t.udbId)
                && JceUtil.equals(this.token, t.token)
                && JceUtil.equals(this.regOrigin, t.regOrigin)
                && JceUtil.equals(this.guid, t.guid)
                && JceUtil.equals(this.ip, t.ip)
                && JceUtil.equals(this.nickName, t.nickName)
                && JceUtil.equals(this.uploadFaceUrl, t.uploadFaceUrl)
                && JceUtil.equals(this.srcUploadFaceUrl, t.srcUploadFaceUrl)
                && JceUtil.equals(this.faceUrls, t.faceUrls)
                && JceUtil.equals(this.birthday, t.birthday)
                && JceUtil.equals(this.sex, t.sex)
                && JceUtil.equals(this.signature, t.signature)
                && JceUtil.equals(this.countryCode, t.countryCode)
                && JceUtil.equals(this.lastCountryCode, t.lastCountryCode)
                && JceUtil.equals(this.hyVer, t.hyVer)
                && JceUtil.equals(this.guestUdbId, t.guestUdbId)
                && JceUtil.equals(this.guestToken, t.guestToken)
                && JceUtil.equals(this.facebookId, t.facebookId)
                && JceUtil.equals(this.googleId, t.googleId)
                && JceUtil.equals(this.phoneNumber, t.phoneNumber)
                && JceUtil.equals(this.phoneNumberCountry, t.phoneNumberCountry)
                && JceUtil.equals(this.instagramId, t.instagramId)
                && JceUtil.equals(this.vkId, t.vkId)
                && JceUtil.equals(this.huaweiId, t.huaweiId)
                && JceUtil.equals(this.deviceInfo, t.deviceInfo)
                && JceUtil.equals(this.longitude, t.longitude)
                && JceUtil.equals(this.latitude, t.latitude)
                && JceUtil.equals(this.locateCity, t.locateCity);
    }

    @Override
    public int hashCode() {
        // Element order matches equals; each position is weighted by a different power of 31, so
        // swapping two entries changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.token), JceUtil.hashCode(this.regOrigin), JceUtil.hashCode(this.guid), JceUtil.hashCode(this.ip), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.uploadFaceUrl), JceUtil.hashCode(this.srcUploadFaceUrl), JceUtil.hashCode(this.faceUrls), JceUtil.hashCode(this.birthday), JceUtil.hashCode(this.sex), JceUtil.hashCode(this.signature), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.lastCountryCode), JceUtil.hashCode(this.hyVer), JceUtil.hashCode(this.guestUdbId), JceUtil.hashCode(this.guestToken), JceUtil.hashCode(this.facebookId), JceUtil.hashCode(this.googleId), JceUtil.hashCode(this.phoneNumber), JceUtil.hashCode(this.phoneNumberCountry), JceUtil.hashCode(this.instagramId), JceUtil.hashCode(this.vkId), JceUtil.hashCode(this.huaweiId), JceUtil.hashCode(this.deviceInfo), JceUtil.hashCode(this.longitude), JceUtil.hashCode(this.latitude), JceUtil.hashCode(this.locateCity)});
    }

    @Override
    public Object clone() {
        try {
            // This method does not copy the faceUrls list, so a clone and its original share it.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags go out in ascending order, the same order in which readFrom asks for them.
        _os.write(this.udbId, 0);
        if (null != this.token) {
            _os.write(this.token, 1);
        }
        _os.write(this.regOrigin, 2);
        if (null != this.guid) {
            _os.write(this.guid, 3);
        }
        if (null != this.ip) {
            _os.write(this.ip, 4);
        }
        if (null != this.nickName) {
            _os.write(this.nickName, 5);
        }
        if (null != this.uploadFaceUrl) {
            _os.write(this.uploadFaceUrl, 6);
        }
        if (null != this.srcUploadFaceUrl) {
            _os.write(this.srcUploadFaceUrl, 7);
        }
        // A null list leaves tag 8 out, but an empty list is still written.
        if (null != this.faceUrls) {
            _os.write(this.faceUrls, 8);
        }
        if (null != this.birthday) {
            _os.write(this.birthday, 9);
        }
        _os.write(this.sex, 10);
        if (null != this.signature) {
            _os.write(this.signature, 11);
        }
        if (null != this.countryCode) {
            _os.write(this.countryCode, 12);
        }
        if (null != this.lastCountryCode) {
            _os.write(this.lastCountryCode, 13);
        }
        if (null != this.hyVer) {
            _os.write(this.hyVer, 14);
        }
        // guestUdbId pairs with guestToken at tag 16; only the token can be left out.
        _os.write(this.guestUdbId, 15);
        if (null != this.guestToken) {
            _os.write(this.guestToken, 16);
        }
        if (null != this.facebookId) {
            _os.write(this.facebookId, 17);
        }
        if (null != this.googleId) {
            _os.write(this.googleId, 18);
        }
        if (null != this.phoneNumber) {
            _os.write(this.phoneNumber, 19);
        }
        if (null != this.phoneNumberCountry) {
            _os.write(this.phoneNumberCountry, 20);
        }
        if (null != this.instagramId) {
            _os.write(this.instagramId, 21);
        }
        if (null != this.vkId) {
            _os.write(this.vkId, 22);
        }
        if (null != this.huaweiId) {
            _os.write(this.huaweiId, 23);
        }
        if (null != this.deviceInfo) {
            _os.write(this.deviceInfo, 24);
        }
        // Both coordinates are primitives, so they are always written.
        _os.write(this.longitude, 25);
        _os.write(this.latitude, 26);
        if (null != this.locateCity) {
            _os.write(this.locateCity, 27);
        }
    }

    /**
     * Holds one "" so that the reader can tell the list elements are Strings; it is static and
     * shared by every instance's readFrom, so it must not be changed.
     */
    static ArrayList<String> cache_faceUrls;

    static {
        cache_faceUrls = new ArrayList<String>();
        cache_faceUrls.add("");
    }

    /**
     * Casting the Object result to ArrayList<String> cannot be checked at run time, hence the
     * suppression.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        this.udbId = _is.read(this.udbId, 0, false);
        // readString is given no current value, so a missing optional tag does not fall back to
        // the "" initializer.
        this.token = _is.readString(1, false);
        this.regOrigin = _is.read(this.regOrigin, 2, false);
        this.guid = _is.readString(3, false);
        this.ip = _is.readString(4, false);
        this.nickName = _is.readString(5, false);
        this.uploadFaceUrl = _is.readString(6, false);
        this.srcUploadFaceUrl = _is.readString(7, false);
        // The cached list is passed only as the type template for tag 8.
        this.faceUrls = (ArrayList<String>) _is.read((Object) cache_faceUrls, 8, false);
        this.birthday = _is.readString(9, false);
        this.sex = _is.read(this.sex, 10, false);
        this.signature = _is.readString(11, false);
        this.countryCode = _is.readString(12, false);
        this.lastCountryCode = _is.readString(13, false);
        this.hyVer = _is.readString(14, false);
        this.guestUdbId = _is.read(this.guestUdbId, 15, false);
        this.guestToken = _is.readString(16, false);
        this.facebookId = _is.readString(17, false);
        this.googleId = _is.readString(18, false);
        this.phoneNumber = _is.readString(19, false);
        this.phoneNumberCountry = _is.readString(20, false);
        this.instagramId = _is.readString(21, false);
        this.vkId = _is.readString(22, false);
        this.huaweiId = _is.readString(23, false);
        this.deviceInfo = _is.readString(24, false);
        // The double fields keep their current values when their tags are absent.
        this.longitude = _is.read(this.longitude, 25, false);
        this.latitude = _is.read(this.latitude, 26, false);
        this.locateCity = _is.readString(27, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // The labels match the field names, and the order follows the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.udbId, "udbId");
        _ds.display(this.token, "token");
        _ds.display(this.regOrigin, "regOrigin");
        _ds.display(this.guid, "guid");
        _ds.display(this.ip, "ip");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.uploadFaceUrl, "uploadFaceUrl");
        _ds.display(this.srcUploadFaceUrl, "srcUploadFaceUrl");
        _ds.display(this.faceUrls, "faceUrls");
        _ds.display(this.birthday, "birthday");
        _ds.display(this.sex, "sex");
        _ds.display(this.signature, "signature");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.lastCountryCode, "lastCountryCode");
        _ds.display(this.hyVer, "hyVer");
        _ds.display(this.guestUdbId, "guestUdbId");
        _ds.display(this.guestToken, "guestToken");
        _ds.display(this.facebookId, "facebookId");
        _ds.display(this.googleId, "googleId");
        _ds.display(this.phoneNumber, "phoneNumber");
        _ds.display(this.phoneNumberCountry, "phoneNumberCountry");
        _ds.display(this.instagramId, "instagramId");
        _ds.display(this.vkId, "vkId");
        _ds.display(this.huaweiId, "huaweiId");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.longitude, "longitude");
        _ds.display(this.latitude, "latitude");
        _ds.display(this.locateCity, "locateCity");
    }

    public String className() {
        // Fixed names; a rename or package move must change them too.
        return "hcg.UserForm";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserForm";
    }
}
