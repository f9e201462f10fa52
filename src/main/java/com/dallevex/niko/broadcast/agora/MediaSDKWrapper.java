/*
 * Wraps one streaming SDK session behind a lazily created singleton that holds two proxies: an
 * interactive proxy for joining channels, publishing, cross-room and link-mic play, and a player
 * proxy for pulling a single anchor stream. init must run first, because the interactive proxy
 * only exists once the SDK's init callback fires; until then most calls return early and do
 * nothing. Events from both proxies are re-posted to the main thread and fanned out to the
 * registered SimpleEventHandler list through a scratch copy of that list. A shared
 * LivingRoomPlayerStateMgr tracks player state: LOADING on play, FIRST_RENDER_START then PLAYING
 * on the first frame, ERROR on failures, IDLE on release. The first-frame callback is raised once
 * per pass into PLAYING, and only after the living-room type is known.
 */
package com.dallevex.niko.broadcast.agora;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.HexUtil;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.common.utils.LinkMicBlackListUtil;
import com.dallevex.niko.common.widget.video.INikoPlayer;
import com.dallevex.niko.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.dallevex.wrapper.HYLivePlayerProxy;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.datastats.NikoTrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class MediaSDKWrapper {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private static volatile MediaSDKWrapper instance;
    private String tag = "MediaSDKWrapper";

    // opengl matrix: left bottom(0, 0), right top(1, 1)
    // do texture tranform manually
    private final float[] transformMatrix = new float[]{
            1, 0, 0, 0,
            0, -1, 0, 0,
            0, 0, 1, 0,
            0, 1, 0, 1};

    private Context context = null;
    private long uid = 0;
    /**
     * Registered listeners, deduplicated by equals in addHandler. Each dispatch runs inside a
     * main-looper Runnable.
     */
    private List<SimpleEventHandler> handlers = new ArrayList<>();
    /**
     * Scratch copy of handlers used by every dispatch: the live list is copied, iterated and then
     * cleared. A handler that adds or removes handlers from inside its callback therefore changes
     * handlers, not the list being iterated.
     */
    private List<SimpleEventHandler> dispatchingHandlers = new ArrayList<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private HySdkWrapper sdkWrapper = null;
    /**
     * With frameCount, throttles the pushVideoTexture log to one line per 8000 ms window.
     */
    private long lastFrameTime;
    private long lastVolumeTime = 0;
    private long volumeCount = 0;

    /**
     * Stays null until onSdkInitResult fires. Every method that uses it checks for null first.
     */
    private HYInteractiveLiveProxy interactiveLive;
    /**
     * Created on demand by getPlayerProxy and set back to null by releasePlayer, so each play
     * session after a release gets a fresh proxy.
     */
    private HYLivePlayerProxy playerProxy;
    private LivingRoomPlayerStateMgr playerStateMgr = new LivingRoomPlayerStateMgr();
    /**
     * Filled once in init from the SDK's file paths and returned as-is by getAddressList.
     */
    private List<String> addressList = new ArrayList<>();

    private static final String USE_HEAD_DECODE_KEY = "use_head_decode";
    private static final String SP_NAME = "media_wrapper";
    /**
     * Persisted under USE_HEAD_DECODE_KEY. It is read when a player proxy is created, so a change
     * here only affects the next proxy.
     */
    private boolean useHardDecode = true;
    private long frameCount = 0;

    /**
     * Double-checked locking: the lock is taken only on the first calls, while instance is still
     * null.
     */
    public static MediaSDKWrapper getInstance(){
        if (instance == null) {
            synchronized (MediaSDKWrapper.class) {
                if (instance == null) {
                    instance = new MediaSDKWrapper();
                }
            }
        }
        return instance;
    }

    private MediaSDKWrapper() {

    }

    public LivingRoomPlayerStateMgr getPlayerStateMgr() {
        return playerStateMgr;
    }


    /**
     * The global listener is set before init3 so that the init result callback cannot be missed.
     * The interactive proxy is built in that callback whether or not init succeeded, and
     * registerEventHandler is then wired to it. The user id comes from UserManager now, and later
     * updates arrive through subscribeUserUid.
     */
    public void init(Context appContext, boolean enableLog) {
        context = appContext;

        sdkWrapper = new HySdkWrapper();
        sdkWrapper.setGlobalListener2(new HYLiveGlobalListenerAdapter() {
            @Override
            public void onSdkInitResult(boolean ok) {
                if (ok) {
                    LogUtils.tag(tag).i("initHySdk result ok");
                } else {
                    KLog.error(tag, "initHySdk result failed");
                }
                // From this point the null checks in joinChannel, the publish methods and the rest
                // let calls through. Before it they return silently.
                interactiveLive = new HYInteractiveLiveProxy(context, 3);
                registerEventHandler();
                LinkMicBlackListUtil.getInstance().warmUp();
            }
        });

        sdkWrapper.init3(appContext, enableLog);

        uid = UserManager.getUdbUserId();
        sdkWrapper.setUserInfo2(uid);
        // Appends, so calling init twice would add the paths twice.
        addressList.addAll(sdkWrapper.getFilePaths());
        subscribeUserUid();
        subscribeRoomTypeChange();

        // Defaults to true when nothing is stored. After a hard-decode failure in getPlayerProxy
        // this reads false, so later launches start with soft decode.
        useHardDecode = SharedPreferenceManager.getBoolean(SP_NAME, USE_HEAD_DECODE_KEY, true);
    }

    /**
     * Each time the living type changes to anything other than -1, this retries the first-frame
     * notification. A frame that arrived while the type was still -1 was ignored by
     * notifyFirstRenderStart, and this catches up on it once the type is known.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    private void subscribeRoomTypeChange() {
        LivingRoomManager.getInstance().getLivingTypeProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        LogUtils.tag(tag).i("listenLivingRoomTypeChange type is " + integer);
                        if (integer != -1) {
                            notifyFirstRenderStart();
                        }
                    }
                }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Uninitialises the SDK wrapper. This throws a NullPointerException if init was never called.
     */
    public void release() {
        sdkWrapper.uninit();
    }

    /**
     * Returns false until the SDK init callback has created the interactive proxy.
     */
    public boolean isInChannel() {
        if (interactiveLive == null) {
            return false;
        }

        return interactiveLive.isUseHySdk();
    }

    @NonNull
    public List<String> getAddressList() {
        return addressList;
    }

    public long getUid() {
        return uid;
    }

    /**
     * A duplicate (by equals) is ignored, so each handler receives each event at most once.
     */
    public void addHandler(SimpleEventHandler handler) {
        LogUtils.tag(tag).i("addHandler handler=" + handler);
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(SimpleEventHandler handler) {
        LogUtils.tag(tag).i("removeHandler handler=" + handler);
        handlers.remove(handler);
    }

    /**
     * Keeps the SDK's user info and the cached uid in step with login changes. joinChannel
     * re-sends this cached uid before every join.
     */
    @SuppressLint("RxLeakedSubscription")
    private void subscribeUserUid() {
        LogUtils.tag(tag).i("subscribeUpdateuid");
        UserManager.getUidSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                LogUtils.tag(tag).i("subscribeUpdateuid, uid=" + aLong);
                sdkWrapper.setUserInfo2(aLong);
                uid = aLong;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                KLog.error(tag, throwable);
            }
        });
    }

    /**
     * Returns false before SDK init. After that it reports whether the interactive proxy supports
     * texture encode.
     */
    public boolean isAudioReady() {
        if (interactiveLive == null) {
            return false;
        }
        return interactiveLive.isTextureEncodeSupported();
    }

    public boolean isInBlackList() {
        return !LinkMicBlackListUtil.getInstance().isDeviceSupported();
    }

    /**
     * Two ids are passed on: this.uid, the cached 64-bit login id, and the int uid argument. The
     * completion callback is posted to the main thread and may be null. If SDK init has not
     * finished, the call is logged and dropped, and the callback never fires.
     */
    public void joinChannel(long roomId, int channelProfile, String token, String channelId,
                            String info, int uid, IMediaSDKCallback callback, int liveType) {

        sdkWrapper.setUserInfo2(this.uid);
        LogUtils.tag(tag).i("join roomId=%s channelName=%s", roomId, channelId);

        if (interactiveLive == null) {
            KLog.info("LivingRoom--> join mInteractiveLive is null");
            return;
        }

        interactiveLive.joinRoomWithLiveType(roomId, this.uid, channelProfile, token,
                channelId, info, uid, new HYInteractiveLiveProxy.OnCompletion() {
                @Override
                public void onComplete() {
                    LogUtils.tag(tag).i("joinEx onCompletion");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    });
                }
            }, liveType);
    }

    /**
     * Same as the full overload, with liveType 0.
     */
    public void joinChannel(long roomId, int channelProfile, String token, String channelId,
                            String info, int uid, IMediaSDKCallback callback) {

        joinChannel(roomId, channelProfile, token, channelId, info, uid, callback, 0);
    }

    public void leaveChannel() {
        LogUtils.tag(tag).i("leave");
        if (interactiveLive != null) {
            LogUtils.tag(tag).i("-------leave()");
            interactiveLive.leaveRoom();
        }
    }

    /**
     * The bitrate is divided by 1000 with integer truncation and used as both the current and the
     * maximum rate; the minimum is half of that. For example, bitrate 1500000 gives current and
     * max 1500 and min 750, while anything under 1000 gives 0. Protocol, sources, hardware AVC
     * encoding, audio quality level 8 and audio rate 48000 are fixed, whatever the arguments.
     */
    public void setPublishConfig(String streamName, String rtmpUrl, int fps, int bitrate, int width, int height) {

        if (interactiveLive == null) {
            return;
        }

        LogUtils.tag(tag).i("setPublishConfig rtmpUrl=%s fps=%s width=%s height=%s", rtmpUrl, fps, width, height);

        int currentRate = bitrate / 1000;
        int minRate = currentRate / 2;
        HYLivePublisherConfig config = new HYLivePublisherConfig();
        config.setUrl(rtmpUrl);
        config.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
        config.setVideoSource(HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV);
        config.setAudioSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC);
        config.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE);

        config.setVideoWidth(width);
        config.setVideoHight(height);
        config.setCurCodeRate(currentRate);
        config.setMaxCodeRate(currentRate);
        config.setMinCodeRate(minRate);
        config.setVideoFPS(fps);
        config.setAudioRecordQualityLevel(8);
        config.setAudioCodeRate(48000);

        interactiveLive.setPublisherConfig(streamName, config);
    }

    public void startPublish(IMediaSDKCallback callback) {
        startPublishNormal(callback, false);
    }

    /**
     * The recordFlag argument is not forwarded; the proxy is always given false. Completion is
     * posted to the main thread, and a null callback is skipped.
     */
    public void startPublishNormal(IMediaSDKCallback sdkCallback, boolean recordFlag) {
        if (interactiveLive == null) {
            return;
        }

        LogUtils.tag(tag).i("startPublish");
        interactiveLive.startPublishNormal(new HYInteractiveLiveProxy.OnCompletion() {
            @Override
            public void onComplete() {
                LogUtils.tag(tag).i("startPublishNormal onCompletion");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sdkCallback != null) {
                            sdkCallback.onComplete();
                        }
                    }
                });
            }
        }, false);
    }

    /**
     * Calls the proxy's startPublishLinkMic and reports its completion on the main thread. It does
     * nothing when the proxy does not exist yet.
     */
    public void stopPublishCallback(IMediaSDKCallback sdkCallback) {
        if (interactiveLive == null) {
            return;
        }

        interactiveLive.startPublishLinkMic(new HYInteractiveLiveProxy.OnCompletion() {
            @Override
            public void onComplete() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sdkCallback != null) {
                            sdkCallback.onComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing, and never calls sdkCallback, before SDK init. Otherwise the proxy's completion
     * is relayed to the main thread.
     */
    public void startCrossRoom(long roomId, long crossUid, int channelProfile, String token,  String channelName,
                               String info, int uid,  IMediaSDKCallback sdkCallback) {
        LogUtils.tag(tag).i("startCrossRoom roomId:" + roomId + " crossUid:" + crossUid);
        if (interactiveLive == null) {
            return;
        }

        interactiveLive.startCrossRoom(roomId, crossUid, channelProfile, token, channelName,
                info, uid, new HYInteractiveLiveProxy.OnCompletion() {
                    @Override
                    public void onComplete() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (sdkCallback != null) {
                                    sdkCallback.onComplete();
                                }
                            }
                        });
                    }
                });
    }

    public void stopCrossRoom() {
        LogUtils.tag(tag).i("stopCrossRoom");
        if (interactiveLive != null) {
            interactiveLive.stopCrossRoom();
        }
    }

    /**
     * Returns false with a log line when SDK init has not created the proxy yet.
     */
    public boolean isCanPublish() {
        LogUtils.tag(tag).i("isCanPublish");
        if (interactiveLive != null) {
            return interactiveLive.canPublish();
        }

        LogUtils.i((Object) "isCanPublish false");
        return false;
    }

    /**
     * Passes muted straight to enableAudio. Any exception from the proxy is caught and dropped.
     */
    public void muteLocalAudio(boolean muted) {
        if (interactiveLive != null) {
            try {
                interactiveLive.enableAudio(muted);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Sets the render volume to 100 when true and to 0 when false.
     */
    public void setRenderVolumeOn(boolean isRenderHasVolume) {
        HYSDK.getInstance().adjustRenderVolume(isRenderHasVolume ? 100 : 0);
    }

    /**
     * Mutes or unmutes playback of one remote user by uid. Exceptions are caught and their stack
     * trace is printed.
     */
    public void setMute(long uid, boolean muted) {
        LogUtils.tag(tag).d("setMute " + uid + ", mute:" + muted);
        if (interactiveLive != null) {
            try {
                interactiveLive.setPlayerMute(uid, muted);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes muted straight to enableVideo, and drops any exception from the proxy.
     */
    public void muteLocalVideo(boolean muted) {
        if (interactiveLive != null) {
            try {
                interactiveLive.enableVideo(muted);
            } catch (Exception e) {
            }
        }
    }

    public void stopPublish2() {
        if (interactiveLive != null) {
            LogUtils.tag(tag).i("stopPublish()");
            interactiveLive.stopPublish();
        }
    }

    /**
     * Counts frames and logs at most once per 8000 ms window; the very first call logs at once
     * because lastFrameTime is 0. For example, at 30 fps the next log reports about 240 frames.
     * Frames go to the proxy with the flip matrix and a fixed 0 argument, and are dropped before
     * SDK init.
     */
    public void pushVideoTexture(int textureId, int width, int height, long timestamp) {
        long time = System.currentTimeMillis();
        frameCount++;
        if (lastFrameTime == 0 || time - lastFrameTime > 8000) {
            LogUtils.tag(tag).i("pushVideoTexture frameIn:" + frameCount + " width:" + width +
                    " height:" + height + "  texture:" + textureId);
            frameCount = 0;
            lastFrameTime = time;
        }

        if (interactiveLive != null) {
            interactiveLive.pushVideoTexture(textureId, width, height, 0,
                    timestamp, transformMatrix);
        }
    }

    /**
     * Channel-specific variant: it skips the frame log and uses the same flip matrix.
     */
    public void pushVideoTexture(int textureId, int width, int height, long timestamp, String channelName) {
        if (interactiveLive != null) {
            interactiveLive.pushVideoTextureEx(textureId, width, height, 0,
                    timestamp, transformMatrix, channelName);
        }
    }

    /**
     * A null or empty channelName is sent as "", so the proxy never receives null for it.
     */
    public void updateMixStream(Vector<HYInteractiveLiveProxy.MixMediaInput> mediaInput,
                                Vector<HYInteractiveLiveProxy.MixResInput> resInputs, String channelName) {
        LogUtils.tag(tag).i("updateMixsteam");
        if (interactiveLive != null) {
            if (TextUtils.isEmpty(channelName)) {
                channelName = "";
            }
            interactiveLive.updateCloudMixParamEx(mediaInput, resInputs, channelName);
        }
    }

    /**
     * The state becomes LOADING before the null check, so it changes even when SDK init has not
     * finished and nothing starts.
     */
    public void startPlayLinkMic(long roomId, long uid, Context context, HYMVideoLayout videoLayout) {
        LogUtils.tag(tag).i("startPlayLinkMic roomId:" + roomId + " uid:" + uid);

        playerStateMgr.setState(LivingRoomPlayerStateMgr.State.LOADING);
        if (interactiveLive != null) {
            interactiveLive.startPlay(roomId, uid, context, videoLayout);
        }
    }

    public void stopPlayLinkMic(long roomId, long uid, HYMVideoLayout remoteView) {
        LogUtils.tag(tag).i("stopPlay roomId:" + roomId + " uid:" + uid);
        if (interactiveLive != null) {
            interactiveLive.stopPlay(roomId, uid, remoteView);
        }
    }

    /**
     * Creates the player proxy if needed and calls setUiBeginState(true, uid) on it.
     */
    public void setPlayerMute(long uid) {
        getPlayerProxy().setUiBeginState(true, uid);
    }

    /**
     * Hands playback to LivingMediaSessionManager; this wrapper's proxies are not touched here.
     */
    public void startPullStream(INikoPlayer.PlayParams playParams, long uid, boolean isMute) {
        LogUtils.tag(tag).i("startPullStream %s %s", uid, isMute);
        LivingMediaSessionManager.getInstance().startPlay(playParams, uid, isMute);
    }

    /**
     * Creates the player proxy on first use, so the hard-decode flag is fixed from this moment on.
     */
    public void setVideoLayout(Context context, HYMVideoLayout videoLayout) {
        LogUtils.tag(tag).i("setHuyaPlayerVideoLayout context:" + context + " layout:" + videoLayout);
        getPlayerProxy().setVideoLayout(context, videoLayout);
    }

    /**
     * The uid of the stream being played, set by startPlayUrl and startPlayInfo.
     * onFirstRemoteVideoFrame sends it to handlers.
     */
    private long anchorUid;

    /**
     * The time (ms) the viewer entered the room, handed over by the living room when it starts
     * pulling the stream.
     */
    private long roomBeginTime;

    public void setRoomBeginTime(long roomBeginTime) {
        this.roomBeginTime = roomBeginTime;
    }

    /**
     * lineId is only logged. The anchor uid is stored before play starts, so a first-frame event
     * uses the right uid, and the state then becomes LOADING.
     */
    public void startPlayUrl(long uid, String playUrl, int lineId) {
        LogUtils.tag(tag).i("startPlayUrl anchorUid:" + uid + " url:" + playUrl + " lineId:" + lineId);
        anchorUid = uid;
        getPlayerProxy().startPlayUrl(uid, playUrl);
        playerStateMgr.setState(LivingRoomPlayerStateMgr.State.LOADING);
    }

    /**
     * Returns false without changing state for an empty string. Otherwise the state follows the
     * proxy's answer: ERROR when it refuses, LOADING when it accepts.
     */
    public boolean startPlayInfo(long roomId, long uid, String streamInfo) {
        LogUtils.tag(tag).i("startPlayInfo roomId:" + roomId + " anchorId:" + uid
                + " stream:" + streamInfo);
        // Throws on a null streamInfo, because only the empty case is checked.
        // HexUtil.hexStr2Bytes converts the hex text into bytes for the SDK.
        if (streamInfo.isEmpty()) {
            return false;
        }
        anchorUid = uid;
        byte[] streamInfoArray = HexUtil.hexStr2Bytes(streamInfo);
        boolean result = getPlayerProxy().startPlayWithStreamInfo(roomId, uid, streamInfoArray);
        if (!result) {
            playerStateMgr.setState(LivingRoomPlayerStateMgr.State.ERROR);
        } else {
            playerStateMgr.setState(LivingRoomPlayerStateMgr.State.LOADING);
        }
        return result;
    }

    /**
     * Calls takeScreenshot on the player proxy with this listener right away, creating the proxy
     * if there is none.
     */
    public void setScreenshotListener(HYMediaPlayer.OnScreenshotListener screenshotListener) {
        getPlayerProxy().takeScreenshot(screenshotListener);
    }

    /**
     * Synchronized because it is called both from SDK callback threads and from the main-thread
     * room-type subscription. The guard makes the callback fire once per pass into PLAYING: a
     * second call sees PLAYING and returns. Only IDLE, ERROR, STOP or LOADING, set elsewhere,
     * re-arm it. Both states are set in order, so observers see FIRST_RENDER_START before PLAYING.
     */
    private synchronized void notifyFirstRenderStart() {
        LogUtils.tag(tag).i("notifyFirstRenderStart");
        if (LivingRoomManager.getInstance().getLivingType() != -1
                && playerStateMgr.getState() != LivingRoomPlayerStateMgr.State.PLAYING) {
            playerStateMgr.setState(LivingRoomPlayerStateMgr.State.FIRST_RENDER_START);
            playerStateMgr.setState(LivingRoomPlayerStateMgr.State.PLAYING);
            // playerType != -1并且是第一次，抛出回调
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Every dispatch below copies the list, iterates the copy and then clears it.
                    // The clear leaves the scratch list empty for the next posted Runnable.
                    dispatchingHandlers.addAll(handlers);
                    for (SimpleEventHandler handler : dispatchingHandlers) {
                        handler.onFirstRemoteVideoFrame(new HYInteractiveLiveProxy.UserId(anchorUid));
                    }
                    dispatchingHandlers.clear();
                }
            });
        }
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one proxy and one listener. The
     * listener turns proxy events into state changes and handler callbacks, all delivered on the
     * main thread.
     */
    private synchronized HYLivePlayerProxy getPlayerProxy() {
        if (playerProxy == null) {
            playerProxy = new HYLivePlayerProxy();
            playerProxy.setHardDecodeEnabled(useHardDecode);
            LogUtils.tag(tag).i("getPlayerProxy isUseHardDecode:" + useHardDecode);
            playerProxy.setListener(new HYLivePlayerProxy.LivePlayerProxyListener() {
                @Override
                public void onEvent(HYLivePlayerProxy.LivePlayerProxyEvent event) {
                    if (event == HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING) {
                        //第一帧到达
                        LogUtils.tag(tag).d("@@@@ onPlayEvent  1");
                        // A first-frame event goes through the same guarded path as SEI and
                        // interactive first frames, so handlers are not told twice.
                        notifyFirstRenderStart();
                    } else if (event == HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_ARRIVED) {
                        LogUtils.tag(tag).i("HYLivePlayerProxy onPlayEvent PLAYER_PROXY_EVENT_STREAM_ARRIVED");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dispatchingHandlers.addAll(handlers);
                                for (SimpleEventHandler handler : dispatchingHandlers) {
                                    handler.onStreamArrived();
                                }
                                dispatchingHandlers.clear();
                            }
                        });
                    }
                }

                @Override
                public void onError(HYLivePlayerProxy.LivePlayerProxyError error) {
                    // A hard-decode failure (AVC or HEVC) stores false and clears the field. The
                    // current proxy keeps running; only a proxy created after releasePlayer picks
                    // up soft decode. These two errors are neither shown to handlers nor turned
                    // into ERROR state.
                    if (error == HYLivePlayerProxy.LivePlayerProxyError.PLAYER_PROXY_ERROR_HARDDECODE ||
                            error == HYLivePlayerProxy.LivePlayerProxyError.PLAYER_PROXY_ERROR_HEVC_HARDDECODE) {
                        LogUtils.tag(tag).i("The player hard decode failed");
                        LogUtils.tag(tag).e((Object) "The player hard decode failed");
                        SharedPreferenceManager.setBoolean(SP_NAME, USE_HEAD_DECODE_KEY, false);
                        useHardDecode = false;
                    } else {
                        // Any other error sets ERROR and passes the numeric value to onError2. For
                        // a SimpleEventHandler that does not override onError2, this also sends
                        // the tracking event.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                playerStateMgr.setState(LivingRoomPlayerStateMgr.State.ERROR);
                                dispatchingHandlers.addAll(handlers);
                                for (SimpleEventHandler handler : dispatchingHandlers) {
                                    handler.onError2(error.getValue());
                                }
                                dispatchingHandlers.clear();
                            }
                        });
                    }
                }

                @Override
                public void onBitrateMap(Map<Integer, Set<Integer>> map) {
                    // nothing to do
                }

                @Override
                public void onMixAudioVolume(Map<Long, Integer> volumeMap) {
                    // A null or empty map sends nothing. Otherwise the map is turned into an array
                    // on this callback thread, one entry per user with its volume, and the
                    // main-thread Runnable reads that array.
                    if (volumeMap != null) {
                        if (volumeMap.size() > 0) {
                            final HYInteractiveLiveProxy.AudioVolumeInfo[] volumeInfos = new HYInteractiveLiveProxy.AudioVolumeInfo[volumeMap.size()];
                            int i = 0;
                            Iterator entryIterator = volumeMap.entrySet().iterator();

                            while(entryIterator.hasNext()) {
                                Map.Entry<Long, Integer> e = (Map.Entry)entryIterator.next();
                                HYInteractiveLiveProxy.AudioVolumeInfo info = new HYInteractiveLiveProxy.AudioVolumeInfo();
                                info.volume = e.getValue();
                                info.userId = new HYInteractiveLiveProxy.UserId(e.getKey());
                                volumeInfos[i] = info;
                                ++i;
                            }

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dispatchingHandlers.addAll(handlers);
                                    for (SimpleEventHandler handler : dispatchingHandlers) {
                                        handler.onAudioVolumeIndication2(volumeInfos, volumeInfos.length);
                                    }
                                    dispatchingHandlers.clear();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onSeiDataAndType(byte[] data) {
                }

                @Override
                public void onSeiDataEx(byte[] data) {
                    // Only the first entry that has non-empty data and parses into a pair is used;
                    // the method returns after it. The living type is set from pair.first before
                    // notifyFirstRenderStart runs, so that method's "type != -1" check can pass in
                    // the same call. Volume data, when present, is sent like mixed-audio volume.
                    // If no entry qualifies, nothing changes.
                    List<SeiUtil.SeiBean> seiList = SeiUtil.parseSeiList(data);
                    if (seiList != null) {
                        int size = seiList.size();
                        for (int i = 0; i < size; i++) {
                            final SeiUtil.SeiBean bean = seiList.get(i);
                            if (TextUtils.isEmpty(bean.data)) continue;
                            Pair<Integer, HYInteractiveLiveProxy.AudioVolumeInfo[]> pair = SeiUtil.parseSei(bean);
                            if (null == pair) {
                                continue;
                            }
                            KLog.debug(tag, "@@@@ onSeiDataEx type:" + bean.liveType + "  content:" + bean.data);

                            LivingRoomManager.getInstance().setLivingTypeForAudience(pair.first, true);

                            notifyFirstRenderStart();
                            final HYInteractiveLiveProxy.AudioVolumeInfo[] volumeInfos = pair.second;
                            if(volumeInfos != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dispatchingHandlers.addAll(handlers);
                                        for (SimpleEventHandler handler : dispatchingHandlers) {
                                            handler.onAudioVolumeIndication2(volumeInfos, volumeInfos.length);
                                        }
                                        dispatchingHandlers.clear();
                                    }
                                });
                            }
                            return;
                        }
                    }

                }

                @Override
                public void onLineChanged(int lineId) {
                    LogUtils.tag(tag).i("HYLivePlayerProxy onPlayLineId: " + lineId);
                    LogUtils.tag(tag).i("HYLivePlayerProxy onPlayLineId: " + lineId);
                    // lineId is captured as an effectively final parameter and passed to every
                    // handler's onLineChanged on the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dispatchingHandlers.addAll(handlers);
                            for (SimpleEventHandler handler : dispatchingHandlers) {
                                handler.onLineChanged(lineId);
                            }
                            dispatchingHandlers.clear();
                        }
                    });
                }

                @Override
                public void onVideoData(HYConstant.HYDecodedVideoData hyDecodedVideoData) {

                }
            });
        }

        return playerProxy;
    }

    /**
     * Synchronized with getPlayerProxy, so a release cannot run while a proxy is being created.
     * The player proxy leaves its room and is set to null, so the next call builds a new one with
     * the current hard-decode flag. The interactive proxy leaves only when leaveLinkMic is true.
     * The state becomes IDLE in every case, which re-arms notifyFirstRenderStart.
     */
    public synchronized void releasePlayer(boolean leaveLinkMic) {
        LogUtils.tag(tag).i("releasePlayer");
        LogUtils.tag(tag).i("releasePlayer");
        if (playerProxy != null) {
            playerProxy.leaveRoom();
            playerProxy = null;
        }
        if (interactiveLive != null && leaveLinkMic) {
            interactiveLive.leaveRoom();
        }
        playerStateMgr.setState(LivingRoomPlayerStateMgr.State.IDLE);
    }

    /**
     * Sets STOP. Because that state is not PLAYING, a later first frame can notify again.
     */
    public synchronized void markStopped() {
        playerStateMgr.setState(LivingRoomPlayerStateMgr.State.STOP);
    }

    /**
     * Sets only FIRST_RENDER_START and does not move on to PLAYING, so notifyFirstRenderStart can
     * still run its full sequence and dispatch afterwards.
     */
    public synchronized void markFirstRenderStart() {
        playerStateMgr.setState(LivingRoomPlayerStateMgr.State.FIRST_RENDER_START);
    }

    /**
     * Observable state property, for callers that need state changes rather than a single read.
     */
    public DependencyProperty<LivingRoomPlayerStateMgr.State> getPlayerState() {
        return playerStateMgr.getStateProperty();
    }

    /**
     * Called once from onSdkInitResult, right after the interactive proxy is created. Each
     * callback from the proxy, on whatever thread it arrives, is posted to the main thread and
     * sent to every registered handler in list order.
     */
    private void registerEventHandler() {
        interactiveLive.addHandler(new HYInteractiveLiveProxy.EventHandler() {

            @Override
            public void onWarning2(final int warn) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onWarning2(warn);
                        }
                        dispatchingHandlers.clear();
                    }
                });
            }

            @Override
            public void onError2(final int err) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // ERROR is set before handlers run, so a handler that reads the player
                        // state sees ERROR.
                        playerStateMgr.setState(LivingRoomPlayerStateMgr.State.ERROR);
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onError2(err);
                        }
                        dispatchingHandlers.clear();
                    }
                });
            }

            @Override
            public void onConnectionLost2() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onConnectionLost2();
                        }
                        dispatchingHandlers.clear();
                    }
                });
            }

            @Override
            public void onConnectionInterrupted2() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onConnectionInterrupted2();
                        }
                        dispatchingHandlers.clear();
                    }
                });
            }

            @Override
            public void onJoinChannelSuccess2(final String channel, final HYInteractiveLiveProxy.UserId uid) {
                LogUtils.tag(tag).i("onJoinChannelSuccess %s", channel);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onJoinChannelSuccess2(channel, uid);
                        }
                        dispatchingHandlers.clear();
                    }
                });
            }

            @Override
            public void onLeaveChannel2() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onLeaveChannel2();
                        }
                        dispatchingHandlers.clear();
                    }
                });
            }

            @Override
            public void onUserJoined2(final HYInteractiveLiveProxy.UserId uid) {
                LogUtils.tag(tag).i("onUserJoined %s", uid.getUid());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onUserJoined2(uid);
                        }
                        dispatchingHandlers.clear();
                    }
                });
            }

            @Override
            public void onUserOffline2(final HYInteractiveLiveProxy.UserId uid) {
                LogUtils.tag(tag).i("onUserOffline %s", uid.getUid());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onUserOffline2(uid);
                        }
                        dispatchingHandlers.clear();
                    }
                });
            }

            // This is not forwarded directly. It goes through the guarded first-frame path, so
            // handlers get onFirstRemoteVideoFrame with anchorUid at most once per pass into
            // PLAYING.
            @Override
            public void onFirstRemoteVideoFrame(HYInteractiveLiveProxy.UserId uid) {
                notifyFirstRenderStart();
            }

            @Override
            public void onAudioVolumeIndication2(final HYInteractiveLiveProxy.AudioVolumeInfo[] speakers, final int totalVolume) {
                // A null or empty speakers array is dropped. volumeCount and lastVolumeTime
                // restart every 5000 ms, and the event is forwarded whatever the counters say.
                if (speakers != null && speakers.length > 0) {
                    volumeCount++;
                    if (System.currentTimeMillis() - lastVolumeTime > 5000) {
                        lastVolumeTime = System.currentTimeMillis();
                        volumeCount = 0;
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dispatchingHandlers.addAll(handlers);
                            for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                                handler.onAudioVolumeIndication2(speakers, totalVolume);
                            }
                            dispatchingHandlers.clear();
                        }
                    });
                }
            }

            @Override
            public void onRemoteVideoStateChanged2(final HYInteractiveLiveProxy.UserId uid, final int state) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onRemoteVideoStateChanged2(uid, state);
                        }
                        dispatchingHandlers.clear();

                    }
                });
            }

            @Override
            public void onStreamPublished2(final String channelName, final int code) {
                LogUtils.tag(tag).i("onStreamPublished %d %s", code, channelName);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onStreamPublished2(channelName, code);
                        }
                        dispatchingHandlers.clear();

                    }
                });
            }

            @Override
            public void onStreamNameChange(final String streamName) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onStreamNameChange(streamName);
                        }
                        dispatchingHandlers.clear();

                    }
                });
            }

            @Override
            public void onRejoinChannelSuccess2() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onRejoinChannelSuccess2();
                        }
                        dispatchingHandlers.clear();

                    }
                });
            }

            @Override
            public void onNetworkQuality2(final HYInteractiveLiveProxy.UserId userId, final int txQuality, final int rxQuality) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onNetworkQuality2(userId, txQuality, rxQuality);
                        }
                        dispatchingHandlers.clear();

                    }
                });
            }

            @Override
            public void onPlayerStreamReady(final HYInteractiveLiveProxy.UserId userId, final String streamType, final long streamFlag) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onPlayerStreamReady(userId, streamType, streamFlag);
                        }
                        dispatchingHandlers.clear();

                    }
                });
            }

            @Override
            public void onLocalVideoStats2(final HYInteractiveLiveProxy.LocalVideoStats stats) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingHandlers.addAll(handlers);
                        for (HYInteractiveLiveProxy.EventHandler handler : dispatchingHandlers) {
                            handler.onLocalVideoStats2(stats);
                        }
                        dispatchingHandlers.clear();
                    }
                });
            }
        });
    }


    /**
     * Folds a 64-bit uid into an int by adding the sign-extended low 32 bits to the high 32 bits
     * and keeping the low 32 bits of the sum. For example, uid 0x100000005 gives 5 + 1 = 6, and
     * uid 0xFFFFFFFF gives -1 + 0 = -1. Different uids can map to the same int.
     */
    public int uidToInt(long uid) {
        long sum = ((uid << 32 >> 32) + (uid >> 32));
        return (int) sum;
    }

    /**
     * Base class that handlers subclass. The two extra hooks, onStreamArrived and onLineChanged,
     * do nothing by default. A subclass that overrides onError2 must call super to keep the
     * tracking event.
     */
    public static class SimpleEventHandler extends HYInteractiveLiveProxy.EventHandler {

        public SimpleEventHandler() {

        }

        public void onStreamArrived() {}

        public void onLineChanged(int lineNo) {}

        /**
         * Records the error code and the current room id from LivingRoomManager as strings, and
         * sends them as EVENT_AGORA_ERROR. Both interactive-proxy errors and non-hard-decode
         * player errors reach this.
         */
        @Override
        public void onError2(int err) {
            Map<String, String> map = new HashMap<>();
            map.put("error_code", String.valueOf(err));
            map.put("room_id", String.valueOf(LivingRoomManager.getInstance().getRoomId()));
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_AGORA_ERROR, map);
        }
    }

    /**
     * Completion hook used by the join, publish and cross-room calls. It is invoked on the main
     * thread, and any of those methods accepts null.
     */
    public interface IMediaSDKCallback {
        void onComplete();
    }
}
