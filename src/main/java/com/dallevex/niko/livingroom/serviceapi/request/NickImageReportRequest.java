/*
 * Holds the fields of an image report, and toMap flattens them into a map keyed by field name;
 * getKeyType returns the fixed value 1. The report time is kept as a string. It can be set
 * directly, or from epoch milliseconds, which the long overload formats before storing.
 */
package com.dallevex.niko.livingroom.serviceapi.request;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NickImageReportRequest extends BaseRequest {

    private String serial;
    /**
     * The primitive uid and isReport default to 0 when never set, and toMap boxes them, so these
     * keys never hold null.
     */
    private long uid;
    private String reportTime;
    private String attcType;
    private String attcUrl;
    private int isReport;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * The "HH" pattern is a 24-hour clock, so 13:05 formats as "13:05" and 01:05 as
     * "01:05". Example output: "2020-01-02 01:05:09 042".
     */
    public void setReportTime(long reportTime) {
        // No time zone is set, so the string uses the device's default zone. A new formatter per
        // call means no SimpleDateFormat state is shared between threads. DateFormat.format
        // accepts the long as a Number and treats it as milliseconds since the epoch.
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.US);
        this.setReportTime(format1.format(reportTime));
    }

    public String getAttcType() {
        return attcType;
    }

    public void setAttcType(String attcType) {
        this.attcType = attcType;
    }

    public String getAttcUrl() {
        return attcUrl;
    }

    public void setAttcUrl(String attcUrl) {
        this.attcUrl = attcUrl;
    }

    public int getIsReport() {
        return isReport;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("serial", serial);
        map.put("uid", uid);
        map.put("reportTime", reportTime);
        map.put("attcType", attcType);
        map.put("attcUrl", attcUrl);
        map.put("isReport", isReport);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
