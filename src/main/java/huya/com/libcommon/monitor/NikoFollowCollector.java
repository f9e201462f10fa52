/*
 * Sends one api/follow_time metric per call. Its value is the duration measured by the caller, and
 * its dimensions are the base module's common set plus the success flag and return code.
 */
package huya.com.libcommon.monitor;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import java.util.ArrayList;

public class NikoFollowCollector {

    private static final String TAG = "NikoFollowCollector";

    private static final String NAMESPACE = "api";

    private static final String METRIC_NAME = "follow_time";

    /**
     * @param deltaTime   单位毫秒
     * @param codeSuccess 是否成功
     * @param retCode     返回值
     */
    public void reportDeltaTime( long deltaTime, String codeSuccess, int retCode) {
        KLog.debug(TAG, "reportDeltaTime" + " time: " + deltaTime + "  codeSuccess: " + codeSuccess + "  retCode: " + retCode);
        // The duration arrives already measured, and no start-time check is made, so zero or
        // negative values are sent as given.
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME, deltaTime, EUnit.MILLISECONDS);
        ArrayList<Dimension> dimensions = com.dallevex.omhcg.base.report.MonitorUtil.getCommonDimensions();
        // codeSuccess is passed through without checks; retCode is converted to text.
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_SUCCESS, codeSuccess));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_RETCODE, String.valueOf(retCode)));
        metric.setVDimension(dimensions);
        MonitorSDK.report(metric);
    }
}
