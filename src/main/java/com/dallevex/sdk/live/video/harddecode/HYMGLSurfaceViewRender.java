/*
 * A GLSurfaceView renderer that, on each draw call, pulls the latest frame from a shared
 * RenderFrameBuffer and hands it to HYMRawFrameRender for upload and drawing. A frame is uploaded
 * only when rendering is enabled and either the buffer asks for a forced render or a surface
 * resize has flagged a repaint. refreshFrame, the total counter and the size-change and statistics
 * hooks run on every draw, uploaded or not. Scale mode, offsets, surface size and screenshots are
 * all delegated to the raw frame renderer.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.opengl.GLSurfaceView;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * gl 绘制类
 */
public class HYMGLSurfaceViewRender extends HYMVideoRender implements GLSurfaceView.Renderer {
    private static final String TAG = "HYMediaPlayer/GLSurfaceViewRender";

    private HYMRawFrameRender mRawFrameRender;
    private boolean mNeedRepaint = false;
    private RenderFrameBuffer mFrameBuffer;

    HYMGLSurfaceViewRender(String desc, RenderFrameBuffer frameBuffer) {
        super(TAG,desc);
        mFrameBuffer = frameBuffer;
        mRawFrameRender = new HYMRawFrameRender(desc);
    }

    @Override
    public void release() {
        YCLog.info(TAG, "release" + mDescription);
        // Frees the raw frame renderer; the view calls this from its context factory while the GL
        // context is still alive.
        mRawFrameRender.release();
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener, int version, int requestNumber) {
        // A screenshot needs a known video size, so if either dimension is zero the listener gets
        // null straight away.
        if (mLastVideoWidth == 0 || mLastVideoHeight == 0) {
            YCLog.info(TAG, "getScreenshot w:" + mLastVideoWidth + " h:" + mLastVideoHeight + mDescription);
            listener.onScreenshot(null);
        } else {
            mRawFrameRender.getScreenshot(mLastVideoWidth, mLastVideoHeight, listener);
        }
    }

    public void setVideoScaleMode(HYConstant.ScaleMode scaleMode) {
        YCLog.info(TAG, "setVideoScaleMode" + mDescription);
        mRawFrameRender.setVideoScaleMode(scaleMode);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        YCLog.info(TAG, "onSurfaceCreated" + mDescription);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        YCLog.info(TAG, "onSurfaceChanged w:" + width + " h:" + height + mDescription);

        // Passes the surface's pixel size, not the decoded frame size.
        mRawFrameRender.setVideoSize(width, height);
        // Forces the next draw to upload even if the buffer does not ask for a forced render, so
        // the picture is redrawn at the new size.
        mNeedRepaint = true;
    }

    void onGLContextDestroy() {
        // Do something in GLThread.   Called before glSurfaceView call mRender.release.
    }

    @Override
    public boolean hasRenderTarget() {
        // Always reports a render target.
        return true;
    }

    void setVideoOffset(int mLeftOffset, int mRightOffset, int mTopOffset, int mBottomOffset) {
        mRawFrameRender.setVideoOffset(mLeftOffset, mRightOffset, mTopOffset, mBottomOffset);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mFrameBuffer != null) {
            // render() must be called before getFrame(); its result says whether this frame has to
            // be drawn.
            boolean frameForceRenderEnable = mFrameBuffer.render();
            ByteBuffer frameBuffer = mFrameBuffer.getFrame();
            // Example: with a frame present, force false and no pending repaint, nothing is
            // uploaded and mDrawCount stays the same.
            if (frameBuffer != null && (frameForceRenderEnable || mNeedRepaint) && mEnableRender) {
                renderStartIfNeed();
                mNeedRepaint = false;
                // The first four values of the returned array go to the listener, truncated to
                // int.
                float[] renderingInfo = mRawFrameRender.uploadFrame(mFrameBuffer, frameBuffer);
                if (mRenderListener != null && renderingInfo != null) {
                    mRenderListener.onRenderingInfo((int) renderingInfo[0], (int) renderingInfo[1], (int) renderingInfo[2], (int) renderingInfo[3]);
                }
                mDrawCount++;
            }
        }
        // Runs on every call, even when no new frame was uploaded.
        mRawFrameRender.refreshFrame();
        mTotalCount++;

        // Reports the buffer's current dimensions so the base class can detect a video size
        // change.
        onVideoSizeChangedIfNeed(mFrameBuffer.getWidth(), mFrameBuffer.getHeight());
        renderStatistic();
    }
}
