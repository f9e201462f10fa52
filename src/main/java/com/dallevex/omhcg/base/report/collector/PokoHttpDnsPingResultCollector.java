/*
 * Reports the result of an HTTP-DNS ping as a ping event under the httpdns scope. Host, uid,
 * access point IP, DNS user IP and the ping result text go in as dimensions. Whether the addresses
 * matched is the single numeric field.
 */
package com.dallevex.omhcg.base.report.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

/**
 * httpdns ping结果的统计详情
 */

public class PokoHttpDnsPingResultCollector {
    public static final String HOST = "host";
    public static final String UID = "uid";
    public static final String ACCESS_POINT_IP = "access_point_ip";
    public static final String DNS_USER_IP = "dns_user_ip";
    public static final String IS_MATCH = "is_match";
    public static final String PING_RESULT = "ping_result";
    private static final String TAG = "PokoHttpDnsPingResultCollector";

    private static final String HTTPDNS_SCOPE = "httpdns";
    private static final String PING_EVENT = "ping";

    public PokoHttpDnsPingResultCollector() {

    }

    public void reportPing(String host, String uid, String accessPointIp, String dnsUserIp,
                           boolean isMatch, String pingResult) {
        MetricDetail detail = MonitorSDK.createMetricDetail(HTTPDNS_SCOPE, PING_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(HOST, host));
        dimensions.add(new Dimension(UID, uid));
        dimensions.add(new Dimension(ACCESS_POINT_IP, accessPointIp));
        dimensions.add(new Dimension(DNS_USER_IP, dnsUserIp));
        // pingResult is sent as caller-supplied text; IS_MATCH is never added as a dimension.
        dimensions.add(new Dimension(PING_RESULT, pingResult));
        detail.setVDimension(dimensions);

        ArrayList<Field> fields = new ArrayList<>();
        // The match flag is sent as a number, 1.0 for true and 0.0 for false, unlike the boolean
        // flags other collectors send as "1"/"0" dimension text.
        fields.add(new Field(IS_MATCH, isMatch ? 1.0 : 0.0));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }
}
