/*
 * Holds one request's account, profile and device data as 24 public fields and converts it to and
 * from the Jce tagged binary form. writeTo emits each field under a fixed tag from 0 to 23, in
 * declaration order. readFrom reads the same tags back through the setters, so the two methods
 * must change together. The UserId and string fields are left out of the output when null, while
 * the long and int fields are always written. equals, display and the two name methods cover the
 * same field set for comparison, text dumps and type naming.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Fields are public and also have get/set pairs. The constructors and readFrom assign through the
 * setters, while writeTo, equals and display read the fields directly.
 */
public final class UserSysDataReq extends JceStruct implements Cloneable {
    // Template instance passed to the input stream when reading tId
    static UserId cache_tId;
    /**
     * The only nested struct here. It starts null and stays null after the no-arg constructor, and
     * in that case writeTo leaves tag 0 out entirely.
     */
    public UserId tId = null;
    public long lUserId = 0L;
    public long lUdbUserId = 0L;
    /**
     * String fields start as empty strings rather than null, so a default instance writes every
     * string tag. Setting one to null drops its tag from the writeTo output.
     */
    public String sAvatarUrl = "";
    public long lBirthday = 0L;
    public int iSex = 0;
    public String sAddress = "";
    public String sNickName = "";
    public int iAccountType = 0;
    public String sAccount = "";
    public String sCountryCode = "";
    public String sServerRegion = "";
    public int iLcid = 0;
    public int iSexSecrecy = 0;
    public String sAppPackageName = "";
    public int iLx = 0;
    public int iLy = 0;
    public int iDeviceType = 0;
    public int iVersionCode = 0;
    public String sMac = "";
    public String sImei = "";
    public String sDeviceInfo = "";
    public String sChannel = "";
    public String sIp = "";

    /**
     * Passes each field's initializer value back through its setter, which leaves the state the
     * initializers already gave: tId null, numbers 0 and strings empty.
     */
    public UserSysDataReq() {
        setTId(this.tId);
        setLUserId(this.lUserId);
        setLUdbUserId(this.lUdbUserId);
        setSAvatarUrl(this.sAvatarUrl);
        setLBirthday(this.lBirthday);
        setISex(this.iSex);
        setSAddress(this.sAddress);
        setSNickName(this.sNickName);
        setIAccountType(this.iAccountType);
        setSAccount(this.sAccount);
        setSCountryCode(this.sCountryCode);
        setSServerRegion(this.sServerRegion);
        setILcid(this.iLcid);
        setISexSecrecy(this.iSexSecrecy);
        setSAppPackageName(this.sAppPackageName);
        setILx(this.iLx);
        setILy(this.iLy);
        setIDeviceType(this.iDeviceType);
        setIVersionCode(this.iVersionCode);
        setSMac(this.sMac);
        setSImei(this.sImei);
        setSDeviceInfo(this.sDeviceInfo);
        setSChannel(this.sChannel);
        setSIp(this.sIp);
    }

    /**
     * Arguments are stored as given, in declaration order, with no validation. A null UserId or
     * string is kept and later skipped by writeTo, and any long or int value, negatives included,
     * is written as is.
     */
    public UserSysDataReq(UserId tId, long lUserId, long lUdbUserId, String sAvatarUrl, long lBirthday, int iSex, String sAddress, String sNickName, int iAccountType, String sAccount, String sCountryCode, String sServerRegion, int iLcid, int iSexSecrecy, String sAppPackageName, int iLx, int iLy, int iDeviceType, int iVersionCode, String sMac, String sImei, String sDeviceInfo, String sChannel, String sIp) {
        setTId(tId);
        setLUserId(lUserId);
        setLUdbUserId(lUdbUserId);
        setSAvatarUrl(sAvatarUrl);
        setLBirthday(lBirthday);
        setISex(iSex);
        setSAddress(sAddress);
        setSNickName(sNickName);
        setIAccountType(iAccountType);
        setSAccount(sAccount);
        setSCountryCode(sCountryCode);
        setSServerRegion(sServerRegion);
        setILcid(iLcid);
        setISexSecrecy(iSexSecrecy);
        setSAppPackageName(sAppPackageName);
        setILx(iLx);
        setILy(iLy);
        setIDeviceType(iDeviceType);
        setIVersionCode(iVersionCode);
        setSMac(sMac);
        setSImei(sImei);
        setSDeviceInfo(sDeviceInfo);
        setSChannel(sChannel);
        setSIp(sIp);
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Setters are plain stores with no checks, and readFrom assigns every decoded value through
     * them.
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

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

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public long getLBirthday() {
        return this.lBirthday;
    }

    public void setLBirthday(long lBirthday) {
        this.lBirthday = lBirthday;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSAddress() {
        return this.sAddress;
    }

    public void setSAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int getIAccountType() {
        return this.iAccountType;
    }

    public void setIAccountType(int iAccountType) {
        this.iAccountType = iAccountType;
    }

    public String getSAccount() {
        return this.sAccount;
    }

    public void setSAccount(String sAccount) {
        this.sAccount = sAccount;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public String getSServerRegion() {
        return this.sServerRegion;
    }

    public void setSServerRegion(String sServerRegion) {
        this.sServerRegion = sServerRegion;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public int getISexSecrecy() {
        return this.iSexSecrecy;
    }

    public void setISexSecrecy(int iSexSecrecy) {
        this.iSexSecrecy = iSexSecrecy;
    }

    public String getSAppPackageName() {
        return this.sAppPackageName;
    }

    public void setSAppPackageName(String sAppPackageName) {
        this.sAppPackageName = sAppPackageName;
    }

    public int getILx() {
        return this.iLx;
    }

    public void setILx(int iLx) {
        this.iLx = iLx;
    }

    public int getILy() {
        return this.iLy;
    }

    public void setILy(int iLy) {
        this.iLy = iLy;
    }

    public int getIDeviceType() {
        return this.iDeviceType;
    }

    public void setIDeviceType(int iDeviceType) {
        this.iDeviceType = iDeviceType;
    }

    public int getIVersionCode() {
        return this.iVersionCode;
    }

    public void setIVersionCode(int iVersionCode) {
        this.iVersionCode = iVersionCode;
    }

    public String getSMac() {
        return this.sMac;
    }

    public void setSMac(String sMac) {
        this.sMac = sMac;
    }

    public String getSImei() {
        return this.sImei;
    }

    public void setSImei(String sImei) {
        this.sImei = sImei;
    }

    public String getSDeviceInfo() {
        return this.sDeviceInfo;
    }

    public void setSDeviceInfo(String sDeviceInfo) {
        this.sDeviceInfo = sDeviceInfo;
    }

    public String getSChannel() {
        return this.sChannel;
    }

    public void setSChannel(String sChannel) {
        this.sChannel = sChannel;
    }

    public String getSIp() {
        return this.sIp;
    }

    public void setSIp(String sIp) {
        this.sIp = sIp;
    }

    /**
     * Compares all 24 fields through JceUtil.equals. Two instances are equal only when every field
     * matches, and objects of a subclass or another type are never equal.
     */
    @Override
    public boolean equals(Object object) {
        // The same reference returns true before any field is compared.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UserSysDataReq userSysDataReq = (UserSysDataReq) object;
        // The && chain runs in tag order and stops at the first mismatch. The order only affects
        // how soon a difference ends the check, not the result.
        return JceUtil.equals(this.tId, userSysDataReq.tId) && JceUtil.equals(this.lUserId, userSysDataReq.lUserId) && JceUtil.equals(this.lUdbUserId, userSysDataReq.lUdbUserId) && JceUtil.equals(this.sAvatarUrl, userSysDataReq.sAvatarUrl) && JceUtil.equals(this.lBirthday, userSysDataReq.lBirthday) && JceUtil.equals(this.iSex, userSysDataReq.iSex) && JceUtil.equals(this.sAddress, userSysDataReq.sAddress) && JceUtil.equals(this.sNickName, userSysDataReq.sNickName) && JceUtil.equals(this.iAccountType, userSysDataReq.iAccountType) && JceUtil.equals(this.sAccount, userSysDataReq.sAccount) && JceUtil.equals(this.sCountryCode, userSysDataReq.sCountryCode) && JceUtil.equals(this.sServerRegion, userSysDataReq.sServerRegion) && JceUtil.equals(this.iLcid, userSysDataReq.iLcid) && JceUtil.equals(this.iSexSecrecy, userSysDataReq.iSexSecrecy) && JceUtil.equals(this.sAppPackageName, userSysDataReq.sAppPackageName) && JceUtil.equals(this.iLx, userSysDataReq.iLx) && JceUtil.equals(this.iLy, userSysDataReq.iLy) && JceUtil.equals(this.iDeviceType, userSysDataReq.iDeviceType) && JceUtil.equals(this.iVersionCode, userSysDataReq.iVersionCode) && JceUtil.equals(this.sMac, userSysDataReq.sMac) && JceUtil.equals(this.sImei, userSysDataReq.sImei) && JceUtil.equals(this.sDeviceInfo, userSysDataReq.sDeviceInfo) && JceUtil.equals(this.sChannel, userSysDataReq.sChannel) && JceUtil.equals(this.sIp, userSysDataReq.sIp);
    }

    @Override
    public int hashCode() {
        // Always returns 0. Each call builds, throws and catches an exception just to print its
        // stack trace. Equal instances therefore share a hash, and every instance also falls into
        // the same bucket of a HashMap or HashSet.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // Returns super.clone() cast to this type, or null when CloneNotSupportedException is
            // thrown. No field, tId included, is copied separately here, so any deeper copy would
            // have to come from super.clone itself.
            return (UserSysDataReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The field is copied to a local before the null test. When it is null, tag 0 is absent
        // from the output, and readFrom accepts that because it reads tag 0 as not required.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // The long and int fields have no null case and are always written, zero included. So tags
        // 1, 2, 4, 5, 8, 12, 13 and 15 to 18 appear in every output.
        jceOutputStream.write(this.lUserId, 1);
        jceOutputStream.write(this.lUdbUserId, 2);
        // Every string tag follows the same rule: it is written only when the string is non-null.
        // An empty string is still written.
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 3);
        }
        jceOutputStream.write(this.lBirthday, 4);
        jceOutputStream.write(this.iSex, 5);
        String address = this.sAddress;
        if (address != null) {
            jceOutputStream.write(address, 6);
        }
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 7);
        }
        jceOutputStream.write(this.iAccountType, 8);
        String account = this.sAccount;
        if (account != null) {
            jceOutputStream.write(account, 9);
        }
        String countryCode = this.sCountryCode;
        if (countryCode != null) {
            jceOutputStream.write(countryCode, 10);
        }
        String serverRegion = this.sServerRegion;
        if (serverRegion != null) {
            jceOutputStream.write(serverRegion, 11);
        }
        // Tags 12 and 13 fall between the string tags 11 and 14, keeping the writes in the same
        // ascending order that readFrom reads them.
        jceOutputStream.write(this.iLcid, 12);
        jceOutputStream.write(this.iSexSecrecy, 13);
        String appPackageName = this.sAppPackageName;
        if (appPackageName != null) {
            jceOutputStream.write(appPackageName, 14);
        }
        jceOutputStream.write(this.iLx, 15);
        jceOutputStream.write(this.iLy, 16);
        jceOutputStream.write(this.iDeviceType, 17);
        jceOutputStream.write(this.iVersionCode, 18);
        String mac = this.sMac;
        if (mac != null) {
            jceOutputStream.write(mac, 19);
        }
        String imei = this.sImei;
        if (imei != null) {
            jceOutputStream.write(imei, 20);
        }
        String deviceInfo = this.sDeviceInfo;
        if (deviceInfo != null) {
            jceOutputStream.write(deviceInfo, 21);
        }
        String channel = this.sChannel;
        if (channel != null) {
            jceOutputStream.write(channel, 22);
        }
        // Tag 23 is the highest, and readFrom reads the same 24 tags from 0 to 23.
        String ip = this.sIp;
        if (ip != null) {
            jceOutputStream.write(ip, 23);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared template once, on the first read by any instance, and later reads
        // reuse it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every read passes false as the required flag, so a missing tag does not fail the read.
        // The calls follow the ascending tag order that writeTo produces.
        setTId(jceInputStream.read(cache_tId, 0, false));
        // For the long and int fields, the field's current value is what gets passed in, and Jce's
        // read returns that value when the tag is missing. A fresh instance then keeps 0, while a
        // reused instance keeps its previous value.
        setLUserId(jceInputStream.read(this.lUserId, 1, false));
        setLUdbUserId(jceInputStream.read(this.lUdbUserId, 2, false));
        // String reads take no fallback value, so whatever readString yields for a missing tag
        // replaces the old string.
        setSAvatarUrl(jceInputStream.readString(3, false));
        setLBirthday(jceInputStream.read(this.lBirthday, 4, false));
        setISex(jceInputStream.read(this.iSex, 5, false));
        setSAddress(jceInputStream.readString(6, false));
        setSNickName(jceInputStream.readString(7, false));
        setIAccountType(jceInputStream.read(this.iAccountType, 8, false));
        setSAccount(jceInputStream.readString(9, false));
        setSCountryCode(jceInputStream.readString(10, false));
        setSServerRegion(jceInputStream.readString(11, false));
        setILcid(jceInputStream.read(this.iLcid, 12, false));
        setISexSecrecy(jceInputStream.read(this.iSexSecrecy, 13, false));
        setSAppPackageName(jceInputStream.readString(14, false));
        setILx(jceInputStream.read(this.iLx, 15, false));
        setILy(jceInputStream.read(this.iLy, 16, false));
        setIDeviceType(jceInputStream.read(this.iDeviceType, 17, false));
        setIVersionCode(jceInputStream.read(this.iVersionCode, 18, false));
        setSMac(jceInputStream.readString(19, false));
        setSImei(jceInputStream.readString(20, false));
        setSDeviceInfo(jceInputStream.readString(21, false));
        setSChannel(jceInputStream.readString(22, false));
        setSIp(jceInputStream.readString(23, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // One displayer appends every field to sb at the given indent level, each labelled with
        // its field name, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUserId, "lUserId");
        jceDisplayer.display(this.lUdbUserId, "lUdbUserId");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.lBirthday, "lBirthday");
        jceDisplayer.display(this.iSex, "iSex");
        jceDisplayer.display(this.sAddress, "sAddress");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.iAccountType, "iAccountType");
        jceDisplayer.display(this.sAccount, "sAccount");
        jceDisplayer.display(this.sCountryCode, "sCountryCode");
        jceDisplayer.display(this.sServerRegion, "sServerRegion");
        jceDisplayer.display(this.iLcid, "iLcid");
        jceDisplayer.display(this.iSexSecrecy, "iSexSecrecy");
        jceDisplayer.display(this.sAppPackageName, "sAppPackageName");
        jceDisplayer.display(this.iLx, "iLx");
        jceDisplayer.display(this.iLy, "iLy");
        jceDisplayer.display(this.iDeviceType, "iDeviceType");
        jceDisplayer.display(this.iVersionCode, "iVersionCode");
        jceDisplayer.display(this.sMac, "sMac");
        jceDisplayer.display(this.sImei, "sImei");
        jceDisplayer.display(this.sDeviceInfo, "sDeviceInfo");
        jceDisplayer.display(this.sChannel, "sChannel");
        jceDisplayer.display(this.sIp, "sIp");
    }

    public String className() {
        // className gives the short name with the Show prefix, and fullClassName gives the full
        // Java package path. Both are fixed literals, so they do not follow a rename of the class.
        return "Show.UserSysDataReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserSysDataReq";
    }
}
