/*
 * Stand-in for Crashlytics (not served by the registry), a crash-report SDK: plain. Nothing is sent;
 * log lines and caught exceptions are written through android.util.Log (with the user and keys the
 * app set), which is what a crash report would have carried.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static final Map<String, String> KEYS = new ConcurrentHashMap<>();
    private static volatile String userIdentifier;

    @Override
    protected void onStart(Context context) {
        Log.i(TAG, "started for " + context.getPackageName());
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal, user=" + userIdentifier + " keys=" + KEYS, throwable);
    }

    public static void setString(String key, String value) {
        KEYS.put(key, String.valueOf(value));
    }

    public static void setInt(String key, int value) {
        KEYS.put(key, String.valueOf(value));
    }

    public static void setLong(String key, long value) {
        KEYS.put(key, String.valueOf(value));
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
