/*
 * Lazily starts one HandlerThread and hands out a Handler on its looper; post, postDelayed and
 * remove all go through getHandler, so any of them may be what starts the thread.
 */
package com.duowan.monitor.utility;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The one background thread the monitor module does its work on (sampling, batching, upload).
 */
public class MonitorThread {

    private static volatile Handler sHandler;

    private MonitorThread() {
    }

    public static Handler getHandler() {
        // Double-checked locking: the volatile field makes the fully built Handler visible to
        // other threads, and the second check stops two callers from starting two threads.
        if (sHandler == null) {
            synchronized (MonitorThread.class) {
                if (sHandler == null) {
                    HandlerThread thread = new HandlerThread("monitor-thread");
                    thread.start();
                    sHandler = new Handler(thread.getLooper());
                }
            }
        }
        return sHandler;
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        getHandler().postDelayed(runnable, delayMs);
    }

    public static void remove(Runnable runnable) {
        // Drops only pending posts of this runnable; a run already in progress continues.
        getHandler().removeCallbacks(runnable);
    }
}
