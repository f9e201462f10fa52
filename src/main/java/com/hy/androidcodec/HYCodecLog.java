/*
 * Static logging front end: each call reads the registered logger once and forwards to it, or
 * falls back to android.util.Log when none is set. verbose and debug return early unless
 * setDebug(true) was called; info, warn and error always log.
 */
package com.hy.androidcodec;

import android.util.Log;

/**
 * Log of the codec module. Lines go to the registered logger, or to logcat when none is
 * registered. Debug and verbose lines are written only in debug mode.
 */
public class HYCodecLog {
    /**
     * Volatile so a logger registered on one thread is seen by logging calls on other threads;
     * registering null restores logcat.
     */
    private static volatile ILog sLogger;
    /**
     * Off by default, so debug and verbose output is dropped until setDebug(true) is called.
     */
    private static volatile boolean sDebug = false;

    public static void registerLogger(ILog logger) {
        sLogger = logger;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebuggable() {
        return sDebug;
    }

    public static void verbose(String tag, String msg) {
        if (!sDebug) {
            return;
        }
        // Read into a local once so a concurrent registerLogger(null) between the check and the
        // call cannot cause a NullPointerException.
        ILog logger = sLogger;
        if (logger != null) {
            logger.verbose(tag, msg);
        } else {
            Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (!sDebug) {
            return;
        }
        ILog logger = sLogger;
        if (logger != null) {
            logger.debug(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        ILog logger = sLogger;
        if (logger != null) {
            logger.info(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        ILog logger = sLogger;
        if (logger != null) {
            logger.warn(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        ILog logger = sLogger;
        if (logger != null) {
            logger.error(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        ILog logger = sLogger;
        if (logger != null) {
            logger.error(tag, msg, tr);
        } else {
            Log.e(tag, msg, tr);
        }
    }
}
