/*
 * Answers connectivity questions from the active network that ConnectivityManager reports.
 * activeInfo fetches that network and gives null for a null context or a missing service.
 * isNetworkAvailable and getNetworkState both start from it, and the wifi, mobile and alias checks
 * build on those two. getNetworkState ranks a connected network into the NETWORK_* codes, taking
 * the mobile generation from the telephony subtype. checkNetwork adds a toast from the app's
 * strings when nothing is connected.
 */
package com.dallevex.omhcg.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dallevex.omhcg.R;

/**
 * Connectivity checks. The network state / type is 0 none, 1 wifi, 2 2G, 3 3G, 4 4G, 5 another
 * mobile network.
 */
public class NetworkUtils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_MOBILE = 5;

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null is the shared "no network" result, and every caller treats it like a disconnected
        // network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that is present but not yet connected counts as unavailable.
        return info != null && info.isConnected();
    }

    /** Same as isNetworkAvailable. */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Same as isNetworkAvailable. */
    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkState(context) == NETWORK_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        int state = getNetworkState(context);
        // Codes 2 through 5 are all mobile, so this holds for every generation, including an
        // unrecognised subtype.
        return state >= NETWORK_2G && state <= NETWORK_MOBILE;
    }

    /**
     * Tells the user when there is no network; true when there is one.
     */
    public static boolean checkNetwork(Context context) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        ToastUtil.showToast(context.getString(R.string.base_no_network));
        return false;
    }

    public static int getNetworkState(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connected network that is neither wifi nor mobile also yields NETWORK_MOBILE, so
        // isMobileConnected reports true for it.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Subtypes are grouped by generation: GPRS, EDGE, CDMA, 1xRTT and IDEN give 2G, UMTS, the
        // EVDO and HSPA families and EHRPD give 3G, and LTE gives 4G. Any subtype not listed falls
        // to NETWORK_MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            default:
                return NETWORK_MOBILE;
        }
    }

    /** Same as getNetworkState. */
    public static int getNetworkType(Context context) {
        return getNetworkState(context);
    }
}
