/*
 * Gathers the durations of start-up stages through setters, then sends them all at once as a
 * single launch metric. Callers set each stage time as it becomes known and call reportLaunch when
 * start-up is over. The first call logs every value and reports them with the common dimensions
 * plus the device model; later calls do nothing. Any stage whose setter never ran is sent as 0.
 */
package com.dallevex.omhcg.base.report.collector;

import android.os.Build;

import com.apkfuns.logutils.LogUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

/**
 * app的启动统计详情
 */

public class PokoAppLaunchCollector {

    private static final String TAG = "PokoAppLaunchCollector";

    private static final String APP_SCOPE = "app";
    private static final String LAUNCH_TIME = "launch_time";
    private static final String APP_TIME = "app_time";
    private static final String HYSDK_TIME = "hysdk_time";
    private static final String TRACKER_INIT_TIME = "tracker_init_time";
    private static final String HOME_ACTIVITY_ONCREATE_TIME = "home_activity_oncreate_time";
    private static final String HOME_ACTIVITY_SETCONTENTVIEW_TIME = "home_activity_setcontentview_time";
    private static final String HOME_ACTIVITY_INITVIEWSANDEVENTS_TIME = "home_activity_initviewsandevents_time";
    private static final String HOME_ACTIVITY_LOADDATA_TIME = "home_activity_loaddata_time";
    private static final String HOME_ACTIVITY_PRESENTER_SUBSCRIBE_TIME = "home_activity_presenter_subscribe_time";
    private static final String HOME_ACTIVITY_TIME = "home_activity_time";
    private static final String HOME_ACTIVITY_ONSTART_TIME = "home_activity_onstart_time";
    private static final String HOME_ACTIVITY_ONRESUME_TIME = "home_activity_onresume_time";
    private static final String KEY_APP_FASTLOGIN_TIME = "key_app_fastlogin_time";

    private static final String MODEL = "model";

    /**
     * Set by the first reportLaunch, so the launch metric goes out at most once per collector; no
     * shown code clears it.
     */
    private boolean reported;

    /**
     * Each stage duration stays 0 until its setter runs. Setters overwrite, so the last value set
     * before reportLaunch is the one sent.
     */
    private long appTime;
    private long hysdkTime;
    private long trackerInitTime;
    private long homeOnCreateTime;
    private long homeSetContentViewTime;
    private long homeInitViewsTime;
    private long homeLoadDataTime;
    private long homePresenterSubscribeTime;
    private long homeTime;
    private long homeOnStartTime;
    private long homeOnResumeTime;
    private long fastLoginTime;


    public PokoAppLaunchCollector() {

    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

    public void setHysdkTime(long hysdkTime) {
        this.hysdkTime = hysdkTime;
    }

    public void setTrackerInitTime(long trackerInitTime) {
        this.trackerInitTime = trackerInitTime;
    }

    public void setHomeOnCreateTime(long homeOnCreateTime) {
        this.homeOnCreateTime = homeOnCreateTime;
    }

    public void setHomeSetContentViewTime(long homeSetContentViewTime) {
        this.homeSetContentViewTime = homeSetContentViewTime;
    }

    public void setHomeInitViewsTime(long homeInitViewsTime) {
        this.homeInitViewsTime = homeInitViewsTime;
    }

    public void setHomeLoadDataTime(long homeLoadDataTime) {
        this.homeLoadDataTime = homeLoadDataTime;
    }

    public void setHomePresenterSubscribeTime(long homePresenterSubscribeTime) {
        this.homePresenterSubscribeTime = homePresenterSubscribeTime;
    }

    public void setHomeTime(long homeTime) {
        this.homeTime = homeTime;
    }

    public void setHomeOnStartTime(long homeOnStartTime) {
        this.homeOnStartTime = homeOnStartTime;
    }

    public void setHomeOnResumeTime(long homeOnResumeTime) {
        this.homeOnResumeTime = homeOnResumeTime;
    }

    /**
     * Returns 0 until setFastLoginTime has run.
     */
    public long getFastLoginTime() {
        return fastLoginTime;
    }

    public void setFastLoginTime(long fastLoginTime) {
        this.fastLoginTime = fastLoginTime;
    }

    public void reportLaunch() {
        if (reported) {
            return;
        }
        // The flag is set before any logging or SDK work. If a later step throws, another call
        // still returns early and does not retry.
        reported = true;
        // Total launch time appears only in this log line, computed as the current time minus
        // BaseApp.startTimeMillis. For example, a start at 1000 and a report at 3500 log
        // launch_time: 2500. The total is not added to the reported fields.
        LogUtils.i(TAG, LAUNCH_TIME + ": " + (System.currentTimeMillis() - BaseApp.startTimeMillis)
                + ", " + APP_TIME + ": " + appTime
                + ", " + HYSDK_TIME + ": " + hysdkTime
                + ", " + TRACKER_INIT_TIME + ": " + trackerInitTime
                + ", " + HOME_ACTIVITY_ONCREATE_TIME + ": " + homeOnCreateTime
                + ", " + HOME_ACTIVITY_SETCONTENTVIEW_TIME + ": " + homeSetContentViewTime
                + ", " + HOME_ACTIVITY_INITVIEWSANDEVENTS_TIME + ": " + homeInitViewsTime
                + ", " + HOME_ACTIVITY_LOADDATA_TIME + ": " + homeLoadDataTime
                + ", " + HOME_ACTIVITY_PRESENTER_SUBSCRIBE_TIME + ": " + homePresenterSubscribeTime
                + ", " + HOME_ACTIVITY_TIME + ": " + homeTime
                + ", " + HOME_ACTIVITY_ONSTART_TIME + ": " + homeOnStartTime
                + ", " + HOME_ACTIVITY_ONRESUME_TIME + ": " + homeOnResumeTime
                + ", " + KEY_APP_FASTLOGIN_TIME + ": " + fastLoginTime
                + ", " + MODEL + ": " + Build.MODEL
        );
        // The metric is keyed by scope "app" and name "launch_time".
        MetricDetail detail = MonitorSDK.createMetricDetail(APP_SCOPE, LAUNCH_TIME);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        // The device model is appended after the three common entries, giving four dimensions.
        dimensions.add(new Dimension(MODEL, Build.MODEL));
        detail.vDimension = dimensions;

        // The twelve stage fields are added in the same order as the log line, each carrying its
        // long value.
        ArrayList<Field> fields = new ArrayList<>();
        fields.add(new Field(APP_TIME, appTime));
        fields.add(new Field(HYSDK_TIME, hysdkTime));
        fields.add(new Field(TRACKER_INIT_TIME, trackerInitTime));
        fields.add(new Field(HOME_ACTIVITY_ONCREATE_TIME, homeOnCreateTime));
        fields.add(new Field(HOME_ACTIVITY_SETCONTENTVIEW_TIME, homeSetContentViewTime));
        fields.add(new Field(HOME_ACTIVITY_INITVIEWSANDEVENTS_TIME, homeInitViewsTime));
        fields.add(new Field(HOME_ACTIVITY_LOADDATA_TIME, homeLoadDataTime));
        fields.add(new Field(HOME_ACTIVITY_PRESENTER_SUBSCRIBE_TIME, homePresenterSubscribeTime));
        fields.add(new Field(HOME_ACTIVITY_TIME, homeTime));
        fields.add(new Field(HOME_ACTIVITY_ONSTART_TIME, homeOnStartTime));
        fields.add(new Field(HOME_ACTIVITY_ONRESUME_TIME, homeOnResumeTime));
        fields.add(new Field(KEY_APP_FASTLOGIN_TIME, fastLoginTime));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }
}
