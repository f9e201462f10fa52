/*
 * Stand-in for the AppLovin SDK (ads): plain. There is no ad network here, so every load answers
 * no fill; an ad as the listeners get it.
 */
package com.applovin.sdk;

public interface AppLovinAd {
    long getAdIdNumber();
}
