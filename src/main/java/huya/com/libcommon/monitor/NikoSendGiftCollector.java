/*
 * Reports how long one gift send took as an "api/send_gift_time" metric in milliseconds. The
 * metric carries the common dimensions plus the caller's success code and return code; each call
 * sends at once and keeps no state.
 */
package huya.com.libcommon.monitor;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

public class NikoSendGiftCollector {

    private static final String TAG = "NikoSendGiftCollector";
    //api 性能指标
    private static final String NAMESPACE = "api";
    private static final String METRIC_NAME = "send_gift_time";

    /**
     * 发礼物时延
     * @param deltaTime    耗时
     * @param successCode  成功与否对应的code码
     * @param retCode      返回码
     */
    public void reportDeltaTime(final long deltaTime, final String successCode, final int retCode) {
        KLog.debug(TAG, "reportDeltaTime time: " + deltaTime + "  codeSuccess: " + successCode + "  retCode: " + retCode);
        // deltaTime is reported exactly as measured by the caller, with no check for zero or
        // negative values.
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME, deltaTime, EUnit.MILLISECONDS);

        ArrayList<Dimension> dims = MonitorUtil.getCommonDimensions();
        dims.add(new Dimension("success", successCode));
        // The numeric return code is sent as its decimal string.
        dims.add(new Dimension("retcode", String.valueOf(retCode)));

        metric.setVDimension(dims);

        MonitorSDK.report(metric);
    }

}
