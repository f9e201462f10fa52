/*
 * Keeps one process-wide experiment string built from a base map and an extra map, and pushes it
 * to three places whenever a change is made: the statistics SDK, an optional change listener, and
 * every monitor metric through a filter registered once when the singleton is created.
 * setExperiments, putExperiment and removeExperiment are synchronized; each updates one map and
 * then calls refresh. refresh rebuilds the string before reporting it, so both the statistics SDK
 * and the listener get the same value. Extra entries only show up in the string while the base map
 * is non-empty.
 */
package com.dallevex.mobile.experiment;

import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 汇总实验数据, 并同步到统计和监控上报.
 */
public class ExperimentManager {
    public static final String EXPERIMENT_KEY = "mExperiment";

    /**
     * Created eagerly at class load, so the constructor registers the monitor filter exactly once
     * per process.
     */
    private static final ExperimentManager instance = new ExperimentManager();

    /**
     * Comma-joined "key.value" pairs. It starts empty and is only reassigned with the non-null
     * result of buildExperimentString.
     */
    private String experimentString = "";

    private Map<String, String> baseExperiments = new HashMap<>();

    /**
     * Overlays baseExperiments key by key when the string is built. putExperiment fills it and
     * removeExperiment removes from it.
     */
    private Map<String, String> extraExperiments = new HashMap<>();

    private ExperimentChange changeListener;

    private ExperimentManager() {
        addMetricFilter();
    }

    public static ExperimentManager getInstance() {
        return instance;
    }

    private void addMetricFilter() {
        //同步增加到报警数据的实验数据
        MonitorSDK.addMetricFilter(new MetricFilter() {
            @Override
            public boolean filter(MetricDetail metricDetail) {
                // With no experiments the metric is left as it is.
                if (TextUtils.isEmpty(experimentString)) {
                    return false;
                }
                // Appends an "oexp" dimension carrying the current string, and creates the list
                // when the metric has none. The metric is changed in place, and false is returned
                // on both paths.
                ArrayList<Dimension> dimensions = metricDetail.getVDimension();
                if (dimensions == null) {
                    dimensions = new ArrayList<>();
                }
                dimensions.add(new Dimension("oexp", experimentString));
                metricDetail.vDimension = dimensions;
                return false;
            }
        });
    }

    public String getExperimentString() {
        return experimentString;
    }

    /**
     * 设置基础实验数据
     */
    public synchronized void setExperiments(Map<String, String> experimentMap) {
        if (experimentString == null && experimentMap == null) {
            return;
        }
        // An equal map (same entries) changes nothing, so no report or callback fires. A null map
        // falls through and clears the base, which makes the built string empty.
        if (experimentMap != null && experimentMap.equals(baseExperiments)) {
            return;
        }
        // Keeps the caller's map object itself, not a copy.
        baseExperiments = experimentMap;
        refresh();
    }

    private void refresh() {
        // Rebuilt before reporting so the statistics SDK and the listener receive the same value.
        // refresh runs even when the string ends up unchanged, as in putExperiment while the base
        // map is empty.
        experimentString = buildExperimentString();
        reportExperiments();
        if (changeListener != null) {
            changeListener.onExperimentChanged(experimentString);
        }
    }

    private void reportExperiments() {
        LiveStaticsicsSdk.setExperiment(experimentString);
    }

    /**
     * 设置实验数据变化监听
     */
    public void setExperimentChangeListener(ExperimentChange changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 增加实验
     */
    public synchronized void putExperiment(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        // Putting the same value again is a no-op. A new value for an existing key replaces the
        // old one.
        if (value.equals(extraExperiments.get(key))) {
            return;
        }
        extraExperiments.put(key, value);
        refresh();
    }

    /**
     * 移除实验
     */
    public synchronized void removeExperiment(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Refresh still runs when the key was not present.
        extraExperiments.remove(key);
        experimentString = buildExperimentString();
        refresh();
    }

    /**
     * Wraps the current string under EXPERIMENT_KEY in a fresh single-entry map on each call.
     */
    public Map<String, String> getExperimentMap() {
        Map<String, String> map = new HashMap<>();
        map.put(EXPERIMENT_KEY, experimentString);
        return map;
    }

    /**
     * Example: base {b=1, a=2} and extra {c=3, a=5} go into a TreeMap in key order, with extra
     * winning on a, which builds ",a.5,b.1,c.3". substring(1) drops the leading comma and returns
     * "a.5,b.1,c.3".
     */
    private String buildExperimentString() {
        if (baseExperiments == null || baseExperiments.size() == 0) {
            return "";
        }
        String item;
        String value;
        TreeMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.putAll(baseExperiments);
        sortedMap.putAll(extraExperiments);
        StringBuilder builder = new StringBuilder();
        for (Iterator<String> iterator = sortedMap.keySet().iterator(); iterator.hasNext(); ) {
            builder.append(",");
            item = iterator.next();
            value = sortedMap.get(item);
            builder.append(item).append(".").append(value);
        }
        if (builder.length() > 0) {
            return builder.substring(1, builder.length());
        }
        return "";
    }

    public interface ExperimentChange {
        void onExperimentChanged(String string);
    }
}
