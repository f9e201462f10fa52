/*
 * Bean carrying smid, safedeviceid, lcid and a country code for a device-info request; each is a
 * String with a plain getter and setter and defaults to null.
 */
package com.sydarel.bean;

public class ReqSetDeviceInfo {
    String smid;
    String safedeviceid;
    String lcid;
    /**
     * The country code is stored as given, with no format check.
     */
    String countryCode;

    public String getSmid() {
        return smid;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    public String getSafedeviceid() {
        return safedeviceid;
    }

    public void setSafedeviceid(String safedeviceid) {
        this.safedeviceid = safedeviceid;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
