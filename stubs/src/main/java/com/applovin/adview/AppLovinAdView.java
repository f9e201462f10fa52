/*
 * Stand-in for the AppLovin SDK (ads): plain. There is no ad network here, so every load answers
 * no fill; a banner view. loadNextAd asks the ad service for its zone, so its
 * load listener hears no fill and the view shows nothing.
 */
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Never calls its display, click or event listeners and always ends a load in no fill, where the
 * SDK's view loads and shows a banner.
 */
public class AppLovinAdView extends View {
    private final String zoneId;
    private AppLovinAdLoadListener adLoadListener;
    private AppLovinAdDisplayListener adDisplayListener;
    private AppLovinAdClickListener adClickListener;
    private AppLovinAdViewEventListener adViewEventListener;

    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        this.zoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.adLoadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.adDisplayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.adClickListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
        this.adViewEventListener = listener;
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAdForZoneId(zoneId, adLoadListener);
    }
}
