/*
 * Thin wrappers over android.util.Log at debug, info, warn and error levels; the one-argument
 * forms log under the class's fixed tag.
 */
package com.dallevex.mtp.multithreaddownload.util;

import android.util.Log;

public class L
{
    private static final String TAG = "MultiThreadDownload";

    /**
     * The TAG parameter shadows the field, so the caller's tag is the one used.
     */
    public static void debug(String TAG, String msg)
    {
        Log.d(TAG, msg);

    }

    public static void debug(String msg)
    {
        debug(TAG, msg);
    }

    public static void info(String TAG, String msg)
    {
        Log.i(TAG, msg);
    }

    public static void info(String msg)
    {
        info(TAG, msg);
    }

    public static void error(String TAG, String msg)
    {
        Log.e(TAG, msg);
    }

    public static void warn(String msg)
    {
        warn(TAG, msg);
    }

    public static void warn(String TAG, String msg)
    {
        Log.w(TAG, msg);
    }

}
