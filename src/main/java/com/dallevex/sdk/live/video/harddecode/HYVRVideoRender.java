/*
 * Runs a VR video renderer whose drawing happens in native code, reached through a long context
 * handle, on one dedicated handler thread that owns the EGL context. Public setters and surface
 * changes only post work to that thread. There they update cached view settings and pass them to
 * native code once the handle is nonzero. Setup is the first task on the thread: it builds the EGL
 * core and asks the subclass for a native render. Attaching an output surface wraps it in a window
 * surface and replays the cached settings. Removal and release both release a permit on the
 * removal semaphore, which a removing caller waits on.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.gles.EglCore;
import com.dallevex.sdk.live.gles.WindowSurface;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.vr.IRender;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public abstract class HYVRVideoRender extends HYMVideoRender {



    /**
     * Bound to the render thread's looper; the EGL, window-surface and native calls made by this
     * class are posted through it.
     */
    protected Handler mRenderHandler;
    private HandlerThread mRenderThread;
    /**
     * The last requested view settings, written on the render thread and replayed into native code
     * each time a surface is attached.
     */
    private float mHorizontalAngle=0,mVerticalAngle=0,mAngle=0,mScale=0;
    private boolean mUseDoubleScreen =false,mUseAsteroid=false;
    protected IRender.ScaleType mScaleType = IRender.ScaleType.Fit;
    protected EglCore mEglCore;
    protected HYConstant.VRStyle mStyle = HYConstant.VRStyle.panoramic360;
    /**
     * Holds the current window surface, output surface, pause flag and native handle for the
     * single attached output.
     */
    protected VRRenderTarget mRenderTarget;

    public HYVRVideoRender(String suffix, String tag) {
        super(tag,suffix);
        YCLog.info(tag,"VRVideoRender constructor"+suffix);
        this.mRenderTarget = new VRRenderTarget();
        // Starting the thread here queues EGL setup before any caller can post other work to the
        // handler.
        createRenderThread();
    }


    @Override
    public void release() {
        YCLog.info(TAG,"VRVideoRender release"+mDescription);
        // Release is asynchronous: teardown and the looper quit happen later on the render thread.
        releaseRenderThread();
    }

    @Override
    public void addOutputSurface(final HYOutputSurface outputSurface) {
        YCLog.info(TAG,"addOutputSurface:"+outputSurface+mDescription);
        // Posted so the window surface is built on the thread that owns the EGL context.
        mRenderHandler.post(new Runnable() {
            @Override
            public void run() {
                handleAddOutputSurface(outputSurface);

            }
        });
    }

    @Override
    public void removeOutputSurface(final HYOutputSurface outputSurface) {
        // With no attached surface there is nothing to remove, and the caller does not block.
        if(this.mRenderTarget.mOutputSurface == null) {
            YCLog.info(TAG,"removeOutputSurface error"+mDescription);
            return;
        }
        YCLog.info(TAG,"removeOutputSurface enter permit:" + this.mRemoveSurfaceSem.availablePermits()
                + " suf:" + outputSurface + " compare with:" + this.mRenderTarget.mOutputSurface.surface+mDescription);
        // Only the currently attached surface is removed; any other surface returns at once
        // without waiting.
        if(outputSurface.surface.equals(this.mRenderTarget.mOutputSurface.surface)) {
            // Set on the caller's thread before posting, so the target is marked paused before the
            // window surface is torn down.
            this.mRenderTarget.mPause = true;
            mRenderHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleRemoveOutputSurface(outputSurface);

                }
            });
            try {
                // Blocks the caller until the render thread releases a permit, in
                // handleRemoveOutputSurface or handleReleaseEGL.
                this.mRemoveSurfaceSem.acquire();
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the removal may still be pending on the
                // render thread.
                e.printStackTrace();
                YCLog.error(TAG,YCLog.getExceptionString(e)+mDescription);
            }
        }
        YCLog.info(TAG,"removeOutputSurface leave permit:" + this.mRemoveSurfaceSem.availablePermits()
                + " suf:" + outputSurface+mDescription);
    }

    @Override
    public void setUseDoubleScreen(final boolean isUsed) {
        YCLog.info(TAG,"setUseDoubleScreen isUsed:" + isUsed + " tgt:" + mRenderTarget.mNativeContext+mDescription);
        this.mRenderHandler.post(new Runnable() {
            public void run() {
                // Stored even when no native handle exists yet, so handleAddOutputSurface can
                // apply it later.
                mUseDoubleScreen = isUsed;
                if(mRenderTarget.mNativeContext!=0) {
                    SetUseDoubleScreen(isUsed, mRenderTarget.mNativeContext);
                }

            }
        });
    }

    @Override
    public void setUseAsteroid(final boolean isUsed) {
        YCLog.info(TAG,"setUseAsteroid isUsed:" + isUsed + " tgt:" + mRenderTarget.mNativeContext+mDescription);
        this.mRenderHandler.post(new Runnable() {
            public void run() {
                mUseAsteroid = isUsed;
                if(mRenderTarget.mNativeContext!=0)
                    SetUseAstroid(isUsed, mRenderTarget.mNativeContext);

            }
        });
    }


    @Override
    public void setRotate(final float horizontalAngle, final float verticalAngle, final float angle) {
        this.mRenderHandler.post(new Runnable() {
            public void run() {
                // The angles are cached first; without a native handle the call is only logged.
                mHorizontalAngle = horizontalAngle;
                mVerticalAngle = verticalAngle;
                mAngle = angle;
                if(mRenderTarget.mNativeContext!=0)
                    SetRotate(horizontalAngle, verticalAngle, angle, mRenderTarget.mNativeContext);
                else
                    YCLog.info(TAG,"setRotate error horizontalAngle:" + horizontalAngle + " verticalAngle:" + verticalAngle + " angle:" + angle + " tgt:" + mRenderTarget.mNativeContext+mDescription);

            }
        });
    }

    @Override
    public void setScale(final float scale) {
        YCLog.info(TAG,"setScale scale:" + scale + " tgt:" + mRenderTarget.mNativeContext+mDescription);
        mRenderHandler.post(new Runnable() {
            public void run() {
                mScale = scale;
                if(mRenderTarget.mNativeContext!=0)
                    SetScale(scale, mRenderTarget.mNativeContext);

            }
        });
    }

    @Override
    public void setVRStyle(final HYConstant.VRStyle vrStyle) {
        YCLog.info(TAG,"setVRStyle style:" + vrStyle + " tgt:" + mRenderTarget.mNativeContext+mDescription);
        mRenderHandler.post(new Runnable() {
            public void run() {
                // The style is not cached, so it reaches native code only when a handle already
                // exists.
                if(mRenderTarget.mNativeContext!=0)
                    SetStyle(vrStyle.value, mRenderTarget.mNativeContext);

            }
        });
    }



    protected void destroyNativeRender(long context) {
        YCLog.info(TAG,"destroyNativeRender ctx:" + context+mDescription);
        // A zero handle means no native render, so nothing is released.
        if(context!=0)
            ReleaseContext(context);
    }

    private void createRenderThread() {
        YCLog.info(TAG,"createRenderThread"+mDescription);
        // Runs at urgent-audio priority so rendering is scheduled ahead of normal threads.
        this.mRenderThread = new HandlerThread("HYVRVideoRender", Process.THREAD_PRIORITY_URGENT_AUDIO);
        this.mRenderThread.start();
        this.mRenderThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                YCLog.info(TAG,"render thread uncaughtException"+mDescription);
                YCLog.info(TAG,YCLog.getExceptionString((Exception)e)+mDescription);

            }
        });
        this.mRenderHandler = new Handler(this.mRenderThread.getLooper());
        // This is the first message on the new looper, so every later post runs after EGL and the
        // native handle exist.
        this.mRenderHandler.post(new Runnable() {
            public void run() {
                handleSetupEGL();

            }
        });
    }

    private void releaseRenderThread() {
        this.mRenderHandler.post(new Runnable() {
            public void run() {
                handleReleaseEGL();
                // Quitting in the same task as teardown means nothing posted afterwards runs.
                mRenderHandler.getLooper().quit();

            }
        });
    }

    private void handleSetupEGL() {
        YCLog.info(TAG,"handleSetupEGL"+mDescription);
        this.mEglCore = new EglCore(null, 2);
        // A native render is created only when none exists, so a second setup would keep the old
        // handle.
        if(this.mRenderTarget.mNativeContext == 0L) {
            this.mRenderTarget.mNativeContext = createNativeRender();
            YCLog.info(TAG,"handleSetupEGL createNativeRender:"+mRenderTarget.mNativeContext+mDescription);
        }

    }

    protected void handleReleaseEGL() {
        if(this.mRenderTarget.mWindowSurface != null) {
            // The window surface is made current first, so native teardown runs with this EGL
            // context bound.
            this.mRenderTarget.mWindowSurface.makeCurrent();
        }
        if(this.mRenderTarget.mNativeContext != 0L) {
            destroyNativeRender(this.mRenderTarget.mNativeContext);
            this.mRenderTarget.mNativeContext = 0L;
        }
        if(this.mRenderTarget.mWindowSurface != null) {
            this.mRenderTarget.mWindowSurface.release();
            this.mRenderTarget.mWindowSurface = null;
        }

        if(this.mEglCore != null) {
            this.mEglCore.release();
            this.mEglCore = null;
        }


        // Releasing a permit here keeps a caller blocked in removeOutputSurface from waiting
        // forever once the thread shuts down.
        this.mRenderListener.onRenderDestroy();
        this.mRemoveSurfaceSem.release();
        YCLog.info(TAG,"handleReleaseEGL permit:" + this.mRemoveSurfaceSem.availablePermits()+mDescription);
    }


    /**
     * The bitmap is produced and delivered on the render thread, and the listener gets null when
     * capture fails.
     */
    protected void getScreenshot(final int width, final int height, final HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG,"getScreenshot w:" + width + " h:" + height + " listener:" + listener+mDescription);
        if (mRenderHandler != null) {
            mRenderHandler.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap frame = captureFrame(width, height);
                    listener.onScreenshot(frame);
                }
            });
        }
    }

    protected void handleAddOutputSurface(HYOutputSurface mOutputSurface) {
        // The context is detached before the old window surface is released, so the surface being
        // freed is not current.
        this.mEglCore.makeNothingCurrent();
        if(this.mRenderTarget.mWindowSurface != null) {
            this.mRenderTarget.mWindowSurface.release();
        }

        YCLog.info(TAG,"handleAddOutputSurface:" + mOutputSurface + " isFirstRender:" + mIsFirstRender+mDescription);
        // Only Surface and SurfaceTexture can be wrapped; any other type is logged and nothing new
        // is attached.
        if(!(mOutputSurface.surface instanceof Surface)) {
            if(mOutputSurface.surface instanceof SurfaceTexture) {
                this.mRenderTarget.mWindowSurface = new WindowSurface(this.mEglCore, (SurfaceTexture)mOutputSurface.surface);
            } else {
                YCLog.error(TAG,"handleAddOutputSurface surface error:" + this.mRenderTarget.mOutputSurface+mDescription);
                return;
            }
        } else {
            this.mRenderTarget.mWindowSurface = new WindowSurface(this.mEglCore, (Surface)mOutputSurface.surface,false);
        }

        this.mRenderTarget.mOutputSurface = mOutputSurface;
        this.mRenderTarget.mPause = false;
        // The new surface must be current before outputSurfaceChanged, so the native size and
        // scale calls apply to it.
        this.mRenderTarget.mWindowSurface.makeCurrent();
        this.outputSurfaceChanged(this.mRenderTarget);
        // These calls post new tasks, so the cached settings reach native code after this task,
        // with the new surface current.
        setUseDoubleScreen(mUseDoubleScreen);
        setUseAsteroid(mUseAsteroid);
        setRotate(mHorizontalAngle,mVerticalAngle,mAngle);
        setScale(mScale);


    }

    private void handleRemoveOutputSurface(HYOutputSurface outputSurface) {
        // The window surface is released only if it still wraps the surface being removed, but the
        // permit is released in every case.
        if(this.mRenderTarget.mWindowSurface != null && outputSurface.surface.equals(this.mRenderTarget.mOutputSurface.surface)) {
            this.mRenderTarget.mWindowSurface.makeCurrent();
            this.mRenderTarget.mWindowSurface.release();
            this.mRenderTarget.mWindowSurface = null;
        }

        this.mRemoveSurfaceSem.release();
        YCLog.info(TAG,"handleRemoveOutputSurface permit:" + this.mRemoveSurfaceSem.availablePermits() + " srf:" + outputSurface + " compare with:" + this.mRenderTarget.mOutputSurface.surface+mDescription);

    }

    private void outputSurfaceChanged(VRRenderTarget target) {
        // Size and scale mode are forwarded only when a native handle exists.
        if(target.mNativeContext != 0L) {
            HYOutputSurface mOutputSurface = target.mOutputSurface;
            this.SizeChanged(mOutputSurface.width, mOutputSurface.height, target.mNativeContext);
            this.SetScaleType(mOutputSurface.scaleMode.value, target.mNativeContext);
        }
    }

    public Bitmap captureFrame(int width, int height) {
        if(mRenderTarget.mNativeContext == 0) {
            YCLog.info(TAG,"capture frame context null"+mDescription);
            return null;
        }

        // The returned buffer is native memory that must go back through ReleaseCaptureFrame after
        // copying.
        ByteBuffer image = this.CaptureFrame(width, height, mRenderTarget.mNativeContext);
        if(image == null) {
            YCLog.info(TAG,"capture frame, frame struct null"+mDescription);
            return null;
        }
        image.rewind();
        // The frame starts with little-endian width and height, followed by the pixel data.
        byte[] raw = new byte[4];
        image.get(raw);
        // Example: bytes 0x80, 0x07, 0x00, 0x00 give 128 + 0x0700 (1792) + 0 + 0 = 1920; the masks
        // keep sign extension of raw[0] and raw[1] out of the higher bytes.
        int pw = raw[0] & 255 | raw[1] << 8 & '\uff00' | raw[2] << 24 >>> 8 | raw[3] << 24;
        image.get(raw);
        int ph = raw[0] & 255 | raw[1] << 8 & '\uff00' | raw[2] << 24 >>> 8 | raw[3] << 24;

        YCLog.info(TAG,"capture frame width:" + pw + " height:" + ph+mDescription);
        // copyPixelsFromBuffer reads from the current position, which is byte 8 after the two
        // header ints, and expects four bytes per pixel.
        Bitmap bmap = Bitmap.createBitmap(pw, ph, Bitmap.Config.ARGB_8888);
        bmap.copyPixelsFromBuffer(image);
        // Freed only after the copy, because the bitmap reads the native memory directly.
        this.ReleaseCaptureFrame(image);
        return bmap;

    }



    /**
     * The subclass builds the native render on the render thread; a zero result leaves every
     * native call skipped.
     */
    protected abstract long createNativeRender();

    protected native void ReleaseContext(long context);

    private native void SizeChanged(int width, int height, long context);

    private native void SetScaleType(int scaleType, long context);

    private native void SetStyle(long style, long context);

    private native void SetUseDoubleScreen(boolean isUsed, long context);

    private native void SetUseAstroid(boolean isUsed, long context);

    private native void SetRotate(float horizontalAngle, float verticalAngle, float angle, long context);

    private native void SetScale(float scale, long context);

    private native ByteBuffer CaptureFrame(int width, int height, long context);

    private native void ReleaseCaptureFrame(ByteBuffer frame);


    class VRRenderTarget extends HYRenderTarget {
        /**
         * Zero means no native render exists; the render thread sets and clears it.
         */
        long mNativeContext = 0L;

        VRRenderTarget() {
        }
    }

    @Override
    public boolean hasRenderTarget() {
        // True from a successful attach until the surface is removed or the renderer is released.
        return this.mRenderTarget.mWindowSurface!=null;
    }
}
