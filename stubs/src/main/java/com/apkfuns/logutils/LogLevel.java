/*
 * Stand-in for the apkfuns LogUtils library: its level numbers (the app's CustomLogFileEngin names
 * them 1 V, 2 D, 3 I, 4 W, 5 E, 6 Wtf).
 */
package com.apkfuns.logutils;

public final class LogLevel {
    public static final int TYPE_VERBOSE = 1;
    public static final int TYPE_DEBUG = 2;
    public static final int TYPE_INFO = 3;
    public static final int TYPE_WARM = 4;
    public static final int TYPE_ERROR = 5;
    public static final int TYPE_WTF = 6;

    private LogLevel() {
    }

    /** The android.util.Log priority of a level. */
    static int priority(int level) {
        switch (level) {
            case TYPE_VERBOSE: return android.util.Log.VERBOSE;
            case TYPE_DEBUG: return android.util.Log.DEBUG;
            case TYPE_INFO: return android.util.Log.INFO;
            case TYPE_WARM: return android.util.Log.WARN;
            case TYPE_ERROR: return android.util.Log.ERROR;
            default: return android.util.Log.ASSERT;
        }
    }
}
