/*
 * Stand-in for the EGL window surface of the media SDK's render threads (an EGL surface on a
 * Surface or SurfaceTexture). It keeps the surface, the presentation time and a swap count; no
 * pixels are posted.
 */
package com.dallevex.sdk.live.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class WindowSurface {
    private final EglCore mEglCore;
    private Object mSurface;
    private final boolean mReleaseSurface;
    private long mPresentationTimeNs;
    private int mSwapCount;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        mEglCore = eglCore;
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        mEglCore = eglCore;
        mSurface = surfaceTexture;
        mReleaseSurface = false;
    }

    public void makeCurrent() {
        if (mEglCore != null) {
            mEglCore.makeCurrent(this);
        }
    }

    public void setPresentationTime(long nsecs) {
        mPresentationTimeNs = nsecs;
    }

    public long getPresentationTime() {
        return mPresentationTimeNs;
    }

    public boolean swapBuffers() {
        mSwapCount++;
        return mSurface != null;
    }

    public int getSwapCount() {
        return mSwapCount;
    }

    public void release() {
        if (mReleaseSurface && mSurface instanceof Surface) {
            ((Surface) mSurface).release();
        }
        mSurface = null;
    }

    @Override
    public String toString() {
        return "WindowSurface{" + mSurface + "}";
    }
}
