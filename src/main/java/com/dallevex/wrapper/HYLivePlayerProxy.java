/*
 * Wraps one live player for a room and routes every way of starting playback into
 * startPlayInternal: joinRoom and startPlayWithStreamInfo ask the stream manager singleton for
 * preferred playback info, startPlay asks for a given stream type and bitrate, and startPlayUrl
 * plays a url directly. startPlayInternal creates the player on demand, applies an FLV/H.264
 * config, saves url, anchor and line, and installs a listener that forwards events, decoded video,
 * SEI data and audio volumes to the single LivePlayerProxyListener. HTTP status failures and
 * player errors share one retry count and schedule restarts on the main looper. One lock guards
 * the player, the attached layout and the saved play state, and destroyPlayer clears them and
 * drops pending restarts.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.Map;
import java.util.Set;

public class HYLivePlayerProxy {
    private final String logTag = "LivePlayerProxy";

    /**
     * Layout attached to the current player, kept so a restart can reattach it and releasePlayer
     * can remove its view; set only by attachVideoLayout when both player and layout are non-null.
     */
    private HYMVideoLayout videoLayout;
    private Context context;
    /**
     * Last url given to startPlayInternal; null means nothing is playing, which a pending restart
     * checks before rebuilding the player.
     */
    private String url;
    private HYLivePlayer player;
    /**
     * Guards player, layout, saved play state and retryCount across caller threads, stream manager
     * callbacks, player callbacks and the main-looper restart.
     */
    private final Object lock = new Object();
    private int lineId;
    /**
     * Zero means no room; joinRoom refuses a new room while this is positive, and leaveRoom sets
     * it back to zero.
     */
    private long roomId;
    private long anchorUid;
    private LivePlayerProxyListener listener;
    /**
     * Carries only the delayed restarts, so removeCallbacksAndMessages(null) in destroyPlayer
     * cancels all of them.
     */
    private Handler handler;
    /**
     * Set by a hardware decode error and never cleared here; once true, each player ensurePlayer
     * creates afterwards decodes in software even if hardDecodeEnabled is true.
     */
    private boolean decodeFailed = false;
    /**
     * Read only when ensurePlayer creates a player, so changing it does not affect a player that
     * already exists.
     */
    private boolean hardDecodeEnabled = false;
    private int retryCount = 0;

    private HYStreamManager streamManager = null;

    /**
     * The handler binds to the main looper whatever thread constructs the proxy, so restarts
     * always run there.
     */
    public HYLivePlayerProxy() {
        handler = new Handler(Looper.getMainLooper());
        streamManager = HYStreamManager.getInstance();
    }

    /**
     * PLAYING is sent when the player reports VIDEO_RENDER_START and STREAM_ARRIVED on
     * VIDEO_STREAM_ARRIVE; getValue exposes the numeric code.
     */
    public static enum LivePlayerProxyEvent {
        PLAYER_PROXY_EVENT_PLAYING(1),
        PLAYER_PROXY_EVENT_STOPED(2),
        PLAYER_PROXY_EVENT_STREAM_ARRIVED(3);

        private final int value;

        LivePlayerProxyEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The player listener maps H.264 hardware decode errors to HARDDECODE and the HEVC hardware
     * errors to HEVC_HARDDECODE; other player errors produce no onError call here and only count
     * toward a restart.
     */
    public static enum LivePlayerProxyError {
        PLAYER_PROXY_ERROR_NORESOURCE(1),//No resource
        PLAYER_PROXY_ERROR_DISCONNECT(2),//Disconnected
        PLAYER_PROXY_ERROR_HARDDECODE(3),//Hard decode error
        PLAYER_PROXY_ERROR_HEVC_HARDDECODE(4),//HEVC hard decode error
        PLAYER_PROXY_ERROR_CODEC_EXCEPTION(5);//codec error

        private final int value;

        LivePlayerProxyError(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This class calls these methods directly from stream manager and player callbacks without
     * switching threads.
     */
    public static abstract class LivePlayerProxyListener {
        public abstract void onBitrateMap(Map<Integer, Set<Integer>> map);

        public abstract void onLineChanged(int newLineId);

        public abstract void onEvent(LivePlayerProxyEvent eventId);

        public abstract void onVideoData(HYConstant.HYDecodedVideoData videoData);

        public abstract void onError(LivePlayerProxyError livePlayerProxyError);

        public abstract void onSeiDataEx(byte[] data);
        public abstract void onSeiDataAndType(byte[] data);
        public abstract void onMixAudioVolume(Map<Long, Integer> map);
    }

    /**
     * Records the room and joins it in the stream manager. With autoChangeLine it asks for
     * preferred playback info and plays the returned url and line; a null result leaves nothing
     * playing, and unlike startPlayWithStreamInfo no onLineChanged is sent.
     */
    public void joinRoom(long room, long anchorId, boolean autoChangeLine){
        YCLog.info(logTag, "join roomId:" + room + " anchorId:" + anchorId);
        // The call is ignored even for the same room id until leaveRoom resets roomId to zero.
        if (roomId > 0){
            YCLog.info(logTag, "join roomId duplicate mRoomId:" + roomId + " newRoomId:" + room);
            return;
        }
        roomId = room;

        streamManager.joinRoom(String.valueOf(room));

        if (autoChangeLine) {
            streamManager.findPreferPlayBackInfo(String.valueOf(room), anchorId, 2,
                    new HYStreamManager.PlayBackInfoListener() {
                        @Override
                        public void onPlaybackInfo(SMObject.PlayBackInfo playBackInfo) {
                            if (playBackInfo != null) {
                                startPlayInternal(anchorId, playBackInfo.url, playBackInfo.lineId);
                            }
                        }
                    });
        }
    }

    public void leaveRoom(){
        YCLog.info(logTag, "leave roomId:" + roomId);
        // Playback stops before the room is left, and roomId is kept until after the stream
        // manager call so it can name the room.
        destroyPlayer();

        if (roomId > 0) {
            streamManager.leaveRoom(String.valueOf(roomId), false);
            roomId = 0;
        }
    }

    public boolean isHysdkEnabled() {
        return HYSDK.getInstance().isUseHysdk();
    }

    /**
     * With no player the call does nothing and the screenshot listener is not called.
     */
    public void takeScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        synchronized (lock) {
            if (player != null) {
                player.getScreenshot(listener);
            }
        }
    }

    /**
     * Adopts the room, parses the stream info for it and, only if parsing succeeds, asks for
     * preferred playback info. Returns false when parsing fails, otherwise the result of
     * findPreferPlayBackInfo; playback starts later in the callback, which then reports the chosen
     * line through onLineChanged.
     */
    public boolean startPlayWithStreamInfo(long room, long anchorId, byte[] streamInfo){
        YCLog.info(logTag, "startPlayWithStreamInfo roomId:" + room + " anchorId:" + anchorId
                + (streamInfo == null ? " streamInfo is null" : ""));
        if (roomId != room) {
            roomId = room;
        }

        boolean result = streamManager.parseStreamInfo(String.valueOf(room), streamInfo);
        if(result){
            result = streamManager.findPreferPlayBackInfo(String.valueOf(room), anchorId, 2,
                    new HYStreamManager.PlayBackInfoListener() {
                        @Override
                        public void onPlaybackInfo(SMObject.PlayBackInfo playBackInfo) {
                            if (playBackInfo != null) {
                                startPlayInternal(anchorId, playBackInfo.url, playBackInfo.lineId);

                                if (listener != null) {
                                    listener.onLineChanged(playBackInfo.lineId);
                                }
                            }
                        }
                    });
        }

        return result;
    }

    public void startPlayUrl(long anchorId, String url){
        YCLog.info(logTag, "startPlayUrl anchorUid:" + anchorId + " url:" + url);
        if (anchorId == 0) {
            anchorId = System.currentTimeMillis();
        }
        startPlayInternal(anchorId, url, 1);
    }

    /**
     * Does nothing while roomId is zero. The streamType argument is logged as lineId, but the line
     * actually played is the one in the returned PlayConfig.
     */
    public void startPlay(long anchorId, int streamType, int bitrate){
        YCLog.info(logTag, "startPlay roomId:" + roomId + " anchorUid:" + anchorId +
                " lineId:" + streamType + " bitrate:" + bitrate);
        if (roomId>0) {
            streamManager.findStreamInfo(String.valueOf(roomId), anchorId, 2,
                    streamType, bitrate, false,
                    new HYStreamManager.IGetStreamInfoCallBack() {
                        @Override
                        public void onStreamInfo(HYStreamManager.PlayConfig playConfig) {
                            startPlayInternal(anchorId, playConfig.playUrl, playConfig.lineId);
                        }
                    });
        }
    }

    /**
     * Creates the player if needed; a null layout is not attached and leaves any previously saved
     * layout in place.
     */
    public void setVideoLayout(Context context, HYMVideoLayout hymVideoLayout) {
        YCLog.info(logTag, "setVideoLayout context:" + context + " layout:" + hymVideoLayout);
        synchronized (lock) {
            attachVideoLayout(context, hymVideoLayout);
        }
    }

    public void stopPlay() {
        YCLog.info(logTag, "stopPlay");
        destroyPlayer();
    }

    /**
     * With no room joined this asks the stream manager for the key "0".
     */
    public Map<Integer, Set<Integer>> getBitrateMap() {
        return streamManager.getBitRateMap(String.valueOf(roomId));
    }

    /**
     * Creates the player if none exists, so the begin time is set on the same player a later start
     * will use.
     */
    public void setUiBeginState(boolean openUiBegin, long beginTime) {
        synchronized (lock) {
            ensurePlayer();
            if (player != null) {
                player.setOnUiBegin(true, beginTime);
            }
        }
    }

    public void setHardDecodeEnabled(boolean hardDecodeEnable)
    {
        YCLog.info(logTag, "hysdk setHardDecodeEnable: " + hardDecodeEnable);
        hardDecodeEnabled = hardDecodeEnable;
    }

    public void setListener(LivePlayerProxyListener listener) {
        this.listener = listener;
    }

    /**
     * Cancels pending restarts before releasing, so a queued restart cannot rebuild the player,
     * then clears every saved piece of play state. roomId is left as is, so leaveRoom can still
     * leave the room afterwards.
     */
    private void destroyPlayer() {
        synchronized (lock) {
            YCLog.info(logTag, "destroyLivePlayer:" + player);
            handler.removeCallbacksAndMessages(null);
            retryCount = 0;
            releasePlayer();
            videoLayout = null;
            context = null;
            anchorUid = 0;
            url = null;
        }
    }

    /**
     * Callers hold lock. The listener is detached first so callbacks from the released player no
     * longer reach the proxy; videoLayout and context are kept, which lets scheduleRestart attach
     * the same layout to the new player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.setPlayerListener(null);
            player.removeVideoView(videoLayout);
            player.release();
            player = null;
        }
    }

    /**
     * Runs one second later on the main looper. The player is rebuilt from the url, anchorUid,
     * lineId and layout saved at that time. A destroyPlayer in between removes the pending
     * restart, and a restart already under way sees url null and returns early.
     */
    private void scheduleRestart() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    YCLog.info(logTag, "reStartPlayUrl LivePlayer:" + String.valueOf(player));
                    if (url == null) {
                        return;
                    }
                    // attachVideoLayout creates the new player through ensurePlayer and adds the
                    // saved view; with no saved layout it only creates the player.
                    releasePlayer();
                    attachVideoLayout(context, videoLayout);
                    // The url is the same as the saved one, so startPlayInternal keeps retryCount
                    // and the restart limit holds across restarts.
                    startPlayInternal(anchorUid, url, lineId);
                }
            }
        }, 1000);
    }

    /**
     * Common end of every start path. A null url returns before anything changes. An existing
     * player is reused without being released: its config and listener are replaced and startPlay
     * is called with the new url.
     */
    private void startPlayInternal(long anchorId, String playUrl, int lineId) {
        synchronized (lock) {
            YCLog.info(logTag, "internalStartPlayUrl anchorId:" + anchorId + " url:" + playUrl + " lineId:" + lineId);
            if (playUrl == null) {
                return;
            }

            // A new player gets the current decoder settings; an existing one keeps the ones it
            // was created with.
            ensurePlayer();
            final long startTime = System.currentTimeMillis();
            HYLivePlayerConfig playerConfig = new HYLivePlayerConfig();
            playerConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.FLV_STREAM);
            playerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
            playerConfig.setAnchorUid(anchorId);
            playerConfig.setLineId(lineId);
            playerConfig.setCoderate(0);

            // Example: after two failed restarts on url A the count is 2, and restarting A keeps
            // it at 2 so a third failure schedules nothing; starting url B sets it back to 0.
            if (!playUrl.equals(this.url)) {
                retryCount = 0;
            }
            this.url = playUrl;
            this.anchorUid = anchorId;
            this.lineId = lineId;

            if (player != null) {
                player.setConfig(playerConfig);
                // A new listener is installed on each start, so startTime below belongs to this
                // start and the previous listener stops receiving events.
                player.setPlayerListener(new HYLivePlayerListenerAdapter() {

                    @Override
                    public void onFlvOverHttpStatus(int type, int dataSize, int status, int requestId, byte[] bytes, int errorDesc) {
                        // Any nonzero status counts as a failure.
                        if (status != 0){
                            synchronized (lock) {
                                // Post-increment means the proxy schedules at most two restarts
                                // in a row. The count restarts only on VIDEO_RENDER_START, on
                                // destroyPlayer, or when startPlayInternal gets a different url.
                                if (retryCount++ < 2) {
                                    YCLog.info(logTag, "onFlvOverHttpStatus:" + status + " startPlayPrivateStream retry:" + retryCount + " player:" + String.valueOf(player));
                                    scheduleRestart();
                                }
                            }
                        }
                    }

                    @Override
                    public void onPlayEvent(HYLivePlayer hyLivePlayer, HYConstant.LivePlayerPlayEventType livePlayerPlayEventType) {
                        // Milliseconds from this start to the event; only logged.
                        long accept_delay_ts = System.currentTimeMillis() - startTime;
                        YCLog.info(logTag, "onPlayEvent, eventType:" + livePlayerPlayEventType + " delay:" + accept_delay_ts);
                        if(livePlayerPlayEventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                            // A rendered frame restores the full retry budget for later failures.
                            retryCount = 0;
                            if(listener != null) {
                                listener.onEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING);
                            }
                        }
                        else if(livePlayerPlayEventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE) {
                            if(listener != null) {
                                listener.onEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_ARRIVED);
                            }
                        }

                    }

                    @Override
                    public void onVideoFrameLossNotify(int defDis, int def, int ldef, int def_bitrate, int ldef_fps, int mediaElapseTime) {
                    }

                    @Override
                    public void onMixAudioVolume(Map<Long, Integer> map) {
                        if (listener != null) {
                            listener.onMixAudioVolume(map);
                        }
                    }

                    @Override
                    public void onDecodedVideoData(final HYConstant.HYDecodedVideoData hyDecodedVideoData) {
                        if (listener != null) {
                            listener.onVideoData(hyDecodedVideoData);
                        }
                    }

                    // Only hardware decode errors reach the listener as typed errors; every error,
                    // of any kind, then counts toward the shared retry limit.
                    @Override
                    public void onError(HYLivePlayer player, HYConstant.LivePlayerError error) {

                        if (listener != null) {
                            switch (error) {
                                case HARD_DECODE_ERROR:
                                case HARD_DECODE_NOSUPPORT:
                                    listener.onError(LivePlayerProxyError.PLAYER_PROXY_ERROR_HARDDECODE);
                                    break;
                                case HARD_HEVC_DECODE_AFTER_ERROR:
                                case HARD_HEVC_DECODE_BEFORE_ERROR:
                                case HARD_HEVC_DECODE_NOSUPPORT:
                                case HARD_HEVC_DECODE_ERROR:
                                    listener.onError(LivePlayerProxyError.PLAYER_PROXY_ERROR_HEVC_HARDDECODE);
                                    break;
                            }
                        }
                        // The listener call above runs outside the lock; only the shared state
                        // changes below take it.
                        synchronized (lock) {
                            switch (error) {
                                case HARD_DECODE_ERROR:
                                case HARD_DECODE_NOSUPPORT:
                                case HARD_HEVC_DECODE_AFTER_ERROR:
                                case HARD_HEVC_DECODE_BEFORE_ERROR:
                                case HARD_HEVC_DECODE_NOSUPPORT:
                                case HARD_HEVC_DECODE_ERROR:
                                    // The restart releases this player and ensurePlayer builds the
                                    // next one, which now has hardware decoding off.
                                    decodeFailed = true;
                                    break;
                            }
                            // The same retry count as the HTTP-status path limits restarts here.
                            if (retryCount++ < 2) {
                                scheduleRestart();
                            }
                        }
                    }
                });

                // Only the url is passed here; anchor and line travel in the config set above.
                player.startPlay(playUrl);
            }
        }
    }

    /**
     * Creates a player only when none exists and takes the same lock its callers may already hold,
     * which Java allows. Hardware decoding for both H.264 and HEVC is on only when requested and
     * no decode error has been seen; audio mode is off and the view is a TextureView.
     */
    private void ensurePlayer() {
        synchronized (lock) {
            if (player == null) {
                HYPlayerInitParam initParam = new HYPlayerInitParam();
                initParam.enableAudioMode = false;
                initParam.enableHardwareDecoder = !decodeFailed && this.hardDecodeEnabled;
                initParam.enableHevcHardwareDecoder = !decodeFailed && this.hardDecodeEnabled;
                initParam.viewType = HYConstant.PlayerViewType.TextureView;

                player = HYLivePlayer.create(initParam);

                // Set once per player, unlike the player listener that startPlayInternal replaces
                // on each start; onSeiData is not forwarded.
                player.setSeiDataListener(new HYMediaPlayer.OnSeiDataListener() {
                    @Override
                    public void onSeiDataAndType(byte[] data, int pts, int push, int seq, int type) {
                        if (listener != null) {
                            listener.onSeiDataAndType(data);
                        }
                    }

                    @Override
                    public void onSeiData(byte[] data, int pts, int push, int seq, int type) {

                    }

                    @Override
                    public void onSeiDataEx(byte[] data) {
                        if (listener != null) {
                            listener.onSeiDataEx(data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callers hold lock. Context and layout are saved only when the view is actually added, so
     * releasePlayer later removes the same view.
     */
    private void attachVideoLayout(Context context, HYMVideoLayout hymVideoLayout) {
        ensurePlayer();

        if (player != null && hymVideoLayout != null) {
            player.addVideoView(context, hymVideoLayout);

            player.setVideoScaleMode(hymVideoLayout, HYConstant.ScaleMode.ClipToBounds);

            this.videoLayout = hymVideoLayout;
            this.context = context;
        }
    }
}
