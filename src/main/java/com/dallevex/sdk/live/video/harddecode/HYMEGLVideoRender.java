/*
 * Renders decoded raw frames from a RenderFrameBuffer onto one output surface through EGL, on a
 * dedicated HandlerThread. Most public calls post their work to that thread's Handler, so EGL
 * setup, surface changes, screenshots and release run in queue order on the thread that owns the
 * EGL context. Drawing is paced by the render thread's Choreographer: once started, each doFrame
 * draws or refreshes, then posts itself again for the next vsync. removeOutputSurface blocks its
 * caller on a semaphore until the render thread drops the window surface or two seconds pass.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.Choreographer;
import android.view.Surface;

import com.dallevex.sdk.live.gles.EglCore;
import com.dallevex.sdk.live.gles.WindowSurface;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

@TargetApi(16)
class HYMEGLVideoRender extends HYMVideoRender implements Choreographer.FrameCallback {

    private HandlerThread mRenderThread;
    private EglCore mEglCore;
    private Handler mRenderHandler;

    private RenderFrameBuffer mFrameBuffer;

    private EGLRenderTarget mEGLRenderTarget;
    private boolean mNeedRepaint = false;

    /**
     * 帧回调是否已投递
     */
    private boolean misHandling = false;

    /**
     * Posted to the render thread, so Choreographer.getInstance returns that thread's instance and
     * doFrame runs on that thread too.
     */
    @Override
    public void start() {
        mRenderHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!misHandling) {
                    Choreographer.getInstance().postFrameCallback(HYMEGLVideoRender.this);
                    misHandling = true;
                }
            }
        });
    }

    @Override
    public void release() {
        releaseRenderThread();
    }

    @Override
    public void getScreenshot(final HYMediaPlayer.OnScreenshotListener listener, int width, int height) {
        // With no decoded size yet, the listener is answered at once with null, on the calling
        // thread.
        if (mLastVideoWidth == 0 || mLastVideoHeight == 0) {
            YCLog.info(TAG, "getScreenshot w:" + mLastVideoWidth + " h:" + mLastVideoHeight + mDescription);
            listener.onScreenshot(null);
            return;
        }

        mRenderHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mEGLRenderTarget != null && mEGLRenderTarget.mRawFrameRender != null) {
                        mEGLRenderTarget.mRawFrameRender.getScreenshot(mLastVideoWidth, mLastVideoHeight, listener);
                    }
                } catch (Exception e) {
                    YCLog.info(TAG, "getScreenshot exception:", YCLog.getExceptionString(e));
                }
            }
        });
    }

    HYMEGLVideoRender(String description, RenderFrameBuffer mFrameBuffer) {
        super("HYMediaPlayer/" + HYMEGLVideoRender.class.getSimpleName(), description);
        this.mFrameBuffer = mFrameBuffer;
        this.mEGLRenderTarget = new EGLRenderTarget();
        this.createRenderThread();
    }

    @Override
    public void addOutputSurface(final HYOutputSurface outputSurface) {
        YCLog.info(TAG, "addOutputSurface:" + outputSurface + mDescription);
        mRenderHandler.post(new Runnable() {
            @Override
            public void run() {
                handleAddOutputSurface(outputSurface);
            }
        });
    }

    @Override
    public void removeOutputSurface(final HYOutputSurface outputSurface) {
        // mPause is set before the removal is posted, so draws that run before the removal stop
        // touching the surface.
        YCLog.info(TAG, "removeOutputSurface enter permit:" + mRemoveSurfaceSem.availablePermits() + " suf:" + outputSurface + " compare with:" +
                mEGLRenderTarget.mOutputSurface + mDescription);
        if (outputSurface.surface != null) {
            mEGLRenderTarget.mPause = true;
            mRenderHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleRemoveOutputSurface(outputSurface);
                }
            });
            try {
                // The permit comes from handleRemoveOutputSurface or handleReleaseEGL. The wait
                // ends after at most two seconds and its result is not checked, so the caller
                // carries on either way.
                mRemoveSurfaceSem.tryAcquire(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            }
        }

        YCLog.info(TAG, "removeOutputSurface leave permit:" + mRemoveSurfaceSem.availablePermits() + " suf:" + outputSurface + mDescription);
    }

    private void createRenderThread() {
        YCLog.info(TAG, "createRenderThread" + mDescription);

        // THREAD_PRIORITY_URGENT_AUDIO gives the render thread a high scheduling priority.
        mRenderThread = new HandlerThread(HYMEGLVideoRender.class.getSimpleName(),Process.THREAD_PRIORITY_URGENT_AUDIO);
        mRenderThread.start();
        mRenderThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                YCLog.info(TAG, "render thread uncaughtException" + mDescription);
                YCLog.info(TAG, YCLog.getExceptionString((Exception) e) + mDescription);
            }
        });

        mRenderHandler = new Handler(mRenderThread.getLooper());
        // Setup is posted first, so the EglCore exists before any task posted later, because the
        // Handler runs its tasks in order.
        mRenderHandler.post(new Runnable() {
            @Override
            public void run() {
                handleSetupEGL();
            }
        });
    }

    private void releaseRenderThread() {
        // The looper quits only after release finishes; quit drops any tasks still queued behind
        // it.
        mRenderHandler.post(new Runnable() {
            @Override
            public void run() {
                handleReleaseEGL();
                mRenderHandler.getLooper().quit();
            }
        });
    }

    private void handleSetupEGL() {
        YCLog.info(TAG, "handleSetupEGL" + mDescription);
        mEglCore = new EglCore(null, 2);
    }

    private void handleReleaseEGL() {
        // The callback is removed first so doFrame cannot draw while the renderer and surfaces are
        // torn down. The renderer and the window surface are freed before the EglCore they depend
        // on.
        Choreographer.getInstance().removeFrameCallback(this);
        misHandling = false;

        if (mEGLRenderTarget.mRawFrameRender != null) {
            mEGLRenderTarget.mRawFrameRender.release();
            mEGLRenderTarget.mRawFrameRender = null;
        }

        if (mEGLRenderTarget.mWindowSurface != null) {
            mEGLRenderTarget.mWindowSurface.release();
            mEGLRenderTarget.mWindowSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }

        mRenderListener.onRenderDestroy();

        // Also frees any removeOutputSurface caller still waiting on the semaphore.
        mRemoveSurfaceSem.release();
        YCLog.info(TAG, "handleReleaseEGL permit:" + mRemoveSurfaceSem.availablePermits() + mDescription);
    }

    private void handleAddOutputSurface(HYOutputSurface outputSurface) {
        YCLog.info(TAG,"handleAddOutputSurface surface:" + outputSurface + mDescription);
        // The context is detached first, so the old window surface is released while it is not
        // current.
        mEglCore.makeNothingCurrent();

        if (mEGLRenderTarget.mWindowSurface != null) {
            mEGLRenderTarget.mWindowSurface.release();
        }
        if (outputSurface.surface instanceof Surface) {
            mEGLRenderTarget.mWindowSurface = new WindowSurface(mEglCore, (Surface) outputSurface.surface, false);
        } else if (outputSurface.surface instanceof SurfaceTexture) {
            mEGLRenderTarget.mWindowSurface = new WindowSurface(mEglCore, (SurfaceTexture) outputSurface.surface);
        } else {
            // Objects other than Surface and SurfaceTexture are rejected here, and mOutputSurface
            // and the renderer are left unchanged.
            YCLog.error(TAG,"handleAddOutputSurface surface error:" + mEGLRenderTarget.mOutputSurface + mDescription);
            return;
        }

        mEGLRenderTarget.mOutputSurface  = outputSurface;
        mEGLRenderTarget.mPause = false; //刚添加后需要真实渲染一次，否则textureview可显示最后一帧

        if (mEGLRenderTarget.mRawFrameRender == null) {
            mEGLRenderTarget.mRawFrameRender = new HYMRawFrameRender(mDescription);
        }

        mEGLRenderTarget.mRawFrameRender.setVideoScaleMode(outputSurface.scaleMode);

        // The new surface is made current before the video size is set, so the renderer works in
        // this surface's context.
        mEGLRenderTarget.mWindowSurface.makeCurrent();
        mEGLRenderTarget.mRawFrameRender.setVideoSize(outputSurface.width, outputSurface.height);

        // mNeedRepaint forces an upload on the next doFrame even if the buffer reports no new
        // frame. Removing the callback and then posting it leaves a single pending callback.
        mNeedRepaint = true;
        this.mIsFirstRender = false;
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
    }

    private void handleRemoveOutputSurface(HYOutputSurface surface) {
        if (mEGLRenderTarget.mWindowSurface != null) {
            // The surface is made current, then released and cleared; mOutputSurface still holds
            // the removed entry.
            mEGLRenderTarget.mWindowSurface.makeCurrent();
            mEGLRenderTarget.mWindowSurface.release();
            mEGLRenderTarget.mWindowSurface = null;
        }
        mRemoveSurfaceSem.release();
        YCLog.info(TAG, "handleRemoveOutputSurface permit:" + mRemoveSurfaceSem.availablePermits() + " srf:" + surface + " compare with:"
                + mEGLRenderTarget.mOutputSurface + mDescription);
    }

    /**
     * Called once per vsync on the render thread. Reposting after each draw keeps the loop running
     * until handleReleaseEGL removes the callback.
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        handleDrawFrame(frameTimeNanos);
        Choreographer.getInstance().postFrameCallback(this);
        misHandling = true;
    }

    private void handleDrawFrame(long frameTimeNanos) { //要保证performance
        boolean needDrawNextFrame = false; //需要渲染下一帧, 如两倍速放流下一次刷新的帧可能皆为同一刷新周期

        if (mFrameBuffer != null) {
            needDrawNextFrame = mFrameBuffer.render();
            ByteBuffer frame = mFrameBuffer.getFrame();

            if (frame != null) {

                onVideoSizeChangedIfNeed(mFrameBuffer.getWidth(), mFrameBuffer.getHeight());

                // With no new frame and no repaint request, or with rendering disabled, the
                // current texture is only redrawn and no buffers are swapped, so nothing new is
                // presented.
                if ((!needDrawNextFrame && !mNeedRepaint) || !mEnableRender) {
                    if (!mEGLRenderTarget.mPause && mEGLRenderTarget.mRawFrameRender != null) {
                        if (mEGLRenderTarget.mWindowSurface != null) {
                            mEGLRenderTarget.mWindowSurface.makeCurrent(); //refresh frame
                        }
                        mEGLRenderTarget.mRawFrameRender.refreshFrame();
                    }
                } else {
                    renderStartIfNeed();
                    mNeedRepaint = false;

                    if (!mEGLRenderTarget.mPause && mEGLRenderTarget.mRawFrameRender != null) {
                        mEGLRenderTarget.mWindowSurface.makeCurrent();
                        // uploadFrame copies the frame into the renderer and returns its placement
                        // as x, y, w, h; the listener receives these reordered as width, height,
                        // x, y.
                        float[] textureParam =
                                mEGLRenderTarget.mRawFrameRender.uploadFrame(mFrameBuffer, frame);
                        mEGLRenderTarget.mRawFrameRender.refreshFrame();

                        // The Choreographer vsync time becomes the presentation timestamp of the
                        // swapped buffer.
                        mEGLRenderTarget.mWindowSurface.setPresentationTime(frameTimeNanos);
                        mEGLRenderTarget.mWindowSurface.swapBuffers();

                        //textureParam[0] x, textureParam[1] y, textureParam[2] w, textureParam[3] h
                        if (mRenderListener != null && textureParam != null) {
                            mRenderListener.onRenderingInfo( (int)textureParam[2], (int)textureParam[3], (int)textureParam[0], (int)textureParam[1]);
                        }
                    }

                    // Counted even when paused, while mTotalCount below grows on every callback,
                    // whether or not a frame was available.
                    mDrawCount++;
                }
            }
        }

        mTotalCount++;
        renderStatistic();
    }

    @Override
    public boolean hasRenderTarget() {
        // True only between a successful surface add and its removal or release.
        return mEGLRenderTarget.mWindowSurface != null;
    }

    @Override
    public String getStatisticString() {
        return " tgt:" + mEGLRenderTarget.mWindowSurface;
    }

    /**
     * Adds the raw frame renderer to the output surface, window surface and pause flag that this
     * class uses.
     */
    private class EGLRenderTarget extends HYRenderTarget {
        HYMRawFrameRender mRawFrameRender;
    }
}
