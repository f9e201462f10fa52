/*
 * A static logging facade with two routes. The verbose, debug, info, warn and error calls, in five
 * overload shapes each, go straight to MTPApi.LOG_API whether or not init has run. Configuration,
 * fatal, flush, path and pause calls are handed to an IKLog installed by init and do nothing until
 * then, while the getters return fixed fallbacks. log maps an android.util.Log priority onto the
 * matching LOG_API level, and mKLog is shared static state with no locking or volatile guarding
 * it.
 */
package com.duowan.ark.util;

import android.os.Environment;
import android.util.Log;

import com.dallevex.mtp.api.MTPApi;

import java.io.File;

public class KLog {

    /**
     * Public and mutable, but setTag never writes it; setTag only forwards to the installed IKLog.
     */
    public static String TAG = "kiwi";

    /**
     * Null until init is called; every delegating method below checks it first, so a missing
     * instance means a silent no-op rather than a NullPointerException.
     */
    private static IKLog mKLog;

    /**
     * Evaluated once at class load by comparing the external storage state to "mounted", ignoring
     * case; setIsStorageExist forwards to the IKLog and does not update this field.
     */
    public static boolean isStoreExist = Environment.getExternalStorageState().equalsIgnoreCase("mounted");

    /**
     * Replaces any earlier instance; passing null returns every delegating method to its no-op or
     * fallback behaviour.
     */
    public static void init(IKLog klog) {
        mKLog = klog;
    }

    public static void setIsStorageExist(boolean z) {
        if (mKLog != null) {
            mKLog.setIsStorageExist(z);
        }
    }

    public static void setTag(String str) {
        if (mKLog != null) {
            mKLog.setTag(str);
        }
    }

    public static boolean isLogEnable() {
        if (mKLog != null) {
            return mKLog.isLogEnable();
        }
        // Before init, logging is reported as disabled, even though the level methods below still
        // reach LOG_API.
        return false;
    }

    public static void setLogEnable(boolean z) {
        if (mKLog != null) {
            mKLog.setLogEnable(z);
        }
    }

    public static void setLogLevel(int i) {
        if (mKLog != null) {
            mKLog.setLogLevel(i);
        }
    }

    public static int getLogLevel() {
        if (mKLog != null) {
            return mKLog.getLogLevel();
        }
        // Fallback 4 is the value of Log.INFO.
        return 4;
    }

    public static boolean isLogLevelEnabled(int i) {
        if (mKLog != null) {
            return mKLog.isLogLevelEnabled(i);
        }
        // Before init every level counts as enabled, for any argument i.
        return true;
    }

    public static void setSysLogEnabled(boolean z) {
        if (mKLog != null) {
            mKLog.setSysLogEnabled(z);
        }
    }

    public static void pause() {
        if (mKLog != null) {
            mKLog.pause();
        }
    }

    public static void resume() {
        if (mKLog != null) {
            mKLog.resume();
        }
    }

    /**
     * None of these level methods consult mKLog, so setLogEnable and setLogLevel here do not gate
     * them; any filtering is up to LOG_API.
     */
    public static void verbose(String msg) {
        MTPApi.LOG_API.verbose(msg);
    }

    public static void verbose(Object caller, String msg) {
        MTPApi.LOG_API.verbose(caller, msg);
    }

    public static void verbose(Object caller, String pattern, Object... arguments) {
        MTPApi.LOG_API.verbose(caller, pattern, arguments);
    }

    public static void verbose(Object caller, String msg, Throwable t) {
        MTPApi.LOG_API.verbose(caller, msg, t);
    }

    public static void verbose(Object caller, Throwable t) {
        MTPApi.LOG_API.verbose(caller, t);
    }

    public static void debug(String msg) {
        MTPApi.LOG_API.debug(msg);
    }

    public static void debug(Object caller, String msg) {
        MTPApi.LOG_API.debug(caller, msg);
    }

    public static void debug(Object caller, String pattern, Object... arguments) {
        MTPApi.LOG_API.debug(caller, pattern, arguments);
    }

    public static void debug(Object caller, String msg, Throwable t) {
        MTPApi.LOG_API.debug(caller, msg, t);
    }

    public static void debug(Object caller, Throwable t) {
        MTPApi.LOG_API.debug(caller, t);
    }

    public static void info(String msg) {
        MTPApi.LOG_API.info(msg);
    }

    public static void info(Object caller, String msg) {
        MTPApi.LOG_API.info(caller, msg);
    }

    public static void info(Object caller, String pattern, Object... arguments) {
        MTPApi.LOG_API.info(caller, pattern, arguments);
    }

    public static void info(Object caller, String msg, Throwable t) {
        MTPApi.LOG_API.info(caller, msg, t);
    }

    public static void info(Object caller, Throwable t) {
        MTPApi.LOG_API.info(caller, t);
    }

    public static void warn(String msg) {
        MTPApi.LOG_API.warn(msg);
    }

    public static void warn(Object caller, String msg) {
        MTPApi.LOG_API.warn(caller, msg);
    }

    public static void warn(Object caller, String pattern, Object... arguments) {
        MTPApi.LOG_API.warn(caller, pattern, arguments);
    }

    public static void warn(Object caller, String msg, Throwable t) {
        MTPApi.LOG_API.warn(caller, msg, t);
    }

    public static void warn(Object caller, Throwable t) {
        MTPApi.LOG_API.warn(caller, t);
    }

    public static void error(String msg) {
        MTPApi.LOG_API.error(msg);
    }

    public static void error(Object caller, String msg) {
        MTPApi.LOG_API.error(caller, msg);
    }

    public static void error(Object caller, String pattern, Object... arguments) {
        MTPApi.LOG_API.error(caller, pattern, arguments);
    }

    public static void error(Object caller, String msg, Throwable t) {
        MTPApi.LOG_API.error(caller, msg, t);
    }

    public static void error(Object caller, Throwable t) {
        MTPApi.LOG_API.error(caller, t);
    }

    /**
     * Only the six Log constants from VERBOSE (2) to ASSERT (7) are handled, so any other priority
     * falls through the switch and nothing is logged. For example, priority 5 is Log.WARN and
     * becomes warn(caller, msg, t).
     */
    public static void log(int priority, Object caller, String msg, Throwable t, boolean html) {
        switch (priority) {
            case Log.VERBOSE:
                MTPApi.LOG_API.verbose(caller, msg, t);
                break;
            case Log.DEBUG:
                MTPApi.LOG_API.debug(caller, msg, t);
                break;
            case Log.INFO:
                MTPApi.LOG_API.info(caller, msg, t);
                break;
            case Log.WARN:
                MTPApi.LOG_API.warn(caller, msg, t);
                break;
            case Log.ERROR:
                MTPApi.LOG_API.error(caller, msg, t);
                break;
            // ASSERT goes to LOG_API.fatal, so it is logged even before init, unlike the fatal
            // methods below.
            case Log.ASSERT:
                MTPApi.LOG_API.fatal(caller, msg, t);
                break;
        }
    }

    public static void logEmptyMsg() {
        if (mKLog != null) {
            mKLog.logEmptyMsg();
        }
    }

    public static void flushToDisk() {
        if (mKLog != null) {
            mKLog.flushToDisk();
        }
    }

    /**
     * Before init the throwable is neither logged nor rethrown here.
     */
    public static void uncaughtException(Throwable e) {
        if (mKLog != null) {
            mKLog.uncaughtException(e);
        }
    }

    /**
     * Unlike log(Log.ASSERT, ...), the fatal overloads go through mKLog, so a fatal message sent
     * before init is dropped.
     */
    public static void fatal(String msg) {
        if (mKLog != null) {
            mKLog.fatal(msg);
        }
    }

    public static void fatal(Object caller, String msg) {
        if (mKLog != null) {
            mKLog.fatal(caller, msg);
        }
    }

    public static void fatal(Object caller, String pattern, Object... arguments) {
        if (mKLog != null) {
            mKLog.fatal(caller, pattern, arguments);
        }
    }

    public static void fatal(Object caller, String msg, Throwable t) {
        if (mKLog != null) {
            mKLog.fatal(caller, msg, t);
        }
    }

    public static void fatal(Object caller, Throwable t) {
        if (mKLog != null) {
            mKLog.fatal(caller, t);
        }
    }

    /**
     * Root and path changes are only forwarded; nothing in this class keeps the value, so a call
     * made before init is lost.
     */
    public static void resetRoot(File file) {
        if (mKLog != null) {
            mKLog.resetRoot(file);
        }
    }

    public static void resetLogPath(String path) {
        if (mKLog != null) {
            mKLog.resetLogPath(path);
        }
    }

    public static void setIsSnapshot(boolean b) {
        if (mKLog != null) {
            mKLog.setIsSnapshot(b);
        }
    }

    public static void flushToDiskNow() {
        if (mKLog != null) {
            mKLog.flushToDiskNow();
        }
    }

    public static boolean isLineNumEnabled() {
        if (mKLog != null) {
            return mKLog.isLineNumEnabled();
        }
        return false;
    }

    public static void setLineNumEnabled(boolean b) {
        if (mKLog != null) {
            mKLog.setLineNumEnabled(b);
        }
    }

    public static int getPid() {
        if (mKLog != null) {
            return mKLog.getPid();
        }
        // 0 is returned before init rather than the real process id.
        return 0;
    }

    public static void setPid(int pid) {
        if (mKLog != null) {
            mKLog.setPid(pid);
        }
    }

    public static long getPauseDelay() {
        if (mKLog != null) {
            return mKLog.getPauseDelay();
        }
        // Long.MAX_VALUE is the fallback delay when no IKLog is installed.
        return Long.MAX_VALUE;
    }

    public static void setPauseDelay(long delay) {
        if (mKLog != null) {
            mKLog.setPauseDelay(delay);
        }
    }

}
