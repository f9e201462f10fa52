/*
 * Holds the fields every report carries; ReportDB and ReportUploader serialize them with Gson.
 * Subclasses set a crashId and then call fill, which stamps the current time and reads the app id,
 * channel, device id, process name and merged extra info from the SDK's settings. fileList starts
 * empty and collects the report's files.
 */
package com.yy.sdk.crashreport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One report (crash, custom error, feedback): who and when, and the files that go with it.
 */
public class ReportInfo {

    public String crashId;
    public String crashType;
    public long crashTime;
    public String appId;
    public String channel;
    public String deviceId;
    public String processName;
    public Map<String, String> extInfo = new HashMap<>();
    public List<String> fileList = new ArrayList<>();

    /**
     * Fills in the common fields of a new report of the given type.
     */
    protected void fill(String type) {
        crashType = type;
        crashTime = System.currentTimeMillis();
        appId = ReportUtils.getAppId();
        channel = CrashReport.getChannel();
        deviceId = CrashReport.getDeviceId();
        processName = ReportUtils.getCurrentProcessName(CrashReport.getContext());
        extInfo = CrashReport.getReportExtInfo();
    }
}
