/*
 * Serializable state for one voice clip: local path, url, duration, elapsed play time, a playing
 * flag and an unread count.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class VoiceInfo implements Serializable{

    public String path;
    public String url;
    public long duration;
    public long playingEscapeTime;
    public boolean isplaying;
    public int unread;
}
