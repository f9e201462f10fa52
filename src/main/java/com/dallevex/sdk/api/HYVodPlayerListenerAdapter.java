/*
 * Empty implementations of every on-demand player callback, so a subclass overrides only the
 * events it needs and the rest are ignored.
 */
package com.dallevex.sdk.api;

/**
 * 功能：点播播放监听，按需重写
 */
public class HYVodPlayerListenerAdapter {

    public void onStateChanged(HYVODPlayer player, HYConstant.VodPlayState state) {
    }

    public void onBufferingChanged(HYVODPlayer player, int percent) {
    }

    public void onVideoSizeChanged(HYVODPlayer player, int width, int height) {
    }

    public void onError(HYVODPlayer player, HYConstant.LivePlayerError error) {
    }
}
