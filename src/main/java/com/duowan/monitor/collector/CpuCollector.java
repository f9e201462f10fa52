/*
 * Runs once a minute as a CycleCollector. Each run asks DeviceInfo for a CPU reading over a
 * configurable duration, passing this collector as the callback. The app's CPU share from
 * onCpuInfo is then reported through MonitorSDK as a performance/cpu percent metric.
 */
package com.duowan.monitor.collector;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.DeviceInfo;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.utility.MonitorLog;

import org.json.JSONObject;

public class CpuCollector extends CycleCollector implements DeviceInfo.CollectCpuCallback {
    private static final String TAG = "CpuCollector";
    private static final int COLLECT_INTERVAL_MS = 60 * 1000;
    private static final int DEFAULT_DURATION_MS = 500;
    private static final int MIN_DURATION_MS = 100;

    private long durationMs = DEFAULT_DURATION_MS;

    public CpuCollector() {
        super(COLLECT_INTERVAL_MS);
    }

    @Override
    public void updateConfig(JSONObject configJson) {
        super.updateConfig(configJson);
        long duration = 0;
        if (configJson != null) {
            duration = configJson.optLong("duration");
        }
        // A null config, or a missing or zero "duration" key, leaves 0 here, which clampDuration
        // turns into the 500 ms default.
        duration = clampDuration(duration);

        if (durationMs != duration) {
            durationMs = duration;
        }
    }

    @Override
    public void collect() {
        MonitorLog.debug(TAG, "doCollect");
        DeviceInfo.getInstance().collectCpu(durationMs, this);
    }

    @Override
    public void onCpuInfo(DeviceInfo.CpuInfo cpuInfo) {
        MonitorSDK.report(MonitorSDK.createMetric("performance", "cpu", cpuInfo.appRate, EUnit.PERCENT));
    }

    /**
     * Maps 0 to 500 and raises anything under 100 to 100, so 50 or -5 gives 100 and 800 stays 800;
     * there is no upper bound.
     */
    private long clampDuration(long nextDuration) {
        if (nextDuration == 0) {
            nextDuration = DEFAULT_DURATION_MS;
        }
        return (nextDuration < MIN_DURATION_MS) ? MIN_DURATION_MS : nextDuration;
    }
}
