/*
 * Stand-in for the AppLovin SDK (ads): plain. There is no ad network here, so every load answers
 * no fill; told the outcome of a load.
 */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
