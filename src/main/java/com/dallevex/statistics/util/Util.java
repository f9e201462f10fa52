/*
 * Keeps a random machine id in memory and in private shared preferences so it stays the same
 * across launches, and gives a device id that falls back to it.
 */
package com.dallevex.statistics.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Ids of the install and device, for the statistics.
 */
public class Util {

    private static final String PREFS = "statistics_util";
    private static final String KEY_MID = "mid";
    private static volatile String sMid;

    private Util() {
    }

    /**
     * The machine id: a random id made at the first call and kept with the app's data.
     */
    public static String getMid(Context context) {
        // The fast path reads the volatile field without locking. The lock and the second check
        // ensure one id per process even when first calls run at the same time.
        String mid = sMid;
        if (mid != null) {
            return mid;
        }
        synchronized (Util.class) {
            if (sMid == null) {
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String stored = prefs.getString(KEY_MID, null);
                if (TextUtils.isEmpty(stored)) {
                    // A random UUID string has 36 characters; removing its 4 dashes leaves a
                    // 32-character hex id.
                    stored = UUID.randomUUID().toString().replace("-", "");
                    // apply writes in the background, but the id is already in memory for this
                    // process.
                    prefs.edit().putString(KEY_MID, stored).apply();
                }
                sMid = stored;
            }
            return sMid;
        }
    }

    /**
     * The device id: the system's Android id, or the machine id where there is none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // isEmpty treats both a null and an empty Android id as missing.
        return TextUtils.isEmpty(androidId) ? getMid(context) : androidId;
    }
}
