/*
 * Renders hardware-decoded video through an external texture. On surface creation it rebuilds the
 * shader, camera, a full-screen quad (ScreenOMX) and an OMXTexture bound to the quad's texture. It
 * then hands the texture's Surface, a pooled decoder and the play notifier to a HYHardRenderAgent.
 * The texture's frame-available listener raises a flag and requests a render, because the view
 * draws only on demand. Each onDrawFrame latches the newest image, flips its texture matrix, marks
 * the first frame and draws the quad. If updating the texture throws, it reports a hard-decoder
 * error and stops drawing until the surface is created again.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.omx;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.Image;
import com.dallevex.sdk.live.video.deprecate.media.decoder.DecoderPool;
import com.dallevex.sdk.live.video.deprecate.media.proxy.HYHardRenderAgent;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.VideoRenderBase;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.screen.ScreenOMX;
import com.dallevex.sdk.live.video.deprecate.media.videoView.PlayNotify;
import com.dallevex.sdk.live.video.util.glutils.tools.Camera;
import com.dallevex.sdk.live.video.util.glutils.utils.CatchError;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLVideoRender extends VideoRenderBase {
    /**
     * Only ever assigned 0 in this class, so the clear colour is opaque black.
     */
    private float mGreen = 0;
    private VideoShader mShader = null;
    private Camera mCamera = null;
    private ScreenOMX mScreen = null;
    private OMXTexture mOmxTexture = null;
    private long mFrameIndex = 0;
    /**
     * Written by the frame-available listener and read on the GL thread. It is reset only in
     * glInit.
     */
    private AtomicBoolean mFrameAvailable = new AtomicBoolean(false);
    /**
     * Once set, onDrawFrame returns early. Only glInit clears it, on the next surface creation.
     */
    private boolean mUpdateTexError = false;
    /**
     * True only after onSurfaceCreated has wired the agent. It gates onSurfaceChanged and
     * onDrawFrame.
     */
    private boolean mInited = false;
    /**
     * Reused every frame to hold the texture transform without allocating.
     */
    private float[] mTempMatrix = new float[16];

    public GLVideoRender(WeakReference<GLSurfaceView> weakSurfaceView) {
        super(weakSurfaceView);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        YCLog.info(TAG, "surface created");
        super.onSurfaceCreated(gl10, eglConfig);
        if (mGLSurfaceView.get() != null) {
            // In this mode frames are drawn only when requestRender is called, which the texture
            // listener does for each decoded frame.
            mGLSurfaceView.get().setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
        // Drops GL objects tied to any previous context before building new ones.
        release();
        glInit();
        // glInit leaves mOmxTexture null when shader setup fails and a notifier is set. The agent
        // is then not wired and mInited stays false.
        if (mOmxTexture == null) {
            return;
        }
        // mRenderAgent must already exist, so init() has to be called before the view creates its
        // surface.
        mRenderAgent.setRender(mOmxTexture.getSurface());
        mRenderAgent.setDecoder(DecoderPool.createDecoderIfNeed(0, true));
        mRenderAgent.setDecoderCallback(mPlayNotify);
        mRenderAgent.onRenderCreated();
        mInited = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        YCLog.info(TAG, "surface changed width height " + width + " " + height);
        if (!mInited) {
            return;
        }

        // The base size used by captureScreen is updated only when the GL objects exist.
        if (mCamera != null && mScreen != null) {
            super.onSurfaceChanged(gl10, width, height);
            GLES20.glViewport(0, 0, width, height);
            // The camera's horizontal range follows the aspect ratio. For example, 1920x1080 gives
            // ratio 1.78, so the range is -1.78 to 1.78.
            float ratio = 1.0f * width / height;
            mCamera.sharpFocusing(-ratio, ratio);
            mScreen.setSize(width, height);
            // The screen is rebuilt on each surface creation and the setters forward only while
            // mScreen exists, so the stored settings are reapplied here.
            mScreen.setScaleType(getScaleType());
            mScreen.setRotate(getRotate());
            mScreen.setVideoOffset(getOffsetLeft(), getOffsetRight(), getOffsetTop(), getOffsetBottom());
        }
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        if(mUpdateTexError || !mInited){
            return;
        }
        // Clears before sampling, so until the first frame is drawn the view shows only this
        // colour.
        GLES20.glClearColor(0, mGreen, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        try{
            // Latches the most recent decoded image into the external texture and must run on the
            // GL thread.
            mOmxTexture.updateTexImage();
            mOmxTexture.getTransformMatrix(mTempMatrix);
            // These four steps compose to (s,t) → (s,1−t), a vertical flip applied after the
            // SurfaceTexture transform. Tracing point (0,0): translate gives (−1,0), the
            // y-rotation gives (1,0), translate gives (0,−1), and the z-rotation gives (0,1).
            Matrix.rotateM(mTempMatrix, 0, 180, 0, 0, 1);
            Matrix.translateM(mTempMatrix, 0, -1, -1, 0);
            Matrix.rotateM(mTempMatrix, 0, 180, 0, 1, 0);
            Matrix.translateM(mTempMatrix, 0, -1, 0, 0);
            mScreen.setTextMatrix(mTempMatrix);
        }
        catch (Throwable e){
            // The error is reported at most once per surface, because mUpdateTexError blocks later
            // frames.
            if(mPlayNotify != null){
                mPlayNotify.onHardDecoderError(0, 0, true);
            }
            mUpdateTexError = true;
            YCLog.error(TAG, "update tex image got runtime exception %s", e.toString());
            return;
        }

        // The flag stays true after the first frame. onFirstFrameOut is therefore called on every
        // later frame, but its own guard makes it act only once.
        if (mFrameAvailable.get()) {
            onFirstFrameOut();
        }

        CatchError.catchError("OMX update tex");

        refreshFrame();
        super.onDrawFrame(gl10);
    }

    @Override
    protected void onGLContextDestroy() {
        YCLog.info(TAG, "onGLContextDestroy");
        mInited = false;
        if(mRenderAgent != null){
            mRenderAgent.onRenderDestroy();
        }
    }

    @Override
    protected void createRenderAgent() {
        YCLog.info(TAG, "GLVideoRender createRenderAgent");
        mRenderAgent = new HYHardRenderAgent();
    }

    @Override
    protected void refreshFrame() {
        // Nothing is drawn until onFirstFrameOut has run, so no empty texture is sampled.
        if(!mFirstFrameDrawn){
            YCLog.error(TAG, "waiting for first frame");
            return;
        }
        if (mScreen == null || mOmxTexture == null) {
            YCLog.error("GLSoftRender", "screen is null:%b ; omxTexture is null:%b", mScreen == null, mOmxTexture == null);
            return;
        } else if (mOmxTexture.getWidth() != 0 && mOmxTexture.getHeight() != 0) {
            mScreen.setVideoSize(mOmxTexture.getWidth(), mOmxTexture.getHeight());
        }

        mScreen.updateMatrix();
        mCamera.pressShutter(mShader.mCurrentMatrixHandle, mShader.mModelMatrixHandle, mScreen.getMatrix());
        mScreen.draw(mShader.mPositionHandle, mShader.mTextureHandle, mShader.mTextMatrixHandle);

        CatchError.catchError("OMX draw frame");
    }

    @Override
    protected void onSizeChanged(int left, int top, int buttom, int right) {

    }

    @Override
    public void release() {
        YCLog.info(TAG, "release");
        // destroy frees the screen and shader first; the texture and its Surface are released
        // afterwards.
        destroy();
        if(mOmxTexture != null){
            mOmxTexture.destroy();
            mOmxTexture =  null;
        }
        mInited = false;
    }

    @Override
    protected void onScaleTypeChanged(Image.ScaleType type) {
        if (mScreen != null) {
            mScreen.setScaleType(type);
        }
    }

    @Override
    protected void onRotateChanged(float rotate) {
        if(mScreen != null){
            mScreen.setRotate(rotate);
        }
    }

    @Override
    protected void onOffsetChanged(int left, int right, int top, int buttom) {
        if(mScreen != null){
            mScreen.setVideoOffset(left, right, top, buttom);
        }
    }

    @Override
    public void consumeFrame() {

    }

    @Override
    public boolean needConsumeFrame() {
        return false;
    }

    @Override
    public void setPlayNotify(PlayNotify notify) {
        mPlayNotify = notify;
    }

    @Override
    public void setUseAsteroid(boolean isAsteroid) {

    }

    @Override
    public void setUseDoubleScreen(boolean isDoubleScreen) {

    }

    @Override
    public void setVideoStyle(long style) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    private void glInit() {
        mUpdateTexError = false;
        mShader = new VideoShader();
        // 着色器初始化失败且有回调时通知错误并放弃初始化
        if(!mShader.init() && mPlayNotify != null){
            mPlayNotify.onHardDecoderError(0, 0, true);
            return;
        }
        mShader.use();
        mCamera = new Camera(1,-1,1,2,-1);
        mCamera.setUp();


        // Four vertices, each x,y,z then u,v, in the order top-left, bottom-left, bottom-right,
        // top-right. For example, (-1,1) samples texture (0,1).
        float[] vetex = {-1.0f,1.0f,0.0f,0.0f,1.0f,
                -1.0f,-1.0f,0.0f,0.0f,0.0f,
                1.0f,-1.0f,0.0f,1.0f,0.0f,
                1.0f,1.0f,0.0f,1.0f,1.0f};
        mScreen = new ScreenOMX(vetex, mShader.mPositionHandle, mShader.mTextureHandle);
        // Built on the quad's own texture id, so decoded frames land in the texture the quad
        // samples.
        mOmxTexture = new OMXTexture(mScreen.getTextureId());
        mFrameAvailable.set(false);
        mOmxTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {

                // compareAndSet only moves false to true; the flag stays set.
                mFrameAvailable.compareAndSet(false, true);
                if (mGLSurfaceView !=null && mGLSurfaceView.get() != null) {
                    mGLSurfaceView.get().requestRender();
                }
                // Counted only for logging, every 240 frames.
                mFrameIndex++;
                if (mFrameIndex % 240 == 0) {
                    YCLog.info(TAG, "onFrameAvailable %d", mFrameIndex);
                }
            }
        });
    }

    /**
     * The screen is destroyed before the shader because it needs the shader's attribute handles.
     */
    private void destroy()
    {
        if(mScreen != null){
            mScreen.destroy(mShader.mPositionHandle, mShader.mTextureHandle);
            mScreen = null;
        }
        if(mShader != null){
            mShader.destroy();
            mShader = null;
        }
    }
}
