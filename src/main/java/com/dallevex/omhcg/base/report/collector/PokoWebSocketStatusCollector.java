/*
 * Reports websocket connections and errors under the ws scope, taking its key names from
 * MonitorUtil rather than defining its own. Both events send the server IP, port and uid as
 * dimensions, and the reconnect and foreground flags as numeric fields. The error event also
 * carries the reason as a dimension, and the return code and hold time as fields.
 */
package com.dallevex.omhcg.base.report.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

/**
 * websocket连接与错误的统计详情
 */

public class PokoWebSocketStatusCollector {

    private static final String TAG = "PokoWebSocketStatusCollector";
    private static final String WS_SCOPE = "ws";
    private static final String CONNECT_EVENT = "connect";
    private static final String ERROR_EVENT = "error";

    /**
     * Each boolean becomes a 1.0 or 0.0 field. For example, a reconnect while in the foreground
     * gives is_reconnect 1.0 and is_forground 1.0.
     */
    public void reportConnect(String serverIp, String serverPort, String uid, boolean isReconnect,
                              boolean isForground) {
        MetricDetail detail = MonitorSDK.createMetricDetail(WS_SCOPE, CONNECT_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(MonitorUtil.SERVER_IP, serverIp));
        dimensions.add(new Dimension(MonitorUtil.SERVER_PORT, serverPort));
        dimensions.add(new Dimension(MonitorUtil.UID, uid));
        detail.setVDimension(dimensions);

        ArrayList<Field> fields = new ArrayList<>();
        fields.add(new Field(MonitorUtil.IS_RECONNECT, isReconnect ? 1.0 : 0.0));
        fields.add(new Field(MonitorUtil.IS_FORGROUND, isForground ? 1.0 : 0.0));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }

    public void reportError(String serverIp, String serverPort, String uid, Integer ret,
                            String reason,
                            double holdTime, boolean isReconnect, boolean isForground) {
        MetricDetail detail = MonitorSDK.createMetricDetail(WS_SCOPE, ERROR_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(MonitorUtil.SERVER_IP, serverIp));
        dimensions.add(new Dimension(MonitorUtil.SERVER_PORT, serverPort));
        dimensions.add(new Dimension(MonitorUtil.UID, uid));
        // reason is the only extra dimension in an error report; the numeric details follow as
        // fields.
        dimensions.add(new Dimension(MonitorUtil.REASON, reason));
        detail.setVDimension(dimensions);

        ArrayList<Field> fields = new ArrayList<>();
        // ret is unboxed, so a null Integer throws NullPointerException before the metric is sent.
        fields.add(new Field(MonitorUtil.RET, ret.intValue()));
        // holdTime is a double passed straight through, in whatever unit the caller measured.
        fields.add(new Field(MonitorUtil.HOLD_TIME, holdTime));
        fields.add(new Field(MonitorUtil.IS_RECONNECT, isReconnect ? 1.0 : 0.0));
        fields.add(new Field(MonitorUtil.IS_FORGROUND, isForground ? 1.0 : 0.0));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }
}
