/*
 * Converts strings to long, int or double and returns a caller-supplied default instead of
 * throwing.
 */
package com.dallevex.mtp.utils;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;

public class DecimalUtils {
    public static final String TAG = "DecimalUtils";

    /**
     * defaultVal is an int, so the fallback stays in int range. Null or empty input returns the
     * default without logging. Input like "12a", or a value too large, is logged through
     * MTPApi.LOG_API and also returns the default.
     */
    public static long parseLong(String value, int defaultVal) {
        long res = defaultVal;
        if (TextUtils.isEmpty(value)) {
            return res;
        }
        try {
            res = Long.valueOf(value).longValue();
        } catch (Exception e) {
            MTPApi.LOG_API.error(TAG, e);
        }
        return res;
    }

    public static int parseInt(String value, int defaultVal) {
        int res = defaultVal;
        if (TextUtils.isEmpty(value)) {
            return res;
        }
        try {
            res = Integer.valueOf(value).intValue();
        } catch (Exception e) {
            MTPApi.LOG_API.error(TAG, e);
        }
        return res;
    }

    public static double parseDouble(String value, double defaultVal) {
        double res = defaultVal;
        if (TextUtils.isEmpty(value)) {
            return res;
        }
        try {
            res = Double.valueOf(value).doubleValue();
        } catch (Exception e) {
            MTPApi.LOG_API.error(TAG, e);
        }
        return res;
    }
}
