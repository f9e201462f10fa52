/*
 * Builds one monitoring metric per call and passes it to MonitorSDK. The metric has scope
 * page_load, event index_game, the common dimensions from MonitorUtil, and a single load_time
 * field holding the duration in milliseconds.
 */
package com.dallevex.omhcg.base.report.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.omhcg.base.report.MonitorUtil;

import java.util.ArrayList;

/**
 * Load times of the app's pages, under scope "page_load". The hall's game list is reported as
 * event "index_game" with its load time in milliseconds.
 */
public class PokoPageLoadCollector {
    public final static String LOAD_TIME = "load_time";

    private static final String SCOPE = "page_load";
    private static final String INDEX_GAME_EVENT = "index_game";

    /** Reports how long the hall's game list took to load, request to merged result. */
    public void reportIndexGameLoadTime(long durationMillis) {
        MetricDetail detail = MonitorSDK.createMetricDetail(SCOPE, INDEX_GAME_EVENT);
        ArrayList<Dimension> dimensions = MonitorUtil.getCommonDimensions();
        detail.setVDimension(dimensions);

        ArrayList<Field> fields = new ArrayList<>();
        fields.add(new Field(LOAD_TIME, durationMillis));
        // The field list is assigned directly to vFiled, replacing whatever the detail held, while
        // the dimensions go through their setter.
        detail.vFiled = fields;
        MonitorSDK.reportMetric(detail);
    }
}
