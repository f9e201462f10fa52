/*
 * Reports each WUP request and its response as request and response events under the wup scope.
 * Both identify the call by URL, servant name, function name and uid as dimensions. The request
 * sends the body length as its one field. The response adds the exception name and a cancel flag
 * as dimensions, and the elapsed time, HTTP code and body length as fields. The class keeps no
 * state, so any pairing of a request with its response rests on these shared dimension values.
 */
package com.dallevex.omhcg.base.report.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

/**
 * wup请求与响应的统计详情
 */

public class PokoWupCollector {

    public static final String URL = "url";
    public static final String SERVANT_NAME = "servant_name";
    public static final String FUNC_NAME = "func_name";
    public static final String UID = "uid";
    public static final String CONTENT_LENGTH = "content_length";
    public static final String USED_TIME = "used_time";
    public static final String HTTP_CODE = "http_code";
    public static final String EXCEPTION_NAME = "exception_name";
    public static final String IS_CANCELED = "is_canceled";

    private static final String TAG = "PokoWupCollector";

    private static final String WUP_SCOPE = "wup";
    private static final String REQUEST_EVENT = "request";
    private static final String RESPONSE_EVENT = "response";

    public PokoWupCollector() {

    }

    /**
     * The request carries no timing; contentLength is its only field.
     */
    public void reportRequest(String url, String servantName, String funcName, String uid,
                              long contentLength) {
        MetricDetail detail = MonitorSDK.createMetricDetail(WUP_SCOPE, REQUEST_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(URL, url));
        dimensions.add(new Dimension(SERVANT_NAME, servantName));
        dimensions.add(new Dimension(FUNC_NAME, funcName));
        dimensions.add(new Dimension(UID, uid));
        detail.setVDimension(dimensions);

        ArrayList<Field> fields = new ArrayList<>();
        fields.add(new Field(CONTENT_LENGTH, contentLength));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }

    public void reportResponse(String url, String servantName, String funcName, String uid,
                               int usedTime, int httpCode,
                               long contentLength, String exceptionName, boolean isCanceled) {
        MetricDetail detail = MonitorSDK.createMetricDetail(WUP_SCOPE, RESPONSE_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        dimensions.add(new Dimension(URL, url));
        dimensions.add(new Dimension(SERVANT_NAME, servantName));
        dimensions.add(new Dimension(FUNC_NAME, funcName));
        dimensions.add(new Dimension(UID, uid));
        // exceptionName is passed as given and sent as a dimension alongside the call identifiers.
        dimensions.add(new Dimension(EXCEPTION_NAME, exceptionName));
        // The cancel flag is sent as dimension text, "1" or "0", while the timing, code and length
        // go in as numeric fields.
        dimensions.add(new Dimension(IS_CANCELED, isCanceled ? MonitorUtil.ONE_VALUE : MonitorUtil.ZERO_VALUE));
        detail.setVDimension(dimensions);

        ArrayList<Field> fields = new ArrayList<>();
        // Fields are sent in the order used_time, http_code, content_length. For example, a 200
        // reply after 120 with a 512-byte body gives fields 120, 200 and 512.
        fields.add(new Field(USED_TIME, usedTime));
        fields.add(new Field(HTTP_CODE, httpCode));
        fields.add(new Field(CONTENT_LENGTH, contentLength));
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }
}
