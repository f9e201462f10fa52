/*
 * Reads the phone's device id through TelephonyManager and turns every failure into an empty
 * string, so callers never handle null or exceptions.
 */
package com.dallevex.sdk.live.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    /**
     * The device id, or an empty string when it can't be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service and a null id both end as "" below; a SecurityException
            // from a missing permission lands in the catch.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
