/*
 * Answers the native media library's questions about the subscriber and the active connection,
 * mapping Android's connectivity types onto the small NET_ codes. Every failure, including a null
 * context, a missing service or a SecurityException, gives the neutral value 0 or NET_NONE instead
 * of throwing.
 */
package com.dallevex.sdk.live.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network facts the native media library asks for.
 */
public class NetworkUtils {
    // Network type codes handed to the media library.
    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_2G = 2;
    public static final int NET_3G = 3;
    public static final int NET_4G = 4;
    public static final int NET_OTHER = 5;

    /**
     * The numeric IMSI of the SIM, or 0 when it can't be read (no SIM, no permission, not a
     * number).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static long getImsi(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            if (imsi == null || imsi.length() == 0) {
                return 0;
            }
            // An IMSI of up to 15 digits fits in a long; text that is not a number throws
            // NumberFormatException, which the catch turns into 0.
            return Long.parseLong(imsi);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getMyNetworkType(Context context) {
        if (context == null) {
            return NET_NONE;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A network that exists but is still connecting counts as no network.
            if (info == null || !info.isConnected()) {
                return NET_NONE;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NET_WIFI;
            }
            // Every type other than Wi-Fi and mobile, such as Ethernet or Bluetooth, gives
            // NET_OTHER.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return NET_OTHER;
            }
            // Only the listed subtypes and LTE are named; every other mobile subtype, including
            // UMTS, HSPA, unknown ones and any newer than LTE, falls to NET_3G.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NET_2G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NET_4G;
                default:
                    return NET_3G;
            }
        } catch (Exception e) {
            return NET_NONE;
        }
    }
}
