/*
 * Reports how long a location request took. It sends an api/get_location metric from the caller's
 * start timestamp to now, with the success flag, return code, room id and the lx and ly values as
 * dimensions.
 */
package huya.com.libcommon.monitor;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import java.util.ArrayList;

public class NikoGetLocationCollector {

    private static final String TAG = "NikoGetLocationCollector";

    private static final String NAMESPACE = "api";

    private static final String METRIC_NAME = "get_location";

    /**
     * @param timeStart   请求开始时间戳
     * @param roomId      房间ID
     * @param codeSuccess 是否成功
     * @param retCode     返回值
     */
    @Deprecated
    public void reportGetLocation(long timeStart, long roomId, int lx, int ly, String codeSuccess, int retCode) {
        KLog.debug(TAG, "reportGetLocation" + " timeStart: " + timeStart
                + "  roomId:" + roomId + "  lx:" + lx + "  ly: " + ly + "  codeSuccess:" + codeSuccess + "  retCode: " + retCode);
        // A start time of zero or below is treated as unset, and nothing is sent.
        if (timeStart <= 0) {
            return;
        }
        // Duration is measured at this call. For example, a start of 8000 with the call at 8120
        // gives 120 ms.
        long deltaTime = System.currentTimeMillis() - timeStart;
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME, deltaTime, EUnit.MILLISECONDS);
        ArrayList<Dimension> dimensions = com.dallevex.omhcg.base.report.MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_SUCCESS, codeSuccess));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_RETCODE, String.valueOf(retCode)));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_ROOM_ID, String.valueOf(roomId)));
        // lx and ly are sent as plain integers, with no range check.
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_LX, String.valueOf(lx)));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_LY, String.valueOf(ly)));
        metric.setVDimension(dimensions);
        MonitorSDK.report(metric);
    }
}
