/*
 * Sends one error event to the monitor SDK per report call. A caller may first set three int and
 * three string extras with setiArg and setsArg. It then calls report with a category, code,
 * message and detail. report logs every field, builds the dimension list and sends a req/error
 * metric. The extras are instance state: they carry over into every later report until they are
 * set again or cleared with reset.
 */
package huya.com.libcommon.monitor;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.BaseUserInfo;

import huya.com.libcommon.utils.VersionUtil;

import java.util.ArrayList;

public class NikoErrorReporter {

    /**
     * Int extras, sent as iarg0 to iarg2. They are 0 until set.
     */
    private int iArg0;
    private int iArg1;
    private int iArg2;

    /**
     * String extras. Each one is sent only when it is non-empty, so null (the default) or empty
     * leaves that dimension out.
     */
    private String sArg0;
    private String sArg1;
    private String sArg2;

    public void setiArg(int arg0, int arg1, int arg2) {
        this.iArg0 = arg0;
        this.iArg1 = arg1;
        this.iArg2 = arg2;
    }

    public void setsArg(String arg0, String arg1, String arg2) {
        this.sArg0 = arg0;
        this.sArg1 = arg1;
        this.sArg2 = arg2;
    }

    /**
     * Clears the extras between unrelated reports. The ints go back to 0, and the empty strings
     * are then dropped by report.
     */
    public void reset() {
        setiArg(0, 0, 0);
        setsArg("", "", "");
    }

    /**
     * Category values for the cat argument. report passes on any int it is given, not only these.
     */
    public static final int CAT_YomeHttpClient = 1;
    public static final int CAT_giftConsume = 2;

    private static final String TAG = "NikoErrorReporter";

    private static final String NAMESPACE = "req";
    private static final String METRIC_NAME = "error";

    private static final String KEY_UID = "uid";
    private static final String KEY_OS_VER = "os_ver";
    private static final String KEY_APP_VER = "app_ver";
    private static final String KEY_MODEL = "model";
    private static final String KEY_CAT = "cat";
    private static final String KEY_CODE = "code";
    private static final String KEY_MSG = "msg";
    private static final String KEY_DETAIL = "detail";

    private static final String KEY_IARG0 = "iarg0";
    private static final String KEY_SARG0 = "sarg0";

    private static final String KEY_IARG1 = "iarg1";
    private static final String KEY_SARG1 = "sarg1";

    private static final String KEY_IARG2 = "iarg2";
    private static final String KEY_SARG2 = "sarg2";

    public void report(int cat, int code, String msg, String detail) {
        BaseUserInfo userInfo = BaseApp.getInstance().getUserInfo();
        // Missing user info gives uid 0, so a report still goes out when no user is known.
        long uid = null == userInfo ? 0 : userInfo.uid;
        int osVer = Build.VERSION.SDK_INT;
        int appVer = VersionUtil.getVersionCode(BaseApp.getInstance());
        String model = Build.MODEL;

        KLog.info(TAG, "uid: " + uid +
                ", os_ver: " + osVer +
                ", app_ver: " + appVer +
                ", model: " + model +
                ", cat: " + cat +
                ", code: " + code +
                ", msg: " + msg +
                ", detail: " + detail +
                ", iarg0: " + iArg0 +
                ", iarg1: " + iArg1 +
                ", iarg2: " + iArg2 +
                ", sarg0: " + sArg0 +
                ", sarg1: " + sArg1 +
                ", sarg2: " + sArg2);

        // Starts from the base module's common dimensions, then appends platform, device and error
        // fields to that list.
        ArrayList<Dimension> dimensions = com.dallevex.omhcg.base.report.MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_PLATFORM, MonitorUtil.VALUE_ANDROID));

        dimensions.add(new Dimension(KEY_UID, String.valueOf(uid)));
        dimensions.add(new Dimension(KEY_OS_VER, String.valueOf(osVer)));
        dimensions.add(new Dimension(KEY_APP_VER, String.valueOf(appVer)));
        dimensions.add(new Dimension(KEY_MODEL, model));

        dimensions.add(new Dimension(KEY_CAT, String.valueOf(cat)));
        dimensions.add(new Dimension(KEY_CODE, String.valueOf(code)));

        // msg and detail are optional; empty or null values are left out rather than sent as blank
        // dimensions.
        if (!TextUtils.isEmpty(msg)) {
            dimensions.add(new Dimension(KEY_MSG, msg));
        }

        if (!TextUtils.isEmpty(detail)) {
            dimensions.add(new Dimension(KEY_DETAIL, detail));
        }

        // The int extras are always sent, even at 0, so a 0 here can also mean the extra was never
        // set.
        dimensions.add(new Dimension(KEY_IARG0, String.valueOf(iArg0)));
        dimensions.add(new Dimension(KEY_IARG1, String.valueOf(iArg1)));
        dimensions.add(new Dimension(KEY_IARG2, String.valueOf(iArg2)));

        if (!TextUtils.isEmpty(sArg0)) {
            dimensions.add(new Dimension(KEY_SARG0, sArg0));
        }

        if (!TextUtils.isEmpty(sArg1)) {
            dimensions.add(new Dimension(KEY_SARG1, sArg1));
        }

        if (!TextUtils.isEmpty(sArg2)) {
            dimensions.add(new Dimension(KEY_SARG2, sArg2));
        }

        // The metric value is the report time in milliseconds, not a duration; the error itself is
        // carried in the dimensions.
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME, System.currentTimeMillis(), EUnit.MILLISECONDS);
        metric.setVDimension(dimensions);
        MonitorSDK.report(metric);
    }
}
