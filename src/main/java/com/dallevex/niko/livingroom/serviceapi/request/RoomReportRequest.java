/*
 * Holds the fields of a room report, and toMap flattens them, adding values computed at send time:
 * the report time in epoch seconds and a fixed device type. Setters fill the fields, only sUdbId
 * has a getter, and getKeyType returns 1.
 */
package com.dallevex.niko.livingroom.serviceapi.request;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RoomReportRequest extends BaseRequest {

    /**
     * All the numeric fields are primitives, so any field never set is sent as 0; only
     * reportedCaptureUrl can be null.
     */
    private long reportedUid;
    private long submitUid;
    private int reportedType;
    private long sid;
    private long sUdbId;
    private long ssid;
    private String reportedCaptureUrl;
    private int liveType;

    public void setReportedUid(long reportedUid) {
        this.reportedUid = reportedUid;
    }

    public void setSubmitUid(long submitUid) {
        this.submitUid = submitUid;
    }

    public void setReportedType(int reportedType) {
        this.reportedType = reportedType;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getSUdbId() {
        return sUdbId;
    }

    public void setSUdbId(long sUdbId) {
        this.sUdbId = sUdbId;
    }

    public void setReportedCaptureUrl(String reportedCaptureUrl) {
        this.reportedCaptureUrl = reportedCaptureUrl;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setSsid(long ssid) {
        this.ssid = ssid;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("reportedUid", reportedUid);
        map.put("submitUid", submitUid);
        map.put("reportedType", reportedType);
        map.put("sUdbId", sUdbId);
        map.put("sid", sid);
        map.put("ssid", ssid);
        map.put("reportedCaptureUrl", reportedCaptureUrl);
        // The time is read at each toMap call, not when the fields are set. Integer division drops
        // the milliseconds, so 5,999 ms becomes 5 s.
        map.put("reportTime", System.currentTimeMillis() / 1000);
        map.put("deviceType", 3);
        map.put("liveType", liveType);

        return map;
    }
}
