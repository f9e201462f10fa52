/*
 * Abstract base for a GLSurfaceView renderer that keeps the display settings (scale type,
 * rotation, offsets and surface size) and passes a change to a subclass hook only when the value
 * differs. It counts draw calls for throttled logging and runs frame capture. A capture requested
 * before the first frame is stored and replayed by onFirstFrameOut; after that it runs at once.
 * Capture tries captureFBO first and falls back to glReadPixels on the current framebuffer,
 * writing width and height as two ints ahead of the RGBA pixels so doCaptureFrame can build an
 * ARGB_8888 Bitmap. Subclasses build the render agent in createRenderAgent, which init calls.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;
import com.dallevex.sdk.live.video.deprecate.Image;
import com.dallevex.sdk.live.video.deprecate.api.IRenderController;
import com.dallevex.sdk.live.video.deprecate.api.IVideoPlayer;
import com.dallevex.sdk.live.video.deprecate.media.proxy.RenderAgent;
import com.dallevex.sdk.live.video.deprecate.media.videoView.IRenderListener;
import com.dallevex.sdk.live.video.deprecate.media.videoView.PlayNotify;
import com.dallevex.sdk.live.video.util.glutils.utils.CatchError;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class VideoRenderBase implements GLSurfaceView.Renderer , IRenderController {
    //----------常量与字段----------
    protected static final long KRenderInterval = 6000L;
    // 渲染代理
    protected RenderAgent mRenderAgent;
    protected WeakReference<GLSurfaceView> mGLSurfaceView;

    // 引用回调
    protected PlayNotify mPlayNotify;

    public IRenderListener mFrameRenderListener;

    public RenderFrameBuffer mFrameBuffer;

    private Image.ScaleType mScaleType = Image.ScaleType.Fit;
    private float mAngle = 0f;//旋转角度
    private int mOffsetRight = 0;
    private int mOffsetLeft = 0;
    private int mOffsetTop = 0;
    private int mOffsetButtom = 0;

    private int mWidth = 0;
    private int mHeight = 0;

    /**
     * Incremented on every onDrawFrame; used only to throttle the draw log.
     */
    protected long mDrawIndex = 0;
    // 是否已经绘制第一帧
    protected boolean mFirstFrameDrawn = false;
    /**
     * Set when a capture arrives before the first frame. It is cleared when replayed in
     * onFirstFrameOut and whenever a new surface is created.
     */
    private boolean mRequestCaptureFrame = false;
    /**
     * These three hold the arguments of the latest captureFrame call so a deferred capture can be
     * replayed with them.
     */
    private int mPreferredWidth;
    private int mPreferredHeight;
    private IVideoPlayer.CaptureFrameCallback mCaptureFrameCallback;

    public int mRenderType;

    // log 标识
    protected static String TAG = "[KWMediaModule]Render";
    /**
     * The view is held weakly, so every use must check get() for null.
     */
    protected VideoRenderBase(WeakReference<GLSurfaceView> weakSurfaceView) {
         mGLSurfaceView = weakSurfaceView;
    }

    public void init() {
        YCLog.debug(TAG, "createRenderAgent");
        createRenderAgent();
    }

    public void setRenderListener(IRenderListener listener) {
        mFrameRenderListener = listener;
    }

    //---------实现GLSurfaceView.Renderer--------------------
    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // A new GL surface starts again from "no frame drawn", and any capture still waiting from
        // before this point is not replayed.
        mFirstFrameDrawn = false;
        mRequestCaptureFrame = false;

    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        mDrawIndex++;
        // Logs on the 240th, 480th and later multiples of 240.
        if (mDrawIndex % 240 == 0) {
            YCLog.info(TAG, "drawFrame %d", mDrawIndex);
        }
    }


    protected abstract void onGLContextDestroy();

    public void setVideoScaleType(Image.ScaleType type) {
        // Subclasses hear only about real changes, so calling this again with the same type is a
        // no-op.
        if (type != mScaleType) {
            mScaleType = type;
            onScaleTypeChanged(type);
        }
    }

    @Override
    public void setVideoScaleType(IVideoPlayer.ScaleType type) {

    }

    @Override
    public void setScale(float scale) {

    }

    @Override
    public void setRotate(float type, float x, float y) {

    }

    public void setRenderType(int type) {
        mRenderType = type;
    }

    public void setVideoRotate(float rotate) {
        if (rotate != mAngle) {
            mAngle = rotate;
            onRotateChanged(rotate);
        }
    }

    public void setVideoOffset(int left, int right, int top, int buttom) {
        // Only a change in left or right triggers the update. When it does, all four values are
        // stored and passed to onOffsetChanged.
        if (left != mOffsetLeft || right != mOffsetRight) {
            mOffsetLeft = left;
            mOffsetRight = right;
            mOffsetTop = top;
            mOffsetButtom = buttom;
            onOffsetChanged(left, right, top, buttom);
        }
    }

    @Override
    public void captureFrame(int preferredWidth, int preferredHeight, IVideoPlayer.CaptureFrameCallback callback) {
        mPreferredWidth = preferredWidth;
        mPreferredHeight = preferredHeight;
        mCaptureFrameCallback = callback;

        // Before the first frame there is nothing to read, so the request is parked. A second
        // request before the first frame overwrites the stored size and callback.
        if (!mFirstFrameDrawn) {
            mRequestCaptureFrame = true;
        } else {
            doCaptureFrame(preferredWidth, preferredHeight, callback);
        }
    }

    // 默认不从FBO截图, 返回null时改为读取屏幕
    public ByteBuffer captureFBO(int preferredWidth, int preferredHeight) {
        // Returning null makes doCaptureFrame fall back to captureScreen.
        return null;
    }

    public ByteBuffer captureScreen() {
        // Sizes stay 0 until onSurfaceChanged runs. Returning null here makes the callback receive
        // a null bitmap.
        if (mWidth <= 0 || mHeight <= 0) {
            return null;
        }

        int size = mWidth * mHeight;
        // Eight header bytes for the two ints plus 4 RGBA bytes per pixel. For example, 1280x720
        // gives 921600 pixels and 3686408 bytes.
        int buffSize = 8 + 4 * size;
        ByteBuffer dst = ByteBuffer.allocateDirect(buffSize);
        dst.order(ByteOrder.nativeOrder());
        dst.rewind();
        dst.putInt(mWidth);
        dst.putInt(mHeight);
        // Needs the GL context current on the calling thread, so this must run on the GL thread.
        // Rows come from the framebuffer's bottom-left origin.
        GLES20.glReadPixels(0, 0, mWidth, mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, dst);
        // Rewinds so doCaptureFrame reads the width and height header first.
        dst.rewind();
        CatchError.catchError(String.format("capture full frame width %d,height %d", mWidth, mHeight));
        YCLog.info(TAG, "capture full frame width:%d,height %d", mWidth, mHeight);
        return dst;
    }

    public void doCaptureFrame(int preferredWidth, int preferredHeight, IVideoPlayer.CaptureFrameCallback callback) {
        YCLog.info(TAG, "capture frame begin preferred width:%d height:%d", preferredWidth, preferredHeight);
        ByteBuffer dst = captureFBO(preferredWidth, preferredHeight);

        Bitmap bitmap = null;
        int bW = 0;
        int bH = 0;

        if (dst == null) {
            dst = captureScreen();
        }
        // Both captureFBO and captureScreen must use the same layout: two ints, then tightly
        // packed 4-byte pixels.
        if (dst != null) {
            bW = dst.getInt();
            bH = dst.getInt();
            dst.rewind();
            // Skips the 8-byte header so copyPixelsFromBuffer starts at the first pixel.
            dst.position(8);
            bitmap = Bitmap.createBitmap(bW, bH, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(dst);
        }

        // The callback is invoked even when both capture paths returned null, with a null bitmap.
        callback.onCaptureFrame(bitmap);

        YCLog.info(TAG, "capture frame end width:" + bW + " height:" + bH);
    }

    protected abstract void refreshFrame();

    protected abstract void onSizeChanged(int left, int top, int buttom, int right);

    protected abstract void onScaleTypeChanged(Image.ScaleType type);

    protected abstract void onRotateChanged(float rotate);

    protected abstract void onOffsetChanged(int left, int right, int top, int buttom);

    protected abstract void createRenderAgent();

    /**
     * Subclasses call this once a decoded frame is available. The guard makes it act only once per
     * surface, and it replays a parked capture with the stored arguments.
     */
    protected void onFirstFrameOut() {
        if (!mFirstFrameDrawn) {
            YCLog.info(TAG, "first frame out");
            mFirstFrameDrawn = true;
            if (mRequestCaptureFrame) {
                mRequestCaptureFrame = false;
                doCaptureFrame(mPreferredWidth, mPreferredHeight, mCaptureFrameCallback);
            }
        }
    }

    protected abstract void setPlayNotify(PlayNotify notify);

    public abstract void release();

    protected Image.ScaleType getScaleType() {
        return mScaleType;
    }

    protected float getRotate() {
        return mAngle;
    }

    protected int getOffsetLeft() {
        return mOffsetLeft;
    }

    protected int getOffsetRight() {
        return mOffsetRight;
    }

    protected int getOffsetTop() {
        return mOffsetTop;
    }

    protected int getOffsetBottom() {
        return mOffsetButtom;
    }

    public RenderAgent getRenderAgent() {
        return mRenderAgent;
    }

    public RenderFrameBuffer getFrameBuffer() {
        return mFrameBuffer;
    }
}
