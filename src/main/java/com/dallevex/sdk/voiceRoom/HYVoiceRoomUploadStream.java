/*
 * Manages speaking in one voice room stream in two independent layers. openAudioModule registers
 * this object with the media layer and starts mic recording in the given test mode.
 * openAudioUploadChannel opens the room's upload channel and starts sending the stream. Each layer
 * has a flag that keeps repeated opens and closes from sending duplicate requests, and raw or
 * encoded audio can be pushed only while the channel is open. Upload events go to the listener
 * from the latest openAudioModule until release.
 */
package com.dallevex.sdk.voiceRoom;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVoiceRoom;
import com.dallevex.sdk.api.IHYVoiceRoomListener;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

/**
 * The speaking side of a voice room: the audio module (mic capture, in a test or check mode), the
 * upload channel and pushed audio. Its events reach the room listener given to openAudioModule.
 */
public class HYVoiceRoomUploadStream implements IHYVoiceRoomUploadStreamListener {
    private static final String TAG = "HYSDK/VoiceRoomUpload";

    /**
     * Mode of the audio module: a check of the mic only, or a test that also plays back.
     */
    public enum MicTesTMode {
        audioTestMode(0),
        checkMicMode(1);

        /**
         * The int form of the mode, returned by getValue: 0 for audioTestMode and 1 for
         * checkMicMode.
         */
        private final int value;

        MicTesTMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final long mRoomId;
    private final long mStreamId;
    private final HYVoiceRoom mRoom;
    private IHYVoiceRoomListener mListener;
    /**
     * Changed only by openAudioModule and closeAudioModule, each of which sends its recording
     * request only when the flag actually changes.
     */
    private boolean mModuleOpen;
    /**
     * True between openAudioUploadChannel and closeAudioUploadChannel; both push methods refuse
     * data while it is false.
     */
    private boolean mChannelOpen;

    public static HYVoiceRoomUploadStream create(long roomId, long streamId, HYVoiceRoom room) {
        return new HYVoiceRoomUploadStream(roomId, streamId, room);
    }

    private HYVoiceRoomUploadStream(long roomId, long streamId, HYVoiceRoom room) {
        mRoomId = roomId;
        mStreamId = streamId;
        mRoom = room;
    }

    public void openAudioModule(HYConstant.HYAudioUploadChannelConfig config, IHYVoiceRoomListener listener, int testMode) {
        mListener = listener;
        // The listener and configs are applied on every call, even when the module is already
        // open; only the recording request is sent once.
        HYMedia.getInstance().setVoiceRoomUploadStreamListener(mStreamId, this);
        if (config != null && config.configs != null && !config.configs.isEmpty()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetVoiceRoomConfig(config.configs));
        }
        if (mModuleOpen) {
            return;
        }
        mModuleOpen = true;
        YCLog.info(TAG, "openAudioModule roomId:" + mRoomId + " streamId:" + mStreamId + " mode:" + testMode);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCOpenMicRecording(mStreamId, testMode));
    }

    public void closeAudioModule() {
        if (!mModuleOpen) {
            return;
        }
        mModuleOpen = false;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCCloseMicRecording(mStreamId));
    }

    public void openAudioUploadChannel() {
        if (mChannelOpen) {
            return;
        }
        mChannelOpen = true;
        // Opening turns the room's upload channel on and then starts upload for the stream;
        // closing undoes these two steps in reverse order.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCOpenAudioUploadChannel(mRoomId, true));
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartAudioUpload(mStreamId));
    }

    public void closeAudioUploadChannel() {
        if (!mChannelOpen) {
            return;
        }
        mChannelOpen = false;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopAudioUpload(mStreamId));
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCOpenAudioUploadChannel(mRoomId, false));
    }

    public void enableEarBack(boolean enabled) {
        HYMedia.getInstance().SetAudioEarBackStatus(enabled, 0);
    }

    public void setPlaybackVolume(int volume) {
        HYMedia.getInstance().SetPlaybackVirtualVolume(volume);
    }

    public void openMic(boolean enabled) {
        // Switches this stream's mic without touching the module or channel flags.
        if (enabled) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCOpenMic(mStreamId));
        } else {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCCloseMic(mStreamId));
        }
    }

    public void setMicVolume(int volume) {
        HYMedia.getInstance().SetVirtualMicVolume(volume);
    }

    /**
     * Accepted only while the upload channel is open. The frame size is narrowed to int.
     */
    public boolean pushRawAudioData(byte[] pcmData, long inFrameSize) {
        // Returns false without sending a request when the channel is closed or the data is null;
        // otherwise it returns the media layer's result.
        if (!mChannelOpen || pcmData == null) {
            return false;
        }
        return HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushPcmAudioData(mStreamId, pcmData, (int) inFrameSize, 1,
                (int) System.currentTimeMillis(), 0, 20));
    }

    public boolean pushEncodedAudioData(byte[] encodedData, HYConstant.AUDIO_ENCODE_TYPE audioType, long inFrameSize) {
        if (!mChannelOpen || encodedData == null) {
            return false;
        }
        // audioType must not be null, because its value is read to build the request.
        return HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPushEncodedAudioData(mStreamId, encodedData, (int) inFrameSize,
                audioType.getValue(), (int) System.currentTimeMillis()));
    }

    public void release() {
        // Closes the module and the channel (each a no-op if already closed), then unregisters and
        // drops the listener so later events are ignored.
        closeAudioModule();
        closeAudioUploadChannel();
        HYMedia.getInstance().setVoiceRoomUploadStreamListener(mStreamId, null);
        mListener = null;
    }

    @Override
    public void onMicState(int state) {
        if (mListener != null) {
            mListener.onMicState(state);
        }
    }

    @Override
    public void onCaptureVolume(int volume) {
        if (mListener != null) {
            mListener.onCaptureVolume(volume);
        }
    }

    @Override
    public void onUploadResult(int result) {
        if (mListener != null) {
            mListener.onUploadResult(result);
        }
    }
}
