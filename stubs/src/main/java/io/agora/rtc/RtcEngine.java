/*
 * Stand-in for the Agora RTC SDK (its native engine can't load on the JVM): plain. The engine accepts each call and tells the event handler, on the main
 * thread, the outcome that lets the app go on: a join reports joined (with the given uid, or one
 * made from the channel and the token when it is 0), a leave reports left, a role change and a
 * stream publish or transcoding update report done. A custom video source is initialised and
 * started when set, and stopped and disposed when replaced or when the engine is destroyed; its
 * frames are taken and dropped (nothing is encoded or sent).
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    public static final int ERR_OK = 0;
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_NOT_READY = -3;

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private long joinedAt;
    private IVideoSource videoSource;
    private final IVideoFrameConsumer dropFrames = (textureId, format, width, height, rotation, timestampMs, matrix) -> {
    };

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and app id are required");
        }
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.replaceVideoSource(null);
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return ERR_OK;
    }

    public int enableAudio() {
        return ERR_OK;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return ERR_OK;
    }

    public synchronized int joinChannel(String token, final String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        channel = channelName;
        joinedAt = SystemClock.elapsedRealtime();
        final int joinedUid = uid != 0 ? uid : ((channelName + ":" + token).hashCode() & 0x7fffffff) | 1;
        main.post(() -> {
            if (handler != null) {
                handler.onJoinChannelSuccess(channelName, joinedUid, 0);
            }
        });
        return ERR_OK;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return ERR_OK;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = 1;
        channel = null;
        main.post(() -> {
            if (handler != null) {
                handler.onLeaveChannel(stats);
            }
        });
        return ERR_OK;
    }

    public synchronized int setClientRole(final int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        final int old = clientRole;
        clientRole = role;
        if (channel != null && old != role) {
            main.post(() -> {
                if (handler != null) {
                    handler.onClientRoleChanged(old, role);
                }
            });
        }
        return ERR_OK;
    }

    public int enableLocalAudio(boolean enabled) {
        return ERR_OK;
    }

    public int enableLocalVideo(boolean enabled) {
        return ERR_OK;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return ERR_OK;
    }

    public int addPublishStreamUrl(final String url, boolean transcodingEnabled) {
        if (url == null || url.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        main.post(() -> {
            if (handler != null) {
                handler.onStreamPublished(url, ERR_OK);
            }
        });
        return ERR_OK;
    }

    public int removePublishStreamUrl(String url) {
        return ERR_OK;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        if (transcoding == null) {
            return ERR_INVALID_ARGUMENT;
        }
        main.post(() -> {
            if (handler != null) {
                handler.onTranscodingUpdated();
            }
        });
        return ERR_OK;
    }

    public synchronized boolean setVideoSource(IVideoSource source) {
        return replaceVideoSource(source);
    }

    private boolean replaceVideoSource(IVideoSource source) {
        IVideoSource old = videoSource;
        videoSource = source;
        if (old != null) {
            old.onStop();
            old.onDispose();
        }
        return source == null || (source.onInitialize(dropFrames) && source.onStart());
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? ERR_INVALID_ARGUMENT : ERR_OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return config == null ? ERR_INVALID_ARGUMENT : ERR_OK;
    }

    /** Texture frames can be taken (and are dropped). */
    public boolean isTextureEncodeSupported() {
        return true;
    }
}
