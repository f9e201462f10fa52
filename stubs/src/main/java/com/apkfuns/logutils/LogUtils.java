/*
 * Stand-in for the apkfuns LogUtils library (not served by the registry): the members the app calls,
 * under the one-letter names its callers use. Lines go to android.util.Log with their tag and, when
 * Log2FileConfig is enabled, to the log file (through its LogFileEngine when one is set).
 * Printer levels: a = debug, b = error, c = info, d = verbose, e = warn.
 */
package com.apkfuns.logutils;

public final class LogUtils {
    private static final LogConfig LOG_CONFIG = new LogConfig();
    private static final Log2FileConfig LOG_2_FILE_CONFIG = new Log2FileConfig();
    private static final Printer DEFAULT = new Printer(null);

    private LogUtils() {
    }

    /** The console settings. */
    public static LogConfig a() {
        return LOG_CONFIG;
    }

    /** The log file settings. */
    public static Log2FileConfig b() {
        return LOG_2_FILE_CONFIG;
    }

    /** A printer that writes under the given tag. */
    public static Printer a(String tag) {
        return new Printer(tag);
    }

    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    // debug
    public static void a(String format, Object... args) {
        DEFAULT.a(format, args);
    }

    // error
    public static void b(Object o) {
        DEFAULT.b(o);
    }

    public static void b(String format, Object... args) {
        DEFAULT.b(format, args);
    }

    // info
    public static void c(Object o) {
        DEFAULT.c(o);
    }

    public static void c(String format, Object... args) {
        DEFAULT.c(format, args);
    }

    // verbose
    public static void d(Object o) {
        DEFAULT.d(o);
    }

    public static void d(String format, Object... args) {
        DEFAULT.d(format, args);
    }

    // warn
    public static void e(Object o) {
        DEFAULT.e(o);
    }

    public static void e(String format, Object... args) {
        DEFAULT.e(format, args);
    }
}
