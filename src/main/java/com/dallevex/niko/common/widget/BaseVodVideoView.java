/*
 * Base for recorded-video views: a subclass implements playback and freeing, and calls the notify
 * methods, which forward to the single listener and do nothing while none is set. release guards
 * doRelease so the player is freed at most once. setAspectRatio stores the ratio and asks for a
 * new layout.
 */
package com.dallevex.niko.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that plays one recorded video. Subclasses drive a concrete player and report its events
 * through the notify methods to the listener; release() frees the player once (doRelease).
 * A non-zero aspectRatio (width / height) lets a subclass size itself from its height.
 */
public abstract class BaseVodVideoView extends FrameLayout {

    /**
     * Events of the playing video.
     */
    public interface OnVodListener {
        void onPrepared();

        void onProgress(int percent);

        void onCompletion();

        void onError();
    }

    /**
     * Width over height, 0 when unset; for example, 1.5 with a height of 400 px means a width of
     * 600 px.
     */
    protected float aspectRatio;
    private OnVodListener listener;
    private boolean released;

    public BaseVodVideoView(Context context) {
        this(context, null);
    }

    public BaseVodVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // Forces a new measure pass so a subclass can size itself from the new ratio.
        requestLayout();
    }

    public void setOnVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    public abstract void setDataSource(String path);

    public abstract void setVolume(int value);

    public abstract void setLooping(boolean looping);

    public abstract void pause();

    public abstract void start();

    public abstract void stop();

    public abstract boolean isPlaying();

    protected abstract void doRelease();

    /**
     * Frees the player; later calls do nothing.
     */
    public void release() {
        if (released) {
            return;
        }
        // Set before doRelease, so a release call made from inside doRelease returns at once; the
        // flag is never cleared.
        released = true;
        doRelease();
    }

    protected void notifyPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    protected void notifyProgress(int percent) {
        if (listener != null) {
            listener.onProgress(percent);
        }
    }

    protected void notifyCompletion() {
        if (listener != null) {
            listener.onCompletion();
        }
    }

    protected void notifyError() {
        if (listener != null) {
            listener.onError();
        }
    }
}
