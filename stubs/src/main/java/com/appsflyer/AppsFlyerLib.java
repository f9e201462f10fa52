/*
 * Stand-in for the AppsFlyer SDK (install attribution and analytics): plain. Nothing is sent;
 * events and purchases are written through android.util.Log. There is no attribution server, so
 * starting the tracking tells the conversion listener that the install data could not be had.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private volatile AppsFlyerConversionListener conversionListener;
    private volatile String devKey;
    private volatile String customerUserId;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void setCustomerUserId(String id) {
        this.customerUserId = id;
    }

    public void setPreinstallAttribution(String mediaSource, String campaign, String siteId) {
        Log.d(TAG, "preinstall " + mediaSource + " " + campaign + " " + siteId);
    }

    public void startTracking(Application application) {
        final AppsFlyerConversionListener listener = conversionListener;
        Log.d(TAG, "start tracking, user " + customerUserId);
        if (listener != null) {
            // Always reports failure here, where the SDK contacts its servers and passes the
            // install's conversion data to onInstallConversionDataLoaded.
            new Handler(Looper.getMainLooper()).post(() -> listener.onInstallConversionFailure(
                    devKey == null ? "no dev key" : "no attribution server"));
        }
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, eventName + " " + eventValues);
    }

    public void validateAndTrackInAppPurchase(Context context, String publicKey, String signature,
                                              String purchaseData, String price, String currency,
                                              Map<String, String> additionalParameters) {
        // Only logged here; the SDK checks the purchase with its servers and records it.
        Log.d(TAG, "purchase " + price + " " + currency + " " + purchaseData);
    }
}
