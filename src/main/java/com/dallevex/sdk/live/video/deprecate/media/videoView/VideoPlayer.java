/*
 * Plays one video stream into a swappable PlayerContainer view. A small state machine (idle,
 * prepared, started, paused, stopped, released) gates the calls. start connects a RenderChannel
 * through the IVideoManagerListener and links it to the container's RenderAgent, and that link is
 * redone whenever either side changes. Render settings live in a PlayerConfig, which
 * updateFromMediaStrategy refills and which is pushed into the container on the main thread,
 * either directly or through posted runnables. Container and channel events come back through
 * setPlayState, which may fall back to software decoding before passing them on to the outer
 * listener.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.OMXConfig;
import com.dallevex.sdk.live.video.deprecate.api.IMediaConfig;
import com.dallevex.sdk.live.video.deprecate.api.IPlayListener;
import com.dallevex.sdk.live.video.deprecate.api.IVideoManagerListener;
import com.dallevex.sdk.live.video.deprecate.api.IVideoPlayer;
import com.dallevex.sdk.live.video.deprecate.api.MediaState;
import com.dallevex.sdk.live.video.deprecate.api.MediaStrategy;
import com.dallevex.sdk.live.video.deprecate.api.VideoUri;
import com.dallevex.sdk.live.video.deprecate.media.MediaConfig;
import com.dallevex.sdk.live.video.deprecate.media.proxy.RenderAgent;
import com.dallevex.sdk.live.video.deprecate.media.proxy.RenderChannel;

import java.lang.ref.WeakReference;

public class VideoPlayer implements IVideoPlayer, IPlayListener {

    /**
     * Lifecycle state read by start, stop, pause, resume, the capture path and the software-switch
     * runnable; all writes happen inside synchronized methods.
     */
    private int mCurrentState = STATE_IDLE;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_STARTED = 2;
    private static final int STATE_STOPPED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_RELEASED = 5;

    /**
     * Posts container rebuilds and decoder switches to the main looper, because
     * updatePlayerContainer refuses to run on any other thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IPlayListener mPlayListener;
    private IVideoManagerListener mVideoManager;
    protected VideoUri mVideoUri;

    private PlayerConfig mPlayerConfig;
    private PlayerContainer mPlayerContainer;
    private IMediaConfig mMediaConfig;
    private RenderChannel mRenderChannel;
    private RenderChannelListener mRenderChannelListener;
    private RenderAgent.LifeCycleCallback mRenderAgentLifeCallback;

    private PlayerContainer mBackupPlayerContainer;  //暂存的视频容器，供之后复用

    private static String TAG = "[KWMediaModule]Render";

    /**
     * Leaves every collaborator null; only the two-argument constructor wires up the config,
     * listeners and consume thread.
     */
    public VideoPlayer() {
    }

    /**
     * Builds the callback objects and the PlayerConfig, then starts the ConsumeThread that runs
     * mConsumeRunnable for the consume-frame loop.
     */
    public VideoPlayer(MediaConfig mediaConfig, IVideoManagerListener videoManager) {
        mRenderChannelListener = new RenderChannelListener(this);
        mRenderAgentLifeCallback = new RenderAgentLifeCallback(this);
        mRenderListener = new RenderListener();
        this.mMediaConfig = mediaConfig;
        this.mVideoManager = videoManager;
        this.mPlayerConfig = new PlayerConfig();
        mHandleThread = new HandlerThread("ConsumeThread");
        mHandleThread.start();
        mConsumeHandler = new Handler(mHandleThread.getLooper());
    }

    /**
     * Moves the state to prepared even when called from stop(), so the uri and the state always
     * change together.
     */
    public synchronized void setVideoUri(VideoUri uri) {
        this.mCurrentState = STATE_PREPARED;
        YCLog.info(TAG, "setVideoUri:%s", uri);
        this.mVideoUri = uri;
    }

    public synchronized VideoUri getVideoUri() {
        return this.mVideoUri;
    }

    /**
     * Recomputes render type, scale type and system-render flag from the strategy. When the
     * container no longer supports the config or the render type changed, it schedules a forced
     * rebuild on the main thread.
     */
    public synchronized void updateFromMediaStrategy() {
        YCLog.info(TAG, "updateFromMediaStrategy");
        final MediaStrategy.IMediaStrategy iMediaStrategy = mMediaConfig.getMediaStrategy();
        if (iMediaStrategy == null) {
            YCLog.error(TAG, "updateFromMediaStrategy error because of iMediaStrategy == null");
            return;
        }
        boolean bForceUpdate = false;

        // With the off-screen decoder and software decoding, any strategy type except 1 is forced
        // to 2. Example: current type 1, strategy type 3, hard decode off: bForceUpdate becomes
        // true and the type is set to 2.
        if (OMXConfig.useOffScreenDecoder()) {
            if (!mMediaConfig.isEnableHardDecode() && iMediaStrategy.renderType() != 1) {
                if (mPlayerConfig.getRenderType() == 1) {
                    bForceUpdate = true;
                }
                setRenderType(2);
            } else {
                // Otherwise the strategy type is taken as-is, and a rebuild is forced only if it
                // differs from the current one.
                if (iMediaStrategy.renderType() != mPlayerConfig.getRenderType()) {
                    bForceUpdate = true;
                }
                setRenderType(iMediaStrategy.renderType());
            }
        } else {
            if (iMediaStrategy.renderType() != mPlayerConfig.getRenderType()) {
                bForceUpdate = true;
            }
            setRenderType(iMediaStrategy.renderType());
        }

        setVideoScaleType(iMediaStrategy.scaleType());
        // Double-screen and asteroid are always switched off here, whatever they were before.
        setUseDoubleScreen(false);
        setUseAsteroid(false);
        enableSysRender(iMediaStrategy.sysRenderForOMX());
        if(mPlayerContainer != null
                && (!mPlayerContainer.supportPlayerConfig(mPlayerConfig) || bForceUpdate)) {
            YCLog.info(TAG, "updateFromMediaStrategy to forceUpdatePlayerContainer");
            // Removing before posting keeps at most one pending forced rebuild, even when several
            // strategy updates arrive close together.
            mMainHandler.removeCallbacks(mForceUpdateContainer);
            mMainHandler.post(mForceUpdateContainer);
        }
    }

    @Override
    public synchronized void setOnPlayStateChangedListener(IPlayListener listener) {
        this.mPlayListener = listener;
    }

    /**
     * Logs the container state and reacts to it (capture on the state logged as onRenderStart,
     * decoder fallback on 104 and 105), then forwards it to mPlayListener.
     */
    private void setPlayState(MediaState.PlayState playState) {
        YCLog.info("[KWMediaModule]Render", "setPlayerState:%s", playState);
        switch(playState.state) {
            case 101:
                YCLog.info(TAG, "onRenderStart");
                captureFrameIfNeed();
                break;
            case 102:
                YCLog.info(TAG, "onPlayEnd");
                break;
            case 103:
                YCLog.info(TAG, "onRenderStop");
                break;
            case 105:
                YCLog.info(TAG, "OMXDecoderError reason=%s", "change to software decoder!");
                // On 105 only the decode flag and render type change; playback is not restarted.
                enableHardwareDecode(false);
                break;
            case 104:
                YCLog.info(TAG, "OMXDecoderError reason=%s", "change to software decoder and replay!");
                // On 104 a full software restart is posted, but only if hard decoding is currently
                // on.
                postToSwitchSoftwareDecode();
                break;
            case 106:
                YCLog.info(TAG, "OMXDecoderError reason=%s", "when close!");
                break;
            case 111:
                YCLog.info(TAG, "OMXDecoder slow");
                break;
            default:
                break;
        }
        // Holds back the onRenderStart state while a channel exists but has no agent linked, so
        // the listener only hears of a start that is wired to a render target.
        if (playState.state == 101
                && mRenderChannel != null
                && mRenderChannel.isLinked() == false) {
            return;
        }
        if (mPlayListener != null) {
            mPlayListener.onPlayStateChanged(playState);
        }
    }

    @Override
    public synchronized void setPlayerContainer(ViewGroup container) {
        YCLog.info(TAG, "setPlayerContainer");
        if (container == null) {
            YCLog.error(TAG, "playerContainer == null");
            return;
        }

        if (null != mPlayerContainer) {
            if (mPlayerContainer == container
                    && !mPlayerContainer.isPortraitChanged()) {
                YCLog.error(TAG, "mPlayerContainer == playerContainer, return ");
                return;
            }
            // The old container is released with mayUseAgain=true, so removeOldContainer is called
            // instead of a full release.
            releasePlayerContainer(true);
        }
        // Any pending forced rebuild is dropped here, because updatePlayerContainer below
        // configures the new container right away.
        mMainHandler.removeCallbacks(mForceUpdateContainer);
        mPlayerContainer = (PlayerContainer) container;
        mPlayerContainer.setVisibility(View.VISIBLE);
        mPlayerContainer.onViewLifeCreate();
        updatePlayerContainer();
        // A container that was just attached makes any backed-up container obsolete.
        mBackupPlayerContainer = null;
    }

    /**
     * Stopping first disconnects the channel before the container and its agent are released.
     */
    public synchronized void stopAndRemovePlayerContainer() {
        stop();
        removePlayerContainer(mPlayerContainer);
    }

    /**
     * Only releases when the given view is the current container; any other view is ignored.
     */
    public synchronized void removePlayerContainer(ViewGroup container) {
        if (mPlayerContainer == container) {
            YCLog.info(TAG, "removePlayerContainer");
            releasePlayerContainer(false);
        }
    }

    @Override
    public void removeAndBackupPlayerContainer() {
        if (mPlayerContainer != null) {
            mBackupPlayerContainer = mPlayerContainer;
            releasePlayerContainer(false);
        }
    }

    @Override
    public void reuseBackupPlayerContainer() {
        if (mBackupPlayerContainer != null) {
            setPlayerContainer(mBackupPlayerContainer);
        }
    }

    /**
     * These size and pts getters return 0 when no container is attached.
     */
    public int getVideoWidth() {
        return (null != mPlayerContainer) ? mPlayerContainer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return (null != mPlayerContainer) ? mPlayerContainer.getViedoHeight() : 0;
    }

    public synchronized long getVideoRenderPts(long timestamp) {
        return (null != mPlayerContainer) ? mPlayerContainer.getVideoRenderPts(timestamp) : 0;
    }

    /**
     * Detaches a container in a fixed order. First it notifies the view's lifecycle, then it
     * unlinks the channel only if it is bound to this container's agent, then it clears every
     * callback so the old view cannot call back. Last, it either keeps the view for reuse or
     * releases it.
     */
    private void releasePlayerContainer(boolean mayUseAgain) {
        if (null == mPlayerContainer) {
            return;
        }

        mPlayerContainer.onViewLifeRelease();
        if (mRenderChannel != null && mPlayerContainer.getRenderAgent() != null) {
            if (mRenderChannel.getRenderAgent() == mPlayerContainer.getRenderAgent()) {
                mRenderChannel.unlinkRenderAgent();
            }
        }

        mPlayerContainer.setLifeCycleCallback(null);
        mPlayerContainer.setOnPlayStateChangedListener(null);
        mPlayerContainer.setRenderListener(null);
        if (mayUseAgain) {
            mPlayerContainer.removeOldContainer();
        } else {
            mPlayerContainer.release();
        }
        mPlayerContainer = null;
    }

    /**
     * Must run on the main thread; from any other thread the update is logged and silently
     * skipped.
     */
    private void updatePlayerContainer() {
        if(!isMainThread()) {
            YCLog.error(TAG, "%s it must be call from mainThread", TAG);
            return;
        }
        doUpdatePlayerContainer();
    }

    private void doUpdatePlayerContainer() {
        forceUpdatePlayerContainer(false);
    }

    /**
     * Pushes the whole PlayerConfig and all listeners into the container, then relinks the channel
     * to the container's possibly new agent. force is passed to requestUpdateVideoView; link
     * failures are only logged.
     */
    private void forceUpdatePlayerContainer(boolean force) {
        YCLog.info(TAG, "enter forceUpdatePlayerContainer, force = " + force);
        if (null == mPlayerContainer) {
            YCLog.error(TAG, "mPlayerContainer == null, return ");
            return;
        }

        mPlayerContainer.setPlayerConfig(mPlayerConfig);
        mPlayerContainer.requestUpdateVideoView(force);
        mPlayerContainer.setUseDoubleScreen(mPlayerConfig.isUseDoubleScreen());
        mPlayerContainer.setLifeCycleCallback(mRenderAgentLifeCallback);
        mPlayerContainer.setRenderListener(mRenderListener);
        mPlayerContainer.setUseAsteroid(mPlayerConfig.isUseAsteroid());
        mPlayerContainer.setOnPlayStateChangedListener(this);
        if (null != mRenderChannel) {
            try {
                mRenderChannel.linkRenderAgent(mPlayerContainer.getRenderAgent());
            }catch (Exception e) {
                YCLog.info(TAG, e.toString());
            }
        }
    }

    /**
     * The capture flag is set on the config only for the length of this update, so only this one
     * rebuild sees it. The request is remembered and served later by captureFrameIfNeed.
     */
    private void updatePlayerContainerForCaptureFrame(int w,int h,CaptureFrameCallback callback) {
        mRequestCaptureFrame = true;
        mCaptureFrameWidth = w;
        mCaptureFrameHeight = h;
        mCaptureFrameCallback = callback;
        mPlayerConfig.setNeedCaptureFrame(true);
        updatePlayerContainer();
        mPlayerConfig.setNeedCaptureFrame(false);
    }

    /**
     * Runs on the onRenderStart state. A pending capture request is served once, and only while
     * playing; the flag is cleared before capturing so it cannot fire twice.
     */
    private void captureFrameIfNeed() {
        if (mCurrentState != STATE_STARTED) {
            return;
        }
        if (mRequestCaptureFrame) {
            mRequestCaptureFrame = false;
            captureFrame(mCaptureFrameWidth, mCaptureFrameHeight, mCaptureFrameCallback);
        }
    }

    @Override
    public void onPlayStateChanged(MediaState.PlayState playState) {
        setPlayState(playState);
    }

    /**
     * Playback errors from the container are received but not forwarded.
     */
    @Override
    public void onPlayError(MediaState.PlayError playError) {
    }

    @Override
    public void onVideoSizeChanged(int w, int h) {
        YCLog.info(TAG,"VideoPlayer onVideoSizeChanged w:" + w + " h:" + h+" listener:" +mPlayListener);
        if (mPlayListener != null) {
            mPlayListener.onVideoSizeChanged(w, h);
        }
    }

    /**
     * Besides storing the flag, with the off-screen decoder it swaps render types 3 and 2 in
     * either direction, whatever the flag value; any other type is left unchanged.
     */
    public synchronized void enableHardwareDecode(boolean enableHardwareDecode) {
        mMediaConfig.setEnableHardDecode(enableHardwareDecode);
        if(OMXConfig.useOffScreenDecoder()) {
            if (mPlayerConfig.getRenderType() == 3) {
                mPlayerConfig.setRenderType(2);
            } else if (mPlayerConfig.getRenderType() == 2) {
                mPlayerConfig.setRenderType(3);
            }
        }
    }

    private void postToSwitchSoftwareDecode() {
        if (mMediaConfig.isEnableHardDecode()) {
            mMainHandler.removeCallbacks(mSwitchSoftwareDecodeRunnable);
            mMainHandler.post(mSwitchSoftwareDecodeRunnable);
        }
    }

    /**
     * Switches the decode path, then records the user's choice in the media config.
     */
    @Override
    public synchronized void switchDecoderByUser(boolean toKWSoftDecoder) {
        switchHardwareDecode(toKWSoftDecoder, false);
        mMediaConfig.setUseOurOMX(toKWSoftDecoder);
    }

    /**
     * Restarts the same stream with a different decode path. It returns early if the path is
     * already the requested one, or if the uri is missing or has a zero id, sid or subId.
     */
    public synchronized void switchHardwareDecode(boolean enableHardwareDecode, boolean isAutoTryReplay) {
        YCLog.info(TAG, "switchHardwareDecode %b", enableHardwareDecode);
        if (enableHardwareDecode == mMediaConfig.isEnableHardDecode()) {
            return;
        }

        if(mVideoUri == null || mVideoUri.getId() == 0 || mVideoUri.getSid() == 0 || mVideoUri.getSubId() == 0) {
            YCLog.warn(TAG, "mVideoUri   == null ");
            return;
        }
        // stop() replaces the uri with an all-zero one, so the current uri is saved first and set
        // back after stopping.
        VideoUri tmpUri = mVideoUri;
        stop();
        setVideoUri(tmpUri);
        enableHardwareDecode(enableHardwareDecode);
        updatePlayerContainer();
        mVideoManager.switchDecodeWay(enableHardwareDecode, mVideoUri);
        // The state is forced to prepared so that start() below is allowed to reconnect.
        mCurrentState = STATE_PREPARED;
        start();
    }

    public synchronized void setRenderType(int renderType) {
        YCLog.info(TAG, "setRenderType %d", renderType);
        mPlayerConfig.setRenderType(renderType);
    }

    private synchronized void enableSysRender(boolean enableSysRender) {
        YCLog.info(TAG, "enableSysRender " + enableSysRender);
        mPlayerConfig.enableSysRender(enableSysRender);
    }

    @Override
    public synchronized void setVideoStyle(long style) {
        mPlayerConfig.setVideoStyle(style);
        if (mPlayerContainer != null) mPlayerContainer.setVideoStyle(style);
    }

    /**
     * Sets the type and forces a view rebuild at once; a container must be attached.
     */
    public synchronized void switchRenderType(int renderType) {
        mPlayerConfig.setRenderType(renderType);
        mPlayerContainer.requestUpdateVideoView(true);
    }

    /**
     * Only a prepared player starts. It asks the manager for a channel for the current uri, links
     * it to the container's agent and subscribes to it. The unused-listener clears the field when
     * the channel reports it is no longer used.
     */
    public synchronized void start() {
        YCLog.info(TAG, "start");
        if (this.mCurrentState != STATE_PREPARED) {
            return;
        }

        this.mCurrentState = STATE_STARTED;
        if(null != mPlayerContainer) {
            mPlayerContainer.start();
        }

        mRenderChannel = mVideoManager.connect(getVideoUri());
        if (null != mRenderChannel) {
            if (null != mPlayerContainer) {
                mRenderChannel.linkRenderAgent(mPlayerContainer.getRenderAgent());
            }
            mVideoManager.subscribeVideoIfNeed(mRenderChannel);
            mRenderChannel.setRenderChannelListener(mRenderChannelListener);
            mRenderChannel.setRenderChannelUnusedListener(new RenderChannel.IRenderChannelUnusedListener() {
                @Override
                public void onRenderChannelUnused() {
                    mRenderChannel = null;
                }
            });
        } else {
            YCLog.warn(TAG, "mRenderChannel is null");
        }
    }

    /**
     * Only a started or paused player stops. It disconnects the uri, then sets an all-zero uri;
     * because setVideoUri sets the state, the player ends up prepared rather than stopped.
     */
    public synchronized void stop() {
        YCLog.info(TAG, "stop mCurrentState = %d", mCurrentState);
        if(mCurrentState == STATE_STARTED || mCurrentState == STATE_PAUSED) {
            mCurrentState = STATE_STOPPED;
            mVideoManager.disconnect(getVideoUri());
            setVideoUri(new VideoUri(0, 0, 0));
            if (mPlayerContainer != null) mPlayerContainer.stop();
        }
    }

    public synchronized boolean needConsumeFrame() {
        if (null != mPlayerContainer){
            return mPlayerContainer.needConsumeFrame();
        }
        return false;
    }

    /**
     * Consumes one frame and schedules mConsumeRunnable on the consume thread 20 ms later; that
     * runnable calls back here while needConsumeFrame stays true, which forms a loop.
     */
    public synchronized void consumeFrame() {
        if (null != mPlayerContainer){
            mPlayerContainer.consumeFrame();
            mConsumeHandler.postDelayed(mConsumeRunnable, 20);
        }
    }

    public synchronized void resume(){
        YCLog.info(TAG, "resume");
        if(this.mCurrentState != STATE_PAUSED) {
            return;
        }
        this.mCurrentState = STATE_STARTED;
        if (mPlayerContainer != null) {
            mPlayerContainer.resume();
        }
    }

    /**
     * After pausing the container, starts the consume loop if the container still needs frames
     * drained.
     */
    public synchronized void pause() {
        YCLog.info(TAG, "pause");
        if(this.mCurrentState != STATE_STARTED) {
            return;
        }
        this.mCurrentState = STATE_PAUSED;
        if(mPlayerContainer != null) {
            mPlayerContainer.pause();
            if (needConsumeFrame()){
                consumeFrame();
            }
        }
    }

    public synchronized boolean isPlaying() {
        return (mPlayerContainer != null) ? mPlayerContainer.isPlaying() : false;
    }

    /**
     * Stops, releases the container without backing it up, cancels a pending software switch and
     * marks the player released, so start and resume no longer proceed unless a new uri is set.
     */
    public synchronized void release() {
        YCLog.info(TAG, "release");
        stop();

        if (null != mPlayerContainer) {
            mPlayerContainer.release();
            mPlayerContainer = null;
        }
        mMainHandler.removeCallbacks(mSwitchSoftwareDecodeRunnable);
        mCurrentState = STATE_RELEASED;
    }

    public synchronized void setUseDoubleScreen(boolean useDoubleScreen) {
        mPlayerConfig.setUseDoubleScreen(useDoubleScreen);
        if (mPlayerContainer != null) {
            mPlayerContainer.setUseDoubleScreen(useDoubleScreen);
        }
    }

    public synchronized void setUseAsteroid(boolean isUseAsteroid) {
        mPlayerConfig.setUseAsteroid(isUseAsteroid);
        if (mPlayerContainer != null) {
            mPlayerContainer.setUseAsteroid(isUseAsteroid);
        }
    }

    public synchronized void setVideoScaleType(IVideoPlayer.ScaleType scaleType) {
        mPlayerConfig.setVideoScaleType(scaleType);
        if (null != mPlayerContainer) {
            mPlayerContainer.setVideoScaleType(scaleType);
        }
    }

    public synchronized void setVideoRotate(float rotate) {
        if (null != mPlayerContainer) {
            mPlayerContainer.setVideoRotate(rotate);
        }
    }

    public synchronized void setRotate(float deltaX, float deltaY, float rotate) {
        if (null != mPlayerContainer) {
            mPlayerContainer.setRotate(deltaX, deltaY, rotate);
        }
    }

    public synchronized void setScale(float scale) {
        YCLog.info(TAG, "setScale %f", scale);
        if (null != mPlayerContainer) {
            mPlayerContainer.setScale(scale);
        }
    }

    public synchronized void setVideoOffset(int l,int t,int r,int b) {
        YCLog.info(TAG, "setVideoOffset %d %d %d %d", l,t,r,b);
        if (null != mPlayerContainer) {
            mPlayerContainer.setVideoOffset(l,t,r,b);
        }
    }

    /**
     * Containers that report feature 256 capture directly. Others are rebuilt with the capture
     * flag and capture on their next render start. With no container nothing happens and the
     * callback is never called.
     */
    public synchronized void captureFrame(int w,int h,final CaptureFrameCallback callback){
        YCLog.info(TAG,"capture frame w:"+w + " h:" +h);
        if(mPlayerContainer!= null){
            if(mPlayerContainer.isSupportFeature(256)){
                mPlayerContainer.captureFrame(w,h,callback);
            }else{
                updatePlayerContainerForCaptureFrame(w,h,callback);
            }
        }
    }

    @Override
    public synchronized MediaState.PlayState getMediaPlayState() {
        if (mPlayerContainer != null) {
            return mPlayerContainer.getMediaPlayState();
        } else {
            return new MediaState.PlayState(103);
        }
    }

    /**
     * Keeps the channel linked to whichever agent the container currently has. It holds the player
     * weakly so the container's callback does not keep the player alive.
     */
    private static class RenderAgentLifeCallback implements RenderAgent.LifeCycleCallback {
        private WeakReference<VideoPlayer> mVideoPlayer;

        public RenderAgentLifeCallback(VideoPlayer videoPlayer) {
            mVideoPlayer = new WeakReference<>(videoPlayer);
        }

        @Override
        public void onRenderCreated(RenderAgent render) {
            YCLog.info(TAG, "onRenderCreated");
            if (null == mVideoPlayer.get()) {
                return;
            }
            if (null != mVideoPlayer.get().mRenderChannel) {
                mVideoPlayer.get().mRenderChannel.linkRenderAgent(render);
            }
        }

        @Override
        public void onRenderDestroy() {
            YCLog.info(TAG, "onRenderDestroy");
            if (null == mVideoPlayer.get()) {
                return;
            }
            if (null != mVideoPlayer.get().mRenderChannel) {
                mVideoPlayer.get().mRenderChannel.unlinkRenderAgent();
            }
        }
    }

    /**
     * Turns channel video state 304 into play state 102, the one logged as onPlayEnd, and passes
     * it through the player's usual state handling.
     */
    private static class RenderChannelListener implements RenderChannel.IRenderChannelListener {
        private WeakReference<VideoPlayer> mVideoPlayer;

        public RenderChannelListener(VideoPlayer videoPlayer) {
            mVideoPlayer = new WeakReference<>(videoPlayer);
        }

        @Override
        public void onVideoStateChange(MediaState.VideoState state) {
            if (null == mVideoPlayer.get()) {
                return;
            }
            YCLog.info("[KWMediaModule]Render", "RenderChannelListener:onVideoStateChange %s", state);
            if (state.state == 304) {
                MediaState.PlayState pState = new MediaState.PlayState(102, true);
                mVideoPlayer.get().setPlayState(pState);
            }
        }
    }

    /**
     * An inner class, so the hard-decode flag and decoder type are read live from the outer
     * player's media config rather than stored here. Defaults are render type 2, system render on
     * and Fit scaling.
     */
    public class PlayerConfig {
        private int mRenderType = 2;
        private long mVideoStyle = 0;
        private boolean mEnableSysRender = true;
        private IVideoPlayer.ScaleType mVideoScaleType = ScaleType.Fit;
        private boolean mNeedCaptureFrame = false;
        private boolean mUseDoubleScreen = false;
        private boolean mUseAsteroid = false;

        public int getRenderType() {
            return mRenderType;
        }

        public void setRenderType(int renderType) {
            this.mRenderType = renderType;
        }

        public boolean supportSysRender() {
            return mEnableSysRender;
        }

        public void enableSysRender(boolean enableSysRender) {
            this.mEnableSysRender = enableSysRender;
        }

        public long getVideoStyle() {
            return this.mVideoStyle;
        }

        public void setVideoStyle(long style) {
            this.mVideoStyle = style;
        }

        public boolean isEnableHardDecode() {
            return mMediaConfig.isEnableHardDecode();
        }

        public int getDecoderType() {
            return mMediaConfig.getDecoderType();
        }

        public ScaleType getVideoScaleType() {
            return mVideoScaleType;
        }

        public void setVideoScaleType(ScaleType type) {
            this.mVideoScaleType = type;
        }

        public boolean isNeedCaptureFrame() {
            return mNeedCaptureFrame;
        }

        public void setNeedCaptureFrame(boolean need) {
            this.mNeedCaptureFrame = need;
        }

        public void setUseDoubleScreen(boolean useDoubleScreen) {
            mUseDoubleScreen = useDoubleScreen;
        }

        public boolean isUseDoubleScreen() {
            return mUseDoubleScreen;
        }

        public void setUseAsteroid(boolean useAsteroid) {
            mUseAsteroid = useAsteroid;
        }

        public boolean isUseAsteroid() {
            return mUseAsteroid;
        }
    }

    /**
     * True only when the calling thread's looper is the main looper.
     */
    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Pending capture request, set by updatePlayerContainerForCaptureFrame and consumed by
     * captureFrameIfNeed.
     */
    private boolean            mRequestCaptureFrame = false;
    private int                mCaptureFrameWidth;
    private int                mCaptureFrameHeight;
    private CaptureFrameCallback mCaptureFrameCallback;
    /**
     * Runs on the ConsumeThread and keeps the consume loop going only while the container asks for
     * frames.
     */
    private Runnable mConsumeRunnable = new Runnable() {
        @Override
        public void run() {
            if(needConsumeFrame()) {
                consumeFrame();
            }
        }
    };

    private Handler mConsumeHandler;
    /**
     * Runs on the main thread. When the player is stopped or released, only the decode setting is
     * flipped; otherwise playback is restarted on software decoding.
     */
    private Runnable mSwitchSoftwareDecodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == STATE_STOPPED || mCurrentState == STATE_RELEASED) {
                enableHardwareDecode(false);
            } else {
                switchHardwareDecode(false, false);
            }
        }
    };

    /**
     * Applies the config's render type to the container before forcing a rebuild, so the new view
     * is built with the type chosen in updateFromMediaStrategy.
     */
    private Runnable mForceUpdateContainer = new Runnable() {
        @Override
        public void run() {
            YCLog.info(TAG, "enter mForceUpdateContainer, run!");
            if (mPlayerContainer != null) {
                mPlayerContainer.setRenderType(mPlayerConfig.getRenderType());
                forceUpdatePlayerContainer(true);
            }
        }
    };

    private HandlerThread mHandleThread;

    /**
     * Forwards SEI data and the first-frame render time from the container straight to the video
     * manager.
     */
    private class RenderListener implements IRenderListener {

        @Override
        public void onRenderFrameSei(byte[] data, int sei_type, int offset, int size, int shift_bit) {
            mVideoManager.onRenderFrameSei(data, sei_type, offset, size, shift_bit);
        }

        @Override
        public void onFirstFrameRenderEnd(long clock) {
            mVideoManager.onFirstFrameRenderEnd(clock);
        }
    }

    private IRenderListener mRenderListener;
}
