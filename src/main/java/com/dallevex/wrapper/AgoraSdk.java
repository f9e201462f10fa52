/*
 * Shares one RTC engine across callers by reference count. init creates and sets up the engine on
 * the first call (live broadcasting, audio on, periodic volume indication) and gives every caller
 * the same Instance; each Instance.release lowers the count, and the last one destroys the engine
 * and forgets all handlers. The engine has a single event handler, mDispatcher, which snapshots
 * the registered handlers and forwards each callback to all of them. Instance methods read the
 * engine under the lock and call it outside it.
 */
package com.dallevex.wrapper;

import android.content.Context;

import com.dallevex.omhcg.R;
import com.dallevex.sdk.live.utils.YCLog;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The Agora RTC engine as the interactive proxies use it: one engine per process, shared by every
 * proxy that inits it and destroyed when the last one releases it. Engine events go to each
 * registered AgoraEngineEventHandler, on the engine's thread.
 */
public class AgoraSdk {
    private static final String TAG = "AgoraSdk";
    /** Interval of the volume indication until a proxy sets one. */
    static final int DEFAULT_VOLUME_INTERVAL_MS = 200;

    /**
     * Created lazily with double-checked locking; volatile makes the fully built object visible to
     * threads that skip the lock.
     */
    private static volatile AgoraSdk sInstance;

    /**
     * Guarded by this object's lock. Adding a duplicate is refused, and the list is emptied when
     * the engine is destroyed.
     */
    private final List<AgoraEngineEventHandler> mHandlers = new ArrayList<>();
    /**
     * Non-null from a successful init until the last release.
     */
    private RtcEngine mEngine;
    /**
     * The one Instance given to every caller while the engine lives; a new one is made when the
     * engine is created again.
     */
    private EngineInstance mInstance;
    /**
     * Number of successful init calls not yet matched by a release; a failed init is not counted.
     */
    private int mRefCount;

    public static AgoraSdk getInstance() {
        if (sInstance == null) {
            synchronized (AgoraSdk.class) {
                if (sInstance == null) {
                    sInstance = new AgoraSdk();
                }
            }
        }
        return sInstance;
    }

    /**
     * Engine callbacks in the form the proxies handle them; all do nothing by default.
     */
    public static abstract class AgoraEngineEventHandler {
        public void onWarning(int warn) {
        }

        public void onError(int err) {
        }

        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        }

        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        }

        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        }

        public void onClientRoleChanged(int oldRole, int newRole) {
        }

        public void onUserJoined(int uid, int elapsed) {
        }

        public void onUserOffline(int uid, int reason) {
        }

        public void onConnectionInterrupted() {
        }

        public void onConnectionLost() {
        }

        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        }

        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        }

        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        }

        public void onUserMuteVideo(int uid, boolean muted) {
        }

        public void onRemoteVideoStateChanged(int uid, int state) {
        }

        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        }

        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        }

        public void onStreamPublished(String url, int error) {
        }

        public void onStreamStatus(String url, int status) {
        }

        public void onStreamNameChange(String name, int code) {
        }

        public void onTranscodingUpdated() {
        }
    }

    /**
     * What a proxy does with the engine. Calls made while no engine exists are ignored.
     */
    public interface Instance {
        Object getEngine();

        void addEventHandler(AgoraEngineEventHandler handler);

        void removeEventHandler(AgoraEngineEventHandler handler);

        void release();

        int joinChannel(String token, String channelName, String optionalInfo, int uid);

        int leaveChannel();

        int setClientRole(int role);

        int enableLocalAudio(boolean enabled);

        int enableLocalVideo(boolean enabled);

        int muteRemoteAudio(int uid, boolean muted);

        int setAudioVolumeInterval(int intervalMs);

        int addPublishStreamUrl(String url, boolean transcodingEnabled);

        int removePublishStreamUrl(String url);

        int setLiveTranscoding(LiveTranscoding transcoding);

        boolean setVideoSource(IVideoSource source);

        int setupRemoteVideo(VideoCanvas canvas);

        int setVideoEncoderConfiguration(VideoEncoderConfiguration config);

        boolean isTextureEncodeSupported();
    }

    /**
     * Given to the engine at creation. Each callback iterates a snapshot, so a handler may add or
     * remove handlers during dispatch without affecting the current event.
     */
    private final IRtcEngineEventHandler mDispatcher = new IRtcEngineEventHandler() {
        @Override
        public void onWarning(int warn) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onWarning(warn);
            }
        }

        @Override
        public void onError(int err) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onError(err);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onRejoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onLeaveChannel(stats);
            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onClientRoleChanged(oldRole, newRole);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onConnectionInterrupted() {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onConnectionInterrupted();
            }
        }

        @Override
        public void onConnectionLost() {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onConnectionLost();
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onNetworkQuality(uid, txQuality, rxQuality);
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onAudioVolumeIndication(speakers, totalVolume);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onUserMuteVideo(uid, muted);
            }
        }

        // The reason and elapsed arguments are dropped; handlers see only uid and state.
        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onRemoteVideoStateChanged(uid, state);
            }
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onRtcStats(stats);
            }
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onLocalVideoStats(stats);
            }
        }

        @Override
        public void onStreamPublished(String url, int error) {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onStreamPublished(url, error);
            }
        }

        @Override
        public void onTranscodingUpdated() {
            for (AgoraEngineEventHandler h : handlers()) {
                h.onTranscodingUpdated();
            }
        }
    };

    /**
     * The copy is made under the lock, so handlers run without the lock held, and list changes
     * during dispatch take effect from the next event.
     */
    private synchronized List<AgoraEngineEventHandler> handlers() {
        return new ArrayList<>(mHandlers);
    }

    /**
     * Creates the engine on the first call and counts the users; null when the engine can't be
     * created.
     */
    public synchronized Instance init(Context context, int sdkInteractiveType) {
        // Creation and setup run only while no engine exists. Later calls go straight to counting,
        // and sdkInteractiveType appears only in the creation log.
        if (mEngine == null) {
            try {
                Context app = context.getApplicationContext();
                // mDispatcher is registered once here; handlers are added later through the
                // Instance.
                mEngine = RtcEngine.create(app, appId(app), mDispatcher);
            } catch (Exception e) {
                YCLog.error(TAG, "create engine failed: " + e);
                // On failure nothing is counted and mEngine stays null, so the next init tries
                // again.
                return null;
            }
            mEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mEngine.enableAudio();
            // setAudioVolumeInterval can later change this interval.
            mEngine.enableAudioVolumeIndication(DEFAULT_VOLUME_INTERVAL_MS, 3, false);
            mInstance = new EngineInstance();
            YCLog.info(TAG, "engine created, type:" + sdkInteractiveType);
        }
        // Example: two callers init and the count becomes 2; the first release leaves the engine
        // running and the second destroys it.
        mRefCount++;
        return mInstance;
    }

    /** The app id is a setting of the app (string agora_app_id). */
    static String appId(Context context) {
        // Called inside init's try, so any exception here makes init return null.
        return context.getString(R.string.agora_app_id);
    }

    private synchronized void releaseOne() {
        // Releases after the count reaches zero are ignored instead of driving it negative.
        if (mRefCount == 0) {
            return;
        }
        mRefCount--;
        if (mRefCount == 0) {
            // The fields are cleared before destroy, so engine() returns null at once and Instance
            // calls fall back to -1 or false.
            mHandlers.clear();
            mEngine = null;
            mInstance = null;
            // destroy is static and tears down the process-wide engine.
            RtcEngine.destroy();
            YCLog.info(TAG, "engine destroyed");
        }
    }

    /**
     * A synchronized read, so Instance methods see the engine as left by the latest init or
     * release.
     */
    private synchronized RtcEngine engine() {
        return mEngine;
    }

    /**
     * Holds no engine reference of its own; every method fetches the current engine on each call.
     */
    private class EngineInstance implements Instance {
        @Override
        public Object getEngine() {
            // The current engine typed as Object, or null after the last release.
            return engine();
        }

        @Override
        public void addEventHandler(AgoraEngineEventHandler handler) {
            synchronized (AgoraSdk.this) {
                // Null and already registered handlers are ignored, so each handler is called once
                // per event.
                if (handler != null && !mHandlers.contains(handler)) {
                    mHandlers.add(handler);
                }
            }
        }

        @Override
        public void removeEventHandler(AgoraEngineEventHandler handler) {
            synchronized (AgoraSdk.this) {
                // Removing a handler that was never added does nothing.
                mHandlers.remove(handler);
            }
        }

        @Override
        public void release() {
            // Each call lowers the count by one, so callers release once per successful init.
            releaseOne();
        }

        @Override
        public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
            RtcEngine e = engine();
            // -1 means there was no engine; any other value is the engine's own return code.
            return e == null ? -1 : e.joinChannel(token, channelName, optionalInfo, uid);
        }

        @Override
        public int leaveChannel() {
            RtcEngine e = engine();
            return e == null ? -1 : e.leaveChannel();
        }

        @Override
        public int setClientRole(int role) {
            RtcEngine e = engine();
            return e == null ? -1 : e.setClientRole(role);
        }

        @Override
        public int enableLocalAudio(boolean enabled) {
            RtcEngine e = engine();
            return e == null ? -1 : e.enableLocalAudio(enabled);
        }

        @Override
        public int enableLocalVideo(boolean enabled) {
            RtcEngine e = engine();
            return e == null ? -1 : e.enableLocalVideo(enabled);
        }

        @Override
        public int muteRemoteAudio(int uid, boolean muted) {
            RtcEngine e = engine();
            // Forwards to the engine's muteRemoteAudioStream for that uid.
            return e == null ? -1 : e.muteRemoteAudioStream(uid, muted);
        }

        @Override
        public int setAudioVolumeInterval(int intervalMs) {
            RtcEngine e = engine();
            // Keeps the same second and third arguments as the setup in init; only the interval
            // changes.
            return e == null ? -1 : e.enableAudioVolumeIndication(intervalMs, 3, false);
        }

        @Override
        public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
            RtcEngine e = engine();
            return e == null ? -1 : e.addPublishStreamUrl(url, transcodingEnabled);
        }

        @Override
        public int removePublishStreamUrl(String url) {
            RtcEngine e = engine();
            return e == null ? -1 : e.removePublishStreamUrl(url);
        }

        @Override
        public int setLiveTranscoding(LiveTranscoding transcoding) {
            RtcEngine e = engine();
            return e == null ? -1 : e.setLiveTranscoding(transcoding);
        }

        @Override
        public boolean setVideoSource(IVideoSource source) {
            RtcEngine e = engine();
            // false when there is no engine, otherwise the engine's result.
            return e != null && e.setVideoSource(source);
        }

        @Override
        public int setupRemoteVideo(VideoCanvas canvas) {
            RtcEngine e = engine();
            return e == null ? -1 : e.setupRemoteVideo(canvas);
        }

        @Override
        public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
            RtcEngine e = engine();
            return e == null ? -1 : e.setVideoEncoderConfiguration(config);
        }

        @Override
        public boolean isTextureEncodeSupported() {
            RtcEngine e = engine();
            return e != null && e.isTextureEncodeSupported();
        }
    }
}
