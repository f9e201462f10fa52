/*
 * Sends one metric per game websocket connection under the gamews scope. The connection's URL,
 * game, user, access point, DNS user IP and main-IP flag go in as dimensions, and the numeric
 * status is the only field. The class keeps no state; each reportConnect call builds and reports a
 * new detail.
 */
package com.dallevex.omhcg.base.report.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

/**
 * 游戏websocket连接的统计详情
 */

public class PokoGameWebSocketConnectCollector {
    public static final String URL = "url";
    public static final String UID = "uid";
    public static final String GAME_ID = "game_id";
    public static final String ACCESS_POINT_IP = "access_point_ip";
    public static final String STATUS = "status";
    public static final String DNS_USER_IP = "dns_user_ip";
    public static final String IS_MAIN_IP = "is_main_ip";

    private static final String TAG = "PokoGameWebSocketConnectCollector";

    private static final String GAMEWS_SCOPE = "gamews";
    private static final String CONNECT_EVENT = "connect";

    public PokoGameWebSocketConnectCollector() {

    }

    public void reportConnect(String url, String gameId, String uid,
                              String accessPointIp, Integer status,
                              String dnsUserIp,
                              boolean isMainIp) {
        MetricDetail detail = MonitorSDK.createMetricDetail(GAMEWS_SCOPE, CONNECT_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(URL, url));
        dimensions.add(new Dimension(GAME_ID, gameId));
        dimensions.add(new Dimension(UID, uid));
        dimensions.add(new Dimension(ACCESS_POINT_IP, accessPointIp));
        dimensions.add(new Dimension(DNS_USER_IP, dnsUserIp));
        // The boolean is sent as dimension text: true becomes "1" and false becomes "0".
        dimensions.add(new Dimension(IS_MAIN_IP, isMainIp ? MonitorUtil.ONE_VALUE : MonitorUtil.ZERO_VALUE));
        detail.setVDimension(dimensions);

        ArrayList<Field> fields = new ArrayList<>();
        // status is unboxed here, so a null Integer throws NullPointerException before anything is
        // reported.
        fields.add(new Field(STATUS, status.intValue()));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }

}
