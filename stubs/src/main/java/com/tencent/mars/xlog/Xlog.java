/*
 * Stand-in for Tencent Mars xlog (native, not served by the registry): the native file appender.
 * Its library is not on this machine, so loadLibSuccess stays false and the app keeps logging
 * through Log's console (android.util.Log). Were it set as the LogImp, it too writes through
 * android.util.Log. appenderOpen and the file limits are kept but no file is written.
 */
package com.tencent.mars.xlog;

/**
 * As LogImp it prints every line to android.util.Log even after setConsoleLogOpen(false); Mars
 * echoes to the console only while that is open.
 */
public class Xlog implements Log.LogImp {
    public static boolean loadLibSuccess;

    static {
        try {
            System.loadLibrary("marsxlog");
            loadLibSuccess = true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            loadLibSuccess = false;
        }
    }

    private static volatile String logDir;
    private static volatile long maxFileSize;
    private static volatile int maxFileCount;

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, String pubKey) {
        Xlog.logDir = logDir;
        Log.setLevel(level);
    }

    public static void setMaxFileSize(long size) {
        maxFileSize = size;
    }

    public static void setMaxFileCount(int count) {
        maxFileCount = count;
    }

    @Override
    public void log(int level, String tag, String msg) {
        android.util.Log.println(Log.priority(level), tag, msg);
    }

    @Override
    public void appenderClose() {
    }

    @Override
    public void appenderFlush(boolean isSync) {
    }

    @Override
    public void setAppenderMode(int mode) {
    }
}
