/*
 * Declares what a video player behind HYMediaPlayer must provide: a data source, the layouts it
 * draws into, start, stop and release, VR view settings, and the listeners for errors, rendering,
 * SEI data, video size and monitoring. Subclasses implement every method except getRenderPTS and
 * setVideoFormatListener. Those two have defaults that return 0 and ignore the listener.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;

import com.dallevex.sdk.api.HYConstant;

/**
 * A video player behind HYMediaPlayer: hard (MediaCodec) or soft (native) decoding.
 */
public abstract class HYMVideoPlayer {

    public abstract void setDataSource(HYMDataSource source);

    public abstract void addVideoLayout(Context context, HYMVideoLayout layout);

    public abstract void removeVideoLayout(HYMVideoLayout layout);

    public abstract void enableRender(boolean enable);

    public abstract void getScreenshot(HYMediaPlayer.OnScreenshotListener listener);

    public abstract void startPlay();

    public abstract void stopPlay();

    public abstract void release();

    /** pts of the frame on screen; 0 for a player that does not track it */
    public long getRenderPTS() {
        return 0;
    }

    public abstract void setVRStyle(HYConstant.VRStyle style);

    public abstract void setUseDoubleScreen(boolean useDoubleScreen);

    public abstract void setUseAsteroid(boolean useAsteroid);

    public abstract void setRotate(float x, float y, float z);

    public abstract void setScale(float scale);

    /**
     * All listener types are nested in HYMediaPlayer, so this class cannot compile without that
     * class.
     */
    public abstract void setErrorListener(HYMediaPlayer.OnErrorListener listener);

    public abstract void setRenderListener(HYMediaPlayer.OnRenderListener listener);

    public abstract void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener);

    public abstract void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener);

    /** Only a decoder that reports output formats needs this; the default ignores it. */
    public void setVideoFormatListener(HYMediaPlayer.OnVideoFormatListener listener) {
    }

    public abstract void setMonitorListener(HYMediaPlayer.OnMonitorListener listener);
}
