/*
 * Stand-in for the AppLovin SDK (ads): plain. There is no ad network here, so every load answers
 * no fill; why an ad view could not show its ad.
 */
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
