/*
 * Reports client metrics through a monitoring SDK, using static fields for config and user
 * identity. setMonitorConfig should run before init, because init copies the app id and URLs into
 * the SDK config. User identity is read through a provider on each getUserId call, so
 * updateUserInfo can run at any time. request sends a single metric with optional stats, while
 * requestV2 sends a named metric with paired dimension and field arrays.
 */
package com.dallevex.sdk.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.StatsSet;
import com.duowan.monitor.jce.UserId;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

/**
 * 监控上报
 */
public class MonitorReport {

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    private static String APP_ID = "app-id-placeholder";
    private static String CONFIG_URL = "https://configapi.example";
    private static String SERVICE_URL = "https://statservice.example";
    private static long mUid;
    private static String mGuid;
    private static String mToken;
    private static String mHuYaUA;
    private static final String TAG = "MonitorReport";
    /**
     * The value that bStats is compared with in request.
     */
    private static final byte TRUE = 1;

    private native static void nativeSetSimCardType(byte[] type);

    /**
     * @param appId      业务方id
     * @param configUrl  监控后台域名
     * @param serviceUrl 监控上报域名
     * @description 设置监控相关配置
     */
    public static void setMonitorConfig(final String appId, final String configUrl, final String serviceUrl) {
        APP_ID = appId;
        CONFIG_URL = configUrl;
        SERVICE_URL = serviceUrl;
        YCLog.info(TAG, "APP_ID = " + APP_ID + ",CONFIG_URL = " + CONFIG_URL + ",SERVICE_URL = " + SERVICE_URL);
    }

    public static String getNetWorkType() {
        String netWorkType = NetworkUtils.getNetworkType();
        YCLog.info(TAG, "netWorkType = " + netWorkType);
        return netWorkType;
    }

    public static String getDeviceModel() {
        String deviceModel = "";
        try {
            // If reading the model throws, the method returns an empty string.
            deviceModel = android.os.Build.MODEL;
        } catch (Throwable e) {
            YCLog.error(TAG, "getDeviceModel fail: %s", e);
        }
        return deviceModel;
    }

    public static void updateUserInfo(long uid, String guid, byte[] token, String huyaUA) {
        mUid = uid;
        mGuid = guid;
        // The token is stored as its array text, so bytes {1, 2} become "[1, 2]" and a null array
        // becomes "null".
        mToken = Arrays.toString(token);
        mHuYaUA = huyaUA;
        YCLog.info(TAG, "luid = " + uid + ", sGuid = " + guid + ", sToken = " + token + ", sHuYaUA = " + huyaUA);
    }

    /**
     * 开启sdk监控
     */
    public static void init() {
        // Without an app context, nothing is set up and MonitorSDK.init is not called.
        Context context = HYMedia.getInstance().getAppContext();
        if (null != context) {

            // getUserId builds a fresh UserId from the static fields on every call, so later
            // updates are seen.
            final UserInfoProvider userInfoProvider = new UserInfoProvider() {
                @Override
                public UserId getUserId() {
                    return new UserId(mUid, mGuid, mToken, mHuYaUA);
                }
            };

            final MonitorSDK.MonitorConfig inputConfig = new MonitorSDK.MonitorConfig(context, APP_ID, CONFIG_URL, SERVICE_URL, userInfoProvider);
            MonitorSDK.init(inputConfig);

            mContext = context;
            YCLog.info(TAG, "MonitorSDK.init success.");
        }
    }

    /**
     * 监控数据上报。使用Stat监控。
     *
     * @param sNameSpace  名字空间
     * @param sMetricKey  监控点,业务方定
     * @param iSuccess    是否成功,如果该监控记录的是业务成功和业务失败可填这个字段,业务方不关心可填0
     * @param iRetCode    如果该监控点需要关注某一个返回错误码，如UDP通信错误码，则填这个字段；如果不关注，填0
     * @param vDimensions 维度数组， key-value键值对
     * @param bStats      是否包含统计量. true=1;false=0
     * @param fSum        统计总和
     * @param lSampleCnt  统计样本个数
     */
    public static void request(String sNameSpace, String sMetricKey, int iSuccess, int iRetCode,
                               String[] vDimensions, byte bStats, double fSum, long lSampleCnt) {
        if (sNameSpace.length() == 0 || sMetricKey.length() == 0) {
            YCLog.error(TAG, "Invalid params. nameSpace = " + sNameSpace + ", sMetricKey = " + sMetricKey);
            return;
        }

        Metric metric = null;
        // Both branches use fSum as the metric value. Only bStats == 1 adds a StatsSet carrying
        // the sum and the sample count.
        if (bStats == TRUE) {
            metric = MonitorSDK.createMetric(sNameSpace, sMetricKey, fSum, EUnit.COUNT);
            if (null != metric) {
                metric.tStatsSet = new StatsSet();
                metric.tStatsSet.fSum = fSum;
                metric.tStatsSet.lSampleCnt = lSampleCnt;
            }
        } else {
            metric = MonitorSDK.createMetric(sNameSpace, sMetricKey, fSum, EUnit.COUNT);
        }

        if (null == metric) {
            YCLog.error(TAG, "MonitorSDK.request error, metric is null");
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        int len = vDimensions.length;
        // An empty dimension array stops here, and the metric that was already created is never
        // reported.
        if (len == 0) {
            YCLog.error(TAG, "MonitorSDK.request error, sMetricName = " + metric.sMetricName + ", vDimensions is null");
            return;
        }

        // Reads pairs, so a trailing odd entry is ignored: {"a","1","b"} gives just a=1.
        for (int i = 0; i + 1 < len; i += 2) {
            vDimension.add(new Dimension(vDimensions[i], vDimensions[i + 1]));
        }

        metric.vDimension = vDimension;
        metric.iSuccess = iSuccess;
        metric.iRetCode = iRetCode;
        MonitorSDK.report(metric);

        YCLog.info(TAG, "MonitorSDK.request success, " + metric.sMetricName);
    }

    /**
     * 监控数据上报。
     *
     * @param sMetricName 监控名
     * @param vDimensions 维度数组， key-value键值对
     * @param vFiled      field数组， key-value键值对
     */
    public static void requestV2(final String sMetricName, String[] vDimensions, String[] vFiled) {
        // An empty dimensions or field array stops the call before anything is built.
        if (vDimensions.length == 0 || vFiled.length == 0) {
            YCLog.error(TAG, "MonitorSDK.requestV2 error, vDimensions or vFiled is null");
            return;
        }

        ArrayList<Dimension> vDimension = new ArrayList<>();
        ArrayList<Field> vField = new ArrayList<>();

        int dimensionLen = vDimensions.length;
        for (int i = 0; i + 1 < dimensionLen; i += 2) {
            vDimension.add(new Dimension(vDimensions[i], vDimensions[i + 1]));
        }

        int fieldLen = vFiled.length;
        for (int i = 0; i + 1 < fieldLen; i += 2) {
            // Field values must parse as doubles; a NumberFormatException stops the method before
            // reporting.
            vField.add(new Field(vFiled[i], Double.parseDouble(vFiled[i + 1])));
        }

        // For this metric name, the names of all live threads are added as extra dimensions in
        // blocks of 20. The total count is added as a field.
        if (sMetricName.equals("sdk.thread.info")) {
            StringBuilder threadText = new StringBuilder("");

            Set<Thread> threads = Thread.getAllStackTraces().keySet();
            int count = threads.size();
            int entriesInLastProp = 1;

            int idx = 1;
            for (Thread t : threads) {

                threadText.append("k");
                threadText.append(idx);
                threadText.append(":");
                threadText.append(t.getName());

                // 每20个线程一个属性,避免一个属性过大
                if (idx % 20 == 0 || idx == count) {
                    // (entriesInLastProp + 19) / 20 gives the block number. With 45 threads, idx
                    // 20 gives java_value1 for k1–k20, idx 40 gives java_value2, and idx 45 (the
                    // count) gives java_value3 for k41–k45.
                    vDimension.add(new Dimension("java_value" + (entriesInLastProp + 19) / 20, threadText.toString()));
                    entriesInLastProp = idx + 1;
                    threadText = new StringBuilder("");
                } else {
                    // Commas go only between entries in a block, giving text like
                    // "k1:main,k2:...".
                    threadText.append(",");
                }

                ++idx;
            }

            vField.add(new Field("java_value", count));
        }

        final MetricDetail detail = new MetricDetail();
        detail.sMetricName = sMetricName;
        detail.vDimension = vDimension;
        detail.vFiled = vField;
        // Timestamp in milliseconds since the epoch.
        detail.iTS = System.currentTimeMillis();
        MonitorSDK.reportMetric(detail);

        YCLog.info(TAG, "MonitorSDK.request success, " + detail.sMetricName);
    }

    public static boolean setMonitorParams(String simCardType_) {
        // The SIM type is encoded with the platform default charset. The method returns true
        // whatever the native side does.
        nativeSetSimCardType(simCardType_.getBytes());
        return true;
    }
}
