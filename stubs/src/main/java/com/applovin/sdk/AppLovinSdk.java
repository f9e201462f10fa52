/*
 * Stand-in for the AppLovin SDK (ads): plain. There is no ad network here, so every load answers
 * no fill; the SDK: its settings and ad service.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static volatile AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
        // Only creates the shared instance; the SDK's initializeSdk also starts its own setup.
        getInstance(context);
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLovinSdk.class) {
                if (instance == null) {
                    instance = new AppLovinSdk();
                }
            }
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
