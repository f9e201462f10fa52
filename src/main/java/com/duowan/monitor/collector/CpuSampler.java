/*
 * Keeps a rolling text history of the last ten CPU readings so that recent load can be dumped from
 * a given time onward. Each one-second cycle asks DeviceInfo for a reading over intervalMs, with
 * this sampler as the callback. onCpuInfo formats the reading and stores it under the current
 * wall-clock time, and dumpSince reads the stored text back. Both methods touch the map only
 * inside synchronized (samples).
 */
package com.duowan.monitor.collector;

import com.duowan.monitor.core.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

class CpuSampler extends CycleCollector implements DeviceInfo.CollectCpuCallback {
    private static final int INTERVAL_MS = 1000;
    private static final int MIN_INTERVAL_MS = 100;
    private static final int MAX_SAMPLES = 10;
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    /**
     * Insertion-ordered, so the first entry is the oldest and dumpSince prints from oldest to
     * newest.
     */
    private final LinkedHashMap<Long, String> samples = new LinkedHashMap<>();
    /**
     * Starts at the 100 ms minimum rather than the one-second cycle length until setInterval
     * changes it.
     */
    private long intervalMs = MIN_INTERVAL_MS;

    CpuSampler() {
        super(INTERVAL_MS);
    }

    /**
     * Produces one line per sample taken at or after start: the time as MM-dd HH:mm:ss.SSS, a
     * space, then the stored text. Returns an empty string when no sample qualifies.
     */
    String dumpSince(long start) {
        StringBuilder builder = new StringBuilder();
        synchronized (samples) {
            for (Map.Entry<Long, String> entry : samples.entrySet()) {
                long time = entry.getKey();
                if (time >= start) {
                    builder.append(TIME_FORMAT.format(time));
                    builder.append(' ');
                    builder.append(entry.getValue());
                    builder.append("\n");
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void collect() {
        DeviceInfo.getInstance().collectCpu(intervalMs, this);
    }


    void setInterval(long newIntervalMs) {
        intervalMs = (newIntervalMs < MIN_INTERVAL_MS) ? MIN_INTERVAL_MS : newIntervalMs;
    }

    @Override
    public void onCpuInfo(DeviceInfo.CpuInfo cpuInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append("cpu:")
                .append(cpuInfo.cpuRate)
                .append("% ")
                .append("app:")
                .append(cpuInfo.appRate)
                .append("% ")
                .append("[")
                .append("user:")
                .append(cpuInfo.userRate)
                .append("% ")
                .append("system:")
                .append(cpuInfo.systemRate)
                .append("% ")
                .append("ioWait:")
                .append(cpuInfo.ioWaitRate)
                .append("% ")
                .append("]");
        synchronized (samples) {
            // A second reading in the same millisecond replaces the earlier text and keeps that
            // entry's original position.
            samples.put(System.currentTimeMillis(), builder.toString());

            // drop the oldest sample once the limit is exceeded
            if (samples.size() > MAX_SAMPLES) {
                Iterator<Map.Entry<Long, String>> iterator = samples.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<Long, String> entry = iterator.next();
                    Long key = entry.getKey();
                    // Removing one entry per put is enough, because each put adds at most one, so
                    // the map never holds more than 10.
                    samples.remove(key);
                }
            }
        }
    }

    @Override
    public void updateConfig(JSONObject configJson) {

    }
}
