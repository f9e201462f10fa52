/*
 * Measures how long a list page takes to load across four consecutive stages, keyed by page name,
 * and reports the total and each stage to MonitorSDK. Callers drive one cycle per page with
 * reportOnDataReq, then reportOnDataRsp, reportOnDataPackage, reportOnDataUse and
 * reportOnDataShow. Each stage stores a timestamp and its distance from the previous stage's
 * timestamp. A stage is skipped unless every earlier timestamp is nonzero, so a skipped or
 * out-of-order stage yields no report. After reporting, the page's Info is cleared, and a new
 * cycle must start with reportOnDataReq; mInfoMap is a plain HashMap with no locking.
 */
package huya.com.libcommon.monitor;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class NikoListPageCollector implements IMonitorPage {
    private static final String TAG = "NikoListPageCollector";
    //api 性能指标
    private static final String NAMESPACE = "api";
    private static final String METRIC_NAME = "list_page_duration";

    /**
     * One Info per page name, created on the first request for that page and reused for every
     * later cycle; entries are never removed.
     */
    private Map<String, Info> mInfoMap = new HashMap<>();

    /**
     * Timestamps are wall-clock milliseconds, and each duration is a stage's timestamp minus the
     * previous stage's timestamp. Example: begin 1000, rsp 1250, package 1300, use 1320, show 1400
     * gives durations 250, 50, 20 and 80.
     */
    private static class Info {
        boolean mIsFirst;
        //开始
        long mTimeBegin;
        // 1
        long mTimeDataRsp;
        long mDurationDataRsp;
        // 2
        long mTimeDataPackage;
        long mDurationDataPackage;
        // 3
        long mTimeDataUse;
        long mDurationDataUse;
        // 4
        long mTimeDataShow;
        long mDurationDataShow;

        /**
         * Used only for a page's first cycle, so mIsFirst is true and the clock starts at
         * construction.
         */
        Info() {
            mIsFirst = true;
            mTimeBegin = System.currentTimeMillis();
            mDurationDataRsp = 0;
            mDurationDataPackage = 0;
            mDurationDataUse = 0;
            mDurationDataShow = 0;
        }

        /**
         * Starts every later cycle and marks it as not first. Stage timestamps are left as they
         * are, so after a completed cycle they are still 0 from clear().
         */
        void setBegin() {
            mIsFirst = false;
            mTimeBegin = System.currentTimeMillis();
            mDurationDataRsp = 0;
            mDurationDataPackage = 0;
            mDurationDataUse = 0;
            mDurationDataShow = 0;
        }

        void setDataRsp() {
            mTimeDataRsp = System.currentTimeMillis();
            mDurationDataRsp = mTimeDataRsp - mTimeBegin;
        }

        void setDataPackage() {
            mTimeDataPackage = System.currentTimeMillis();
            mDurationDataPackage = mTimeDataPackage - mTimeDataRsp;
        }

        void setDataUse() {
            mTimeDataUse = System.currentTimeMillis();
            mDurationDataUse = mTimeDataUse - mTimeDataPackage;
        }

        void setDataShow() {
            mTimeDataShow = System.currentTimeMillis();
            mDurationDataShow = mTimeDataShow - mTimeDataUse;
        }

        /**
         * When every stage ran, the durations telescope to show time minus begin time, e.g.
         * 250+50+20+80 = 1400-1000 = 400.
         */
        long getDurationTotal() {
            return mDurationDataRsp + mDurationDataPackage + mDurationDataUse + mDurationDataShow;
        }

        @Override
        public @NotNull String toString() {
            return "Info{" +
                    "mIsFirst=" + mIsFirst +
                    ", mDurationDataRsp=" + mDurationDataRsp +
                    ", mDurationDataPackage=" + mDurationDataPackage +
                    ", mDurationDataUse=" + mDurationDataUse +
                    ", mDurationDataShow=" + mDurationDataShow +
                    ", Total=" + getDurationTotal() +
                    ", mTimeBegin=" + mTimeBegin +
                    ", mTimeDataRsp=" + mTimeDataRsp +
                    ", mTimeDataPackage=" + mTimeDataPackage +
                    ", mTimeDataUse=" + mTimeDataUse +
                    ", mTimeDataShow=" + mTimeDataShow +
                    '}';
        }

        /**
         * mIsFirst is kept. mTimeBegin becomes 0, which makes every stage method return early
         * until reportOnDataReq restarts the cycle.
         */
        public void clear() {
            mDurationDataRsp = 0;
            mDurationDataPackage = 0;
            mDurationDataUse = 0;
            mDurationDataShow = 0;
            mTimeBegin = 0;
            mTimeDataRsp = 0;
            mTimeDataPackage = 0;
            mTimeDataUse = 0;
            mTimeDataShow = 0;
        }
    }


    /**
     * The metric value is the total in milliseconds, and each stage duration goes out as a string
     * dimension. is_first is "0" while mIsFirst is true and "1" for later cycles.
     */
    private void reportInfo(String page, Info info) {
        if (info == null || TextUtils.isEmpty(page)) {
            return;
        }
        KLog.info(TAG, page + "   " + info.toString());
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME, info.getDurationTotal(), EUnit.MILLISECONDS);

        ArrayList<Dimension> dims = MonitorUtil.getCommonDimensions();
        dims.add(new Dimension("platform", "adr"));
        dims.add(new Dimension("page_name", page));
        dims.add(new Dimension("is_first", info.mIsFirst ? "0" : "1"));
        dims.add(new Dimension("duration_1", String.valueOf(info.mDurationDataRsp)));
        dims.add(new Dimension("duration_2", String.valueOf(info.mDurationDataPackage)));
        dims.add(new Dimension("duration_3", String.valueOf(info.mDurationDataUse)));
        dims.add(new Dimension("duration_4", String.valueOf(info.mDurationDataShow)));

        metric.setVDimension(dims);
        MonitorSDK.report(metric);
    }

    /**
     * Creates the page's Info on first use and otherwise restarts its clock. This is the only
     * method that adds map entries, so every other stage call for an unseen page logs an error and
     * returns.
     */
    public void reportOnDataReq(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (info == null) {
            info = new Info();
            mInfoMap.put(pageName, info);
        } else {
            info.setBegin();
        }
    }

    public void reportOnDataRsp(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (info == null) {
            LogUtils.e("info == null");
            return;
        }
        // A begin time of 0 means the last cycle was reported and cleared, so a stray response is
        // ignored.
        if (info.mTimeBegin == 0) {
            return;
        }
        info.setDataRsp();
    }

    public void reportOnDataPackage(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (info == null) {
            LogUtils.e("info == null");
            return;
        }
        // Each stage also requires all earlier timestamps, so its duration is never measured from
        // a zero timestamp.
        if (info.mTimeBegin == 0 || info.mTimeDataRsp == 0) {
            return;
        }
        info.setDataPackage();
    }

    public void reportOnDataUse(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (info == null) {
            LogUtils.e("info == null");
            return;
        }
        if (info.mTimeBegin == 0 || info.mTimeDataRsp == 0 || info.mTimeDataPackage == 0) {
            return;
        }
        info.setDataUse();
    }

    public void reportOnDataShow(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (info == null) {
            LogUtils.e("info == null");
            return;
        }
        if (info.mTimeBegin == 0 || info.mTimeDataRsp == 0 || info.mTimeDataPackage == 0 || info.mTimeDataUse == 0) {
            return;
        }
        info.setDataShow();
        // Reporting happens only here, once all four stages have run. clear() then zeroes
        // mTimeBegin, so a repeated show call does nothing.
        reportInfo(pageName, info);
        info.clear();
    }
}
