/*
 * A serializable pair of strings, the picture address and the link, both null until set; it can
 * travel in a Bundle or Intent extra as it is.
 */
package com.dallevex.niko.homepage.data.bean;

import java.io.Serializable;

/**
 * One home banner: the picture and the link it opens.
 */
public class BannerBean implements Serializable {
    private String url;
    private String actionUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
