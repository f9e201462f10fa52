/*
 * Reports how long a push-url request took, as an api/get_push_url metric measured from the
 * caller's start timestamp to now. There are two overloads with the same metric name. The
 * deprecated one also sends the rate flag; the other sends only the success flag, return code and
 * room id. Both skip reporting when the start time is not positive.
 */
package huya.com.libcommon.monitor;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import java.util.ArrayList;

public class NikoGetPushUrlCollector {

    private static final String TAG = "NikoGetPushUrlCollector";

    private static final String NAMESPACE = "api";

    private static final String METRIC_NAME = "get_push_url";

    /**
     * @param timeStart   请求开始时间戳
     * @param roomId      房间ID
     * @param rateFlg     码率
     * @param codeSuccess 是否成功
     * @param retCode     返回值
     */
    @Deprecated
    public void reportGetPushUrlInfo(long timeStart, long roomId, int rateFlg, String codeSuccess, int retCode) {
        // The log is written before the start-time check, so skipped calls still appear in the
        // log.
        KLog.debug(TAG, "reportGetPushUrlInfo" + " timeStart: " + timeStart
                + "  roomId:" + roomId + "  rate_flg:" + rateFlg + "  codeSuccess: " + codeSuccess + "  retCode: " + retCode);
        // A start time of zero or below is treated as unset, and nothing is sent.
        if (timeStart <= 0) {
            return;
        }
        // Elapsed time is taken at this call. For example, a start of 2000 and a current time of
        // 2450 give 450 ms.
        long deltaTime = System.currentTimeMillis() - timeStart;
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME, deltaTime, EUnit.MILLISECONDS);
        ArrayList<Dimension> dimensions = com.dallevex.omhcg.base.report.MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_SUCCESS, codeSuccess));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_RETCODE, String.valueOf(retCode)));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_ROOM_ID, String.valueOf(roomId)));
        // The rate flag is sent only by this overload, so metrics from the two overloads differ by
        // this one dimension.
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_RATE_FLAG, String.valueOf(rateFlg)));
        metric.setVDimension(dimensions);
        MonitorSDK.report(metric);
    }


    /**
     * 上报推流地址请求是否成功
     *
     * @param timeStart   请求开始时间戳
     * @param roomId      房间ID
     * @param codeSuccess 是否成功
     * @param retCode     返回值
     */
    public void reportGetPushUrlInfo(long timeStart, long roomId, String codeSuccess, int retCode) {
        // Same flow as the deprecated overload, without the rate flag.
        KLog.debug(TAG, "reportGetPushUrlInfo" + " timeStart: " + timeStart
                + "  roomId:" + roomId + "  codeSuccess:" + codeSuccess + "  retCode: " + retCode);
        // The same non-positive start-time guard applies here.
        if (timeStart <= 0) {
            return;
        }
        // This duration is also measured from the given start time to the moment of this call.
        long deltaTime = System.currentTimeMillis() - timeStart;
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME, deltaTime, EUnit.MILLISECONDS);
        ArrayList<Dimension> dimensions = com.dallevex.omhcg.base.report.MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_SUCCESS, codeSuccess));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_RETCODE, String.valueOf(retCode)));
        dimensions.add(new Dimension(MonitorUtil.EVENT_PARAM_KEY_ROOM_ID, String.valueOf(roomId)));
        metric.setVDimension(dimensions);
        MonitorSDK.report(metric);
    }

}
