/*
 * Plays an on-demand url through the shared HYMedia layer. Each instance owns a HandlerThread
 * whose handler receives messages 1200, 1201 and 1202 from HYMedia, filters them by the current
 * stream id and turns them into listener callbacks. The control methods send YCMediaRequest
 * objects keyed by mStreamId plus the url bytes, and all of them except startPlay return early
 * when no stream is active. State changes are posted to the player thread, so mState writes and
 * all listener calls happen there in post order. An optional HYMediaPlayer renders video unless
 * audio mode was requested, and release tears everything down once.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMDataSource;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 功能：点播播放器。和直播播放器一样由媒体层拉流解码，状态通过监听回调（在播放器线程上）
 */
public class HYVODPlayer {
    private static final String TAG = "HYSDK/HYVODPlayer";
    /** parameter types of YCVodGetParams */
    static final int PARAM_TOTAL_TIME = 0;
    static final int PARAM_PLAYBACK_TIME = 1;

    private final HandlerThread mHandleThread;
    private final Handler mMsgHandler;
    private final HYMedia mMedia;
    private final String mDescription;
    private HYMediaPlayer mMediaPlayer;
    private HYVODPlayerConfig mConfig = new HYVODPlayerConfig();
    private HYVodPlayerListenerAdapter mListener;
    private HYConstant.VodPlayState mState = HYConstant.VodPlayState.Idle;
    /**
     * Lets release run its teardown exactly once, even when several threads call it.
     */
    private final AtomicBoolean mIsRelease = new AtomicBoolean(false);
    /**
     * 0 means no active stream. stopPlay resets it to 0, which also makes late messages for the
     * old stream fail the id check in handle.
     */
    private long mStreamId;
    private String mUrl = "";

    public static HYVODPlayer create(HYPlayerInitParam param) {
        return new HYVODPlayer(param);
    }

    private HYVODPlayer(HYPlayerInitParam param) {
        mHandleThread = new HandlerThread("[HY]VODPlayer");
        mHandleThread.start();
        mMsgHandler = new Handler(mHandleThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };
        // The hashCode keeps log lines from different players apart.
        mDescription = " [HYVODPlayer@" + hashCode() + "]";
        mMedia = HYMedia.getInstance();
        mMedia.addMsgHandler(mMsgHandler);
        // In audio mode mMediaPlayer stays null, and every later use of it is guarded, so the view
        // and data-source calls are skipped.
        if (!param.enableAudioMode) {
            HYMediaConfig config = new HYMediaConfig();
            config.setString("description", mDescription);
            config.setString("mime", HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE.getType());
            config.setBoolean("hardDecode", param.enableHardwareDecoder);
            config.setBoolean("textureView", param.viewType == HYConstant.PlayerViewType.TextureView);
            config.setBoolean("hevcHardDecode", param.enableHevcHardwareDecoder);
            // Only enableAudioMode, the two decoder flags and viewType are read from param here,
            // and VRMode is always false for this player.
            config.setBoolean("VRMode", false);
            mMediaPlayer = HYMediaPlayer.create(config, new HYMediaPlayer.OnErrorListener() {
                @Override
                public void onError(final HYConstant.LivePlayerError error) {
                    // Decoder errors may arrive on another thread; posting them keeps onError on
                    // the player thread with the other callbacks.
                    mMsgHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onError(HYVODPlayer.this, error);
                            }
                        }
                    });
                }
            });
        }
        YCLog.info(TAG, "create vod player param:" + param + mDescription);
    }

    void handle(Message message) {
        switch (message.what) {
            case 1200: {
                YCMessage.VodPlayStateInfo msg = (YCMessage.VodPlayStateInfo) message.obj;
                // Messages for other players, or for a stream that was stopped, carry a different
                // id and are dropped.
                if (msg.streamId == mStreamId) {
                    setState(msg.state);
                }
                break;
            }
            case 1201: {
                YCMessage.VodBufferingInfo msg = (YCMessage.VodBufferingInfo) message.obj;
                if (msg.streamId == mStreamId && mListener != null) {
                    mListener.onBufferingChanged(this, msg.percent);
                }
                break;
            }
            case 1202: {
                YCMessage.VodVideoSizeInfo msg = (YCMessage.VodVideoSizeInfo) message.obj;
                if (msg.streamId == mStreamId && mListener != null) {
                    mListener.onVideoSizeChanged(this, msg.width, msg.height);
                }
                break;
            }
            default:
                break;
        }
    }

    private void setState(HYConstant.VodPlayState state) {
        // Repeated states are dropped, so calling pause twice yields one Paused callback.
        if (mState == state) {
            return;
        }
        YCLog.info(TAG, "state " + mState + " -> " + state + mDescription);
        mState = state;
        if (mListener != null) {
            mListener.onStateChanged(this, state);
        }
    }

    /**
     * The state change is posted to the player thread, where the listener is called.
     */
    private void postState(final HYConstant.VodPlayState state) {
        mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                setState(state);
            }
        });
    }

    public HYConstant.VodPlayState getState() {
        return mState;
    }

    public void setConfig(HYVODPlayerConfig config) {
        // A null config falls back to defaults. The config is read only in startPlay, so a change
        // takes effect on the next start.
        mConfig = config == null ? new HYVODPlayerConfig() : config;
    }

    public void setPlayerListener(final HYVodPlayerListenerAdapter listener) {
        // The listener is assigned on the player thread, so callbacks queued before this runnable
        // still see the previous listener.
        mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener = listener;
            }
        });
    }

    public void addVideoView(Context context, HYMVideoLayout videoLayout) {
        if (mMediaPlayer != null && !mIsRelease.get()) {
            mMediaPlayer.addVideoLayout(context, videoLayout);
        }
    }

    public void removeVideoView(HYMVideoLayout videoLayout) {
        if (mMediaPlayer != null && !mIsRelease.get()) {
            mMediaPlayer.removeVideoLayout(videoLayout);
        }
    }

    /**
     * Starts the url from its beginning; a playing stream is stopped first.
     */
    public void startPlay(String url) {
        // After release, or with a null url, nothing happens and no state is posted.
        if (mIsRelease.get() || url == null) {
            return;
        }
        // Stopping first posts Stop before the Start below, so when the url changes the listener
        // sees Stop and then Start.
        if (mStreamId != 0) {
            stopPlay();
        }
        mUrl = url;
        // Every start gets a fresh id, so messages from the previous stream no longer match.
        mStreamId = mMedia.generateStreamId(url, HYConstant.STREAM_MODE_TYPE.VOD_STREAM.getType());
        YCLog.info(TAG, "startPlay url:" + url + " streamId:" + mStreamId + mDescription);
        if (mMediaPlayer != null) {
            // The data source is bound to the new stream id and to the appId before the renderer
            // starts.
            HYMDataSource dataSource = new HYMDataSource(mStreamId);
            dataSource.setGroupId(mMedia.getAppId());
            mMediaPlayer.setDataSource(dataSource);
            mMediaPlayer.start();
        }
        // Cache time is requested before the stream start request, and a null map from the config
        // is replaced with an empty one for the start request.
        mMedia.requestMethod(new YCMediaRequest.YCVodSetMaxCacheTime(mStreamId, mConfig.minCacheTimeInMs, url.getBytes()));
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(HYConstant.STREAM_MODE_TYPE.VOD_STREAM.getType(),
                0, 0, 0, url.getBytes(), mConfig.getDefaultCodeRate(), mConfig.getIpList(),
                mConfig.getMap() == null ? new HashMap<String, String>() : mConfig.getMap(), mStreamId, 0));
        // Start is posted right away, and later 1200 messages from the media layer replace it with
        // the state they report.
        postState(HYConstant.VodPlayState.Start);
    }

    /**
     * Plays the url again from the given position in ms.
     */
    public void rePlay(String url, long positionMs) {
        // startPlay stops any current stream and creates a new stream id, so the seek goes to the
        // new stream. A positionMs of 0 or less skips the seek, and a value above
        // Integer.MAX_VALUE does not survive the int cast.
        startPlay(url);
        if (positionMs > 0) {
            seekTo((int) positionMs);
        }
    }

    public void pause() {
        if (mStreamId == 0) {
            return;
        }
        // Paused is posted as soon as the request is sent, whatever the media layer does with it.
        mMedia.requestMethod(new YCMediaRequest.YCPauseStream(mStreamId, true, mUrl.getBytes()));
        postState(HYConstant.VodPlayState.Paused);
    }

    public void resume() {
        if (mStreamId == 0) {
            return;
        }
        mMedia.requestMethod(new YCMediaRequest.YCPauseStream(mStreamId, false, mUrl.getBytes()));
        postState(HYConstant.VodPlayState.Playing);
    }

    public void seekTo(int positionMs) {
        if (mStreamId == 0) {
            return;
        }
        mMedia.requestMethod(new YCMediaRequest.YCVodSeek(mStreamId, positionMs, mUrl.getBytes()));
    }

    public void setLoopPlay(boolean loop) {
        if (mStreamId != 0) {
            mMedia.requestMethod(new YCMediaRequest.YCVodSetLoopPlay(mStreamId, loop, mUrl.getBytes()));
        }
    }

    public void setPlaySpeed(float speed) {
        if (mStreamId != 0) {
            mMedia.requestMethod(new YCMediaRequest.YCVodSetTrickPlaySpeed(mStreamId, speed, mUrl.getBytes()));
        }
    }

    public void stopPlay() {
        if (mStreamId == 0) {
            return;
        }
        YCLog.info(TAG, "stopPlay streamId:" + mStreamId + mDescription);
        mMedia.requestMethod(new YCMediaRequest.YCStopStream(mStreamId));
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        // Cleared before Stop is posted, so controls and getters called afterwards return early.
        mStreamId = 0;
        postState(HYConstant.VodPlayState.Stop);
    }

    /** total length of the stream in ms, 0 when unknown */
    public long getTotalTime() {
        return getParam(PARAM_TOTAL_TIME);
    }

    /** position in ms, 0 when unknown */
    public long getPlaybackTime() {
        return getParam(PARAM_PLAYBACK_TIME);
    }

    private long getParam(int type) {
        if (mStreamId == 0) {
            return 0;
        }
        YCMediaRequest.YCVodGetParams params = new YCMediaRequest.YCVodGetParams(mStreamId, type, mUrl.getBytes());
        mMedia.requestMethod(params);
        // The value is read back from the same request object once requestMethod has returned.
        return params.getParam();
    }

    public void release() {
        if (!mIsRelease.compareAndSet(false, true)) {
            return;
        }
        // stopPlay posts Stop before the thread quits, and quitSafely still delivers messages that
        // are already due, so that callback normally reaches the listener. The handler is removed
        // from HYMedia first, so no new media messages arrive.
        stopPlay();
        mMedia.removeMsgHandler(mMsgHandler);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mHandleThread.quitSafely();
    }
}
