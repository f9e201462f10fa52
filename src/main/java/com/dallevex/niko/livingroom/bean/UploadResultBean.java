/*
 * Holds one string, null until setImageUrl is called; the getter returns it unchanged.
 */
package com.dallevex.niko.livingroom.bean;

/**
 * Result of an image upload: the URL the image can be read from.
 */
public class UploadResultBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
