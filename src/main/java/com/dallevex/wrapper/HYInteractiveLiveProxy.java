/*
 * Wraps two media back ends, the HY SDK publisher and players and the Agora RTC engine, behind one
 * room, publish and play API, and switches between them according to the stream type the stream
 * manager returns. A caller joins a room first, then publishes, plays remote anchors or starts a
 * cross-room link. Each of these steps asks getStreamManager2() for publish info and routes the
 * answer through applyStreamType or switchSdkByStreamType. Those stop the active side, join on the
 * other, and restart the publisher and the players saved in mPendingVideoLayouts. Events from
 * either back end reach registered EventHandler objects through a snapshot of mHandlers taken
 * under mHandlersLock. Scene mode is kept through setRetryCount/getRetryCount, and timing and peer
 * data are mirrored into a shared heartbeat guarded by mHeartbeatLock.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYLivePublishListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.api.IHYLivePublishListener;
import com.dallevex.sdk.live.utils.StringUtils;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.AgoraImage;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Relies on inherited members for the stream manager (bindStreamManager, getStreamManager2), the
 * stream state, the scene value kept by setRetryCount/getRetryCount, and the dynamic settings read
 * by isForceInteractiveSdk, getPollInterval and the offline-delay getters. mUseHySdk decides which
 * back end every public call reaches, and it starts as true, so the HY path is assumed until a
 * stream type of 20 arrives.
 */
public class HYInteractiveLiveProxy extends StreamController {

    /**
     * Stream name used for the HY publisher login and for the own input of the cloud mix.
     * setPublisherConfig stores the given name plus "_src", applyPublishInfo replaces it with the
     * server's name, and stopPublish and resetState null it.
     */
    private String mStreamName;
    /**
     * Uid returned with the publish info and passed to mHYPublisher.login; only applyPublishInfo
     * writes it.
     */
    private long mLoginUid;
    /**
     * Transport parameters from the publish info. Together with mPublishName this gates
     * updateCloudMixParam: while either is null, new mix inputs are stored but not applied.
     */
    private String mPublishParam;
    /**
     * Own-room Agora join arguments, kept together with the next three fields by joinRoom so that
     * restartSdk and the cross-room exit can rejoin the same channel later.
     */
    private String mToken;
    private String mChannelName;
    private String mOptionalInfo;
    private int mJoinKey;
    /**
     * Cross-room Agora join arguments, kept together with the next three fields by startCrossRoom.
     * restartSdk prefers them whenever mCrossRoomId and mCrossUid are both non-zero, and
     * restartSdk2 and the audience rejoin always use them.
     */
    private String mCrossToken;
    private String mCrossChannelName;
    private String mCrossOptionalInfo;
    private int mCrossKey;
    /**
     * One-shot handler installed by leaveChannelThen. It is removed when a newer one replaces it,
     * when it fires, or when the HY SDK becomes active, so that a pending Agora leave no longer
     * triggers its follow-up.
     */
    private EventHandler mLeaveChannelHandler;
    /**
     * Agora renderers keyed by anchor uid. setZOrderMediaOverlay may insert an entry before any
     * rendering, so the z-order is already set when startRender creates the view.
     */
    private Map<Long, AgoraPlayer> mSWPlayers;
    /**
     * Layouts waiting to be rendered, keyed by anchor uid. realStartPlay adds one and its posted
     * task takes it; the stopAll*Players tasks refill the map so that the other back end can
     * restart the same views.
     */
    private Map<Long, VideoLayout> mPendingVideoLayouts;
    /**
     * Own room id. Zero means not joined, which enableAudio, onInteractiveStatus, startPlay,
     * startPlayNoVideo and the publish entry points treat as a failed precondition.
     */
    private long mRoomId;

    // 声网引擎回调，转发给已注册的 EventHandler
    private AgoraSdk.AgoraEngineEventHandler mEngineEventHandler = new AgoraSdk.AgoraEngineEventHandler() {
        // Each callback below copies mHandlers under mHandlersLock and dispatches outside the
        // lock, so a handler may add or remove handlers, as the leaveChannelThen handler does,
        // without disturbing the loop in progress. Many callbacks drop the event while the HY SDK
        // is active, because the HY side raises its own equivalents through
        // huyaOnJoinChannelSuccess, huyaOnLeaveChannel and the stream-manager callbacks.
        @Override
        public void onWarning(int warn) {
            if (isUseHySdk()) {
                YCLog.info(TAG_LOG, "ignore onWarning");
                return;
            }
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onWarning2(warn);
            }
            handlers.clear();
        }

        @Override
        public void onError(int err) {
            // Logged before the SDK check, so errors reach the log on both paths even when they
            // are not forwarded.
            YCLog.info(TAG_LOG, "onError %d", Integer.valueOf(err));
            if (isUseHySdk()) {
                YCLog.info(TAG_LOG, "ignore onError");
                return;
            }
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onError2(err);
            }
            handlers.clear();
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            if (isUseHySdk()) {
                YCLog.info(TAG_LOG, "ignore onNetworkQuality");
                return;
            }
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onNetworkQuality2(new UserId(uid), txQuality, rxQuality);
            }
            handlers.clear();
        }

        // Unlike most callbacks here, an interruption is forwarded whichever back end is active.
        @Override
        public void onConnectionInterrupted() {
            YCLog.info(TAG_LOG, "onConnectionInterrupted");
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onConnectionInterrupted2();
            }
            handlers.clear();
        }

        @Override
        public void onConnectionLost() {
            YCLog.info(TAG_LOG, "onConnectionLost");
            if (isUseHySdk()) {
                YCLog.info(TAG_LOG, "ignore onConnectionLost");
                return;
            }
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onConnectionLost2();
            }
            handlers.clear();
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            YCLog.info(TAG_LOG, "onRejoinChannelSuccess");
            if (isUseHySdk()) {
                YCLog.info(TAG_LOG, "ignore onRejoinChannelSuccess");
                return;
            }
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onRejoinChannelSuccess2();
            }
            handlers.clear();
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            YCLog.info(TAG_LOG, "sw onJoinChannelSuccess %s %d", channel, Integer.valueOf(uid));
            if (isUseHySdk()) {
                YCLog.info(TAG_LOG, "ignore onJoinChannelSuccess");
                return;
            }
            // An audience member whose own join has already been reported, for example through
            // huyaOnJoinChannelSuccess before a switch, gets no second onJoinChannelSuccess2. For
            // other roles the flag is set, but repeated joins are still forwarded.
            if (mIsSetOwnJoinNotified && mRole == 2) {
                YCLog.info(TAG_LOG, " sw onUserJoined uid:" + uid + " state had been true, do not call back");
                return;
            }
            if (!isUseHySdk()) {
                mIsSetOwnJoinNotified = true;
            }
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onJoinChannelSuccess2(channel, new UserId(uid));
            }
            handlers.clear();
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            YCLog.info(TAG_LOG, "onLeaveChannel");
            if (isUseHySdk()) {
                YCLog.info(TAG_LOG, "ignore onLeaveChannel");
                return;
            }
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onLeaveChannel2();
            }
            handlers.clear();
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            if (isUseHySdk()) {
                YCLog.info(TAG_LOG, "ignore onClientRoleChanged");
                return;
            }
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onClientRoleChanged2(oldRole, newRole);
            }
            handlers.clear();
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            YCLog.info(TAG_LOG, "onUserJoined %d", Integer.valueOf(uid));
            YCLog.info(TAG_LOG, "onUserJoined uid:" + uid + " muid:" + mSelfUid + " crossuid:" + mCrossUid);
            // Any delayed offline timer for this uid is cancelled before the SDK check, so a quick
            // rejoin suppresses the scheduled onUserOffline2 on either back end. Keys are folded
            // uids from toAgoraUid; for a non-negative int uid the fold returns the same value,
            // for example 7 stays 7.
            Map<Integer, Timer> delayTimers = mDelayTimers;
            long longUid = uid;
            Timer delayTimer = delayTimers.get(UserId.toAgoraUid(longUid));
            if (delayTimer != null) {
                delayTimer.cancel();
                delayTimer.purge();
                YCLog.info(TAG_LOG, "onUserJoined uid:" + uid + " cancel call back");
                mDelayTimers.remove(Integer.valueOf(UserId.toAgoraUid(longUid)));
            }
            if (isUseHySdk()) {
                YCLog.info(TAG_LOG, "ignore onUserJoined");
                return;
            }
            // For live type 3, the joined peer and the own room id are mirrored into the
            // heartbeat.
            synchronized (mHeartbeatLock) {
                if (mHeartbeat != null && mLiveType == 3) {
                    mHeartbeat.addPeerUid(longUid);
                    mHeartbeat.setPeerRoomId(String.valueOf(mRoomId));
                }
            }
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onUserJoined2(new UserId(uid));
            }
            handlers.clear();
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            YCLog.info(TAG_LOG, "sw onUserOffline %d", Integer.valueOf(uid));
            if (isUseHySdk()) {
                YCLog.info(TAG_LOG, "ignore onUserOffline");
                return;
            }
            synchronized (mHeartbeatLock) {
                if (mHeartbeat != null && mLiveType == 3) {
                    mHeartbeat.removePeerUid(uid);
                    mHeartbeat.setPeerRoomId("");
                }
            }
            // In SCENE_ONLY_PLAY with the offline delay enabled, the event is deferred through
            // scheduleDelayedOffline instead of being dispatched now. A later onUserJoined or
            // onStreamStarted for the same uid cancels it.
            if (!isUseHySdk() && getRetryCount() == SCENE_ONLY_PLAY && isOffUserlineDelayCallback()) {
                YCLog.info(TAG_LOG, "add to delay,sw onUserOffline %d", Integer.valueOf(uid));
                scheduleDelayedOffline(new UserId(uid));
            } else {
                List<EventHandler> handlers = new ArrayList<>();
                synchronized (mHandlersLock) {
                    handlers.addAll(mHandlers);
                }
                for (EventHandler handler : handlers) {
                    handler.onUserOffline2(new UserId(uid));
                }
                handlers.clear();
            }
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int totalVolume) {
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                // A fresh speakers array is built for each handler, so no two handlers receive the
                // same array object.
                HYInteractiveLiveProxy.AudioVolumeInfo[] speakers = new HYInteractiveLiveProxy.AudioVolumeInfo[infos.length];
                for (int index = 0; index < speakers.length; index++) {
                    HYInteractiveLiveProxy.AudioVolumeInfo info = new HYInteractiveLiveProxy.AudioVolumeInfo();
                    info.userId = new UserId(infos[index].uid);
                    info.volume = infos[index].volume;
                    speakers[index] = info;
                }
                handler.onAudioVolumeIndication2(speakers, totalVolume);
            }
            handlers.clear();
        }

        // Forwarded whichever back end is active, and translated to onFirstRemoteVideoFrame, the
        // same event the HY player raises on VIDEO_RENDER_START.
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            YCLog.info(TAG_LOG, "onFirstRemoteVideoDecoded uid:" + uid + " handlers:" + String.valueOf(mHandlers));
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onFirstRemoteVideoFrame(new UserId(uid));
            }
            handlers.clear();
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onUserMuteVideo2(new UserId(uid), muted);
            }
            handlers.clear();
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state) {
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onRemoteVideoStateChanged2(new UserId(uid), state);
            }
            handlers.clear();
        }

        @Override
        public void onStreamPublished(String url, int error) {
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onStreamPublished2(url, error);
            }
            handlers.clear();
        }

        @Override
        public void onStreamNameChange(String name, int code) {
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onStreamNameChange(name);
            }
            handlers.clear();
        }

        @Override
        public void onTranscodingUpdated() {
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                handler.onTranscodingUpdated2();
            }
            handlers.clear();
        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
            List<EventHandler> handlers = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlers.addAll(mHandlers);
            }
            for (EventHandler handler : handlers) {
                // Maps the engine's sent bitrate and sent frame rate into the wrapper's
                // LocalVideoStats.
                HYInteractiveLiveProxy.LocalVideoStats localStats = new HYInteractiveLiveProxy.LocalVideoStats();
                localStats.bitrate = stats.sentBitrate;
                localStats.frameRate = stats.sentFrameRate;
                handler.onLocalVideoStats2(localStats);
            }
            handlers.clear();
        }

        // RTC statistics are accepted and dropped.
        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {}
    };
    private String TAG_LOG = "HYInteractiveLiveProxy";
    /**
     * true selects the HY SDK publisher and players, false selects the Agora engine. setUseHySdk,
     * applyStreamType and resetState write it; resetState sets it back to true directly, without
     * re-reporting the stream state.
     */
    private boolean mUseHySdk = true;
    private AgoraSdk.Instance mRtcEngine = null;
    /**
     * Set by the custom video source's onStart and onStop. pushVideoTexture forwards frames to the
     * engine only while this is true and mFrameConsumer is set.
     */
    private AtomicBoolean mVideoSourceActive = new AtomicBoolean(false);
    private IVideoFrameConsumer mFrameConsumer = null;
    private HYLivePublisher mHYPublisher = null;
    /**
     * Becomes true in onVideoPublishReady of the HY publish listener. HY frames pushed before then
     * are dropped.
     */
    private boolean mPublishReady = false;
    /**
     * HY players keyed by anchor uid, each paired with the layout it renders into; guarded by
     * mPlayerLock.
     */
    private Map<Long, HuyaPlayer> mHYPlayers = null;
    private final Object mPlayerLock = new Object();
    private final Object mSetSceneModeLock = new Object();
    /**
     * Anchor uids requested through startPlay or startPlayNoVideo. stopPlay removes one occurrence
     * per call. scheduleDelayedOffline defers offline events only for uids listed here, and an
     * empty list lets a broadcaster fall back to SCENE_NORMAL.
     */
    private List<Long> mPlayerUids = new ArrayList<>();
    /**
     * Room of each played anchor, so that startAllHyPlayers can reopen a player in its own room
     * instead of mRoomId.
     */
    private Map<Long, Long> mPlayerRooms = new HashMap<>();
    private long mSelfUid = 0L;
    /**
     * First anchor played in the own room. startPublishLinkMic, onInteractiveStatus and the
     * audience rejoin use it as the SCENE_ONLY_PLAY peer.
     */
    private long mLinkedUid = 0L;
    /**
     * Name passed to setPublisherConfig, without the "_src" suffix; it is the prefix of the
     * cloud-mix publish parameter.
     */
    private String mPublishName = null;
    /**
     * mIsPublishing marks that a publish was requested and lets late publish-info replies bail out
     * once it is cleared. mIsRealStartPublish keeps realStartPublish from starting twice and is
     * cleared whenever publishing stops.
     */
    private AtomicBoolean mIsPublishing = new AtomicBoolean(false);
    private AtomicBoolean mIsRealStartPublish = new AtomicBoolean(false);
    private final Object mHandlersLock = new Object();
    /**
     * Registered listeners. Duplicates are kept, so a handler added twice receives every event
     * twice, and removeHandler removes one occurrence.
     */
    private List<EventHandler> mHandlers = new ArrayList<>();
    /**
     * Role 1 is broadcaster and 2 is audience, as documented on joinRoom; the value is 0 after a
     * reset.
     */
    private int mRole = 0;
    /**
     * Handler on the main looper. SDK switches and player starts and stops are posted here, so
     * they run on the UI thread in the order they were posted.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cloud-mix layout last given to updateCloudMixParam or updateCloudMixParamEx. It is applied
     * to the HY cloud mix or to the Agora transcoding once a publish name and parameter exist.
     */
    Vector<MixMediaInput> mMediaInput = new Vector<>();
    Vector<MixResInput> mResInput = new Vector<>();
    private String mTranscodingExtraInfo = "";
    private HYLivePublisherConfig mPublisherConfig = new HYLivePublisherConfig();
    /**
     * Cross-room peer. A zero room or uid means no cross room, which internalStopCrossRoom,
     * restartSdk and restartSwSdk check.
     */
    private long mCrossRoomId = 0L;
    private long mCrossUid = 0L;
    /**
     * Frame counter and window start for the pushVideoTexture log, which is written at most about
     * once every 8 seconds.
     */
    private long mFrameCount = 0L;
    private long mFrameStatMs = 0L;
    /**
     * One-shot report flags. Each timing goes to the heartbeat at most once per join,
     * getAndSet(true) decides which caller reports, and the 20-second thread in joinChannelHysdk
     * claims any flag still unset.
     */
    private AtomicBoolean mVideoFirstFrameReported = new AtomicBoolean(false);
    private AtomicBoolean mAudioFirstRenderReported = new AtomicBoolean(false);
    private AtomicBoolean mAudioPublishReadyReported = new AtomicBoolean(false);
    private AtomicBoolean mAudioPublishStatusReported = new AtomicBoolean(false);
    /**
     * Monotonic start of the last HY join, from nowMillis. Timings are reported as now minus this
     * value and skipped while it is 0.
     */
    private AtomicLong mStartMs = new AtomicLong(0L);
    /**
     * Set by onStreamUrlChanged and cleared at each HY join; while it is true, the first audio
     * render time is not reported.
     */
    private boolean mStreamsEmpty = false;
    /**
     * Join-notified flags. They stop huyaOnJoinChannelSuccess, and for an audience the Agora join
     * callback, from reporting the same join twice; code that needs a join reported again clears
     * them first.
     */
    private boolean mIsSetOwnJoinNotified = false;
    private boolean mIsSetCrossJoined = false;
    /**
     * True after startPublishLinkMic. An audience member in link-mic mode skips writing the
     * link_state "off" client info when a play starts.
     */
    private boolean mIsLinkMic = false;
    private Object mPeerLock = new Object();
    /**
     * Anchor uids seen per room through onStreamStarted, guarded by mPeerLock. Used to drop
     * duplicate start and stop notifications and to find the cross-room players to stop.
     */
    private Map<Long, Vector<Long>> mIRoomUid = new HashMap<>();
    private Object mHeartbeatLock = new Object();
    private WrapperHeartbeatReport.Heartbeat mHeartbeat = null;
    /**
     * Report task posted 20 seconds after joinRoom; leaveRoom cancels it and posts it once more.
     */
    private ReportTask mReportTask = null;
    /**
     * Ordering flag from startPublishEx and startPublishNormal. On the Agora path it adds a second
     * push to the URL with "_src" inserted.
     */
    private boolean mOrderConfig = false;
    /**
     * Live type from joinRoomWithLiveType. Types 3, 4 and 5 change how remote anchors are played
     * and stopped automatically in onStreamStarted and onStreamStopped.
     */
    private int mLiveType = 0;
    private AtomicBoolean mIsPublishAudio = new AtomicBoolean(false);
    /**
     * Delayed offline timers keyed by the folded int uid from UserId.getUid or toAgoraUid.
     */
    private Map<Integer, Timer> mDelayTimers = new HashMap<>();
    /**
     * Z-order choice per anchor uid, reapplied in swStartPlay when an Agora renderer is created or
     * recreated.
     */
    private Map<Long, Boolean> mOnTopFlags = new HashMap<>();
    /**
     * Hardware decode choice, applied only to HY players created after the change.
     */
    private boolean mHardDecode = true;
    /**
     * Volume poll for the HY path; it exists at most once until stopAudioVolumeTimer clears it.
     */
    private Timer mAudioVolumeTimer = null;
    /**
     * Mic state on the HY path. startPublish restores mic volume 100 only while this is still
     * true.
     */
    private AtomicBoolean mIsMicEnable = new AtomicBoolean(true);
    /**
     * true before joinRoom and after leaveRoom; a join publish-info reply that arrives while it is
     * true is ignored.
     */
    private AtomicBoolean mIsLeaveRoom = new AtomicBoolean(true);
    /**
     * Per-room join guards for joinChannelHysdk, cleared by leaveChannelHysdk for the matching
     * room id.
     */
    private AtomicBoolean mIsJoinOwnRoom = new AtomicBoolean(false);
    private AtomicBoolean mIsJoinCrossRoom = new AtomicBoolean(false);
    /**
     * Last capture volume from onAudioCaptureVolume; the volume poll rescales it with *255/100.
     */
    private int mCaptureVolume = 0;
    /**
     * Counts volume-poll ticks so that the volume list is logged once every 30 ticks.
     */
    private int mVolumeLogCnt = 0;

    /**
     * Creates the HY publisher and the player maps and initialises the Agora engine at once, so
     * both back ends exist for the object's whole life, while mUseHySdk still starts as true.
     */
    public HYInteractiveLiveProxy(Context context, int appId) {
        initialize(context, appId);
    }



    /**
     * 加入房间或普通开播时的场景是场景1
     */
    private final static int SCENE_NORMAL = 1;
    /**
     * 开启跨房连麦是场景3
     */
    private final static int SCENE_CROSS_ROOM = 3;
    /**
     * 只拉流或者开启主播连麦是场景2
     */
    private final static int SCENE_ONLY_PLAY = 2;

    /**
     * 观众跨房或观众拉流场景
     */
    private final static int SCENE_ONE_TO_ONE = 4;

    private AgoraSdk.Instance getAgoraEngine() {
        return mRtcEngine;
    }


    /**
     * Binds the inherited stream manager first; later steps reach it through getStreamManager2().
     */
    private void initialize(Context context, int appId){
        super.bindStreamManager();

        mHYPublisher = HYLivePublisher.create();
        mHYPlayers = new HashMap<Long, HuyaPlayer>();
        mSWPlayers = new HashMap<Long, AgoraPlayer>();
        mPendingVideoLayouts = new HashMap<Long, VideoLayout>();

        initAgora(context, appId);
    }

    private void initAgora(Context context, int appid){
        YCLog.info(TAG_LOG, "initAgora");
        // Creates the engine only once. If init returns null, the Agora calls below that check
        // mRtcEngine log or return instead.
        if (mRtcEngine == null) {
            mRtcEngine = AgoraSdk.getInstance().init(context, appid);
            if (mRtcEngine != null) {
                mRtcEngine.addEventHandler(mEngineEventHandler);
            }
        }
    }

    /**
     * Removes the event handler before releasing the engine, then drops the reference so that
     * initAgora can create a new one.
     */
    private void uninitAgora(){
        YCLog.info(TAG_LOG, "uninitAgora");
        if (mRtcEngine != null) {
            mRtcEngine.removeEventHandler(mEngineEventHandler);
            mRtcEngine.release();
            mRtcEngine = null;
        }
    }

    /**
     * 返回底层sdk。
     * 当前使用的是直播引擎sdk则返回 HYSDK
     * 当前使用的是声网sdk则返回 Agora
     */
    public Object getEngine() {
        if (isUseHySdk()) {
            return HYSDK.getInstance();
        } else {
            return getAgoraEngine().getEngine();
        }
    }

    /**
     * 是否是使用HYSDK
     */
    public boolean isUseHySdk() {
        return mUseHySdk;
    }

    /**
     * Used by switchSdkByStreamType. Turning the HY SDK on drops any pending leaveChannelThen
     * handler. The reported stream type is derived from the chosen SDK rather than passed in:
     * Agora gives 20, HY gives 5, or 15 when the publisher config is RTMP. For example, HY with an
     * RTMP config reports 15.
     */
    private void setUseHySdk(boolean bUse) {
        if (mUseHySdk != bUse) {
            YCLog.info(TAG_LOG, "setUseHysdk: " + bUse + " old:" + mUseHySdk);
        }
        if (mUseHySdk != bUse && bUse) {
            if (mLeaveChannelHandler != null) {
                YCLog.info(TAG_LOG, "setUseHysdk to true ,need remote sw mLeaveChannelHandler");
                removeHandler(mLeaveChannelHandler);
            } else {
                YCLog.info(TAG_LOG, "sw mLeaveChannelHandler is null");
            }
        }

        mUseHySdk = bUse;
        YCLog.info(TAG_LOG, "setUseHysdk: " + mUseHySdk);
        int iStreamType = bUse ? 5 : 20;
        if (mPublisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH
            && bUse) {
            iStreamType = 15;
        }

        setStreamState(iStreamType);


        // The derived type goes to the heartbeat and to the stream manager's client info under
        // "stream_type". This happens inside mHeartbeatLock, so it cannot interleave with the task
        // posted by leaveRoom that clears the heartbeat.
        synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.setStreamType(iStreamType);
            }

            if (getStreamManager2() != null) {
                Map<String, String> clientExInfo = new HashMap<String, String>();
                clientExInfo.put("stream_type", String.valueOf(iStreamType));
                getStreamManager2().addClientExInfo(clientExInfo);
            }
        }
    }

    /**
     * 单调时钟（毫秒）
     * @return nanoTime millis
     */
    public static long nowMillis() {
        // nano time is monotonically increasing.
        return System.nanoTime() / 1000000;
    }

    /**
     * Used for the join-time publish info. The SDK follows the server type directly: 20 means
     * Agora, and any other value, 5, 15 or anything else, means the HY SDK. The given type, not a
     * derived one, is reported. For example, 15 switches to HY and reports 15.
     */
    private void applyStreamType(int iStreamType) {

        boolean oldUseHySdk = mUseHySdk;
        if (iStreamType == 20) {
            mUseHySdk = false;
        } else {
            mUseHySdk = true;
        }


        if (mUseHySdk != oldUseHySdk) {
            YCLog.info(TAG_LOG, "setUseHysdk: " + mUseHySdk + " old:" + oldUseHySdk);
            if (mUseHySdk && !oldUseHySdk) {
                if (mLeaveChannelHandler != null) {
                    YCLog.info(TAG_LOG, "setUseHysdk to true ,need remote sw mLeaveChannelHandler");
                    removeHandler(mLeaveChannelHandler);
                } else {
                    YCLog.info(TAG_LOG, "sw mLeaveChannelHandler is null");
                }
            }
        }

        YCLog.info(TAG_LOG, "setUseHysdk: " + mUseHySdk);

        setStreamState(iStreamType);


        synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.setStreamType(iStreamType);
            }

            if (getStreamManager2() != null) {
                Map<String, String> clientExInfo = new HashMap<String, String>();
                clientExInfo.put("stream_type", String.valueOf(iStreamType));
                getStreamManager2().addClientExInfo(clientExInfo);
            }
        }
    }
    long getSelfUid() {
        return mSelfUid;
    }

    /**
     * 添加事件回调
     * @param handler
     */
    public void addHandler(EventHandler handler) {
        YCLog.info(TAG_LOG, "addHandler handler="+handler);
        synchronized (mHandlersLock) {
            mHandlers.add(handler);
        }
    }

    /**
     * 移除事件回调
     * @param handler
     */
    public void removeHandler(EventHandler handler) {
        YCLog.info(TAG_LOG, "removeHandler handler=" + handler);
        synchronized (mHandlersLock) {
            mHandlers.remove(handler);
        }
    }

    /**
     * add stream url for publish
     * @param url rtmp url
     */
    private void addPublishStreamUrl(String url, boolean transcodingEnabled) {
        // Acts only on the Agora path with a non-empty URL. transcodingEnabled is handed to the
        // engine for that URL; swSetLiveTranscoding passes true for the main URL and false for the
        // "_src" copy.
        if (!isUseHySdk()) {
            YCLog.info(TAG_LOG, "addPublishStreamUrl:" +url);
            if (!TextUtils.isEmpty(url)) {
                if (mRtcEngine != null) {
                    mRtcEngine.addPublishStreamUrl(url, transcodingEnabled);
                } else{
                    YCLog.info(TAG_LOG, "addPublishStreamUrl, mRtcEngine == null!");
                }
            }
        }
    }

    /**
     * remove stream url for publish
     * @param url rtmp url
     */
    private void removePublishStreamUrl(String url) {
        if (!isUseHySdk() && !TextUtils.isEmpty(url)) {
             if (mRtcEngine != null) {
                 mRtcEngine.removePublishStreamUrl(url);
             } else{
                 YCLog.info(TAG_LOG, "removePublishStreamUrl, mRtcEngine == null!");
             }
        }
    }

    /**
     * On the HY path, texture encoding is always reported as supported.
     */
    public boolean isTextureEncodeSupported(){
        if (!isUseHySdk()) {
            if (mRtcEngine == null) {
                YCLog.info(TAG_LOG, "isTextureEncodeSupport, mRtcEngine == null!");
                return false;
            } else {
                return mRtcEngine.isTextureEncodeSupported();
            }
        } else {
            return true;
        }
    }

    private void applyLiveTranscoding(LiveTranscoding videoPublishConfig) {
        if (!isUseHySdk() ) {
            if (mRtcEngine == null) {
                YCLog.info(TAG_LOG, "setLiveTranscoding , mRtcEngine == null!");
            } else {
                mRtcEngine.setLiveTranscoding(videoPublishConfig);
            }
        }
    }
    /**
     * Called from the join publish-info reply once the SDK is chosen. HY path: starts the volume
     * poll and joins the own room through the stream manager. Agora path: sets audience role 2 and
     * joins the saved own channel.
     */
    private void joinRoomByMode(long roomId, long selfUid, int iStreamType, String token, String channelName, String optionalInfo, int joinKey, int role) {

        if (isUseHySdk()) {
            startAudioVolumeTimer();
            joinOwnRoom(roomId, selfUid);
        } else {
            mRtcEngine.setClientRole(2);
            joinAgoraChannel(token, channelName, optionalInfo, joinKey);
        }
    }


    // 加入声网频道
    private void joinAgoraChannel(String token, String channelName, String optionalInfo, int joinKey) {
        if (!isUseHySdk()) {
            if (mRtcEngine == null) {
                YCLog.info(TAG_LOG, "joinChannel , mRtcEngine == null!");
            } else {
                YCLog.info(TAG_LOG, "joinChannel token:" + (token == null ? "null" : "***") + " channelName:" + channelName + " key:" + joinKey);
                mRtcEngine.joinChannel(token, channelName, optionalInfo, joinKey);
            }
        }
    }
    /**
     * On the Agora path this also clears the custom video source. On the HY path there is no
     * engine channel to leave, so the leave event is produced at once by huyaOnLeaveChannel, which
     * lets leaveChannelThen finish synchronously.
     */
    private void leaveChannel() {
        YCLog.info(TAG_LOG, "leaveChannel");
        if (!isUseHySdk()) {
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
                mRtcEngine.setVideoSource(null);
            }
        } else {
            huyaOnLeaveChannel();
        }
    }

    /**
     * Does nothing while a timer already exists. Every 100 ms, starting after 100 ms, it reports
     * the capture volume as uid 0 plus each unmuted HY player's speak volume, each rescaled by
     * *255/100, with totalVolume as their sum. For example, capture 40 and one player at 60 give
     * 102 and 153, total 255.
     */
    void startAudioVolumeTimer() {
        if (mAudioVolumeTimer != null) {
            return;
        }

        YCLog.info(TAG_LOG, "huyaStartPlay startGetAudioVolumeTimer");

        mAudioVolumeTimer = new Timer();

        mAudioVolumeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                List<EventHandler> handlers = new ArrayList<>();
                Map<Long, HuyaPlayer> huyaPlayers = new HashMap<>();
                // Players and handlers are snapshotted under their locks, so the SDK calls below
                // run while holding neither lock.
                synchronized (mPlayerLock) {
                    huyaPlayers.putAll(mHYPlayers);
                }

                synchronized (mHandlersLock) {
                    handlers.addAll(mHandlers);
                }
                List<AudioVolumeInfo> volumes = new ArrayList<>();
                AudioVolumeInfo self = new AudioVolumeInfo();
                self.userId = new UserId(0L);
                self.volume = mCaptureVolume * 255 / 100;
                volumes.add(self);
                int totalVolume = self.volume;
                Set<Map.Entry<Long, HuyaPlayer>> set = huyaPlayers.entrySet();
                for (Map.Entry<Long, HuyaPlayer> entry : set) {
                    AudioVolumeInfo info = new AudioVolumeInfo();
                    HYLivePlayer player = entry.getValue().player;
                    if (player.isMuted()) {
                        continue;
                    }
                    info.userId = new UserId(entry.getKey());
                    info.volume = player.getSpeakVolume() * 255 /100;
                    totalVolume += info.volume;
                    volumes.add(info);
                }
                // The counter starts at 0, so the first log comes on the 31st tick and then every
                // 30 ticks, about every 3 seconds.
                if (mVolumeLogCnt == 30) {
                    for (AudioVolumeInfo info: volumes) {
                        YCLog.info(TAG_LOG, "TimerTask onVolumeIndication , uid:" + info.userId.toString() + " volume:" + info.volume);
                    }
                    mVolumeLogCnt = 0;
                }
                mVolumeLogCnt++;

                for (EventHandler handler : handlers) {
                    if (volumes.isEmpty()) {
                        continue;
                    }
                    AudioVolumeInfo[] array = volumes.toArray(new AudioVolumeInfo[0]);
                    handler.onAudioVolumeIndication2(array, totalVolume);
                }
                handlers.clear();
            }
        }, 100, 100);
    }

    /**
     * cancel stops future runs and purge drops cancelled tasks; nulling the field lets
     * startAudioVolumeTimer create a new timer.
     */
    private void stopAudioVolumeTimer() {
        if (mAudioVolumeTimer != null) {
            YCLog.info(TAG_LOG, "huyaStopPlay stopGetAudioVolumeTimer");
            mAudioVolumeTimer.cancel();
            mAudioVolumeTimer.purge();
            mAudioVolumeTimer = null;
        }
    }

    /**
     * Runs onLeft after the current back end reports a leave or an error. The previous one-shot
     * handler is removed first, so only the newest follow-up runs. The handler must be registered
     * before leaveChannel() is called, because on the HY path leaveChannel dispatches
     * onLeaveChannel2 synchronously. The handler removes itself after the first of onError2 or
     * onLeaveChannel2, and because dispatch loops over a snapshot, that removal does not disturb
     * the loop.
     */
    private void leaveChannelThen(Runnable onLeft) {
        if (mLeaveChannelHandler != null) {
            removeHandler(mLeaveChannelHandler);
        } else {
            YCLog.info(TAG_LOG, "mLeaveChannelHandler is null");
        }
        mLeaveChannelHandler = new EventHandler() {
            @Override
            public void onError2(int err) {
                YCLog.info(TAG_LOG, "leaveChannelWrapper:" + mChannelName + " onError");
                onLeft.run();
                removeHandler(this);
            }

            @Override
            public void onLeaveChannel2() {
                YCLog.info(TAG_LOG, "leaveChannelWrapper:" + mChannelName + " onLeaveChannel");
                onLeft.run();
                removeHandler(this);
            }
        };
        addHandler(mLeaveChannelHandler);

        leaveChannel();
    }

    private void joinOwnRoom(long roomId, long selfUid) {
        joinChannelHysdk(roomId, selfUid, false);
    }

    /**
     * Acts only on the HY path. The own room and the cross room each have a guard flag, so a
     * second join of the same kind is ignored until leaveChannelHysdk clears it; the own room id
     * is stored even when the join is skipped. A room id of 0 skips the stream-manager join, but
     * the timing flags are still reset and the join is still reported.
     */
    private void joinChannelHysdk(long roomId, long selfUid, boolean isPkRoom) {
        if (isUseHySdk()) {
            if (!isPkRoom) {
                mRoomId = roomId;
                if (mIsJoinOwnRoom.get()) {
                    YCLog.info(TAG_LOG, "joinChannelHysdk IsJoinOwnRoom is true ! RoomId:" + roomId + ", uid:" + selfUid + ", isCrossRoom:" + isPkRoom);
                    return;
                }
                mIsJoinOwnRoom.set(true);
            } else {
                if (mIsJoinCrossRoom.get()) {
                    YCLog.info(TAG_LOG, "joinChannelHysdk IsJoinCrossRoom is true ! RoomId:" + roomId + ", uid:" + selfUid + ", isCrossRoom:" + isPkRoom);
                    return;
                }
                mIsJoinCrossRoom.set(true);
            }
            YCLog.info(TAG_LOG, "joinChannelHysdk roomId:" + roomId + ", isPkRoom:" + isPkRoom + " mgr:" + getStreamManager2());
            if (getStreamManager2() != null && roomId != 0) {
                getStreamManager2().joinRoom(String.valueOf(roomId));
            }

            // Starts a new timing window: the start time and every one-shot report flag are reset
            // before join success is dispatched.
            mStartMs.set(nowMillis());
            mStreamsEmpty = false;
            mAudioFirstRenderReported.set(false);
            mVideoFirstFrameReported.set(false);
            mAudioPublishReadyReported.set(false);
            mAudioPublishStatusReported.set(false);
            // Join success is reported to handlers at once, without waiting for the stream
            // manager, subject to the duplicate checks in huyaOnJoinChannelSuccess.
            huyaOnJoinChannelSuccess(String.valueOf(roomId), selfUid);

            // 20s 后仍未上报的耗时记为超时
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // After 20 seconds, any timing not yet reported is claimed with getAndSet and
                    // recorded as 99999, so a later real event no longer overwrites it.
                    try {
                        Thread.sleep(20*1000);
                        synchronized (mHeartbeatLock) {
                            if (mHeartbeat != null) {
                                if (!mVideoFirstFrameReported.getAndSet(true)) {
                                    mHeartbeat.setJoinSuccessTime(99999L);
                                }
                                if (!mAudioPublishReadyReported.getAndSet(true)) {
                                    mHeartbeat.setAudioPublishReady(99999L);
                                }
                                if (!mAudioPublishStatusReported.getAndSet(true)) {
                                    mHeartbeat.setAudioPublishAck(99999L);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Produces the leave event for the HY path; on the Agora path it returns at once, because the
     * engine raises its own leave event.
     */
    private void huyaOnLeaveChannel() {
        List<EventHandler> handlers = new ArrayList<>();
        if (!isUseHySdk()) {
            YCLog.info(TAG_LOG, "ignore huyaOnLeaveChannel");
            return;
        }
        synchronized (mHandlersLock) {
            handlers.addAll(mHandlers);
        }
        YCLog.info(TAG_LOG, "huyaOnLeaveChannel handlers" + handlers);
        for (EventHandler handler : handlers) {
            handler.onLeaveChannel2();
        }
        handlers.clear();
    }

    /**
     * Sends onLeaveCrossChannel, which only the HY cross-room exit raises.
     */
    private void huyaOnLeaveCrossChannel() {
        List<EventHandler> handlers = new ArrayList<>();
        if (!isUseHySdk()) {
            YCLog.info(TAG_LOG, "ignore huyaOnLeaveCrossChannel");
            return;
        }
        synchronized (mHandlersLock) {
            handlers.addAll(mHandlers);
        }
        YCLog.info(TAG_LOG, "huyaOnLeaveCrossChannel handlers" + handlers);
        for (EventHandler handler : handlers) {
            handler.onLeaveCrossChannel();
        }
        handlers.clear();
    }
    /**
     * Reports join success for the own uid or the cross uid at most once each. The notified flags
     * are set before the SDK check, so even a call made while Agora is active marks the join as
     * reported. A uid that matches neither mSelfUid nor mCrossUid, such as mLinkedUid in the
     * audience rejoin, is not guarded and is forwarded on every call.
     */
    private void huyaOnJoinChannelSuccess(String channel, long uid) {

        if ((uid == mSelfUid && mIsSetOwnJoinNotified) || (uid == mCrossUid && mIsSetCrossJoined)) {
            YCLog.info(TAG_LOG, "joinChannelHysdk onJoinChannelSuccess uid:" + uid + " roomId:" + channel+ " state had been true, do not call back");
            return;
        }



        if (uid == mSelfUid) {
            mIsSetOwnJoinNotified = true;
        }
        if (uid == mCrossUid) {
            mIsSetCrossJoined = true;
        }
        if (!isUseHySdk()) {
            YCLog.info(TAG_LOG, "ignore huyaOnJoinChannelSuccess");
            return;
        }
        List<EventHandler> handlers = new ArrayList<>();
        synchronized (mHandlersLock) {
            handlers.addAll(mHandlers);
        }
        YCLog.info(TAG_LOG, "joinChannelHysdk onJoinChannelSuccess uid:" + uid + " roomId:" + channel+ " handlers:" + handlers);
        for (EventHandler handler : handlers) {
            handler.onJoinChannelSuccess2(channel, new UserId(uid));
        }
        handlers.clear();
    }



    /**
     * Leaves through the stream manager, then clears the join guard of whichever stored room id
     * matches. A room id that matches neither clears no guard.
     */
    private void leaveChannelHysdk(long roomId) {
        YCLog.info(TAG_LOG, "leaveChannelHysdk roomId:" + roomId);
        if (getStreamManager2() != null) {
            getStreamManager2().leaveRoom(String.valueOf(roomId), true);
        }

        if (roomId == mRoomId) {
            mIsJoinOwnRoom.set(false);
        } else if (roomId == mCrossRoomId) {
            mIsJoinCrossRoom.set(false);
        }
    }

    /**
     * Runs only while the Agora path is active: it detaches the custom video source and stops and
     * logs out the HY publisher.
     */
    private void stopPublishHysdk() {
        if (!isUseHySdk()) {
            YCLog.info(TAG_LOG, "stopPublishHysdk");
            if (mRtcEngine != null) {
                mVideoSourceActive.set(false);
                mRtcEngine.setVideoSource(null);
            }

            mPublishReady = false;
            mHYPublisher.stopPublishAudio();
            mHYPublisher.stopPublishVideo();
            mHYPublisher.logOut();
            mIsPublishAudio.set(false);
        }
    }
    /**
     * Replaces the engine's video source with a texture-buffer source whose callbacks set
     * mFrameConsumer and mVideoSourceActive; pushVideoTexture then hands frames to that consumer.
     * The old source is cleared before the new one is set.
     */
    public void setVideoSource() {
        if (mRtcEngine == null) {
            YCLog.info(TAG_LOG, "setVideoSource, mRtcEngine == null!");
            return;
        } else {
            mRtcEngine.setVideoSource(null);
        }
        YCLog.info(TAG_LOG, "setVideoSource");
        IVideoSource videoSource = new IVideoSource() {


            @Override
            public boolean onInitialize(IVideoFrameConsumer consumer) {
                // The engine supplies the consumer here; frames are pushed to it only between
                // onStart and onStop.
                mFrameConsumer = consumer;
                return true;
            }

            @Override
            public boolean onStart() {
                mVideoSourceActive.set(true);
                return true;
            }

            @Override
            public void onStop() {
                mVideoSourceActive.set(false);
            }

            @Override
            public void onDispose() {
                mFrameConsumer = null;
            }

            // Texture buffers, matching the consumeTextureFrame calls in pushVideoTexture and
            // pushVideoTextureEx.
            @Override
            public int getBufferType() {
                return MediaIO.BufferType.TEXTURE.intValue();
            }
        };
        mRtcEngine.setVideoSource(videoSource);
    }

    /**
     * Every caller in this class holds mPlayerLock. Returns null when no player is registered for
     * the uid.
     */
    private HYLivePlayer getHyPlayer(long uid) {
        HuyaPlayer player = mHYPlayers.get(uid);
        if (player != null) {
            return player.player;
        }
        return null;
    }

    /**
     * Second half of huyaStartPlay, run when the stream manager supplies a play config. Any player
     * already on the requested stream name is released and dropped first. Then the player
     * registered for the uid, if there is one, gets an H.264 private-stream config for the given
     * line, a listener and startPlayLinkMic. With no player registered for the uid, nothing is
     * started.
     */
    private void startHyPlayer(final long uid, final int lineId,  final String oldStreamName) {
        releaseHyPlayersByStream(oldStreamName);

        HYLivePlayerConfig config = new HYLivePlayerConfig();
        config.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        config.setAnchorUid(uid);
        config.setCoderate(0);
        config.setLineId(lineId);
        config.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        config.setLoginModel(1);


        synchronized (mPlayerLock) {
            HYLivePlayer player = getHyPlayer(uid);
            if (player != null) {
                player.setConfig(config);
                player.setPlayerListener(new HYLivePlayerListenerAdapter(){
                    @Override
                    public void onPlayEvent(HYLivePlayer livePlayer, HYConstant.LivePlayerPlayEventType eventType) {
                        YCLog.info(TAG_LOG, "onPlayEvent, eventType="+eventType);
                        // VIDEO_RENDER_START is turned into onFirstRemoteVideoFrame for this uid;
                        // other play events are only logged.
                        if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                            List<EventHandler> handlers = new ArrayList<EventHandler>();
                            synchronized (mHandlersLock) {
                                handlers.addAll(mHandlers);
                            }
                            for (EventHandler handler: handlers) {
                                handler.onFirstRemoteVideoFrame(new UserId(uid));
                            }
                            handlers.clear();
                        }
                    }

                    @Override
                    public void onAudioFirstRender(int stamp) {
                        long startMs = mStartMs.get();
                        long nowMs = nowMillis();
                        YCLog.info(TAG_LOG, "onAudioFirstRender, streamEmpty" + mStreamsEmpty +
                                "stamp=" + stamp + " useTime=" + (stamp - mStartMs.get()));
                        // The first audio render is reported once per join as nowMillis minus the
                        // join start, and only when the start is set, time has advanced and no
                        // empty-stream notice has arrived. For example, a join at 5000 ms and a
                        // render at 6200 ms report 1200. The stamp argument appears only in the
                        // log.
                        if (!mAudioFirstRenderReported.getAndSet(true)) {
                            synchronized (mHeartbeatLock) {
                                if (mHeartbeat != null && !mStreamsEmpty) {
                                    if (startMs != 0 && nowMs > startMs) {
                                        mHeartbeat.setAudioFirstRender(nowMs - startMs);
                                    }
                                }
                            }
                        }
                    }
                });

                player.startPlayLinkMic(oldStreamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD, "");
            }
        }
    }

    /**
     * Stops, but keeps registered, every HY player currently on the given stream name; used when a
     * play config names an old stream.
     */
    private void stopHyPlayByStreamName(String oldStreamName) {
        synchronized (mPlayerLock) {
            List<Long> list = new ArrayList<Long>();
            Set<Map.Entry<Long, HuyaPlayer>> set = mHYPlayers.entrySet();
            for (Map.Entry<Long, HuyaPlayer> entry: set) {
                HYLivePlayer player = entry.getValue().player;
                if (oldStreamName.equals(player.getStreamName())) {
                    YCLog.info(TAG_LOG, "stopHyPlayAsStreamNameChange :"+oldStreamName);
                    player.stopPlay();
                }
            }
        }
    }

    /**
     * Releases and removes every HY player whose stream name equals the given one. Uids are
     * collected first, so the map is not modified while its entry set is being iterated.
     */
    private void releaseHyPlayersByStream(String oldStreamName) {
        synchronized (mPlayerLock) {
            List<Long> list = new ArrayList<Long>();
            Set<Map.Entry<Long, HuyaPlayer>> set = mHYPlayers.entrySet();
            for (Map.Entry<Long, HuyaPlayer> entry: set) {
                HYLivePlayer player = entry.getValue().player;
                if (oldStreamName.equals(player.getStreamName())) {
                    list.add(entry.getKey());
                    player.release();
                }
            }

            for (Long uid: list) {
                mHYPlayers.remove(uid);
            }

        }
    }

    /**
     * Affects only players created later by huyaStartPlay.
     */
    public void setHardDecodeEnable(boolean enabled) {
        YCLog.info(TAG_LOG, "hysdk setHardDecodeEnable: " + enabled);
        mHardDecode = enabled;
    }

    /**
     * Returns 0 on success and 1 when nothing changed, meaning no engine on the Agora path, or no
     * own room joined on the HY path. On HY the mic is switched by setting its volume to 100 or 0,
     * and mIsMicEnable remembers the choice for startPublish.
     */
    public int enableAudio(boolean enable) {
        if (!isUseHySdk()) {
            if (mRtcEngine != null) mRtcEngine.enableLocalAudio(enable);
            else return 1;

        } else {
            if (mRoomId == 0 || mPublisherConfig == null) {
                YCLog.info(TAG_LOG,"enableAudio had not join huya room,mPublisherConfig is null, roomId="+mRoomId);
                return 1;
            }
            else if (enable) {
                mHYPublisher.adjustMicVolume(100);
                mIsMicEnable.set(true);
            }
            else {
                mHYPublisher.adjustMicVolume(0);
                mIsMicEnable.set(false);
            }
        }
        return 0;
    }

    /**
     *
     * start or stop to capture and encode local video
     *
     * @param enabled - true: start to capture and encode local video
     * false: stop to capture and encode local video
     */
    public void enableVideo(boolean enabled) {
        // On HY, enabling starts video publishing only when a publisher config is set; disabling
        // always stops it.
        YCLog.info(TAG_LOG, "enableVideo enable:"+ enabled);
        if (!isUseHySdk()) {
            if (mRtcEngine != null) {
                mRtcEngine.enableLocalVideo(enabled);
            }
        }
        else {
            if (enabled) {
                if (mPublisherConfig != null)
                mHYPublisher.startPublishVideo();
            }
            else {
                mHYPublisher.stopPublishVideo();
            }
        }
    }
    /**
     * Stream-manager report that an anchor's stream started in a room; the log calls it
     * onUserJoined. It cancels any pending delayed offline, ignores non-numeric room ids and
     * repeated room/uid pairs, and records the uid in mIRoomUid. For live types 3 and 4 it then
     * plays the anchor audio-only, and finally it tells the HY handlers that the user joined.
     */
    @Override
    public void onStreamStarted(String roomId, long anchorUid) {
        YCLog.info(TAG_LOG, "onUserJoined uid:" + anchorUid);
        Timer delayTimer = mDelayTimers.get(UserId.toAgoraUid(anchorUid));
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer.purge();
            YCLog.info(TAG_LOG, "onUserJoined uid:" + anchorUid + " cancel call back");
            mDelayTimers.remove(UserId.toAgoraUid(anchorUid));
        }

        long liveroom = 0;
        try {
            liveroom = Long.parseLong(roomId);
        } catch (NumberFormatException e) {
            YCLog.info(TAG_LOG, "onUserJoined invalid roomId: " + roomId);
            return;
        }
        // Duplicate check: the same uid in the same room is reported only once, until
        // onStreamStopped or a stop removes it.
        if (mIRoomUid.containsKey(liveroom) && mIRoomUid.get(liveroom).contains(anchorUid)) {
            YCLog.info(TAG_LOG, "onUserJoined duplicate notify uid: " + anchorUid);
            return;
        }
        synchronized (mPeerLock) {
            if (!mIRoomUid.containsKey(liveroom)) {
                Vector<Long> vecroom = new Vector<>();
                vecroom.add(anchorUid);
                mIRoomUid.put(liveroom, vecroom);
            } else {
                mIRoomUid.get(liveroom).add(anchorUid);
            }
        }

        // The own uid and uid 0 are announced but never played.
        if (anchorUid == mSelfUid || anchorUid == 0) {
            notifyUserReady(roomId, anchorUid, liveroom);
            return;
        }
        // Type 3 plays the anchor in the room the event came from. Type 4 always plays it in the
        // cross room, and startPlayNoVideo rejects that while mCrossRoomId is 0.
        if (mLiveType == 3) {
            YCLog.info(TAG_LOG, "startPlay MultAudioRoom uid:" + anchorUid + " mRoomId:" + mRoomId + " mCrossRoomId:" + mCrossRoomId + " roomId:" + liveroom);
            if (liveroom != 0) {
                YCLog.info(TAG_LOG, "startPlay MultAudioRoom uid:" + anchorUid + " room:" + roomId);
                startPlayNoVideo(liveroom, anchorUid);
            }
        } else if (mLiveType == 4) {
            YCLog.info(TAG_LOG, "startPlay OneToOneAudio uid:" + anchorUid + " mCrossRoomId:" + mCrossRoomId);
            startPlayNoVideo(mCrossRoomId, anchorUid);
        }

        notifyUserReady(roomId, anchorUid, liveroom);
    }

    /**
     * HY path only: each handler gets onUserJoined2 and then onPlayerStreamReady, with the stream
     * name the stream manager holds for this uid and room.
     */
    private void notifyUserReady(String roomId, long anchorUid, long liveroom) {
        if (isUseHySdk()) {
            List<EventHandler> handlersCopy = new ArrayList<>();
            synchronized (mHandlersLock) {
                handlersCopy.addAll(mHandlers);
            }
            for (EventHandler handler : handlersCopy) {
                handler.onUserJoined2(new UserId(anchorUid));
                // Looks up the stream name per handler, so getStreamManager2() must be non-null
                // whenever the hy sdk is active.
                String name = getStreamManager2().getStreamName(anchorUid, roomId);
                handler.onPlayerStreamReady(new UserId(anchorUid), name, liveroom);
            }
            handlersCopy.clear();
        }
    }

    /**
     * Counterpart of onStreamStarted. When the offline delay applies (HY path, SCENE_ONLY_PLAY,
     * delay enabled), a delayed offline is scheduled, and the same condition later skips the
     * immediate onUserOffline2. Only uids recorded for that room are processed; any other uid is
     * logged as an invalid notification.
     */
    @Override
    public void onStreamStopped(String roomId, long anchorUid) {
        YCLog.info(TAG_LOG, "hy nUserOffline uid:" + anchorUid);
        if (isUseHySdk() && getRetryCount() == SCENE_ONLY_PLAY && isOffUserlineDelayCallback()) {
            YCLog.info(TAG_LOG, "add to delay hy onUserOffline uid:" + anchorUid);
            scheduleDelayedOffline(new UserId(anchorUid));
        }

        long liveroom = 0;
        try {
            liveroom = Long.parseLong(roomId);
        } catch (NumberFormatException e) {
            YCLog.info(TAG_LOG, "onUserJoined invalid roomId: " + roomId);
            return;
        }
        if (mIRoomUid.containsKey(liveroom) && mIRoomUid.get(liveroom).contains(anchorUid)) {
            synchronized (mPeerLock) {
                mIRoomUid.get(liveroom).remove(anchorUid);
            }

            if (isUseHySdk()) {
                if (getRetryCount() != SCENE_ONLY_PLAY || !isOffUserlineDelayCallback()) {
                    List<EventHandler> groupHandler = new ArrayList<>();
                    synchronized (mHandlersLock) {
                        groupHandler.addAll(mHandlers);
                    }
                    for (EventHandler handler : groupHandler) {
                        // The own uid is never reported offline.
                        if (anchorUid != mSelfUid) {
                            handler.onUserOffline2(new UserId(anchorUid));
                        }
                    }
                    groupHandler.clear();
                }
            }
            // Stopping follows the same pattern as starting: type 3 stops in the room of the
            // event, types 4 and 5 stop in the cross room.
            if (anchorUid == mSelfUid || anchorUid == 0) {
                return;
            }
            if (mLiveType == 3) {
                YCLog.info(TAG_LOG, "stopPlay MultAudioRoom uid:" + anchorUid + " mRoomId:" + mRoomId);

                stopPlay(liveroom, anchorUid, null);
            } else if (mLiveType == 4 || mLiveType == 5) {
                YCLog.info(TAG_LOG, "stopPlay OneToOneAudio uid:" + anchorUid + " mCrossRoomId:" + mCrossRoomId);

                stopPlay(mCrossRoomId, anchorUid, null);
            }

        } else {
            YCLog.info(TAG_LOG, "onUserOffline invalid notify");
        }
    }

    /**
     * Only uids being played, that is listed in mPlayerUids, get a timer. equalsHuyaUid compares
     * folded ints when userId came from an int, so an Agora uid matches the anchor whose
     * toAgoraUid equals it. The timer fires once after getOffUserlineDelayCallbackTime() ms and is
     * stored under the folded uid, so onUserJoined, onStreamStarted and stopPlay can cancel it.
     */
    public void scheduleDelayedOffline(final UserId userId)
    {
        for (Long playId : mPlayerUids) {
            if (userId.equalsHuyaUid(playId)) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        List<EventHandler> groupHandler = new ArrayList<>();
                        synchronized (mHandlersLock) {
                            groupHandler.addAll(mHandlers);
                        }
                        for (EventHandler handler : groupHandler) {
                            // The own uid is skipped, compared in folded form.
                            if (userId.getUid() == UserId.toAgoraUid(mSelfUid)) {
                                continue;
                            }
                            YCLog.info(TAG_LOG, "offUserLine delay callback uid:" + userId.getUid());
                            handler.onUserOffline2(new UserId(userId.getUid()));
                        }
                        groupHandler.clear();
                    }
                }, getOffUserlineDelayCallbackTime());
                mDelayTimers.put(userId.getUid(), timer);
                break;
            }
        }
    }


    /**
     * HY path only: a stream name change stops players on the old name and starts the new stream
     * through startHyPlayer.
     */
    @Override
    public void onPlayConfigChanged(HYStreamManager.PlayConfig playConfig) {
        if (isUseHySdk()) {
            YCLog.info(TAG_LOG, "onStreamNameChange startPlayPrivateStream config:" + playConfig);
            if (playConfig.oldStreamName != null && playConfig.oldStreamName != "") {
                stopHyPlayByStreamName(playConfig.oldStreamName);
            }
            startHyPlayer(playConfig.uid, playConfig.lineId, playConfig.streamName);
        }

    }
    /**
     * Server push of a new stream type. It is ignored when the interactive SDK is forced, when the
     * type equals the current stream state, before a room is joined, or in SCENE_NORMAL. A
     * broadcaster in a cross room re-requests the cross-room config, an audience in
     * SCENE_ONE_TO_ONE switches SDK directly, and every other case re-requests the SCENE_ONLY_PLAY
     * config for the linked uid. The new type is passed as the default, so it overrides the
     * server's answer.
     */
    @Override
    public void onInteractiveStatus(int iStreamType) {
        YCLog.info(TAG_LOG, "onStreamTypeChange iStreamType:" + iStreamType);

        if (isForceInteractiveSdk()) {
            YCLog.info(TAG_LOG, "force sdk open ,ignore stream type change");
            return;
        }
        if (getStreamState() != iStreamType) {
            YCLog.info(TAG_LOG, "onStreamTypeChange %d", iStreamType);
            if (mRoomId == 0) {
                return;
            }

            if (getRetryCount() == SCENE_NORMAL) {
                YCLog.info(TAG_LOG, "onStreamTypeChange E_SCENE_NORMAL ,ignore stream type change");
                return;
            }

            if (getRetryCount() == SCENE_CROSS_ROOM && mRole == 1) {
                applySceneMode(SCENE_CROSS_ROOM, mCrossRoomId, mCrossUid, mRole, null, true, false,
                    iStreamType);
            } else if (getRetryCount() == SCENE_ONE_TO_ONE &&
                    mRole == 2 ) {
                switchSdkByStreamType(iStreamType);
            } else {
                applySceneMode(SCENE_ONLY_PLAY, mRoomId, mLinkedUid, mRole, null, true, false,
                    iStreamType);
            }
        }
    }

    /**
     * Marks the current streams as empty, so the first audio render is not timed; the next HY join
     * clears this.
     */
    @Override
    public void onStreamUrlChanged(String url) {
        mStreamsEmpty = true;
    }

    /**
     * The first publish confirmation after a join is recorded as the join success time, now minus
     * the start, unless the 20-second thread has already claimed that timing.
     */
    @Override
    public void onStreamPublishChanged(String url, boolean isPublished) {
        long startMs = mStartMs.get();
        if (isPublished && !mVideoFirstFrameReported.getAndSet(true)) {

            synchronized (mHeartbeatLock) {
                if (mHeartbeat != null) {
                    long nowMs = nowMillis();
                    if (startMs != 0) {
                        mHeartbeat.setJoinSuccessTime(nowMs - startMs);
                    }
                }
            }
        }
    }

    /**
     * Stores the live type before joinRoom, so the heartbeat and the publish-info requests carry
     * it.
     */
    public void joinRoomWithLiveType(long roomId, long selfUid, int role, String token, String channelName, String optionalInfo, int joinKey, final OnCompletion completion, int liveType) {
        mLiveType = liveType;
        YCLog.info(TAG_LOG, "hello world join , liveType: " + liveType);
        joinRoom(roomId, selfUid, role, token, channelName, optionalInfo, joinKey, completion);
    }
    /**
     *  join room
     *
     *  此方法必须在startPublish 和startPlay前调用。<br>
     *
     *  @param roomId room id, must be greater than zero.<br>
     *  @param selfUid self uid, must be greater than zero.<br>
     *  @param role  type list:
     *  <br/> 1: broadcaster
     *  <br/> 2: audience
     *  @param token token for the agora channel.<br>
     *  @param channelName agora channel name.<br>
     *  @param optionalInfo optional info for the agora channel.<br>
     *  @param joinKey key for the agora channel.<br>
     *  @param completion java may be null. callback. {@link HYInteractiveLiveProxy.OnCompletion}. done callback.
     */
    public void joinRoom(long roomId, long selfUid, int role,String token, String channelName, String optionalInfo, int joinKey,final OnCompletion completion) {
        // Per-room peer lists from an earlier session are dropped before joining.
        synchronized (mPeerLock) {
            if (mIRoomUid != null) {
                mIRoomUid.clear();
            }
        }

        // The heartbeat is created once and reused across joins until the task posted by leaveRoom
        // clears it.
        synchronized (mHeartbeatLock) {
            if (mHeartbeat == null) {
                mHeartbeat = new WrapperHeartbeatReport.Heartbeat();
            }
            mHeartbeat.setRoomId(String.valueOf(roomId));
            mHeartbeat.setUid(selfUid);
            mHeartbeat.setRoleType(role);
            mHeartbeat.setLiveType(mLiveType);
            mHeartbeat.setChatType(0);
            WrapperHeartbeatReport.getInstance().setHeartbeat(mHeartbeat);
        }


        mRoomId = roomId;
        mSelfUid = selfUid;
        mRole = role;
        mToken = token;
        // Cleared before the asynchronous publish-info request so that its reply is accepted;
        // leaveRoom sets it again, so a late reply is then ignored.
        mIsLeaveRoom.set(false);
        mChannelName = channelName;
        mOptionalInfo = optionalInfo;
        mJoinKey = joinKey;
        YCLog.info(TAG_LOG, "join roomId:" + roomId + " role:" + role + " uid:" + selfUid+ " mToken :" + (mToken == null ? "null" : "***") + " mChannelName: " + mChannelName+ " mOptionalInfo: " + mOptionalInfo + "key:" + joinKey);
        readDynamicConfig();
        // Join-time publish info, requested without stream name or size. Its stream type picks the
        // back end through applyStreamType before the room or channel is joined.
        getStreamManager2().getPublishInfo(String.valueOf(roomId), "", "", 0, 0, 0, role, "", 0, mLiveType, -1, 0, new HYStreamManager.IGetPublishInfoCallBack() {

            @Override
            public void onPublishInfoReady(String name, long uid, String url, int iStreamType, String transParams) {
                YCLog.info(TAG_LOG, "join getPublishInfo success streamType = " + iStreamType + " IsLeaveRoom = " + mIsLeaveRoom.get());
                if (!mIsLeaveRoom.get()) {
                    applyStreamType(iStreamType);
                    YCLog.info(TAG_LOG, "join room streamType:" + iStreamType + " use hy sdk:" +isUseHySdk());
                    joinRoomByMode(roomId, selfUid, iStreamType, token, channelName, optionalInfo, joinKey, role);
                    if (completion != null) {
                        completion.onComplete();
                    }
                }
            }

            @Override
            public void onPublishInfoError(int rescode) {
                YCLog.info(TAG_LOG, "join getPublishInfo onError, use agora, resCode=" + rescode );
                // On error the join falls back to the Agora engine (type 20) and still completes.
                applyStreamType(20);
                joinRoomByMode(roomId, selfUid, 20, token, channelName, optionalInfo, joinKey, role);
                if (completion != null) {
                    completion.onComplete();
                }
            }
        });

        // The report task keeps its creation time across joins. It is resumed and posted again
        // with a 20-second delay; any queued copy is removed first, so only one is pending.
        if (mReportTask == null) {
            mReportTask = new ReportTask(System.currentTimeMillis());
        }
        mReportTask.resume();
        ReportWorker.getInstance().removeTask(mReportTask);
        ReportWorker.getInstance().postDelayed(mReportTask, 20 * 1000);
    }



    /**
     * Returns all session state to its pre-join values, including mUseHySdk = true and
     * mIsLeaveRoom = true. Player maps are only cleared here; leaveRoom calls stopAllPlayer just
     * before this, and stopAllPlayer releases the players.
     */
    private void resetState() {
        mRole = 2;
        mIsPublishAudio.set(false);

        if (mOnTopFlags != null) {
            mOnTopFlags.clear();
        }
        mIsLeaveRoom.set(true);
        mUseHySdk = true;
        mVideoSourceActive.set(false);
        mPublishReady = false;
        if (mHYPlayers != null) mHYPlayers.clear();
        if (mSWPlayers != null) mSWPlayers.clear();
        if (mPendingVideoLayouts != null) mPendingVideoLayouts.clear();
        if (mPlayerUids != null) mPlayerUids.clear();
        if (mPlayerRooms != null) mPlayerRooms.clear();
        mSelfUid = 0;
        mLinkedUid = 0;
        mRoomId = 0;
        mPublishName = null;
        mIsPublishing.set(false);
        mIsRealStartPublish.set(false);

        mStreamName = null;
        mPublishParam = null;
        mRole = 0;
        if (mMediaInput != null) {
            mMediaInput.clear();
        }
        if (mResInput != null) {
            mResInput.clear();
        }
        mCrossRoomId = 0;
        mCrossUid = 0;
        mFrameCount = 0;
        mFrameStatMs = 0;
        mStartMs.set(0);
        mStreamsEmpty = false;
        mVideoFirstFrameReported.set(false);
        mAudioFirstRenderReported.set(false);
        mIsSetOwnJoinNotified = false;
        mIsSetCrossJoined = false;
        mIsLinkMic = false;

        synchronized (mPeerLock) {
            if (mIRoomUid != null) {
                mIRoomUid.clear();
            }
        }


        mOrderConfig = false;
        mLiveType = 0;
        mIsPublishAudio.set(false);

        if (mDelayTimers != null) {
            mDelayTimers.clear();
        }

        mHardDecode = true;

        mIsJoinOwnRoom.set(false);
        mIsJoinCrossRoom.set(false);
    }
    /**
     * leave room (call after joinRoom)
     *
     */
    public void leaveRoom() {
        // Order of steps: stop the volume poll, leave any cross room, then, in the completion,
        // stop publishing and leave the own room on both paths, stop every player, and reset
        // state. With no cross room, or on the HY path, the completion runs before
        // internalStopCrossRoom returns.
        YCLog.info(TAG_LOG, "leave roomId:" + mRoomId+ " role:" + mRole);
        mLinkedUid = 0;
        mChannelName = null;
        mLiveType = 0;
        stopAudioVolumeTimer();
        internalStopCrossRoom(new OnCompletion(){

            @Override
            public void onComplete() {
                if (mRoomId > 0) {
                    stopPublish();
                    leaveChannelHysdk(mRoomId);
                    leaveChannel();
                }
            }
        });

        // Players are released after the cross-room exit has already stopped the cross-room ones.
        stopAllPlayer();

        resetState();

        // The report task is cancelled and then posted once more; a second posted task clears the
        // heartbeat under mHeartbeatLock.
        if (mReportTask != null) {
            ReportWorker.getInstance().removeTask(mReportTask);
            mReportTask.cancel();
            ReportWorker.getInstance().post(mReportTask);
            ReportWorker.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mHeartbeatLock) {
                        mHeartbeat = null;
                        WrapperHeartbeatReport.getInstance().setHeartbeat(null);
                    }
                }
            });
        }
    }

    /**
     *  set player mute
     *
     *  @param uid anchor uid of the player
     *  @param mute mute
     */
    public void setPlayerMute(long uid, boolean mute) {
        // Only HY players are muted here; Agora renderers are not affected.
        synchronized (mPlayerLock) {
            HYLivePlayer player = getHyPlayer(uid);
            YCLog.info(TAG_LOG, "setMute uid:" + uid + " mute:" + mute + " player:" + player);
            if (player != null) {
                player.setMute(mute);
            }
        }
    }
    /**
     *  public stream config
     *
     *  @param streamName the stream name
     *  @param config HYLivePublisherConfig
     */
    public void setPublisherConfig(String streamName, HYLivePublisherConfig config) {
        // Example: the name "live1" gives mPublishName "live1" and mStreamName "live1_src". A null
        // or empty name gives mStreamName "" and leaves mPublishName unchanged. The config object
        // is stored by reference and later changed in place (type, URL, pure-audio flag).
        YCLog.info(TAG_LOG, "setPublisherConfig streamName:" + streamName + " config:" + config);
        mStreamName = streamName;
        if (!TextUtils.isEmpty(mStreamName)) {
            mPublishName = mStreamName;
            mStreamName = mStreamName + "_src";
        } else {
            mStreamName = "";
        }
        mPublisherConfig = config;
    }

    /**
     *  start public live stream
     *
     * @param bOrder is order list
     */
    public void startPublishEx(OnCompletion completion, boolean bOrder) {
        // Both publish entry points request SCENE_NORMAL as broadcaster, with publishing and no
        // peer, and both require a completed joinRoom (non-zero room and uid).
        mOrderConfig = bOrder;
        YCLog.info(TAG_LOG, "[out] startPublishEx setOrderConfig isOrder:" + mOrderConfig);
        if (mRoomId != 0 && mSelfUid != 0) {
            applySceneMode(SCENE_NORMAL, 0, 0, 1, completion, false, true, -1);
        } else {
            YCLog.info(TAG_LOG, "startPublishNormal error: must call join first roomId" + mRoomId + " uid:" + mSelfUid);
        }
    }

    /**
     *  start public live stream
     *
     * @param bOrder is order list
     */
    public void startPublishNormal( final OnCompletion completion, boolean bOrder) {
        mOrderConfig = bOrder;
        if (mRoomId != 0 && mSelfUid != 0) {
            YCLog.info(TAG_LOG, "[out] startPublishNormal order: " + mOrderConfig);
            applySceneMode(SCENE_NORMAL, 0, 0, 1, completion, false, true, -1);
        } else {
            YCLog.info(TAG_LOG, "startPublishNormal error: must call join first roomId" + mRoomId + " uid:" + mSelfUid);
        }
    }


    /**
     *  start link mic public stream
     */
    public void startPublishLinkMic( final OnCompletion completion) {
        // Switches an audience member to link-mic publishing: removes the cross-room link info and
        // the room_id/link_state client keys. If an own-room anchor is already linked, it requests
        // SCENE_ONLY_PLAY as role 2 with publishing; otherwise it only records SCENE_ONLY_PLAY, so
        // the next startPlay in the own room publishes.
        YCLog.info(TAG_LOG, Log.getStackTraceString(new Throwable()));
        if (mRoomId != 0 && mSelfUid != 0) {
            mIsLinkMic = true;
            if (getStreamManager2() != null) {
                getStreamManager2().removeLinkInfo(mCrossUid, String.valueOf(mCrossRoomId));

                Vector<String> delkey = new Vector<String>();
                delkey.add("room_id");
                delkey.add("link_state");
                getStreamManager2().removeClientExInfo(delkey);
            }
            YCLog.info(TAG_LOG, "[out] startPublishLinkMic myRoomId: " + mRoomId+ " crossRoomId:" + mRoomId+ " crossUid:" + mSelfUid);
            if (mLinkedUid != 0) {
                applySceneMode(SCENE_ONLY_PLAY, mRoomId, mLinkedUid, 2, null, true, true, -1);
            } else {
                setRetryCount(SCENE_ONLY_PLAY);
            }
        } else {
            YCLog.info(TAG_LOG, "startPublishLinkMic error: must call join first roomId" + mRoomId + " uid:" + mSelfUid);
        }
    }

    /**
     *  start publish with the peer room info
     */
    private void startPublish(long careRoomId, long careRoomUid,int defaultStreamType,final OnCompletion completion) {
        // Requests publish info for the own room with the current stream name, size and bitrate,
        // naming the peer room and uid when there is one, and forwards defaultStreamType to the
        // stream manager. The reply is dropped if stopPublish or stopCrossRoom has cleared
        // mIsPublishing in the meantime.
        YCLog.info(TAG_LOG, "startPublish Name:" + mStreamName + " config:" + mPublisherConfig);
        String param = "";
        // Extra parameters are the part of the configured URL after its first '?', prefixed with
        // '&': "a?x=1" gives "&x=1". With no '?', indexOf returns -1, so the whole URL is used.
        if (!TextUtils.isEmpty(mPublisherConfig.getUrl())) {
            param = "&" + mPublisherConfig.getUrl().substring(mPublisherConfig.getUrl().indexOf("?") +1);
        }
        if (getStreamManager2() == null) {
            YCLog.info(TAG_LOG, "startPublish roomId:" + mRoomId + " getStreamManager2() == null");
            return;
        }
        mIsPublishing.set(true);
        // Restores the mic volume cut by enableAudio(false), but only if the mic is still enabled.
        if (mIsMicEnable.get()) {
            mHYPublisher.adjustMicVolume(100);
        }
        String careRoomString = "";
        careRoomString = String.valueOf(careRoomId);
        mPublishParam = param;
        getStreamManager2().getPublishInfo(String.valueOf(mRoomId), mStreamName, param, mPublisherConfig.getCurCodeRate(), mPublisherConfig.getVideoWidth(), mPublisherConfig.getVideoHight(), mRole, careRoomId == 0? "" :careRoomString, careRoomUid, mLiveType, defaultStreamType, 0, new HYStreamManager.IGetPublishInfoCallBack() {
                @Override
                public void onPublishInfoReady(String name, long uid, String url, int iStreamType, String transParams) {

                    YCLog.info(TAG_LOG, "startPublish getPublishInfo success streamType = " + iStreamType + ", streamName=" + name + " isPublishing:" + String.valueOf(mIsPublishing));
                    if (!mIsPublishing.get()) {
                        return;
                    }



                    // Server name, uid and params replace the local ones before publishing, so the
                    // login uses the server's values.
                    applyPublishInfo(name, uid, url, iStreamType, transParams);

                    // For SCENE_CROSS_ROOM, publishing happens as part of joining the cross room;
                    // otherwise it starts here.
                    if (!isUseHySdk()) {
                        if (getRetryCount() == SCENE_CROSS_ROOM) {
                            restartSdk2(mRole, mCrossToken, mCrossChannelName,  mCrossOptionalInfo, mCrossKey);
                        } else {
                            setVideoSource();
                            realStartPublish();
                        }
                    } else {
                        if (getRetryCount() == SCENE_CROSS_ROOM) {
                            huyaStartCrossRoom(mRole, mCrossRoomId, mCrossUid);
                        } else {
                            realStartPublish();
                        }
                    }

                    if (completion != null) {
                        completion.onComplete();
                    }

                }

                @Override
                public void onPublishInfoError(int rescode) {
                    YCLog.info(TAG_LOG, "startPublish getPublishInfo onError, use agora, rescode=" + rescode );
                    // On error the HY path switches to Agora (type 20), whose restart publishes,
                    // while the Agora path publishes directly. The completion runs in both cases.
                    if (isUseHySdk()) {
                        switchSdkByStreamType(20);
                    } else {
                        if (getRetryCount() == SCENE_CROSS_ROOM) {
                            restartSdk2(mRole, mCrossToken, mCrossChannelName,  mCrossOptionalInfo, mCrossKey);
                        } else {
                            setVideoSource();
                            realStartPublish();
                        }
                    }
                    if (completion != null) {
                        completion.onComplete();
                    }
                }

        });

    }

    /**
     * Starts the publisher on the active back end once; mIsRealStartPublish blocks repeats until a
     * stop clears it. Agora path: picks 30, 24 or 15 fps as the highest not above the configured
     * rate, else 10 (25 gives 24, 12 gives 10), uses the config bitrate as maximum and half of it
     * as minimum (1200 gives 600), and switches to broadcaster role 1. HY path: applies the
     * config, logs in, and starts audio and video from the listener.
     */
    private void realStartPublish() {
        YCLog.info(TAG_LOG, "realStartPublish fps = " + mPublisherConfig.getVideoFPS() + ", bitrate=" + mPublisherConfig.getCurCodeRate() + "mIsRealStartPublish:" + mIsRealStartPublish.get());
        if (mIsRealStartPublish.get()) {
            YCLog.info(TAG_LOG, "realStartPublish had been published ");
            return;
        }

        mIsRealStartPublish.set(true);

        // Publish status and the current stream state go to the heartbeat and the client info
        // before either SDK is touched.
        synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.setPublishStatus(1);
            }

            if (getStreamManager2() != null) {
                Map<String, String> clientExInfo = new HashMap<String, String>();
                clientExInfo.put("stream_type", String.valueOf(getStreamState()));
                getStreamManager2().addClientExInfo(clientExInfo);
            }

        }

        int maxBitrate = mPublisherConfig.getCurCodeRate();
        int minBitrate = maxBitrate / 2;
        if (!isUseHySdk()) {
            VideoEncoderConfiguration.FRAME_RATE agoraFrameRate;
            if (mPublisherConfig.getVideoFPS() >= 30) {
                agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
            } else if (mPublisherConfig.getVideoFPS() >= 24) {
                agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
            } else if (mPublisherConfig.getVideoFPS() >= 15) {
                agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
            } else {
                agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
            }

            VideoEncoderConfiguration config = new VideoEncoderConfiguration(mPublisherConfig.getVideoWidth(), mPublisherConfig.getVideoHight(),
                    agoraFrameRate,
                    maxBitrate,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
            config.minBitrate = minBitrate;
            mRtcEngine.setVideoEncoderConfiguration(config);
            mRtcEngine.setClientRole(1);
        } else {
            mHYPublisher.setConfig(mPublisherConfig);
            mHYPublisher.login(mStreamName, mLoginUid, mPublishParam,"");
            mHYPublisher.setPublishListener(new HYLivePublishListenerAdapter() {
                private int counter = 0;
                // Any status received here runs both readiness handlers below with code 0.
                @Override
                public void onRtmpPublishStatus(IHYLivePublishListener.PublishStatus status) {
                    YCLog.info(TAG_LOG, "onRtmpPublishStatus status = " + status);
                    onVideoPublishReady(0);
                    onAudioPublishReady(0);
                }

                // Video readiness starts video publishing, lets pushVideoTexture reach the HY
                // publisher, and reports a sent frame through LocalVideoStats with bitrate and
                // frame rate both set to 1.
                @Override
                public void onVideoPublishReady(int iResCode) {
                    YCLog.info(TAG_LOG, "onVideoPublishReady status = " + iResCode);
                    mHYPublisher.startPublishVideo();
                    mPublishReady = true;
                    //send event first frame sent
                    List<EventHandler> copyHandlers = new ArrayList<>();
                    synchronized (mHandlersLock) {
                        copyHandlers.addAll(mHandlers);
                    }
                    YCLog.info(TAG_LOG, "onVideoPublishReady onLocalVideoStats handlers:" + copyHandlers);
                    for (EventHandler handler : copyHandlers) {
                        LocalVideoStats stats = new LocalVideoStats();
                        stats.bitrate = 1;
                        stats.frameRate = 1;
                        handler.onLocalVideoStats2(stats);
                    }
                    copyHandlers.clear();
                }

                // Audio readiness starts audio publishing and reports, once per join, the time
                // elapsed since the join start.
                @Override
                public void onAudioPublishReady(int iResCode) {
                    YCLog.info(TAG_LOG, "onAudioPublishReady status = " + iResCode);
                    mHYPublisher.startPublishAudio();
                    mIsPublishAudio.set(true);

                    long startMs = mStartMs.get();
                    if (!mAudioPublishReadyReported.getAndSet(true)) {
                        synchronized (mHeartbeatLock) {
                            if (mHeartbeat != null) {
                                long nowMs = nowMillis();
                                if (startMs != 0) {
                                    mHeartbeat.setAudioPublishReady(nowMs - startMs);
                                }
                            }
                        }
                    }
                }

                // Status 1 repeats the LocalVideoStats event and also reports onStreamPublished2
                // with the configured URL and error 0; other statuses are only logged.
                @Override
                public void onVideoPublishStatus(int iStatus) {
                    YCLog.info(TAG_LOG, "onVideoPublishStatus status = " + iStatus);
                    if (iStatus == 1) {
                        List<EventHandler> copyHandlers = new ArrayList<>();
                        synchronized (mHandlersLock) {
                            copyHandlers.addAll(mHandlers);
                        }
                        YCLog.info(TAG_LOG, "onVideoPublishReady onLocalVideoStats handlers:" + copyHandlers);
                        for (EventHandler handler : copyHandlers) {
                            LocalVideoStats stats = new LocalVideoStats();
                            stats.bitrate = 1;
                            stats.frameRate = 1;
                            handler.onLocalVideoStats2(stats);
                            handler.onStreamPublished2(mPublisherConfig.getUrl(), 0);
                        }
                        copyHandlers.clear();
                    }
                }

                @Override
                public void onAudioPublishStatus(int iStatus) {
                    YCLog.info(TAG_LOG, "onAudioPublishStatus status = " + iStatus);
                    long startMs = mStartMs.get();

                    // The audio publish acknowledgement time is reported once per join, like audio
                    // readiness.
                    if (!mAudioPublishStatusReported.getAndSet(true)) {
                        synchronized (mHeartbeatLock) {
                            if (mHeartbeat != null) {
                                long nowMs = nowMillis();
                                if (startMs != 0) {
                                    mHeartbeat.setAudioPublishAck(nowMs - startMs);
                                }
                            }
                        }
                    }
                }

                // The capture volume feeds the uid-0 entry of the volume poll.
                @Override
                public void onAudioCaptureVolume(int iVolume) {
                    mCaptureVolume = iVolume;
                }

            });
        }
    }



    /**
     * Types 5 and 20 publish over UDP and leave the URL untouched. Any other type switches to RTMP
     * and builds the URL from base, name and params, adding '/' only when it is missing: base "b"
     * or "b/" with name "n" and params "p" both give "b/n?p". The server's name, uid and params
     * replace the local ones in every case.
     */
    private void applyPublishInfo(String name, long uid, String url, int iStreamType, String transParams) {
        if (iStreamType == 5 || iStreamType == 20) {
            mPublisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
        } else {
            mPublisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
            String fullurl;
            if (url.endsWith("/")) {
                fullurl = url + name  + "?" + transParams;
            } else {
                fullurl = url + "/" + name + "?" + transParams;
            }
            YCLog.info(TAG_LOG, "publish url: " + fullurl);
            mPublisherConfig.setUrl(fullurl);
        }
        mStreamName = name;
        mLoginUid = uid;
        mPublishParam = transParams;
    }
    /**
     * switch scene mode
     *
     * @param sceneMode scene mode
     * @param careRoomId care room id
     * @param role role
     * @param completion call back
     */
    private void switchSceneMode(int sceneMode, long careRoomId, int role,  final OnCompletion completion) {
        // Used for the audience cross-room start. Records the scene, asks for publish info on the
        // given room without stream details, and switches the SDK to the returned type. That type
        // is replaced by getPollInterval() when the SDK is forced outside SCENE_NORMAL, and
        // becomes 20 on error.
        synchronized (mSetSceneModeLock) {
            setRetryCount(sceneMode);

            getStreamManager2().getPublishInfo(String.valueOf(careRoomId), "", "", 0, 0, 0, role, "", 0, mLiveType, -1, 0, new HYStreamManager.IGetPublishInfoCallBack() {

                @Override
                public void onPublishInfoReady(String name, long uid, String url, int iStreamType, String transParams) {

                    YCLog.info(TAG_LOG, "setSceneMode getPublishInfo success streamType = " + iStreamType);

                    if (SCENE_NORMAL != getRetryCount() && isForceInteractiveSdk()) {
                        YCLog.info(TAG_LOG, "force sdk open ,use stream type: " +getPollInterval());
                        iStreamType = getPollInterval();
                    }

                    switchSdkByStreamType(iStreamType);
                    if (completion != null) {
                        completion.onComplete();
                    }
                }

                @Override
                public void onPublishInfoError(int rescode) {
                    YCLog.info(TAG_LOG, "setSceneMode getPublishInfo onError, use agora, resCode=" + rescode);
                    switchSdkByStreamType(20);
                    if (completion != null) {
                        completion.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Records the scene, optionally starts publishing, and optionally asks for publish info naming
     * the peer room and uid, so the SDK can be switched. The switch type is chosen in this order:
     * the server's answer, then defaultStreamType when it is not -1, then getPollInterval() when
     * the interactive SDK is forced outside SCENE_NORMAL; an error gives 20. applyPublishInfo sees
     * the type before the forced override.
     */
    private void applySceneMode(int sceneMode, long careRoomId, long careUid, int role, final OnCompletion completion, boolean bNeedPushConfig, boolean bNeedPublish, int defaultStreamType) {
        synchronized (mSetSceneModeLock) {
            YCLog.info(TAG_LOG, "sceneMode: " + sceneMode + " peerRoomId:"+careRoomId + " peerUid:"+careUid +
                " role: " + role + " bNeedPushConfig:" + bNeedPushConfig + " bNeedPublish:" + bNeedPublish + "defaultStreamType:" + defaultStreamType);


            setRetryCount(sceneMode);

            if (bNeedPublish) {
                startPublish(careRoomId, careUid, defaultStreamType, completion);
            }
            if (bNeedPushConfig) {
                String careStr = String.valueOf(careRoomId);
                String roomStr = String.valueOf(mRoomId);
                YCLog.info(TAG_LOG, "setSceneMode, getSdkConfig, selfRoomId="+roomStr+", targetRoomId = "+ careRoomId);
                if (getStreamManager2() == null) {
                    YCLog.info(TAG_LOG, "setSceneMode, selfRoomId="+roomStr+", targetRoomId = "+ careRoomId + " mStreamManager == null");
                    return;
                }

                // Same '?'-suffix rule for extra parameters as in startPublish.
                String param = "";
                if (!TextUtils.isEmpty(mPublisherConfig.getUrl())) {
                    param = "&" + mPublisherConfig.getUrl().substring(mPublisherConfig.getUrl().indexOf("?") +1);
                }

                getStreamManager2().getPublishInfo(roomStr, mStreamName == null ? "" :mStreamName, param, mPublisherConfig.getCurCodeRate(), mPublisherConfig.getVideoWidth(), mPublisherConfig.getVideoHight(), role, careStr, careUid, mLiveType, defaultStreamType, 0, new HYStreamManager.IGetPublishInfoCallBack() {

                    @Override
                    public void onPublishInfoReady(String name, long uid, String url, int iStreamType, String transParams) {
                        YCLog.info(TAG_LOG, "setSceneMode getPublishInfo success streamType:" + iStreamType + " streamName=" + name + " isPublishing:" + String.valueOf(mIsPublishing));
                        if (defaultStreamType != -1) {
                            iStreamType = defaultStreamType;
                            YCLog.info(TAG_LOG, "force change stream type, streamType:" + iStreamType + " defaultStreamType:" + defaultStreamType);
                        }
                        applyPublishInfo(name, uid, url, iStreamType, transParams);

                        if (SCENE_NORMAL != getRetryCount() && isForceInteractiveSdk()) {
                            YCLog.info(TAG_LOG, "force sdk open ,use stream type: " + getPollInterval());
                            iStreamType = getPollInterval();
                        }

                        switchSdkByStreamType(iStreamType);
                        if (completion != null) {
                            completion.onComplete();
                        }

                    }

                    @Override
                    public void onPublishInfoError(int rescode) {
                        YCLog.info(TAG_LOG, "setSceneMode getPublishInfo onError use agora rescode:" + rescode + " use streamType:" + getPollInterval() );
                        switchSdkByStreamType(20);
                        if (completion != null) {
                            completion.onComplete();
                        }
                    }
                });
            } else {
                YCLog.info(TAG_LOG, "setSceneMode, bNeedPushConfig = false, peerRoomId="+careRoomId+", peerUid = "+ careUid + " role:" + role);
            }
        }
    }
    /**
     * Runs on the main thread under mSetSceneModeLock. Type 20 selects Agora, 5 or 15 select the
     * HY SDK, and any other value keeps the current SDK. When the SDK stays the same nothing is
     * restarted, except that an audience member in SCENE_ONE_TO_ONE rejoins. A real change stops
     * the old side and starts the new one.
     */
    private void switchSdkByStreamType(final int iStreamType) {
        mMainHandler.post(new Runnable() {

            @Override
            public void run() {
                synchronized (mSetSceneModeLock) {
                    boolean oldUseHySdk = isUseHySdk();
                    if (iStreamType == 20) {
                        setUseHySdk(false);
                    } else if (iStreamType == 5 || iStreamType == 15) {
                        setUseHySdk(true);
                    }

                    if (oldUseHySdk == isUseHySdk()) {
                        YCLog.info(TAG_LOG, "switchSdk no need change, streamType:" + iStreamType + " cur sdk :" +isUseHySdk());
                        if ( mRole == 2
                                && (getRetryCount() == SCENE_ONE_TO_ONE)) {
                            YCLog.info(TAG_LOG, " audience need rejoin room");
                            if (isUseHySdk()) {
                                YCLog.info(TAG_LOG, " audience rejoin hy room");

                                // The linked own-room anchor is reported as joined, then the cross
                                // room is joined; the guard in joinChannelHysdk skips that join if
                                // the cross room is already joined.
                                huyaOnJoinChannelSuccess(String.valueOf(mRoomId), mLinkedUid);
                                //需要手动补加入频道
                                joinChannelHysdk(mCrossRoomId, mCrossUid, true);
                            } else {
                                YCLog.info(TAG_LOG, " audience rejoin sw room");
                                removePublishStreamUrl(mPublisherConfig.getUrl());
                                YCLog.info(TAG_LOG, "swStartCrossRoom leaveChannelWrapper");
                                // Agora rejoin: the push URL is removed, and the cross channel is
                                // joined only after the current channel reports its leave.
                                leaveChannelThen(new Runnable() {
                                    @Override
                                    public void run() {
                                        joinAgoraChannel(mCrossToken, mCrossChannelName, mCrossOptionalInfo, mCrossKey);
                                    }
                                });
                            }
                        }
                        return;
                    }

                    // isUseHySdk() now reflects the new side: restartSwSdk moves to HY and
                    // restartSdk moves to Agora.
                    if (isUseHySdk()) {
                        restartSwSdk();
                    } else {
                        restartSdk();
                    }
                }
            }
        });
    }

    /**
     * Moves from HY to Agora: stops the HY players, publisher and rooms, joins the cross channel
     * if a cross peer exists and the own channel otherwise, installs the video source, publishes
     * when canPublish allows, and restarts the saved players. stopAllHyPlayers and
     * restartPendingPlayers both post to the main handler, so the layouts are saved before they
     * are replayed.
     */
    private void restartSdk() {
        stopHySdk();
        if (mCrossRoomId != 0 && mCrossUid != 0) {
            joinAgoraChannel(mCrossToken, mCrossChannelName, mCrossOptionalInfo, mCrossKey);
        } else {
            joinAgoraChannel(mToken, mChannelName, mOptionalInfo, mJoinKey);
        }

        setVideoSource();
        if (canPublish()) {
            realStartPublish();
        }
        restartPendingPlayers();
    }

    /**
     * Replays each saved layout as an Agora renderer in the own room, then empties the list.
     */
    private void restartPendingPlayers() {
        //start play
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mPlayerLock) {
                    if (mPendingVideoLayouts.isEmpty()) {
                        YCLog.info(TAG_LOG,"startAllPlayByStreamType, there is no stream:");
                        return;
                    } else {
                        Set<Map.Entry<Long, VideoLayout>> entrySet = mPendingVideoLayouts.entrySet();
                        for (Map.Entry<Long, VideoLayout> entry : entrySet) {
                            swStartPlay(mRoomId, entry.getKey(),  entry.getValue().context, entry.getValue().layout);
                        }
                        YCLog.info(TAG_LOG, "startAllPlayByStreamType success SWSdk,  startPlaySize:" + mPendingVideoLayouts.size());
                        mPendingVideoLayouts.clear();
                    }
                }

            }
        });
    }

    /**
     * Also leaves the cross room when one is set, and produces the leave event for handlers.
     */
    private void stopHySdk() {

        YCLog.info(TAG_LOG, "stopHySdk");
        stopAllHyPlayers();
        stopHyPublisher();
        leaveChannelHysdk(mRoomId);
        if (mCrossRoomId != 0)
        leaveChannelHysdk(mCrossRoomId);
        huyaOnLeaveChannel();
    }

    /**
     * Saves each HY player's layout for replay on the other back end, then releases and clears all
     * HY players.
     */
    private void stopAllHyPlayers() {

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mPlayerLock) {
                    if(mHYPlayers.isEmpty()) return;

                    Set<Map.Entry<Long, HuyaPlayer>> entrySet = mHYPlayers.entrySet();
                    for (Map.Entry<Long, HuyaPlayer> entry : entrySet ) {
                        mPendingVideoLayouts.put(entry.getKey(), entry.getValue().layout);
                        YCLog.info(TAG_LOG,"stopAllHyPlayer,  anchorUid:" + entry.getKey() + " videoLayout:" + entry.getValue().layout.layout);
                        entry.getValue().player.release();
                    }
                    mHYPlayers.clear();
                }
            }
        });
    }


    /**
     * Does nothing unless a publish was requested. Leaves the own room through the stream manager,
     * then stops and logs out the HY publisher; mIsPublishing itself is left unchanged.
     */
    private void stopHyPublisher() {
        if (!mIsPublishing.get()) {
            YCLog.info(TAG_LOG, "stopHyPublisher not start yet");
            return;
        }

        mIsRealStartPublish.set(false);
        synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.setPublishStatus(0);
            }
        }

        YCLog.info(TAG_LOG, "stopHyPublisher roomId:" + mRoomId);
        if (getStreamManager2() != null) {
            getStreamManager2().leaveRoom(String.valueOf(mRoomId), true);
        }

        mPublishReady = false;
        mHYPublisher.stopPublishAudio();
        mHYPublisher.stopPublishVideo();
        mHYPublisher.logOut();
        mIsPublishAudio.set(false);
    }

    /**
     * Moves from Agora to HY: stops the Agora players and publisher and leaves the channel, joins
     * the own room and, when set, the cross room through the stream manager, publishes when
     * canPublish allows, and restarts the saved layouts as HY players.
     */
    private void restartSwSdk() {
        stopSwSdk();
        //start join room (live room)
        joinChannelHysdk(mRoomId, mSelfUid, false);
        if (mCrossRoomId != 0 && mCrossUid != 0) {
            joinChannelHysdk(mCrossRoomId, mCrossUid, true);
        }

        if (canPublish()) {
            realStartPublish();
        }

        startAllHyPlayers();
    }

    private void stopSwSdk() {
        YCLog.info(TAG_LOG, "stopSWSdk");
        stopAllSwPlayers();
        stopSwPublisher();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * Like stopAllHyPlayers: saves each renderer's context and layout before removing its view, so
     * restartPendingPlayers or startAllHyPlayers can rebuild it.
     */
    private void stopAllSwPlayers() {
        YCLog.info(TAG_LOG, "stopAllSwPlayer" );
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mPlayerLock) {
                    if(mSWPlayers.isEmpty()) return;

                    Set<Map.Entry<Long, AgoraPlayer>> entrySet = mSWPlayers.entrySet();
                    for (Map.Entry<Long, AgoraPlayer> entry : entrySet ) {
                        VideoLayout videoLayout = new VideoLayout(entry.getValue().renderContext, entry.getValue().renderLayout);
                        mPendingVideoLayouts.put(entry.getKey(), videoLayout);
                        YCLog.info(TAG_LOG, "stopAllSwPlayer , anchorUid:" + entry.getKey() + " VideoLayout:" + videoLayout.layout);

                        entry.getValue().stopRender();
                    }
                    mSWPlayers.clear();
                }
            }
        });

    }
    /**
     * Marks publishing as stopped in the heartbeat and leaves the Agora channel; the custom video
     * source and mIsPublishing are left as they are.
     */
    private void stopSwPublisher() {
        YCLog.info(TAG_LOG, "stopSwPublisher");
        if (!mIsPublishing.get()) {
            YCLog.info(TAG_LOG, "stopSwPublisher not start yet");
            return;
        }

        mIsRealStartPublish.set(false);
        synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.setPublishStatus(0);
            }
        }

        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        YCLog.info(TAG_LOG, "stopSwPublisher");
    }

    /**
     * Replays each saved layout as an HY player in the room recorded for that uid, defaulting to
     * the own room.
     */
    private void startAllHyPlayers() {
        //start play
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mPlayerLock) {

                    if (mPendingVideoLayouts.isEmpty()) {
                        YCLog.info(TAG_LOG, "startAllHyPlayer no stream  streamType:");
                        return;
                    }
                    Set<Map.Entry<Long, VideoLayout>> entrySet = mPendingVideoLayouts.entrySet();
                    for (Map.Entry<Long, VideoLayout> entry : entrySet) {
                        long roomId = mRoomId;
                        if (mPlayerRooms.containsKey(entry.getKey())) {
                            roomId = mPlayerRooms.get(entry.getKey());
                        }
                        huyaStartPlay(roomId, entry.getKey(), entry.getValue().context, entry.getValue().layout);
                        YCLog.info(TAG_LOG, "startAllHyPlayer,  mVideoLayout:" + entry.getValue().layout);
                    }
                    YCLog.info(TAG_LOG, "startAllHyPlayer success hysdk,  startPlaySz:" + mPendingVideoLayouts.size());
                    mPendingVideoLayouts.clear();
                }
            }
        });

    }

    /**
     * On the Agora path the texture goes to the consumer only while the custom source is started,
     * timestamped with the wall clock. On the HY path it is pushed only after video publish
     * readiness, timestamped with System.nanoTime(). The method returns true in every case.
     */
    public boolean pushVideoTexture(int texture, int width, int height, int rotation, long timeStamp, float[] transform) {
        mFrameCount++;
        long nowMs = System.currentTimeMillis();
        // Logs the frame count at the first frame and then whenever more than 8 s have passed
        // since the last log, resetting the count; for example, 240 frames over 8.1 s log 240.
        if (mFrameStatMs == 0 || nowMs - mFrameStatMs > 1000 * 8) {
            YCLog.info(TAG_LOG, "pushVideoTexture frameIn:" + mFrameCount + " width:" + width +" height:" + height);
            mFrameCount = 0;
            mFrameStatMs = nowMs;
        }
        if (!isUseHySdk()) {
            if (mFrameConsumer != null && mVideoSourceActive.get()) {
                mFrameConsumer.consumeTextureFrame(texture, 10, width, height, rotation, System.currentTimeMillis(), transform);
            }
        } else {
            if (mPublishReady ) {
                mHYPublisher.pushVideoTexture(texture, width, height, rotation, System.nanoTime(), transform);
            }
        }
        return true;
    }

    /**
     * Same as pushVideoTexture, except that on the HY path the extra string is sent as bytes in
     * the platform default charset.
     */
    public boolean pushVideoTextureEx(int texture, int width, int height, int rotation, long timeStamp, float[] transform, String ext) {
        mFrameCount++;
        long nowMs = System.currentTimeMillis();
        if (mFrameStatMs == 0 || nowMs - mFrameStatMs > 1000 * 8) {
            YCLog.info(TAG_LOG, "pushVideoTexture frameIn:" + mFrameCount + " width:" + width +" height:" + height);
            mFrameCount = 0;
            mFrameStatMs = nowMs;
        }
        if (!isUseHySdk()) {
            if (mFrameConsumer != null && mVideoSourceActive.get()) {
                mFrameConsumer.consumeTextureFrame(texture, 10, width, height, rotation, System.currentTimeMillis(), transform);
            }
        } else {
            if (mPublishReady ) {
                mHYPublisher.pushVideoTextureEx(texture, width, height, rotation, System.nanoTime(), transform, ext.getBytes());
            }
        }
        return true;
    }

    /**
     * Clears the publish request flags first, so publish-info replies still in flight are ignored,
     * and resets the scene to SCENE_NORMAL. Live type 4 also turns off the pure-audio publishing
     * that startCrossRoom enabled. The publisher type becomes UNKNOWN, so setUseHySdk no longer
     * derives 15 from it. Finally the stream manager drops the publish stream and all mix and
     * naming state is cleared.
     */
    public void stopPublish() {
        mIsLinkMic = false;
        mIsPublishing.set(false);
        mIsRealStartPublish.set(false);

        if (mLiveType == 4) {
            if (mHYPublisher.getConfig() != null) {
                mHYPublisher.getConfig().setEnablePureAudioPublish(false);
            }
            mPublisherConfig.setEnablePureAudioPublish(false);

        }
        YCLog.info(TAG_LOG, "stopPublish set sceneMode to normal");
        setRetryCount(SCENE_NORMAL);
        synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.setPublishStatus(0);
            }

            if (getStreamManager2() != null) {
                Vector<String> delkey = new Vector<String>();
                delkey.add("iStreamType");
                getStreamManager2().removeClientExInfo(delkey);
            }

        }

        mPublisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UNKNOWN_PUBLISH);
        // The Agora path drops to audience role 2 and removes the push URL; the HY path detaches
        // any Agora video source and logs the HY publisher out.
        if (!isUseHySdk()) {
            YCLog.info(TAG_LOG, "stopPublish sw");
            removePublishStreamUrl(mPublisherConfig.getUrl());
            if (mRtcEngine != null) {
                mVideoSourceActive.set(false);
                mRtcEngine.setClientRole(2);
            }
        } else {
            YCLog.info(TAG_LOG, "stopPublish hysdk");
            if (mRtcEngine != null) {
                mVideoSourceActive.set(false);
                mRtcEngine.setVideoSource(null);
            }

            mPublishReady = false;
            mHYPublisher.stopPublishAudio();
            mHYPublisher.stopPublishVideo();
            mHYPublisher.logOut();
            mIsPublishAudio.set(false);
        }

        if (getStreamManager2() != null) {
            getStreamManager2().removePublishStream(getStreamState());
        }

        mStreamName = null;

        if (mResInput != null) {
            mResInput.clear();
        }
        if (mMediaInput != null) {
            mMediaInput.clear();
        }
        mPublishName = null;
        mPublishParam = null;
        mTranscodingExtraInfo = "";
        mOrderConfig = false;
    }

    /**
     * Audio-only variant of startPlay, used by onStreamStarted. It performs the same validation
     * and bookkeeping, but only live type 3 in the own room switches to SCENE_ONLY_PLAY
     * (publishing if not yet publishing), and the player starts with no view.
     */
    private void startPlayNoVideo(long careRoomId, long anchorUid) {
        if (careRoomId == 0 || anchorUid == 0) {
            YCLog.info(TAG_LOG, "startPlayWithNoVideo invalid roomId:" + careRoomId + " uid:" + anchorUid );
            return;
        }

        if (mRoomId == 0 || mSelfUid == 0) {
            YCLog.info(TAG_LOG, "startPlayWithNoVideo error: must call join first roomId" + careRoomId + " uid:" + anchorUid );
            return;
        }

        // The uid and its room are recorded before any asynchronous work, so delayed-offline
        // checks and SDK switches can find them.
        mPlayerUids.add(anchorUid);
        mPlayerRooms.put(anchorUid, careRoomId);
        YCLog.info(TAG_LOG, Log.getStackTraceString(new Throwable()));
        YCLog.info(TAG_LOG, "[out] startPlayWithNoVideo anchorRoomId: " + careRoomId + " anchorUid :" + anchorUid + " mRoomId:" + mRoomId + " mRole:" + mRole + " scene mode :" + getRetryCount() + "mPlayersUid size :" + mPlayerUids.size() );


        // The first anchor played in the own room becomes the linked uid; later anchors do not
        // replace it.
        if (careRoomId == mRoomId && mLinkedUid == 0) {
            mLinkedUid = anchorUid;
        }
        synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.addPeerUid(anchorUid);
                mHeartbeat.setPeerRoomId(String.valueOf(careRoomId));
            }

            if (getStreamManager2() != null) {

                getStreamManager2().addLinkInfo(anchorUid, String.valueOf(careRoomId), "");

                // An audience member not in link-mic mode tells the stream manager that its link
                // state is off and which room it is in.
                if (mRole == 2 && !mIsLinkMic) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("link_state", "off");
                    params.put("room_id", String.valueOf(mRoomId));
                    getStreamManager2().addClientExInfo(params);
                }

            }

        }

        if (careRoomId == mRoomId && mLiveType == 3) {
            applySceneMode(SCENE_ONLY_PLAY, careRoomId, anchorUid, mRole, null, true, !mIsPublishing.get(), -1);
        }

        realStartPlay(careRoomId, anchorUid, null,null);
    }


    /**
     *  start play video
     *
     * @param careRoomId anchor room id
     * @param anchorUid anchor uid
     * @param videoLayout HYMVideoLayout
     */
    public void startPlay(long careRoomId, long anchorUid, Context context, HYMVideoLayout videoLayout) {
        // Requires a non-zero room and uid, a context, a layout, and a completed joinRoom; an
        // invalid call only logs.
        if (careRoomId == 0 || anchorUid == 0 || context == null || videoLayout == null) {
            YCLog.info(TAG_LOG, "startPlay invalid roomId:" + careRoomId + " uid:" + anchorUid + " ctx:" + context + " layout:" + videoLayout);
            return;
        }

        if (mRoomId == 0 || mSelfUid == 0) {
            YCLog.info(TAG_LOG, "startPlay error: must call join first roomId" + careRoomId + " uid:" + anchorUid + " ctx:" + context + " layout:" + videoLayout);
            return;
        }

        mPlayerUids.add(anchorUid);
        mPlayerRooms.put(anchorUid, careRoomId);
        YCLog.info(TAG_LOG, Log.getStackTraceString(new Throwable()));
        YCLog.info(TAG_LOG, "[out] startPlay anchorRoomId: " + careRoomId + " anchorUid :" + anchorUid + " mRoomId:" + mRoomId + " mRole:" + mRole + " scene mode :" + getRetryCount() + "mPlayersUid size :" + mPlayerUids.size() );


        if (careRoomId == mRoomId && mLinkedUid == 0) {
            mLinkedUid = anchorUid;
        }
        synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.addPeerUid(anchorUid);
                mHeartbeat.setPeerRoomId(String.valueOf(careRoomId));
            }

            if (getStreamManager2() != null) {

                getStreamManager2().addLinkInfo(anchorUid, String.valueOf(careRoomId), "");

                if (mRole == 2 && !mIsLinkMic) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("link_state", "off");
                    params.put("room_id", String.valueOf(mRoomId));
                    getStreamManager2().addClientExInfo(params);
                }

            }

        }

        // Scene change by role when playing in the own room: a broadcaster requests the
        // SCENE_ONLY_PLAY config without publishing; an audience already in SCENE_ONLY_PLAY (see
        // startPublishLinkMic) requests it and publishes if not yet publishing; an audience in
        // SCENE_NORMAL moves to SCENE_ONE_TO_ONE without any request. Playing in another room
        // leaves the scene unchanged.
        if (careRoomId == mRoomId && mRole == 1) {
            applySceneMode(SCENE_ONLY_PLAY, careRoomId, anchorUid, mRole, null, true, false, -1);
        } else if (careRoomId == mRoomId && mRole == 2 && getRetryCount() == SCENE_ONLY_PLAY) {
            applySceneMode(SCENE_ONLY_PLAY, careRoomId, anchorUid, mRole, null, true, !mIsPublishing.get(), -1);
        } else if (careRoomId == mRoomId && mRole == 2 && getRetryCount() == SCENE_NORMAL) {
            setRetryCount(SCENE_ONE_TO_ONE);
        }

        realStartPlay(careRoomId, anchorUid, context, videoLayout);

    }

    /**
     * Stores the layout as pending under mPlayerLock and posts the actual start to the main
     * thread, where the pending entry is taken and removed. If stopPlay or an SDK switch removed
     * it first, the posted task finds nothing and returns. The back end is chosen when posting,
     * not when the task runs.
     */
    private void realStartPlay(long careRoomId, long uid, Context context, HYMVideoLayout videoLayout) {

        synchronized (mPlayerLock) {
            mPendingVideoLayouts.put(uid, new VideoLayout(context, videoLayout));
            YCLog.info(TAG_LOG, "realStartPlay roomId:" + careRoomId + " uid:" + uid + " ctx:" + context + " layout:" + videoLayout);
            if (!isUseHySdk()) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {


                        // The pending map is copied and the entry removed under the lock, so the
                        // start below runs without holding mPlayerLock.
                        Map<Long, VideoLayout> videoLayouts = new HashMap<Long, VideoLayout>();
                        synchronized (mPlayerLock) {
                            videoLayouts.putAll(mPendingVideoLayouts);
                            mPendingVideoLayouts.remove(uid);
                        }

                        VideoLayout videoLayout = videoLayouts.get(uid);
                        if (videoLayout == null) {
                            YCLog.info(TAG_LOG, "startPlay getPublishInfo success streamType:SW_UDP, find videoLayout failed uid:" + uid);
                            return;
                        }
                        swStartPlay(careRoomId, uid, videoLayout.context, videoLayout.layout);
                    }
                });


            } else {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Map<Long, VideoLayout> videoLayouts = new HashMap<Long, VideoLayout>();
                        synchronized (mPlayerLock) {
                            videoLayouts.putAll(mPendingVideoLayouts);
                            mPendingVideoLayouts.remove(uid);
                        }

                        VideoLayout videoLayout = videoLayouts.get(uid);
                        if (videoLayout == null) {
                            YCLog.info(TAG_LOG, "startPlay getPublishInfo success streamType:HY_UDP, find videoLayout failed uid:" + uid);
                            return;
                        }
                        huyaStartPlay(careRoomId, uid, videoLayout.context, videoLayout.layout);
                    }
                });
            }
        }
    }

    /**
     * Reuses an existing renderer for the uid, since one may exist from setZOrderMediaOverlay, and
     * reapplies the saved z-order. It renders only when both context and layout exist, so an
     * audio-only play registers a renderer with no view.
     */
    private void swStartPlay(long careRoomId, long uid, Context context, HYMVideoLayout videoLayout) {
        YCLog.info(TAG_LOG, "swStartPlay roomId:" + careRoomId + " uid:" + uid  + "videoLayout:" + videoLayout);
        synchronized (mPlayerLock) {
            AgoraPlayer agoraPlayer = mSWPlayers.get(uid);
            if (agoraPlayer == null) {
                agoraPlayer = new AgoraPlayer();
            }

            if (mOnTopFlags.containsKey(uid)) {
                agoraPlayer.setZOrderOnTop(mOnTopFlags.get(uid));
            }

            if (context != null && videoLayout != null)
            agoraPlayer.startRender(uid, context, videoLayout);
            mSWPlayers.put(uid, agoraPlayer);
        }
    }

    /**
     * Creates a new HY player, attaches the view when one is given, and registers the player for
     * the uid in place of any earlier one. Playback starts later: the findStreamInfo reply stops
     * players on the old stream name and hands the config to startHyPlayer, which configures the
     * player registered here.
     */
    private void huyaStartPlay(long careRoomId, long uid, Context context, HYMVideoLayout videoLayout) {

        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableAudioMode = false;
        param.enableHardwareDecoder = mHardDecode;
        param.enableHevcHardwareDecoder = mHardDecode;
        param.viewType = HYConstant.PlayerViewType.TextureView;
        HYLivePlayer player = HYLivePlayer.create(param);
        if (context != null && videoLayout != null) {
            player.addVideoView(context, videoLayout);
            player.setVideoScaleMode(videoLayout, HYConstant.ScaleMode.ClipToBounds);
        }

        synchronized (mPlayerLock) {
            mHYPlayers.remove(uid);
            mHYPlayers.put(uid, new HuyaPlayer(new VideoLayout(context, videoLayout), player));
        }

        // Playing any HY anchor keeps the volume poll running.
        startAudioVolumeTimer();

        YCLog.info(TAG_LOG, "huyaStartPlay roomId:" + careRoomId + " uid:" + uid + " mgr:" + getStreamManager2() + " videoLayout:" + videoLayout);
        if (getStreamManager2() != null) {
            getStreamManager2().findStreamInfo(String.valueOf(careRoomId), uid, 1, 4, -1, true, new HYStreamManager.IGetStreamInfoCallBack() {

                @Override
                public void onStreamInfo(HYStreamManager.PlayConfig config) {
                    YCLog.info(TAG_LOG, "huyaStartPlay startPlayPrivateStream config:" + config);
                    if (config.oldStreamName != null && config.oldStreamName != "") {
                        stopHyPlayByStreamName(config.oldStreamName);
                    }
                    startHyPlayer(config.uid, config.lineId, config.streamName);
                }
            });
        }

    }
    /**
     * set z order media overlay
     *
     * @param careRoomId anchor room id
     * @param careAnchorUid anchor uid
     * @param onTop set layer on top
     */
    public void setZOrderMediaOverlay(long careRoomId, long careAnchorUid, boolean onTop) {
        // Creates a renderer entry if needed, so the choice is kept until rendering starts, and
        // records it in mOnTopFlags so that swStartPlay reapplies it to renderers recreated after
        // an SDK switch. HY players are not affected.
        YCLog.info(TAG_LOG, "setZOrderMediaOverlay roomId:" + careRoomId + " uid:" + careAnchorUid + " onTop:" + onTop);
        synchronized (mPlayerLock) {
            AgoraPlayer agoraPlayer = mSWPlayers.get(careAnchorUid);
            if (agoraPlayer == null) {
                agoraPlayer = new AgoraPlayer();
                mSWPlayers.put(careAnchorUid, agoraPlayer);
            }
            agoraPlayer.setZOrderOnTop(onTop);
            mOnTopFlags.put(careAnchorUid, onTop);
        }

    }

    /**
     * stop play
     */
    public void stopPlay(long careRoomId, long careAnchorUid, HYMVideoLayout vl) {
        // Cancels any delayed offline for the uid, forgets the uid and its room, and stops the
        // players of both back ends. A broadcaster with no players left, and not in a cross room,
        // returns to SCENE_NORMAL.
        YCLog.info(TAG_LOG, Log.getStackTraceString(new Throwable()));
        YCLog.info(TAG_LOG, "[out] stopPlay anchorRoomId:" + careRoomId + " anchorUid:" + careAnchorUid + " mPlayersUid size :" + mPlayerUids.size());
        Timer delayTimer = mDelayTimers.get(UserId.toAgoraUid(careAnchorUid));
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer.purge();
            YCLog.info(TAG_LOG, "stopPlay uid:" + careAnchorUid + " cancel call back");
            mDelayTimers.remove(UserId.toAgoraUid(careAnchorUid));
        }
        mPlayerUids.remove(careAnchorUid);
        mPlayerRooms.remove(careAnchorUid);

        if (mRole == 1 && mPlayerUids.size() == 0 && getRetryCount() != SCENE_CROSS_ROOM) {
            YCLog.info(TAG_LOG, "stopPlay setSceneMode to normal");
            setRetryCount(SCENE_NORMAL);
        }
        realStopPlay(careRoomId, careAnchorUid, vl);
    }

    /**
     * Drops the pending layout first, so a start still queued on the main thread does nothing.
     * Then it stops the HY and Agora players, each step doing nothing when no player exists, and
     * removes the peer from the heartbeat and the link info.
     */
    private void realStopPlay(long careRoomId, long careAnchorUid, HYMVideoLayout vl) {
        synchronized (mPlayerLock) {
            mPendingVideoLayouts.remove(careAnchorUid);
        }

        huyaStopPlay(careRoomId, careAnchorUid, vl);
        swStopPlay(careRoomId, careAnchorUid, vl);

        synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.removePeerUid(careAnchorUid);
                mHeartbeat.setPeerRoomId("");
            }

            if (getStreamManager2() != null) {
                getStreamManager2().removeLinkInfo(careAnchorUid, String.valueOf(careRoomId));
            }
        }
    }
    /**
     * Stops the player, detaches the given view, releases and forgets the player, cancels any
     * outstanding stream lookup, and removes the uid from the room's peer list, so a later start
     * notification is not treated as a duplicate.
     */
    private void huyaStopPlay(long careRoomId, long careAnchorUid, HYMVideoLayout vl) {


        synchronized (mPlayerLock) {
            HYLivePlayer player = getHyPlayer(careAnchorUid);
            YCLog.info(TAG_LOG, "huyaStopPlay roomId:" + careRoomId + " uid:" + careAnchorUid + " layout:" + vl + " player:" + player);
            if (player != null) {
                player.stopPlay();
                if (vl != null) player.removeVideoView(vl);
                player.release();
                mHYPlayers.remove(careAnchorUid);
            }

            if (getStreamManager2() != null) {
                getStreamManager2().cancelFindStreamInfo(String.valueOf(careRoomId), careAnchorUid);
            }
        }
        synchronized (mPeerLock) {
            if (mIRoomUid.containsKey(careRoomId)) {
                mIRoomUid.get(careRoomId).remove(careAnchorUid);
            }
        }
    }
    /**
     * Removes the renderer and its view; the saved z-order in mOnTopFlags is kept.
     */
    private void swStopPlay(long careRoomId, long careAnchorUid, HYMVideoLayout vl) {
        synchronized (mPlayerLock) {
            AgoraPlayer player = mSWPlayers.remove(careAnchorUid);
            YCLog.info(TAG_LOG, "swStopPlay roomId:" + careRoomId + " uid:" + careAnchorUid + " layout:" + vl + " player:" + player);
            if (player != null) {
                player.stopRender();
            }
        }
    }


    /**
     * Used by leaveRoom. Stops every Agora renderer and releases every HY player without saving
     * layouts. Then each HY uid is removed from every room's peer list, and its link info and the
     * room_id/link_state client keys are dropped. Pending layouts are left for resetState to
     * clear.
     */
    private void stopAllPlayer() {
        YCLog.info(TAG_LOG, "stopAllPlayer" );
        ArrayList<Long> userlineUid = new ArrayList<Long>();
        synchronized (mPlayerLock) {
            Set<Map.Entry<Long, AgoraPlayer>> entrySet = mSWPlayers.entrySet();
            for (Map.Entry<Long, AgoraPlayer> entry : entrySet) {
                entry.getValue().stopRender();
            }
            mSWPlayers.clear();

            Set<Map.Entry<Long, HuyaPlayer>> hyEntrySet = mHYPlayers.entrySet();
            for (Map.Entry<Long, HuyaPlayer> entry : hyEntrySet) {
                entry.getValue().player.release();
                userlineUid.add(entry.getKey());
            }
            mHYPlayers.clear();
        }

        synchronized (mPeerLock) {
            for (Long userlineId : userlineUid) {
                Iterator item = mIRoomUid.entrySet().iterator();
                while (item.hasNext()) {
                    Map.Entry entry = (Map.Entry) item.next();
                    Vector<Long> vecValue = (Vector<Long>) entry.getValue();
                    vecValue.remove(userlineId);
                }

                if (getStreamManager2() != null) {
                    getStreamManager2().removeLinkInfo(userlineId, String.valueOf(mRoomId));

                    Vector<String> delkey = new Vector<String>();
                    delkey.add("room_id");
                    delkey.add("link_state");
                    getStreamManager2().removeClientExInfo(delkey);
                }
            }
        }

    }

    /**
     * Builds the Agora transcoding from the publisher config and the mix inputs: one 44.1 kHz mono
     * audio track at bitrate 128, only the first resource input as background image, and one user
     * per media input with its uid folded by toAgoraUid. It then pushes to the configured URL with
     * transcoding on.
     */
    private void swSetLiveTranscoding() {

        Log.i("==", "@@@ swSetLiveTransCoding,setData:" + mTranscodingExtraInfo);
        LiveTranscoding transcoding = new LiveTranscoding();
        transcoding.videoFramerate = mPublisherConfig.getVideoFPS();
        transcoding.width = mPublisherConfig.getVideoWidth();
        transcoding.height = mPublisherConfig.getVideoHight();
        transcoding.videoBitrate = mPublisherConfig.getCurCodeRate();
        transcoding.lowLatency = false;
        transcoding.audioChannels = 1;
        transcoding.audioBitrate =  128;
        transcoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.HIGH;
        transcoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;

        if(!StringUtils.isNullOrEmpty(mTranscodingExtraInfo))
            transcoding.userConfigExtraInfo = mTranscodingExtraInfo;

        if (!mResInput.isEmpty()) {
            MixResInput res = mResInput.firstElement();
            transcoding.backgroundImage = new AgoraImage();
            transcoding.backgroundImage.x = res.posX;
            transcoding.backgroundImage.y = res.posY;
            transcoding.backgroundImage.width = res.width;
            transcoding.backgroundImage.height = res.height;
            transcoding.backgroundImage.url = res.url;
        }
        ArrayList<LiveTranscoding.TranscodingUser> list = new ArrayList<LiveTranscoding.TranscodingUser>();
        for (MixMediaInput mediaiInput : mMediaInput) {
            LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
            user.width = mediaiInput.width;
            user.height = mediaiInput.height;
            user.x = mediaiInput.posX;
            user.y = mediaiInput.posY;
            user.alpha = 1;
            user.uid = UserId.toAgoraUid(mediaiInput.anchorUid);
            user.audioChannel = 0;
            user.zOrder =  mediaiInput.zOrder;
            list.add(user);
        }
        transcoding.setUsers(list);
        transcoding.userCount = list.size();
        applyLiveTranscoding(transcoding);

        addPublishStreamUrl(mPublisherConfig.getUrl(), true);
        // With ordering on, a second push without transcoding goes to the same URL with "_src"
        // inserted before '?': "x/n?p" becomes "x/n_src?p". A URL whose '?' is missing or in first
        // position adds nothing.
        if(mOrderConfig) {
            String publishUrl  = mPublisherConfig.getUrl();
            StringBuffer publishUrlEx = new StringBuffer(publishUrl);
            int pos = publishUrlEx.indexOf("?");
            if (pos > 0) {
                publishUrlEx.insert(pos, "_src");
                String strPublishUrlEx = new String(publishUrlEx);
                YCLog.info(TAG_LOG, "swSetLiveTransCoding Order addPublishStreamUrl urlEx :" + strPublishUrlEx);

                addPublishStreamUrl(strPublishUrlEx, false);
            }
        }

    }
    /**
     * Converts each media input's position and size to edges; for example, posX 10 and width 100
     * give left 10 and right 110. The own uid uses the own stream name; other uids are looked up
     * in the cross room during SCENE_CROSS_ROOM with a cross peer set, otherwise in the own room.
     * Each resource image covers the whole output frame at z-order 0, and the publish target is
     * mPublishName + "?" + mPublishParam.
     */
    private void huyaUpdateCloudMixParam() {
        Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfos = new Vector<>();
        for (MixMediaInput mediaiInput : mMediaInput) {
            HYConstant.CloudMixPosInfo info = new HYConstant.CloudMixPosInfo();
            info.left = mediaiInput.posX;
            info.top = mediaiInput.posY;
            info.right = mediaiInput.width + mediaiInput.posX;
            info.bottom = mediaiInput.height + mediaiInput.posY;

            HYConstant.cloudMixMediaInputInfo mediaInputInfo = new HYConstant.cloudMixMediaInputInfo();
            mediaInputInfo.anchorUid = mediaiInput.anchorUid;
            mediaInputInfo.tPutPos = info;
            mediaInputInfo.zOrder = mediaiInput.zOrder;
            mediaInputInfo.model = 0;
            mediaInputInfo.scaleModel = HYConstant.cloudMixMediaInputInfo.scaleType.aspectFill;
            mediaInputInfo.isCrop = false;

            if (mediaiInput.anchorUid == mSelfUid) {
                mediaInputInfo.streamName = mStreamName;
                YCLog.info(TAG_LOG, "huyaUpdateCloudMixParam mediaInputInfo1.anchorUid:" + mediaInputInfo.anchorUid + " streamName:" + mediaInputInfo.streamName);
            } else {
                if (getRetryCount() == SCENE_CROSS_ROOM && mCrossRoomId != 0 && mCrossUid != 0) {
                    mediaInputInfo.streamName = getStreamManager2().getStreamName(mediaInputInfo.anchorUid, String.valueOf(mCrossRoomId));
                    YCLog.info(TAG_LOG, "huyaUpdateCloudMixParam mediaInputInfo1.anchorUid:" + mediaInputInfo.anchorUid + " streamName:" + mediaInputInfo.streamName + "CrossRoomId:"+mCrossRoomId);
                } else{
                    mediaInputInfo.streamName = getStreamManager2().getStreamName(mediaInputInfo.anchorUid, String.valueOf(mRoomId));
                    YCLog.info(TAG_LOG, "huyaUpdateCloudMixParam mediaInputInfo1.anchorUid:" + mediaInputInfo.anchorUid + " streamName:" + mediaInputInfo.streamName + "roomId:"+mRoomId);
                }
            }
            mediaInputInfos.add(mediaInputInfo);
        }

        HYConstant.CloudMixOutputInfo outputInfo = new HYConstant.CloudMixOutputInfo();
        outputInfo.width = mPublisherConfig.getVideoWidth();
        outputInfo.height =  mPublisherConfig.getVideoHight();
        outputInfo.bitrate = mPublisherConfig.getCurCodeRate();
        outputInfo.frameRate = mPublisherConfig.getVideoFPS();
        outputInfo.codeType = 1;
        outputInfo.audioSampleRate = 44100;
        outputInfo.audioChannels = 2;
        outputInfo.audioChannelLayout = 2;
        outputInfo.outUseModel = 1;




        Vector<HYConstant.cloudMixResourceInputInfo> resourcesInfo = new Vector<>();
        for (MixResInput resInput : mResInput) {
            HYConstant.cloudMixResourceInputInfo input = new HYConstant.cloudMixResourceInputInfo();
            input.tPutPos.left = 0;
            input.tPutPos.top = 0;
            input.tPutPos.right = mPublisherConfig.getVideoWidth();
            input.tPutPos.bottom = mPublisherConfig.getVideoHight();
            input.resourceType = HYConstant.ResourceType.image.getValue();
            input.isCrop = false;
            input.zOrder = 0;
            input.content = resInput.url != null ? resInput.url: "";
            input.sName = "";
            resourcesInfo.add(input);
        }


        String publishParam = mPublishName + "?" + mPublishParam;
        mHYPublisher.updatePublishCloudMix(String.valueOf(mRoomId), publishParam, HYConstant.CloudMixType.smooth, mediaInputInfos, resourcesInfo, outputInfo);
    }

    /**
     * Applies the stored mix layout to whichever back end is active.
     */
    private void internalUpdateCloudMixParam() {
        YCLog.info(TAG_LOG, "internalUpdateCloudMixParam roomId:" + mRoomId + " mediaInput:" + mMediaInput + " resInput:" + mResInput + " Name:" + mPublishName + " param:" + mPublishParam);
        if (isUseHySdk()) {
            huyaUpdateCloudMixParam();
        }else{
            swSetLiveTranscoding();
        }
    }

    /**
     * update cloud mix param
     *
     * @param mediaInputs media input
     * @param resInputs resource input
     */
    public void updateCloudMixParam(Vector<MixMediaInput> mediaInputs, Vector<MixResInput> resInputs) {
        // A null or empty media list is ignored and the previous layout stays. The given vectors
        // are stored as they are and applied only once a publish name and parameter exist; until
        // then, the layout waits for a later call.
        YCLog.info(TAG_LOG, "updateCloudMixParam roomId:" + mRoomId + " Name:" + mPublishName + " param:" + mPublishParam+ " mediaInput:" + mediaInputs+ " resInput:" + resInputs);
        if (mediaInputs == null || mediaInputs.isEmpty()){
            return;
        }
        mMediaInput = mediaInputs;
        mResInput = resInputs != null ? resInputs : new Vector<MixResInput>();

        if (mPublishName == null || mPublishParam == null ){
            return;
        }

        internalUpdateCloudMixParam();
    }
    /**
     * update cloud mix param
     *
     * @param mediaInputs media input
     * @param resInputs resource input
     * @param jsonData extra data info
     */
    public void updateCloudMixParamEx(Vector<MixMediaInput>  mediaInputs, Vector<MixResInput>  resInputs, String jsonData) {
        // Same as updateCloudMixParam, and also stores jsonData as the transcoding extra info used
        // on the Agora path.
        YCLog.info(TAG_LOG, "@@@ updateCloudMixParamEx,setData:" + jsonData);
        YCLog.info(TAG_LOG, "updateCloudMixParam roomId:" + mRoomId + " Name:" + mPublishName + " param:" + mPublishParam + " mediaInput:" + mediaInputs + " resInput:" + resInputs);
        if (mediaInputs == null || mediaInputs.isEmpty()) {
            return;
        }
        mTranscodingExtraInfo = jsonData;
        mMediaInput = mediaInputs;
        mResInput = resInputs != null ? resInputs : new Vector<MixResInput>();

        if (mPublishName == null || mPublishParam == null) {
            return;
        }

        internalUpdateCloudMixParam();
    }
    /**
     * Stops both kinds of mix, the Agora push URL and the HY cloud mix, whichever back end is
     * active.
     */
    public void stopCloudMix() {
        removePublishStreamUrl(mPublisherConfig.getUrl());
        mHYPublisher.stopPublishCloudMix();
    }

    public void stopCrossRoom() {
        YCLog.info(TAG_LOG, "[out] stopCrossRoom:" + mCrossRoomId + " crossUid:" + mCrossUid);
        YCLog.info(TAG_LOG, "stopCrossRoom set sceneMode to normal");
        // Clearing the publish request makes any startPublish reply still in flight drop out.
        mIsPublishing.set(false);

        setRetryCount(SCENE_NORMAL);
        // The completion only clears the cross-join flag, so a later cross room reports its join
        // again.
        internalStopCrossRoom(new OnCompletion(){
            @Override
            public void onComplete() {
                YCLog.info(TAG_LOG, "stopCrossRoom completion roomId:" + mCrossRoomId + " crossUid:" + mCrossUid);
                mIsSetCrossJoined = false;
            }
        });

         // Removes the peer from the heartbeat, the link info and the client info, and writes the
         // current role to the heartbeat.
         synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.setPeerRoomId("");
                mHeartbeat.removePeerUid(mCrossUid);
                mHeartbeat.setRoleType(mRole);
            }

            if (getStreamManager2() != null) {
                getStreamManager2().removeLinkInfo(mCrossUid, String.valueOf(mCrossRoomId));

                Vector<String> delkey = new Vector<String>();
                delkey.add("room_id");
                delkey.add("link_state");
                getStreamManager2().removeClientExInfo(delkey);
            }

        }

    }
    /**
     * With no cross peer, the completion runs at once. Otherwise the cross anchor and every uid
     * recorded for the cross room are stopped, and the room is left. On HY this happens
     * synchronously and the own join is reported again; on Agora the code leaves and then rejoins
     * the own channel, completing after the leave event. The cross ids are zeroed before that
     * Agora completion runs.
     */
    private void internalStopCrossRoom(final OnCompletion completion) {

        YCLog.info(TAG_LOG, "internalStopCrossRoom:" + mCrossRoomId + " crossUid:" + mCrossUid);

        if (mCrossRoomId == 0 || mCrossUid == 0 ) {
            if (completion != null) completion.onComplete();
        } else {
            realStopPlay(mCrossRoomId, mCrossUid, null);

            // stop to stop play users in cross room
            Vector<Long> vt = new Vector<Long>();
            // The room's uid list is copied under mPeerLock, because realStopPlay removes entries
            // from that same vector.
            synchronized (mPeerLock) {
                if (mIRoomUid.containsKey(mCrossRoomId)) {
                    for (Long r :mIRoomUid.get(mCrossRoomId)) {
                        vt.add(new Long(r));
                    }
                }
            }
            for (Long r : vt) {
                realStopPlay(mCrossRoomId, r, null);
            }


            if (isUseHySdk()) {

                leaveChannelHysdk(mCrossRoomId);
                huyaOnLeaveCrossChannel();
                // The own-join flag is cleared so that huyaOnJoinChannelSuccess reports the own
                // room again after the cross room is left.
                mIsSetOwnJoinNotified = false;
                huyaOnJoinChannelSuccess(String.valueOf(mRoomId), mSelfUid);

                if (completion != null) completion.onComplete();
            } else {
                removePublishStreamUrl(mPublisherConfig.getUrl());
                YCLog.info(TAG_LOG, "internalStopCrossRoom leaveChannelWrapper");
                leaveChannelThen(new Runnable(){
                    @Override
                    public void run() {
                        // A null channel name, as after leaveRoom, skips the rejoin but still
                        // completes.
                        if (mChannelName != null) {
                            mIsSetOwnJoinNotified = false;
                            joinAgoraChannel(mToken, mChannelName, mOptionalInfo, mJoinKey);
                        }
                        if (completion != null) completion.onComplete();
                    }
                });
            }


            mCrossRoomId = 0;
            mCrossUid = 0;
        }
    }

    /**
     * start cross room
     *
     * @param cloudRoomId cloud room id
     * @param cloudUid cloud uid
     * @param role role
     * @param token token
     * @param channelName channel name
     * @param optionalInfo options
     * @param joinKey join key
     * @param completion call back
     */
    public void startCrossRoom(long cloudRoomId, long cloudUid, int role, String token, String channelName, String optionalInfo, int joinKey, final OnCompletion completion) {
        // Rejects a zero room or uid, and a room that is already the cross room.
        if (mCrossRoomId == cloudRoomId || cloudRoomId == 0 || cloudUid == 0) {
            YCLog.info(TAG_LOG, "startCrossRoom error crossRoomId:"+cloudRoomId+" token:"+ (token == null ? "null" : "***")+" channelName:"+ channelName+" optionInfo:"+ optionalInfo+" key:"+ joinKey);
            return;
        }
        YCLog.info(TAG_LOG, "[out] startCrossRoom  crossRoomId:"+ cloudRoomId + " crossUid:" + cloudUid + " role:" + role+ " token:"+ (token == null ? "null" : "***")+" channelName:"+ channelName+" optionInfo:"+ optionalInfo+" key:"+ joinKey);
        mCrossUid = cloudUid;
        mCrossRoomId = cloudRoomId;
        mRole =role;
        mCrossToken = token;
        mCrossChannelName = channelName;
        mCrossOptionalInfo = optionalInfo;
        mCrossKey = joinKey;

        // Live type 4 publishes audio only while in the cross room; stopPublish turns this off
        // again.
        if (mLiveType == 4) {
            mPublisherConfig.setEnablePureAudioPublish(true);
        }

        synchronized (mHeartbeatLock) {
            if (mHeartbeat != null) {
                mHeartbeat.setPeerRoomId(String.valueOf(mCrossRoomId));
                mHeartbeat.addPeerUid(cloudUid);
                mHeartbeat.setRoleType(mRole);
            }

            if (getStreamManager2() != null) {
                getStreamManager2().addLinkInfo(mCrossUid, String.valueOf(mCrossRoomId), "");

                if (mRole == 2) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("link_state", "off");
                    params.put("room_id", String.valueOf(mRoomId));
                    getStreamManager2().addClientExInfo(params);
                }

            }



        }


        // A broadcaster requests the SCENE_CROSS_ROOM config naming the peer and publishes; the
        // publish reply then joins the cross room through huyaStartCrossRoom or restartSdk2. Any
        // other role resets both join flags and moves to SCENE_ONE_TO_ONE using its own room's
        // info; the cross-room join then comes from switchSdkByStreamType or the restart it
        // triggers.
        if(mRole == 1) {

            applySceneMode(SCENE_CROSS_ROOM, cloudRoomId, cloudUid, role, completion, true, true, -1);

        }else{
            mIsSetOwnJoinNotified = false;
            mIsSetCrossJoined = false;
            switchSceneMode(SCENE_ONE_TO_ONE, mRoomId, role,completion);
        }

    }


    /**
     * HY cross-room join; only a broadcaster publishes afterwards, and only when canPublish
     * allows.
     */
    private void huyaStartCrossRoom( int role, long cloudRoomId, long cloudUid){
        YCLog.info(TAG_LOG, "huyaStartCrossRoom role:" + role + " crossRoomId:" + cloudRoomId+ " isPublishing:" + mIsPublishing.get());
        joinChannelHysdk( cloudRoomId, cloudUid, true);
        if (role == 1) {
            if (canPublish()) {
                realStartPublish();
            }
        }
    }

    /**
     * Agora cross-room switch: removes the push URL, leaves the current channel, and after the
     * leave event joins the cross channel. A broadcaster then installs the video source and
     * publishes, unless publishing has already started.
     */
    private void restartSdk2( int role, String cloudToken, String cloudChannelName, String cloudOptionalInfo, int cloudKey) {
        YCLog.info(TAG_LOG, "swStartCrossRoom role:" + role+ " isPublishing:" + mIsPublishing.get());
        removePublishStreamUrl(mPublisherConfig.getUrl());

        YCLog.info(TAG_LOG, "swStartCrossRoom leaveChannelWrapper");
        leaveChannelThen(new Runnable(){
            @Override
            public void run() {
                joinAgoraChannel(cloudToken, cloudChannelName, cloudOptionalInfo, cloudKey);
                if (role == 1) {
                    if (canPublish() && !mIsRealStartPublish.get()) {
                        setVideoSource();
                        realStartPublish();
                    }
                }
            }
        });
    }

    /**
     * can publish stream
     * @return true can publish stream
     */
    public boolean canPublish() {
        // An audience member in SCENE_ONE_TO_ONE never publishes; otherwise the answer only
        // depends on whether the active back end's object exists.
        if (mRole == 2 && getRetryCount() == SCENE_ONE_TO_ONE) {
            return false;
        }
        if (!isUseHySdk()) {
            return mRtcEngine != null;
        } else {
            return mHYPublisher != null;
        }
    }

    /**
     * 声网远端视频渲染
     */
    class AgoraPlayer {
        /**
         * Renderer state for one remote Agora uid. The view and canvas exist between startRender
         * and stopRender, while the context and layout are kept for replay after an SDK switch.
         */
        SurfaceView surfaceView;
        VideoCanvas canvas;
        Context renderContext;
        HYMVideoLayout renderLayout;
        boolean zOrderOnTop = false;

        /**
         * Creates the view and canvas once, binding the folded uid as a remote video, and does
         * nothing while the engine is missing. The view is added to the layout, after the layout
         * is cleared, only when it is not already attached.
         */
        void startRender(long uid, Context context, HYMVideoLayout layout) {
            if (surfaceView == null) {
                if (getAgoraEngine() == null) {
                    return;
                }
                renderContext = context;
                renderLayout = layout;
                surfaceView = RtcEngine.CreateRendererView(context);
                canvas = new VideoCanvas(surfaceView, 1, UserId.toAgoraUid(uid));
                getAgoraEngine().setupRemoteVideo(canvas);
                YCLog.info(TAG_LOG, "AgoraPlayer setZOrderMediaOverlay uid:" + uid + " zOrder:" + zOrderOnTop);
                surfaceView.setZOrderMediaOverlay(zOrderOnTop);
            }

            if (surfaceView.getParent() == null) {
                layout.removeAllViews();
                layout.addView(surfaceView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        /**
         * Detaches the view and drops it together with the canvas, so the next startRender builds
         * a fresh one; context and layout stay for stopAllSwPlayers.
         */
        void stopRender() {
            if (canvas != null) {
                ViewGroup parent = (ViewGroup) surfaceView.getParent();
                if (parent != null) {
                    YCLog.info(TAG_LOG, "stop play");
                    parent.removeView(surfaceView);
                    YCLog.info(TAG_LOG, "stop play");
                }
                surfaceView = null;
                canvas = null;
            }
        }

        /**
         * The flag is kept for views created later and applied at once to an existing view.
         */
        void setZOrderOnTop(boolean onTop) {
            zOrderOnTop = onTop;

            if (surfaceView != null) {
                surfaceView.setZOrderMediaOverlay(zOrderOnTop);
            }
        }

    }

    /**
     * Pairs an HY player with the layout it renders into, so that SDK switches can move the view
     * to the other back end.
     */
    class HuyaPlayer {
        HuyaPlayer(VideoLayout videoLayout, HYLivePlayer livePlayer) {
            layout = videoLayout;
            player = livePlayer;
        }
        VideoLayout layout;
        HYLivePlayer player;
    }

    /**
     * Context and layout of a remote view; both are null for audio-only plays.
     */
    class VideoLayout {
        VideoLayout(Context ctx, HYMVideoLayout layout) {
            this.context = ctx;
            this.layout = layout;
        }

        Context context;
        HYMVideoLayout layout;
    }

    /**
     * Every callback defaults to a no-op, so subclasses override only what they need. Calls come
     * from whatever thread raises them; the volume poll, for example, calls from its
     * java.util.Timer thread.
     */
    public abstract static class EventHandler {
        public void onError2(int error){}
        public void onWarning2(int warn){}
        public void onJoinChannelSuccess2(String channel, UserId uid){}
        public void onLeaveChannel2(){}
        public void onLeaveCrossChannel(){}
        public void onClientRoleChanged2(int oldRole, int newRole){}
        public void onUserJoined2(UserId uid){}
        public void onUserOffline2(UserId uid){}
        public void onConnectionLost2(){}
        public void onTranscodingUpdated2() {}
        public void onLocalVideoStats2(LocalVideoStats stats) {}
        public void onPlayerStreamReady(UserId anchorUid, final String streamName, long roomId) {}
        public void onFirstRemoteVideoFrame(UserId uid) {}
        public void onUserMuteVideo2(UserId uid, boolean muted) {}
        public void onRemoteVideoStateChanged2(UserId uid, int state){}
        public void onConnectionInterrupted2(){}
        public void onRejoinChannelSuccess2(){}
        public void onNetworkQuality2(UserId uid, int txQuality, int rxQuality){}
        public void onAudioVolumeIndication2(AudioVolumeInfo[] speakers, int totalVolume){}
        public void onStreamPublished2(String url, int error) {}
        public void onStreamNameChange(String oldName) {}
    }

    public static class LocalVideoStats {
        /**
         * Sent bitrates (kbps) (video).
         */
        public int bitrate;

        /**
         * Sent frame rate (fps).
         */
        public int frameRate;
    }
    /**
     * Audio volume information for the local user and each remote user.
     */
    public static class AudioVolumeInfo {
        /**
         * User ID of the speaker.
         */
        public UserId userId;

        /**
         * The volume of the speaker. The value range is [0,255].
         *
         */
        public int volume;
    }

    /**
     * Holds either a 64-bit HY uid or a 32-bit Agora uid. The constructor overload picked by the
     * argument type decides which, so new UserId(5) and new UserId(5L) are of different kinds but
     * compare equal.
     */
    public static class UserId {
        /**
         * mAgoraUid is set only for Agora-based ids and mUid only for HY-based ones; the other
         * field stays 0.
         */
        private int mAgoraUid;
        private long mUid;
        private boolean mIsHuyaUid;


        public UserId(long huyaUid) {
            mIsHuyaUid = true;
            mUid = huyaUid;
        }

        public UserId(int agoraUid) {
            mIsHuyaUid = false;
            mAgoraUid = agoraUid;
        }

        public boolean equalsHuyaUid(long huyaUid) {
            return equals(new UserId(huyaUid));
        }

        public boolean equalsAgoraUid(int agoraUid) {
            return equals(new UserId(agoraUid));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UserId userId = (UserId) o;

            // Two HY-based ids compare all 64 bits. Any comparison involving an Agora-based id
            // compares folded ints, so every HY uid that folds to the same int equals that Agora
            // uid.
            if (userId.mIsHuyaUid && mIsHuyaUid) {
                return userId.mUid == mUid;
            }
            return userId.getUid() == getUid();
        }

        @Override
        public int hashCode() {
            int result = mAgoraUid;
            result = 31 * result + (int) (mUid ^ (mUid >>> 32));
            result = 31 * result + (mIsHuyaUid ? 1 : 0);
            return result;
        }

        /**
         * For an HY-based id this returns the fold from toAgoraUid; for an Agora-based id it
         * returns the stored value unchanged.
         */
        public int getUid() {
            if (mIsHuyaUid) {
                return (int) ((mUid<<32>>32) + (mUid >>32));
            }
            return mAgoraUid;
        }

        /**
         * Returns 0 for an Agora-based id.
         */
        public long getHuyaUid() {
            return mUid;
        }

        @Override
        public String toString() {
            return "UserId{" +
                    "mAgoraUid=" + mAgoraUid +
                    ", mUid=" + mUid +
                    ", mIsHuyaUid=" + mIsHuyaUid +
                    '}';
        }

        /**
         * uid 转换为声网 uid
         */
        static int toAgoraUid(long uid) {
            // Folds 64 bits into an int: the sign-extended low 32 bits plus the high 32 bits,
            // truncated to int. Examples: 7 gives 7; 0x100000005 gives 5 + 1 = 6; 3000000000 has
            // high part 0 and signed low part -1294967296, so it gives -1294967296.
            return (int) ((uid<<32>>32) + (uid >>32));
        }
    }

    /**
     *  Mixed Video Encoding Param.
     */
    public static class MixResInput {
        /**
         *  URL for the img.
         */
        public String url;
        /**
         *  X coordinate of the resource on the video.
         *  Address of the top left corner of the source. (Unit: pixel).
         */
        public int posX;
        /**
         *  Y coordinate of the resource on the video.
         *  Address of the top left corner of the source. (Unit: pixel).
         */
        public int posY;
        /**
         *  Width of the resource displayed on the video, in pixels. (Unit: pixel).
         */
        public int width;
        /**
         *  Height of the resource displayed on the video, in pixels. (Unit: pixel).
         */
        public int height;
        /**
         * the relative order of layer.
         */
        public int zOrder;

        @Override
        public String toString() {
            return "MixResInput{" +
                    "url='" + url + '\'' +
                    ", x=" + posX +
                    ", y=" + posY +
                    ", width=" + width +
                    ", height=" + height +
                    ", zOrder=" + zOrder +
                    '}';
        }
    }

    /**
     *  MixMediaInput.
     */
    public static class MixMediaInput {
        /**
         *  anchor user id.
         */
        public long anchorUid;
        /**
         *  X coordinate of the resource on the video.
         *  Address of the top left corner of the source. (Unit: pixel).
         */
        public int posX;
        /**
         *  Y coordinate of the resource on the video.
         *  Address of the top left corner of the source. (Unit: pixel).
         */
        public int posY;
        /**
         *  Width of the resource displayed on the video, in pixels. (Unit: pixel).
         */
        public int width;
        /**
         *  Height of the resource displayed on the video, in pixels. (Unit: pixel).
         */
        public int height;
        /**
         * the relative order of layer.
         */
        public int zOrder;

        @Override
        public String toString() {
            return "MixMediaInput{" +
                    "UserId=" + anchorUid +
                    ", x=" + posX +
                    ", y=" + posY +
                    ", width=" + width +
                    ", height=" + height +
                    ", zOrder=" + zOrder +
                    '}';
        }

    }

    /**
     *  OnCompletion.
     */
    public static interface OnCompletion {
        /**
         * Invoked when the step it was passed to finishes; the publish-info error paths invoke it
         * too.
         */
        void onComplete();
    }
}
