/*
 * A RelativeLayout that hosts one swappable IVideoView and forwards the IVideoView interface to
 * it. A plain VideoView serves as a placeholder, so mVideoView is non-null after init and after
 * every removal. requestUpdateVideoView has two paths. If the current view's registered features
 * satisfy mPlayerConfig, it only switches hardware decoding. Otherwise it tears the view down and
 * builds the first registered class that matches, using reflection. setPlayerConfig must come
 * before any path that reads mPlayerConfig, and release clears it again. While a real view is
 * paused and removed, a watchdog on a background HandlerThread keeps queueing events on its
 * GLSurfaceView.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.OMXConfig;
import com.dallevex.sdk.live.video.deprecate.api.IPlayListener;
import com.dallevex.sdk.live.video.deprecate.api.IVideoPlayer;
import com.dallevex.sdk.live.video.deprecate.api.MediaState;
import com.dallevex.sdk.live.video.deprecate.media.proxy.RenderAgent;

import java.lang.reflect.Constructor;
import java.util.Map;

public class PlayerContainer extends RelativeLayout implements IVideoView {
    private static String TAG = "[KWMediaModule]Render";
    private IVideoView mVideoView;
    private IVideoView mDelayVideoView;
    /**
     * True while no removal is in progress; startWatchDeadLock clears it, removeWatchDeadLock sets
     * it, and the watchdog stops rescheduling on its next tick once it is true.
     */
    private boolean mHasRemoveAllView = true;
    /**
     * The view under teardown that the watchdog pokes; the runnable drops this reference when it
     * stops.
     */
    private IVideoView mBakupVideoView;
    /**
     * Runs the watchdog on mHandleThread. mMainHandler, by contrast, posts the delayed view
     * removal on the UI thread.
     */
    private Handler mDeadLockHandler;
    private HandlerThread mHandleThread;
    private Handler mMainHandler;

    private VideoPlayer.PlayerConfig mPlayerConfig;
    private int width;
    private int height;
    private boolean mIsPortrait = false;
    /**
     * Records whether the most recent setPortrait call flipped the orientation.
     */
    private boolean mIsPortraitChanged = false;
    // While a view is being removed, keeps queueing no-op events on its GL thread every 200 ms
    private Runnable mWatchDeadLockRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Ends the chain, and drops the reference, as soon as removal has finished, no
                // view is held, or the real view is not a GLSurfaceView. Any exception is ignored
                // and also ends the chain, since nothing is reposted.
                if (!mHasRemoveAllView && mBakupVideoView != null && mBakupVideoView.getRealView() != null && mBakupVideoView.getRealView() instanceof GLSurfaceView) {
                    YCLog.info(TAG, "mWatchDeadLockRunnable");
                    GLSurfaceView view = (GLSurfaceView) (mBakupVideoView.getRealView());
                    view.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            YCLog.info(TAG, "!!!!Just for anr!!!!!");
                        }
                    });
                    mDeadLockHandler.postDelayed(this, 200);
                } else {
                    mBakupVideoView = null;
                }
            } catch (Exception e) {
            }
        }
    };

    public PlayerContainer(Context context, boolean bPortrait) {
        super(context);
        mIsPortrait = bPortrait;
        init();
    }

    public PlayerContainer(Context context) {
        super(context);
        init();
    }

    public PlayerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setKeepScreenOn(true);
        setBackgroundColor(0xFF000000);
        // The placeholder gives every forwarding method a target before a real view has been
        // chosen.
        mVideoView = new VideoView();
        mMainHandler =new Handler(Looper.getMainLooper());
        // Each container starts its own HandlerThread; it is quit when the container leaves its
        // window and started again when the container is attached again.
        initWatcherDeadLock();
    }

    public void setPlayerConfig(VideoPlayer.PlayerConfig config) {
        mPlayerConfig = config;
    }

    @Override
    public void onViewLifeCreate() {
        if (mVideoView != null) {
            mVideoView.onViewLifeCreate();
        }
    }

    @Override
    public void onViewLifeStop() {
        if (mVideoView != null) {
            mVideoView.onViewLifeStop();
        }
    }

    @Override
    public void onViewLifePause() {
        if (mVideoView != null) {
            mVideoView.onViewLifePause();
        }
    }

    @Override
    public void onViewLifeResume() {
        if (mVideoView != null) {
            mVideoView.onViewLifeResume();
        }
    }

    @Override
    public void onViewLifeRelease() {
        if (mVideoView != null) {
            mVideoView.onViewLifeRelease();
        }
    }

    @Override
    public int getVideoWidth() {
        return mVideoView != null ? mVideoView.getVideoWidth() : 0;
    }

    @Override
    public int getViedoHeight() {
        return mVideoView != null ? mVideoView.getViedoHeight() : 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        YCLog.info(this, "onSizeChanged(%d, %d, %d, %d)", w, h, oldW, oldH);
        super.onSizeChanged(w, h, oldW, oldH);
        width = w;
        height = h;
        if (mVideoView != null) {
            // The stored size is also passed to any view created later, through initVideoView.
            mVideoView.setParentSize(width, height);
        }
    }

    @Override
    public void setParentSize(int w, int h) {

    }

    /**
     * getSupportFeature returns the registered feature mask of the current view's class, or 0 if
     * that class is not registered. If the mask meets the config, the view is kept; otherwise it
     * is rebuilt. Throws if setPlayerConfig has not been called.
     */
    public void requestUpdateVideoView(boolean isStart) {
        if (!isSupportPlayerConfig(getSupportFeature())) {
            changeVideoView();
        } else {
            changeVideoRender(isStart);
        }
    }

    private void changeVideoView() {
        YCLog.info(TAG, "changeVideoView");
        removeVideoView();
        createVideoView();
    }

    private void createVideoView() {
        YCLog.info(TAG, "createVideoView" + "  childCount:%d", this.getChildCount());
        IVideoView targetView = null;
        // The map's iteration order decides which matching class wins. The loop breaks on the
        // first match even if its constructor fails, so no later class is tried and mVideoView
        // stays the placeholder left by removeVideoView.
        for (Map.Entry<Class, Integer> entry : VideoViewRegister.getRegisterView().entrySet()) {
            Class vc = entry.getKey();
            int feature = entry.getValue();
            YCLog.info(TAG, "feature %s: %d", vc.getSimpleName(), feature);
            if (!isSupportPlayerConfig(feature)) {
                continue;
            }
            try {
                // Every registered class needs a public constructor taking only a Context.
                Constructor<?> c = vc.getConstructor(Context.class);
                targetView = (IVideoView) c.newInstance(getContext());
            } catch (Exception e) {
                YCLog.error(e, "videoView not match");
            }
            YCLog.info(TAG, "choose videoView %s", vc.getSimpleName());
            break;
        }
        if (targetView != null) {
            mVideoView = targetView;
            // The view is configured from mPlayerConfig before it is added to the layout.
            initVideoView();
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.addView(mVideoView.getView(), lp);
        } else {
            YCLog.error(TAG, "mVideoView == null");
        }
    }

    private boolean isSupportPlayerConfig(int feature) {
        return isFeatureSupportPlayerConfig(feature, mPlayerConfig);
    }

    public boolean supportPlayerConfig(VideoPlayer.PlayerConfig playerConfig) {
        return isFeatureSupportPlayerConfig(getSupportFeature(), playerConfig);
    }

    /**
     * All five checks must pass. Each is evaluated twice, once for the log and once for the
     * result, and a null playerConfig throws.
     */
    public static boolean isFeatureSupportPlayerConfig(int feature, VideoPlayer.PlayerConfig playerConfig) {
        YCLog.info(TAG, "supportRenderType:%b supportDecoderType:%b supportHardDecode:%b supportOMXRenderIfNeed:%b supportCaptureFrame:%b"
                , FeatureHelper.supportRenderType(feature, playerConfig.getRenderType())
                , FeatureHelper.supportDecoderType(feature, playerConfig.getDecoderType())
                , FeatureHelper.supportHardDecode(feature, playerConfig.isEnableHardDecode())
                , FeatureHelper.supportOMXRenderIfNeed(feature, playerConfig.supportSysRender(), playerConfig.isEnableHardDecode(), playerConfig.isNeedCaptureFrame())
                , FeatureHelper.supportCaptureFrame(feature, playerConfig.isNeedCaptureFrame())
        );

        return FeatureHelper.supportRenderType(feature, playerConfig.getRenderType())
                && FeatureHelper.supportDecoderType(feature, playerConfig.getDecoderType())
                && FeatureHelper.supportHardDecode(feature, playerConfig.isEnableHardDecode())
                && FeatureHelper.supportOMXRenderIfNeed(feature, playerConfig.supportSysRender(), playerConfig.isEnableHardDecode(), playerConfig.isNeedCaptureFrame())
                && FeatureHelper.supportCaptureFrame(feature, playerConfig.isNeedCaptureFrame())
                ;
    }

    /**
     * True only if every bit of feature is present. For example, with a mask of 0b0110, feature
     * 0b0010 gives true and 0b0011 gives false; feature 0 is always true.
     */
    public boolean isSupportFeature(int feature) {
        int supportFeature = getSupportFeature();
        return (supportFeature & feature) == feature;
    }

    /**
     * Matches the exact class only, so a subclass of a registered view class gets 0.
     */
    private int getSupportFeature() {
        int supportFeature = 0;
        if (null != mVideoView) {
            for (Map.Entry<Class, Integer> entry : VideoViewRegister.getRegisterView().entrySet()) {
                if (mVideoView.getClass() == entry.getKey()) {
                    supportFeature = entry.getValue();
                    break;
                }
            }
        }
        return supportFeature;
    }

    private void changeVideoRender(boolean isStart) {
        YCLog.info(TAG, "changeVideoRender");
        // Keeps the current view and passes isStart through unchanged.
        switchHardwareDecode(mPlayerConfig.isEnableHardDecode(), isStart);
    }

    public void relayoutVideoView() {
        if (mVideoView != null && mVideoView.getView() != null) {
            mVideoView.getView().requestLayout();
        }
    }

    private void removeVideoViewDelay() {
        YCLog.info(TAG, "removeVideoViewDelay");
        try {
            if (mDelayVideoView != null) {
                // A placeholder is simply dropped. A real view is paused and detached, but not
                // released here, because release already did that.
                if (!(mDelayVideoView instanceof VideoView)) {
                    // Starts the watchdog before pause so the GL thread is poked while pause and
                    // removeView run. The watchdog then notices the cleared flag on its next 200
                    // ms tick.
                    startWatchDeadLock(mDelayVideoView);
                    mDelayVideoView.pause();
                    removeView(mDelayVideoView.getView());
                    removeWatchDeadLock();
                }
            }
        } catch (Exception e) {
        }
        // Cleared even when removal threw.
        mDelayVideoView = null;
    }

    private void removeVideoView() {
        YCLog.info(TAG, "removeVideoView");
        try {
            if (mVideoView != null) {
                // Unlike the delayed path, this also releases the view and removes every child of
                // the container, not only the view.
                if (!(mVideoView instanceof VideoView)) {
                    startWatchDeadLock(mVideoView);
                    mVideoView.pause();
                    mVideoView.release();
                    removeAllViews();
                    removeWatchDeadLock();
                }
            }
        } catch (Exception e) {
        }
        mVideoView = new VideoView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the thread only when a previous detach quit it; on the first attach, the
        // thread created in init is kept.
        if (mHandleThread == null) {
            initWatcherDeadLock();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // quitSafely drops watchdog posts that are still waiting for their delay.
        mHandleThread.quitSafely();
        mHandleThread = null;
    }

    private void initWatcherDeadLock() {
        mHandleThread = new HandlerThread("DeadLockThread");
        mHandleThread.start();
        mDeadLockHandler = new Handler(mHandleThread.getLooper());
    }

    /**
     * Removing earlier posts first keeps at most one watchdog chain running. The first tick comes
     * 200 ms later, so a removal that finishes sooner queues no GL event at all.
     */
    private void startWatchDeadLock(IVideoView iVideoView) {
        mHasRemoveAllView = false;
        mBakupVideoView = iVideoView;
        mDeadLockHandler.removeCallbacks(mWatchDeadLockRunnable);
        mDeadLockHandler.postDelayed(mWatchDeadLockRunnable, 200);
    }

    private void removeWatchDeadLock() {
        mHasRemoveAllView = true;
    }

    /**
     * Render type and style are set before init(hardDecode); scale, parent size and portrait are
     * applied after it. Needs a non-null mPlayerConfig.
     */
    private void initVideoView() {
        YCLog.info(TAG, "initVideoView");
        mVideoView.setRenderType(mPlayerConfig.getRenderType());
        mVideoView.setVideoStyle(mPlayerConfig.getVideoStyle());
        mVideoView.init(mPlayerConfig.isEnableHardDecode());
        mVideoView.setVideoScaleType(mPlayerConfig.getVideoScaleType());
        mVideoView.setParentSize(width, height);
        mVideoView.setPortrait(mIsPortrait);
    }

    @Override
    public void start() {
        if(mVideoView != null) {
            mVideoView.start();
        }
    }

    @Override
    public void stop() {
        if(mVideoView != null) {
            mVideoView.stop();
        }
    }

    @Override
    public boolean needConsumeFrame(){
        if (mVideoView != null){
            return mVideoView.needConsumeFrame();
        }
        return false;
    }

    @Override
    public void consumeFrame(){
        if (mVideoView != null){
            mVideoView.consumeFrame();
        }
    }

    @Override
    public void resume() {
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void pause() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        if (mVideoView != null) {
            return mVideoView.isPlaying();
        }
        return  false;
    }

    @Override
    public MediaState.PlayState getMediaPlayState() {
        // No null check is needed because mVideoView is a placeholder whenever no real view is
        // present.
        return mVideoView.getMediaPlayState();
    }

    @Override
    public void setPortrait(boolean isPortrait) {
        // For example, with mIsPortrait false, setPortrait(true) sets the flag to true, and
        // calling it with true again sets it back to false.
        mIsPortraitChanged = mIsPortrait != isPortrait;
        mIsPortrait = isPortrait;
        if (mVideoView != null) {
            mVideoView.setPortrait(isPortrait);
        }
    }

    @Override
    public long getVideoRenderPts(long audioPts) {
        return mVideoView.getVideoRenderPts(audioPts);
    }

    public boolean isPortraitChanged() {
        return mIsPortraitChanged;
    }

    @Override
    public void release() {
        YCLog.info(TAG, "release");
        // Off-screen path: the container is hidden and the view released at once, but the view
        // stays in the layout for 200 ms before removeVideoViewDelay detaches it on the main
        // thread. The placeholder takes over immediately.
        if (OMXConfig.useOffScreenDecoder() && mVideoView != null && (mVideoView instanceof GLSurfaceVideoView)) {
            setVisibility(View.INVISIBLE);
            if(mVideoView != null) {
                mVideoView.release();
            }
            mDelayVideoView = mVideoView;
            mVideoView = new VideoView();
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeVideoViewDelay();
                }
            },200);
        }else {
            removeVideoView();
        }
        // A new setPlayerConfig is required before the next requestUpdateVideoView.
        mPlayerConfig = null;
    }

    public void removeOldContainer() {
        // Always removes immediately, whatever the off-screen decoder setting.
        removeVideoView();
        mPlayerConfig = null;
    }

    @Override
    public void init(boolean isHwDecode) {

    }

    @Override
    public void switchHardwareDecode(boolean isHwDecode, boolean isStart) {
        // These forwarders have no guard, so while the placeholder is active, calls go to
        // VideoView.
        mVideoView.switchHardwareDecode(isHwDecode, isStart);
    }

    @Override
    public void switchRenderType(int type) {
        mVideoView.switchRenderType(type);
    }

    @Override
    public void enableHardwareDecode(boolean isHwDecode) {
        mVideoView.enableHardwareDecode(isHwDecode);
    }

    @Override
    public void setOnPlayStateChangedListener(IPlayListener l) {
        // Only a real view receives the listener. It is not stored here, so it must be set again
        // after each view change, or it is silently dropped.
        if (hasValidVideoView()) {
            mVideoView.setOnPlayStateChangedListener(l);
        }
    }

    @Override
    public View getView() {
        return mVideoView.getView();
    }

    @Override
    public View getRealView() {
        return mVideoView.getRealView();
    }

    @Override
    public RenderAgent getRenderAgent() {
        return mVideoView.getRenderAgent();
    }

    @Override
    public void setLifeCycleCallback(RenderAgent.LifeCycleCallback cb) {
        if (hasValidVideoView()) {
            mVideoView.setLifeCycleCallback(cb);
        } else {
            YCLog.warn(TAG, "! hasValidVideoView()");
        }
    }
    @Override
    public void setRenderListener(IRenderListener listener) {
        if (hasValidVideoView()) {
            mVideoView.setRenderListener(listener);
        } else {
            YCLog.warn(TAG, "! hasValidVideoView()");
        }
    }

    @Override
    public void setVideoScaleType(IVideoPlayer.ScaleType scaleType) {
        mVideoView.setVideoScaleType(scaleType);
    }

    @Override
    public void setVideoOffset(int h, int v, int hRatio, int vRatio) {
        mVideoView.setVideoOffset(h, v, hRatio, vRatio);
    }

    @Override
    public void captureFrame(int width, int height, IVideoPlayer.CaptureFrameCallback callback) {
        mVideoView.captureFrame(width, height, callback);
    }

    @Override
    public void setUseDoubleScreen(boolean enable) {
        mVideoView.setUseDoubleScreen(enable);
    }

    @Override
    public void setUseAsteroid(boolean enable) {
        mVideoView.setUseAsteroid(enable);
    }

    @Override
    public void setRotate(float degx, float degy, float degz) {
        mVideoView.setRotate(degx, degy, degz);
    }

    @Override
    public void setVideoRotate(float deg) {
        mVideoView.setVideoRotate(deg);
    }

    @Override
    public void setScale(float degree) {
        mVideoView.setScale(degree);
    }

    @Override
    public void setVideoStyle(long style) {
        mVideoView.setVideoStyle(style);
    }

    @Override
    public void setRenderType(int type) {
        mVideoView.setRenderType(type);
    }

    /**
     * instanceof means any subclass of VideoView is also treated as a placeholder.
     */
    private boolean hasValidVideoView() {
        return mVideoView != null && !(mVideoView instanceof VideoView);
    }
}
