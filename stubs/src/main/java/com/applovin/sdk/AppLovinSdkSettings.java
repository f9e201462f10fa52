/*
 * Stand-in for the AppLovin SDK (ads): plain. There is no ad network here, so every load answers
 * no fill; the SDK's settings.
 */
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdkSettings {
    private List<String> testDeviceAdvertisingIds = new ArrayList<>();

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        // Never read here; the SDK serves test ads to these devices.
        testDeviceAdvertisingIds = ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
    }
}
