/*
 * Thread-safe pending-task count shared between posting code, which calls increment, and
 * BaseHandler, which calls decrement after each dispatch.
 */
package com.dallevex.wrapper;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the tasks posted to a worker and not yet run or removed. A count above the warning
 * threshold is logged, which shows a worker that can't keep up.
 */
public class TaskCounter {
    static final int WARN_THRESHOLD = 100;

    private final String mTag;
    /**
     * AtomicInteger lets the posting thread and the looper thread update the count without locks.
     */
    private final AtomicInteger mCount = new AtomicInteger(0);

    public TaskCounter(String tag) {
        mTag = tag;
    }

    public int increment() {
        int n = mCount.incrementAndGet();
        // Warns once per hundred beyond the threshold: at 101, 201, 301 and so on, never at or
        // below 100.
        if (n > WARN_THRESHOLD && n % WARN_THRESHOLD == 1) {
            YCLog.warn(mTag, "pending tasks: " + n);
        }
        return n;
    }

    public int decrement() {
        return mCount.decrementAndGet();
    }

    public void reset() {
        mCount.set(0);
    }

    public int get() {
        return mCount.get();
    }
}
