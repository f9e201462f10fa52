/*
 * Puts two audio back ends behind one voice-chat API and one set of EventHandler callbacks: the
 * Agora engine, and the HY SDK publisher and players. The inherited stream state chooses the back
 * end. States 5 and 15 mean HY mode, and updateHeartbeatMode sets the state from each
 * getPublishInfo result, or from the fallback value 20 when that lookup fails. join must come
 * first: it fetches publish info asynchronously and then enters the chosen back end. startPublish,
 * startPlay, startCrossRoom and updateCloudMixParam rely on the room, uid and stream fields that
 * join and its callbacks store, and leave tears them down. Events from both back ends go to
 * handlers copied out of the shared list under handlersLock, and stage timings go into a shared
 * heartbeat guarded by heartbeatLock.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYLivePublishListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.AgoraImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class HYVoiceChatProxy extends StreamController {
    /**
     * Turns Agora engine callbacks into EventHandler calls, wrapping each int uid as an Agora-type
     * UserId. Every method copies handlers under handlersLock and calls out after releasing the
     * lock. A handler can therefore add or remove handlers while it runs, as the one-shot handler
     * from leaveThen does, without a ConcurrentModificationException and without another thread
     * blocking on the lock. This handler is attached in initAgora and detached in uninitAgora.
     */
    private AgoraSdk.AgoraEngineEventHandler engineHandler = new AgoraSdk.AgoraEngineEventHandler() {
        @Override
        public void onWarning(int warn) {
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onWarning3(warn);
            }
            // Clearing only empties the local copy; the shared handler list is untouched.
            tmpHandlers.clear();
        }

        @Override
        public void onError(int err) {
            // Errors are logged and also reach leaveThen's one-shot handler, which treats an error
            // as the end of a leave.
            YCLog.info(logTag, "onError %d", err);
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onError4(err);
            }
            tmpHandlers.clear();
        }

        @Override
        public void onNetworkQuality(final int uid, final int txQuality, final int rxQuality) {
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onNetworkQuality3(new UserId(uid), txQuality, rxQuality);
            }
            tmpHandlers.clear();
        }

        @Override
        public void onConnectionInterrupted() {
            YCLog.info(logTag, "onConnectionInterrupted");
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onConnectionInterrupted3();
            }
            tmpHandlers.clear();
        }

        @Override
        public void onConnectionLost() {
            YCLog.info(logTag, "onConnectionLost");
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onConnectionLost3();
            }
            tmpHandlers.clear();
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            YCLog.info(logTag, "onRejoinChannelSuccess");
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onRejoinChannelSuccess3();
            }
            tmpHandlers.clear();
        }

        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
            // In Agora mode this is the real join result; in HY mode the same handler method is
            // called by notifyJoinChannel instead.
            YCLog.info(logTag, "onJoinChannelSuccess %s %d", channel, uid);
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onJoinChannelSuccess3(channel, new UserId(uid));
            }
            tmpHandlers.clear();
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            // In Agora mode, leaveThen waits for this event before it runs its follow-up; the
            // stats are not passed on.
            YCLog.info(logTag, "onLeaveChannel");
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onLeaveChannel3();
            }
            tmpHandlers.clear();
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onClientRoleChanged3(oldRole, newRole);
            }
            tmpHandlers.clear();
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            YCLog.info(logTag, "onUserJoined %d", uid);
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onUserJoined3(new UserId(uid));
            }
            tmpHandlers.clear();
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            // The Agora offline reason is dropped; handlers only get the uid.
            YCLog.info(logTag, "onUserOffline %d", uid);
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onUserOfflineEvent(new UserId(uid));
            }
            tmpHandlers.clear();
        }

        @Override
        public void onAudioVolumeIndication(final IRtcEngineEventHandler.AudioVolumeInfo[] speakers, final int totalVolume) {
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                //遍历并传输数据
                HYVoiceChatProxy.AudioVolumeInfo[] mySpeakers= new HYVoiceChatProxy.AudioVolumeInfo[speakers.length];
                for (int i = 0;i<mySpeakers.length;i++){
                    HYVoiceChatProxy.AudioVolumeInfo info = new HYVoiceChatProxy.AudioVolumeInfo();
                    info.uid = new UserId(speakers[i].uid);
                    info.volume = speakers[i].volume;
                    mySpeakers [i]= info;
                }
                handler.onAudioVolumeIndication3(mySpeakers, totalVolume);
            }
            tmpHandlers.clear();
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            YCLog.info(logTag, "onFirstRemoteVideoDecoded uid:" + uid + " handlers:" + handlers);
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onFirstRemoteVideoDecoded2(new UserId(uid));
            }
            tmpHandlers.clear();
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onUserMuteVideo3(new UserId(uid), muted);
            }
            tmpHandlers.clear();
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state) {
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onRemoteVideoStateChanged3(new UserId(uid), state);
            }
            tmpHandlers.clear();
        }

        @Override
        public void onStreamPublished(String url, int error) {
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onStreamPublished3(url, error);
            }
            tmpHandlers.clear();
        }

        @Override
        public void onStreamStatus(String url, int status) {
            // Every status value is reported as onPublishUrlReady with the url; the status code
            // itself is not passed to handlers.
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock) {
                tmpHandlers.addAll(handlers);
            }
            for (EventHandler handler : tmpHandlers) {
                handler.onPublishUrlReady(url);
            }
            tmpHandlers.clear();
        }

        @Override
        public void onTranscodingUpdated() {
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                handler.onTranscodingUpdated3();
            }
            tmpHandlers.clear();
        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
            List<EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock){
                tmpHandlers.addAll(handlers);
            }
            for(EventHandler handler:tmpHandlers){
                // Only sent bitrate and frame rate are copied into the wrapper's own stats type,
                // one new object per handler.
                com.dallevex.wrapper.HYVoiceChatProxy.LocalVideoStats wrapperStats=new com.dallevex.wrapper.HYVoiceChatProxy.LocalVideoStats();
                wrapperStats.sentBitrate=stats.sentBitrate;
                wrapperStats.sentFrameRate=stats.sentFrameRate;
                handler.onLocalVideoStats3(wrapperStats);
            }
            tmpHandlers.clear();
        }
    };

    private String logTag = "HYVoiceChatProxy";
    private AgoraSdk.Instance agoraInstance = null;
    /**
     * Set by the video source's onStart and onStop callbacks, and cleared whenever publishing
     * stops or the video source is removed.
     */
    private AtomicBoolean videoSourceStarted = new AtomicBoolean(false);
    /**
     * Holds the frame consumer Agora hands to onInitialize until onDispose clears it.
     */
    private IVideoFrameConsumer videoConsumer = null;
    private HYLivePublisher publisher = null;
    private boolean videoPublishing = false;
    /**
     * Active HY players keyed by remote uid. Every read and write goes through playersLock,
     * including the volume timer's scan from its own thread.
     */
    private Map<Long,HYLivePlayer> players = null;
    private final Object playersLock = new Object();
    private long localUid = 0L;
    /**
     * Stream name without the "_src" suffix that setPublisherConfig appends; pushCloudMix builds
     * the mixed output name from it.
     */
    private String streamBaseName = null;
    private String roomId = null;
    private String streamName = null;
    /**
     * Publish uid and query string from the last getPublishInfo success; the HY publisher logs in
     * with them.
     */
    private long streamUid = 0L;
    private String streamExtra = null;
    private String publishParam = null;
    /**
     * Set before the asynchronous publish lookup and cleared by stopPublish, so a late lookup
     * result can be ignored.
     */
    private AtomicBoolean publishing = new AtomicBoolean(false);
    private final Object handlersLock = new Object();
    private List<EventHandler> handlers = new ArrayList<>();
    /**
     * Sent to the heartbeat as the live type on join and on cross-room changes.
     */
    private int reportMode = 0;
    private int role = 0;
    /**
     * Posts to the Android main thread; postStartPlay uses it so players are created there.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last layout from updateCloudMixParam. stopPublish sets both vectors to null and
     * updateCloudMixParam replaces them.
     */
    Vector<MixMediaInput> mixMediaInputs = new Vector<>();
    Vector<MixResInput> mixResInputs = new Vector<>();
    private HYLivePublisherConfig publisherConfig = new HYLivePublisherConfig();
    /**
     * crossUid and crossRoomId are non-empty only while a cross-room session is active;
     * internalStopCrossRoom resets them to 0 and "".
     */
    private long crossUid = 0L;
    private String crossRoomId;
    private long prevStreamUid = 0L;
    private long prevCrossUid = 0L;

    /**
     * The one pending handler registered by leaveThen. A new leaveThen call removes the old one,
     * so at most one follow-up waits.
     */
    private EventHandler leaveHandler = null;
    /**
     * One-shot flags for the heartbeat stages. joinHysdkChannel resets them, and getAndSet(true)
     * lets only the first report, real or timeout, write a value.
     */
    private AtomicBoolean playReportFlag = new AtomicBoolean(false);
    private AtomicBoolean firstAudioRenderFlag = new AtomicBoolean(false);
    private AtomicBoolean audioPublishReportFlag = new AtomicBoolean(false);
    private AtomicBoolean audioStatusReportFlag = new AtomicBoolean(false);
    /**
     * Monotonic time in milliseconds from nowMillis at the last HY room join; 0 means no join yet,
     * and timing reports are skipped then.
     */
    private AtomicLong joinTime = new AtomicLong(0);
    /**
     * Set when the stream URL changes; it stops the first-audio-render time from being reported
     * until the next join resets it.
     */
    private boolean streamEmpty = false;

    private int key;
    private String token;
    private String channelName;
    private String optionInfo;
    private Object uidsLock = new Object();
    /**
     * Remote uids already announced by onStreamStarted, kept to drop duplicate start and stop
     * notices. Writes happen under uidsLock.
     */
    private Vector remoteUids = new Vector();

    /**
     * True once the HY publisher reports audio publish ready; enableAudio ignores calls in HY mode
     * until then.
     */
    private AtomicBoolean audioReady = new AtomicBoolean(false);
    private ReportTask reportTask = null;

    private Object heartbeatLock = new Object();
    /**
     * Created on the first join and set to null on the report worker after leave. Access is under
     * heartbeatLock because timer threads, SDK callbacks and the worker all touch it.
     */
    private WrapperHeartbeatReport.Heartbeat heartbeat = null;
    private Timer volumeTimer = null;
    /**
     * Latest local capture volume from the HY publisher, on its 0–100 scale; the volume timer
     * rescales it.
     */
    private int captureVolume = 0;
    /**
     * Tick period in milliseconds for the HY volume timer; setVolumePeriod only accepts values of
     * 200 or more.
     */
    private int volumePeriod = 200; // 200ms
    /**
     * Starts true and turns false in join. Asynchronous join callbacks check it so they do nothing
     * after leave.
     */
    private AtomicBoolean leftRoom = new AtomicBoolean(true);

    public HYVoiceChatProxy(Context ctx, int sdkInteractiveType) {
        initialize(ctx, sdkInteractiveType);
    }

    private AgoraSdk.Instance getAgoraInstance() {
        return this.agoraInstance;
    }

    private void initialize(Context ctx, int sdkInteractiveType) {
        // The stream manager is bound before the publisher, the player map and the Agora engine
        // are created, so later getStreamManager2() calls find it.
        super.bindStreamManager();

        publisher = HYLivePublisher.create();
        players = new HashMap<>();
        initAgora(ctx, sdkInteractiveType);
    }

    /**
     * Creates the Agora instance only once. engineHandler is attached only when init returns an
     * instance, so with a null result every Agora call guarded by a null check is skipped.
     */
    private void initAgora(Context ctx, final int sdkInteractiveType) {
        YCLog.info(logTag, "initAgora");
        if(agoraInstance == null){
            agoraInstance = AgoraSdk.getInstance().init(ctx, sdkInteractiveType);
            if(agoraInstance != null){
                agoraInstance.addEventHandler(engineHandler);
            }
        }
    }

    private void uninitAgora() {
        YCLog.info(logTag, "uninitAgora");
        if(agoraInstance != null) {
            agoraInstance.removeEventHandler(engineHandler);
            // The handler is detached before release, so no callbacks arrive on a released engine.
            agoraInstance.release();
            agoraInstance = null;
        }
    }

    /**
     * Returns the HY SDK singleton in HY mode, or the raw Agora engine otherwise. The caller must
     * know which one to expect.
     */
    public Object getEngine(){
        if(isHysdkMode()) {
            return HYSDK.getInstance();
        }else{
            return getAgoraInstance().getEngine();
        }
    }

    public boolean isHysdkMode() {
        // Only states 5 and 15 count as HY mode; every other value, including the fallback 20,
        // selects Agora.
        int  streamState = getStreamState();
        return streamState == 5 ||
                streamState == 15;
    }

    /**
     * Maps the chosen back end to a stream state: 5 for HY, 15 for HY with an RTMP publish config,
     * and 20 for Agora. Example: isHusdk true with config type RTMP_PUBLISH gives 15. The state is
     * written before the heartbeat, so every later isHysdkMode call follows the new choice.
     */
    private void updateHeartbeatMode(boolean isHusdk){
        int streamState = isHusdk ? 5 : 20;
        if(publisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH && isHusdk) {
            streamState = 15;
        }

        setStreamState(streamState);
        synchronized (heartbeatLock) {
            if (heartbeat != null) {
                heartbeat.setStreamType(streamState);
            }
        }
    }

    long getLocalUid(){
        return this.localUid;
    }

    public void addHandler(EventHandler handler) {
        // The same handler object can be added twice and then gets each event twice; removeHandler
        // drops one occurrence at a time.
        YCLog.info(logTag, "addHandler handler=" + handler);
        synchronized (handlersLock) {
            handlers.add(handler);
        }
    }

    public void removeHandler(EventHandler handler) {
        YCLog.info(logTag, "removeHandler handler="+handler);
        synchronized (handlersLock) {
            handlers.remove(handler);
        }
    }

    /**
     * Only acts in Agora mode, with a non-empty URL and an existing engine. The boolean true is
     * passed as the engine's transcoding flag.
     */
    private void addPublishUrl(String pushUrl) {
        if(!isHysdkMode()) {
            YCLog.info(logTag, "addPublishStreamUrl:" + pushUrl);
            if (!TextUtils.isEmpty(pushUrl)) {
                if (agoraInstance != null) {
                    agoraInstance.addPublishStreamUrl(pushUrl, true);
                } else {
                    YCLog.info(logTag, "addPublishStreamUrl, mRtcEngine == null!");
                }
            }
        }
    }

    private void removePublishUrl(String pushUrl) {
        if(!isHysdkMode()){
            if(!TextUtils.isEmpty(pushUrl)){
                if(agoraInstance != null) {
                    agoraInstance.removePublishStreamUrl(pushUrl);
                }else{
                    YCLog.info(logTag, "removePublishStreamUrl, mRtcEngine == null!");
                }
            }
        }
    }

    /**
     * HY mode always claims texture encoding; in Agora mode the answer comes from the engine, and
     * false is returned when none exists.
     */
    public boolean isTextureEncodeSupported(){
        if(!isHysdkMode()){
            if(agoraInstance != null){
                return agoraInstance.isTextureEncodeSupported();
            }else{
                YCLog.info(logTag, "isTextureEncodeSupport, mRtcEngine == null!");
            }
        }else{
            return true;
        }

        return false;
    }

    private void setLiveTranscoding(LiveTranscoding transcoding) {
        if(!isHysdkMode()){
            if(agoraInstance != null){
                agoraInstance.setLiveTranscoding(transcoding);
            }else{
                YCLog.info(logTag, "setLiveTranscoding , mRtcEngine == null!");
            }
        }
    }

    /**
     * The stream state is set first, because the isHysdkMode check that follows reads it. In HY
     * mode the volume timer starts before the room join, since HY players do not produce engine
     * volume events. In Agora mode the client joins as audience; startPublishInternal later
     * switches it to broadcaster.
     */
    private void joinRoomWithPublish(String roomId,
                                     long uid,
                                     final int streamState,
                                     String token,
                                     String channelName,
                                     String optionInfo,
                                     int key,
                                     int role) {
        updateHeartbeatMode(shouldUseHySdk(streamState, role == Constants.CLIENT_ROLE_BROADCASTER));
        if (isHysdkMode()) {
            startVolumeTimer();
            joinHysdkRoom(roomId, uid);
        } else {
            this.getAgoraInstance().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            joinAgoraChannel(token, channelName, optionInfo, key);
        }
    }

    /**
     * Guarded by mode, so a call from the HY path does nothing. The key argument is passed on as
     * the engine's uid parameter.
     */
    private void joinAgoraChannel(String token, String channelName, String optionInfo, int key) {
        if(!isHysdkMode()){
            if (getAgoraInstance() != null) {
                YCLog.info(logTag, "joinChannel channelName:" + channelName + " key:" + key);
                getAgoraInstance().joinChannel(token, channelName, optionInfo, key);
            } else {
                YCLog.info(logTag, "joinChannel , mRtcEngine == null!");
            }
        }
    }

    /**
     * In HY mode there is no engine leave event, so handlers get onLeaveChannel3 at once. This
     * also means leaveThen's follow-up runs immediately in that mode.
     */
    private void leaveAgoraChannel() {
        YCLog.info(logTag, "leaveChannel");
        if(!isHysdkMode()){
            if (getAgoraInstance() != null) {
                getAgoraInstance().leaveChannel();
            }
        } else {
            notifyLeaveChannel();
        }
    }

    /**
     * The period is only accepted when it is at least 200 ms and the timer is not running; a
     * running timer keeps its period until it is stopped and started again. The raw value always
     * goes to the Agora engine. Example: 100 leaves volumePeriod at 200 but still sets Agora's
     * interval to 100.
     */
    public void setVolumePeriod(int timePeriod){
        if(timePeriod >= 200 && volumeTimer == null) {
            volumePeriod = timePeriod;
        }
        if(agoraInstance != null){
            agoraInstance.setAudioVolumeInterval(timePeriod);
        }
        YCLog.info(logTag, "setVolumePeriod , timePeriod:" + volumePeriod);
    }

    /**
     * Starts one timer that synthesizes volume reports in HY mode. Slot 0 is the local user and
     * each active player follows. After a 100 ms delay it fires every volumePeriod ms on the timer
     * thread, under playersLock.
     */
    private void startVolumeTimer(){
        if(volumeTimer == null){
            YCLog.info(logTag, "huyaStartPlay startGetAudioVolumeTimer");
            volumeTimer = new Timer();
            volumeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (playersLock){
                        int volumeSum = 0;
                        int idx = 1;
                        com.dallevex.wrapper.HYVoiceChatProxy.AudioVolumeInfo[] speakers =
                                new com.dallevex.wrapper.HYVoiceChatProxy.AudioVolumeInfo[players.size() + 1];
                        com.dallevex.wrapper.HYVoiceChatProxy.AudioVolumeInfo self =
                                new com.dallevex.wrapper.HYVoiceChatProxy.AudioVolumeInfo();
                        self.uid = new com.dallevex.wrapper.HYVoiceChatProxy.UserId(localUid);

                        // Rescales the 0–100 publisher value to the 0–255 range of
                        // AudioVolumeInfo. Example: 50*255/100 = 12750/100 = 127 with integer
                        // division.
                        int agoraVolume = captureVolume * 255 /100;
                        self.volume = agoraVolume;
                        speakers[0] = self;
                        volumeSum += agoraVolume;
                        for(Map.Entry<Long, HYLivePlayer> entry: players.entrySet()) {
                            com.dallevex.wrapper.HYVoiceChatProxy.AudioVolumeInfo speaker = new com.dallevex.wrapper.HYVoiceChatProxy.AudioVolumeInfo();
                            HYLivePlayer player = entry.getValue();

                            speaker.uid = new com.dallevex.wrapper.HYVoiceChatProxy.UserId(entry.getKey());
                            // Each player's speaking volume gets the same 0–255 rescaling and is
                            // added to the total.
                            agoraVolume = player.getSpeakVolume() * 255 /100;
                            speaker.volume = agoraVolume;
                            volumeSum += agoraVolume;
                            speakers[idx++] = speaker;
                        }
                        List<HYVoiceChatProxy.EventHandler> tmpHandlers = new ArrayList<>();
                        synchronized (handlersLock){
                            tmpHandlers.addAll(handlers);
                        }
                        for(HYVoiceChatProxy.EventHandler handler:tmpHandlers){
                            handler.onAudioVolumeIndication3(speakers, volumeSum);
                        }
                        tmpHandlers.clear();
                    }
                }
            }, 100, volumePeriod);
        }
    }

    private void stopVolumeTimer(){
        if(volumeTimer != null){
            YCLog.info(logTag, "huyaStopPlay stopGetAudioVolumeTimer");
            // cancel stops future runs and purge drops the cancelled task. Clearing the field lets
            // startVolumeTimer create a new timer later.
            volumeTimer.cancel();
            volumeTimer.purge();
            volumeTimer = null;
        }
    }

    /**
     * Runs onDone once the current channel reports leaving, or on an engine error. It registers a
     * one-shot handler that removes itself after running, and only then calls leaveAgoraChannel,
     * so the event cannot be missed. In HY mode leaveAgoraChannel notifies synchronously, so
     * onDone runs before this method returns.
     */
    private void leaveThen(final Runnable onDone) {
        if (leaveHandler != null) {
            removeHandler(leaveHandler);
        }
        leaveHandler = new HYVoiceChatProxy.EventHandler() {
            @Override
            public void onError4(int err) {
                YCLog.info(logTag, "leaveChannelWrapper:" + channelName + " onError");
                onDone.run();
                removeHandler(this);
            }
            @Override
            public void onLeaveChannel3() {
                YCLog.info(logTag, "leaveChannelWrapper:" + channelName + " onLeaveChannel");
                onDone.run();
                removeHandler(this);
            }
        };
        addHandler(leaveHandler);

        leaveAgoraChannel();
    }

    private void joinHysdkRoom(final String roomId, long uid) {
        joinHysdkChannel(roomId, uid, false);
    }

    /**
     * A cross-room (PK) join leaves roomId on the user's own room. Join success is notified
     * locally right away, because the HY stream manager gives no join callback here. Timing flags
     * and joinTime are reset so the heartbeat measures from this join.
     */
    private void joinHysdkChannel(final String roomId, final long uid, final boolean isPkRoom) {
        if(isHysdkMode()){
            if(!isPkRoom) {
                this.roomId = roomId;
            }
            YCLog.info(logTag, "joinChannelHysdk roomId:" + roomId + ", isPkRoom:" + isPkRoom + " mgr:" + getStreamManager2());
            if(getStreamManager2() != null) {
                getStreamManager2().joinRoom(String.valueOf(roomId));
            }

            joinTime.set(nowMillis());
            firstAudioRenderFlag.set(false);
            playReportFlag.set(false);
            audioPublishReportFlag.set(false);
            audioStatusReportFlag.set(false);
            streamEmpty = false;

            notifyJoinChannel(String.valueOf(roomId), uid);
            // Report a timeout value for every stage that has not reported within 20 seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        Thread.sleep(20000);
                        synchronized (heartbeatLock){
                            if(heartbeat != null){
                                if(!playReportFlag.getAndSet(true)){
                                    heartbeat.setJoinSuccessTime(99999);
                                }
                                if(!audioPublishReportFlag.getAndSet(true)) {
                                    heartbeat.setAudioPublishReady(99999);
                                }
                                if(!audioStatusReportFlag.getAndSet(true)){
                                    heartbeat.setAudioPublishAck(99999);
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    }

    /**
     * Calls onLeaveChannel3 on a copy of the handlers. This stands in for the engine's leave event
     * in HY mode and during cross-room exits.
     */
    private void notifyLeaveChannel() {
        final List<HYVoiceChatProxy.EventHandler> tmpHandlers = new ArrayList<>();
        synchronized (handlersLock){
            tmpHandlers.addAll(handlers);
        }
        YCLog.info(logTag, "huyaOnLeaveChannel handlers" + tmpHandlers);
        for(HYVoiceChatProxy.EventHandler handler:tmpHandlers){
            handler.onLeaveChannel3();
        }
        tmpHandlers.clear();
    }

    /**
     * Reports join success with a HY-type UserId; used by HY joins and when returning to the own
     * room after a cross-room session.
     */
    private void notifyJoinChannel(final String roomId, final long uid) {
        final List<HYVoiceChatProxy.EventHandler> tmpHandlers = new ArrayList<>();
        synchronized (handlersLock){
            tmpHandlers.addAll(handlers);
        }
        YCLog.info(logTag, "joinChannelHysdk onJoinChannelSuccess uid:" + uid + " roomId:" + roomId + " handlers:" + tmpHandlers);
        for(HYVoiceChatProxy.EventHandler handler:tmpHandlers){
            handler.onJoinChannelSuccess3(roomId, new HYVoiceChatProxy.UserId(uid));
        }
        tmpHandlers.clear();
    }

    /**
     * The second argument to leaveRoom is always true here.
     */
    private void leaveHysdkChannel(String roomId) {
        if(isHysdkMode()){
            YCLog.info(logTag, "leaveChannelHysdk roomId:" + roomId);
            if(getStreamManager2() != null) {
                getStreamManager2().leaveRoom(roomId, true);
            }
        }
    }

    private void stopHysdkPublish(){
        if(!isHysdkMode()){
            YCLog.info(logTag, "stopPublishHysdk");

            if(agoraInstance != null) {
                this.videoSourceStarted.set(false);
                agoraInstance.setVideoSource(null);
            }
            videoPublishing = false;

            publisher.stopPublishAudio();
            publisher.stopPublishVideo();
            publisher.stopPublishCloudMix();

            publisher.logOut();
        }
    }

    /**
     * Any earlier source is removed first, then a texture-type source is installed. It keeps the
     * consumer Agora hands to onInitialize and tracks start and stop in videoSourceStarted.
     */
    public void setVideoSource() {

        if (agoraInstance == null) {
            YCLog.info(logTag, "setVideoSource, mRtcEngine == null!");
            return;
        }
        agoraInstance.setVideoSource(null);

        YCLog.info(logTag, "setVideoSource");
        IVideoSource videoSource = new IVideoSource() {
            @Override
            public boolean onInitialize(final IVideoFrameConsumer consumer) {
                videoConsumer = consumer;
                return true;
            }

            @Override
            public boolean onStart() {
                videoSourceStarted.set(true);
                return true;
            }

            @Override
            public void onStop() {
                videoSourceStarted.set(false);
            }

            @Override
            public void onDispose() {
                videoConsumer = null;
            }

            @Override
            public int getBufferType() {
                return MediaIO.BufferType.TEXTURE.intValue();
            }
        };

        agoraInstance.setVideoSource(videoSource);
    }

    /**
     * Configures and starts pure-audio link-mic playback on the player that startHysdkPlay stored
     * for this uid. Other players already on the same stream name are released first. If no player
     * exists for the uid, for example because stopHysdkPlay removed it before the stream info
     * arrived, nothing plays.
     */
    private void startPrivatePlay(final long uid, final int lineId, final String streamName) {
        releasePlayersOf(streamName);
        HYLivePlayerConfig config = new HYLivePlayerConfig();
        config.setCodecType( HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        config.setAnchorUid(uid);
        config.setCoderate(0);
        config.setLineId(lineId);
        config.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        config.setLoginModel(1);
        synchronized (playersLock) {
            HYLivePlayer player = players.get(uid);
            if (player != null) {
                player.setConfig(config);
                player.setPlayerListener(new HYLivePlayerListenerAdapter() {
                    @Override
                    public void onPlayEvent(HYLivePlayer hyLivePlayer, HYConstant.LivePlayerPlayEventType livePlayerPlayEventType) {
                        YCLog.info(logTag, "onPlayEvent, eventType=" + livePlayerPlayEventType);
                        if (livePlayerPlayEventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                            final List<HYVoiceChatProxy.EventHandler> tmpHandlers = new ArrayList<>();
                            synchronized (handlersLock){
                                tmpHandlers.addAll(handlers);
                            }
                            for(HYVoiceChatProxy.EventHandler handler:tmpHandlers){
                                handler.onFirstRemoteVideoDecoded2(new HYVoiceChatProxy.UserId(uid));
                            }
                            tmpHandlers.clear();
                        }
                    }

                    // Records time from join to first audio once per join, only while the stream
                    // URL has not changed and when the clock has moved on since joinTime. Both
                    // values come from nowMillis, so the difference is immune to wall-clock
                    // changes. Example: joinTime 1000 and now 1850 report 850.
                    @Override
                    public void onAudioFirstRender(int i) {
                        long start = joinTime.get();
                        long now = nowMillis();
                        long useTime = 0;
                        YCLog.info(logTag, "onAudioFirstRender, streamEmpty" + streamEmpty + "stamp=" + i + " useTime=" + (i - joinTime.get()));
                        if (!firstAudioRenderFlag.getAndSet(true)) {
                            synchronized (heartbeatLock) {
                                if (heartbeat != null && !streamEmpty && start!= 0 && now > start) {
                                    useTime = now - start;
                                    heartbeat.setAudioFirstRender(useTime);
                                }
                            }
                        }
                    }
                });
                player.startPlayLinkMic(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO, "");
            }
        }
    }

    /**
     * Keys are collected first and removed after the loop, because removing from a HashMap while
     * iterating its entry set throws ConcurrentModificationException. name must not be null.
     */
    private void releasePlayersOf(String name) {
        synchronized (playersLock) {
            List<Long> abandonedList = new ArrayList<>();
            for(Map.Entry<Long, HYLivePlayer> entry: players.entrySet()) {
                HYLivePlayer player = entry.getValue();
                if (name.equals(player.getStreamName())) {
                    abandonedList.add(entry.getKey());
                    player.release();
                }
            }
            for(Long uid:abandonedList){
                players.remove(uid);
            }
        }
    }

    /**
     * In HY mode muting works through the publisher's mic volume (0 or 100) rather than stopping
     * the audio publish. It does nothing until a room is joined and audio publish is ready.
     * Re-enabling also needs an active publish and a publisher config.
     */
    public void enableAudio(boolean enabled){
        if(!isHysdkMode()){
            if (getAgoraInstance() != null) {
                getAgoraInstance().enableLocalAudio(enabled);
            }
        } else {
            YCLog.info(logTag, "enableAudio huya, roomId=" + (TextUtils.isEmpty(roomId) ? "" : roomId) +
                    ", enable=" + enabled + ", isPublishing=" + publishing.get()+ ", audioReady=" + audioReady.get() );
            if(TextUtils.isEmpty(roomId) || !audioReady.get()) {
                YCLog.info(logTag, "enableAudio had not join huya room, audioReady=" + audioReady.get());
                return;
            }

            if(enabled) {
                if(publishing.get()) {
                    if(publisher.getConfig() != null){
                        publisher.adjustMicVolume(100);
                    }
                }
            } else {
                publisher.adjustMicVolume(0);
            }
        }
    }

    public void muteRemoteAudio(int uid, boolean muted){
        if(!isHysdkMode()){
            if (getAgoraInstance() != null) {
                getAgoraInstance().muteRemoteAudio(uid, muted);
            }
        }else{
            synchronized (playersLock) {
                // The int uid is widened to a long to match the player map's keys.
                HYLivePlayer player = players.get((long) uid);
                if (player != null) {
                    player.setMute(muted);
                }
            }
        }
    }

    @Override
    public void onStreamStarted(String streamName, long uid) {
        YCLog.info(logTag, "onUserJoined uid:" + uid);
        if(remoteUids.contains(uid)) {
            YCLog.info(logTag, "onUserJoined duplicate notify");
            return;
        }
        synchronized (uidsLock){
            remoteUids.add(uid);
        }

        if(isHysdkMode()) {
            final List<HYVoiceChatProxy.EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock) {
                tmpHandlers.addAll(handlers);
            }
            for (HYVoiceChatProxy.EventHandler handler : tmpHandlers) {
                handler.onUserJoined3(new HYVoiceChatProxy.UserId(uid));
            }
            tmpHandlers.clear();
        }
    }

    @Override
    public void onStreamStopped(String streamName, long uid) {
        YCLog.info(logTag, "onUserOffline uid:" + uid);
        if(!remoteUids.contains(uid)) {
            YCLog.info(logTag, "onUserOffline invalid notify");
            return;
        }
        synchronized (uidsLock){
            remoteUids.remove(uid);
        }

        if(isHysdkMode()) {
            final List<HYVoiceChatProxy.EventHandler> tmpHandlers = new ArrayList<>();
            synchronized (handlersLock) {
                tmpHandlers.addAll(handlers);
            }
            for (HYVoiceChatProxy.EventHandler handler : tmpHandlers) {
                handler.onUserOfflineEvent(new HYVoiceChatProxy.UserId(uid));
            }
            tmpHandlers.clear();
        }
    }

    private void onPlayerStopped(String roomId, long uid){

    }

    @Override
    public void onInteractiveStatus(int status){

    }

    @Override
    public void onStreamUrlChanged(String streamUrl){
        // Once the URL changes, the first-audio-render time is no longer reported for this join.
        this.streamEmpty = true;
    }

    @Override
    public void onPlayConfigChanged(HYStreamManager.PlayConfig config){

    }

    @Override
    public void onStreamPublishChanged(String url, boolean isPublish) {
        long now = 0;
        long joinTime = this.joinTime.get();
        if(isPublish) {
            if(!playReportFlag.getAndSet(true)) {
                synchronized (heartbeatLock) {
                    if (heartbeat != null) {
                        now = nowMillis();
                        if (joinTime != 0) {
                            long useTime = now - joinTime;
                            heartbeat.setJoinSuccessTime(useTime);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets per-room state and stores the arguments that later calls and cross-room rejoins
     * reuse. It then asks the stream manager for publish info. Only when that asynchronous lookup
     * returns, and leave has not been called meanwhile, does it join the chosen back end and call
     * completion. If there is no stream manager, completion runs at once and nothing is joined.
     */
    public void join(final String roomId,
                     final long uid,
                     final int role,
                     final String token,
                     final String channelName,
                     final String optionInfo,
                     final int key,
                     final OnCompletion completion) {
        synchronized (uidsLock) {
            if (this.remoteUids != null) {
                this.remoteUids.clear();
            }
        }

        // One heartbeat object lives for the whole session; a second join reuses it and overwrites
        // room, uid and role.
        synchronized (heartbeatLock) {
            if (heartbeat == null) {
                heartbeat = new WrapperHeartbeatReport.Heartbeat();
            }
            heartbeat.setRoomId(String.valueOf(roomId));
            heartbeat.setUid(uid);
            heartbeat.setRoleType(role);
            heartbeat.setLiveType(reportMode);
            heartbeat.setChatType(1);
            WrapperHeartbeatReport.getInstance().setHeartbeat(heartbeat);
        }

        this.roomId = roomId;
        this.localUid = uid;
        this.role = role;
        this.token = token;
        this.channelName = channelName;
        this.optionInfo = optionInfo;
        this.key = key;
        this.leftRoom.set(false);

        YCLog.info(logTag, "join roomId:" + roomId + " role:" + role);
        this.readDynamicConfig();

        String params = "";
        if(!this.publisherConfig.getUrl().equals("")) {
            params = "&" + this.publisherConfig.getUrl().substring(this.publisherConfig.getUrl().indexOf("?") + 1);
        }

        if(getStreamManager2() == null){
            YCLog.info(logTag, "join roomId:" + this.roomId + " getStreamManager() == null");
            if (completion != null) {
                completion.onComplete();
            }
            return;
        }

        // The mic starts at full volume on every join, undoing any earlier enableAudio(false).
        this.publisher.adjustMicVolume(100);
        getStreamManager2().getPublishInfo(String.valueOf(roomId),
                streamName,
                params,
                this.publisherConfig.getCurCodeRate(),
                this.publisherConfig.getVideoWidth(),
                this.publisherConfig.getVideoHight(),
                role,
                "",
                0,
                0,
                -1,
                1,
                new HYStreamManager.IGetPublishInfoCallBack() {
                    @Override
                    public void onPublishInfoReady(String streamName, long publishUid, String params, int streamType, String extra) {
                        YCLog.info(logTag, "join getPublishInfo success streamType = " + streamType + " IsLeaveRoom = " + leftRoom.get());
                        // The stream fields are stored even after leave, but joining happens only
                        // while leftRoom is false.
                        HYVoiceChatProxy.this.streamName = streamName;
                        streamUid = publishUid;
                        publishParam = params;
                        streamExtra = extra;
                        if (!leftRoom.get()) {
                            joinRoomWithPublish(roomId, uid, streamType, token, channelName, optionInfo, key, role);
                            if (completion != null) {
                                completion.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onPublishInfoError(int rescode) {
                        YCLog.info(logTag, "join getPublishInfo onError, use agora, rescode=" + rescode);
                        // On lookup failure the join falls back to Agora with state 20 and
                        // completes, unless leave() was called meanwhile.
                        if (!leftRoom.get()) {
                            joinRoomWithPublish(roomId, uid, 20, token, channelName, optionInfo, key, role);
                            if (completion != null) {
                                completion.onComplete();
                            }
                        }
                    }
                });

        // The report task is created once and reused. Removing it before posting keeps only one
        // pending run, 20 s after the latest join.
        if (reportTask == null) {
            reportTask = new ReportTask(System.currentTimeMillis());
        }
        reportTask.resume();
        ReportWorker.getInstance().removeTask(reportTask);
        ReportWorker.getInstance().postDelayed(reportTask, 20000);

    }

    public void leave(){
        YCLog.info(logTag, "leave roomId:" + roomId + " role:" + role);
        // channelName is cleared first so the rejoin inside internalStopCrossRoom's Agora
        // follow-up finds it null and does not rejoin the channel being left.
        this.channelName = null;
        stopVolumeTimer();

        // The cross room is exited first. Its completion then stops publishing and leaves the own
        // room on both back ends, and roomId is emptied so a second leave skips that part. In
        // Agora mode this completion waits for the engine's leave event.
        internalStopCrossRoom(new OnCompletion() {
            @Override
            public void onComplete() {
                if (!TextUtils.isEmpty(roomId)) {
                    stopPublish();

                    leaveHysdkChannel(roomId);
                    roomId = "";

                    leaveAgoraChannel();
                }
            }
        });
        // These steps run at once, without waiting for the completion above; leftRoom makes
        // pending join lookups give up.
        stopAllPlayers();
        role = Constants.CLIENT_ROLE_AUDIENCE;
        audioReady.set(false);
        leftRoom.set(true);

        // The report task is cancelled and then posted once more, and the heartbeat is cleared by
        // a second task queued after it on the same worker.
        if (reportTask != null) {
            ReportWorker.getInstance().removeTask(reportTask);
            reportTask.cancel();
            ReportWorker.getInstance().post(reportTask);

            ReportWorker.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    synchronized (heartbeatLock) {
                        heartbeat = null;
                        WrapperHeartbeatReport.getInstance().setHeartbeat(null);
                    }
                }
            });
        }

        synchronized (uidsLock){
            if(this.remoteUids != null) {
                this.remoteUids.clear();
            }
        }
    }

    /**
     * Appends "_src" to a non-empty name and keeps the plain name for cloud mixing. Example: "abc"
     * gives streamName "abc_src" and streamBaseName "abc". The config is forced to pure-audio
     * publish, and an empty URL is normalized to "" so the later .equals("") checks work.
     */
    public void setPublisherConfig(String streamName, HYLivePublisherConfig config) {
        YCLog.info(logTag, "setPublisherConfig streamName:" + streamName + " config:" + config);
        this.streamName = streamName;
        if(!this.streamName.equals("")){
            this.streamBaseName = this.streamName;
            this.streamName += "_src";
        }

        this.publisherConfig = config;
        if(this.publisherConfig == null){
            this.publisherConfig = new HYLivePublisherConfig();
        }

        this.publisherConfig.setEnablePureAudioPublish(true);
        if(TextUtils.isEmpty(this.publisherConfig.getUrl())){
            this.publisherConfig.setUrl("");
        }
        if(!this.publisherConfig.isEnablePureAudioPublish()){
            this.publisherConfig.setEnablePureAudioPublish(true);
        }
    }

    /**
     * Per-room grayscale reuses the publish info stored by join. Per-user grayscale asks again,
     * naming any active cross room. If there is no stream manager, the call returns without
     * calling completion.
     */
    public void startPublish(final OnCompletion completion) {
        YCLog.info(logTag, "startPublish Name:" + streamName + " config:" + publisherConfig);
        String params = "";
        if(!this.publisherConfig.getUrl().equals("")) {
            params = "&" + this.publisherConfig.getUrl().substring(this.publisherConfig.getUrl().indexOf("?") + 1);
        }

        if(getStreamManager2() == null) {
            YCLog.info(logTag, "startPublish roomId:" + roomId + " getStreamManager() == null");
            return;
        }

        // Set before the lookup so startPublishWithInfo can drop a result that arrives after
        // stopPublish.
        publishing.set(true);
        this.publisher.adjustMicVolume(100);
        if(getGrayscaleMode() == StreamController.SDK_GRAYSCALE_MODE.GRAYSCALE_BY_ROOM) {
            YCLog.info(logTag, "startPublish use GRAYSCALE_BY_ROOM, not need to getPublishInfo");
            startPublishWithInfo(streamName,streamUid,publishParam,getStreamState(),streamExtra,completion);
        } else {
            YCLog.info(logTag, "startPublish use GRAYSCALE_BY_USER, need to getPublishInfo");
            String tmpCrossId = "";
            if (!TextUtils.isEmpty(crossRoomId)) {
                tmpCrossId = crossRoomId;
            }

            getStreamManager2().getPublishInfo(String.valueOf(roomId),
                    streamName,
                    params,
                    this.publisherConfig.getCurCodeRate(),
                    this.publisherConfig.getVideoWidth(),
                    this.publisherConfig.getVideoHight(),
                    role,
                    tmpCrossId,
                    crossUid,
                    0,
                    -1,
                    1,
                    new HYStreamManager.IGetPublishInfoCallBack() {
                        @Override
                        public void onPublishInfoReady(String streamName, long uid, String params, int streamType, String extra) {
                            startPublishWithInfo(streamName,uid,params,streamType,extra,completion);
                        }

                        @Override
                        public void onPublishInfoError(int rescode) {
                            YCLog.info(logTag, "startPublish getPublishInfo onError, use agora, rescode=" + rescode);
                            // The mode is read before updateHeartbeatMode changes it. Coming from
                            // HY means the room must be rejoined through Agora; already in Agora,
                            // installing the video source and becoming broadcaster is enough.
                            boolean isHysdk = isHysdkMode();
                            updateHeartbeatMode(shouldUseHySdk(20, role == Constants.CLIENT_ROLE_BROADCASTER));
                            if(isHysdk) {
                                switchToAgoraJoin(role, token, channelName, optionInfo, key);
                            }else {
                                setVideoSource();
                                startPublishInternal();
                            }

                            if (completion != null) {
                                completion.onComplete();
                            }
                        }
                    });
        }
    }

    /**
     * Returns without calling completion if stopPublish ran while the lookup was pending. The
     * stream name is stored before the mode is chosen, and the uid and params before the publisher
     * logs in.
     */
    private void startPublishWithInfo(String streamName, long uid, String params, int streamType, String extra, final OnCompletion completion){
        YCLog.info(logTag, "startPublish getPublishInfo success streamType = " + streamType
                + ", streamName=" + streamName
                + " isPublishing:" + publishing);
        if(!publishing.get()){
            return;
        }
        this.streamName = streamName;
        updateHeartbeatMode(shouldUseHySdk(streamType, role == Constants.CLIENT_ROLE_BROADCASTER));
        this.streamUid = uid;
        this.publishParam = params;
        startPublishInternal();

        if (completion != null) {
            completion.onComplete();
        }
    }

    /**
     * publishing is cleared first so pending lookups stop. Cleanup follows the current mode: Agora
     * drops the push URL and goes back to audience, while HY stops audio and cloud mix and logs
     * out. Both paths then drop the stream from the manager and clear the names, params and mix
     * layout that later publishes rebuild.
     */
    public void stopPublish() {
        publishing.set(false);
        if(!isHysdkMode()) {
            YCLog.info(logTag, "stopPublish sw");

            removePublishUrl(this.publisherConfig.getUrl());
            if(getAgoraInstance() != null){
                this.videoSourceStarted.set(false);
                getAgoraInstance().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            }
        } else {
            YCLog.info(logTag, "stopPublish hysdk");
            if(agoraInstance != null) {
                this.videoSourceStarted.set(false);
                agoraInstance.setVideoSource(null);
            }
            videoPublishing = false;

            publisher.stopPublishAudio();
            publisher.stopPublishCloudMix();

            publisher.logOut();
            audioReady.set(false);
        }

        if(getStreamManager2() != null){
            getStreamManager2().removePublishStream(getStreamState());
        }
        streamName = null;

        mixResInputs = null;
        mixMediaInputs = null;
        streamBaseName = null;
        publishParam = null;
    }

    /**
     * Needs a prior join (own roomId and non-zero localUid) and valid arguments. A target in
     * another room is sent as a cross-room query; the own room sends "" and 0. The actual play is
     * posted to the main thread after the mode is settled.
     */
    public void startPlay(final String roomId, long uid) {
        if(TextUtils.isEmpty(roomId) || uid == 0){
            YCLog.info(logTag, "startPlay invalid roomId:" + roomId + " uid:" + uid);
            return;
        }

        if(TextUtils.isEmpty(this.roomId) || this.localUid == 0) {
            YCLog.info(logTag, "startPlay error: must call join first roomId" + roomId + " uid:" + uid);
            return;
        }

        if(getGrayscaleMode() == StreamController.SDK_GRAYSCALE_MODE.GRAYSCALE_BY_ROOM) {
            YCLog.info(logTag, "startPlay use GRAYSCALE_BY_ROOM, not need to getPublishInfo");
            onPlayInfo(getStreamState(),roomId,uid);
        } else {
            YCLog.info(logTag, "startPlay use GRAYSCALE_BY_USER,  need to getPublishInfo");

            String tmpCrossRoomId = TextUtils.equals(roomId, this.roomId) ? "" : roomId;
            long tmpCrossUid = TextUtils.equals(roomId, this.roomId) ? 0 : uid;

            getStreamManager2().getPublishInfo(String.valueOf(this.roomId),
                    "",
                    "",
                    0,
                    0,
                    0,
                    Constants.CLIENT_ROLE_AUDIENCE,
                    tmpCrossRoomId,
                    tmpCrossUid,
                    0,
                    -1,
                    1,
                    new HYStreamManager.IGetPublishInfoCallBack() {
                        @Override
                        public void onPublishInfoReady(String streamName, long streamUid, String params, int streamType, String extra) {
                            onPlayInfo(streamType,roomId,uid);
                        }

                        @Override
                        public void onPublishInfoError(int rescode) {
                            YCLog.info(logTag, "startPlay getPublishInfo onError use agora rescode:" + rescode);
                            checkSwitchPublish(roomId);
                            postStartPlay(20, roomId, uid);
                        }
                    });
        }

        // The peer is added to the heartbeat right away, before the asynchronous play starts.
        synchronized (heartbeatLock) {
            if (heartbeat != null) {
                heartbeat.addPeerUid(uid);
                heartbeat.setPeerRoomId(roomId);
            }
        }
    }

    private void onPlayInfo(int streamType, String roomId, long uid){
        YCLog.info(logTag, "startPlay getPublishInfo success streamType:" + streamType);

        checkSwitchPublish(roomId);
        postStartPlay(streamType, roomId, uid);
    }

    /**
     * Runs on the main thread under playersLock. The stream type picks the path; in the Agora path
     * the engine handles remote audio itself and only a log line is written.
     */
    private void postStartPlay(final int streamType, final String roomId, final long uid){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (playersLock){
                    if(!shouldUseHySdk(streamType, false)){
                        startSoftwarePlay(roomId, uid);
                    }else{
                        startHysdkPlay(roomId, uid);
                    }
                }
            }
        });
    }

    /**
     * Only applies to a broadcaster or other non-audience role in its own room. When an SDK is
     * forced and the current mode differs from the default, it switches back to the default,
     * re-entering the channel or room with the stored join arguments.
     */
    private void checkSwitchPublish(String roomId){
        if(TextUtils.equals(this.roomId, roomId) && role != Constants.CLIENT_ROLE_AUDIENCE) {
            boolean isDefaultHysdk = getDefaultInteractiveSdk().equals(StreamController.INTERACTIVE_SDK_TYPE.SDK_HY_UDP);
            boolean isHysdk = isHysdkMode();
            YCLog.info(logTag, "checkIfNeedSwitchPublish force:" + isForceInteractiveSdk() + " default:" + getDefaultInteractiveSdk() + " before:" + isHysdk);
            if (isForceInteractiveSdk() && isDefaultHysdk != isHysdk) {
                if(!isDefaultHysdk) {
                    switchToAgoraJoin(role, this.token, this.channelName, this.optionInfo, this.key);
                }else{
                    switchToHysdk(this.role, "", 0);
                }
            }
        }else{
            YCLog.info(logTag, "checkIfNeedSwitchPublish is no need in cross room mode or role==client");
        }
    }

    private void startSoftwarePlay(final String roomId, final long uid){
        YCLog.info(logTag, "swStartPlay roomId:" + roomId + " uid:" + uid);
    }

    /**
     * Creates an audio-mode player with software decoding outside the lock. Inside the lock it
     * stores the player for the uid and asks the stream manager for the stream. The callback's
     * config.uid becomes the map key startPrivatePlay looks up, so it must match this uid for
     * playback to start.
     */
    private void startHysdkPlay(final String roomId, final long uid){
        HYPlayerInitParam initParams = new HYPlayerInitParam();
        initParams.enableAudioMode = true;
        initParams.enableHardwareDecoder = false;
        initParams.enableHevcHardwareDecoder = false;
        initParams.viewType = HYConstant.PlayerViewType.TextureView;
        HYLivePlayer player = HYLivePlayer.create(initParams);

        synchronized (playersLock){
            // A new player replaces any earlier one for this uid, which is stopped and released.
            HYLivePlayer oldPlayer = players.remove(uid);
            if (oldPlayer != null) {
                oldPlayer.stopPlay();
                oldPlayer.release();
            }
            players.put(uid, player);

            YCLog.info(logTag, "huyaStartPlay roomId:" + roomId + " uid:" + uid + " mgr:" + getStreamManager2());
            if(getStreamManager2() != null){
                getStreamManager2().findStreamInfo(String.valueOf(roomId), uid, 1, 4, -1, true, new HYStreamManager.IGetStreamInfoCallBack() {
                    @Override
                    public void onStreamInfo(HYStreamManager.PlayConfig config) {
                        YCLog.info(logTag, "huyaStartPlay startPlayPrivateStream config:" + config);
                        startPrivatePlay(config.uid,config.lineId,config.streamName);
                    }
                });
            }
        }
    }

    /**
     * After the player stops, the peer is removed from the heartbeat and the peer room is blanked.
     */
    public void stopPlay(final String roomId, final long uid) {
        stopHysdkPlay(roomId, uid);
        onPlayerStopped(roomId, uid);

        synchronized (heartbeatLock) {
            if (heartbeat != null) {
                heartbeat.removePeerUid(uid);
                heartbeat.setPeerRoomId("");
            }
        }
    }

    /**
     * Any pending stream lookup is cancelled, so a late findStreamInfo callback cannot start the
     * stopped player again. The uid is also dropped from remoteUids, so a later start for it is
     * announced again.
     */
    private void stopHysdkPlay(final String roomId, final long uid){
        synchronized (playersLock){
            HYLivePlayer player = players.get(uid);
            YCLog.info(logTag, "huyaStopPlay roomId:" + roomId + " uid:" + uid + " player:" + player);
            if(player != null){
                player.stopPlay();
                player.release();
                players.remove(uid);
            }

            if(getStreamManager2() != null) {
                getStreamManager2().cancelFindStreamInfo(String.valueOf(roomId), uid);
            }
        }

        synchronized (uidsLock){
            if(remoteUids.contains(uid)) {
                remoteUids.remove(uid);
            }
        }
    }

    /**
     * Players are released without stopPlay. Their uids are collected under playersLock and then
     * removed under uidsLock, so the two locks are never held at once.
     */
    private void stopAllPlayers(){
        YCLog.info(logTag, "stopAllPlayer");

        List<Long> uids = new ArrayList<>();
        synchronized (playersLock){
            for(Map.Entry<Long, HYLivePlayer> entry: players.entrySet()) {
                HYLivePlayer player = entry.getValue();
                player.release();
                uids.add(entry.getKey());
            }
            players.clear();
        }

        synchronized (uidsLock){
            for(Long uid:uids){
                if(remoteUids.contains(uid)) {
                    remoteUids.remove(uid);
                }
            }
        }
    }

    /**
     * Builds Agora's transcoding layout from the publisher config with fixed audio settings: mono,
     * 128 kbps, 44.1 kHz. Only the first resource input is used, as the background image. Each
     * media input becomes a user whose long id is folded to an int by longToInt. The layout is
     * applied first and the push URL added after.
     */
    private void pushAgoraTranscoding() {
        LiveTranscoding transcoding = new LiveTranscoding();
        transcoding.videoFramerate = this.publisherConfig.getVideoFPS();
        transcoding.width = this.publisherConfig.getVideoWidth();
        transcoding.height = this.publisherConfig.getVideoHight();
        transcoding.videoBitrate = this.publisherConfig.getCurCodeRate();
        transcoding.lowLatency = false;
        transcoding.audioChannels = 1;
        transcoding.audioBitrate = 128;
        transcoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.HIGH;
        transcoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;

        if(!mixResInputs.isEmpty()){
            MixResInput resInput = mixResInputs.firstElement();
            transcoding.backgroundImage = new AgoraImage();
            transcoding.backgroundImage.x = resInput.originX;
            transcoding.backgroundImage.y = resInput.originY;
            transcoding.backgroundImage.width = resInput.width;
            transcoding.backgroundImage.height = resInput.height;
            transcoding.backgroundImage.url = resInput.url;
        }

        ArrayList<LiveTranscoding.TranscodingUser> users = new ArrayList<>();
        for(MixMediaInput mediaInput : mixMediaInputs){
            LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
            user.width = mediaInput.width;
            user.height = mediaInput.height;
            user.x = mediaInput.originX;
            user.y = mediaInput.originY;
            user.alpha = 1.0f;
            user.uid = HYVoiceChatProxy.UserId.longToInt(mediaInput.userId);
            user.audioChannel = 0;
            user.zOrder = mediaInput.zOrder;
            users.add(user);
        }
        transcoding.setUsers(users);
        transcoding.userCount = users.size();

        setLiveTranscoding(transcoding);
        addPublishUrl(this.publisherConfig.getUrl());
    }

    /**
     * Converts each media input's origin and size to edge positions, e.g. originX 10 with width
     * 100 gives left 10 and right 110. The local user uses its own stream name; other users are
     * looked up in the cross room when one is active, otherwise in the own room. Every resource
     * fills the whole output frame whatever its own position.
     */
    private void pushCloudMix(){
        Vector<HYConstant.cloudMixMediaInputInfo> huyaInputs = new Vector<>();
        for(MixMediaInput mediaInput : mixMediaInputs){
            HYConstant.CloudMixPosInfo posInfo = new HYConstant.CloudMixPosInfo();
            posInfo.left = mediaInput.originX;
            posInfo.top = mediaInput.originY;
            posInfo.right = mediaInput.width + mediaInput.originX;
            posInfo.bottom = mediaInput.height + mediaInput.originY;

            HYConstant.cloudMixMediaInputInfo mediaInputInfo = new HYConstant.cloudMixMediaInputInfo();
            mediaInputInfo.anchorUid = mediaInput.userId;
            mediaInputInfo.tPutPos = posInfo;
            mediaInputInfo.zOrder = mediaInput.zOrder;
            mediaInputInfo.model = 0;
            mediaInputInfo.scaleModel = HYConstant.cloudMixMediaInputInfo.scaleType.aspectFill;
            mediaInputInfo.isCrop = false;
            if(mediaInput.userId == localUid){
                mediaInputInfo.streamName = streamName;
            }else{
                if(!TextUtils.isEmpty(crossRoomId) && crossUid != 0){
                    mediaInputInfo.streamName = getStreamManager2().getStreamName(mediaInputInfo.anchorUid, crossRoomId);
                }else{
                    mediaInputInfo.streamName = getStreamManager2().getStreamName(mediaInputInfo.anchorUid, roomId);
                }
            }

            huyaInputs.add(mediaInputInfo);
        }

        HYConstant.CloudMixOutputInfo cloudMixOutputInfo = new HYConstant.CloudMixOutputInfo();
        cloudMixOutputInfo.width = this.publisherConfig.getVideoWidth();
        cloudMixOutputInfo.height = this.publisherConfig.getVideoHight();
        cloudMixOutputInfo.bitrate = this.publisherConfig.getCurCodeRate();
        cloudMixOutputInfo.frameRate = this.publisherConfig.getVideoFPS();
        cloudMixOutputInfo.codeType = 1;
        cloudMixOutputInfo.audioSampleRate = 44100;
        cloudMixOutputInfo.audioChannels = 2;
        cloudMixOutputInfo.audioChannelLayout = 2;

        Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfos = new Vector<>();
        for(MixResInput resInput : mixResInputs){
            HYConstant.cloudMixResourceInputInfo resourceInputInfo = new HYConstant.cloudMixResourceInputInfo();

            resourceInputInfo.tPutPos.left = 0;
            resourceInputInfo.tPutPos.top = 0;
            resourceInputInfo.tPutPos.right = this.publisherConfig.getVideoWidth();
            resourceInputInfo.tPutPos.bottom = this.publisherConfig.getVideoHight();
            resourceInputInfo.resourceType = HYConstant.ResourceType.image.getValue();
            resourceInputInfo.isCrop = false;
            resourceInputInfo.zOrder = 0;
            resourceInputInfo.content = resInput.url != null ? resInput.url : "";
            resourceInputInfo.sName = "";

            resourceInputInfos.add(resourceInputInfo);
        }

        // The mixed output goes to the base name plus the publish query, e.g. "abc" and "x=1" give
        // "abc?x=1".
        String stream = streamBaseName + "?" + publishParam;
        publisher.updatePublishCloudMix(String.valueOf(roomId), stream, HYConstant.CloudMixType.smooth, huyaInputs, resourceInputInfos, cloudMixOutputInfo);
    }

    /**
     * Dispatches by the current mode: HY server-side cloud mix or Agora live transcoding.
     */
    private void updateCloudMix() {
        YCLog.info(logTag, "internalUpdateCloudMixParam roomId:" + roomId +
                " mediaInput:" + mixMediaInputs +
                " resInput:" + mixResInputs +
                " Name:" + streamBaseName +
                " param:" + publishParam
        );

        if(isHysdkMode()) {
            pushCloudMix();
        }else{
            pushAgoraTranscoding();
        }
    }

    /**
     * A null or empty media list is ignored and keeps the old layout, and a null resource list
     * becomes empty. The layout is stored but only pushed once publish has set streamBaseName and
     * publishParam.
     */
    public void updateCloudMixParam(Vector<MixMediaInput> mediaInput, Vector<MixResInput> resInput) {
        YCLog.info(logTag, "updateCloudMixParam roomId:" + roomId +
                " Name:" + streamBaseName +
                " param:" + publishParam +
                " mediaInput:" + mediaInput +
                " resInput:" + resInput
        );
        if(mediaInput == null || mediaInput.isEmpty()){
            return;
        }
        mixMediaInputs = mediaInput;
        mixResInputs = resInput != null ? resInput : new Vector<MixResInput>();
        if(streamBaseName == null || publishParam == null){
            return;
        }

        updateCloudMix();
    }

    public void stopCloudMix() {
        removePublishUrl(this.publisherConfig.getUrl());
        publisher.stopPublishCloudMix();
    }

    /**
     * The completion passed here only logs. The heartbeat update runs right away, while the Agora
     * rejoin may still be pending.
     */
    public void stopCrossRoom() {
        YCLog.info(logTag, "stopCrossRoom:" + this.crossRoomId + " crossUid:" + this.crossUid);
        internalStopCrossRoom(new OnCompletion() {
            @Override
            public void onComplete() {
                YCLog.info(logTag, "stopCrossRoom completion roomId:" + crossRoomId + " crossUid:" + crossUid);
            }
        });

        synchronized (heartbeatLock) {
            if (heartbeat != null) {
                heartbeat.setPeerRoomId("");
                heartbeat.removePeerUid(crossUid);
                heartbeat.setRoleType(role);
                heartbeat.setLiveType(reportMode);
            }
        }
    }

    /**
     * Completes at once if no cross room is active. HY mode leaves the cross room and synthesizes
     * a leave followed by a join of the own room, so handlers see the own room again. Agora mode
     * drops the push URL, leaves, and after the leave event rejoins the stored channel unless
     * leave cleared it. The cross fields are reset before that Agora follow-up runs.
     */
    private void internalStopCrossRoom(final OnCompletion completion) {
        YCLog.info(logTag, "internalStopCrossRoom:" + this.crossRoomId + " crossUid:" + this.crossUid);
        if(TextUtils.isEmpty(this.crossRoomId) || this.crossUid == 0){
            if (completion != null) {
                completion.onComplete();
            }
            return;
        }

        stopPlay(this.crossRoomId, this.crossUid);
        if(isHysdkMode()) {
            leaveHysdkChannel(this.crossRoomId);
            notifyLeaveChannel();
            notifyJoinChannel(String.valueOf(this.roomId), this.localUid);
            if (completion != null) {
                completion.onComplete();
            }
        } else {
            removePublishUrl(this.publisherConfig.getUrl());

            YCLog.info(logTag, "internalStopCrossRoom leaveChannelWrapper");
            leaveThen(new Runnable() {
                @Override
                public void run() {
                    if (channelName != null) {
                        joinAgoraChannel(token, channelName, optionInfo, key);
                    }
                    if (completion != null) {
                        completion.onComplete();
                    }
                }
            });
        }

        this.crossRoomId = "";
        this.crossUid = 0;
    }

    /**
     * Ignores a repeat of the current cross room, an empty id or a zero uid. The cross fields and
     * role are stored before the asynchronous lookup, so switchCrossRoomMode and the callbacks
     * read them. If there is no stream manager, completion is never called.
     */
    public void startCrossRoom(final String crossRoomId,
                               final long crossUid,
                               final int role,
                               final String token,
                               final String channelName,
                               final String optionInfo,
                               final int key,
                               final OnCompletion completion) {
        if(TextUtils.equals(this.crossRoomId, crossRoomId) || TextUtils.isEmpty(crossRoomId) || crossUid == 0){
            YCLog.info(logTag, "startCrossRoom error crossRoomId:" + crossRoomId + " channelName:" + channelName + " optionInfo:" + optionInfo + " key:" + key);
            return;
        }
        this.crossUid = crossUid;
        this.crossRoomId = crossRoomId;
        this.role = role;

        String str_crossRoomId = String.valueOf(crossRoomId);
        String str_roomId = String.valueOf(roomId);

        YCLog.info(logTag, "startCrossRoom, selfRoomId=" + str_roomId + ", targetRoomId = " + crossRoomId);

        if(getStreamManager2() == null){
            YCLog.info(logTag, "startCrossRoom, selfRoomId=" + str_roomId + ", targetRoomId = " + crossRoomId + " getStreamManager() == null");
            return;
        }

        String params = "";
        if(!this.publisherConfig.getUrl().equals("")) {
            params = "&" + this.publisherConfig.getUrl().substring(this.publisherConfig.getUrl().indexOf("?") + 1);
        }

        getStreamManager2().getPublishInfo(str_roomId,
                streamName == null ? "" : streamName,
                params,
                this.publisherConfig.getCurCodeRate(),
                this.publisherConfig.getVideoWidth(),
                this.publisherConfig.getVideoHight(),
                this.role,
                str_crossRoomId,
                this.crossUid,
                0,
                -1,
                1,
                new HYStreamManager.IGetPublishInfoCallBack() {
                    @Override
                    public void onPublishInfoReady(String streamName, long uid, String params, int streamType, String extra) {
                        YCLog.info(logTag, "startCrossRoom getPublishInfo success streamType:" + streamType
                                + " streamName=" + streamName
                                + " isPublishing:" + String.valueOf(publishing));
                        HYVoiceChatProxy.this.streamName = streamName;
                        streamUid = uid;
                        publishParam = params;
                        switchCrossRoomMode(streamType, role, token, channelName, optionInfo, key);
                        if (completion != null) {
                            completion.onComplete();
                        }
                    }

                    @Override
                    public void onPublishInfoError(int rescode) {
                        YCLog.info(logTag, "startCrossRoom getPublishInfo onError use agora rescode:" + rescode);
                        switchCrossRoomMode(20, role, token, channelName, optionInfo, key);
                        if (completion != null) {
                            completion.onComplete();
                        }
                    }
                });
    }

    /**
     * Four cases, from the stream type and the current mode. Agora wanted from HY: full switch to
     * Agora. Agora wanted in Agora: leave and join the target channel. HY wanted from Agora: full
     * switch to HY, joining the cross room too. HY wanted in HY: join the cross room alongside the
     * own room. The heartbeat then records the peer room and uid.
     */
    private void switchCrossRoomMode(int streamType, int role, String token, String channelName, String optionInfo, int key){
        boolean isHysdk = isHysdkMode();
        if(!shouldUseHySdk(streamType, false)){
            if(isHysdk) {
                switchToAgoraJoin(role, token, channelName, optionInfo, key);
            }else{
                startAgoraCrossRoom(role, token, channelName, optionInfo, key);
            }
        }else{
            if(!isHysdk){
                switchToHysdk(role, this.crossRoomId, this.crossUid);
            }else{
                startHysdkCrossRoom(role, this.crossRoomId, this.crossUid);
            }
        }

        synchronized (heartbeatLock) {
            if (heartbeat != null) {
                heartbeat.setPeerRoomId(String.valueOf(this.crossRoomId));
                heartbeat.addPeerUid(this.crossUid);
                heartbeat.setRoleType(this.role);
                heartbeat.setLiveType(reportMode);
            }
        }
    }

    /**
     * Leaves the own HY room and, for a broadcaster, stops the HY publisher before moving the
     * state to Agora (20). It then joins the given channel and, when the engine exists, becomes
     * broadcaster.
     */
    private void switchToAgoraJoin(int role, String token, String channelName, String optionInfo, int key){
        YCLog.info(logTag, "huyaSwitch2SW role:" + role);

        leaveHysdkChannel(this.roomId);
        if(role == Constants.CLIENT_ROLE_BROADCASTER) {
            videoPublishing = false;
            publisher.stopPublishAudio();
            publisher.stopPublishVideo();
            publisher.stopPublishCloudMix();

            publisher.logOut();
        }

        updateHeartbeatMode(false);
        joinAgoraChannel(token, channelName, optionInfo, key);

        if(role == Constants.CLIENT_ROLE_BROADCASTER && isPublishReady()){
            startPublishInternal();
        }
    }

    /**
     * The cross room is joined as PK, so roomId stays on the own room. Publishing only starts if
     * it is not already running.
     */
    private void startHysdkCrossRoom(int role, String crossRoomId, long crossUid){
        YCLog.info(logTag, "huyaStartCrossRoom role:" + role + " crossRoomId:" + crossRoomId + " isPublishing:" + publishing.get());

        joinHysdkChannel(crossRoomId, crossUid, true);
        if(role == Constants.CLIENT_ROLE_BROADCASTER && !publishing.get() && isPublishReady()) {
            startPublishInternal();
        }
    }

    /**
     * The push URL is removed before leaving. The target channel is joined only after the current
     * one reports leaving, and then the user publishes if it is a broadcaster not yet publishing.
     */
    private void startAgoraCrossRoom(final int role, final String token, final String channelName, final String optionInfo, final int key){
        YCLog.info(logTag, "swStartCrossRoom role:" + role + " isPublishing:" + publishing.get());

        removePublishUrl(this.publisherConfig.getUrl());

        YCLog.info(logTag, "swStartCrossRoom leaveChannelWrapper");
        leaveThen(new Runnable() {
            @Override
            public void run() {
                joinAgoraChannel(token, channelName, optionInfo, key);
                if(role == Constants.CLIENT_ROLE_BROADCASTER && !publishing.get() && isPublishReady()) {
                    startPublishInternal();
                }
            }
        });
    }

    /**
     * Leaves the Agora channel, moves the state to HY, rejoins the own room, adds the cross room
     * when both cross values are set, and restarts publishing for a broadcaster.
     */
    private void switchToHysdk(int role, String crossRoomId, long crossUid){
        YCLog.info(logTag, "swSwitch2Huya role:" + role);

        leaveAgoraChannel();
        updateHeartbeatMode(true);

        joinHysdkRoom(this.roomId, this.localUid);
        if(!TextUtils.isEmpty(crossRoomId) && crossUid > 0) {
            joinHysdkChannel(crossRoomId, crossUid, true);
        }
        if(role == Constants.CLIENT_ROLE_BROADCASTER && isPublishReady()) {
            startPublishInternal();
        }
    }

    /**
     * Agora needs an engine instance and HY needs a publisher object; nothing here checks login or
     * room state.
     */
    public boolean isPublishReady(){
        if(!isHysdkMode()){
            return agoraInstance != null;
        } else {
            return publisher != null;
        }
    }

    /**
     * In Agora mode publishing means becoming broadcaster; the audio source is the engine's own
     * capture. In HY mode the publisher takes the config, logs in with the stored stream name, uid
     * and params, and starts audio and video from its ready callbacks. The listener is set after
     * login.
     */
    private void startPublishInternal() {
        YCLog.info(logTag, "internalStartPublish fps = " + this.publisherConfig.getVideoFPS() + ", bitrate=" + this.publisherConfig.getCurCodeRate());
        if(!isHysdkMode()) {
            this.getAgoraInstance().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }else{
            publisher.setConfig(this.publisherConfig);

            publisher.login(streamName, streamUid, publishParam, "");

            publisher.setPublishListener(new HYLivePublishListenerAdapter() {
                private int publishCount = 0;

                @Override
                public void onVideoPublishReady(int i) {
                    YCLog.info(logTag, "onVideoPublishReady status = " + i);
                    publisher.startPublishVideo();
                    videoPublishing = true;

                    List<HYVoiceChatProxy.EventHandler> tmpHandlers = new ArrayList<>();
                    synchronized (handlersLock) {
                        tmpHandlers.addAll(handlers);
                    }
                    YCLog.info(logTag, "onVideoPublishReady onLocalVideoStats handlers:" + tmpHandlers);
                    for (HYVoiceChatProxy.EventHandler handler : tmpHandlers) {
                        com.dallevex.wrapper.HYVoiceChatProxy.LocalVideoStats videoStats = new com.dallevex.wrapper.HYVoiceChatProxy.LocalVideoStats();
                        videoStats.sentBitrate=1;
                        videoStats.sentFrameRate=1;
                        handler.onLocalVideoStats3(videoStats);
                    }
                    tmpHandlers.clear();

                }

                @Override
                public void onAudioPublishReady(int i) {
                    YCLog.info(logTag, "onAudioPublishReady status = " + i);
                    publisher.startPublishAudio();
                    audioReady.set(true);

                    long start = joinTime.get();
                    long now = 0;
                    long useTime = 0;
                    if (!audioPublishReportFlag.getAndSet(true)) {
                        synchronized (heartbeatLock) {
                            if (heartbeat != null) {
                                now = nowMillis();
                                if (start != 0) {
                                    useTime = now - start;
                                    heartbeat.setAudioPublishReady(useTime);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onVideoPublishStatus(int i) {
                    YCLog.info(logTag, "onVideoPublishStatus status = " + i);
                    if (i == 1) {
                        List<HYVoiceChatProxy.EventHandler> tmpHandlers = new ArrayList<>();
                        synchronized (handlersLock) {
                            tmpHandlers.addAll(handlers);
                        }
                        YCLog.info(logTag, "onVideoPublishReady onLocalVideoStats handlers:" + tmpHandlers);
                        for (HYVoiceChatProxy.EventHandler handler : tmpHandlers) {
                            com.dallevex.wrapper.HYVoiceChatProxy.LocalVideoStats videoStats = new com.dallevex.wrapper.HYVoiceChatProxy.LocalVideoStats();
                            videoStats.sentBitrate=1;
                            videoStats.sentFrameRate=1;
                            handler.onLocalVideoStats3(videoStats);
                            handler.onStreamPublished3(publisherConfig.getUrl(), 0);
                        }
                        tmpHandlers.clear();
                    }
                }

                @Override
                public void onAudioPublishStatus(int i) {
                    YCLog.info(logTag, "onAudioPublishStatus status = " + i);
                    long start = joinTime.get();
                    long now = 0;
                    long useTime = 0;
                    if (!audioStatusReportFlag.getAndSet(true)) {
                        synchronized (heartbeatLock) {
                            if (heartbeat != null) {
                                now = nowMillis();
                                if (start != 0) {
                                    useTime = now - start;
                                    heartbeat.setAudioPublishAck(useTime);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onAudioCaptureVolume(int volume) {
                    captureVolume = volume;
                }
            });
        }
    }

    /**
     * Uses the monotonic nanoTime clock divided down to milliseconds. It only gives differences
     * between calls, not wall-clock time, which is why all join timings use it at both ends.
     */
    public static long nowMillis() {
        long now = System.nanoTime();
        now /= 1000000;
        return now;
    }

    /**
     * One speaker's entry in a volume report. The Agora handler fills it from engine data, and the
     * HY volume timer fills it with values rescaled from 0–100.
     */
    public static class AudioVolumeInfo {
        /**
         ID of the speaker.
         */
        public UserId uid;
        /**
         * The volume of the speaker. The volume is between 0 (lowest volume) and 255 (highest volume)
         */
        public int volume;
    }

    /** Statistics of the local video stream.
     * Common Usage:
     * {@link EventHandler#onLocalVideoStats3(LocalVideoStats) onLocalVideoStats3}
     */
    public static class LocalVideoStats {
        /** The bitrate (Kbps) sent out */
        public int sentBitrate;
        /** The frame rate (fps) sent out */
        public int sentFrameRate;
    }



    /**
     * A user id holding either an Agora int or a HY long, with a flag for which one. Equality
     * compares the longs only when both sides are HY ids; otherwise it compares the folded int
     * from getAgoraUid. So UserId(6) equals UserId(4294967301L), because the long folds to 1 + 5 =
     * 6.
     */
    public static class UserId {
        private int agoraUid;
        private long huyaUid;
        private boolean isHuyaUid;

        public UserId(long huyaUserId){
            this.isHuyaUid = true;
            this.huyaUid = huyaUserId;
        }

        public UserId(int agoraUid){
            this.isHuyaUid = false;
            this.agoraUid = agoraUid;
        }

        public boolean isSameHuyaUid(long huyaUserId){
            UserId other = new UserId(huyaUserId);
            return this.equals(other);
        }

        public boolean isSameAgoraUid(int agoraUid){
            HYVoiceChatProxy.UserId other = new HYVoiceChatProxy.UserId(agoraUid);
            return this.equals(other);
        }

        @Override
        public boolean equals(Object obj){
            if(this == obj){
                return true;
            }
            if(obj == null || getClass() != obj.getClass()){
                return false;
            }

            HYVoiceChatProxy.UserId other = (HYVoiceChatProxy.UserId)obj;
            if(other.isHuyaUid && this.isHuyaUid){
                return other.huyaUid==this.huyaUid;
            } else {
                return other.getAgoraUid() == this.getAgoraUid();
            }
        }

        /**
         * Mixes all three fields with the usual 31 multiplier, folding the long's halves with XOR.
         */
        @Override
        public int hashCode(){
            int result = agoraUid;

            result = 31 * result + (int)(huyaUid^(huyaUid>>>32));
            result = 31 * result + (isHuyaUid?1:0);

            return result;
        }

        /**
         * A HY id is folded by adding its sign-extended low 32 bits to its high 32 bits. Example:
         * 4294967301 (high 1, low 5) gives 6, and any value below 2^31 maps to itself.
         */
        public int getAgoraUid(){
            if(this.isHuyaUid) {
                return (int)((huyaUid<<32>>32)+(huyaUid>>32));
            } else {
                return this.agoraUid;
            }
        }

        /**
         * An Agora id is widened to a long, so a negative int stays negative.
         */
        public long getHuyaUid(){
            if(this.isHuyaUid){
                return huyaUid;
            }else{
                return this.agoraUid;
            }
        }

        @Override
        public String toString() {
            return "UserId{" +
                    "mAgoraUid=" + agoraUid +
                    ", mUid=" + huyaUid +
                    ", mIsHuyaUid=" + isHuyaUid +
                    '}';
        }

        /**
         * The same fold getAgoraUid uses, applied to mixer user ids for Agora transcoding.
         * Example: 12345 stays 12345.
         */
        static int longToInt(long data){
            return (int)((data<<32>>32)+(data>>32));
        }
    }


    /** Event handler abstract class */
    public static abstract class EventHandler {
        /**
         Reports a warning during SDK runtime.

         @param warn Warning code.
         */
        public void onWarning3(int warn) {
        }

        /**
         Reports an error during SDK runtime.

         @param err Error code.
         */
        public void onError4(int err) {
        }

        /**
         Occurs when a user joins a channel.

         @param channel Channel name.
         @param uid User ID.
         */
        public void onJoinChannelSuccess3(String channel, UserId uid) {
        }

        /**
         Occurs when a user re-joins a channel.
         */
        public void onRejoinChannelSuccess3() {
        }

        /**
         Occurs when a user leaves the channel.
         */
        public void onLeaveChannel3() {
        }

        /**
         Occurs when the user role switches in a Live-Broadcast.

         @param oldRole Role before the switch.
         @param newRole Current role.
         */
        public void onClientRoleChanged3(int oldRole,int newRole){

        }
        /**
         Occurs when a new user joins the channel.

         @param uid User ID.
         */
        public void onUserJoined3(UserId uid) {
        }

        /**
         Occurs when a remote user leaves the channel or drops offline.

         @param uid User ID.
         */
        public void onUserOfflineEvent(UserId uid) {
        }

        /**
         Reports the current audio volume of the speakers in a channel.

         @param speakers Audio information of each speaker:
         - uid: User ID.
         - volume: The volume of the speaker ranging from 0 to 255.

         @param totalVolume Total volume of all the speakers in the channel.
         */
        public void onAudioVolumeIndication3(AudioVolumeInfo[] speakers, int totalVolume) {
        }

        /**
         Occurs when a remote video stream starts playing.

         @param uid User ID of the remote person.
         */
        public void onFirstRemoteVideoDecoded2(UserId uid){

        }

        /**
         Occurs when a remote person's video stream publishing is disabled or enabled.

         @param uid User ID of the remote user.
         @param muted Whether the user's video stream is muted or not.
         */
        public void onUserMuteVideo3(UserId uid, boolean muted){

        }

        /**
         Occurs when the video stream of the remote user changes.

         @param uid User ID of the remote user.
         @param state State of the remote video stream.
         */
        public void onRemoteVideoStateChanged3(UserId uid, int state){
        }

        /**
         Reports current call quality statistics of a specified user.

         @param uid User ID.
         @param txQuality Transmission quality.
         @param rxQuality Receiving quality. */
        public void onNetworkQuality3(UserId uid, int txQuality,int rxQuality) {
        }


        /**
         Occurs when streaming publishing state is changed
         */
        public void onPublishUrlReady(String url){
        }

        /**
         Occurs when streaming publishing state is changed
         */
        public void onStreamPublished3(String url, int error){

        }
        /**
         Occurs when streaming transcode setting is updated
         */
        public void onTranscodingUpdated3(){
        }

        /** Occurs when the connection between the SDK and server is interrupted. */
        public void onConnectionInterrupted3(){
        }

        /** Occurs when the connection between the SDK and server is lost. */
        public void onConnectionLost3(){
        }

        /** Reports the statistics of the local video stream. */
        public void onLocalVideoStats3(LocalVideoStats rtcStats){

        }
    }

    /**
     * One user's box in the mixed layout. HY cloud mix converts origin plus size to edges, and
     * Agora transcoding copies the fields as they are.
     */
    public static class MixMediaInput {
        /** UserId: User ID of the user. */
        public long userId;
        /** x: x coordinate of the video view */
        public int originX;
        /** y: y coordinate of the video view */
        public int originY;

        /** width: Width of the video view.*/
        public int width;
        /** height: Height of the video view.*/
        public int height;

        /** zOrder: zOrder of the video view.*/
        public int zOrder;

        @Override
        public String toString(){
            return "MixMediaInput{"+
                    "UserId="+userId+
                    ", x="+originX+
                    ", y="+originY+
                    ", width="+width+
                    ", height="+height+
                    ", zOrder="+zOrder+
                    "}";
        }
    }

    /**
     * A resource entry. Agora uses the first entry's position, size and url as its background. HY
     * cloud mix uses only the url and stretches each entry over the whole frame.
     */
    public static class MixResInput {
        /** String: URL of the background image.*/
        public String url;
        /** x: x coordinate of the video view */
        public int originX;
        /** y: y coordinate of the video view */
        public int originY;
        /** width: Width of the video view.*/
        public int width;
        /** height: Height of the video view.*/
        public int height;

        /** zOrder: zOrder of the video view.*/
        public int zOrder;

        @Override
        public String toString(){
            return "MixResInput{" +
                    "url='" + url + '\'' +
                    ", x="+originX+
                    ", y="+originY+
                    ", width="+width+
                    ", height="+height+
                    ", zOrder="+zOrder+
                    "}";
        }
    }

    /**
     * Called when an asynchronous join, publish or cross-room step has finished, or has given up
     * early on some paths.
     */
    public interface OnCompletion {
        void onComplete();
    }

    /**
     * Pairs an Android context with a HY SDK video layout object.
     */
    class VideoLayout {
        HYMVideoLayout layout;
        Context context;
        VideoLayout(Context ctx, HYMVideoLayout layout){
            this.context = ctx;
            this.layout = layout;
        }
    }
}
