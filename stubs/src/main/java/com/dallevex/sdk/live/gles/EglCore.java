/*
 * Stand-in for the EGL core of the media SDK's render threads (display, config and context of
 * EGL14). No EGL display or context is created; it only keeps the state the render code asks
 * about.
 */
package com.dallevex.sdk.live.gles;

import android.opengl.EGLContext;
import android.opengl.EGLSurface;

public class EglCore {
    public static final int FLAG_RECORDABLE = 0x01;
    public static final int FLAG_TRY_GLES3 = 0x02;

    private final int mFlags;
    private boolean mReleased;
    private Object mCurrent;

    public EglCore(EGLContext sharedContext, int flags) {
        mFlags = flags;
    }

    public int getFlags() {
        return mFlags;
    }

    public void makeNothingCurrent() {
        mCurrent = null;
    }

    void makeCurrent(Object surface) {
        mCurrent = surface;
    }

    /**
     * No EGL surface is made; the result is null, which makeCurrent accepts.
     */
    public EGLSurface createOffscreenSurface(int width, int height) {
        return null;
    }

    public void makeCurrent(EGLSurface surface) {
        mCurrent = surface;
    }

    public boolean isCurrent(Object surface) {
        return mCurrent == surface;
    }

    public boolean isReleased() {
        return mReleased;
    }

    public void release() {
        mReleased = true;
        mCurrent = null;
    }
}
