/*
 * Wraps one BannerBean in a final field set only by the constructor, which accepts null as well.
 */
package com.dallevex.niko.homepage.data.bean;

/**
 * A banner of the home page read from its module data.
 */
public class ParsedBannerDataBean {
    private final BannerBean bannerBean;

    public ParsedBannerDataBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public BannerBean getBannerBean() {
        return bannerBean;
    }
}
