/*
 * Detects repeated clicks from the wall-clock gap since the previous click; both methods share
 * lastClickTime.
 */
package com.dallevex.omhcg.util;

public class ClickFilter {
    private long intervalMs = 500L;
    private long defaultIntervalMs = 300L;
    private long lastClickTime = 0L;

    public ClickFilter() {
    }

    public ClickFilter(long interval) {
        this.intervalMs = interval;
    }

    public ClickFilter setInterval(long interval) {
        this.intervalMs = interval;
        return this;
    }

    public boolean isDoubleClick() {
        long cur = System.currentTimeMillis();
        // Every call records the time, so with the 500 ms default, clicks at 0, 400 and 800 ms
        // return false, true, true.
        if (cur - lastClickTime > intervalMs) {
            lastClickTime = cur;
            return false;
        } else {
            lastClickTime = cur;
            return true;
        }
    }

    /**
     * 间隔内的再次点击返回 true，并重置计时
     *
     * @param interval 若不大于0，则为默认值
     * @return boolean
     */
    public boolean isDoubleClickWithin(long interval) {
        if (interval <= 0) {
            interval = defaultIntervalMs;
        }
        long cur = System.currentTimeMillis();
        if ((cur - lastClickTime) < interval) {
            // Resetting to -1 makes the next click count as a first click. With a 300 ms interval,
            // taps 100 ms apart return false, true, false.
            lastClickTime = -1;
            return true;
        }
        lastClickTime = cur;
        return false;
    }
}
