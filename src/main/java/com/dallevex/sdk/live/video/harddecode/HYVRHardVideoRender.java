/*
 * Draws hardware-decoded frames through a native VR renderer. createNativeRender builds the native
 * context, makes a 1x1 offscreen EGL surface current, and wraps the native texture id in a
 * SurfaceTexture and Surface, which go to the listener. Each frame-available callback latches the
 * texture. When rendering is enabled and the target is not paused, it then clears and draws into
 * the window surface, stamped with the texture timestamp. handleReleaseEGL frees the Surface and
 * SurfaceTexture before the base class releases EGL. Draw counts feed both the statistics string
 * and the stop check.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.util.glutils.utils.CatchError;

public class HYVRHardVideoRender extends HYVRVideoRender {

    private SurfaceTexture mOffscreenTexture = null;
    private Surface mOffscreenSurface = null;
    private EGLSurface mEglOffscreenSurface;

    private HYMVideoHeader mVideoHeader;

    /**
     * Set once updateTexImage throws; later frame callbacks are then ignored until
     * createNativeRender clears it.
     */
    private boolean mUpdateTexError = false;
    private OnOffscreenSurfaceListener mOffscreenSurfaceListener;

    public HYVRHardVideoRender(HYMediaConfig mediaConfig, String threadName, OnOffscreenSurfaceListener offscreenSurfaceListener) {
        super(threadName, "HYVRHardVideoRender");
        YCLog.info(TAG, "construct config:" + mediaConfig + mDescription);
        mStyle = (HYConstant.VRStyle) mediaConfig.getObject("VRStyle");
        mOffscreenSurfaceListener = offscreenSurfaceListener;
    }


    @Override
    public String getStatisticString() {
        // Reports the draw count and resets it to zero, so each call covers only the frames drawn
        // since the previous call.
        String statString = " draw:" + mDrawCount + " tgt:" + mRenderTarget.mWindowSurface + " isRender:" + mEnableRender;
        mDrawCount = 0;
        return statString;
    }

    @Override
    public boolean isRenderStop() {
        // Reports a stop only once: true when nothing was drawn since the count was last reset and
        // no stop was flagged yet; later calls return false while mIsRenderStop stays set.
        if (mDrawCount == 0 && !mIsRenderStop) {
            mIsRenderStop = true;
            return true;
        }
        return false;
    }

    @Override
    public void setVideoHeader(HYMVideoHeader videoHeader) {
        YCLog.info(TAG, "setVideoHeader:" + videoHeader + mDescription);
        mVideoHeader = videoHeader;
    }

    @Override
    protected void handleAddOutputSurface(HYOutputSurface renderTarget) {
        super.handleAddOutputSurface(renderTarget);
        // When the first-render flag is set, the current texture is drawn onto the new target at
        // once instead of waiting for the next decoded frame.
        if (mIsFirstRender) {
            drawRenderTarget(mRenderTarget);
        }
        mIsFirstRender = false;
    }

    @Override
    protected long createNativeRender() {
        long nativeContext = CreateOMXRender(mStyle.value);
        mUpdateTexError = false;
        // A 1x1 offscreen surface gives the EGL context a current surface without any window, so
        // the texture can be created and updated before an output surface is added.
        mEglOffscreenSurface = mEglCore.createOffscreenSurface(1, 1);
        mEglCore.makeCurrent(mEglOffscreenSurface);
        mOffscreenTexture = new SurfaceTexture(GetTexId(nativeContext));
        mOffscreenSurface = new Surface(mOffscreenTexture);
        mIsFirstRender = false;
        mOffscreenTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                handleFrameAvailable();
            }
        });
        // Hands the Surface backed by the native texture to the listener; frames written into it
        // arrive through the frame-available callback above.
        mOffscreenSurfaceListener.onOffscreenSurfaceCreated(mOffscreenSurface);

        return nativeContext;
    }

    @Override
    protected void handleReleaseEGL() {
        // The Surface is released before its SurfaceTexture, and both are freed before super tears
        // down EGL, while the context still exists.
        if (mOffscreenSurface != null) {
            mOffscreenSurface.release();
            mOffscreenSurface = null;
        }
        if (mOffscreenTexture != null) {
            mOffscreenTexture.release();
            mOffscreenTexture = null;
        }

        super.handleReleaseEGL();
    }

    @Override
    protected void destroyNativeRender(long ptr) {
        super.destroyNativeRender(ptr);
    }

    private void handleFrameAvailable() {
        if (mUpdateTexError) {
            return;
        }
        try {
            // The texture is updated even when rendering is disabled, so it always holds the
            // latest frame; mDrawCount grows for enabled frames even when the target is paused.
            mOffscreenTexture.updateTexImage();
            if (mEnableRender) {
                renderStartIfNeed();

                if (!mRenderTarget.mPause) {
                    drawRenderTarget(mRenderTarget);
                }
                mDrawCount++;
            }
        } catch (Throwable e) {
            mUpdateTexError = true;
            YCLog.error(TAG, "handleFrameAvailable updateTexImage exception:" + YCLog.getExceptionString((Exception) e) + mDescription);
        }
        CatchError.catchError("handleFrameAvailable updateTexImage" + mDescription);

    }

    /**
     * A null target only logs. A zero native context still clears to black and presents. A nonzero
     * one requires setVideoHeader to have been called, because the header supplies the draw size.
     */
    private void drawRenderTarget(HYVRVideoRender.VRRenderTarget renderTarget) {
        if (renderTarget == null) {
            YCLog.info(TAG, "drawRenderTarget target==null" + mDescription);
            return;
        }
        renderTarget.mWindowSurface.makeCurrent();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        if (renderTarget.mNativeContext != 0) {
            DrawFrame(mVideoHeader.mWidth, mVideoHeader.mHeight, renderTarget.mNativeContext);
        }
        // The frame is presented with the decoder's texture timestamp, not the current time.
        renderTarget.mWindowSurface.setPresentationTime(mOffscreenTexture.getTimestamp());
        renderTarget.mWindowSurface.swapBuffers();
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener, int width, int height) {
        // Until a video header is known, the listener gets null instead of a screenshot.
        if (mVideoHeader == null) {
            YCLog.info(TAG, "getScreenshot videoHeader==null" + mDescription);
            listener.onScreenshot(null);
            return;
        }

        super.getScreenshot(width, height, listener);
    }

    private native void DrawFrame(int videoWidth, int videoHeight, long nativeContext);

    private native long CreateOMXRender(long vrStyle);

    private native int GetTexId(long nativeContext);
}
