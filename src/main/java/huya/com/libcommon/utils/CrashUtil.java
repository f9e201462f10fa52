/*
 * Logs a formatted error through LogManager and, only when logging is enabled, turns it into a
 * thrown RuntimeException that carries the optional cause.
 */
package huya.com.libcommon.utils;

import huya.com.libcommon.log.LogManager;

public class CrashUtil {

    private static final String TAG = "CrashUtil";

    /**
     * log开启的情况下崩溃，log关闭时只记录日志
     *
     * @param throwable 原因，可为空
     * @param msg       //描述（格式串）
     * @param args      //格式化参数
     */
    public static void crashIfDebug(Throwable throwable, String msg, Object... args) {
        // The message is formatted before anything is logged, so a format string that does not
        // match args throws here instead.
        String crashMsg = String.format(msg, args);
        LogManager.e(TAG, String.format("crashIfDebug: %s", crashMsg));
        if (LogManager.isLogEnable()) {
            if (throwable != null) {
                throw new RuntimeException(crashMsg, throwable);
            }
            throw new RuntimeException(crashMsg);
        }
    }

    public static void crashIfDebug(String msg, Object... args) {
        // Passes a null cause, so the thrown exception has only the message.
        crashIfDebug(null, msg, args);
    }
}
