/*
 * Runs a callback repeatedly by posting one Runnable to a shared Handler: start posts it after the
 * first delay, each run reposts it after the interval, and stop removes it. The running flag,
 * checked before and after each callback, lets stop take effect even for a run already dequeued,
 * and lets the callback itself call stop.
 */
package com.dallevex.mtp.dynamicconfig.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating task: once started, its callback runs after the first delay and then every
 * interval, on the shared handler's thread, until stopped.
 */
public class FreqTask {

    public interface Callback {
        void onPollWork(String key, int flag);
    }

    private static volatile Handler sHandler;

    private final Callback callback;
    private final String key;
    private long delayMs;
    private long intervalMs;
    private boolean running;
    /**
     * Counts runs since construction and is passed as the flag, 1 on the first run; it is not
     * reset when the task restarts.
     */
    private int runs;

    private final Runnable work = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            runs++;
            callback.onPollWork(key, runs);
            // An interval of 0 or less makes the task run only once per start.
            if (running && intervalMs > 0) {
                handler().postDelayed(this, intervalMs);
            }
        }
    };

    public FreqTask(long intervalMs, Callback callback) {
        this.intervalMs = intervalMs;
        // Until schedule is called the first run waits one interval: FreqTask(60000, cb).start()
        // first calls back after 60 s.
        this.delayMs = intervalMs;
        this.callback = callback;
        this.key = "FreqTask@" + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * The handler all tasks run on.
     */
    public static void setHandler(Handler handler) {
        sHandler = handler;
    }

    private static Handler handler() {
        Handler handler = sHandler;
        if (handler == null) {
            synchronized (FreqTask.class) {
                if (sHandler == null) {
                    sHandler = new Handler(Looper.getMainLooper());
                }
                handler = sHandler;
            }
        }
        return handler;
    }

    /**
     * Sets the first delay and the interval for the next start.
     */
    public FreqTask schedule(long delayMs, long intervalMs) {
        this.delayMs = Math.max(0, delayMs);
        this.intervalMs = intervalMs;
        return this;
    }

    /**
     * (Re)starts the task; a run already waiting is replaced.
     */
    public void start() {
        Handler handler = handler();
        handler.removeCallbacks(work);
        running = true;
        handler.postDelayed(work, delayMs);
    }

    public void stop() {
        running = false;
        handler().removeCallbacks(work);
    }

    public boolean isRunning() {
        return running;
    }
}
