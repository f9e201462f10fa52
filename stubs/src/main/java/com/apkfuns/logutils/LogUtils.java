/*
 * Stand-in for the apkfuns LogUtils library (not served by the registry): the members the app calls,
 * under the library's names. Lines go to android.util.Log with their tag and, when
 * Log2FileConfig is enabled, to the log file (through its LogFileEngine when one is set).
 */
package com.apkfuns.logutils;

public final class LogUtils {
    private static final LogConfig LOG_CONFIG = new LogConfig();
    private static final Log2FileConfig LOG_2_FILE_CONFIG = new Log2FileConfig();
    private static final Printer DEFAULT = new Printer(null);

    private LogUtils() {
    }

    /** The console settings. */
    public static LogConfig getLogConfig() {
        return LOG_CONFIG;
    }

    /** The log file settings. */
    public static Log2FileConfig getLog2FileConfig() {
        return LOG_2_FILE_CONFIG;
    }

    /** A printer that writes under the given tag. */
    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    // debug
    public static void d(Object o) {
        DEFAULT.d(o);
    }

    public static void d(String format, Object... args) {
        DEFAULT.d(format, args);
    }

    // error
    public static void e(Object o) {
        DEFAULT.e(o);
    }

    public static void e(String format, Object... args) {
        DEFAULT.e(format, args);
    }

    // info
    public static void i(Object o) {
        DEFAULT.i(o);
    }

    public static void i(String format, Object... args) {
        DEFAULT.i(format, args);
    }

    // verbose
    public static void v(String format, Object... args) {
        DEFAULT.v(format, args);
    }

    // warn
    public static void w(Object o) {
        DEFAULT.w(o);
    }

    public static void w(String format, Object... args) {
        DEFAULT.w(format, args);
    }
}
