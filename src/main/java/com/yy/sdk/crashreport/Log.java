/*
 * Forwards to android.util.Log and puts "CrashReport/" before every tag, so the SDK's lines can be
 * filtered by that prefix. String.valueOf turns a null message into "null" instead of passing null
 * on.
 */
package com.yy.sdk.crashreport;

/**
 * Logging of the crash report SDK (logcat, tag prefixed "CrashReport/").
 */
public final class Log {

    private static final String PREFIX = "CrashReport/";

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        android.util.Log.e(PREFIX + tag, String.valueOf(msg), t);
    }
}
