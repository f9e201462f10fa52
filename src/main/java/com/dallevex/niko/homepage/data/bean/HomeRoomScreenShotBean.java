/*
 * A serializable holder of one int slot key and one picture address; key starts at 0 and url at
 * null until the setters run.
 */
package com.dallevex.niko.homepage.data.bean;

import java.io.Serializable;

/**
 * One screenshot of a room: its slot (key) and the picture's address.
 */
public class HomeRoomScreenShotBean implements Serializable {
    private int key;
    private String url;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
