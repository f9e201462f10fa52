/*
 * Carries the banner type whose banner should be removed.
 */
package com.dallevex.niko.common.event;

public class RemoveAppLovinBannerEvent {
    public int bannerType;

    public RemoveAppLovinBannerEvent(int bannerType) {
        this.bannerType = bannerType;
    }
}
