/*
 * Static wrappers that forward a message to KLog at info, debug, warn or error level, each gated
 * by the compile-time ENABLED flag; with that flag true, every call logs.
 */
package com.dallevex.niko.livingroom.activity.fragment.rank;

import com.duowan.ark.util.KLog;

public class L {
    private static final boolean ENABLED = true;

    public static void logInfo(String msg) {
        if(ENABLED)
        KLog.info(msg);
    }

    public static void logDebug(String msg) {
        if(ENABLED)
        KLog.debug(msg);
    }

    public static void logWarn(String msg) {
        if(ENABLED)
        KLog.warn(msg);
    }

    public static void logError(String msg) {
        if(ENABLED)
        KLog.error(msg);
    }
}
