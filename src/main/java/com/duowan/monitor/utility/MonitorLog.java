/*
 * Forwards each call straight to KLog at the same level after adding the prefix to the tag; it
 * holds no state and cannot be instantiated.
 */
package com.duowan.monitor.utility;

import com.duowan.ark.util.KLog;

/**
 * Logging of the monitor module, tagged "monitor/<tag>".
 */
public class MonitorLog {

    private MonitorLog() {
    }

    public static void debug(String tag, String msg) {
        KLog.debug("monitor/" + tag, msg);
    }

    public static void info(String tag, String msg) {
        KLog.info("monitor/" + tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        KLog.error("monitor/" + tag, msg, t);
    }
}
