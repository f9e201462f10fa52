/*
 * Groups the surfaces one render output needs with a pause flag.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.live.gles.WindowSurface;

/**
 * One output of a render thread: the view's surface, the EGL window surface made for it, and
 * whether drawing to it is paused (while it is being removed).
 */
public class HYRenderTarget {
    public HYOutputSurface mOutputSurface;
    public WindowSurface mWindowSurface;
    /**
     * volatile, so a pause set on one thread is seen by the render thread without a lock.
     */
    public volatile boolean mPause = false;
}
