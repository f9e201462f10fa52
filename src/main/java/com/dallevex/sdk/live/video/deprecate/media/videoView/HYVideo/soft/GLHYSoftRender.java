/*
 * Draws video frames from a RenderFrameBuffer onto a GLSurfaceView. createRenderAgent links the
 * frame buffer to a soft render agent and a decoder. onSurfaceCreated builds the shader, camera
 * and HYMonitor, and onSurfaceChanged feeds them the surface size with the current scale type,
 * rotation and offsets. Each onDrawFrame pulls the latest frame, updates the monitor's matrix and
 * textures by frame format, draws, reports size changes and SEI data, and drives play-state
 * notifications; while paused, consumeFrame drains frames instead. The GL calls here need a
 * current context, so captureFBO, like the renderer callbacks, must run on the GL thread.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.soft;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;
import com.dallevex.sdk.live.video.deprecate.Image;
import com.dallevex.sdk.live.video.deprecate.media.decoder.DecoderPool;
import com.dallevex.sdk.live.video.deprecate.media.proxy.HYSoftRenderAgent;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.VideoRenderBase;
import com.dallevex.sdk.live.video.deprecate.media.videoView.PlayNotify;
import com.dallevex.sdk.live.video.util.glutils.tools.Camera;
import com.dallevex.sdk.live.video.util.glutils.tools.FBO;
import com.dallevex.sdk.live.video.util.glutils.utils.CatchError;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLHYSoftRender extends VideoRenderBase {

    private RenderFrameBuffer mFrameBuffer;
    private VideoShader mVideoShader;
    private HYMonitor mMonitor;
    private Camera mCamera;

    /**
     * Forces the buffered frame to be processed even when render() reports nothing new; set on
     * every surface change.
     */
    private boolean mNeedRepaint = false;
    /**
     * True while frames are being drawn; needConsumeFrame returns its negation, so consumeFrame
     * drains frames only while paused. onDrawFrame, start and resume set it back to true.
     */
    private boolean mIsResume = false;
    private long mLastFrameTime = 0L;
    private final float mRed = 0.0f;
    private boolean mInited;
    /**
     * Frame size last reported through onVideoSizeChanged; reset to 0 on surface change so the
     * next processed frame reports again.
     */
    private int mLastVideoWidth, mLastVideoHeight;


    public GLHYSoftRender(WeakReference<GLSurfaceView> glSurfaceViewWeakReference) {
        super(glSurfaceViewWeakReference);
        mInited = false;
    }

    @Override
    protected void createRenderAgent() {
        // Order matters: the agent gets the frame buffer and a decoder before onRenderCreated is
        // called.
        mFrameBuffer = new RenderFrameBuffer(true);
        long cxt = mFrameBuffer.getContext();
        YCLog.info(TAG,"GLSoftRender createRenderAgent");
        YCLog.info(TAG, "new RenderFrameBuffer, context: %d", cxt);


        mRenderAgent = new HYSoftRenderAgent();
        mRenderAgent.setRender(mFrameBuffer);
        mRenderAgent.setDecoder(DecoderPool.createDecoderIfNeed(0, false));
        mRenderAgent.onRenderCreated();
    }

    @Override
    public void release() {
        // Cleared first so a surface change arriving during teardown is ignored.
        mInited = false;
        // GL objects are freed before the agent is told; the frame buffer is then released and
        // nulled, so later draws and consumeFrame skip it.
        destroy();
        if (mRenderAgent != null) {
            mRenderAgent.onRenderDestroy();
        }
        if (null != mFrameBuffer) {
            YCLog.info(TAG, "release RenderFrameBuffer");
            mFrameBuffer.release();
            mFrameBuffer = null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        YCLog.info(TAG, "surface created");
        super.onSurfaceCreated(gl10,eglConfig);
        if (mGLSurfaceView.get() != null) {
            // Continuous mode makes onDrawFrame run repeatedly, so new frames are polled rather
            // than requested.
            mGLSurfaceView.get().setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
        // Frees any shader and monitor left from an earlier surface before glInit creates new
        // ones.
        destroy();

        glInit();
        if (mRenderAgent != null) {
            mRenderAgent.setDecoderCallback(mPlayNotify);
        }
        // Set last, so onSurfaceChanged only touches mCamera and mMonitor after glInit has made
        // them.
        mInited = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        YCLog.info(TAG, "surface changed width height " + width + " " + height);
        if (!mInited) {
            return;
        }

        super.onSurfaceChanged(gl10, width, height);
        GLES20.glViewport(0, 0, width, height);
        // e.g. a 1920x1080 surface gives 1.78, so the camera spans -1.78 to 1.78; a height of 0
        // would give Infinity.
        final float aspectRatio = width * 1.0f / height;
        mCamera.sharpFocusing(-aspectRatio, aspectRatio);

        mMonitor.setSize(width, height);
        mMonitor.setScaleType(getScaleType());
        mMonitor.setRotate(getRotate());
        mMonitor.setVideoOffset(getOffsetLeft(), getOffsetRight(), getOffsetTop(), getOffsetBottom());
        mNeedRepaint = true; // 第一次刷新要重绘；也确保pause和resume之间不遗漏；
        mLastVideoWidth = 0;
        mLastVideoHeight = 0;
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        if (mMonitor == null || mVideoShader == null) {
            YCLog.error(TAG, "Monitor is null:%b ; VideoShader is null:%b ", mMonitor == null, mVideoShader == null);
            return;
        }
        // A null agent does not block drawing; only one that reports itself unlinked does.
        if (mRenderAgent != null && !mRenderAgent.isLinked()) {
            YCLog.verbose(TAG, "can not draw frame because of unlink ");
            return;
        }
        // 解码视频帧
        boolean frameUpd = false;
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Drawing marks the renderer as resumed, so needConsumeFrame turns false once frames are
        // drawn here.
        mIsResume = true;

        if (null != mFrameBuffer) {
            // render() tells whether a new frame arrived; with mNeedRepaint set, the current
            // buffer is reprocessed even when none did.
            frameUpd = mFrameBuffer.render();
            ByteBuffer buffer = mFrameBuffer.getFrame();
            if((null != buffer) && (frameUpd || mNeedRepaint)) {
                mNeedRepaint = false;
                int frameFormat = mFrameBuffer.getFrameFormat();
                mMonitor.setRenderFormat(mVideoShader.mFormat, frameFormat);

                boolean needCut = false;
                // For these frame-width and pixel-width pairs, the visible width passed on is two
                // less; e.g. 736 and 720 give 718. Any other pair passes the pixel width
                // unchanged.
                if (736 == mFrameBuffer.getWidth() && 720 == mFrameBuffer.getPixWidth() ||
                        544 == mFrameBuffer.getWidth() && 540 == mFrameBuffer.getPixWidth() ||
                        384 == mFrameBuffer.getWidth() && 368 == mFrameBuffer.getPixWidth()) {
                    needCut = true;
                }

                if (needCut)// trim two columns off the visible width for these sizes
                {
                    mMonitor.setVideoSize(mFrameBuffer.getWidth(), mFrameBuffer.getHeight(), mFrameBuffer.getPixWidth() - 2);
                } else {
                    mMonitor.setVideoSize(mFrameBuffer.getWidth(), mFrameBuffer.getHeight(), mFrameBuffer.getPixWidth());
                }

                // Runs after setVideoSize and before the render size is read for the SEI callback.
                mMonitor.updateMatrix();
                if (mFrameBuffer.getSeiData() != null && mFrameBuffer.getSeiData().length != 0) {
                    float[] renderSize = mMonitor.getRenderSize();
                    if (mFrameRenderListener != null) {
                        // Values are truncated to int and passed as render width, render height,
                        // then the two offsets.
                        mFrameRenderListener.onRenderFrameSei(mFrameBuffer.getSeiData(),
                                (int) renderSize[0], (int) renderSize[1], (int) renderSize[2], (int) renderSize[3]);
                    }
                }
                mCamera.pressShutter(mVideoShader.mCurrentMatrixHandle, mVideoShader.mModelMatrixHandle,
                        mMonitor.getMatrix());

                // Format 0 is uploaded as bytes at the Y-plane size, and 3 as 5-6-5 packed pixels
                // at the frame size. Format 4 is only logged as an error, and any other value
                // takes the YUV path.
                if (frameFormat == 0) {
                    mMonitor.updateAsRGB(mFrameBuffer.getWidthY(), mFrameBuffer.getHeightY(), GLES20.GL_UNSIGNED_BYTE, buffer);
                } else if (3 == frameFormat) {
                    mMonitor.updateAsRGB(mFrameBuffer.getWidth(), mFrameBuffer.getHeight(), GLES20.GL_UNSIGNED_SHORT_5_6_5, buffer);
                } else if (4 != frameFormat) {
                    mMonitor.updateAsYUV(mFrameBuffer);
                } else {
                    YCLog.error(TAG, "UNKNOWN FRAME FORMAT");
                }

                // Reports on the first frame drawn and whenever the width or height differs from
                // the last report.
                if (!mFirstFrameDrawn || mLastVideoWidth != mFrameBuffer.getWidth() || mLastVideoHeight != mFrameBuffer.getHeight()) {
                    YCLog.info(TAG, "onDrawFrame onVideoSizeChanged oW:" + mLastVideoWidth + " oH:" + mLastVideoHeight + " nW:" + mFrameBuffer.getWidth() + " nH:" + mFrameBuffer.getHeight());
                    mLastVideoWidth = mFrameBuffer.getWidth();
                    mLastVideoHeight = mFrameBuffer.getHeight();
                    mPlayNotify.onVideoSizeChanged(mLastVideoWidth, mLastVideoHeight);
                }

                onFirstFrameOut();
            }

        }

        // Draws on every call, new frame or not, so the last image stays on screen between frames.
        refreshFrame();

        CatchError.catchError("onDrawFrame");
        super.onDrawFrame(gl10);

        notifyRenderStatusIfNeed(frameUpd);
    }

    @Override
    protected void onSizeChanged(int left, int right, int oldLeft, int oldRight) {
    }

    @Override
    protected void onGLContextDestroy() {
        if (null != mPlayNotify) {
            mPlayNotify.setPlayState(103);
        }
    }

    @Override
    protected void refreshFrame() {
        if (mMonitor == null || mVideoShader == null) {
            YCLog.error(TAG, "Monitor is null:%b ; VideoShader is null:%b ", mMonitor == null, mVideoShader == null);
            return;
        }
        // Uses the current shader's handles; the monitor must have been built against that same
        // shader, as glInit does.
        mMonitor.refresh(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle, mVideoShader.mSampleY,
                mVideoShader.mSampleU, mVideoShader.mSampleV);
    }

    @Override
    protected void onRotateChanged(float angle) {
        if (mMonitor != null) {
            mMonitor.setRotate(angle);
        }
    }

    @Override
    protected void onScaleTypeChanged(Image.ScaleType scaleType) {
        if (mMonitor != null) {
            mMonitor.setScaleType(scaleType);
        }
    }

    @Override
    protected void onOffsetChanged(int left, int right, int top, int bottom) {
        if (mMonitor != null) {
            mMonitor.setVideoOffset(left, right, top, bottom);
        }
    }

    @Override
    public ByteBuffer captureFBO(int wantWidth, int wantHeight) {
        final int width = mFrameBuffer.getWidth();
        final int height = mFrameBuffer.getHeight();
        FBO fbo = FBO.createFBO(width, height, 4);
        if (fbo == null) {
            return null;
        }

        YCLog.info(TAG, "capture frame draw width %d,height %d", width, height);
        // Layout is two native-order ints for width and height, then the RGBA pixels; e.g.
        // 1280x720 needs 3,686,408 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4 + 8);
        buffer.order(ByteOrder.nativeOrder());
        buffer.rewind(); // set offset pos 0
        buffer.putInt(width);
        buffer.putInt(height);

        fbo.bind();

        final int[] orignViewport = new int[]{0, 0, 0, 0};
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, orignViewport, 0);
        // Saved so the surface viewport can be restored after drawing at frame size.
        GLES20.glViewport(0, 0, width, height);

        fbo.bind();

        {
            // set the inner matrix to the identity matrix
            float[] m = new float[16];
            Matrix.setIdentityM(m, 0);
            // Identity in both uniforms makes the frame fill the FBO with no rotation or scaling.
            GLES20.glUniformMatrix4fv(mVideoShader.mCurrentMatrixHandle, 1, false, m, 0);
            GLES20.glUniformMatrix4fv(mVideoShader.mModelMatrixHandle, 1, false, m, 0);
        }
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        refreshFrame();
        // Pixels land after the eight-byte header because putInt left the position at 8; rows come
        // out bottom row first.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind(); // set offset pos 0

        fbo.unBind();
        fbo.delete();
        GLES20.glViewport(orignViewport[0], orignViewport[1], orignViewport[2], orignViewport[3]);

        CatchError.catchError("capture frame with preferred size");
        YCLog.info(TAG, "capture frame draw end, width %d,height %d", width, height);

        return buffer;
    }

    @Override
    public RenderFrameBuffer getFrameBuffer() {
        return mFrameBuffer;
    }

    /**
     * Camera and monitor share the same left and right bounds, and the monitor takes the shader's
     * handles, so the shader must be created first.
     */
    private void glInit() {
        YCLog.info(TAG,"init GLSoftRender");
        mVideoShader = new VideoShader();
        mVideoShader.use();
        float cl = 1.0f;
        float cr = -1.0f;
        float ct = 1.0f;
        float cn = -1.0f;
        float cv = 2.0f;
        mCamera = new Camera(cl, cr, ct, cv, cn);
        mMonitor = new HYMonitor(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle, cl, cr, 0.0f);
        mCamera.setUp();

        if (null != mPlayNotify) {
            // Resets the play state and the stall timer for the new surface.
            mPlayNotify.setPlayState(103);
        }
        mLastFrameTime = 0L;
    }

    @Override
    public void setPlayNotify(PlayNotify playNotify) {
        mPlayNotify = playNotify;
    }

    /**
     * With no new frame, it stamps the time once; if frames stay absent for more than 6000 ms
     * while playing, it sets state 103 on each such call. A new frame while not playing fires
     * onFirstFrameRenderEnd and state 101, and a new frame while playing only clears the stamp.
     * With no PlayNotify, idle calls alternate between setting and clearing the stamp.
     */
    private void notifyRenderStatusIfNeed(final boolean isRender) {
        if (mPlayNotify == null || mPlayNotify.isPlaying() || !isRender) {
            if (!isRender && 0L == mLastFrameTime) {
                mLastFrameTime = SystemClock.elapsedRealtime();
            } else if (!isRender && mPlayNotify != null && mPlayNotify.isPlaying()) {
                if (SystemClock.elapsedRealtime() - mLastFrameTime > 6 * 1000) {
                    mPlayNotify.setPlayState(103);
                }
            } else {
                mLastFrameTime = 0L;
            }
        } else {
            if (mFrameRenderListener != null) {
                mFrameRenderListener.onFirstFrameRenderEnd(System.currentTimeMillis());
            }
            mPlayNotify.setPlayState(101);
            mLastFrameTime = 0L;
        }
    }

    @Override
    public void pause() {
        mIsResume = false;
    }

    @Override
    public void resume() {
        mIsResume = true;
    }

    @Override
    public void setUseAsteroid(boolean useAsteroid) {

    }

    @Override
    public void setUseDoubleScreen(boolean useDoubleScreen) {

    }

    private void destroy() {
        YCLog.info(TAG, "destroy");
        // The monitor is released first because it needs the shader's handles; nulling both makes
        // onDrawFrame skip drawing until glInit runs again.
        if (mMonitor != null) {
            mMonitor.destroy(mVideoShader.mPositionHandle, mVideoShader.mTextureHandle);
            mMonitor = null;
        }
        if (mVideoShader != null) {
            mVideoShader.destroy();
            mVideoShader = null;
        }
    }

    @Override
    public void start() {
        mIsResume = true;
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean needConsumeFrame() {
        return !mIsResume;
    }

    @Override
    public void consumeFrame() {
        // Drains one frame only while paused and with a frame buffer present; any exception from
        // the drain is dropped.
        if(!needConsumeFrame() || null == mFrameBuffer) {
            return;
        }
        try{
            mFrameBuffer.render();
            mFrameBuffer.getFrame();
        } catch (Exception e) {

        }
    }

    @Override
    public void setVideoStyle(long videoStyle) {

    }
}
