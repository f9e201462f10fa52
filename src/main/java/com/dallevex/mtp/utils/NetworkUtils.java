/*
 * Reports the current connection as a short label, and the Wi-Fi SSID, using system services
 * reached through the context from MTPApi.CONTEXT_API. getNetworkType maps the active network's
 * type to a label, and for cellular networks maps its subtype to a generation through mobileName.
 * Both methods answer "none" or "" when no context or service is available.
 */
package com.dallevex.mtp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.dallevex.mtp.api.MTPApi;

/**
 * The device's network, for the signal and report modules (context from MTPApi).
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * The network's name: "wifi", "2G", "3G", "4G", "mobile", "ethernet" or "none".
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        // No active network and a network that is not yet connected both count as none.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_MOBILE:
                return mobileName(info.getSubtype());
            default:
                // Other connection types, such as Bluetooth or VPN, are reported as mobile.
                return "mobile";
        }
    }

    /**
     * The SSID of the Wi-Fi network (without quotes), or "" when unknown.
     */
    public static String getWifiSsid() {
        Context context = MTPApi.CONTEXT_API.getContext();
        if (context == null) {
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // Missing connection info and the platform's unknown-SSID placeholder both give empty
        // text.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // Android wraps a UTF-8 SSID in double quotes, so "home" becomes home. The length check
        // stops a lone quote character from making substring(1, 0) throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    private static String mobileName(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            // Unlisted subtypes, NETWORK_TYPE_UNKNOWN among them, fall back to mobile.
            default:
                return "mobile";
        }
    }

    private static NetworkInfo activeNetwork() {
        Context context = MTPApi.CONTEXT_API.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which getNetworkType turns
        // into none.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
