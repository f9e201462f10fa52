/*
 * Drives a periodic task: start posts the first collect after one interval, and each run
 * reschedules itself with the current interval until stop is called.
 */
package com.duowan.monitor.collector;

import com.duowan.monitor.utility.MonitorThread;

import org.json.JSONObject;

/**
 * A collector that runs {@link #collect()} on the monitor thread once per interval while
 * started. The interval may be changed by the server config ("interval", ms).
 */
public abstract class CycleCollector {

    private volatile long cycleMs;
    private volatile boolean started;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // This check is needed because a run may already be under way when stop removes the
            // pending one.
            if (!started) {
                return;
            }
            collect();
            MonitorThread.postDelayed(this, cycleMs);
        }
    };

    protected CycleCollector(long cycleMs) {
        this.cycleMs = cycleMs;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        MonitorThread.postDelayed(cycle, cycleMs);
    }

    public void stop() {
        started = false;
        MonitorThread.remove(cycle);
    }

    public boolean isStarted() {
        return started;
    }

    public void updateConfig(JSONObject configJson) {
        if (configJson != null) {
            // optLong gives 0 when the key is missing or not a number, so such a config keeps the
            // current interval. A new interval takes effect from the next reschedule.
            long interval = configJson.optLong("interval");
            if (interval > 0) {
                cycleMs = interval;
            }
        }
    }

    public abstract void collect();
}
