/*
 * Draws software-decoded frames from a shared RenderFrameBuffer through a native VR renderer,
 * paced by Choreographer frame callbacks. start posts to the render handler, so
 * Choreographer.getInstance binds to that thread's looper and the first callback is registered
 * once. Each doFrame draws and re-registers itself, so callbacks continue until handleReleaseEGL
 * removes it. A frame is drawn only while rendering is enabled, and only when the buffer reports a
 * new frame or a repaint is pending after an output surface was added.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.TargetApi;
import android.opengl.GLES20;
import android.os.Build;
import android.view.Choreographer;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class HYVRSoftVideoRender extends HYVRVideoRender implements Choreographer.FrameCallback {
    final static String TAG = HYMediaPlayer.TAG + "/SoftVRRender";

    private RenderFrameBuffer mFrameBuffer;
    /**
     * Set when an output surface is added, so the next callback draws the existing frame even if
     * the buffer has nothing new.
     */
    private boolean mNeedRepaint = false;
    /**
     * True once the callback loop is running, so start does not register a second one;
     * handleReleaseEGL clears it so a later start can restart the loop.
     */
    private boolean misHandling = false;

    public HYVRSoftVideoRender(HYMediaConfig mediaConfig, String threadName, RenderFrameBuffer frameBuffer) {
        super(threadName, "HYVRSoftVideoRender");
        YCLog.info(TAG, "construct config:" + mediaConfig + mDescription);
        mStyle = (HYConstant.VRStyle) mediaConfig.getObject("VRStyle");
        mFrameBuffer = frameBuffer;
    }

    @Override
    public void start() {
        mRenderHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!misHandling) {
                    Choreographer.getInstance().postFrameCallback(HYVRSoftVideoRender.this);
                    misHandling = true;
                }
            }
        });
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener, int width, int height) {
        // A screenshot needs a known video size; zero width or height returns null to the
        // listener.
        if (mLastVideoWidth == 0 || mLastVideoHeight == 0) {
            YCLog.info(TAG, "getScreenshot error w:" + mLastVideoWidth + " h:" + mLastVideoHeight + mDescription);
            listener.onScreenshot(null);
            return;
        }

        super.getScreenshot(width, height, listener);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Re-registers on every frame callback, so the loop runs at display rate whether or not a
        // new frame exists; handleDrawFrame decides whether to draw.
        handleDrawFrame(frameTimeNanos);
        Choreographer.getInstance().postFrameCallback(this);
        misHandling = true;
    }

    @Override
    protected void handleAddOutputSurface(HYOutputSurface renderTarget) {
        super.handleAddOutputSurface(renderTarget);
        mNeedRepaint = true;
        // Removing before posting keeps at most one pending callback, and the repaint happens on
        // the next frame.
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    protected long createNativeRender() {
        // No offscreen texture is created here, because frames arrive as byte buffers from the
        // frame buffer.
        long nativeContext = CreateSoftRender(mStyle.value);
        return nativeContext;
    }

    @Override
    protected void handleReleaseEGL() {
        // The callback is removed before EGL is released, so no draw runs without a context.
        Choreographer.getInstance().removeFrameCallback(this);
        misHandling = false;
        super.handleReleaseEGL();
    }

    /**
     * When getFrame returns null, nothing is drawn, but mTotalCount still grows and statistics
     * still run. For example, no new frame with mNeedRepaint true draws with isRender false and
     * clears the flag.
     */
    private void handleDrawFrame(long presentationTimeNs) {
        boolean isRender = false;
        ByteBuffer byteBuffer;
        if (mFrameBuffer != null) {
            isRender = mFrameBuffer.render();
            byteBuffer = mFrameBuffer.getFrame();

            if (byteBuffer != null) {
                // The size change is reported before drawing, so listeners hear of it before a
                // frame of the new size is shown.
                onVideoSizeChangedIfNeed(mFrameBuffer.getWidth(), mFrameBuffer.getHeight());

                if ((isRender || mNeedRepaint) && mEnableRender) {
                    renderStartIfNeed();
                    mNeedRepaint = false;
                    if (!mRenderTarget.mPause) {
                        mRenderTarget.mWindowSurface.makeCurrent();
                        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
                        if (mRenderTarget.mNativeContext != 0) {
                            DrawFrame(mFrameBuffer.getFrameFormat(),
                                mFrameBuffer.getWidth(),
                                mFrameBuffer.getHeight(),
                                mFrameBuffer.getPixWidth(),
                                mFrameBuffer.getWidthY(),
                                mFrameBuffer.getHeightY(),
                                mFrameBuffer.getWidthUV(),
                                mFrameBuffer.getHeightUV(),
                                mFrameBuffer.getOffsetY(),
                                mFrameBuffer.getOffsetU(),
                                mFrameBuffer.getOffsetV(),
                                isRender,
                                byteBuffer,
                                mRenderTarget.mNativeContext);
                        }
                        // Presented with the frame-callback time, not a decoder timestamp.
                        mRenderTarget.mWindowSurface.setPresentationTime(presentationTimeNs);
                        mRenderTarget.mWindowSurface.swapBuffers();
                    }
                    // Counted even when the target is paused, as long as rendering is enabled and
                    // a draw was due.
                    mDrawCount++;
                }
            }
        }
        mTotalCount++;
        renderStatistic();
    }

    @Override
    public String getStatisticString() {
        // Unlike the hard renderer, this resets no counter.
        String statString = " tgt:" + mRenderTarget.mNativeContext + " wSurf:" + mRenderTarget.mWindowSurface;
        return statString;
    }

    private native void DrawFrame(int frameFormat,
                                  int width, int height,
                                  int pixWidth, int widthY, int heightY,
                                  int widthUV, int heightUV,
                                  int offsetY, int offsetU,
                                  int offsetV, boolean bRender,
                                  ByteBuffer byteBuffer,
                                  long mNativeContext);

    private native long CreateSoftRender(long vrStyle);

}
