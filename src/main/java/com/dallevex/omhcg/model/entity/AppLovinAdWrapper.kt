/*
 * Wraps a nullable AppLovin ad so it can be held and passed by reference.
 */
package com.dallevex.omhcg.model.entity

import com.applovin.sdk.AppLovinAd

class AppLovinAdWrapper {
    var appLovinAd: AppLovinAd? = null
}
