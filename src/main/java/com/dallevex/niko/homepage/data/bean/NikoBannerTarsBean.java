/*
 * Home-feed item wrapping a banner response; the no-arg constructor leaves mBannerRsp null.
 */
package com.dallevex.niko.homepage.data.bean;

import com.duowan.Show.BannerRsp;

public class NikoBannerTarsBean extends NikoHomeBaseTarsBean {

    public NikoBannerTarsBean() {
    }

    public NikoBannerTarsBean(BannerRsp bannerRsp) {
        mBannerRsp = bannerRsp;
    }

    public BannerRsp mBannerRsp;//Banner信息
}
