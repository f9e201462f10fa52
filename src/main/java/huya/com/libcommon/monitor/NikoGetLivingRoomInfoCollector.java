/*
 * Reports how long a living-room-info request took. It sends an api/get_living_room_info metric,
 * measured from the caller's start timestamp to the moment of the call and tagged with the success
 * flag, return code and room id.
 */
package huya.com.libcommon.monitor;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import java.util.ArrayList;

public class NikoGetLivingRoomInfoCollector {

    private static final String TAG = "NikoGetLivingRoomInfoCollector";

    private static final String NAMESPACE = "api";

    private static final String METRIC_NAME = "get_living_room_info";

    /**
     * @param timeStart   请求开始时间戳
     * @param roomId      房间ID
     * @param codeSuccess 是否成功
     * @param retCode     返回值
     */
    @Deprecated
    public void reportGetLivingRoomInfo(long timeStart, long roomId, String codeSuccess, String retCode) {
        KLog.debug(TAG, "reportGetLivingRoomInfo" + " timeStart: " + timeStart
                + "  roomId:" + roomId + "  codeSuccess:" + codeSuccess + "  retCode: " + retCode);
        // A start time of zero or below is treated as unset: the call is logged and returns
        // without sending anything.
        if (timeStart <= 0) {
            return;
        }
        // Elapsed time is taken when this method runs; for example, a start of 5000 and a current
        // time of 5230 give 230 ms.
        long deltaTime = System.currentTimeMillis() - timeStart;
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME, deltaTime, EUnit.MILLISECONDS);
        ArrayList<Dimension> dimensions = com.dallevex.omhcg.base.report.MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_SUCCESS, codeSuccess));
        // Unlike the other collectors, retCode arrives as a string and is sent unchanged.
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_RETCODE, retCode));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_ROOM_ID, String.valueOf(roomId)));
        metric.setVDimension(dimensions);
        MonitorSDK.report(metric);
    }
}
