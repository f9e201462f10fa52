/*
 * Reports how long a start-live request took as an "api/start_live" metric in milliseconds,
 * measured from a caller-supplied wall-clock start to now. It is tagged with the success code,
 * return code and room id, and keeps no state.
 */
package huya.com.libcommon.monitor;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

public class NikoStartLiveCollector {

    private static final String TAG = "NikoStartLiveCollector";
    //api 性能指标
    private static final String NAMESPACE = "api";
    private static final String METRIC_NAME = "start_live";

    @Deprecated
    public void reportStartLiveInfo(long timeStart, long roomId, String codeSuccess, int retCode){
        KLog.debug(TAG, "reportStartLiveInfo timeStart: " + timeStart + "  roomId:" + roomId + "  codeSuccess:" + codeSuccess + "  retCode: " + retCode);
        // A start time of 0 or less means none was recorded, so only the debug log is written and
        // nothing is reported.
        if(timeStart <= 0){
            return;
        }
        // Elapsed time is now minus timeStart, e.g. a start of 1000 with now at 1350 reports 350.
        // timeStart must therefore come from System.currentTimeMillis().
        Metric metric = MonitorSDK.createMetric(NAMESPACE, METRIC_NAME,  System.currentTimeMillis()-timeStart , EUnit.MILLISECONDS);

        ArrayList<Dimension> dims = MonitorUtil.getCommonDimensions();
        dims.add(new Dimension("success", codeSuccess));
        dims.add(new Dimension("retcode", String.valueOf(retCode)));
        dims.add(new Dimension("room_id", String.valueOf(roomId)));

        metric.setVDimension(dims);

        MonitorSDK.report(metric);
    }
}
