/*
 * Orders ads by sort, so a list of them can be put in display order with Collections.sort.
 */
package com.dallevex.niko.common.config.serviceapi.response;

import java.io.Serializable;

/**
 * One splash ad: its picture's address, where the picture is kept once downloaded, and its
 * order (ads sort by it, smallest first).
 */
public class SplashAdDataBean implements Serializable, Comparable<SplashAdDataBean> {
    private String imgUrl;
    private String imgSavePath;
    private int sort;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgSavePath() {
        return imgSavePath;
    }

    public void setImgSavePath(String imgSavePath) {
        this.imgSavePath = imgSavePath;
    }

    @Override
    public int compareTo(SplashAdDataBean other) {
        // Integer.compare cannot overflow the way a subtraction can. For example, sort 1 against 3
        // gives a negative result, so 1 comes first. Equal sorts compare as 0, so the ordering
        // differs from equals.
        return Integer.compare(sort, other.sort);
    }
}
