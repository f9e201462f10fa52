/*
 * Gathers a guest's login details as a Jce struct: two long ids, version, token, guid, ip, device
 * info, latitude and longitude doubles, city and country code. These map to tags 0 to 10 in
 * declaration order. writeTo, readFrom, equals and display all walk the same eleven fields, so
 * each must be changed together. A tag that changes no longer matches what peers read from the
 * stream. The form holds no nested structs and so keeps no static cache templates.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GuestForm extends JceStruct implements Cloneable {
    public long getGuestUdbId() {
        return guestUdbId;
    }

    public void setGuestUdbId(long l) {
        guestUdbId = l;
    }

    public String getHyVer() {
        return hyVer;
    }

    public void setHyVer(String s) {
        hyVer = s;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String s) {
        token = s;
    }

    public long getHyId() {
        return hyId;
    }

    public void setHyId(long l) {
        hyId = l;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String s) {
        guid = s;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String s) {
        ip = s;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String s) {
        deviceInfo = s;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double d) {
        latitude = d;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double d) {
        longitude = d;
    }

    public String getLocateCity() {
        return locateCity;
    }

    public void setLocateCity(String s) {
        locateCity = s;
    }

    public String getLastCountryCode() {
        return lastCountryCode;
    }

    public void setLastCountryCode(String s) {
        lastCountryCode = s;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GuestForm guestform = (GuestForm) obj;
        // Doubles are compared through the double overload of JceUtil.equals and strings through
        // the Object one; all eleven fields must match.
        return JceUtil.equals(guestUdbId, guestform.guestUdbId) && JceUtil.equals((Object) hyVer, (Object) guestform.hyVer) && JceUtil.equals((Object) token, (Object) guestform.token) && JceUtil.equals(hyId, guestform.hyId) && JceUtil.equals((Object) guid, (Object) guestform.guid) && JceUtil.equals((Object) ip, (Object) guestform.ip) && JceUtil.equals((Object) deviceInfo, (Object) guestform.deviceInfo) && JceUtil.equals(latitude, guestform.latitude) && JceUtil.equals(longitude, guestform.longitude) && JceUtil.equals((Object) locateCity, (Object) guestform.locateCity) && JceUtil.equals((Object) lastCountryCode, (Object) guestform.lastCountryCode);
    }

    /**
     * Returns 0 for every form after printing a stack trace, so equal forms hash alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
        }
        return obj;
    }

    /**
     * Only the seven strings can be skipped; the two longs and two doubles at tags 0, 3, 7 and 8
     * are always written. A form whose token and ip are null writes tags 0, 1, 3, 4 and 6 to 10.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(guestUdbId, 0);
        if (hyVer != null) {
            jceoutputstream.write(hyVer, 1);
        }
        if (token != null) {
            jceoutputstream.write(token, 2);
        }
        jceoutputstream.write(hyId, 3);
        if (guid != null) {
            jceoutputstream.write(guid, 4);
        }
        if (ip != null) {
            jceoutputstream.write(ip, 5);
        }
        if (deviceInfo != null) {
            jceoutputstream.write(deviceInfo, 6);
        }
        // Doubles cannot be null, so they go out with no check. A form that never set a position
        // sends 0.0 for both.
        jceoutputstream.write(latitude, 7);
        jceoutputstream.write(longitude, 8);
        if (locateCity != null) {
            jceoutputstream.write(locateCity, 9);
        }
        if (lastCountryCode != null) {
            jceoutputstream.write(lastCountryCode, 10);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Numbers pass their current value as the fallback, so an absent tag keeps the existing
        // value instead of failing.
        guestUdbId = jceinputstream.read(guestUdbId, 0, false);
        // Strings use readString with require false, so a missing tag raises no error.
        hyVer = jceinputstream.readString(1, false);
        token = jceinputstream.readString(2, false);
        hyId = jceinputstream.read(hyId, 3, false);
        guid = jceinputstream.readString(4, false);
        ip = jceinputstream.readString(5, false);
        deviceInfo = jceinputstream.readString(6, false);
        latitude = jceinputstream.read(latitude, 7, false);
        longitude = jceinputstream.read(longitude, 8, false);
        locateCity = jceinputstream.readString(9, false);
        lastCountryCode = jceinputstream.readString(10, false);
    }

    /**
     * Appends each field with its name at indent level i, in the same order as the tags.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(guestUdbId, "guestUdbId");
        jcedisplayer.display(hyVer, "hyVer");
        jcedisplayer.display(token, "token");
        jcedisplayer.display(hyId, "hyId");
        jcedisplayer.display(guid, "guid");
        jcedisplayer.display(ip, "ip");
        jcedisplayer.display(deviceInfo, "deviceInfo");
        jcedisplayer.display(latitude, "latitude");
        jcedisplayer.display(longitude, "longitude");
        jcedisplayer.display(locateCity, "locateCity");
        jcedisplayer.display(lastCountryCode, "lastCountryCode");
    }

    public String className() {
        return "hcg.GuestForm";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GuestForm";
    }

    /**
     * All strings start empty, not null, so a new form writes every one of its eleven tags.
     */
    public GuestForm() {
        guestUdbId = 0L;
        hyVer = "";
        token = "";
        hyId = 0L;
        guid = "";
        ip = "";
        deviceInfo = "";
        latitude = 0.0D;
        longitude = 0.0D;
        locateCity = "";
        lastCountryCode = "";
    }

    /**
     * Arguments follow tag order: l, s, s1, l1, s2 to s4, d, d1, s5 and s6 map to tags 0 through
     * 10. Each field is reset to its default before the argument is stored.
     */
    public GuestForm(long l, String s, String s1, long l1, String s2, String s3, String s4, double d,
            double d1, String s5, String s6) {
        guestUdbId = 0L;
        hyVer = "";
        token = "";
        hyId = 0L;
        guid = "";
        ip = "";
        deviceInfo = "";
        latitude = 0.0D;
        longitude = 0.0D;
        locateCity = "";
        lastCountryCode = "";
        guestUdbId = l;
        hyVer = s;
        token = s1;
        hyId = l1;
        guid = s2;
        ip = s3;
        deviceInfo = s4;
        latitude = d;
        longitude = d1;
        locateCity = s5;
        lastCountryCode = s6;
    }

    public long guestUdbId;
    public String hyVer;
    public String token;
    public long hyId;
    public String guid;
    public String ip;
    public String deviceInfo;
    public double latitude;
    public double longitude;
    public String locateCity;
    public String lastCountryCode;
}
