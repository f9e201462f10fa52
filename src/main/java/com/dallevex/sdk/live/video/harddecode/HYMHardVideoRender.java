/*
 * Tracks the single surface the hardware decoder should draw into, turning a SurfaceTexture into a
 * Surface it owns, and tells the listener each time a new surface is taken. Surfaces are added,
 * removed and released under the render's lock; a repeated add of the same surface only refreshes
 * the stored wrapper. It has no frame of its own, so screenshots report null.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.dallevex.sdk.live.utils.YCLog;

/**
 * Render of the hardware decoder: the decoder outputs straight into the surface of the video view,
 * which this render hands to the decoder as its output surface.
 */
class HYMHardVideoRender extends HYMVideoRender {
    private final OnOffscreenSurfaceListener mSurfaceListener;
    private HYMVideoHeader mHeader;
    private HYOutputSurface mOutputSurface;
    private Surface mSurface;
    /**
     * True only for a Surface built here from a SurfaceTexture; Surface objects from the caller
     * are never released here.
     */
    private boolean mOwnSurface;

    HYMHardVideoRender(String description, HYMVideoHeader header, OnOffscreenSurfaceListener listener) {
        super("HYMediaPlayer/HardVideoRender", description);
        mHeader = header;
        mSurfaceListener = listener;
    }

    @Override
    public synchronized void addOutputSurface(HYOutputSurface outputSurface) {
        YCLog.info(TAG, "addOutputSurface:" + outputSurface + mDescription);
        if (outputSurface == null || outputSurface.surface == null) {
            return;
        }
        // Same underlying surface: keep mSurface and skip the listener and the render start.
        if (mOutputSurface != null && outputSurface.surface.equals(mOutputSurface.surface)) {
            mOutputSurface = outputSurface;
            return;
        }
        // The owned Surface from the last add, if any, is released before the new one is built.
        releaseSurface();
        if (outputSurface.surface instanceof Surface) {
            mSurface = (Surface) outputSurface.surface;
            mOwnSurface = false;
        } else if (outputSurface.surface instanceof SurfaceTexture) {
            mSurface = new Surface((SurfaceTexture) outputSurface.surface);
            mOwnSurface = true;
        } else {
            YCLog.error(TAG, "addOutputSurface unknown surface:" + outputSurface.surface + mDescription);
            return;
        }
        mOutputSurface = outputSurface;
        if (mSurfaceListener != null) {
            // The listener gets the Surface, even when it was built from a SurfaceTexture.
            mSurfaceListener.onOffscreenSurfaceCreated(mSurface);
        }
        renderStartIfNeed();
    }

    @Override
    public synchronized void removeOutputSurface(HYOutputSurface outputSurface) {
        YCLog.info(TAG, "removeOutputSurface:" + outputSurface + mDescription);
        if (outputSurface == null || mOutputSurface == null || outputSurface.surface == null
                || !outputSurface.surface.equals(mOutputSurface.surface)) {
            return;
        }
        releaseSurface();
        mOutputSurface = null;
    }

    private void releaseSurface() {
        if (mSurface != null && mOwnSurface) {
            mSurface.release();
        }
        mSurface = null;
        mOwnSurface = false;
    }

    @Override
    public void setVideoHeader(HYMVideoHeader header) {
        mHeader = header;
    }

    @Override
    public synchronized boolean hasRenderTarget() {
        // True from a successful add until its remove or release.
        return mSurface != null;
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener, int width, int height) {
        // The decoder draws into the view's surface directly, so there is no frame to read back.
        if (listener != null) {
            listener.onScreenshot(null);
        }
    }

    @Override
    public synchronized void release() {
        releaseSurface();
        mOutputSurface = null;
    }

    @Override
    public String getStatisticString() {
        return " surface:" + mSurface;
    }
}
