/*
 * Presents video through a GLSurfaceView whose drawing is done by an HYRender renderer, and
 * forwards most IVideoView calls to that renderer. init must be called before the other methods.
 * It builds the renderer with the stored render type, installs an EGL context factory for OpenGL
 * ES 2, attaches the renderer and applies any video style set earlier. start, resume, stop and
 * pause also resume or pause the GL thread through the base class before telling the renderer.
 * Rotation, offset and frame capture are queued onto the GL thread, and queueEvent drops events
 * until the renderer exists.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.api.IPlayListener;
import com.dallevex.sdk.live.video.deprecate.api.IVideoPlayer;
import com.dallevex.sdk.live.video.deprecate.api.MediaState;
import com.dallevex.sdk.live.video.deprecate.media.proxy.RenderAgent;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.HYRender;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class HYVideoView extends GLSurfaceView implements IVideoView {
    private static final String TAG = "[KWMediaModule]Render";

    /**
     * Created in init; several methods dereference it without checking, so they require init
     * first.
     */
    private HYRender mRender;

    /**
     * Read only by init. setRenderType also forwards the value to a live renderer, while
     * switchRenderType only stores it.
     */
    private int mRenderType;

    public HYVideoView(Context context) {
        super(context);
    }

    @Override
    public void init(boolean useAsteroid) {
        // The current mRenderType is passed in, so a render type set before init takes effect
        // here.
        mRender = new HYRender(this, useAsteroid, mRenderType);

        // GLSurfaceView requires the client version and context factory to be set before
        // setRenderer.
        setEGLContextClientVersion(2);
        setEGLContextFactory(new EGLContextFactory() {
            @Override
            public EGLContext createContext(EGL10 egl10, EGLDisplay display, EGLConfig eglConfig) {
                YCLog.info(TAG, "createContext");
                // Requests an ES 2 context that shares with no other context (EGL_NO_CONTEXT).
                int[] attribute_list = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
                EGLContext context = egl10.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribute_list);
                return context;
            }

            @Override
            public void destroyContext(EGL10 egl10, EGLDisplay display, EGLContext context) {
                YCLog.info(TAG, "destroyContext");
                // The renderer is notified before eglDestroyContext runs.
                if (mRender != null) {
                    mRender.onGLContextDestroy();
                }
                // A failed destroy is only logged, with no exception.
                if (!egl10.eglDestroyContext(display, context)) {
                    YCLog.error(TAG, "display:" + display + " context: " + context);
                }
            }
        });
        setRenderer(mRender);
        // Applies a style stored by setVideoStyle before init, when that call found no renderer to
        // forward to.
        mRender.setVideoStyle(mVideoStyle);
    }

    @Override
    public void onPause() {
        YCLog.info(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        YCLog.info(TAG, "onResume");
        super.onResume();
    }

    @Override
    public RenderAgent getRenderAgent() {
        return mRender.getRenderAgent();
    }

    @Override
    public void setLifeCycleCallback(RenderAgent.LifeCycleCallback callback) {
        mRender.setLifeCycleCallback(callback);
    }

    @Override
    public void setRenderListener(IRenderListener listener) {
        if (mRender != null) {
            mRender.setRenderListener(listener);
        }
    }

    @Override
    public void start() {
        // Calls the base onResume directly, restarting the GL thread without this class's logging
        // override.
        super.onResume();
        if (mRender != null) {
            mRender.start();
        }
    }

    @Override
    public void stop() {
        super.onPause();
        if (mRender != null) {
            mRender.stop();
        }
    }

    @Override
    public boolean needConsumeFrame() {
        if (mRender != null) {
            return mRender.needConsumeFrame();
        } else {
            return false;
        }
    }

    @Override
    public void consumeFrame() {
        if (mRender != null) {
            mRender.consumeFrame();
        }
    }

    @Override
    public void resume() {
        YCLog.info(TAG, "resume");
        super.onResume();
        if (mRender != null) {
            mRender.resume();
        }
    }

    @Override
    public void pause() {
        YCLog.info(TAG, "pause");
        super.onPause();
        if (mRender != null) {
            mRender.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        if (mRender != null) {
            if (mRender.getPlayNotify() != null) {
                return mRender.getPlayNotify().isPlaying();
            }
        }
        return false;
    }

    @Override
    public MediaState.PlayState getMediaPlayState() {
        if (mRender != null) {
            return mRender.getPlayNotify().getPlayState();
        }
        // Returns a new state with code 103 when there is no renderer.
        return new MediaState.PlayState(103);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        YCLog.info(TAG, "onDetachedFromWindow");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (mRender != null) {
            mRender.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void release() {
        YCLog.info(TAG, "release");
        // Throws if init was never called, since mRender is not null-checked.
        mRender.release();
    }

    @Override
    public void setOnPlayStateChangedListener(IPlayListener playListener) {
        if (mRender != null) {
            mRender.getPlayNotify().setPlayListener(playListener);
        }
    }

    @Override
    public long getVideoRenderPts(long basePts) {
        // The result is read from the request object after HYMedia.requestMethod returns.
        YCMediaRequest.YCGetVideoRenderPts ycGetVideoRenderPts = new YCMediaRequest.YCGetVideoRenderPts(basePts);
        HYMedia.getInstance().requestMethod(ycGetVideoRenderPts);

        return ycGetVideoRenderPts.getRenderPts();

    }

    @Override
    public void setVideoScaleType(IVideoPlayer.ScaleType scaleType) {
        if (mRender != null) {
            mRender.setVideoScaleType(scaleType);
        }
    }

    @Override
    public void setScale(final float scale) {
        mRender.setScale(scale);
    }

    @Override
    public void setVideoRotate(float degree) {
        mRender.setVideoRotate(degree);
    }

    @Override
    public void setRotate(final float rotatex, final float rotatey, final float rotatez) {
        // Runs on the GL thread so the renderer's state changes happen on the same thread as
        // drawing.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mRender.setRotate(rotatex, rotatey, rotatez);
            }
        });
    }

    @Override
    public void setVideoOffset(final int l, final int r, final int t, final  int b) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mRender.setVideoOffset(l, r, t, b);
            }
        });
    }

    @Override
    public void captureFrame(int width, int height, IVideoPlayer.CaptureFrameCallback captureFrameCallback) {
        // Copied into final locals for the anonymous Runnable. The capture runs later on the GL
        // thread, so the callback fires asynchronously.
        final int preferredWidth = width;
        final int preferredHeight = height;
        final IVideoPlayer.CaptureFrameCallback tmp = captureFrameCallback;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mRender.captureFrame(preferredWidth, preferredHeight, tmp);
            }
        });
    }

    @Override
    public void switchHardwareDecode(boolean hardwareDecode, boolean recreateDecoder) {
        // Called on the caller's thread, unlike rotation and offset.
        mRender.setDecodeWay(hardwareDecode, recreateDecoder);
    }

    @Override
    public void setRenderType(int type) {
        mRenderType = type;
        if (mRender != null) {
            mRender.setRenderType(type);
        }
    }

    /**
     * Kept so init can apply a style set before the renderer exists.
     */
    private long mVideoStyle = 0;
    @Override
    public void setVideoStyle(long style) {
        mVideoStyle = style;
        if (mRender != null) {
            mRender.setVideoStyle(style);
        }
    }

    @Override
    public void switchRenderType(int type) {
        // Only stored; it affects a renderer built by a later init, not the current one.
        mRenderType = type;
    }

    @Override
    public void setUseDoubleScreen(boolean use) {
        if (mRender != null) {
            mRender.setUseDoubleScreen(use);
        }
    }

    @Override
    public void setUseAsteroid(boolean use) {
        if (mRender != null) {
            mRender.setUseAsteroid(use);
        }
    }

    @Override
    public void enableHardwareDecode(boolean hardwareDecode) {

    }

    @Override
    public int getVideoWidth() {
        // Returns 0 until a renderer with a frame buffer exists; otherwise returns the frame
        // buffer width.
        if (mRender == null || mRender.getRenderImpl() == null || mRender.getRenderImpl().getFrameBuffer() == null) {
            return 0;
        }
        return mRender.getRenderImpl().getFrameBuffer().getWidth();
    }

    @Override
    public int getViedoHeight() {
        // Same guard as getVideoWidth, returning 0 until a frame buffer exists.
        if (mRender == null || mRender.getRenderImpl() == null || mRender.getRenderImpl().getFrameBuffer() == null) {
            return 0;
        }
        return mRender.getRenderImpl().getFrameBuffer().getHeight();
    }

    @Override
    public void setParentSize(int parentWidth, int parentHeight) {

    }

    @Override
    public void onViewLifeCreate() {

    }

    @Override
    public void onViewLifePause() {

    }

    @Override
    public void onViewLifeRelease() {

    }

    @Override
    public void onViewLifeResume() {

    }

    @Override
    public void onViewLifeStop() {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public View getRealView() {
        return this;
    }

    @Override
    public void setPortrait(boolean isPortrait) {

    }

    @Override
    public void queueEvent(Runnable r) {
        // Events queued before init are dropped. setRotate, setVideoOffset and captureFrame then
        // do nothing, and a dropped capture never calls its callback.
        if (mRender != null) {
            super.queueEvent(r);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Any Exception from the superclass finalizer is logged rather than propagated.
        try {
            super.finalize();
        } catch (Exception e) {
            YCLog.error(TAG, e);
        }
    }
}
