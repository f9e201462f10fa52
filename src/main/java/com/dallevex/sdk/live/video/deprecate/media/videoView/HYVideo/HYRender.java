/*
 * Serves as the GL renderer for a GLSurfaceView and passes every GL callback and control call on
 * to one render implementation, chosen by render type and by hardware or software decoding. The
 * surface view is held weakly, and the GL thread is reached through its queueEvent. Switching the
 * decode way keeps the old implementation as a backup and builds a new one. A queued runnable then
 * releases the old one on the GL thread and, if a GL context exists, replays surface creation with
 * the last known size. Shared flags record whether a context exists and whether the renderer has
 * been released, which stops drawing.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo;

import android.opengl.GLSurfaceView;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.Image;
import com.dallevex.sdk.live.video.deprecate.api.IRenderController;
import com.dallevex.sdk.live.video.deprecate.api.IVideoPlayer;
import com.dallevex.sdk.live.video.deprecate.media.proxy.RenderAgent;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.omx.GLVideoRender;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.soft.GLHYSoftRender;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.vr.omx.VROMXRender;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.vr.soft.VRHYSoftRender;
import com.dallevex.sdk.live.video.deprecate.media.videoView.IRenderListener;
import com.dallevex.sdk.live.video.deprecate.media.videoView.PlayNotify;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class HYRender implements GLSurfaceView.Renderer , IRenderController{
    private static final String TAG = "HYRender";

    /**
     * Held weakly so the renderer does not keep the view alive; setDecodeWay checks get() for null
     * before queueing GL-thread work.
     */
    private WeakReference<GLSurfaceView> mSurfaceView;

    //默认渲染类型为 2（普通渲染），其余类型走 VR 渲染
    private int mRenderType = 2;
    /**
     * Selects the omx implementations when true and the soft ones when false.
     */
    private boolean mEnableHardDecode;
    /**
     * Kept here so that an implementation re-created by setDecodeWay gets the same style.
     */
    private long mVideoStyle = 0;

    //实际渲染实现，按渲染类型与解码方式创建
    private VideoRenderBase mRenderImpl;

    private int mHeight = 0;
    private int mWidth = 0;

    /**
     * True from onSurfaceCreated until onGLContextDestroy; mChangeRender only replays the surface
     * callbacks on a new implementation while it is true.
     */
    private boolean mHasGLContext;
    /**
     * Atomic because release() sets it from the calling thread while onDrawFrame reads it on the
     * GL thread; createRenderImpl resets it to false.
     */
    private AtomicBoolean mReleased = new AtomicBoolean(false);

    /**
     * Remembered so it can be attached again to the new implementation's agent after a decode
     * switch.
     */
    private RenderAgent.LifeCycleCallback mLifeCycleCallback;

    /**
     * Holds the replaced implementation until mChangeRender releases it on the GL thread.
     */
    private VideoRenderBase mBakupRender;
    private PlayNotify mPlayNotify;

    /**
     * The implementation is built here, so mRenderImpl is set by the time the constructor returns.
     */
    public HYRender(GLSurfaceView surfaceView, boolean enableHardDecode, int renderType){
        mSurfaceView = new WeakReference<>(surfaceView);
        mEnableHardDecode = enableHardDecode;
        mRenderType = renderType;
        mPlayNotify = new PlayNotify();
        createRenderImpl();
    }

    public PlayNotify getPlayNotify() {
        return mPlayNotify;
    }

    /**
     * Render type 2 with hard decoding gives GLVideoRender and with soft decoding GLHYSoftRender;
     * any other type, such as 3, gives VROMXRender or VRHYSoftRender. The new object is
     * initialised and then given the stored style, type and shared PlayNotify.
     */
    private void createRenderImpl(){
        if(mRenderType == 2){
            if(mEnableHardDecode){
                mRenderImpl = new GLVideoRender(mSurfaceView);
            }else{
                mRenderImpl = new GLHYSoftRender(mSurfaceView);
            }
        }else{
            if(mEnableHardDecode){
                mRenderImpl = new VROMXRender(mSurfaceView);
            }else{
                mRenderImpl = new VRHYSoftRender(mSurfaceView);
            }
        }
        mRenderImpl.init();
        mRenderImpl.setVideoStyle(mVideoStyle);
        mRenderImpl.setRenderType(mRenderType);
        mRenderImpl.setPlayNotify(mPlayNotify);

        mReleased.set(false);
    }

    /**
     * Attached to the current implementation's agent and also stored for later re-creations.
     */
    public void setLifeCycleCallback(RenderAgent.LifeCycleCallback callback) {
        mRenderImpl.getRenderAgent().setLifeCycleCallback(callback);
        mLifeCycleCallback = callback;
    }

    public void setRenderListener(IRenderListener listener){
        if(mRenderImpl != null){
            mRenderImpl.setRenderListener(listener);
        }
    }

    /**
     * Rebuilds only when the decode way really changes or bForce is set. For example, from hard
     * decoding, (false, false) switches, (true, false) does nothing and (true, true) rebuilds
     * anyway. The old agent is released at once, while the old implementation is released later on
     * the GL thread.
     */
    public void setDecodeWay(boolean bHardDecod, boolean bForce){
        if(mEnableHardDecode != bHardDecod || bForce){
            getRenderAgent().release();
            mEnableHardDecode = bHardDecod;
            mBakupRender = mRenderImpl;
            createRenderImpl();
            // A freshly created agent has no callback, so the stored one is attached again.
            mRenderImpl.getRenderAgent().setLifeCycleCallback(mLifeCycleCallback);
            if(mSurfaceView.get() != null){
                mSurfaceView.get().queueEvent(mChangeRender);
            }
        }
    }

    /**
     * Runs on the GL thread. It releases the old implementation there, then calls onSurfaceCreated
     * with nulls and onSurfaceChanged with the last size, so the new implementation can draw
     * without waiting for a new surface.
     */
    private Runnable mChangeRender = new Runnable() {
        @Override
        public void run() {
            if(mBakupRender != null){
                mBakupRender.release();
            }
            if(mHasGLContext){
                mRenderImpl.onSurfaceCreated(null,null);
                mRenderImpl.onSurfaceChanged(null,mWidth, mHeight);
            }
            mBakupRender = null;
        }
    };

    public void onSizeChanged(int x, int y, int oldWidth, int oldHeight){
        if (mRenderImpl != null){
            mRenderImpl.onSizeChanged(x, y, oldWidth, oldHeight);
        }
    }

    /**
     * The flag is set first so onDrawFrame stops at once; the agent is released on the caller's
     * thread and the implementation on the GL thread.
     */
    public void release(){
        mReleased.set(true);
        getRenderAgent().release();
        mSurfaceView.get().queueEvent(new Runnable() {
            @Override
            public void run() {
                mRenderImpl.release();
            }
        });
    }

    public RenderAgent getRenderAgent(){
        return mRenderImpl.getRenderAgent();
    }

    /**
     * Clearing the flag stops a later decode switch from replaying surface callbacks without a
     * context.
     */
    public void onGLContextDestroy(){
        mHasGLContext = false;
        mRenderImpl.onGLContextDestroy();
    }

    @Override
    public void setVideoScaleType(IVideoPlayer.ScaleType scaleType){
        Image.ScaleType scaleType2 = Image.ScaleType.Fit;
        switch (scaleType){
            case Overspread:
                scaleType2 = Image.ScaleType.Overspread;
                break;
            case ClipOverspread:
                scaleType2 = Image.ScaleType.ClipOverspread;
                break;
            case Clip4X3:
                scaleType2 = Image.ScaleType.Clip4X3;
                break;
            case Clip16X9:
                scaleType2 = Image.ScaleType.Clip16X9;
                break;
        }
        mRenderImpl.setVideoScaleType(scaleType2);
    }

    public VideoRenderBase getRenderImpl() {
        return mRenderImpl;
    }

    @Override
    public void setVideoRotate(float rotate){
        mRenderImpl.setVideoRotate(rotate);
    }

    @Override
    public void setRotate(float x, float y, float z){
        mRenderImpl.setRotate(x, y, z);
    }

    @Override
    public void setScale(float scale){
        mRenderImpl.setScale(scale);
    }

    @Override
    public void setVideoOffset(int transX, int transY, int w, int h){
        mRenderImpl.setVideoOffset(transX, transY, w, h);
    }

    @Override
    public void captureFrame(int w, int h, IVideoPlayer.CaptureFrameCallback callBack){
        mRenderImpl.captureFrame(w, h, callBack);
    }

    @Override
    public void setUseDoubleScreen(boolean isDoubleScreen){
        mRenderImpl.setUseDoubleScreen(isDoubleScreen);
    }

    @Override
    public void setUseAsteroid(boolean useAsteroid){
        mRenderImpl.setUseAsteroid(useAsteroid);
    }

    @Override
    public void setVideoStyle(long style){
        // Stored as well as forwarded so that a rebuilt implementation keeps it.
        mVideoStyle = style;
        mRenderImpl.setVideoStyle(style);
    }

    @Override
    public void setRenderType(int renderType){
        // Only forwarded and stored; the implementation class changes with the type only when
        // setDecodeWay next rebuilds it.
        mRenderType = renderType;
        mRenderImpl.setRenderType(renderType);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        mHasGLContext = true;
        mRenderImpl.onSurfaceCreated(gl10, eglConfig);
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        mRenderImpl.onSurfaceChanged(gl10, width, height);
        // Saved for mChangeRender to replay on a new implementation.
        mHeight = height;
        mWidth = width;
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // Frames are skipped after release(), and exceptions are logged and dropped so they do not
        // leave the GL thread's draw callback.
        if(!mReleased.get()) {
            try {
                mRenderImpl.onDrawFrame(gl10);
            } catch (Exception e) {
                e.printStackTrace();
                YCLog.error("[%s] onDrawFrame exception %s", TAG, e.getMessage());
            }
        }
    }

    @Override
    public void pause() {
        if (mRenderImpl != null) mRenderImpl.pause();
    }

    @Override
    public void resume() {
        if (mRenderImpl != null) mRenderImpl.resume();
    }

    @Override
    public void start() {
        if (mRenderImpl != null) mRenderImpl.start();
    }

    @Override
    public void stop() {
        if (mRenderImpl != null) mRenderImpl.stop();
    }

    @Override
    public boolean needConsumeFrame() {
        if (mRenderImpl != null) return mRenderImpl.needConsumeFrame();
        return false;
    }

    @Override
    public void consumeFrame() {
        if (mRenderImpl != null) mRenderImpl.consumeFrame();
    }
}
