/*
 * Static facade over the Mars xlog Log and Xlog classes: init() validates an XLogConfig, applies
 * console, file size and file count settings, opens the file appender and, when the native library
 * loaded, installs Xlog as Log's implementation. A static flag lets init() succeed only once;
 * every later call returns false. The remaining methods forward appender control, level, mode and
 * log calls to Log or Xlog without checking that init() ran.
 */
package com.dallevex.hysignal.xlog;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public final class XLogClient {

    private static final String TAG = "XLogClient";

    /**
     * LEVEL_ALL and LEVEL_VERBOSE share 0, so either gives the same level; isConfigValid accepts 0
     * through 6, LEVEL_NONE included.
     */
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    /**
     * isConfigValid accepts only these two mode values.
     */
    public static final int MODE_ASYNC = 0;
    public static final int MODE_SYNC = 1;
    /**
     * Read and written only inside the synchronized init().
     */
    private static boolean initialized = false;

    private XLogClient() {

    }

    /**
     * Returns false without changing anything if already initialized or if the config fails
     * isConfigValid; initialized becomes true even when Xlog.loadLibSuccess is false, so every
     * later init() returns false either way.
     */
    public static synchronized boolean init(XLogConfig config) {

        if (initialized) {
            Log.e(TAG, "has init, return");
            return false;
        }
        if (!isConfigValid(config)) {
            Log.e(TAG, "check config false, return");
            return false;
        }
        Log.setConsoleLogOpen(config.consoleLog);
        Xlog.setMaxFileSize(config.maxFileSize);
        Xlog.setMaxFileCount(config.maxFileCount);
        Xlog.appenderOpen(config.level, config.mode, config.cachePath, config.logDir, config.namePrefix, null);
        // Log is switched to Xlog only when the native library loaded; otherwise Log keeps its
        // current implementation.
        if (Xlog.loadLibSuccess) {
            Log.setLogImp(new Xlog());
        }
        initialized = true;
        return true;
    }

    /**
     * Opens an appender without checking initialized or validating the arguments, and does nothing
     * when the native library did not load.
     */
    public static void openAppender(int level, int mode, String cachePath, String logDir, String namePrefix) {
        if (Xlog.loadLibSuccess) {
            Xlog.appenderOpen(level, mode, cachePath, logDir, namePrefix, null);
        }
    }

    /**
     * Unlike openAppender, closing and flushing are not gated on Xlog.loadLibSuccess and go
     * straight to Log.
     */
    public static void closeAppender() {
        Log.appenderClose();
    }

    public static void flushAppender(boolean sync) {
        Log.appenderFlush(sync);
    }

    /*
     * Log level
     * LEVEL_VERBOSE = 0;
     * LEVEL_DEBUG = 1;
     * LEVEL_INFO = 2;
     * LEVEL_WARNING = 3;
     * LEVEL_ERROR = 4;
     * LEVEL_FATAL = 5;
     * LEVEL_NONE = 6
     */
    public static int getLogLevel() {
        return Log.getLogLevel();
    }

    /*
     * Log level
     * LEVEL_VERBOSE = 0;
     * LEVEL_DEBUG = 1;
     * LEVEL_INFO = 2;
     * LEVEL_WARNING = 3;
     * LEVEL_ERROR = 4;
     * LEVEL_FATAL = 5;
     * LEVEL_NONE = 6
     */
    public static void setLogLevel(int level) {
        Log.setLevel(level);
    }

    /*
     * mode: MODE_ASYNC, MODE_SYNC
     */
    public static void setAppenderMode(int mode) {
        Log.setAppenderMode(mode);
    }

    /*
     * 是否打开控制台输出日志
     */
    public static void setConsoleLogOpen(boolean isOpen) {
        Log.setConsoleLogOpen(isOpen);
    }

    public static void setMaxFileSize(long size) {
        Xlog.setMaxFileSize(size);
    }

    public static void setMaxFileCount(int count) {
        Xlog.setMaxFileCount(count);
    }

    /**
     * The plain variants delegate to the WithArgs ones with a null args array; the (Object[]) cast
     * makes args itself null rather than a one-element array holding null.
     */
    public static void logError(String tag, String msg) {
        logErrorWithArgs(tag, msg, (Object[]) null);
    }

    public static void logWarn(String tag, String msg) {
        logWarnWithArgs(tag, msg, (Object[]) null);
    }

    public static void logInfo(String tag, String msg) {
        logInfoWithArgs(tag, msg, (Object[]) null);
    }

    public static void logDebug(String tag, String msg) {
        logDebugWithArgs(tag, msg, (Object[]) null);
    }

    public static void logVerbose(String tag, String msg) {
        logVerboseWithArgs(tag, msg, (Object[]) null);
    }

    public static void logFatal(String tag, String msg) {
        logFatalWithArgs(tag, msg, (Object[]) null);
    }

    public static void logErrorWithArgs(String tag, String msg, Object... args) {
        Log.e(tag, msg, args);
    }

    public static void logWarnWithArgs(String tag, String msg, Object... args) {
        Log.w(tag, msg, args);
    }

    public static void logInfoWithArgs(String tag, String msg, Object... args) {
        Log.i(tag, msg, args);
    }

    public static void logDebugWithArgs(String tag, String msg, Object... args) {
        Log.d(tag, msg, args);
    }

    public static void logVerboseWithArgs(String tag, String msg, Object... args) {
        Log.v(tag, msg, args);
    }

    public static void logFatalWithArgs(String tag, String msg, Object... args) {
        Log.f(tag, msg, args);
    }

    public static void logErrorWithStack(String tag, Throwable e, String msg, Object... args) {
        Log.printErrStackTrace(tag, e, msg, args);
    }

    /**
     * Rejects a null config, a level outside 0 to 6, a mode outside 0 to 1, a null logDir or
     * namePrefix, and a negative file size or count, logging the first failure found; for example
     * level 7 fails while maxFileSize 0 passes, and cachePath is not checked at all.
     */
    private static boolean isConfigValid(XLogConfig config) {
        if (config == null) {
            Log.e(TAG, "xlog config is null, return");
            return false;
        }
        if (config.level < 0 || config.level > 6) {
            Log.e(TAG, "xlog config level is wrong, return");
            return false;
        }
        if (config.mode < 0 || config.mode > 1) {
            Log.e(TAG, "xlog config mode is wrong, return");
            return false;
        }
        if (config.logDir == null) {
            Log.e(TAG, "xlog config logDir is null, return");
            return false;
        }
        if (config.namePrefix == null) {
            Log.e(TAG, "xlog config namePrefix is null, return");
            return false;
        }
        if (config.maxFileSize < 0) {
            Log.e(TAG, "xlog config maxFileSize<0, return");
            return false;
        }
        if (config.maxFileCount < 0) {
            Log.e(TAG, "xlog config maxFileCount<0, return");
            return false;
        }
        return true;
    }

}
