/*
 * Implements the session callback with three tables of listeners keyed by stream id: voice room
 * download, voice room upload and signal streams. Each event method looks up its stream's listener
 * and forwards the event, dropping it when none is set. Media messages skip the tables entirely.
 * Capture volume also needs a pass from the shared CallbackFrequencyControl, which throttles only
 * streams whose audio control was started on that same instance.
 */
package com.dallevex.sdk.live;

import com.dallevex.sdk.api.IHYSignalStreamReqListener;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomDownloadStreamListener;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomUploadStreamListener;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes the channel session's reports: media messages go to HYMedia's handlers, stream events to
 * the listener of their stream id. Capture volume of a voice room upload stream is rate limited by
 * the frequency control of audio publishing (type 3). A null listener removes the stream's entry.
 */
public class ChannelSessionCallbackImp implements IChannelSessionCallback {
    private static final String TAG = "ChannelSessionCallbackImp";

    /**
     * Must be the instance on which startControl(TYPE_AUDIO, streamId) is called; otherwise pass()
     * always returns true.
     */
    private final CallbackFrequencyControl mFrequencyControl;
    /**
     * ConcurrentHashMap rejects null values, which is why the setters remove the entry on null
     * instead of storing it.
     */
    private final Map<Long, IHYVoiceRoomDownloadStreamListener> mDownloadListeners = new ConcurrentHashMap<>();
    private final Map<Long, IHYVoiceRoomUploadStreamListener> mUploadListeners = new ConcurrentHashMap<>();
    private final Map<Long, IHYSignalStreamReqListener> mSignalListeners = new ConcurrentHashMap<>();

    public ChannelSessionCallbackImp(CallbackFrequencyControl frequencyControl) {
        mFrequencyControl = frequencyControl;
    }

    @Override
    public void setVoiceRoomDownloadStreamListener(long streamId, IHYVoiceRoomDownloadStreamListener listener) {
        if (listener == null) {
            mDownloadListeners.remove(streamId);
        } else {
            mDownloadListeners.put(streamId, listener);
        }
    }

    @Override
    public void setVoiceRoomUploadStreamListener(long streamId, IHYVoiceRoomUploadStreamListener listener) {
        if (listener == null) {
            mUploadListeners.remove(streamId);
        } else {
            mUploadListeners.put(streamId, listener);
        }
    }

    @Override
    public void setSignalStreamReqListener(long streamId, IHYSignalStreamReqListener listener) {
        if (listener == null) {
            mSignalListeners.remove(streamId);
        } else {
            mSignalListeners.put(streamId, listener);
        }
    }

    @Override
    public void onMediaMessage(int msgId, Object msg) {
        // Not filtered by stream: every message goes to the HYMedia singleton, whatever listeners
        // are set.
        HYMedia.getInstance().sendMessage(msgId, msg);
    }

    @Override
    public void onSignalStreamData(long streamId, Vector<byte[]> data, int lossCount) {
        // The listener is read once, so after a concurrent removal this event can still reach the
        // listener that was set when it arrived.
        IHYSignalStreamReqListener listener = mSignalListeners.get(streamId);
        if (listener != null) {
            listener.onSignalStreamData(data, lossCount);
        }
    }

    @Override
    public void onSignalStreamReqStatus(long streamId, int status) {
        IHYSignalStreamReqListener listener = mSignalListeners.get(streamId);
        if (listener != null) {
            listener.onSignalStreamReqStatus(status);
        } else {
            // Only this status event is logged when no listener claims it; the other events
            // without a listener are dropped silently.
            YCLog.info(TAG, "onSignalStreamReqStatus no listener, streamId:" + streamId + " status:" + status);
        }
    }

    @Override
    public void onVoiceRoomLoginResult(long streamId, int result) {
        // Login, user volume and mute use the download table; mic state, capture volume and upload
        // result use the upload table.
        IHYVoiceRoomDownloadStreamListener listener = mDownloadListeners.get(streamId);
        if (listener != null) {
            listener.onLoginResult(result);
        }
    }

    @Override
    public void onVoiceRoomUserVolume(long streamId, long uid, int volume) {
        IHYVoiceRoomDownloadStreamListener listener = mDownloadListeners.get(streamId);
        if (listener != null) {
            listener.onUserVolume(uid, volume);
        }
    }

    @Override
    public void onVoiceRoomUserMute(long streamId, long uid, boolean mute) {
        IHYVoiceRoomDownloadStreamListener listener = mDownloadListeners.get(streamId);
        if (listener != null) {
            listener.onUserMute(uid, mute);
        }
    }

    @Override
    public void onVoiceRoomMicState(long streamId, int state) {
        IHYVoiceRoomUploadStreamListener listener = mUploadListeners.get(streamId);
        if (listener != null) {
            listener.onMicState(state);
        }
    }

    @Override
    public void onVoiceRoomCaptureVolume(long streamId, int volume) {
        IHYVoiceRoomUploadStreamListener listener = mUploadListeners.get(streamId);
        // The && short-circuits, so without a listener pass() is never called and the last-pass
        // time does not advance. With a 200 ms interval, volumes at 1000, 1100 and 1250 ms reach
        // the listener at 1000 and 1250.
        if (listener != null && mFrequencyControl.pass(CallbackFrequencyControl.TYPE_AUDIO, streamId)) {
            listener.onCaptureVolume(volume);
        }
    }

    @Override
    public void onVoiceRoomUploadResult(long streamId, int result) {
        IHYVoiceRoomUploadStreamListener listener = mUploadListeners.get(streamId);
        if (listener != null) {
            listener.onUploadResult(result);
        }
    }
}
