/*
 * Times each fragment's startup stages, keyed by page name. Each lifecycle report stamps a time
 * into that page's Info. A stage is accepted only when every earlier stamp is non-zero, so calls
 * must come in the order onCreate, onCreateView, onCreateViewEnd, onViewCreated, onStart,
 * onResume. onResume sends an api/fragment_duration metric with the summed and per-stage durations
 * plus a first-open code, then clears the stamps, so the next cycle has to begin again with
 * onCreate. setFirstFragment names one page whose create stage is measured from the home
 * activity's create time.
 */
package huya.com.libcommon.monitor;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class NikoFragmentCollector implements IMonitorPage {

    private static final String TAG = "NikoFragmentCollector";

    private static final String NAMESPACE = "api";

    private static final String METRIC_NAME = "fragment_duration";

    /**
     * One Info per page name. Entries are only added, never removed, so an Info outlives its
     * cycles and remembers that its page was created before.
     */
    private Map<String, Info> mInfoMap = new HashMap<>();

    /**
     * The first-shown page and the home activity create time. They are read once by reportInfo,
     * which empties mFirstFragment on the first match so that later reports of that page are not
     * counted as first.
     */
    private String mFirstFragment;
    private long mTimeHomeActivityCreate;

    public void setFirstFragment(String firstFragment, long homeActivityCreateTime) {
        mFirstFragment = firstFragment;
        mTimeHomeActivityCreate = homeActivityCreateTime;
    }

    /**
     * The first call for a page builds an Info whose initializer stamps the create time and leaves
     * mIsFirst true. Later calls restamp the time through setOnCreate and mark the page as not
     * first.
     */
    public void reportOnCreate(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (null == info) {
            mInfoMap.put(pageName, new Info());
        } else {
            info.setOnCreate();
        }
    }

    public void reportOnCreateView(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (null == info) {
            LogUtils.e("info == null");
            return;
        }

        // A zero create stamp means the cycle was cleared after a report and no onCreate has come
        // since, so this out-of-order stage is ignored.
        if (0 == info.mTimeCreate) {
            return;
        }

        info.setOnCreateView();
    }

    public void reportOnCreateViewEnd(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (null == info) {
            LogUtils.e("info == null");
            return;
        }

        // Each later stage checks the whole chain of earlier stamps in the same way.
        if (0 == info.mTimeCreate || 0 == info.mTimeCreateView) {
            return;
        }

        info.setOnCreateViewEnd();
    }

    public void reportOnViewCreated(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (null == info) {
            LogUtils.e("info == null");
            return;
        }

        if (0 == info.mTimeCreate || 0 == info.mTimeCreateView ||
                0 == info.mTimeCreateViewEnd) {
            return;
        }

        info.setOnViewCreated();
    }

    public void reportOnStart(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (null == info) {
            LogUtils.e("info == null");
            return;
        }

        if (0 == info.mTimeCreate || 0 == info.mTimeCreateView ||
                0 == info.mTimeCreateViewEnd || 0 == info.mTimeViewCreated) {
            return;
        }

        info.setOnStart();
    }

    public void reportOnResume(String pageName) {
        Info info = mInfoMap.get(pageName);
        if (null == info) {
            LogUtils.e("info == null");
            return;
        }

        if (0 == info.mTimeCreate || 0 == info.mTimeCreateView ||
                0 == info.mTimeCreateViewEnd || 0 == info.mTimeViewCreated ||
                0 == info.mTimeStart) {
            return;
        }

        // Resume closes the cycle: stamp, report, then clear. A second onResume without a new
        // onCreate fails the zero checks and sends nothing.
        info.setOnResume();

        reportInfo(pageName, info);

        info.clear();
    }

    private void reportInfo(String pageName, Info info) {
        if (null == info || TextUtils.isEmpty(pageName)) {
            return;
        }
        String isFirst = "";
        boolean first = false;
        // Only the first report of the page named in setFirstFragment counts as first. Only here
        // does mDurationCreate get a value: the gap from home activity create to fragment create.
        // For example, 1000 and 1350 give 350. For other pages it stays 0.
        if (pageName.equals(mFirstFragment)) {
            mFirstFragment = "";
            first = true;
            info.mDurationCreate = info.mTimeCreate - mTimeHomeActivityCreate;
        }

        // Four cases: first page with a new Info gives 0, first page recreated gives 2, any other
        // page with a new Info gives 1, any other page recreated gives 3.
        if (first) {
            if (info.mIsFirst) {
                //正常首次打开
                isFirst = "0";
            } else {
                //正常启动时候，不是首次打开
                isFirst = "2";
            }
        } else {
            if (info.mIsFirst) {
                //自杀后恢复为首次打开
                isFirst = "1";
            } else {
                //自杀后恢复不是首次打开
                isFirst = "3";
            }

        }

        KLog.info(TAG, pageName + "   isFirst:" + isFirst + "   " + info.toString());
        // The metric value is the sum of the six stage durations. For example, 350, 40, 60, 5, 20
        // and 30 give 505 ms.
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME, info.getDurationTotal(), EUnit.MILLISECONDS);
        ArrayList<Dimension> dimensions = com.dallevex.omhcg.base.report.MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_PLATFORM, MonitorUtil.VALUE_ANDROID));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_PAGE_NAME, pageName));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_IS_FIRST, isFirst));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_DURATION_1, String.valueOf(info.mDurationCreate)));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_DURATION_2, String.valueOf(info.mDurationCreateView)));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_DURATION_3, String.valueOf(info.mDurationCreateViewEnd)));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_DURATION_4, String.valueOf(info.mDurationViewCreated)));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_DURATION_5, String.valueOf(info.mDurationStart)));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_DURATION_6, String.valueOf(info.mDurationResume)));
        metric.setVDimension(dimensions);
        MonitorSDK.report(metric);
    }

    /**
     * Stage timestamps for one page and the gaps between consecutive stamps. A zero stamp means
     * that stage has not yet run in the current cycle.
     */
    static class Info {
        long mDurationCreate;
        long mDurationCreateView;
        long mDurationCreateViewEnd;
        long mDurationViewCreated;
        long mDurationStart;
        long mDurationResume;

        long mTimeCreate;
        long mTimeCreateView;
        long mTimeCreateViewEnd;
        long mTimeViewCreated;
        long mTimeStart;
        long mTimeResume;
        /**
         * 首次创建时为 true，再次 onCreate 后为 false
         */
        boolean mIsFirst = true;
        {
            // The instance initializer stamps the create time at construction, so the Info built
            // by the first reportOnCreate has already passed its create stage.
            mTimeCreate = System.currentTimeMillis();
        }
        /**
         * Resets only the durations. The later stamps are overwritten as each stage runs again.
         */
        void setOnCreate() {
            mIsFirst = false;
            mTimeCreate = System.currentTimeMillis();

            mDurationCreate = 0;
            mDurationCreateView = 0;
            mDurationCreateViewEnd = 0;
            mDurationViewCreated = 0;
            mDurationStart = 0;
            mDurationResume = 0;
        }

        void setOnCreateView() {
            mTimeCreateView = System.currentTimeMillis();
            // Each stage's duration is its stamp minus the previous stage's stamp. For example,
            // create at 1000 and createView at 1040 give 40.
            mDurationCreateView = mTimeCreateView - mTimeCreate;
        }

        void setOnCreateViewEnd() {
            mTimeCreateViewEnd = System.currentTimeMillis();
            mDurationCreateViewEnd = mTimeCreateViewEnd - mTimeCreateView;
        }

        void setOnViewCreated() {
            mTimeViewCreated = System.currentTimeMillis();
            mDurationViewCreated = mTimeViewCreated - mTimeCreateViewEnd;
        }

        void setOnStart() {
            mTimeStart = System.currentTimeMillis();
            mDurationStart = mTimeStart - mTimeViewCreated;
        }

        void setOnResume() {
            mTimeResume = System.currentTimeMillis();
            mDurationResume = mTimeResume - mTimeStart;
        }

        /**
         * Zeroing mTimeCreate is what blocks further stage reports until the next onCreate.
         * mIsFirst is not touched here; the next cycle must pass through reportOnCreate, which
         * finds this Info and sets mIsFirst to false.
         */
        public void clear() {
            mDurationCreate = 0;
            mDurationCreateView = 0;
            mDurationCreateViewEnd = 0;
            mDurationViewCreated = 0;
            mDurationStart = 0;
            mDurationResume = 0;

            mTimeCreate = 0;
            mTimeCreateView = 0;
            mTimeCreateViewEnd = 0;
            mTimeViewCreated = 0;
            mTimeStart = 0;
            mTimeResume = 0;
        }

        @NotNull
        @Override
        public String toString() {
            return
                    "Info{" +
                            "mIsFirst=" + mIsFirst +
                            ", mDurationCreate=" + mDurationCreate +
                            ", mDurationCreateView=" + mDurationCreateView +
                            ", mDurationCreateViewEnd=" + mDurationCreateViewEnd +
                            ", mDurationViewCreated=" + mDurationViewCreated +
                            ", mDurationStart=" + mDurationStart +
                            ", mDurationResume=" + mDurationResume +
                            ", mTimeCreate=" + mTimeCreate +
                            ", mTimeCreateView=" + mTimeCreateView +
                            ", mTimeCreateViewEnd=" + mTimeCreateViewEnd +
                            ", mTimeViewCreated=" + mTimeViewCreated +
                            ", mTimeStart=" + mTimeStart +
                            ", mTimeResume=" + mTimeResume +
                            '}';
        }

        /**
         * Sums all six gaps. For a page other than the first page, mDurationCreate is 0, so the
         * total runs from create to resume.
         */
        long getDurationTotal() {
            return mDurationCreate + mDurationCreateView + mDurationCreateViewEnd
                    + mDurationViewCreated + mDurationStart + mDurationResume;
        }
    }

}
