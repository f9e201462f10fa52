/*
 * Shows video through a SurfaceView whose surface is handed to the shared OMXAgent singleton; the
 * view itself issues no GL drawing. init must run first. It registers the holder callback, builds
 * a GPURenderAgent with a pooled decoder and a play notifier, and subscribes to OMX surface
 * changes and render timestamps. Surface callbacks store the holder and size, and
 * surfaceRedrawNeeded pushes the surface, surface size, parent size and scale mode to OMXAgent
 * whenever the surface is valid. A decoder-open event may post a layout request when a new video
 * size changes the computed render size.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.Image;
import com.dallevex.sdk.live.video.deprecate.OMXAgent;
import com.dallevex.sdk.live.video.deprecate.api.IPlayListener;
import com.dallevex.sdk.live.video.deprecate.api.IVideoPlayer;
import com.dallevex.sdk.live.video.deprecate.api.MediaState;
import com.dallevex.sdk.live.video.deprecate.media.decoder.DecoderPool;
import com.dallevex.sdk.live.video.deprecate.media.proxy.GPURenderAgent;
import com.dallevex.sdk.live.video.deprecate.media.proxy.RenderAgent;

public class GLSurfaceVideoView extends SurfaceView  implements SurfaceHolder.Callback, SurfaceHolder.Callback2, IVideoView {
    private static final String TAG = "[KWMediaModule]Render";

    /**
     * Latest holder from any surface callback, null until surfaceCreated. The OMX listener and
     * scale-type changes read it to reach the surface.
     */
    private SurfaceHolder mSurfaceHolder;
    private PlayNotify mPlayNotify;

    /**
     * Null until init and again after release; release uses it as the guard that stops
     * onSurfaceDelete from running twice.
     */
    private RenderAgent mRenderAgent;

    /**
     * Last video size seen on decoder open, compared to skip repeated layout work.
     */
    private int mVideoWidth = 0, mVideoHeight = 0;
    /**
     * Parent size comes from setParentSize and surface size from surfaceChanged; both are
     * forwarded with every OMX surface change.
     */
    private int mParentWidth = 0, mParentHeight = 0;
    private int mWidth = 0, mHeight = 0;
    /**
     * Both fields are updated together by setVideoScaleType. mScaleType drives local layout
     * sizing, while mYCScaleMode is what OMXAgent receives.
     */
    private Image.ScaleType mScaleType = Image.ScaleType.Fit;
    private HYConstant.ScaleMode mYCScaleMode = HYConstant.ScaleMode.AspectFit;

    /**
     * Written by the OMXAgent render-pts listener and reset to 0 by start.
     */
    private long mVideoRenderPts;

    /**
     * When true, requestLayoutIfNeed returns early, so a video size change triggers no layout
     * request.
     */
    private boolean mPortrait = false;

    public GLSurfaceVideoView(Context context) {
        super(context);
    }

    public GLSurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLSurfaceVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(boolean useAsteroid) {
        // Surface callbacks reach this view only after this registration.
        getHolder().addCallback(this);

        mPlayNotify = new CustomPlayNotify();
        mRenderAgent = new GPURenderAgent();

        // The agent takes a decoder from DecoderPool and reports decoder events to mPlayNotify,
        // whose onDecoderOpen override drives layout requests.
        mRenderAgent.setDecoder(DecoderPool.createDecoderIfNeed(3, true));
        mRenderAgent.setDecoderCallback(mPlayNotify);
        mRenderAgent.setRender(this);
        // onRenderCreated is called only after the decoder, callback and render target are all
        // set.
        mRenderAgent.onRenderCreated();

        // Replays the held surface and the stored sizes to OMXAgent, but only when a valid surface
        // is held; before surfaceCreated it does nothing.
        OMXAgent.getInstance().setOMXSurfaceChangedListener(new OMXAgent.OMXSurfaceChanged() {
            @Override
            public void onOMXSurfaceChanged() {
                YCLog.info(TAG, "onOMXSurfaceChanged holder:" + mSurfaceHolder + " surface:" + (mSurfaceHolder == null ? "null" : mSurfaceHolder.getSurface()));
                if (mSurfaceHolder != null && mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()) {
                    YCLog.info(TAG, "onOMXSurfaceChanged");
                    OMXAgent.getInstance().onSurfaceChange(mSurfaceHolder.getSurface(),
                            mWidth, mHeight, mParentWidth, mParentHeight, mYCScaleMode);
                }
            }
        });

        OMXAgent.getInstance().setOnVideoRenderPtsListener(new OMXAgent.OnVideoRenderPtsListener() {
            @Override
            public void onVideoRenderPts(long playPts, long renderPts) {
                // Only the render timestamp is kept; the play timestamp is ignored.
                mVideoRenderPts = renderPts;
            }
        });
    }

    @Override
    public void onViewLifeStop() {
        // Stop, pause and release all just pause the OMX surface; only resume restarts it.
        OMXAgent.getInstance().onSurfacePause();
    }

    @Override
    public void onViewLifePause() {
        OMXAgent.getInstance().onSurfacePause();
    }

    @Override
    public void onViewLifeResume() {
        OMXAgent.getInstance().onSurfaceResume();
    }

    @Override
    public void onViewLifeRelease() {
        OMXAgent.getInstance().onSurfacePause();
    }

    @Override
    public void onViewLifeCreate() { }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        YCLog.info(TAG, "surfaceCreated");
        // Only the holder is stored here; sizes arrive in surfaceChanged.
        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        YCLog.info(TAG, "surfaceChanged(%d,%d)", width, height);
        mSurfaceHolder = holder;
        // Sizes are stored before the redraw so the OMX change call uses the new values.
        mWidth = width;
        mHeight = height;
        // With no valid surface the redraw path is skipped entirely, so OMXAgent gets neither a
        // change nor a redraw request.
        if (mSurfaceHolder != null && mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid())
            surfaceRedrawNeeded(holder);
    }

    @Override
    public void setParentSize(int parentWidth, int parentHeight) {
        YCLog.info(TAG, "setParentSize(%d,%d)", parentWidth, parentHeight);
        // Only stored; it reaches OMXAgent with the next surface change, not immediately.
        mParentWidth = parentWidth;
        mParentHeight = parentHeight;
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
    public void surfaceDestroyed(SurfaceHolder holder) {
        YCLog.info(TAG, "GLSurfaceVideoView surfaceDestroyed");
        // Any exception, including one from a holder that was never stored, is caught and ignored
        // so teardown continues.
        try {
            OMXAgent.getInstance().onSurfaceDestroy(mSurfaceHolder.getSurface());
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        YCLog.info(TAG, "surfaceRedrawNeeded");
        mSurfaceHolder = holder;
        if (mSurfaceHolder != null && mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid())
            OMXAgent.getInstance().onSurfaceChange(mSurfaceHolder.getSurface(),
                    mWidth, mHeight, mParentWidth, mParentHeight, mYCScaleMode);
        // Redraw is requested even when the surface is invalid and no change was sent.
        OMXAgent.getInstance().onSurfaceRedraw();
    }

    @Override
    public RenderAgent getRenderAgent() {
        return mRenderAgent;
    }

    public Surface getSurface() {
        // Null until a surface callback has stored a holder.
        if (mSurfaceHolder != null)
            return mSurfaceHolder.getSurface();
        else
            return null;
    }

    @Override
    public void setLifeCycleCallback(RenderAgent.LifeCycleCallback callback) {
        if (mRenderAgent != null)
            mRenderAgent.setLifeCycleCallback(callback);
    }

    @Override
    public void setRenderListener(IRenderListener listener) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void start() {
        // Clears the stored timestamp so getVideoRenderPts reads 0 until OMXAgent reports a new
        // one.
        mVideoRenderPts = 0;
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean needConsumeFrame() {
        return false;
    }

    @Override
    public void consumeFrame() {

    }

    @Override
    public boolean isPlaying() {
        if (mPlayNotify != null)
            return mPlayNotify.isPlaying();
        return false;
    }

    @Override
    public MediaState.PlayState getMediaPlayState() {
        // Unlike isPlaying, there is no null check here, so init must have created mPlayNotify
        // first.
        return mPlayNotify.getPlayState();
    }

    @Override
    public void setVideoOffset(int l, int r, int t, int b) {

    }

    @Override
    public void setScale(float scale) {

    }

    @Override
    public void setVideoRotate(float rotate) {

    }

    @Override
    public void setRotate(float rotatex, float rotatey, float rotatez) {

    }

    @Override
    public void setPortrait(boolean portrait) {
        mPortrait = portrait;
    }

    @Override
    public void release() {
        YCLog.info(TAG, "GLSurfaceVideoView release");
        // Removes any pending posted layout request so it does not run after release.
        removeCallbacks(mRequestLayout);
        // Unregisters the surface listener before the surface is deleted, so this view sends no
        // further surface changes during teardown.
        OMXAgent.getInstance().setOMXSurfaceChangedListener(null);
        // A second release finds a null agent and skips both onSurfaceDelete and the agent
        // release.
        if (mRenderAgent != null) {
            OMXAgent.getInstance().onSurfaceDelete();
            mRenderAgent.release();
            mRenderAgent = null;
        }
    }

    @Override
    public void setOnPlayStateChangedListener(IPlayListener playListener) {
        if(mPlayNotify != null) {
            mPlayNotify.setPlayListener(playListener);
        }
    }

    @Override
    public long getVideoRenderPts(long basePts) {
        // basePts is ignored; the value comes from the OMX listener.
        return mVideoRenderPts;
    }

    private class CustomPlayNotify extends PlayNotify {
        @Override
        public void onDecoderOpen(int videoWidth, int videoHeight) {
            // The layout check runs before the base class handles the decoder-open event.
            requestLayoutIfNeed(videoWidth, videoHeight);
            super.onDecoderOpen(videoWidth, videoHeight);
        }
    }

    @Override
    public void setVideoScaleType(IVideoPlayer.ScaleType scaleType) {
        // Saved so OMXAgent is told only when the mode differs. For example, switching Fit to
        // Original keeps AspectFit and sends nothing, although mScaleType still changes for
        // layout.
        HYConstant.ScaleMode lastScaleMode = mYCScaleMode;
        switch (scaleType) {
            case Overspread:
                mScaleType = Image.ScaleType.Overspread;
                mYCScaleMode = HYConstant.ScaleMode.FillParent;
                break;
            case ClipOverspread:
                mScaleType = Image.ScaleType.ClipOverspread;
                mYCScaleMode = HYConstant.ScaleMode.ClipToBounds;
                break;
            case Clip4X3:
                mScaleType = Image.ScaleType.Clip4X3;
                mYCScaleMode = HYConstant.ScaleMode.ClipToBounds4_4X3;
                break;
            case Clip16X9:
                mScaleType = Image.ScaleType.Clip16X9;
                mYCScaleMode = HYConstant.ScaleMode.ClipToBounds3_16X9;
                break;
            case Fit:
                mScaleType = Image.ScaleType.Fit;
                mYCScaleMode = HYConstant.ScaleMode.AspectFit;
                break;
            case Original:
                mScaleType = Image.ScaleType.Original;
                mYCScaleMode = HYConstant.ScaleMode.AspectFit;
                break;
            // Any other value returns early and leaves both scale fields unchanged.
            default:
                return;
        }

        if (lastScaleMode != mYCScaleMode
                && mSurfaceHolder != null
                && mSurfaceHolder.getSurface() != null
                && mSurfaceHolder.getSurface().isValid()) {
            OMXAgent.getInstance().onSurfaceChange(mSurfaceHolder.getSurface(),
                    mWidth, mHeight, mParentWidth, mParentHeight, mYCScaleMode);
        }
    }

    @Override
    public void captureFrame(int width, int height, IVideoPlayer.CaptureFrameCallback callback) {
        // Width and height are ignored; the callback is invoked directly on the calling thread
        // with OMXAgent's screenshot.
        callback.onCaptureFrame(OMXAgent.getInstance().GetScreenShot());
    }

    @Override
    public void switchHardwareDecode(boolean hardwareDecode, boolean recreateDecoder) {

    }

    @Override
    public void setRenderType(int type) {

    }

    @Override
    public void setVideoStyle(long style) {

    }

    @Override
    public void switchRenderType(int type) {

    }

    @Override
    public void setUseDoubleScreen(boolean use) {

    }

    @Override
    public void setUseAsteroid(boolean use) {

    }

    @Override
    public void enableHardwareDecode(boolean hardwareDecode) {

    }

    @Override
    public int getVideoWidth() {
        // Reports OMXAgent's static width, not the mVideoWidth field set on decoder open.
        return OMXAgent.getWidth();
    }

    @Override
    public int getViedoHeight() {
        return OMXAgent.getHeight();
    }

    private void requestLayoutIfNeed(int videoWidth, int videoHeight) {
        YCLog.debug(TAG, "requestLayoutIfNeed, width = %d, height = %d", videoWidth, videoHeight);
        // && binds tighter than ||, so this returns when both dimensions are unchanged, or
        // whenever portrait mode is on.
        if(videoWidth == mVideoWidth && videoHeight == mVideoHeight || mPortrait) {
            return;
        }
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;

        // Computes the size the current scale type gives inside the measured bounds. If it equals
        // the measured size, no relayout is requested.
        int[] renderSize = getRenderSize(getMeasuredWidth(), getMeasuredHeight());
        if (renderSize[0] == getMeasuredWidth() && renderSize[1] == getMeasuredHeight()) {
            // size did not change
            return;
        }
        // post queues the request on the view's UI-thread message queue rather than calling
        // requestLayout from the decoder callback.
        post(mRequestLayout);
    }

    private int[] getRenderSize(int w, int h) {
        // Pre-filled with the bounds; scaleToW2H2 writes the scaled size into this array, and the
        // float results are truncated to int.
        float[] res = new float[]{w, h};
        Image.scaleToW2H2(mScaleType, mVideoWidth, mVideoHeight, (float)w, (float)h, res);
        return new int[]{(int)res[0], (int)res[1]};
    }

    /**
     * One Runnable instance is kept so release can cancel it with removeCallbacks.
     */
    private Runnable mRequestLayout = new Runnable() {
        @Override
        public void run() {
            YCLog.debug(TAG, "requestLayout");
            requestLayout();
        }
    };
}
