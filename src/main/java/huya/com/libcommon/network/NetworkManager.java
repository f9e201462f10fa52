/*
 * Reads the device's active network and maps it to one of the NETWORK_* codes, splitting mobile
 * networks by generation. init registers one receiver on the application context, and that
 * receiver pushes the freshly read type into a PublishSubject on every connectivity broadcast.
 * Subscribers get only changes after they subscribe, with no replay and no deduplication of
 * repeated types. getAPNTypeName turns the same code into a report string.
 */
package huya.com.libcommon.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import io.reactivex.subjects.PublishSubject;

/**
 * Network state of the device. After {@link #init(Context)} every connectivity change is
 * published as the new network type ({@link #NETWORK_NONE} when offline).
 */
public class NetworkManager {

    /**
     * NETWORK_NONE is 0 and the only code that means offline; NetStateReceiver relies on it to
     * choose onNetDisConnect.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_MOBILE = 5;
    public static final int NETWORK_ETHERNET = 6;

    /**
     * A PublishSubject keeps no value, so the current type has to be read with getNetworkType, and
     * the subject only reports later broadcasts.
     */
    private static final PublishSubject<Integer> NETWORK_TYPE_SUBJECT = PublishSubject.create();
    private static BroadcastReceiver sReceiver;

    private NetworkManager() {
    }

    public static synchronized void init(Context context) {
        // Only the first init registers; later calls return, so the subject is fed by a single
        // receiver.
        if (sReceiver != null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // The type is read again from the system on each broadcast instead of being taken
                // from the intent, and it is emitted even when it equals the previous one.
                NETWORK_TYPE_SUBJECT.onNext(getNetworkType(appContext));
            }
        };
        appContext.registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Emits the network type on every connectivity change.
     */
    public static PublishSubject<Integer> getNetworkTypePublishSubject() {
        return NETWORK_TYPE_SUBJECT;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No active network, a network that is not connected, or a null context all give
        // NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Wifi and ethernet map directly, mobile is split by subtype, and any other connection
        // type is counted as NETWORK_MOBILE.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileGeneration(info.getSubtype());
            default:
                return NETWORK_MOBILE;
        }
    }

    /**
     * Maps the TelephonyManager subtype to a generation, for example NETWORK_TYPE_EDGE to 2 and
     * NETWORK_TYPE_HSPAP to 3; LTE is the only 4G subtype listed.
     */
    private static int mobileGeneration(int subtype) {
        switch (subtype) {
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
            // Subtypes not listed, including unknown ones, fall back to the generic mobile code 5.
            default:
                return NETWORK_MOBILE;
        }
    }

    /**
     * The network type as a report value: "wifi", "2g", "3g", "4g", "mobile", "ethernet" or
     * "none".
     */
    public static String getAPNTypeName(Context context) {
        // Re-reads the network on each call; a code without a name, including NETWORK_NONE, gives
        // "none".
        switch (getNetworkType(context)) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_2G:
                return "2g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_MOBILE:
                return "mobile";
            case NETWORK_ETHERNET:
                return "ethernet";
            default:
                return "none";
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        // Uses the application context, so any context gives the same manager; a missing service
        // gives null, and null is read as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
